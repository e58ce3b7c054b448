/*
 * Stand-in for ObjectBox's IdGetter (objectbox-java), used where ObjectBox's native library is not
 * served (Linux on Arm). Written from the generated "_" classes that implement it.
 */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}

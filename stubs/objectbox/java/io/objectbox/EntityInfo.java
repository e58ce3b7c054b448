/*
 * Stand-in for ObjectBox's EntityInfo (objectbox-java), used where ObjectBox's native library is not
 * served (Linux on Arm). Holds the members that the generated "_" classes implement.
 */
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}

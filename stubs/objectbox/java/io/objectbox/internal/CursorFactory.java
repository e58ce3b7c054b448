/*
 * Stand-in for ObjectBox's CursorFactory (objectbox-java), used where ObjectBox's native library is not
 * served (Linux on Arm). Written from the generated Cursor classes that implement it.
 */
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}

/*
 * Stand-in for ObjectBox's Transaction (objectbox-java), used where ObjectBox's native library is not
 * served (Linux on Arm). The stand-in store writes under its own lock, so a transaction only names its store.
 */
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}

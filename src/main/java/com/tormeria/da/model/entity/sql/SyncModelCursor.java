/*
 * Writes SyncModel objects for one transaction. put passes the type string and the timestamp, each
 * keyed by its property id from SyncModel_, to the native cursor in a single call, then copies the
 * resulting id back into the object.
 */
package com.tormeria.da.model.entity.sql;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SyncModelCursor extends Cursor<SyncModel> {

    private final static SyncModel_.SyncModelIdGetter ID_GETTER = SyncModel_.__ID_GETTER;

    private final static int __ID_type = SyncModel_.type.id;
    private final static int __ID_timestamp = SyncModel_.timestamp.id;

    public SyncModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SyncModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SyncModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SyncModel entity) {
        String type = entity.getType();
        // A null type sends 0 in place of the property id, so that slot is skipped rather than
        // stored.
        int __id2 = type != null ? __ID_type : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, type, 0, null, 0, null,
                0, null, __ID_timestamp, entity.getTimestamp(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        // With the assigned id written back, a later put of the same object updates its record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Reached through SyncModel_.__CURSOR_FACTORY; each call builds a new cursor over the given
     * transaction and native handle.
     */
    static final class Factory implements CursorFactory<SyncModel> {
        @Override
        public Cursor<SyncModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SyncModelCursor(tx, cursor, boxStore);
        }
    }
}

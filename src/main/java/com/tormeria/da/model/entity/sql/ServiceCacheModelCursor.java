/*
 * Writes ServiceCacheModel objects to the store. put reads the entity's two strings, passes them
 * with their property ids to one native collect call, and writes the returned row id back onto the
 * entity.
 */
package com.tormeria.da.model.entity.sql;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB operations for entity ServiceCacheModel.
 */
public final class ServiceCacheModelCursor extends Cursor<ServiceCacheModel> {

    /**
     * Reads the id field through ServiceCacheModel_ so getId needs no reflection.
     */
    private final static ServiceCacheModel_.ServiceCacheModelIdGetter ID_GETTER =
            ServiceCacheModel_.__ID_GETTER;

    /**
     * Property ids 2 and 3, matching the ServiceCacheModel definition in MyObjectBox.
     */
    private final static int __ID_url = ServiceCacheModel_.url.id;
    private final static int __ID_jsonStr = ServiceCacheModel_.jsonStr.id;

    public ServiceCacheModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ServiceCacheModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ServiceCacheModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return ID assigned to the new entity object
     */
    @Override
    public final long put(ServiceCacheModel entity) {
        String url = entity.getUrl();
        // A null string gets property id 0, so collect skips that slot instead of storing a value.
        int __id1 = url != null ? __ID_url : 0;
        String jsonStr = entity.getJsonStr();
        int __id2 = jsonStr != null ? __ID_jsonStr : 0;

        // Unused string, long, int, float and double slots are padded with id 0 and empty values.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, url, __id2, jsonStr, 0, null, 0, null, 0, 0L, 0,
                0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back means the next put of this object updates the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds this cursor from a transaction and a native cursor handle.
     */
    static final class Factory implements CursorFactory<ServiceCacheModel> {
        @Override
        public Cursor<ServiceCacheModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ServiceCacheModelCursor(tx, cursor, boxStore);
        }
    }
}

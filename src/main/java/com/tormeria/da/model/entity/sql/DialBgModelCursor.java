package com.tormeria.da.model.entity.sql;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes DialBgModel objects to the store.
 */
public final class DialBgModelCursor extends Cursor<DialBgModel> {

    /**
     * A static copy of the shared getter, so getId does not look it up on each call.
     */
    private final static DialBgModel_.DialBgModelIdGetter ID_GETTER = DialBgModel_.__ID_GETTER;

    private final static int __ID_mac = DialBgModel_.mac.id;
    private final static int __ID_path = DialBgModel_.path.id;
    private final static int __ID_isSelect = DialBgModel_.isSelect.id;

    public DialBgModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DialBgModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DialBgModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DialBgModel entity) {
        String mac = entity.getMac();
        int __id1 = mac != null ? __ID_mac : 0;
        String path = entity.getPath();
        int __id2 = path != null ? __ID_path : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, mac, __id2, path, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_isSelect, entity.isSelect() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Writes the assigned id back to the object, so later puts of the same object update it
        // rather than insert again.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DialBgModel> {
        @Override
        public Cursor<DialBgModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DialBgModelCursor(tx, cursor, boxStore);
        }
    }
}

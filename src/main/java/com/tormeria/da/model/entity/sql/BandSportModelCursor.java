package com.tormeria.da.model.entity.sql;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes BandSportModel objects to the store.
 */
public final class BandSportModelCursor extends Cursor<BandSportModel> {

    /**
     * A static copy of the shared getter, so getId does not look it up on each call.
     */
    private final static BandSportModel_.BandSportModelIdGetter ID_GETTER = BandSportModel_.__ID_GETTER;

    private final static int __ID_TAG = BandSportModel_.TAG.id;
    private final static int __ID_mac = BandSportModel_.mac.id;
    private final static int __ID_type = BandSportModel_.type.id;
    private final static int __ID_timestamp = BandSportModel_.timestamp.id;
    private final static int __ID_exerciseTimeSecond = BandSportModel_.exerciseTimeSecond.id;
    private final static int __ID_step = BandSportModel_.step.id;
    private final static int __ID_kcal = BandSportModel_.kcal.id;
    private final static int __ID_distance = BandSportModel_.distance.id;
    private final static int __ID_isUpToService = BandSportModel_.isUpToService.id;

    public BandSportModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BandSportModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BandSportModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BandSportModel entity) {
        String TAG = entity.getTAG();
        int __id1 = TAG != null ? __ID_TAG : 0;
        String mac = entity.getMac();
        int __id2 = mac != null ? __ID_mac : 0;

        // Two strings, the timestamp, the four int-sized values and distance fit the first call;
        // isUpToService and the id go in the closing call.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, TAG, __id2, mac, 0, null, 0, null,
                __ID_timestamp, entity.getTimestamp(), 0, 0, 0, 0,
                __ID_type, entity.getType(), __ID_exerciseTimeSecond, entity.getExerciseTimeSecond(), __ID_step, entity.getStep(),
                __ID_distance, entity.getDistance(), 0, 0);

        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_kcal, entity.getKcal(), __ID_isUpToService, entity.isUpToService() ? 1 : 0, 0, 0, 0, 0);
        // Writes the assigned id back to the object, so later puts of the same object update it
        // rather than insert again.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BandSportModel> {
        @Override
        public Cursor<BandSportModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BandSportModelCursor(tx, cursor, boxStore);
        }
    }
}

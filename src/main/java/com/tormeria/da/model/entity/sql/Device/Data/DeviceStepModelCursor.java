/*
 * Writes DeviceStepModel objects into an ObjectBox store and reads their ids, using the property
 * ids published by DeviceStepModel_. put spreads the ten properties over two native collect calls:
 * the first is opened with PUT_FLAG_FIRST and the second is closed with PUT_FLAG_COMPLETE. It then
 * copies the assigned id back into the entity. The nested Factory is what DeviceStepModel_ hands
 * out to build a cursor for a transaction.
 */
package com.tormeria.da.model.entity.sql.Device.Data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DeviceStepModelCursor extends Cursor<DeviceStepModel> {
    private final static DeviceStepModel_.DeviceStepModelIdGetter ID_GETTER = DeviceStepModel_.__ID_GETTER;

    /**
     * Each constant is a property id from DeviceStepModel_, for example step is 1, TAG is 5 and
     * isUpToCzwService is 10; put pairs every value with one of these.
     */
    private final static int __ID_step = DeviceStepModel_.step.id;
    private final static int __ID_stepAll = DeviceStepModel_.stepAll.id;
    private final static int __ID_kacl = DeviceStepModel_.kacl.id;
    private final static int __ID_TAG = DeviceStepModel_.TAG.id;
    private final static int __ID_timestamp = DeviceStepModel_.timestamp.id;
    private final static int __ID_dataType = DeviceStepModel_.dataType.id;
    private final static int __ID_isUpToService = DeviceStepModel_.isUpToService.id;
    private final static int __ID_isUpToServiceFile = DeviceStepModel_.isUpToServiceFile.id;
    private final static int __ID_isUpToCzwService = DeviceStepModel_.isUpToCzwService.id;

    public DeviceStepModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceStepModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeviceStepModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DeviceStepModel entity) {
        String TAG = entity.getTAG();
        // A null TAG or dataType is paired with id 0, the same marker that the unused slots in the
        // call below carry.
        int __id2 = TAG != null ? __ID_TAG : 0;
        String dataType = entity.getDataType();
        int __id6 = dataType != null ? __ID_dataType : 0;

        // The key is 0 on this first call because the real id is given on the completing call;
        // booleans are sent as 1 or 0.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id2, TAG, __id6, dataType, 0, null, 0, null, __ID_timestamp, entity.getTimestamp(), __ID_step, entity.step, __ID_stepAll, entity.stepAll, __ID_kacl, entity.kacl, __ID_isUpToService, entity.isUpToService() ? 1 : 0, __ID_isUpToServiceFile, entity.isUpToServiceFile() ? 1 : 0, 0, 0, 0, 0);
        // Completes the put with the entity's own id; with id 0, ObjectBox assigns a new id and
        // returns it.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_isUpToCzwService, entity.isUpToCzwService() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back makes a later put of the same object address the same record.
        entity.setId(__assignedId);

        return __assignedId;
    }
    static final class Factory implements CursorFactory<DeviceStepModel> {
        @Override
        public Cursor<DeviceStepModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new DeviceStepModelCursor(tx, cursorHandle, boxStore);
        }
    }
}

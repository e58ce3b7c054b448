package com.tormeria.da.model.entity.sql;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes AppMessageModel objects to the store.
 */
public final class AppMessageModelCursor extends Cursor<AppMessageModel> {

    /**
     * A static copy of the shared getter, so getId does not look it up on each call.
     */
    private final static AppMessageModel_.AppMessageModelIdGetter ID_GETTER = AppMessageModel_.__ID_GETTER;

    private final static int __ID_TAG = AppMessageModel_.TAG.id;
    private final static int __ID_appName = AppMessageModel_.appName.id;
    private final static int __ID_packageName = AppMessageModel_.packageName.id;
    private final static int __ID_versionName = AppMessageModel_.versionName.id;
    private final static int __ID_versionCode = AppMessageModel_.versionCode.id;
    private final static int __ID_isOpen = AppMessageModel_.isOpen.id;
    private final static int __ID_messageId = AppMessageModel_.messageId.id;

    public AppMessageModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppMessageModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AppMessageModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AppMessageModel entity) {
        String TAG = entity.getTAG();
        int __id1 = TAG != null ? __ID_TAG : 0;
        String appName = entity.getAppName();
        int __id2 = appName != null ? __ID_appName : 0;
        String packageName = entity.getPackageName();
        int __id3 = packageName != null ? __ID_packageName : 0;
        String versionName = entity.getVersionName();
        int __id4 = versionName != null ? __ID_versionName : 0;

        // Four strings fill the first batch; the numbers and the id go in the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, TAG, __id2, appName, __id3, packageName, __id4, versionName);

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_versionCode, entity.getVersionCode(), __ID_isOpen, entity.isOpen() ? 1 : 0, __ID_messageId, entity.getMessageId(),
                0, 0, 0, 0);
        // Writes the assigned id back to the object, so later puts of the same object update it
        // rather than insert again.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AppMessageModel> {
        @Override
        public Cursor<AppMessageModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppMessageModelCursor(tx, cursor, boxStore);
        }
    }
}

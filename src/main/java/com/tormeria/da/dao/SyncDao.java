package com.tormeria.da.dao;

import com.tormeria.da.model.entity.sql.SyncModel;
import com.tormeria.da.model.entity.sql.SyncModel_;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.SQLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers which downloaded backups (type and day) were already merged into the local store.
 */
public class SyncDao {

    /**
     * One row per type and day; a repeat is not saved again.
     */
    public static void save(SyncModel model) {
        if (getSyncModel(model.getType(), model.getTimestamp()) != null) {
            return;
        }
        SQLiteUtil.save(model);
    }

    public static SyncModel getSyncModel(String type, long timestamp) {
        List<SyncModel> list = MyApp.getBoxStore().boxFor(SyncModel.class).query()
                .equal(SyncModel_.type, type)
                .equal(SyncModel_.timestamp, timestamp)
                .build().find();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every type already merged for this day.
     */
    public static List<SyncModel> getSyncModel(long timestamp) {
        List<SyncModel> list = MyApp.getBoxStore().boxFor(SyncModel.class).query()
                .equal(SyncModel_.timestamp, timestamp)
                .build().find();
        return list == null ? new ArrayList<>() : list;
    }

    public static void removeAll() {
        MyApp.getBoxStore().boxFor(SyncModel.class).removeAll();
    }
}

package com.tormeria.da;

import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;

import java.util.List;

/** Today's readings put into the local store the way the watch sync does (HiDataManager). */
public final class LocalStore {

    private LocalStore() {
    }

    /** Saves readings of one type, all of today, and waits until the store answers with them. */
    public static void save(HealthData... readings) throws InterruptedException {
        HiDataManager.INSTANCE.saveData(readings);
        long today = DateUtils.getDayStartTime();
        int[] found = {0};
        Backend.await("store", () -> {
            HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(readings[0].getType(), today, today + 86399)
                    .setStatistics(false).build(), new BaseCallback<List<HealthData>>() {
                @Override
                public void callback(int code, List<HealthData> list) {
                    found[0] = list.size();
                }
            });
            return found[0] == readings.length;
        });
    }
}

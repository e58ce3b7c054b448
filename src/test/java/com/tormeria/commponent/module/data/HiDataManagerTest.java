package com.tormeria.commponent.module.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiDataManagerTest {

    @After
    public void logOut() {
        UserDao.removeUser();
    }

    /** A heart rate saved the way the watch data is saved comes back from the heart day screen's query. */
    @Test
    public void savedReadingIsQueriedBack() throws Exception {
        UserModel user = new UserModel();
        user.setUid(4711);
        UserDao.saveUser(user);
        HiDataManager.INSTANCE.setUid(user.getUid());

        long dayStart = DateUtils.getDayStartTime();
        HiDataManager.INSTANCE.saveData(HealthData.Companion.create(10001, dayStart + 3600, "AA:BB", 72));

        HealthConfig config = new HealthConfig.Builder(10001, dayStart, dayStart + 86399)
                .setStatistics(false).setIsDesc(false).build();
        List<HealthData> found = new ArrayList<>();
        for (int i = 0; i < 20 && found.isEmpty(); i++) {
            found.addAll(query(config));
        }
        assertEquals(1, found.size());
        assertEquals(72, found.get(0).getValue());
        assertEquals(dayStart + 3600, found.get(0).getTime());
    }

    private static List<HealthData> query(HealthConfig config) throws InterruptedException {
        AtomicReference<List<HealthData>> result = new AtomicReference<>();
        HiDataManager.INSTANCE.queryData(config, new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> data) {
                result.set(data);
            }
        });
        for (int i = 0; i < 100 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return result.get() == null ? new ArrayList<>() : result.get();
    }
}

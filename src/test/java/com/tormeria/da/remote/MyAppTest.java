package com.tormeria.da.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.module.data.DataDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    /** MyApp opens its ObjectBox store at start; a reading saved by its DAO is read back. */
    @Test
    public void objectBoxStoreIsOpenAtStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertFalse(MyApp.getBoxStore().isClosed());

        long millis = 1_700_000_000_000L;
        DeviceOtherDataDao.save(new DeviceOtherDataModel("心率", 80, millis, "单次数据"));

        DeviceOtherDataModel found = DeviceOtherDataDao.getLastOneData("心率", millis - 1000, millis + 1000);
        assertEquals(80f, found.getValue1(), 0f);
    }

    /** module.data's Room database opens in the app's database folder with its three tables. */
    @Test
    public void roomDatabaseOpens() {
        SupportSQLiteDatabase db = DataDatabase.Companion.getInstance().getOpenHelper().getWritableDatabase();
        assertTrue(db.isOpen());
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("hi_data.db").exists());
        try (Cursor c = db.query("select name from sqlite_master where name in ('tab_health','tab_event','tab_sport')")) {
            assertEquals(3, c.getCount());
        }
    }
}

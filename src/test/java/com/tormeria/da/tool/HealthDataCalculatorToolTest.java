package com.tormeria.da.tool;

import static org.junit.Assert.assertEquals;

import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthDataCalculatorToolTest {

    private static final long HOUR = 3600_000L;

    /** A day's steps are its latest running total, not a reading of the next day. */
    @Test
    public void stepOnDayIsTheDaysLatestTotal() {
        long day = DateUtils.String2Data("2024-03-05", "yyyy-MM-dd").getTime();
        DeviceStepModel morning = new DeviceStepModel(1200, 40, day + 9 * HOUR, "历史运动数据");
        DeviceStepModel evening = new DeviceStepModel(5300, 180, day + 20 * HOUR, "历史运动数据");
        DeviceStepModel nextDay = new DeviceStepModel(150, 5, day + 24 * HOUR + HOUR / 2, "历史运动数据");
        DeviceStepDao.saveCommonData(morning);
        DeviceStepDao.saveCommonData(evening);
        DeviceStepDao.saveCommonData(nextDay);

        assertEquals(Integer.valueOf(5300), HealthDataCalculatorTool.INSTANCE.getStepOnDay(morning));
    }
}

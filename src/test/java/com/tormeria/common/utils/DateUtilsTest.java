package com.tormeria.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The period bounds (seconds) that the health screens' week, month and year charts query. */
public class DateUtilsTest {

    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static long at(String text) {
        return DateUtils.String2Data(text, "yyyy-MM-dd HH:mm:ss").getTime() / 1000;
    }

    @Test
    public void dayBounds() {
        long t = at("2024-03-05 13:45:10");
        assertEquals(at("2024-03-05 00:00:00"), DateUtils.getDayStartTime(t));
        assertEquals(at("2024-03-05 23:59:59"), DateUtils.getDayEndTime(t));
    }

    @Test
    public void weekBoundsOnASunday() {
        long sunday = at("2024-03-10 08:00:00");
        assertEquals(at("2024-03-04 00:00:00"), DateUtils.getFirstDayOfWeekFromMonDay(sunday));
        assertEquals(at("2024-03-10 23:59:59"), DateUtils.getEndDayOfWeekFromMonDay(sunday));
        assertEquals(at("2024-03-10 00:00:00"), DateUtils.getFirstDayOfWeek(sunday));
        assertEquals(at("2024-03-16 23:59:59"), DateUtils.getEndDayOfWeek(sunday));
    }

    @Test
    public void monthAndYearBounds() {
        long t = at("2024-02-15 12:00:00");
        assertEquals(at("2024-02-01 00:00:00"), DateUtils.getFirstDayOfMonth(t));
        assertEquals(at("2024-02-29 23:59:59"), DateUtils.getEndDayOfMonth(t));
        assertEquals(at("2024-01-01 00:00:00"), DateUtils.getFirstDayOfYear(t));
        assertEquals(at("2024-12-31 23:59:59"), DateUtils.getEndDayOfYear(t));
    }
}

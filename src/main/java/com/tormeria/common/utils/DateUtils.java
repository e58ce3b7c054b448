package com.tormeria.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

/**
 * Date helpers. Units: toString/addDay/addMonth work in milliseconds; the day, week, month, year
 * and section helpers (getDayStartTime ... timeHourSection, getHour) take and return seconds.
 * A period's end is its last second, e.g. 23:59:59 for a day.
 */
public class DateUtils {

    /**
     * Step records are grouped in sections of this many minutes.
     */
    private static final int SECTION_MINUTES = 10;

    public static String toString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String toString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 字符串转日期, null when the text does not match the pattern.
     */
    public static Date String2Data(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar String2Calendar(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = String2Data(text, pattern);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String getCurrentTimeFormat() {
        return toString(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 加天数 (毫秒)
     */
    public static long addDay(long millis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * 加月数 (毫秒)
     */
    public static long addMonth(long millis, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    /**
     * 某月的天数, month 1-12
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某月的天数: the day count of the month that the time (seconds) falls in
     */
    public static int getDaysOfMonth(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 今天0点 (秒)
     */
    public static long getDayStartTime() {
        return getDayStartTime(System.currentTimeMillis() / 1000);
    }

    /**
     * 当天0点 (秒)
     */
    public static long getDayStartTime(long seconds) {
        Calendar calendar = startOfDay(seconds);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 今天23:59:59 (秒)
     */
    public static long getDayEndTime() {
        return getDayEndTime(System.currentTimeMillis() / 1000);
    }

    /**
     * 当天23:59:59 (秒)
     */
    public static long getDayEndTime(long seconds) {
        return addDaySeconds(getDayStartTime(seconds), 1) - 1;
    }

    /**
     * 本周第一天(周日)0点 (秒)
     */
    public static long getFirstDayOfWeek(long seconds) {
        Calendar calendar = startOfDay(seconds);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 本周最后一天(周六)23:59:59 (秒)
     */
    public static long getEndDayOfWeek(long seconds) {
        return addDaySeconds(getFirstDayOfWeek(seconds), 7) - 1;
    }

    /**
     * 本周周一0点 (秒)
     */
    public static long getFirstDayOfWeekFromMonDay(long seconds) {
        Calendar calendar = startOfDay(seconds);
        // Sunday is the last day of a Monday-based week.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 本周周日23:59:59 (秒)
     */
    public static long getEndDayOfWeekFromMonDay(long seconds) {
        return addDaySeconds(getFirstDayOfWeekFromMonDay(seconds), 7) - 1;
    }

    /**
     * 本月1号0点 (秒)
     */
    public static long getFirstDayOfMonth(long seconds) {
        Calendar calendar = startOfDay(seconds);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 本月最后一天23:59:59 (秒)
     */
    public static long getEndDayOfMonth(long seconds) {
        Calendar calendar = startOfDay(seconds);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() / 1000 - 1;
    }

    /**
     * 今年1月1号0点 (秒)
     */
    public static long getFirstDayOfYear(long seconds) {
        Calendar calendar = startOfDay(seconds);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 今年最后一天23:59:59 (秒)
     */
    public static long getEndDayOfYear(long seconds) {
        Calendar calendar = startOfDay(seconds);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.YEAR, 1);
        return calendar.getTimeInMillis() / 1000 - 1;
    }

    /**
     * 小时 0-23
     */
    public static int getHour(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Start of the section of the given minutes that holds time, e.g. 12:23 with 10 gives 12:20
     * (秒).
     */
    public static long getTimeSectionBegin(long seconds, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) / minutes * minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * End of that section, exclusive: 12:23 with 10 gives 12:30 (秒).
     */
    public static long getTimeSectionEnd(long seconds, int minutes) {
        return getTimeSectionBegin(seconds, minutes) + minutes * 60L;
    }

    /**
     * 对齐到步数时间段的开始 (秒)
     */
    public static long timeSection(long seconds) {
        return getTimeSectionBegin(seconds, SECTION_MINUTES);
    }

    /**
     * 对齐到整分钟 (秒)
     */
    public static long timeMinuteSection(long seconds) {
        return getTimeSectionBegin(seconds, 1);
    }

    /**
     * 对齐到整点 (秒)
     */
    public static long timeHourSection(long seconds) {
        return getTimeSectionBegin(seconds, 60);
    }

    /**
     * Minutes as (hours, minutes), e.g. 450 gives ("7", "30").
     */
    public static Pair<String, String> minToHour(int minutes) {
        return new Pair<>(String.valueOf(minutes / 60), String.valueOf(minutes % 60));
    }

    /**
     * Seconds as HH:mm:ss, e.g. 3725 gives 01:02:05.
     */
    public static String secondsToHourMinSecond(long seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String secondsToHourMinSecond(int seconds) {
        return secondsToHourMinSecond((long) seconds);
    }

    private static Calendar startOfDay(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static long addDaySeconds(long seconds, int days) {
        return addDay(seconds * 1000, days) / 1000;
    }
}

/*
 * Converts epoch-millisecond timestamps to and from calendar values: weekday, day and month
 * numbers, day-start and day-end instants, day and month arithmetic, and text via
 * SimpleDateFormat. getLastDayOfTheMonth combines getCurrentDayIntoMonth, getMonthOfDay and
 * addDay, and getCurrentDayZeroTime round-trips through toTimeString and string2Data. No state is
 * shared between calls; each method builds its own Calendar or formatter.
 */
package com.tormeria.common.utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

object TimeUtils {

    fun getCurrentDayAgoTime(calendarTime: Long): Long {
        val mCalendar = Calendar.getInstance()
        mCalendar.clear()
        mCalendar.timeInMillis = calendarTime
        // Counts milliseconds since local midnight, dropping seconds: 14:30:45 gives (840 + 30) ×
        // 60000 = 52,200,000.
        val hours = mCalendar[Calendar.HOUR_OF_DAY] * 60
        val minutes = mCalendar[Calendar.MINUTE]
        return (hours + minutes) * 60L * 1000L
    }


    fun getCurrentDayZeroTime(calendarTime: Long): Long? {
        // Formatting to a date-only string and parsing it back yields local midnight of that day,
        // or null if parsing fails.
        return string2Data(calendarTime.toTimeString("yyyy-MM-dd"), "yyyy-MM-dd")
    }


    fun getWeek(calendarTime: Long): Int {
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = calendarTime
        // 获取周几
        var dayOfWeek = mCalendar[Calendar.DAY_OF_WEEK] - 1
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; after subtracting one, Sunday's 0 becomes
        // 7, giving Monday 1 to Sunday 7.
        if (dayOfWeek == 0) {
            dayOfWeek = 7
        }
        return dayOfWeek
    }


    //获取当前时间点是当月的第几天 (int date)
    fun getCurrentDayIntoMonth(calendarTime: Long): Int {
        val mCalendar = Calendar.getInstance()
        mCalendar.clear()
        mCalendar.timeInMillis = calendarTime
        return mCalendar[Calendar.DAY_OF_MONTH]
    }

    //获取当前时间点的月份 (int month)
    fun getCurrentDayIntoYear(calendarTime: Long): Int {
        val mCalendar = Calendar.getInstance()
        mCalendar.clear()
        mCalendar.timeInMillis = calendarTime
        return mCalendar[Calendar.MONTH] + 1 // 月份（1-12）月份默认是从0开始的，因此需要+1
    }


    /**
     * 根据当前天的时间 加天数
     */
    fun addDay(currentTime: Long, day: Int): Long {
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = currentTime
        // Calendar is lenient by default, so an overflowing day rolls into later months: Jan 30
        // plus 5 gives Feb 4, at the same time of day.
        mCalendar.set(
            Calendar.DAY_OF_MONTH, //这里自定义多少天+整体时长
            mCalendar[Calendar.DAY_OF_MONTH] + day
        )
        return mCalendar.timeInMillis
    }


    fun toString(date: Date, type: String = "yyyy-MM-dd HH:mm:ss"): String {
        return SimpleDateFormat(type).format(date)
    }

    fun Long.toTimeString(type: String = "yyyy-MM-dd HH:mm:ss"): String {
        return SimpleDateFormat(type).format(Date(this))
    }

    // Plain form of Long.toTimeString for callers outside this object.
    @JvmName("formatTimeString") fun toTimeString(time: Long, type: String = "yyyy-MM-dd HH:mm:ss"): String = time.toTimeString(type)

    /**
     * Any parse error is swallowed and reported as null.
     */
    fun string2Data(dateString: String, Type: String = "yyyy-MM-dd HH:mm:ss"): Long? {
        val formatter = SimpleDateFormat(Type)
        var date: Date? = null
        try {
            date = formatter.parse(dateString)
        } catch (ignored: Exception) {
        }
        return date?.time
    }


    fun time2MaxUtil(timestamp: Long): HashMap<Int, String> {
        val map = HashMap<Int, String>()
        // Keeps only the largest fitting unit, truncated, as a one-entry map of amount to unit:
        // 90,000 gives {1: "M"}.
        if (timestamp < 1000) {
            map[timestamp.toInt()] = "MS"
        } else if (timestamp < 1000 * 60) {
            map[(timestamp / 1000).toInt()] = "S"
        } else if (timestamp < 1000 * 60 * 60) {
            map[(timestamp / 1000 / 60).toInt()] = "M"
        } else {
            map[(timestamp / 1000 / 60 / 60).toInt()] = "H"
        }
        return map
    }

    /**
     * Checks whether two times fall on the same day in the given time zone
     *
     * @param millis1 Time millis 1
     * @param millis2 Time millis 2
     * @param timeZone Time zone to use for measuring the day
     * @return true if both are on the same day, otherwise false
     */
    @SuppressWarnings("WeakerAccess")
    fun isSameDay(
        millis1: Long,
        millis2: Long, timeZone: TimeZone
    ): Boolean {
        // The 24-hour window rejects far-apart times before the day indices are compared.
        val diff = millis1 - millis2
        return diff < 24 * 60 * 60 * 1000
                && diff > -(24 * 60 * 60 * 1000)
                && millis2Days(millis1, timeZone) == millis2Days(millis2, timeZone)
    }

    private fun millis2Days(
        millis: Long,
        tz: TimeZone
    ): Long {
        // Shifts to local wall time using the zone's offset at that instant, then integer division
        // by one day gives the local day index.
        return (millis + tz.getOffset(millis)) / DateUtils.DAY_IN_MILLIS
    }

    fun getEndOfDay(timestamp: Long): Long {
        val instance = Calendar.getInstance()
        instance.time = Date(timestamp)
        instance[Calendar.HOUR_OF_DAY] = 23
        instance[Calendar.MINUTE] = 59
        instance[Calendar.SECOND] = 59
        // The result is 23:59:59.000 of the same local day.
        instance[Calendar.MILLISECOND] = 0
        return instance.time.time
    }


    fun addMonth(currentTime: Long, monthCount: Int): Long {
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = currentTime
        // Leniency applies here too: Jan 31 plus one month becomes Feb 31, which normalises into
        // early March.
        mCalendar.set(
            Calendar.MONTH,
            mCalendar[Calendar.MONTH] + monthCount
        )
        return mCalendar.timeInMillis
    }

    /**
     * 获取某个时间这个月的最后一天,类型 : 毫秒数
     */
    fun getLastDayOfTheMonth(time: Long): Long {
        val mCalendar = Calendar.getInstance()
        mCalendar.clear()
        mCalendar.timeInMillis = time
        val dayIntoMonth =
            getCurrentDayIntoMonth(time)
        val year = mCalendar[Calendar.YEAR]
        val monthOfDay =
            getMonthOfDay(
                year,
                mCalendar[Calendar.MONTH] + 1
            )
        mCalendar.clear()
        mCalendar.timeInMillis = System.currentTimeMillis()
        // Adds the days left in the month to time, keeping its time of day: April 10 gives 30 − 10
        // = 20 days, so April 30.
        return addDay(
            time, monthOfDay - dayIntoMonth
        )
    }


    /**
     * 判断当前月份是多少天
     */
    fun getMonthOfDay(year: Int, month: Int): Int {
        var day: Int
        // The Gregorian leap rule sets February's count; the when below overrides it for every
        // other month, so any month outside 1 to 12 also gets February's value.
        day = if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            29
        } else {
            28
        }
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> day = 31
            4, 6, 9, 11 -> day = 30
        }
        return day
    }
}

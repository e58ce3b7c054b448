/*
 * Builds one HealthCheckTime summary per health metric for a given time window. queryData walks
 * the fixed key map in its declared order and hands each key to initData. initData sends five keys
 * to dedicated helpers and reads the rest from DeviceOtherDataDao as the latest reading in the
 * window, or else from the week before. Each result carries the key, a timestamp, a value string
 * and two flags. The first flag is true when the main lookup succeeded rather than a fallback; the
 * second is false for the zero placeholder and for a sleep record over a week old.
 */
package com.tormeria.da.util

import com.tormeria.common.network.entity.BasicRequest.HealthCheckTime
import com.tormeria.common.network.entity.health.HomeFeatureValidActiveInfo
import com.tormeria.common.utils.DateUtils
import com.tormeria.da.biz.healthdata.SleepBiz
import com.tormeria.da.dao.DeviceOtherDataDao
import com.tormeria.da.dao.DeviceSleepDao
import com.tormeria.da.dao.DeviceStepDao

class HealthReportUtils {
    /**
     * These keys decide which metrics are reported, and mapOf keeps insertion order, so results
     * come out from "Sleep" through "BREATHE".
     */
    private val healthReportMap: Map<String, HashMap<Long, Long>> = mapOf(
        Pair("Sleep", hashMapOf()),
        Pair("心率", hashMapOf()),
        Pair("血压", hashMapOf()),
        Pair("血氧", hashMapOf()),
        Pair("血糖", hashMapOf()),
        Pair("免疫力", hashMapOf()),
        Pair("体温", hashMapOf()),
        Pair("压力", hashMapOf()),
        Pair("体重", hashMapOf()),
        Pair("MET", hashMapOf()),
        Pair("BREATHE", hashMapOf()),

        )

    /**
     * Returns exactly eleven entries, one per key, because every branch of initData and its
     * helpers adds a single item; the window is passed on unchanged except in the "血糖" helper,
     * which divides it by 1000.
     */
    fun queryData(
        mBeginTime: Long,
        mEndTime: Long,
    ): ArrayList<HealthCheckTime> {
        val healthCheckTimes = ArrayList<HealthCheckTime>()
        healthReportMap.forEach { (key, value) ->
            value.clear()
            healthCheckTimes.addAll(initData(key, mBeginTime, mEndTime))
        }
        return healthCheckTimes
    }

    /**
     * Dispatches on the key: "MET", "血压", "血糖", "Sleep" and "BREATHE" go to their own helpers,
     * while the six remaining keys use the generic latest-reading lookup below.
     */
    private fun initData(
        key: String,
        mBeginTime: Long,
        mEndTime: Long,
    ): ArrayList<HealthCheckTime> {
        val healthCheckTimes = ArrayList<HealthCheckTime>()
        if (key == "MET") {
            return setValidActivityHolder(healthCheckTimes)
        }
        if (key == "血压") {
            return getBloodiness(healthCheckTimes, mBeginTime, mEndTime)
        }
        if (key == "血糖") {
            return getCategoryBloodGlucose(healthCheckTimes, mBeginTime, mEndTime)
        }
        if (key == "Sleep") {
            return getSleep(healthCheckTimes, mBeginTime, mEndTime)
        }
        if (key == "BREATHE") {
            return getBreathe(healthCheckTimes)
        }
        val lastOneData =
            DeviceOtherDataDao.getLastOneData(
                key,
                mBeginTime,
                mEndTime
            )
        // The fallback window starts 604,800,000 ms (7 days) before mBeginTime but still ends at
        // mEndTime; since the in-window query found nothing, a hit here predates the window and
        // gets false as its first flag.
        if (lastOneData == null) {
            // Fall back to the last value within the preceding week
            val lastOneDataPast =
                DeviceOtherDataDao.getLastOneData(
                    key,
                    mBeginTime - 1000L * 60 * 60 * 24 * 7,
                    mEndTime
                )
            if (lastOneDataPast != null) {
                healthCheckTimes.add(
                    HealthCheckTime(
                        key,
                        lastOneDataPast.timestamp,
                        lastOneDataPast.value1.toString(),
                        false,
                        true
                    )
                )
            } else {
                // Placeholder with timestamp 0, value "0" and both flags false when nothing was
                // recorded in the window or the week before it.
                healthCheckTimes.add(HealthCheckTime(key, 0, "0", false, false))
            }
        } else {
            healthCheckTimes.add(
                HealthCheckTime(
                    key,
                    lastOneData.timestamp,
                    lastOneData.value1.toString(),
                    true,
                    true
                )
            )
        }
        return healthCheckTimes
    }

    /**
     * Uses the same in-window-then-previous-week lookup as initData, but the value is value1 and
     * value2 joined by a comma, and the empty placeholder is "0,0", so the value always has two
     * comma-separated parts.
     */
    private fun getBloodiness(
        healthCheckTimes: ArrayList<HealthCheckTime>,
        mBeginTime: Long,
        mEndTime: Long,
    ): ArrayList<HealthCheckTime> {
        val bloodinessLastOneData = DeviceOtherDataDao.getLastOneData(
            "血压",
            mBeginTime,
            mEndTime
        )
        if (bloodinessLastOneData == null) {
            val bloodinessLastOneDataPast = DeviceOtherDataDao.getLastOneData(
                    "血压",
                    mBeginTime - 1000L * 60 * 60 * 24 * 7,
                    mEndTime
                )
            if (bloodinessLastOneDataPast != null) {
                healthCheckTimes.add(
                    HealthCheckTime(
                        "血压",
                        bloodinessLastOneDataPast.timestamp,
                        bloodinessLastOneDataPast.value1.toString() + "," + bloodinessLastOneDataPast.value2,
                        false,
                        true
                    )
                )
            } else {
                healthCheckTimes.add(
                    HealthCheckTime(
                        "血压",
                        0,
                        "0,0",
                        false,
                        false
                    )
                )
            }
        } else {
            healthCheckTimes.add(
                HealthCheckTime(
                    "血压",
                    bloodinessLastOneData.timestamp,
                    bloodinessLastOneData.value1.toString() + "," + bloodinessLastOneData.value2,
                    true,
                    true
                )
            )
        }
        return healthCheckTimes
    }

    /**
     * Ignores the requested window and covers the seven days ending one day after the start of
     * today: formatting now as yyyy-MM-dd and parsing it back drops the time of day, addDay moves
     * one day on, and seven days are subtracted.
     */
    private fun setValidActivityHolder(healthCheckTimes: ArrayList<HealthCheckTime>): ArrayList<HealthCheckTime> {
        val currentDay = DateUtils.String2Data(
            DateUtils.toString(
                System.currentTimeMillis(), "yyyy-MM-dd"
            ), "yyyy-MM-dd"
        ).time
        val endTime = DateUtils.addDay(currentDay, 1)
        val beginTime = endTime - 1000L * 60 * 60 * 24 * 7
        // Day boundaries of the last 7 days: index 0 is the start, index 7 the end
        val timestampArray = LongArray(8) {
            0
        }
        timestampArray[0] = beginTime
        timestampArray[7] = endTime
        // Indices 1 to 6 step one day (86,400,000 ms) from the start and index 7 is endTime,
        // giving seven half-open buckets [t[i], t[i+1]).
        for (index in 1 until 7) {
            timestampArray[index] = timestampArray[index - 1] + 24 * 60 * 60 * 1000
        }
        val deviceStepModels = DeviceStepDao.getStepList(
            beginTime, endTime
        )
        // No steps in the week yields the zero placeholder with both flags false.
        if (deviceStepModels.size == 0) {
            healthCheckTimes.add(HealthCheckTime("MET", 0, "0", false, false))
            return healthCheckTimes
        }
        val valid = HomeFeatureValidActiveInfo()
        var allSum = 0f
        val list = ArrayList<HomeFeatureValidActiveInfo.ListBean>()
        for (index in 0 until 7) {
            var sum = 0f
            for (model in deviceStepModels) {
                if (model.timestamp >= timestampArray[index] && model.timestamp < timestampArray[index + 1]) {
                    // Each step adds 1/93.34, so 9,334 steps in one bucket give 100.
                    sum += model.step / 93.34f
                }
            }
            allSum += sum
            // Per-day values are truncated one by one while allSum keeps the float total, so two
            // days of 10.6 are listed as "10" and "10" but allSum becomes 21.
            list.add(HomeFeatureValidActiveInfo.ListBean((index + 1).toString(), sum.toInt().toString()))

        }
        valid.list = list
        valid.allSum = allSum.toInt()
        // Only the weekly total is emitted, stamped with endTime rather than a step timestamp.
        healthCheckTimes.add(HealthCheckTime("MET", endTime, valid.allSum.toString(), true, true))
        return healthCheckTimes
    }

    /**
     * Ignores the window: asks getDateListByLast for 20 "心率" records, takes the last element of
     * the returned list, converts its value1 to Int for CommonUtil.getBreathe and uses that
     * element's timestamp.
     */
    private fun getBreathe(healthCheckTimes: ArrayList<HealthCheckTime>): ArrayList<HealthCheckTime> {
        val heartRateList = DeviceOtherDataDao.getDateListByLast(
            "心率", 20
        )
        // An empty list gives the zero placeholder before any element is read.
        if (heartRateList.size == 0) {
            healthCheckTimes.add(HealthCheckTime("BREATHE", 0, "0", false, false))
            return healthCheckTimes
        }
        val heartRate =
            if (heartRateList.isNotEmpty()) heartRateList[heartRateList.size - 1].value1.toInt() else 0
        val createDate =
            if (heartRateList.isNotEmpty()) heartRateList[heartRateList.size - 1].timestamp else 0L
        val breathe = CommonUtil.getBreathe(heartRate)
        healthCheckTimes.add(HealthCheckTime("BREATHE", createDate, breathe.toString(), true, true))
        return healthCheckTimes
    }

    /**
     * Unlike the other lookups, this one divides both window ends by 1000 before querying "血糖",
     * and it has no previous-week fallback, so a miss gives the zero placeholder directly.
     */
    private fun getCategoryBloodGlucose(
        healthCheckTimes: ArrayList<HealthCheckTime>,
        mBeginTime: Long,
        mEndTime: Long,
    ): ArrayList<HealthCheckTime> {
        val bloodGlucoseLastOneData = DeviceOtherDataDao.getLastOneData(
            "血糖",
            mBeginTime / 1000,
            mEndTime / 1000
        )
        if (bloodGlucoseLastOneData == null) {
            healthCheckTimes.add(
                HealthCheckTime(
                    "血糖",
                    0,
                    "0",
                    false,
                    false
                )
            )
        } else {
            healthCheckTimes.add(
                HealthCheckTime(
                    "血糖",
                    bloodGlucoseLastOneData.timestamp,
                    bloodGlucoseLastOneData.value1.toString(),
                    true,
                    true
                )
            )
        }
        return healthCheckTimes
    }

    private fun getSleep(
        healthCheckTimes: ArrayList<HealthCheckTime>,
        mBeginTime: Long,
        mEndTime: Long,
    ): ArrayList<HealthCheckTime> {
        // Shifts the window for sleep: for a window from midnight to the next midnight, the query
        // runs from 21:00 the evening before (minus 10,800,000 ms) to 09:00 (minus 54,000,000 ms).
        val beginSleepTime = mBeginTime - 3 * 3600000
        val endSleepTime = mEndTime - 15 * 3600000
        val sleepList = DeviceSleepDao.getSleepList(
            beginSleepTime,
            endSleepTime
        )
        val day = SleepBiz.getSleepDayModel(
            sleepList,
            beginSleepTime,
            endSleepTime
        )
        // A day model with zero duration counts as no sleep and falls through to the latest stored
        // record.
        if (day != null && day.duration != 0) {
            healthCheckTimes.add(HealthCheckTime("Sleep", day.endSleepTimestamp, day.duration.toString(), true, true))
        } else {
            val sleepLastOneData = DeviceSleepDao.getLastOneData()
            if (sleepLastOneData != null) {
                // The second flag is true only when that record is later than seven days before
                // mEndTime; either way its timestamp is emitted divided by 1000, whereas
                // endSleepTimestamp above is passed as it is.
                if (sleepLastOneData.timestamp > (mEndTime - 1000L * 60 * 60 * 24 * 7)) {
                    healthCheckTimes.add(HealthCheckTime("Sleep",sleepLastOneData.timestamp/1000,sleepLastOneData.duration.toString(),false,true))
                } else { 
                    healthCheckTimes.add(
                        HealthCheckTime(
                            "Sleep",
                            sleepLastOneData.timestamp/1000,
                            sleepLastOneData.duration.toString(),
                            false,
                            false
                        )
                    )
                }
            } else {
                // With no sleep record at all, the zero placeholder is returned.
                healthCheckTimes.add(HealthCheckTime("Sleep",0,"0",false,false))
            }
        }
        return healthCheckTimes
    }

}

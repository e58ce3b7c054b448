/*
 * Builds filled-in heart-rate series and reads a week of them back through DeviceOtherDataDao.
 * saveHeartFalseDataToSql walks the caller's records in order and copies each one. After each
 * eligible record it inserts up to six generated readings spaced ten minutes apart, using
 * putFalseData and setRandomValue, and then stores the whole batch. Generated entries carry
 * FALSE_TYPE, so passing them back in produces no further fillers.
 */
package com.tormeria.da.biz.healthdata

import com.tormeria.common.log.LogUtils
import com.tormeria.common.utils.TimeUtils
import com.tormeria.da.dao.DeviceOtherDataDao
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel
import java.util.Calendar

object HeartBiz {
    const val TAG = "HeartBiz"

    //根据本地数据统计的看需不需要补假数据
    fun saveHeartFalseDataToSql(dataList: List<DeviceOtherDataModel>): List<DeviceOtherDataModel> {
        val falseDataList: ArrayList<DeviceOtherDataModel> = ArrayList()
        val currentTime = System.currentTimeMillis()
        dataList.forEachIndexed { index, heartBean ->
            falseDataList.add(
                DeviceOtherDataModel(
                    "心率",
                    heartBean.value1,
                    heartBean.timestamp,
                    "其他运动数据"
                )
            )
            // Records dated in the future, and records that were generated earlier, are copied but
            // get no fillers.
            if (heartBean.timestamp <= currentTime && heartBean.dataType != FALSE_TYPE) {
                val createFalseDataTime =
                    if (index == dataList.size - 1) {
                        //最后一条数据 固定补6个
                        LogUtils.i(
                            TAG,
                            "当前时间戳为" + TimeUtils.toTimeString(heartBean.timestamp) + "createFalseDataTime为" + 6
                        )
                        6
                    } else {
                        // The gap to the next record is taken in whole minutes, then in whole
                        // ten-minute steps. A 35-minute gap gives 3 fillers at +10, +20 and +30
                        // minutes; an 80-minute gap gives 8, which is capped to 6.
                        val min =
                            (dataList[index + 1].timestamp - dataList[index].timestamp) / 1000 / 60
                        val file: Int = (min / 10).toInt()
                        if (file > 6) {
                            LogUtils.i(
                                TAG,
                                "当前时间戳为" + TimeUtils.toTimeString(heartBean.timestamp) + "createFalseDataTime为" + file
                            )
                            6
                        } else {
                            file
                        }
                    }
                // When the gap is an exact multiple of ten minutes, such as 30, the last step
                // lands on the next real record and is skipped, so only 2 fillers are added.
                for (i in 1..createFalseDataTime) {
                    if (index == dataList.size - 1) {
                        putFalseData(falseDataList, heartBean, i)
                        LogUtils.i(
                            TAG,
                            "心率增加：真数据时间戳为:" + (TimeUtils.toTimeString(heartBean.timestamp)) +
                                    ".假数据为:${TimeUtils.toTimeString(heartBean.timestamp + i * 10 * 60 * 1000)}," +
                                    "当前为第" + i + " 次添加假数据，当前为最后一个真数据"
                        )
                    } else if (heartBean.timestamp + ((i * 10 * 60 * 1000).toLong()) != dataList[index + 1].timestamp) {
                        //与下一条真数据时间戳重合时不补
                        putFalseData(falseDataList, heartBean, i)
                        LogUtils.i(
                            TAG,
                            "心率增加：真数据时间戳为:" +
                                    (TimeUtils.toTimeString(heartBean.timestamp)) +
                                    ".假数据为:${TimeUtils.toTimeString(heartBean.timestamp + i * 10 * 60 * 1000)}," +
                                    "当前为第" + i + " 次添加家数据，下一个数据为" + (TimeUtils.toTimeString(dataList[index + 1].timestamp))
                        )
                    }
                }
            } else {
                LogUtils.w(
                    TAG,
                    "数据不合规" + (TimeUtils.toTimeString(heartBean.timestamp)) + " 类型为" + heartBean.dataType
                )
            }
        }
        // The saved batch holds the copies as well as the generated rows.
        try {
            DeviceOtherDataDao.save(falseDataList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return falseDataList
    }


    /**
     * Start is now minus the offset from getCurrentDayAgoTime, plus one full day of 1440 minutes
     * for every step getWeek returns above 1. End is now, and the DAO receives the end before the
     * start.
     */
    fun getWeekData(): List<DeviceOtherDataModel> {
        val currentTime = Calendar.getInstance().timeInMillis
        val endTime: Long = currentTime
        val startTime: Long = currentTime - (TimeUtils.getCurrentDayAgoTime(
            currentTime
        ) + (TimeUtils.getWeek(
            currentTime
        ) - 1) * 1440 * 60 * 1000L)
        return DeviceOtherDataDao.getDateList("心率", endTime, startTime)

    }

    /**
     * Adds a uniform offset in [-10, 10) and truncates toward zero, so 70 gives an integer from 60
     * to 79. The clamps keep the result within ten of the real value.
     */
    private fun setRandomValue(realValue: Int): Int {
        val max = realValue + 10
        val min = realValue - 10
        var randomValue: Double = (realValue + Math.random() * 20 - 10)
        if (randomValue < min) {
            randomValue = min.toDouble()
        } else if (randomValue > max) {
            randomValue = max.toDouble()
        }
        return randomValue.toInt()
    }

    /**
     * Places filler i at i times ten minutes after heartBean, with a jittered copy of its value1.
     */
    private fun putFalseData(
        falseDataList: ArrayList<DeviceOtherDataModel>,
        heartBean: DeviceOtherDataModel,
        i: Int
    ) {
        falseDataList.add(
            DeviceOtherDataModel(
                "心率",
                setRandomValue(heartBean.value1.toInt()).toFloat(),
                heartBean.timestamp + i * 1000 * 60 * 10,
                FALSE_TYPE,
            )
        )
    }
}

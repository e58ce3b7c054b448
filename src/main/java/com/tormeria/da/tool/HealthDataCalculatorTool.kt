/*
 * Summarizes device health readings from DeviceOtherDataModel lists: the average of value1 or
 * value2, the maximum and minimum of value1, and counts of out-of-range readings. It also reads
 * the day's step total through DeviceStepDao. The private constants fix the normal range for each
 * measurement. getOtherAbnormal picks a range by a type string and counts a reading only when it
 * falls outside that range and more than an hour after the previously counted one.
 */
package com.tormeria.da.tool

import com.tormeria.common.utils.TimeUtils
import com.tormeria.da.dao.DeviceStepDao
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel
import com.tormeria.da.util.CommonUtil

object HealthDataCalculatorTool {
    /**
     * 睡眠阈值
     */
    private const val sleepMin = 6
    private const val sleepMax = 12

    /**
     * 疲劳（压力）阈值
     */
    private const val fatigueMin = 1
    private const val fatigueMax = 79
    /**
     * 心率阈值
     */
    private const val heatMax = 160
    private const val heartMin = 40
    /**
     * 呼吸阈值
     */
    private const val breatheMin = 10
    private const val breatheMax = 40
    /**
     * 血糖阈值
     */
    private const val bloodGlucoseMin = 3.9
    private const val bloodGlucoseMax = 11.1
    /**
     * 血氧阈值
     */
    private const val bloodOxygenMin = 90
    private const val bloodOxygenMax = 99
    /**
     * 收缩压阈值
     */
    private const val systolicPressureMin = 90
    private const val systolicPressureMax = 139
    /**
     * 舒张压阈值
     */
    private const val diastolicPressureMin = 60
    private const val diastolicPressureMax = 89

    /**
     * 计算某一时间段内的健康数据平均值
     */
    fun getHealthValueAverage(dataList : List<DeviceOtherDataModel>,isValue1:Boolean = true) : Float{
        // Picks value1 or value2 from every item. An empty dataList makes average() return NaN, so
        // the result is Float.NaN rather than 0.
        val healthDataList : ArrayList<Float> = if(isValue1){
             ArrayList(dataList.map {
                it.value1
            })
        }else{
            ArrayList(dataList.map {
                it.value2
            })
        }
        return healthDataList.average().toFloat()
    }

    /**
     * Looks only at value1 and returns null for an empty list; getHealthMin below does the same
     * for the minimum.
     */
    fun getHealthMax(dataList : List<DeviceOtherDataModel>) : Float?{
        val healthDataList : List<Float> = dataList.map {
            it.value1
        }
        return healthDataList.maxOrNull()
    }

    fun getHealthMin(dataList : List<DeviceOtherDataModel>) : Float?{
        val healthDataList : List<Float> = dataList.map {
            it.value1
        }
        return healthDataList.minOrNull()
    }

    fun getStepOnDay(data : DeviceStepModel) : Int?{
        val startTime: Long? = TimeUtils.getCurrentDayZeroTime(data.timestamp)
        // A null start time, or a null list from the DAO, makes the result null.
        if (startTime != null) {
            // The window is the day of data.timestamp, newest first.
            val stepList = DeviceStepDao.getDateListByOneDay(startTime)
            if (stepList != null) {
                // Assumes the list is non-empty and returns stepAll of its newest entry.
                return stepList[0].stepAll
            }
        }
        return null
    }
    /**
     * 超出阈值出现次数（一小时内只计一次）
     */
    fun getOtherAbnormal(dataList : List<DeviceOtherDataModel>,type : String) : Int{
        var count = 0
        // lastTime starts at 0, so the first out-of-range reading counts whenever its timestamp
        // exceeds 3,600,000 ms. After that, lastTime holds the timestamp of the last counted
        // reading, so the list is expected in ascending time order.
        var lastTime : Long = 0
        when(type){
            "心率"->{
                dataList.forEach {
                    // A reading is skipped when it lies inside 40..160 inclusive or within one
                    // hour (<=) of the last counted one. Example with 170 at 10:00, 175 at 10:30,
                    // 180 at 11:00 and 185 at 11:05: 10:00 counts, 10:30 and 11:00 fall in the
                    // window (11:00 is exactly 3,600,000 ms later), and 11:05 counts, giving 2.
                    if(it.value1 in heartMin.toFloat()..heatMax.toFloat() || it.timestamp <= lastTime + 3600 * 1000){
                        return@forEach
                    }
                    lastTime = it.timestamp
                    count ++
                }
            }
            "血压"->{
                dataList.forEach {
                    // A reading is normal only if value1 is in 90..139 and value2 is in 60..89.
                    // For example, 150 with 80 counts as abnormal because the first value alone is
                    // out of range.
                    if((it.value1 in systolicPressureMin.toFloat()..systolicPressureMax.toFloat() && it.value2 in diastolicPressureMin.toFloat()..diastolicPressureMax.toFloat()) || it.timestamp <= lastTime + 3600 * 1000){
                        return@forEach
                    }
                    lastTime = it.timestamp
                    count ++
                }
            }
            "血糖"->{
                dataList.forEach {
                    // value1 is widened to Double to match the Double range 3.9..11.1, so 12.0
                    // counts and 11.1 does not.
                    if(it.value1.toDouble() in bloodGlucoseMin..bloodGlucoseMax || it.timestamp <= lastTime + 3600 * 1000){
                        return@forEach
                    }
                    lastTime = it.timestamp
                    count ++
                }
            }
            "血氧"->{
                dataList.forEach {
                    if(it.value1 in bloodOxygenMin.toFloat()..bloodOxygenMax.toFloat() || it.timestamp <= lastTime + 3600 * 1000){
                        return@forEach
                    }
                    lastTime = it.timestamp
                    count ++
                }
            }
            "66"->{
                dataList.forEach {
                    val breathsAverage = CommonUtil.getBreathe(it.value1)
                    // value1 is first passed through CommonUtil.getBreathe, and that result is
                    // compared with 10..40.
                    if(breathsAverage in breatheMin..breatheMax || it.timestamp <= lastTime + 3600 * 1000){
                        return@forEach
                    }
                    lastTime = it.timestamp
                    count ++
                }
            }
            "压力"->{
                dataList.forEach {
                    // The negated test equals value1 in 1..79, so 0 and 80 count while 1 and 79 do
                    // not.
                    if(!(it.value1 < fatigueMin.toFloat() || it.value1 > fatigueMax.toFloat()) || it.timestamp <= lastTime + 3600 * 1000){
                        return@forEach
                    }
                    lastTime = it.timestamp
                    count ++
                }
            }
        }
        // A type that matches none of the branches leaves count at 0.
        return count
    }
    /**
     * 特殊载荷中的异常数量
     */
    fun getSpecialAbnormal(dataList : List<Any>,type: String) :Int{
        return 0
    }
}

/*
 * Generates, loads and summarises blood-glucose records kept through DeviceOtherDataDao under the
 * "血糖" key, with timestamps in seconds. saveFalseData and firstStartOnDaySave write records on the
 * SingleThreadBiz executor. loadCurrentDayData turns a millisecond time into a day, week, month or
 * year window and queries the DAO. glucoseBeanToShowModel turns the returned rows into chart
 * points plus average, max and min figures. subString3 and getAverage reduce a list to three
 * points and their mean.
 */
package com.tormeria.da.biz.healthdata

import android.content.Context
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.entity.health.BloodGlucoseDataInfoBean
import com.tormeria.common.utils.TimeUtils
import com.tormeria.da.biz.SingleThreadBiz
import com.tormeria.da.dao.DeviceOtherDataDao
import com.tormeria.da.model.entity.health.BloodGlucoseShowModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.PreferencesUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Collections
import java.util.Date

object BloodGlucoseBiz {
    const val TAG = "BloodGlucoseBiz"
    /**
     * Multiplied by 86400 to give the auto-fill window in seconds; with the default of 3 the
     * window is 259200 s.
     */
    var saveDataDayMax: Int = 3//保存最近几天的数据


    /**
     * Whichever branch runs, the write happens on the single worker thread, and delayInvoker is
     * called there only after the DAO write returns.
     */
    fun saveFalseData(
        isManual :Boolean,
        appTime:Long,
        glucose: Float = 6.5f,
        type: Int = 0,
         delayInvoker: () -> Unit = {}
    ){
        SingleThreadBiz.getInstance().execute {
            if (isManual){//如果是手动测量，只保存这次测量的数据
                // value2 keeps the measuring type picked on the form (1 to 8).
                DeviceOtherDataDao.replace(
                    DeviceOtherDataModel("血糖", glucose, type.toFloat(), appTime, "0")
                )
                delayInvoker()
            }else{
                //如果是自动数据，那么每10分钟填充一条数据
                var endTime = appTime + 86400 * saveDataDayMax
                // Rows already in the window are removed first, so a second fill over the same
                // range does not leave older generated rows behind.
                DeviceOtherDataDao.removeBetween("血糖",appTime, endTime)
                // One row per 600 s: a 259200 s window gives 432, and the inclusive loop below
                // writes 433 rows, the last at endTime.
                val totalCount = ((endTime-appTime) / 10 / 60).toInt()
                val modeList = ArrayList<DeviceOtherDataModel>()
                for (i in 0..totalCount){
                    val randomValue = setRandomValue(glucose)
                    // isManual is false in this branch, so value2 is always the string "false".
                    val model = DeviceOtherDataModel("血糖", randomValue, (i == 0 && isManual).toString(), appTime+i*10*60, "单次数据")
                    modeList.add(model)
                }
                DeviceOtherDataDao.replace(modeList)
                delayInvoker()
            }
        }
    }

    /**
     * Returns an empty model for empty input or an unknown type. Otherwise it builds one chart
     * point per row (day) or per bucket (week, month, year), collects the plotted values, and
     * derives the summary figures from the non-zero ones.
     */
    fun glucoseBeanToShowModel(type:String ,deviceOtherDataModel: List<DeviceOtherDataModel>): BloodGlucoseShowModel {
        if (deviceOtherDataModel.isEmpty()) return BloodGlucoseShowModel()
        val statValues = ArrayList<Float>()
        val model = BloodGlucoseShowModel()
        when (type) {//day week month year
            "day" -> {
                deviceOtherDataModel.forEach {
                    val listBean = BloodGlucoseDataInfoBean.ListBean()
                    listBean.y = it.value1
                    listBean.z = it.value2
                    listBean.x =
                        getCurrentDayTime(it.timestamp * 1000) / 60 / 1000//分钟
                    // A single reading gets a twin point one minute later, so the chart has two
                    // points to draw. Its value is added to the statistics twice, which leaves the
                    // average unchanged.
                    if (deviceOtherDataModel.size == 1) {
                        val synthesisListBean = BloodGlucoseDataInfoBean.ListBean()
                        synthesisListBean.y = listBean.y
                        synthesisListBean.z = listBean.z
                        synthesisListBean.x = listBean.x + 1
                        model.list.add(synthesisListBean)
                        statValues.add(it.value1)
                    }
                    model.list.add(listBean)
                    statValues.add(it.value1)
                }
            }
            "week" -> {
                val bucketValues = ArrayList<Float>()
                val buckets = Array(7){ArrayList<Float>()}.toList()

                deviceOtherDataModel.forEach {
                    // Expects CommonUtil.getWeek to return 1 to 7, because the result minus one is
                    // the bucket index.
                    buckets[CommonUtil.getWeek(Date(it.timestamp * 1000)) - 1].add(it.value1)
                }

                buckets.forEachIndexed { index, floats ->
                    floats.forEach {
                        bucketValues.add(it)
                    }
                    val listBean = BloodGlucoseDataInfoBean.ListBean()

                    // Weekly x values run 1 to 7, while the month and year views below use the
                    // zero-based index.
                    listBean.x = (index + 1).toLong()
                    if (bucketValues.size > 0) {
                        listBean.y = bucketValues.average().toFloat()
                        statValues.add(bucketValues.average().toFloat())
                    } else {
                        // Empty buckets plot as 0 and add 0 to statValues, where the non-zero
                        // filter drops them.
                        listBean.y = 0F
                        statValues.add(0F)
                    }
                    model.list.add(listBean)
                    // bucketValues is shared across buckets, so it has to be cleared before the
                    // next bucket is filled.
                    bucketValues.clear()
                }
            }
            "year" -> {
                //会出现有空数据，没有就为零，然后取平均值
                val bucketValues = ArrayList<Float>()
                val buckets = Array(12){ArrayList<Float>()}.toList()

                deviceOtherDataModel.forEach {
                    // Rows whose index is 12 or more are skipped instead of overflowing the bucket
                    // list.
                    if (TimeUtils.getCurrentDayIntoYear(it.timestamp * 1000) < buckets.size){
                        buckets[TimeUtils.getCurrentDayIntoYear(it.timestamp*1000) ].add(it.value1)
                    }
                }



                buckets.forEachIndexed { index, floats ->
                    floats.forEach {
                        bucketValues.add(it)
                    }

                    val listBean = BloodGlucoseDataInfoBean.ListBean()
                    listBean.x = index.toLong()
                    if (bucketValues.size > 0) {
                        listBean.y =
                            bucketValues.average().toFloat()
                        statValues.add(bucketValues.average().toFloat())
                    } else {
                        listBean.y = 0F
                        statValues.add(0F)
                    }
                    model.list.add(listBean)
                    bucketValues.clear()
                }
            }
            "month" -> {
                //会出现有空数据，没有就为零，然后取平均值
                val bucketValues = ArrayList<Float>()
                val buckets = Array(31){ArrayList<Float>()}.toList()

                deviceOtherDataModel.forEach {
                    // The 31 buckets allow indexes 0 to 30; larger results are skipped.
                    if (TimeUtils.getCurrentDayIntoMonth(it.timestamp * 1000) < buckets.size ){
                        buckets[TimeUtils.getCurrentDayIntoMonth(it.timestamp*1000) ].add(it.value1)
                    }
                }

                buckets.forEachIndexed { index, floats ->
                    floats.forEach {
                        bucketValues.add(it)
                    }
                    val listBean = BloodGlucoseDataInfoBean.ListBean()
                    listBean.x = index.toLong()
                    if (bucketValues.size > 0) {
                        listBean.y =
                            bucketValues.average().toFloat()
                        statValues.add(bucketValues.average().toFloat())
                    } else {
                        listBean.y = 0F
                        statValues.add(0F)
                    }
                    model.list.add(listBean)
                    bucketValues.clear()
                }
            }
        }

        if (statValues.isEmpty()) return BloodGlucoseShowModel()
        // 统计时忽略为零的数据
        val nonZeroList = ArrayList<Float>().apply {
            statValues.forEach {
                if (it != 0f) {
                    add(it)
                }
            }
        }
        // The average is truncated, not rounded, to two decimals: 6.0, 6.5 and 7.2 average
        // 6.5666…, which is stored as 6.56.
        if (nonZeroList.isNotEmpty()) model.todayAvg = BigDecimal(nonZeroList.average()).setScale(2, RoundingMode.DOWN).toFloat()

        nonZeroList.maxOrNull()?.let {
            // Going through toString keeps the decimal form of the Float (6.57f becomes "6.57")
            // rather than its longer binary expansion before truncation.
            model.todayMax = BigDecimal(it.toString()).setScale(2, RoundingMode.DOWN).toFloat()
        }
        nonZeroList.minOrNull()?.let {
            model.todayMin = BigDecimal(it.toString()).setScale(2, RoundingMode.DOWN).toFloat()
        }
        return model
    }



     /**
      * expirationDate is in milliseconds. The later bound (the given time, capped at now) is
      * passed to the DAO first and the period start second, both converted to seconds.
      */
     fun loadCurrentDayData(type: String, expirationDate: Long): List<DeviceOtherDataModel> {
        var endTimeMillis: Long
        var startTimeMillis: Long = expirationDate
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.setTimeInMillis(startTimeMillis)
        val currentTimeMillis = System.currentTimeMillis()
        // The calendar is reset as well, so the DAY_OF_YEAR and DAY_OF_MONTH reads below use the
        // capped time.
        if (startTimeMillis > currentTimeMillis) {//不能超过当前时间
            calendar.clear()
            calendar.setTimeInMillis(currentTimeMillis)
            startTimeMillis = currentTimeMillis
        }
        // Default start is local midnight; an unknown type keeps this value.
        endTimeMillis = startTimeMillis - getCurrentDayTime(startTimeMillis)

        LogUtils.i(TAG, "loadData=$startTimeMillis")
        when (type) {
            "day" -> {//日视图
                endTimeMillis = startTimeMillis - getCurrentDayTime(startTimeMillis)
                LogUtils.i(
                    TAG,
                    "startTimeMillis" + TimeUtils.toTimeString(startTimeMillis,"yyyy-MM-dd HH:mm:ss")
                )
                LogUtils.i(
                    TAG,
                    "endTimeMillis" + TimeUtils.toString(Date(endTimeMillis),"yyyy-MM-dd HH:mm:ss")
                )
            }
            "week" -> {//周视图
                // Steps back to midnight and then whole days to the first day of
                // CommonUtil.getWeek's week.
                endTimeMillis = startTimeMillis - (getCurrentDayTime(startTimeMillis) + (CommonUtil.getWeek(
                    Date(startTimeMillis)) - 1)* 24 * 60 * 60 * 1000)

                LogUtils.i(TAG, "现在是周：${CommonUtil.getWeek(Date(startTimeMillis))}")
                LogUtils.i(
                    TAG,
                    "startTimeMillis" + TimeUtils.toString(Date(startTimeMillis), "yyyy-MM-dd HH:mm:ss")
                )
                LogUtils.i(
                    TAG,
                    "endTimeMillis" + TimeUtils.toString(Date(endTimeMillis), "yyyy-MM-dd HH:mm:ss")
                )
            }
            "year" -> {//年视图
                endTimeMillis = startTimeMillis - (getCurrentDayTime(startTimeMillis) + (calendar.get(
                    Calendar.DAY_OF_YEAR) - 1)* 24 * 60 * 60 * 1000L)

                LogUtils.i(
                    TAG,
                    "startTimeMillis" + TimeUtils.toString(Date(startTimeMillis), "yyyy-MM-dd HH:mm:ss")
                )
                LogUtils.i(
                    TAG,
                    "endTimeMillis" + TimeUtils.toString(Date(endTimeMillis), "yyyy-MM-dd HH:mm:ss")
                )
            }
            "month" -> {//月视图
                // Example: 15 March 14:30 minus 14.5 h and 14 days gives 1 March 00:00.
                endTimeMillis = startTimeMillis - (getCurrentDayTime(startTimeMillis) + (calendar.get(
                    Calendar.DAY_OF_MONTH) - 1)* 24 * 60 * 60 * 1000L)
                LogUtils.i(
                    TAG,
                    "startTimeMillis" + TimeUtils.toString(Date(startTimeMillis), "yyyy-MM-dd HH:mm:ss")
                )
                LogUtils.i(
                    TAG,
                    "endTimeMillis" + TimeUtils.toString(Date(endTimeMillis), "yyyy-MM-dd HH:mm:ss")
                )
            }
        }

        return DeviceOtherDataDao.getDateList("血糖",startTimeMillis/1000, endTimeMillis/1000)
    }


    /**
     * 返回毫秒数，距离00：00的
     */
     private fun getCurrentDayTime(calendarTime: Long): Long {
        var dateTime = Calendar.getInstance()
        dateTime.time = Date(calendarTime)

        var millis = (dateTime.get(Calendar.SECOND) * 1000) +
                (dateTime.get(Calendar.MINUTE) * 60 * 1000) +
                (dateTime.get(Calendar.HOUR_OF_DAY)*60*60*1000)
        return millis.toLong()
    }

    /**
     * Math.random() is in [0, 1), so the result falls between realValue − 0.5 and realValue + 0.5;
     * 6.5 gives a value from 6.0 to 7.0. The checks below hold it to those bounds.
     */
    private fun setRandomValue(realValue: Float): Float {
        var maxValue = realValue + 0.5
        var minValue = realValue - 0.5

        val randomValue = realValue + (Math.random() - 0.5)

        if (randomValue < minValue) {
            return minValue.toFloat()
        } else if (randomValue > maxValue) {
            return maxValue.toFloat()
        }

        return randomValue.toFloat()

    }

    /**
     * 取最后3条数据，不足3条时用最后一条补齐
     */
    fun subString3(list: List<DeviceOtherDataModel>): List<BloodGlucoseDataInfoBean.ListBean> {
        val mList = mutableListOf<BloodGlucoseDataInfoBean.ListBean>()
        list.forEach {
            // x holds the timestamp in minutes, which is the key for sorting, and z is fixed at 0.
            mList.add(BloodGlucoseDataInfoBean.ListBean(it.timestamp/60,it.value1,0F))
        }
        if (mList.isEmpty()){
            // An empty input gives one default bean, which the loop below turns into three copies.
            mList.add(BloodGlucoseDataInfoBean.ListBean())
        }
        while (mList.size in 1..2){
            // The same object reference is appended, so one or two inputs become three entries
            // that share the last one.
            mList.add(mList[mList.size-1])
        }
        // The last three entries are chosen by list position; sorting by time happens only
        // afterwards.
        val resultList = if (mList.size > 3) {
            mList.slice((mList.size -3) until mList.size).toMutableList()
        } else {
            mList
        }
        // Sorts ascending by x, so the returned points run from oldest to newest.
        Collections.sort(resultList,
            kotlin.Comparator { p0, p1 ->
            when  {
                p0.x > p1.x -> return@Comparator 1
                p0.x < p1.x -> return@Comparator-1
                else -> return@Comparator 0
            }
        } )
        return resultList.toMutableList()
    }

     /**
      * Expects at most three beans, as subString3 returns, because the array has exactly three
      * slots. With fewer beans the unused slots stay 0 and still count toward the mean. Example:
      * 6.0, 6.5 and 7.0 give 6.5, truncated to two decimals.
      */
     fun getAverage(listBeans: List<BloodGlucoseDataInfoBean.ListBean>): Float {
        var floatArray = FloatArray(3)
        for (i in listBeans.indices){
            floatArray[i] = listBeans[i].y
        }
        return BigDecimal(floatArray.average()).setScale(2, RoundingMode.DOWN).toFloat()
    }


    /**
     * 当天首次启动时保存数据
     */
    fun firstStartOnDaySave(context: Context){
        // "currentDay" stores the day of the year of the last auto-fill; 0 means none has been
        // recorded.
        val currentDay = PreferencesUtils.getInt(context,"currentDay",0)
        Calendar.getInstance().clear()
        Calendar.getInstance().setTimeInMillis(System.currentTimeMillis())
        if (currentDay != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)){
            // Passes the current time in seconds, the unit saveFalseData expects for automatic
            // data. The preference is written right after the task is queued, not after the write
            // finishes.
            saveFalseData(false,System.currentTimeMillis()/1000)
            PreferencesUtils.putInt("currentDay",Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        }
    }

}

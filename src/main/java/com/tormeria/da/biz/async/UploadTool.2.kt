package com.tormeria.da.biz.async

import com.google.gson.Gson
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.health.HealthCzwUpBean
import com.tormeria.common.network.oss.OssService
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.FileUtils
import com.tormeria.common.utils.TimeUtils
import com.tormeria.da.biz.healthdata.BloodGlucoseBiz
import com.tormeria.da.biz.healthdata.SleepBiz
import com.tormeria.da.dao.DeviceOtherDataDao
import com.tormeria.da.dao.DeviceSleepDao
import com.tormeria.da.dao.DeviceStepDao
import com.tormeria.da.model.entity.health.BaseHealthBean
import com.tormeria.da.model.entity.health.HealthOssUpBean
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel
import com.tormeria.da.remote.MyApp
import com.tormeria.da.tool.HealthDataCalculatorTool
import com.tormeria.da.tool.UserDataCaculate
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.PreferencesUtils
import com.tormeria.module.data.entity.HealthDataCounter

const val HEALTH_REPORT_TYPE = "HEALTH_REPORT"
const val SERVER_UPDATE_TYPE = "SERVER"
const val OSS_UPDATE_TYPE = "OSS"
const val CAIZHIWU_UPDATE_TYPE = "CAIZHIWU"

const val CHECK_UPDATE_HEALTH_REPORT="HEALTH_REPORT_TIME"
const val CHECK_UPDATE_SERVER_KEY="UPDATE_SERVER_TIME"
const val CHECK_UPDATE_OSS_KEY="UPDATE_OSS_TIME"
const val CHECK_UPDATE_CAIZHIWU_KEY="UPDATE_CAIZHIWU_TIME"

    internal fun uploadToOss(
        dataType: String,
        dataArray: List<*>,
        putTime: Long,
        uploadSqlStateData: List<BaseHealthBean>
    ) {
        // For temperature and blood glucose this is the stored timestamp times 1000, so a stored
        // 1234 gives 1234000 in the cache file name and 1234 again in the object key, which
        // divides by 1000.
        val millisecondTime = getMillisecondTime(dataType, putTime)
        // The cache file name joins folder and uid with no separator, e.g. cache path + "step" +
        // uid + "-" + time + ".json", while the object key below puts "/" between them.
        val ossFileName = AppPath.getAppCache() + typeToOssFolder(dataType) + UserDao.getUid() +
                "-" + millisecondTime + ".json"

        // The JSON must be on disk before the upload starts, because asyncPut is handed the file
        // path rather than the data.
        FileUtils.saveFile(Gson().toJson(dataArray), ossFileName, false)
        val objectKey =
            typeToOssFolder(dataType) + "/" + UserDao.getUid() + "-" + (millisecondTime / 1000) + ".json"
        OssService.asyncPut(objectKey,
            ossFileName,
            "shenzhen-daafit-oss",
            { isSuccess: Boolean, msg: String ->
                LogUtils.e("OSSupload：$dataType 上传$isSuccess  $msg")
                // Rows are flagged upToServiceFile and saved only when the upload succeeds, so a
                // failed upload leaves them unflagged.
                if (isSuccess) {
                    // uploadSqlStateData must match dataType: DeviceSleepModel for "Sleep",
                    // DeviceStepModel for "Step", DeviceOtherDataModel for every other type; a
                    // mismatched list fails with ClassCastException inside this callback.
                    when {
                        dataType == "Sleep" -> {
                            (uploadSqlStateData as List<DeviceSleepModel>).forEach {
                                it.upToServiceFile = true
                                DeviceSleepDao.edit(it)
                            }
                        }
                        dataType == "Step" -> {
                            (uploadSqlStateData as List<DeviceStepModel>).forEach {
                                it.upToServiceFile = true
                                DeviceStepDao.edit(it)
                            }
                        }
                        else -> {
                            (uploadSqlStateData as List<DeviceOtherDataModel>).forEach {
                                it.upToServiceFile = true
                                DeviceOtherDataDao.edit(it)

                            }
                        }
                    }
                }
            }
        )
    }

    internal fun ossDataInstantiate(
        dataType: String,
        data: BaseHealthBean
    ): HealthOssUpBean.OssHealBaseBean? {
        // Keys are the Chinese type labels plus "Step" and "Sleep"; any other type returns null,
        // and data must be the model class cast in its branch.
        return when (dataType) {
            "心率" -> {
                HealthOssUpBean.Heart(data as DeviceOtherDataModel)
            }
            "Step" -> {
                HealthOssUpBean.Step(data as DeviceStepModel)
            }
            "Sleep" -> {
                HealthOssUpBean.Sleep(data as DeviceSleepModel)
            }
            "血氧" -> {
                HealthOssUpBean.BloodOxygen(data as DeviceOtherDataModel)
            }
            "血糖" -> {
                HealthOssUpBean.BloodGlucose(data as DeviceOtherDataModel)
            }
            "体温" -> {
                HealthOssUpBean.Temperature(data as DeviceOtherDataModel)
            }
            "血压" -> {
                HealthOssUpBean.BloodPressure(data as DeviceOtherDataModel)
            }
            "免疫力" -> {
                HealthOssUpBean.Immunity(data as DeviceOtherDataModel)
            }
            "压力" -> {
                HealthOssUpBean.Fatigue(data as DeviceOtherDataModel)
            }
            else->{
                null
            }
        }
    }

    /**
     * Unknown types land in the "test" folder instead of failing.
     */
    private fun typeToOssFolder(dataType: String): String {
        return when (dataType) {
            "心率" -> {
                "heart_rate"
            }
            "血氧" -> {
                "blood_oxygen"
            }
            "血糖" -> {
                "blood_sugar"
            }
            "体温" -> {
                "temperature"
            }
            "血压" -> {
                "blood_pressure"
            }
            "免疫力" -> {
                "immunity"
            }
            "压力" -> {
                "fatigue"
            }
            "Step" -> {
                "step"
            }
            "Sleep" -> {
                "sleep"
            }
            else -> {
                "test"
            }
        }
    }

    private fun serverDataInstantiate(
        dataList: List<BaseHealthBean>,
        dataType: String,
        startTimeMillis: Long = 0,
        endTimeMillis: Long = 0
    ): Any? {
        // In each branch the last element supplies the timestamp and current value, and an empty
        // list returns null before any statistic is computed.
        when(dataType){
            "心率", "血氧" -> {
                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null


                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val average=HealthDataCalculatorTool.getHealthValueAverage(dataList).toInt()
                // The day is formatted as yyyyMMdd and parsed to a Long, giving an eight-digit
                // number equal to year*10000 + month*100 + day.
                val  beginTime=TimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                // max and min are asserted non-null; this line is reached only with a non-empty
                // list.
                val max=HealthDataCalculatorTool.getHealthMax(dataList)!!.toInt()
                val min=HealthDataCalculatorTool.getHealthMin(dataList)!!.toInt()
                val current=data.value1.toInt()
                val status= HealthDataCalculatorTool.getOtherAbnormal(dataList,dataType)
                return HealthDataCounter.HeartBeat(currentTimestamp, average, beginTime, max, min, current, status)
            }
            "血压" -> {

                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                // The averages differ only in the false flag. max and min come from value2 and
                // value1 of the latest record, not from the whole list.
                val highPressure=HealthDataCalculatorTool.getHealthValueAverage(dataList,false).toInt()
                val lowPressure=HealthDataCalculatorTool.getHealthValueAverage(dataList).toInt()
                val  beginTime=TimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val max=data.value2.toInt()
                val min=data.value1.toInt()
                val status= HealthDataCalculatorTool.getOtherAbnormal(dataList,dataType)
                return HealthDataCounter.BloodPressure(currentTimestamp, highPressure, lowPressure, beginTime, max, min, status)
            }
            "体温", "免疫力", "压力" -> {

                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null

                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val average=HealthDataCalculatorTool.getHealthValueAverage(dataList)
                val beginTime=TimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val max=HealthDataCalculatorTool.getHealthMax(dataList)!!
                val min=HealthDataCalculatorTool.getHealthMin(dataList)!!
                val current=data.value1
                val status= HealthDataCalculatorTool.getOtherAbnormal(dataList,dataType)
                return HealthDataCounter.Temperature(currentTimestamp, average, beginTime, max, min, current, status)
            }
            "Step" -> {

                val data = dataList.lastOrNull() as DeviceStepModel? ?:return null

                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val  beginTime=TimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val distance=UserDataCaculate.getMoveDistance(data.stepAll)
                val kcal=data.kacl
                val steps=data.stepAll
                return HealthDataCounter.Step(currentTimestamp, beginTime, distance, kcal, steps)
            }
            "Sleep" -> {

                // The day summary uses the whole list and the start and end window, which default
                // to 0; the last record only supplies the timestamp.
                val data = dataList.lastOrNull() as DeviceSleepModel?
                val obj= SleepBiz.getSleepDayModel(dataList, startTimeMillis, endTimeMillis)

                data?:return null

                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val soberTime=obj.soberSleep
                val  beginTime=TimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val deepTime=obj.deepSleep
                val shallowTime=obj.shallowSleep
                val duration=obj.duration
                return HealthDataCounter.Sleep(currentTimestamp, soberTime, beginTime, deepTime, shallowTime, duration)
            }

            "血糖" -> {
                // Blood glucose is always taken from the current day's stored records
                val dataList=BloodGlucoseBiz.loadCurrentDayData("day",System.currentTimeMillis())
                val data = dataList.lastOrNull()?:return null

                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val average=HealthDataCalculatorTool.getHealthValueAverage(dataList)
                val  beginTime=TimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val max=HealthDataCalculatorTool.getHealthMax(dataList)!!
                val min=HealthDataCalculatorTool.getHealthMin(dataList)!!
                val current=data.value1
                val status= HealthDataCalculatorTool.getOtherAbnormal(dataList,dataType)
                return HealthDataCounter.Temperature(currentTimestamp, average, beginTime, max, min, current, status)
            }
            "BREATHE" ->{
                // value1 of every model is overwritten in place by CommonUtil.getBreathe before
                // the statistics, so the caller's objects change and a second call converts them
                // again.
                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
                (dataList as List<DeviceOtherDataModel>).forEach { model ->
                    model.value1 = CommonUtil.getBreathe(model.value1)
            }
                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val average=HealthDataCalculatorTool.getHealthValueAverage(dataList).toInt()
                val  beginTime=TimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val max=HealthDataCalculatorTool.getHealthMax(dataList)!!.toInt()
                val min=HealthDataCalculatorTool.getHealthMin(dataList)!!.toInt()
                val current=data.value1.toInt()
                val status= HealthDataCalculatorTool.getOtherAbnormal(dataList,dataType)
                return HealthDataCounter.Breathe(currentTimestamp, average, beginTime, max, min, current, status)
            }
            "MET" ->{

                val data = dataList.lastOrNull() as DeviceStepModel? ?:return null

                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val  beginTime=TimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()

                // MET is stepAll divided by 93.34 and truncated, e.g. 1000 steps gives 10.
                val met=(data.stepAll/93.34).toInt()
                val status= HealthDataCalculatorTool.getSpecialAbnormal(dataList,dataType)
                return HealthDataCounter.Met(currentTimestamp, beginTime, met, status)
            }
            else -> {
                return null
            }
        }
    }


    /**
     * Returns true only when no user is logged in, and false whenever a uid exists.
     */
    internal fun checkIsUpload(uploadType:String):Boolean{
        val uid= UserDao.getUid()

        if (uid.isNullOrEmpty()){
            LogUtils.e("没登录，不需要考虑上传")
            return true
        }
        PreferencesUtils.getLong(MyApp.getContext(), getSpKey(uploadType, uid), 0L)
        return false
    }

    /**
     * The key is the uid, a space and the literal key name, e.g. uid "42" with SERVER_UPDATE_TYPE
     * gives "42 CHECK_UPDATE_SERVER_KEY"; every unknown type shares "<uid> NotData".
     */
    internal fun getSpKey(uploadType: String,uid:String):String{
        return when(uploadType){
            SERVER_UPDATE_TYPE->{
                uid+ " CHECK_UPDATE_SERVER_KEY"
            }
            OSS_UPDATE_TYPE->{
                uid+ " CHECK_UPDATE_OSS_KEY"
            }
            HEALTH_REPORT_TYPE->{
                uid+ " CHECK_UPDATE_HEALTH_REPORT"
            }
            CAIZHIWU_UPDATE_TYPE->{
                uid+ " CHECK_UPDATE_CAIZHIWU_KEY"
            }
            else->{
                uid+ " NotData"
            }
        }
    }

    // Temperature and blood glucose timestamps are scaled up by 1000; all other types are passed through
    private fun getMillisecondTime(dataType: String, timeStamp: Long): Long {

        return when (dataType) {
            "体温", "血糖" -> {
                timeStamp * 1000
            }
            "压力", "心率", "血氧", "血压", "免疫力", "Step", "Sleep" -> {
                timeStamp
            }
            else -> {
                timeStamp
            }
        }
    }

    /**
     * Timestamps pass through getMillisecondTime, and unknown types or an empty list return null.
     */
    private fun caiZhiWuDataInstantiate(
        dataList: List<BaseHealthBean>,
        dataType: String,
        startTimeMillis: Long = 0,
        endTimeMillis: Long = 0
    ): Any? {
        when(dataType){
            "心率" -> {
                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
                // The time is sent as a string of the scaled timestamp, and the last argument is
                // always 0.
                return HealthCzwUpBean.HeartDataBean(
                    data.value1.toInt(),
                    UserDao.getColorUId(),
                    getMillisecondTime(dataType,data.timestamp).toString(),
                    0
                )
            }
            "血氧" -> {
                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
                return HealthCzwUpBean.BloodOxygenDataBean(
                    data.value1.toInt(),
                    UserDao.getColorUId(),
                    getMillisecondTime(dataType,data.timestamp).toString(),
                    0
                )
            }
            "血压" -> {

                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
                return HealthCzwUpBean.BloodPressureDataBean(
                    data.value1.toInt(),
                    data.value2.toInt(),
                    UserDao.getColorUId(),
                    getMillisecondTime(dataType,data.timestamp).toString(),
                    0
                )

            }
            "Sleep" -> {

                val data = dataList.lastOrNull() as DeviceSleepModel?
                val obj=SleepBiz.getSleepDayModel(dataList,startTimeMillis,endTimeMillis)

                data?:return null

                // Sleep minutes are multiplied by 60, e.g. a duration of 420 becomes 25200. The
                // sleep start and end timestamps are multiplied by 1000, while the date is
                // formatted as yyyy-MM-dd.
                return HealthCzwUpBean.SleepDataBean(
                    sleepTime = (obj.duration*60),
                    date = TimeUtils.toTimeString( getMillisecondTime(dataType,data.timestamp),"yyyy-MM-dd"),
                    sleepLightTime =( obj.shallowSleep*60),
                    sleepDeepTime =( obj.deepSleep*60),
                    packageLength = 0,
                    dataLength = 0,
                    startTime = obj.startSleepTimestamp*1000,
                    endTime = obj.endSleepTimestamp*1000,
                    uploadMode =getMillisecondTime(dataType,data.timestamp).toString(),
                    0,
                    sn = UserDao.getColorUId()
                )
            }
            "Step" -> {

                val data = dataList.lastOrNull() as DeviceStepModel? ?: return null
                // Each step record is sent as one five-minute span: endTime is startTime plus
                // 300000 ms, which matches totalTime of 300 seconds.
                return HealthCzwUpBean.SportsDataBean(
                    sn = UserDao.getColorUId(),
                    startTime = getMillisecondTime(
                        dataType,
                        data.timestamp
                    ),
                    endTime = 1000 * 60 * 5 + getMillisecondTime(
                        dataType,
                        data.timestamp
                    ),
                    totalTime = 300,
                    step = data.stepAll,
                    perHourStepAverage = 1,
                    calorieSum = data.kacl.toDouble(),
                    stepLength = UserDataCaculate.getMoveDistance(data.stepAll)*1000,
                    frequency = 1,
                    maxHeartRate = 0,
                    minHeartRate = 0 ,
                    averageHeartRate = 10.0,
                    packageLength = 0,
                    averageBloodPressure = 80.0,
                    highBloodPressure = 0.0,
                    lowBloodPressure = 0.0,
                    packageNum = 1,
                    calorieDetails = "",
                    averageSpeed = 10.0,
                    maxSpeed = 0.0,
                    sportMode = 0,
                    uploadMode =getMillisecondTime( dataType, data.timestamp)
                )
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Only heart rate (code 1, value in the third slot) and blood pressure (code 2, value1 and
     * value2 in the fourth and fifth slots) are built; the raw timestamp is sent without
     * getMillisecondTime.
     */
    internal fun healthReportDataInstantiate(
        dataList: List<BaseHealthBean>,
        dataType: String
    ): Any? {
        if (dataType=="心率"){

            val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null

            return BasicRequest.HealthDataUpload(
                1,
                data.timestamp,
                data.value1.toInt(),
                0,
                0
            )
        }else if( dataType=="血压"){
            val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
            return BasicRequest.HealthDataUpload(
                2,
                data.timestamp,
                0,
                data.value1.toInt(),
                data.value2.toInt()
            )
        }
        return null
    }

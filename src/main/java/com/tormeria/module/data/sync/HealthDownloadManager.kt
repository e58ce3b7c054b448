/*
 * Loads health records for a date range from two sources: per-day JSON files fetched from OSS into
 * the app cache and saved through HealthDataDaoManager, and aggregated statistics from the health
 * API. requestHealthData walks the range one day at a time. For each day it downloads the OSS file
 * only when no cache file exists yet, then reads that day back from the local database through
 * requestDaoHealthData, and for step, sleep and metabolic data lets StepHandler or SleepHandler
 * regroup the rows. startOssDownload and dealOssDownloadMessage turn a day's JSON into
 * HealthEntity rows through combinationHealthEntity, which stores timestamps in seconds.
 * requestHealthStatisticsData picks request type 1, 2 or 3 from the span and delegates to
 * startServerDownload.
 */
package com.tormeria.module.data.sync

import android.Manifest.permission
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.DateUtils
import com.tormeria.common.utils.FileUtils
import com.tormeria.common.utils.HealthUtils
import com.tormeria.commponent.module.data.HealthConfig
import com.tormeria.commponent.module.data.HealthData
import com.tormeria.module.data.entity.HealthEntity
import com.tormeria.module.data.entity.HealthOssUploadBean
import com.tormeria.module.data.handler.SleepHandler
import com.tormeria.module.data.handler.StepHandler
import com.tormeria.module.data.sync.download.WakeDownloadHandler
import org.json.JSONObject
import java.io.File

/**
 * 健康数据下载
 */
object HealthDownloadManager {

    /**
     * Log tag built from the object's class name and used by every LogUtils call here.
     */
    private val TAG = javaClass.name

    /**
     * Returns the records of all visited days merged in visiting order, keeping only the first
     * record for each timestamp. healthConfig times are epoch seconds: they are multiplied by 1000
     * before DateUtils.addDay, and second offsets such as 86399 are added to the per-day start.
     */
    suspend fun requestHealthData(healthConfig: HealthConfig): List<HealthEntity> {
        //按天分组的数据列表
        val downloadLists = ArrayList<List<HealthEntity>>()

        val startTime = healthConfig.startTime
        val endTime = healthConfig.endTime
        val selectStartTime = DateUtils.getDayStartTime(startTime)
        val selectEndTime = DateUtils.getDayEndTime(endTime)
        // Day count divides the span by 86399, not 86400. A span from a day start to the last
        // second of the same day is 86399 seconds and gives 1. A span ending on the last second of
        // the next day is 172799 seconds, and 172799 / 86399 gives 2.
        val diffDay = (selectEndTime - selectStartTime) / 86399L

        //整合数据列表
        val healthEntitys = ArrayList<HealthEntity>()

        //逐日下载 OSS 数据并查询本地数据
        for (loop in 0 until diffDay) {
            //循环查询的起始日期
            val currentRequestDate = (if (healthConfig.isDesc) endTime * 1000 else startTime * 1000).let { timeStatrTime ->
                DateUtils.addDay(timeStatrTime, if (healthConfig.isDesc) loop.toInt() * (-1) else loop.toInt())
            }.let { time ->
                //计算起始请求时间
                DateUtils.getDayStartTime(time / 1000)
            }

            // Just above, each iteration moves loop days from startTime forward, or from endTime
            // backward when isDesc. For example, loop 2 with isDesc gives the day start two days
            // before endTime. This path must match ossCacheName in startOssDownload. That method
            // writes an empty file when the download returns nothing, so an existing file means
            // the day was already fetched or found empty, and it is not requested again.
            val ossFilePath =
                AppPath.getAppCache() + OssManager.typeToOssFolder(healthConfig.type) + UserDao.getUid() + "-" + currentRequestDate + ".json"
            if (!File(ossFilePath).exists()) {    //缓存文件不在此处下载解析，此处不做处理
                LogUtils.i(TAG, "startDownload oss file Path = $ossFilePath")
                // Downloaded rows are saved to the database before the query below, so that query
                // already sees this day's OSS data.
                val ossDownloadHealthEntitys =
                    startOssDownload(healthConfig.type, currentRequestDate)
                if (ossDownloadHealthEntitys.isNotEmpty()) {
                    val healthEntityArray = ossDownloadHealthEntitys.toTypedArray()
                    HealthDataDaoManager.saveHealthData(*healthEntityArray)
                }
            }

            //此次获得数据跨度时间为24小时
            var querySleepObtainStartTime = currentRequestDate
            // The default window runs from the day start to its last second: 86399 seconds after
            // the start.
            var querySleepObtainEndTime = currentRequestDate + 86399
            // For sleep, a day starting at T is queried from T - 43200 to T + 43200. This is the
            // 24 hours centred on the day start rather than the calendar day.
            if (healthConfig.type == 10005) {
                //睡眠数据 查询请求日期前后各12小时
                querySleepObtainStartTime = currentRequestDate - 43200
                querySleepObtainEndTime = currentRequestDate + 43200
            }

            LogUtils.i(
                TAG,
                "start = " + querySleepObtainStartTime + " ; end = " + querySleepObtainEndTime + " ; requestStartTime = " + currentRequestDate + " ; requestDate = " + DateUtils.toString(
                    currentRequestDate * 1000,
                    "yyyy-MM-dd"
                ) + " ; type = " + healthConfig.type + "(" + OssManager.typeToOssFolder(
                    healthConfig.type
                ) + ")"
            )
            // Reads this day's rows from the local database. For derived types,
            // requestDaoHealthData maps the type to the stored type, so breathing reads heart rows
            // and metabolic reads step rows.
            val healthEntitys = requestDaoHealthData(
                healthConfig.type,
                querySleepObtainStartTime,
                querySleepObtainEndTime,
                healthConfig.mac,
                healthConfig.isDesc
            )

            // Steps are regrouped by StepHandler.handlerGroupData, sleep by
            // SleepHandler.handlerSleepGroupData, and metabolic rows are computed from step rows
            // by StepHandler.handleStepToMetData. Every other type is kept as queried. Only
            // non-empty day results are appended, so downloadLists.size counts the days that
            // produced data.
            when (healthConfig.type) {
                // 步数
                10000 -> {
                    val handlerList =
                        StepHandler.handlerGroupData(healthEntitys, healthConfig.isDesc).toMutableList()
                    if (handlerList.isNotEmpty()) {
                        downloadLists.add(handlerList)
                    }
                }
                // 睡眠
                10005 -> {
                    var handlerList =
                        SleepHandler.handlerSleepGroupData(healthEntitys, healthConfig.isDesc).toMutableList()
                    if (handlerList.isNotEmpty()) {
                        downloadLists.add(handlerList)
                    }
                }
                // 代谢
                10010 -> {
                    var handlerList =
                        StepHandler.handleStepToMetData(healthEntitys, healthConfig.isDesc).toMutableList()
                    if (handlerList.isNotEmpty()) {
                        downloadLists.add(handlerList)
                    }
                }
                else -> {
                    if (healthEntitys.isNotEmpty()) {
                        downloadLists.add(healthEntitys)
                    }
                }
            }

            // A limit of 0 or less means no cap. With limit 3, the loop stops after the third day
            // that yielded data, so later days are neither downloaded from OSS nor queried.
            if (healthConfig.limit > 0 && healthConfig.limit <= downloadLists.size) {
                break
            }
        }

        // Flattening keeps day order, ascending or descending as configured. That order decides
        // which duplicate survives the filter below.
        downloadLists.forEach { items ->
            healthEntitys.addAll(items)
        }

        //过滤相同时间的数据
        val healthEntidtyMapKey = HashSet<Long>()
        val healthEntitysDeWeight = ArrayList<HealthEntity>()
        healthEntitys.forEach {
            // HashSet.add returns false for a timestamp already seen. Only the first record for
            // each time is kept, even when two days return the same time.
            if (healthEntidtyMapKey.add(it.time)) {
                healthEntitysDeWeight.add(it)
            }
        }
        return healthEntitysDeWeight
    }

    /**
     * 请求接口统计数据
     */
    suspend fun requestHealthStatisticsData(healthConfig: HealthConfig): List<HealthData> {
        val startTime = healthConfig.startTime
        val endTime = healthConfig.endTime
        val selectStartTime = DateUtils.getDayStartTime(startTime)
        val selectEndTime = DateUtils.getDayEndTime(endTime)
        // The +1 counts the end second itself. With a day end one second before the next day
        // start, one day gives (86399 + 1) / 86400 = 1, and seven days give 604800 / 86400 = 7.
        val diffDay = (selectEndTime - selectStartTime + 1) / 86400L

        // 按查询天数跨度选择统计请求类型
        var requestDayType: Int = 1
        if (diffDay <= 7) {
            requestDayType = 1
        } else if (diffDay <= 31) {
            requestDayType = 2
        } else {
            requestDayType = 3
        }

        return startServerDownload(healthConfig, requestDayType)
    }

    /**
     * OSS 数据下载
     * */
    fun startOssDownload(dataType: Int, startTime: Long): List<HealthEntity> {
        val healthData = ArrayList<HealthEntity>()
        // The remote path uses the uid from the stored user object, while the cache name below
        // uses UserDao.getUid(), as in requestHealthData.
        val uid: Int = UserDao.getUser().uid
        val permissions = ArrayList<String>()
        permissions.add(permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(permission.READ_EXTERNAL_STORAGE)
        if (!PermissionUtils.isGranted(*permissions.toTypedArray())) {
            return healthData
        }
        try {
            val ossCacheName =
                AppPath.getAppCache() + OssManager.typeToOssFolder(dataType) + UserDao.getUid() + "-" + startTime + ".json"
            // Remote key: the type folder, a slash, then uid-startTime.json. The cache name above
            // appends the folder and file name to the cache directory with no added separator.
            val ossFilePath = OssManager.typeToOssFolder(dataType) + "/" + uid + "-" + startTime + ".json"
            val ossFile = File(ossCacheName)
            var message = ""
            // A cached file is read as is. Otherwise the file is downloaded, and a non-empty body
            // is written to the cache so later calls find it.
            if (ossFile.exists()) {
                message = FileUtils.fileToString(ossCacheName)
            } else {
                message = OssManager.downloadOssFile(ossFilePath)
                if (!TextUtils.isEmpty(message)) {
                    FileUtils.saveFile(message, ossCacheName, false)
                } else {
                    // An empty body still leaves an empty cache file. requestHealthData then sees
                    // the file and skips this day's download from then on, and this call returns
                    // an empty list.
                    ossFile.createNewFile()
                }
            }

            // Only a non-empty body is parsed. An empty cached marker file yields no rows.
            if (!TextUtils.isEmpty(message)) {
                var messages = dealOssDownloadMessage(uid, message, dataType)
                healthData.addAll(messages)
            }
            LogUtils.i(TAG, "oss healthData = $healthData")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return healthData
    }

    /**
     * Maps the requested type to the stored type and chooses the mac filter. Breathing (10008)
     * reads heart rows (10001) and metabolic (10010) reads step rows (10000), matching how
     * dealOssDownloadMessage stores them. Heart and breathing pass a null mac. Steps, sleep and
     * metabolic pass the config mac. Any other type keeps its own code and the null mac set on the
     * first line.
     */
    private suspend fun requestDaoHealthData(
        dataType: Int,
        start: Long,
        end: Long,
        mac: String?,
        descending: Boolean
    ): List<HealthEntity> {
        var queryMac: String? = null
        val requestDataType = when (dataType) {
            // 心率
            10001 -> {
                queryMac = null
                10001
            }
            // 步数
            10000 -> {
                queryMac = mac
                10000
            }
            // 睡眠
            10005 -> {
                queryMac = mac
                10005
            }
            // 呼吸率，按心率数据查询
            10008 -> {
                queryMac = null
                10001
            }
            // 代谢，按步数数据查询
            10010 -> {
                queryMac = mac
                10000
            }
            else -> {
                dataType
            }
        }
        // Sleep rows are always requested with false for the descending flag. requestHealthData
        // then hands them to SleepHandler together with isDesc.
        return HealthDataDaoManager.queryHealthData(
            requestDataType,
            start,
            end,
            queryMac,
            if (dataType == 10005) false else descending
        )
    }

    /**
     * Makes one API call for the config type, using the raw config times and requestDayType. A
     * successful response becomes one HealthData through WakeDownloadHandler, so the result holds
     * at most one element. A failed response, or a type outside 10000 to 10011, returns an empty
     * list. Heart, oxygen, stress, temperature, breathing and immunity share dealWakeCommonData,
     * while the other types have their own converters.
     */
    private suspend fun startServerDownload(
        healthConfig: HealthConfig,
        requestDayType: Int
    ): List<HealthData> {
        var result = ArrayList<HealthData>()
        var startTime = healthConfig.startTime
        var endTime = healthConfig.endTime

        when (healthConfig.type) {
            // 步数统计
            10000 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getStepList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeStepData(healthConfig, response.data))
                }
            }
            // 心率统计
            10001 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getHeartbeatList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeCommonData(healthConfig, response.data))
                }
            }
            // 血压统计
            10002 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getBlutdruckList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeBloodPressureData(healthConfig, response.data))
                }
            }
            // 血氧统计
            10003 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getOxygenList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeCommonData(healthConfig, response.data))
                }
            }
            // 血糖统计
            10004 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getGlucoseList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeBloodSugarData(healthConfig, response.data))
                }
            }
            // 睡眠统计
            10005 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getSleepList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeSleepData(healthConfig, response.data))
                }
            }
            //疲劳度统计
            10006 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getStressList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeCommonData(healthConfig, response.data))
                }
            }
            //体温统计
            10007 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getTemperatureList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeCommonData(healthConfig, response.data))
                }
            }
            //呼吸率
            10008 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getBreatheList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeCommonData(healthConfig, response.data))
                }
            }
            //免疫力
            10009 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getImmunityList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeCommonData(healthConfig, response.data))
                }
            }
            // 代谢统计
            10010 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getMetList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    // dealWakeMetData can return null. In that case nothing is added, and the list
                    // stays empty even though the call succeeded.
                    var handlerGroup = WakeDownloadHandler.dealWakeMetData(healthConfig, response.data)
                    handlerGroup?.run {
                        result.add(this)
                    }
                }
            }
            //体重统计
            10011 -> {
                var response = RetrofitManager.getInstance().apiHealth()
                    .getWeightList(startTime, endTime, requestDayType)
                if (response.isSuccess) {
                    result.add(WakeDownloadHandler.dealWakeWeightData(healthConfig, response.data))
                }
            }
        }
        return result
    }

    /**
     * oss 数据下载处理
     */
    private fun dealOssDownloadMessage(
        uid: Int,
        message: String,
        fileDataType: Int
    ): List<HealthEntity> {
        val healthData = ArrayList<HealthEntity>()
        try {
            when (fileDataType) {
                10002 -> {    // 血压
                    val records = ArrayList<HealthOssUploadBean.BloodPressure>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.BloodPressure?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            // A blood pressure record needs both readings. A record with only one
                            // is dropped rather than stored with a zero.
                            if (it.diastolicPressure == null || it.systolicPressure == null) {
                                return@forEach
                            }
                            val healthValue = JSONObject()
                            healthValue.put("value_diastolic", it.diastolicPressure ?: 0)
                            healthValue.put("value_systolic", it.systolicPressure ?: 0)
                            val healthOtherValue = JSONObject()
                            combinationHealthEntity(
                                it,
                                uid,
                                fileDataType,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }

                }
                // Heart rate and breathing are both stored with type 10001, since
                // combinationHealthEntity below is given 10001 for either file type.
                10001, 10008 -> {    //心率，呼吸率
                    val records = ArrayList<HealthOssUploadBean.Heart>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Heart?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            val healthValue = JSONObject()
                            var heart = 0
                            it.heart?.let { value ->
                                heart = value
                                // Breathing values are derived from the stored heart rate by
                                // HealthUtils.getBreathe, so the heart rate itself is stored.
                                if (fileDataType == 10008 && HealthUtils.getBreathe(heart) <= 0) {
                                    heart = 0
                                }
                            }
                            // Records with a missing or non-positive heart rate are dropped. For a
                            // breathing file, a record is also dropped when HealthUtils.getBreathe
                            // returns 0 or less for its heart rate.
                            if (heart <= 0) {
                                return@forEach
                            }

                            val healthOtherValue = JSONObject()
                            // The warning flag is copied into the other-value JSON only when the
                            // record has one. Otherwise that JSON stays empty.
                            it.sendWarning?.let {
                                healthOtherValue.put("other_value_send_warning", it)
                            }
                            // The heart rate goes under the single key "value", the same key used
                            // by oxygen, glucose, fatigue, temperature, immunity and weight.
                            healthValue.put("value", heart)


                            combinationHealthEntity(
                                it,
                                uid,
                                10001,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }


                }
                // Step and metabolic files are both stored as type 10000. Metabolic values are
                // derived later from these step rows by StepHandler.handleStepToMetData.
                10000, 10010 -> {    //步数
                    val records = ArrayList<HealthOssUploadBean.Step>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Step?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            // stepAll is required. A missing kacl is stored as 0, and step is
                            // written as given.
                            if (it.stepAll == null) {
                                return@forEach
                            }

                            val healthValue = JSONObject()
                            healthValue.put("value_step_total", it.stepAll!!)
                            healthValue.put("value_step_shallow", it.step)
                            healthValue.put("value_step_kcal", it.kacl ?: 0)
                            val healthOtherValue = JSONObject()

                            combinationHealthEntity(
                                it,
                                uid,
                                10000,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }

                }
                // Sleep records are kept only when duration is present. A missing stage in
                // dataType is stored as 0, and the row keeps type 10005.
                10005 -> {    //睡眠
                    val records = ArrayList<HealthOssUploadBean.Sleep>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Sleep?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            if (it.duration == null) {
                                return@forEach
                            }
                            val healthValue = JSONObject()
                            healthValue.put("value_sleep_type", it.dataType ?: 0)
                            healthValue.put("value_duration", it.duration ?: 0)
                            val healthOtherValue = JSONObject()
                            combinationHealthEntity(
                                it,
                                uid,
                                fileDataType,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }

                }
                10003 -> {    //血氧
                    val records = ArrayList<HealthOssUploadBean.BloodOxygen>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.BloodOxygen?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            // Blood oxygen follows the same pattern as the remaining branches:
                            // skip the record when the main reading is null, otherwise store it
                            // under "value" with an empty other-value JSON.
                            if (it.bloodOxygen == null) {
                                return@forEach
                            }
                            val healthValue = JSONObject()
                            healthValue.put("value", it.bloodOxygen!!)
                            val healthOtherValue = JSONObject()
                            combinationHealthEntity(
                                it,
                                uid,
                                fileDataType,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }

                }
                10004 -> {    //血糖
                    val records = ArrayList<HealthOssUploadBean.BloodGlucose>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.BloodGlucose?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            // A glucose record without bloodSugar produces no row.
                            if (it.bloodSugar == null) {
                                return@forEach
                            }

                            val healthValue = JSONObject()
                            healthValue.put("value", it.bloodSugar!!)
                            val healthOtherValue = JSONObject()
                            combinationHealthEntity(
                                it,
                                uid,
                                fileDataType,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }

                }
                10006 -> {    //疲劳度
                    val records = ArrayList<HealthOssUploadBean.Fatigue>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Fatigue?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            // A fatigue record without a fatigue value produces no row. Its
                            // reading is stored under "value" and the row keeps type 10006.
                            if (it.fatigue == null) {
                                return@forEach
                            }
                            val healthValue = JSONObject()
                            healthValue.put("value", it.fatigue!!)
                            val healthOtherValue = JSONObject()
                            combinationHealthEntity(
                                it,
                                uid,
                                fileDataType,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }

                }
                10007 -> {    //体温
                    val records = ArrayList<HealthOssUploadBean.Temperature>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Temperature?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            // A temperature record without a temperature produces no row.
                            if (it.temperature == null) {
                                return@forEach
                            }
                            val healthValue = JSONObject()
                            healthValue.put("value", it.temperature!!)
                            val healthOtherValue = JSONObject()
                            combinationHealthEntity(
                                it,
                                uid,
                                fileDataType,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }

                }
                10009 -> {    //免疫力
                    val records = ArrayList<HealthOssUploadBean.Immunity>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Immunity?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            // An immunity record without an immunity value produces no row.
                            if (it.immunity == null) {
                                return@forEach
                            }
                            val healthValue = JSONObject()
                            healthValue.put("value", it.immunity!!)
                            val healthOtherValue = JSONObject()
                            combinationHealthEntity(
                                it,
                                uid,
                                fileDataType,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }

                }
                10011 -> {    //体重
                    val records = ArrayList<HealthOssUploadBean.Weight>()
                    if (!TextUtils.isEmpty(message)) {
                        records.addAll(
                            Gson().fromJson(
                                message,
                                object : TypeToken<ArrayList<HealthOssUploadBean.Weight?>?>() {}.type
                            )
                        )
                    }
                    if (records.isNotEmpty()) {
                        records.forEach {
                            // A weight record without a weight produces no row, and the row keeps
                            // type 10011.
                            if (it.weight == null) {
                                return@forEach
                            }
                            val healthValue = JSONObject()
                            healthValue.put("value", it.weight!!)
                            val healthOtherValue = JSONObject()
                            combinationHealthEntity(
                                it,
                                uid,
                                fileDataType,
                                healthValue,
                                healthOtherValue,
                                healthData
                            )
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return healthData
    }

    /**
     * Builds one HealthEntity from a record's mac and timestamp plus the prepared JSON values, and
     * appends it to the caller's list. All callers pass the same list, so rows come out in file
     * order.
     */
    private fun combinationHealthEntity(
        record: HealthOssUploadBean.OssHealBaseBean,
        uid: Int,
        dataType: Int,
        healthValue: JSONObject,
        healthOtherValue: JSONObject,
        healthData: MutableList<HealthEntity>
    ) {
        // A missing mac is stored as an empty string rather than null.
        val mac = record.mac ?: ""
        var time = record.timestamp
        // 毫秒时间戳转换为秒
        if (time > 10000000000L) {
            // Example: 1700000000000 (milliseconds) becomes 1700000000. A seconds value such as
            // 1700000000 is below 10000000000 and stays unchanged.
            time /= 1000
        }
        // Every row from OSS gets syncState 3 and an updateTime equal to the current epoch
        // seconds.
        healthData.add(
            HealthEntity(
                time = time,
                uid = uid,
                mac = mac,
                type = dataType,
                value = healthValue,
                otherValue = healthOtherValue,
                syncState = 3,
                updateTime = System.currentTimeMillis() / 1000
            )
        )
    }
}

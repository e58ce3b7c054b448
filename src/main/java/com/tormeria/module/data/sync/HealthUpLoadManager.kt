/*
 * Uploads pending health records stored on the device, per data type, to OSS as day-bucketed JSON
 * files and to the server as one computed summary bean per day. startUpload queries unsynced
 * records for each type and passes them to sortListHealthData, which groups them into day buckets.
 * For each day it then merges database and downloaded OSS records on an IO coroutine, builds the
 * OSS and server payloads, and queues the uploads through OrderFuncUtils. Each queued upload calls
 * OrderFuncUtils.finishFunc when it completes. The syncState bitmask is shared state: bit 1 is set
 * after an OSS upload succeeds and bit 2 after a server upload succeeds.
 */
package com.tormeria.module.data.sync

import android.Manifest
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.tormeria.common.base.BaseCallback
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.NetworkScheduler
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.DateUtils
import com.tormeria.common.utils.FileUtils
import com.tormeria.common.utils.HealthUtils
import com.tormeria.common.utils.OrderFuncUtils
import com.tormeria.module.data.entity.HealthDataCounter
import com.tormeria.module.data.entity.HealthEntity
import com.tormeria.module.data.entity.HealthOssUploadBean
import com.tormeria.module.data.handler.SleepHandler
import com.tormeria.module.data.handler.StepHandler
import com.tormeria.module.data.sync.upload.OssUploadHandler
import com.tormeria.module.data.sync.upload.WakeUploadHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Description ：手环健康数据的上传
 * 思路逻辑
 * 1. 遍历数据库的某个类型的数据，
 * 2. 根据类型和上传的方式筛选出syncstate不包含该上传方式的数据进行归类
 * 3. 计算该数据的时间，时间戳去重取出，在计算出开始时间和结束时间
 * 4. 先上传数据到oss，再上传数据到服务器
 * 4.1 这两个地方各自要遍历时间戳，根据时间戳取出符合的数据，根据类型进行计算，生成可上传的数据
 * 5. 在内部处理上传的结果，上传成功之后，数据库的syncState字段分别或上1和2
 */
class HealthUpLoadManager {

    private val TAG = "HealthUpLoadManager"

    /**
     * 开始上传数据
     */
    fun startUpload (mac: String) {
        var uid = UserDao.getUid()
        LogUtils.e(TAG, "上传数据用户的UID" + uid)
        // For each data type, a bitmask of the wanted destinations is built: 1 if the type is in
        // ossDataMap and 2 if it is in serverDataMap. syncStateList holds the same destinations as
        // a list, so a type in both maps gets mask 3 and list [1, 2].
        for (dataType in HealthDataConstant.dataTypeMap) {
            val syncStateList = arrayListOf<Int>()
            // 查询oss和server不等于3的数据，1：已上传OSS，2：已上传服务器
            var noUploadSyncState = 0
            if (HealthDataConstant.ossDataMap.contains(dataType)) {
                noUploadSyncState = noUploadSyncState or 1
                syncStateList.add(1)
            }
            if (HealthDataConstant.serverDataMap.contains(dataType)) {
                noUploadSyncState = noUploadSyncState or 2
                syncStateList.add(2)
            }
            // A type in neither map has mask 0 and is never queried. Only types 10000 and 10005
            // narrow the query to the connected mac; every other type passes null.
            if (noUploadSyncState > 0) {
                HealthDataDaoManager.queryNoUploadHealthData(dataType, noUploadSyncState,
                    when (dataType) {
                        10000 -> mac
                        10005 -> mac
                        else -> null
                    }
                    ,object : BaseCallback<List<HealthEntity>>() {
                        override fun callback(code: Int, t: List<HealthEntity>) {
                            LogUtils.e(TAG, "$dataType" + " 所需要上传的数据条目 = ${t.size}")
                            // 在子线程处理数据
                            if (t.isNotEmpty()) {
                                // The records queried for 10000 and 10001 are also used to build
                                // types 10010 and 10008. Those derived types go to the server
                                // only, which is why their list is just [2]. Each call below
                                // launches its own coroutine, so the passes run independently of
                                // each other.
                                if (dataType == 10000) {
                                    sortListHealthData(mac, t, 10010, arrayListOf(2))
                                }
                                if (dataType == 10001) {
                                    sortListHealthData(mac, t, 10008, arrayListOf(2))
                                }
                                sortListHealthData(mac, t, dataType, syncStateList)
                            }
                        }


                    })
            }


        }
    }

    /**
     * 查询实际需要上传的数据并开始上传
     * dataArray：剩余需要上传的数据，syncStateList 上传的类型 Oss和Server
     */
    private fun sortListHealthData(
        connectMac: String,
        dataArray: List<HealthEntity>,
        dataType: Int,
        syncStateList: List<Int>
    ) {
        // Holds each distinct day-bucket start, in first-seen order. Every later query, payload
        // and upload runs once per entry in this list.
        val startGroupList: ArrayList<Long> = ArrayList<Long>()
        var ossDataList = ArrayList<HealthEntity>()
        var serverDataList = ArrayList<HealthEntity>()
        for (i in 0 until dataArray.size) {
            var entity = dataArray[i]
            val startUpdataTime: Long
            // 当天开始时间戳，一般是0点，睡眠数据的话，中午12点是分割线
            if (dataType == 10005) {
                // Sleep records are bucketed at noon instead of midnight. The code treats times as
                // seconds and multiplies by 1000 for addDay. A record at 22:00 on one day gets the
                // next day's midnight as its bucket. A record at 03:00 on that next day gets the
                // same midnight, so one night's sleep lands in one bucket.
                startUpdataTime = if (DateUtils.getHour(entity.time) < 12) {
                    // 12点之前的算作前一天
                    DateUtils.getDayStartTime(entity.time)
                } else {
                    // 12点之后算作第二天
                    DateUtils.addDay(1000L * DateUtils.getDayStartTime(entity.time), 1) / 1000
                }
            } else {
                startUpdataTime = DateUtils.getDayStartTime(entity.time)
            }

            // 去重，所有需要处理时间戳列表，接下来就是利用时间戳进行该天的数据查询
            if (!startGroupList.contains(startUpdataTime)) {
                startGroupList.add(startUpdataTime)
            }

            // 归类没有上传成功的数据，后面要进行上传状态置位用
            if (entity.syncState and 1 != 1
                && syncStateList.contains(1)
            ) {
                ossDataList.add(entity)
            }
            // A record joins a destination list only if that destination is wanted and its bit is
            // still clear. For example, syncState 1 with list [1, 2] goes to serverDataList only,
            // and syncState 3 joins neither list.
            if (entity.syncState and 2 != 2
                && syncStateList.contains(2)
            ) {
                serverDataList.add(entity)
            }
        }
        // The per-day work runs on Dispatchers.IO because dealUploadDataList suspends while it
        // reads the database and downloads from OSS. sortListHealthData returns before any of this
        // work finishes.
        GlobalScope.launch(Dispatchers.IO) {
            // Collects one server bean per day bucket across the loop, so the server receives all
            // of a type's days in one request. Weight is the exception and is posted bean by bean.
            var serverList = arrayListOf<Any>()
            for (i in 0 until startGroupList.size) {
                var dayStartTime = startGroupList[i]

                // 睡眠的查询要特殊处理，从前一天的中午12点到现在的中午12点

                val currentDayStartTimestamp: Long
                val currentDayEndTimestamp: Long
                // For sleep, the day bucket is turned into a window from the previous noon to this
                // noon (43200 seconds either side of midnight). A bucket at midnight therefore
                // covers 12:00 of the day before through 12:00 of the bucket's day.
                if (dataType == 10005) {
                    currentDayStartTimestamp = DateUtils.getDayStartTime(dayStartTime)-43200L
                    currentDayEndTimestamp = DateUtils.getDayStartTime(dayStartTime)+43200L
                } else {
                    currentDayStartTimestamp = DateUtils.getDayStartTime(dayStartTime)
                    currentDayEndTimestamp = DateUtils.getDayEndTime(dayStartTime)
                }


                // 代谢取步数数据，呼吸取心率数据
                val requestDataType = when (dataType) {
                    // Derived types read their source records: 10010 reads 10000 data and 10008
                    // reads 10001 data. The original dataType is kept for building payloads and
                    // choosing the upload endpoint.
                    10010 -> 10000
                    10008 -> 10001
                    else -> dataType
                }


                // allDataList is the day's merged record list. Both the OSS payload and the server
                // payload below are built from it.
                val allDataList = dealUploadDataList(requestDataType, dayStartTime,currentDayStartTimestamp,currentDayEndTimestamp,serverDataList)
                // 进行任务上传
                dealOssUpload(
                    dayStartTime,
                    allDataList,
                    dataType,
                    ossDataList
                )

                // dealServerUpload appends at most one bean for this day to serverList. It does
                // not upload anything yet.
                dealServerUpload(dataType, dayStartTime, serverDataList, allDataList, serverList, connectMac)




            }
            // 由于只能按照天来上传新陈代谢
            if (serverList.isNotEmpty()) {
                // One queued job posts every collected day for this type. It runs in
                // OrderFuncUtils order together with the queued OSS jobs.
                OrderFuncUtils.addFunc {
                    uploadToServer(dataType, serverList, serverDataList)
                }





            }
        }
    }

    /**
     * 从本地数据库取数据，再从oss中拿到上一次备份的数据，并且合并集合
     */
    private suspend fun dealUploadDataList(requestDataType:Int,currentTimeStamp:Long,startTimeStamp:Long, endTimeStamp:Long, serverDaoList: List<HealthEntity>):List<HealthEntity>{
        // Reads the window's records for the source type from the local database.
        var listDao = HealthDataDaoManager.queryHealthData(requestDataType, startTimeStamp, endTimeStamp, null,true)
        // Fetches the previously backed-up OSS records for the same type and day bucket. The call
        // suspends until that download returns.
        var ossList: List<HealthEntity> = HealthDownloadManager.startOssDownload(requestDataType, currentTimeStamp)
        // The OSS and database lists are combined by OssUploadHandler, which also receives the
        // pending server records. Its result is the list every later payload for this day is built
        // from.
        return OssUploadHandler.handlerOssAndDaoIntegration(ossList, listDao, requestDataType, serverDaoList)


    }

    // 处理Oss的上传
    private fun dealOssUpload(
        currentTimeStamp: Long,
        allDataList: List<HealthEntity>,
        dataType: Int,
        ossDataList: List<HealthEntity>
    ) {
        // Only type 10000 fills this list. Other types upload allDataList directly in doAsyncOss.
        var uploadOssDataList: ArrayList<HealthEntity> = arrayListOf()
        // 步数只能在原始数据进行分组计算
        if (dataType == 10000) {
            // Step records are split by StepHandler.handleMacEntityDay. Each group is turned into
            // interval steps and then grouped data, and the results of all groups are concatenated
            // into the OSS payload.
            var stepMap = StepHandler.handleMacEntityDay(allDataList)
            for (entry in stepMap.entries) {
                var handlerIntervalData = StepHandler.handleCalculateIntervalStep(entry.value)
                var handlerGroupData = StepHandler.handlerGroupData(handlerIntervalData,true)
                uploadOssDataList.addAll(handlerGroupData)
            }
        }

        // 对时间戳计算好，可以用来过滤上传了oss的的数据啦
        if (contrastHealthTime(currentTimeStamp, ossDataList, dataType)) {
            // The day is sent to OSS only if at least one record still lacking bit 1 falls in this
            // bucket. If ossDataList is empty, as it is for the server-only types 10010 and 10008,
            // the OSS upload is always skipped.
            doAsyncOss(currentTimeStamp, uploadOssDataList, allDataList, dataType)
        }
    }

    // 处理Server的上传
    private fun dealServerUpload(dataType: Int,currentTimeStamp: Long,serverDataList: List<HealthEntity>,allDataList: List<HealthEntity>,serverList:MutableList<Any>,connectMac: String) {
        // 步数、睡眠和代谢上传服务器的数据只要是该mac地址的数据
        var uploadServerDataList: ArrayList<HealthEntity> = arrayListOf()
        // For types 10000, 10005 and 10010, the server summary counts only records whose mac
        // equals the connected device. All other types use every merged record for the day.
        if (dataType == 10000 || dataType == 10005 || dataType == 10010) {
            for (healthEntity in allDataList) {
                if (healthEntity.mac == connectMac) {
                    uploadServerDataList.add(healthEntity)
                }
            }
        } else {
            uploadServerDataList.addAll(allDataList)
        }
        // 对时间戳计算好，可以用来过滤上传了服务器的数据
        if (contrastHealthTime(currentTimeStamp, serverDataList, dataType)) {
            // As with OSS, the day is summarised only when some record still lacking bit 2 belongs
            // to this bucket.
            val list = doAsyncServer(currentTimeStamp, uploadServerDataList, dataType)
            if (list != null) {
                // doAsyncServer returns null for an empty list, for types it does not handle, and
                // for step days with a zero total. Those days add nothing to the batch.
                serverList.add(list)
            }
        }
    }


    /**
     * 异步线程 ossList生成
     */
    private fun doAsyncOss(
        currentTimeStamp: Long,
        uploadOssDataList: ArrayList<HealthEntity>,
        allDataList: List<HealthEntity>,
        dataType: Int
    ) {
        // 由于oss的类型类 计算完的步骤需要单独处理
        if (dataType == 10000  && uploadOssDataList.isEmpty()
            // 计算完没数据，也要在这里Return
            || allDataList.isEmpty()) {
            // The check reads as (type 10000 with no grouped step data) or (no merged data at
            // all). In either case nothing is queued and no finishFunc is owed.
            LogUtils.e(TAG, "OSS:" + dataType + " 没有需要上传的数据")
            return
        }
        var dataArray = ArrayList<Any>()
        // Type 10000 wraps the grouped step data, and every other type wraps the raw merged
        // records, each as its matching HealthOssUploadBean.
        for (healthEntity in if (dataType == 10000) uploadOssDataList else allDataList) {
            // A type with no branch here, such as 10008 or 10010, adds nothing. The size check
            // below then stops the upload.
            when (dataType) {
                10000 -> dataArray.add(HealthOssUploadBean.Step(healthEntity))
                10001 -> dataArray.add(HealthOssUploadBean.Heart(healthEntity))
                10002 -> dataArray.add(
                    HealthOssUploadBean.BloodPressure(
                        healthEntity
                    )
                )
                10003 -> dataArray.add(
                    HealthOssUploadBean.BloodOxygen(
                        healthEntity
                    )
                )
                10004 -> dataArray.add(
                    HealthOssUploadBean.BloodGlucose(
                        healthEntity
                    )
                )
                10005 -> dataArray.add(HealthOssUploadBean.Sleep(healthEntity))
                10006 -> dataArray.add(HealthOssUploadBean.Fatigue(healthEntity))
                10007 -> dataArray.add(
                    HealthOssUploadBean.Temperature(
                        healthEntity
                    )
                )
                10009 -> dataArray.add(
                    HealthOssUploadBean.Immunity(
                        healthEntity
                    )
                )
                10011 -> dataArray.add(HealthOssUploadBean.Weight(healthEntity))
            }
        }
        if (dataArray.size > 0) {
            var permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // The JSON file is written to the app cache before uploading. If either storage
            // permission is missing, the day is skipped silently and its records keep bit 1 clear
            // for a later run.
            if (PermissionUtils.isGranted(*permissions)) {

                // 文件必须有
                OrderFuncUtils.addFunc {
                    // Queued rather than run directly, so OSS uploads are serialised with the
                    // other queued jobs. uploadToOss calls finishFunc from the upload callback.
                    uploadToOss(dataType, dataArray, currentTimeStamp, allDataList)
                }
            }
        }

    }


    /**
     * Turns one day's records into a single server bean. The bean's day field is the bucket start
     * formatted as yyyyMMdd and parsed to a Long. Values from the first record in the list are
     * passed alongside the aggregates.
     */
    private fun doAsyncServer(
        startUpdataTime: Long,
        allDataList: List<HealthEntity>,
        dataType: Int): Any? {


        // 整合各个health数据到上传bean当中


        // 分类整合Server的上传bean数据
        if (allDataList.isEmpty()) {
            LogUtils.e(TAG, "Server:" + dataType + " 没有需要上传的数据")
            // The null return tells dealServerUpload to add nothing for this day.
            return null
        }

        var dataBean: Any? = null
        when (dataType) {
            10000 -> {
                // 计算步数，外层已经按mac地址过滤过

                val stepTotal = HealthDataDaoManager.getValue(
                    allDataList[0],
                    "value_step_total"
                )

                // The step total comes from the first record only. When it is 0 or less, dataBean
                // stays null and the day is not sent. The distance field is derived from that same
                // total by HealthUtils.getMoveDistance.
                if (stepTotal > 0) {
                    dataBean = HealthDataCounter.Step(
                        allDataList[0].time,
                        DateUtils.toString(1000L * startUpdataTime, "yyyyMMdd").toLong(),
                        HealthUtils.getMoveDistance(
                            HealthDataDaoManager.getValue(
                                allDataList[0],
                                "value_step_total"
                            )
                        ).toDouble(),
                        HealthDataDaoManager.getValue(allDataList[0], "value_step_kcal"),
                        HealthDataDaoManager.getValue(allDataList[0], "value_step_total")
                    )
                }
            }
            10001, 10003, 10006, 10009, 10008 -> {

                // For 10008, every value is converted with HealthUtils.getBreathe before the
                // aggregates are taken. All other types in this branch use the raw integer value.
                var source = allDataList.map {
                    if (dataType == 10008)
                        HealthUtils.getBreathe(HealthDataDaoManager.getValue(it))
                    else HealthDataDaoManager.getValue(it)
                }
                // The average is truncated to an Int. For example, values 60, 70 and 80 give
                // average 70, max 80 and min 60. The ?: 0 fallbacks are never reached, because the
                // list is known to be non-empty here.
                dataBean = HealthDataCounter.HealthCommon(
                    allDataList[0].time,
                    source.average().toInt(),
                    DateUtils.toString(1000L * startUpdataTime, "yyyyMMdd").toLong(),
                    source.maxOrNull() ?: 0,
                    source.minOrNull() ?: 0,
                    if (dataType == 10008)
                        HealthUtils.getBreathe(HealthDataDaoManager.getValue(allDataList[0]))
                        else HealthDataDaoManager.getValue(allDataList[0]),
                    WakeUploadHandler.getOtherAbnormal(allDataList, dataType)
                )
            }
            10002 -> {
                // Diastolic and systolic values are averaged separately, each truncated to an Int.
                // The first record's pair is also passed.
                var sourceDiastolic = allDataList.map {
                    HealthDataDaoManager.getValue(it, "value_diastolic")
                }
                var sourceSystolic = allDataList.map {
                    HealthDataDaoManager.getValue(it, "value_systolic")
                }
                dataBean = HealthDataCounter.BloodPressure(
                    allDataList[0].time,
                    sourceDiastolic.average().toInt(),
                    sourceSystolic.average().toInt(),
                    DateUtils.toString(1000L * startUpdataTime, "yyyyMMdd").toLong(),

                    HealthDataDaoManager.getValue(allDataList[0], "value_diastolic"),
                    HealthDataDaoManager.getValue(allDataList[0], "value_systolic"),
                    WakeUploadHandler.getOtherAbnormal(allDataList, dataType)
                )
            }
            10004,10007 -> {
                // Float values are averaged as Doubles and narrowed to Float. Max and min are
                // narrowed the same way.
                var source = allDataList.map {
                    HealthDataDaoManager.getValueF(it)
                }
                dataBean = HealthDataCounter.HealthCommonFloat(
                    allDataList[0].time,
                    source.average().toFloat(),
                    DateUtils.toString(1000L * startUpdataTime, "yyyyMMdd").toLong(),
                    source.maxOrNull()?.toFloat() ?: 0.toFloat(),
                    source.minOrNull()?.toFloat() ?: 0.toFloat(),
                    HealthDataDaoManager.getValueF(allDataList[0]).toFloat(),
                    WakeUploadHandler.getOtherAbnormal(allDataList, dataType)
                )
            }
            10005 -> {
                var dataMap = SleepHandler.handlerSleepDuration(allDataList)
                // Duration keys: 2 is deep, 1 is light and -1 is the whole span. A missing key counts as 0.
                var deep = (dataMap[2] ?: 0).toInt()
                var light = (dataMap[1] ?: 0).toInt()
                var wake = (dataMap[-1] ?: 0).toInt()
                // The end time is the first record's time plus its value_duration.
                var endTime = allDataList[0].time + HealthDataDaoManager.getValue(
                    allDataList[0],
                    "value_duration"
                )

                // The second argument is the whole span minus light and deep; with the numbers
                // above it is 160. The date is one day before the bucket, so a night split at noon
                // is reported under the evening it started.
                dataBean = HealthDataCounter.Sleep(
                    endTime,
                    wake - light - deep,
                    DateUtils.toString(
                        DateUtils.addDay(1000L * startUpdataTime, -1),
                        "yyyyMMdd"
                    ).toLong(),
                    deep, light, wake
                )
            }
            // 新陈代谢
            10010 -> {
                // This uses the first record's step total divided by 93.34 and truncated, with the
                // last field fixed at 0.
                dataBean = HealthDataCounter.Met(
                    allDataList[0].time,
                    DateUtils.toString(1000L * startUpdataTime, "yyyyMMdd").toLong(),
                    (HealthDataDaoManager.getValue(
                        allDataList[0],
                        "value_step_total"
                    ) / 93.34f).toInt(),
                    0
                )
            }
            10011-> {
                // Only the first record of the day is used, with its uid and its float value.
                dataBean = HealthDataCounter.Weight(
                    allDataList[0].time,
                    DateUtils.toString(1000L * startUpdataTime, "yyyyMMdd").toLong(),
                    allDataList[0].uid,
                    HealthDataDaoManager.getValueF(allDataList[0])
                )
            }
        }
        return dataBean
    }

    /**
     * 上传OSS
     */
    private fun uploadToOss(
        dataType: Int,
        dataArray: List<Any>,
        putTime: Long,
        uploadSqlStateData: List<HealthEntity>
    ) {

        // An empty array returns without uploading or calling finishFunc. doAsyncOss only queues
        // this call with a non-empty array.
        if (!dataArray.isEmpty()) {
            // 文件Json写在里面
            var path = AppPath.getAppCache() + OssManager.typeToOssFolder(dataType) + UserDao.getUid() + "-" + putTime + ".json"
            // The local name is uid-putTime.json under the type's cache folder. The final false
            // argument is passed through to FileUtils.saveFile.
            FileUtils.saveFile(Gson().toJson(dataArray), path, false)
            // The remote key uses the same name under the type's OSS folder. For example, uid 7
            // and putTime 1000 give <folder>/7-1000.json.
            var ossPath = OssManager.typeToOssFolder(dataType) + "/" + UserDao.getUid() + "-" + putTime + ".json"
            OssManager.uploadOssFile(ossPath, path) { isUpload: Boolean, message: String? ->
                LogUtils.e(TAG, "OSS isUpload：${dataType}" + " 上传${isUpload}" + "  $message")
                // On success, bit 1 is set on every record in the merged day list passed in, not
                // only on the pending OSS records. The records are then saved back. On failure
                // nothing changes, and the day stays pending.
                if (isUpload) {
                    for (uploadSqlStateDatum in uploadSqlStateData) {
                        uploadSqlStateDatum.syncState =
                            uploadSqlStateDatum.syncState or 1
                    }
                    // Saving writes the updated syncState to the database, so the next startUpload
                    // does not pick these records up again for OSS.
                    HealthDataDaoManager.saveHealthDataSync(*uploadSqlStateData.toTypedArray())

                }
                // 完成上传才去释放任务
                OrderFuncUtils.finishFunc()
            }
        }
    }

    /**
     * Posts a type's batch of day beans with the endpoint chosen by dataType. On completion it
     * updates bit 2 and releases the queued task.
     */
    private fun uploadToServer(
        dataType: Int,
        dataArray: List<Any>,
        uploadSqlStateData: List<HealthEntity>
    ) {
        // 上传服务器

        if (dataArray.isEmpty()) {
            // This return happens without calling finishFunc.
            LogUtils.e(TAG, "Oss:" + dataType + " 没有需要上传的数据")
            return
        }
        LogUtils.i(
            TAG, "Server " + dataType + " 计算结果数据数量为" + dataArray.size
                    + ",需要更新上传状态到数据库的数据天数为" + uploadSqlStateData.size
        )
        LogUtils.i(
            TAG, "Server " + dataType + " 上传开始: " +
                    TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss:SSS"))

        )
        // One observer serves every batch endpoint. Success sets bit 2 on all the records passed
        // in, and both success and failure call finishFunc once.
        var observer: BaseObserver<String> = object : BaseObserver<String>() {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                LogUtils.e(TAG, "$dataType" + " uploadServerSuccess")
                // 呼吸和代谢不更新数据库的上传状态
                if (dataType != 10008 && dataType != 10010) {
                    // For 10008 and 10010, the records passed in are the 10001 and 10000 records
                    // they were derived from. Leaving bit 2 alone keeps those records pending for
                    // their own type's upload.
                    for (uploadSqlStateDatum in uploadSqlStateData) {
                        uploadSqlStateDatum.syncState =
                            uploadSqlStateDatum.syncState or 2
                    }
                    HealthDataDaoManager.saveHealthDataSync(*uploadSqlStateData.toTypedArray())
                }
                // 完成上传才去释放任务
                OrderFuncUtils.finishFunc()
            }



            override fun onFail(code: Int, msg: String) {
                super.onFail(code, msg)
                LogUtils.e(TAG, "$dataType uploadSeverFail: $msg")
                // 完成上传才去释放任务
                OrderFuncUtils.finishFunc()
            }
        }
        // Every type except 10011 sends the whole list in one request.
        when (dataType) {
            10000 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadStepData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10001 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadHeartData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10002 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadBloodPressureData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10003 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadBloodOxygenData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10004 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadBloodGlucoseData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10005 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadSleepData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10006 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadStressData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10007 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadTemperatureData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10008 ->RetrofitManager.getInstance()
                .apiHealth()
                .uploadBreatheData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10009 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadImmunityData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            10010 -> RetrofitManager.getInstance()
                .apiHealth()
                .uploadMetData(dataArray!!)
                .compose(NetworkScheduler.compose())
                .subscribe(observer)
            // Each weight bean is posted in its own request with its own observer. As a result,
            // finishFunc is called once per bean rather than once per batch.
            10011 -> for (uploadData in dataArray) {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadWeightData(uploadData)
                    .compose(NetworkScheduler.compose())
                    .subscribe(object : BaseObserver<String>() {
                        override fun onSuccess(data: String) {
                            super.onSuccess(data)
                            LogUtils.e(TAG, "$dataType" + " uploadServerSuccess")
                            // 只更新与该体重数据同一天的数据库记录
                            var weight = uploadData as HealthDataCounter.Weight
                            // The bean's appTime selects the records from the same calendar day.
                            // Only those records get bit 2, so a failed day stays pending while
                            // the other days are marked.
                            var startTimeStamp = DateUtils.getDayStartTime(weight.appTime)
                            var endTimeStamp =  DateUtils.getDayEndTime(weight.appTime)
                            var findItem = uploadSqlStateData.filter { it.time in startTimeStamp..endTimeStamp }
                            for (item in findItem) {
                                item.syncState = item.syncState or 2
                            }
                            HealthDataDaoManager.saveHealthDataSync(*findItem.toTypedArray())

                            // 完成上传才去释放任务
                            OrderFuncUtils.finishFunc()
                        }

                        override fun onFail(code: Int, msg: String) {
                            super.onFail(code, msg)
                            LogUtils.e(TAG, "$dataType uploadSeverFail: $msg")
                            // 完成上传才去释放任务
                            OrderFuncUtils.finishFunc()
                        }
                    })
            }
        }
    }

    /**
     * Returns true as soon as any record in the list falls in the same day bucket as timeStamp. It
     * uses the same noon split for sleep that sortListHealthData uses, so the buckets match.
     */
    private fun contrastHealthTime(
        timeStamp: Long,
        ossDataList: List<HealthEntity>,
        dataType: Int
    ): Boolean {
        for (healthEntity in ossDataList) {
            // 根据类型设置 开始时间戳
            val ossStartTime =
                if (dataType == 10005) {


                    // 睡眠以中午12点为分割线
                    if (DateUtils.getHour(healthEntity.time) < 12) {
                        DateUtils.getDayStartTime(healthEntity.time)
                    } else {
                        DateUtils.addDay(1000L * DateUtils.getDayStartTime(healthEntity.time), 1) / 1000
                    }

                } else {
                    DateUtils.getDayStartTime(healthEntity.time)
                }
            // An exact match is required. Since both sides come from the same bucketing rule, a
            // record at 22:00 matches the next day's sleep bucket but not its own day's.
            if (timeStamp == ossStartTime) {
                return true
            }
        }
        // An empty list always yields false, so that destination is skipped for the day.
        return false
    }


}

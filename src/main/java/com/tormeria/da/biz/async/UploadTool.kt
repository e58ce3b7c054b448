/*
 * Collects locally stored health records that are not yet flagged as uploaded and sends them to
 * one of four destinations: the health server, OSS file storage, the CaiZhiWu endpoint or the
 * health-report service. startUpload picks the data-type map for the destination, and for each
 * type it loads the pending rows, groups them into local days with initDataTime, and hands the day
 * buckets to a doAsync* method. That method builds beans from each day's full set of rows: one
 * summary per day, or one bean per row for OSS. It then passes them to an uploadTo* method, whose
 * success callback sets the destination's uploaded flag on those same rows and saves them through
 * the DAO. Server and CaiZhiWu uploads are queued through OrderFuncUtils so they run one after
 * another, while OSS and health-report uploads start at once.
 */
package com.tormeria.da.biz.async

import com.blankj.utilcode.util.TimeUtils
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.BaseObserver
import com.tormeria.common.network.NetworkScheduler
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.health.HealthCzwUpBean
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.DateUtils
import com.tormeria.common.utils.OrderFuncUtils
import com.tormeria.da.dao.DeviceOtherDataDao
import com.tormeria.da.dao.DeviceSleepDao
import com.tormeria.da.dao.DeviceStepDao
import com.tormeria.da.model.entity.health.BaseHealthBean
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel
import com.tormeria.da.remote.MyApp
import com.tormeria.da.util.PreferencesUtils
import com.google.gson.Gson
import com.tormeria.common.network.oss.OssService
import com.tormeria.common.utils.AppPath
import com.tormeria.common.utils.FileUtils
import com.tormeria.common.utils.TimeUtils as AppTimeUtils
import com.tormeria.da.biz.healthdata.SleepBiz
import com.tormeria.da.model.entity.health.HealthOssUpBean
import com.tormeria.da.tool.HealthDataCalculatorTool
import com.tormeria.da.tool.UserDataCaculate
import com.tormeria.da.util.CommonUtil
import com.tormeria.module.data.entity.HealthDataCounter

/**
 * These four values are the uploadType strings that startUpload and initData switch on as
 * literals, and getSpKey matches on the same constants.
 */
const val HEALTH_REPORT_TYPE = "HEALTH_REPORT"
const val SERVER_UPDATE_TYPE = "SERVER"
const val OSS_UPDATE_TYPE = "OSS"
const val CAIZHIWU_UPDATE_TYPE = "CAIZHIWU"

const val CHECK_UPDATE_HEALTH_REPORT="HEALTH_REPORT_TIME"
const val CHECK_UPDATE_SERVER_KEY="UPDATE_SERVER_TIME"
const val CHECK_UPDATE_OSS_KEY="UPDATE_OSS_TIME"
const val CHECK_UPDATE_CAIZHIWU_KEY="UPDATE_CAIZHIWU_TIME"

class UploadTool {

    private val TAG = "Upload"

    /**
     * Data types sent to OSS, each mapped to a reusable bucket from local day start to day end in
     * milliseconds; mapOf keeps insertion order, so types are processed in the listed order.
     */
    private val ossDataMap = mapOf(
        "Step" to HashMap<Long, Long>(),
        "Sleep" to HashMap(),
        "心率" to HashMap(),
        "血压" to HashMap(),
        "血氧" to HashMap(),
        "血糖" to HashMap(),
        "体温" to HashMap(),
        "免疫力" to HashMap(),
        "压力" to HashMap()
    )

    /**
     * MET and BREATHE have no rows of their own: initData and getUpDateServerBean read step rows
     * for MET and heart-rate rows for BREATHE.
     */
    private val serverDataMap = mapOf(
        "Step" to HashMap<Long, Long>(),
        "Sleep" to HashMap(),
        "MET" to HashMap(),
        "BREATHE" to HashMap(),
        "心率" to HashMap(),
        "血压" to HashMap(),
        "血氧" to HashMap(),
        "血糖" to HashMap(),
        "体温" to HashMap(),
        "免疫力" to HashMap(),
        "压力" to HashMap()
    )

    /**
     * Only Step produces a request in uploadToCaiZhiWu; the other types here are still bucketed
     * and summarised but nothing is sent for them.
     */
    private val caiZhiWuDataMap = mapOf(
        "Step" to HashMap<Long, Long>(),
        "Sleep" to HashMap(),
        "心率" to HashMap(),
        "血压" to HashMap(),
        "血氧" to HashMap()
    )

    /**
     * Heart rate and blood pressure only, matching the two branches of
     * healthReportDataInstantiate.
     */
    private val healthReportDataMap = mapOf(
        "心率" to HashMap<Long, Long>(),
        "血压" to HashMap()
    )

    /**
     * For each data type of the destination it clears the bucket, loads pending rows, buckets them
     * by day and dispatches them, then stores the current time under getSpKey. That write happens
     * once per type and right after dispatch, before any network reply arrives. An exception from
     * any step ends the pass, so later types in the map wait for the next call.
     */
    fun startUpload(uploadType: String, lastSyncTimestamp: Long) {
        val uid = UserDao.getUid()
        LogUtils.e(TAG, "上传数据用户的UID" + uid)
        //判断是否已上传过
        if (checkIsUpload(uploadType)) return

        try {
            when (uploadType) {
                "SERVER" -> {
                    // Any uploadType not matched by these literals falls through the when, and
                    // nothing is queried or sent.
                    for ((key, value) in serverDataMap) {
                        // Clearing first drops the previous pass's days, so only days that
                        // currently have pending rows are uploaded.
                        value.clear()
                        val dataList = initData(uploadType, key,lastSyncTimestamp = lastSyncTimestamp)
                        initDataTime(dataList, value)
                        doAsyncServer(value, key)
                        val context = MyApp.getContext()
                        PreferencesUtils.putLong(context,getSpKey(uploadType, uid),System.currentTimeMillis())
                    }
                }

                "OSS" -> {
                    for ((key, value) in ossDataMap) {
                        value.clear()
                        val dataList = initData(uploadType, key, lastSyncTimestamp = lastSyncTimestamp)
                        initDataTime(dataList, value)
                        doAsyncOss(value, key)
                        val context = MyApp.getContext()
                        PreferencesUtils.putLong(context,getSpKey(uploadType, uid),System.currentTimeMillis())
                    }
                }
                "CAIZHIWU" -> {
                    for ((key, value) in caiZhiWuDataMap) {
                        value.clear()
                        val dataList = initData(uploadType, key, lastSyncTimestamp = lastSyncTimestamp)
                        initDataTime(dataList, value)
                        doAsyncCaiZhiWu(value, key)
                        val context = MyApp.getContext()
                        PreferencesUtils.putLong(context,getSpKey(uploadType, uid),System.currentTimeMillis())
                    }
                }
                "HEALTH_REPORT" -> {
                    for ((key, value) in healthReportDataMap) {
                        value.clear()
                        val dataList = initData(uploadType, key, lastSyncTimestamp = lastSyncTimestamp)
                        initDataTime(dataList, value)
                        doAsyncHealthReport(value, key)
                        val context = MyApp.getContext()
                        PreferencesUtils.putLong(context,getSpKey(uploadType, uid),System.currentTimeMillis())
                    }
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
            LogUtils.e(TAG, "数据上传期间发生错误")
        }
    }

    /**
     * Returns the rows not yet flagged for the given destination and type; lastSyncTimestamp is
     * passed on only to the sleep queries. Callers use these rows only for their days, because the
     * getUpDate* methods later re-read each full day from the DAO.
     */
    private fun initData(
        uploadType: String,
        dataType: String,
        lastSyncTimestamp: Long
    ): ArrayList<BaseHealthBean> {
        val dataList = ArrayList<BaseHealthBean>()
        when (uploadType) {
            "SERVER" -> {
                // Because MET maps to step rows and BREATHE to heart-rate rows, the two derived
                // types pick up the same pending days as their source types.
                val dataTypeCopy = when (dataType) {
                    "MET" -> {
                        "Step"
                    }

                    "BREATHE" -> {
                        "心率"
                    }

                    else -> {
                        dataType
                    }
                }
                when (dataTypeCopy) {
                    "Step" -> {
                        dataList.addAll(DeviceStepDao.getNotUpToServerData())
                    }

                    "Sleep" -> {
                        dataList.addAll(DeviceSleepDao.getNotUpToServerData(lastSyncTimestamp))
                    }

                    else -> {
                        dataList.addAll(DeviceOtherDataDao.getNotUpToServerData(dataTypeCopy))
                    }
                }
            }

            "OSS" -> {
                when (dataType) {
                    "Step" -> {
                        dataList.addAll(DeviceStepDao.getNotUpToOssData())
                    }

                    "Sleep" -> {
                        dataList.addAll(DeviceSleepDao.getNotUpToOssData(lastSyncTimestamp))
                    }

                    else -> {
                        dataList.addAll(DeviceOtherDataDao.getNotUpToOssData(dataType))
                    }
                }
            }

            "CAIZHIWU" -> {
                when (dataType) {
                    "Step" -> {
                        dataList.addAll(DeviceStepDao.getNotUpToCzwData())
                    }

                    "Sleep" -> {
                        dataList.addAll(DeviceSleepDao.getNotUpToCzwData(lastSyncTimestamp))
                    }

                    else -> {
                        dataList.addAll(DeviceOtherDataDao.getNotUpToCzwData(dataType))
                    }
                }
            }
            "HEALTH_REPORT" -> {
                // Unknown types return an empty list, which doAsyncHealthReport then logs as
                // nothing to upload.
                when (dataType) {
                    "心率" -> {
                        dataList.addAll(DeviceOtherDataDao.getNotHealthReportData("心率"))
                    }

                    "血压" -> {
                        dataList.addAll(DeviceOtherDataDao.getNotHealthReportData("血压"))
                    }

                    else -> {}
                }
            }
        }
        LogUtils.e(TAG, "$uploadType $dataType 数据获取完毕")
        return dataList
    }

    /**
     * Each timestamp is formatted to yyyy-MM-dd and parsed back, which gives the local midnight in
     * milliseconds. The bucket's end is that value plus 86,400,000. Rows on the same day share one
     * key, so three rows from one day yield a single entry.
     */
    private fun initDataTime(
        dataList: MutableList<BaseHealthBean>,
        timeHash: HashMap<Long, Long>
    ): HashMap<Long, Long> {
        for (bean in dataList) {
            var timeStampStr = ""
            if (bean is DeviceStepModel) {
                timeStampStr = DateUtils.toString(bean.timestamp, "yyyy-MM-dd")
            }
            if (bean is DeviceSleepModel) {
                timeStampStr = DateUtils.toString(bean.timestamp, "yyyy-MM-dd")
            }
            if (bean is DeviceOtherDataModel) {
                timeStampStr = DateUtils.toString(bean.timestamp, "yyyy-MM-dd")
            }
            val startTimeMillis =
                DateUtils.String2Data(timeStampStr, "yyyy-MM-dd").time
            // The day already has a bucket, so this row adds nothing.
            if (timeHash.containsKey(startTimeMillis)) continue

            val endTimeMillis = startTimeMillis + (24 * 60 * 60 * 1000)
            timeHash[startTimeMillis] = endTimeMillis
        }
        return timeHash
    }

    /**
     * Builds one summary bean per day from that day's full rows and collects the row lists to
     * flag, then queues a single request for the whole type.
     */
    private fun doAsyncServer(timeHash: HashMap<Long, Long>, dataType: String) {
        if (timeHash.isEmpty()) {
            LogUtils.e(TAG, "SERVER:$dataType 没有需要上传的数据")
            return
        }
        val operationDataArray = ArrayList<Any>()
        //成功后需要遍历修改状态的天数集合
        val uploadSqlStateData = ArrayList<MutableList<BaseHealthBean>>()

        // The row list is recorded even when the day's summary is null, but a null summary adds
        // nothing to the request.
        for ((startTimeMills, endTimeMills) in timeHash) {
            val waitUpDataDataModel =
                getUpDateServerBean(dataType, startTimeMills, endTimeMills, uploadSqlStateData)
            waitUpDataDataModel?.let { operationDataArray.add(it) }
        }
        //保证上传串行
        OrderFuncUtils.addFunc {
            // The request body and the rows to flag are captured now; the network call happens
            // only when OrderFuncUtils runs this task.
            uploadToServer(dataType, operationDataArray, uploadSqlStateData)
        }
    }

    /**
     * OSS sends one file per day: each of the day's rows becomes its own bean, and the upload
     * starts right away rather than being queued. The same row list is passed along so that
     * success can flag it.
     */
    private fun doAsyncOss(timeHash: HashMap<Long, Long>, dataType: String) {
        if (timeHash.isEmpty()) {
            LogUtils.e(TAG, "OSS:$dataType 没有需要上传的数据")
            return
        }
        for ((startTimeMills, endTimeMills) in timeHash) {
            val operationDataArray = ArrayList<Any>()
            val waitUpDataDataModel =
                getUpDateOssList(dataType, startTimeMills, endTimeMills)

            // A null list skips the day; an empty list still uploads, with Gson writing it as an
            // empty JSON array.
            if (waitUpDataDataModel != null) {
                for (bValue in waitUpDataDataModel) {
                    val ossHealthBean = ossDataInstantiate(dataType, bValue)
                    ossHealthBean?.let { operationDataArray.add(it) }
                }
                uploadToOss(dataType, operationDataArray,startTimeMills, waitUpDataDataModel)
            }
        }
    }

    /**
     * Works like doAsyncServer but for CaiZhiWu: one bean per day and one queued request per type.
     */
    private fun doAsyncCaiZhiWu(timeHash: HashMap<Long, Long>, dataType: String) {
        if (timeHash.isEmpty()) {
            LogUtils.e(TAG, "CaiZhiWu:$dataType 没有需要上传的数据")
            return
        }
        val operationDataArray = ArrayList<Any>()
        //成功后需要遍历修改状态的天数集合
        val uploadSqlStateData = ArrayList<MutableList<BaseHealthBean>>()
        for ((startTimeMills, endTimeMills) in timeHash) {
            val waitUpDataDataModel =
                getUpDateCaiZhiWuBean(dataType, startTimeMills, endTimeMills, uploadSqlStateData)
            waitUpDataDataModel?.let { operationDataArray.add(it) }
        }
        //保证上传串行
        OrderFuncUtils.addFunc {
            uploadToCaiZhiWu(dataType, operationDataArray, uploadSqlStateData)
        }
    }

    /**
     * Builds one bean per day like the other methods but calls uploadToHealthReport directly
     * instead of queueing it.
     */
    private fun doAsyncHealthReport(timeHash: HashMap<Long, Long>, dataType: String) {
        if (timeHash.isEmpty()) {
            LogUtils.e(TAG, "健康报告:$dataType 没有需要上传的数据")
            return
        }
        val operationDataArray = ArrayList<Any>()
        //成功后需要遍历修改状态的天数集合
        val uploadSqlStateData = ArrayList<MutableList<BaseHealthBean>>()
        for ((startTimeMills, endTimeMills) in timeHash) {
            val waitUpDataDataModel =
                getUpDateHealthReportBean(dataType, startTimeMills, endTimeMills, uploadSqlStateData)
            waitUpDataDataModel?.let { operationDataArray.add(it) }
        }
        uploadToHealthReport(dataType, operationDataArray, uploadSqlStateData)
    }

    /**
     * Reads the whole day window from the DAO, using step rows for MET and heart-rate rows for
     * BREATHE, and returns the day's summary. Only the real types add their rows to
     * waitUpDataDataModel. MET and BREATHE add none, so their success flags no rows, and those
     * rows stay with the Step and 心率 uploads.
     */
    private fun getUpDateServerBean(
        dataType: String,
        startTimeMillis: Long,
        endTimeMillis: Long,
        waitUpDataDataModel: ArrayList<MutableList<BaseHealthBean>>
    ): Any? {
        val dataTypeCopy = when (dataType) {
            "MET" -> {
                "Step"
            }

            "BREATHE" -> {
                "心率"
            }

            else -> {
                dataType
            }
        }

        var dataArrayData = when (dataTypeCopy) {
            "Step" -> {
                DeviceStepDao.getStepList(startTimeMillis, endTimeMillis)
            }

            "Sleep" -> {
                DeviceSleepDao.getSleepList(startTimeMillis, endTimeMillis)
            }

            else -> {
                DeviceOtherDataDao.getDateList(dataTypeCopy, startTimeMillis, endTimeMillis)
            }
        }

        if (dataType != "MET" && dataType != "BREATHE") {
            // The DAO list itself is added, so saveDataUploaded later edits these same objects.
            waitUpDataDataModel.add(dataArrayData as MutableList<BaseHealthBean>)
        }
        return serverDataInstantiate(dataArrayData, dataType)
    }

    /**
     * The MET/BREATHE check below never matches, because caiZhiWuDataMap has neither key, so every
     * day's rows are recorded for flagging.
     */
    private fun getUpDateCaiZhiWuBean(
        dataType: String,
        startTimeMillis: Long,
        endTimeMillis: Long,
        waitUpDataDataModel: ArrayList<MutableList<BaseHealthBean>>
    ): Any? {
        var dataArrayData = when (dataType) {
            "Step" -> {
                DeviceStepDao.getStepList(startTimeMillis, endTimeMillis)
            }

            "Sleep" -> {
                DeviceSleepDao.getSleepList(startTimeMillis, endTimeMillis)
            }

            else -> {
                DeviceOtherDataDao.getDateList(dataType, startTimeMillis, endTimeMillis)
            }
        }

        if (dataType != "MET" && dataType != "BREATHE") {
            waitUpDataDataModel.add(dataArrayData as MutableList<BaseHealthBean>)
        }

        return caiZhiWuDataInstantiate(dataArrayData, dataType)
    }

    /**
     * Any type other than 心率 reads blood-pressure rows, and every day's list is recorded for
     * flagging.
     */
    private fun getUpDateHealthReportBean(
        dataType: String,
        startTimeMillis: Long,
        endTimeMillis: Long,
        waitUpDataDataModel: ArrayList<MutableList<BaseHealthBean>>
    ): Any? {
        var dataArrayData = when (dataType) {
            "心率" -> {
                DeviceOtherDataDao.getDateList("心率", startTimeMillis, endTimeMillis)
            }

            else -> {
                DeviceOtherDataDao.getDateList("血压", startTimeMillis, endTimeMillis)
            }
        }

        waitUpDataDataModel.add(dataArrayData as MutableList<BaseHealthBean>)

        return healthReportDataInstantiate(dataArrayData, dataType)
    }

    /**
     * Returns the full day's rows for OSS; the cast unifies the three DAO list types.
     */
    private fun getUpDateOssList(
        dataType: String,
        startTimeMillis: Long,
        endTimeMillis: Long
    ): MutableList<BaseHealthBean>? {
        return when (dataType) {
            "Step" -> {
                DeviceStepDao.getStepList(startTimeMillis, endTimeMillis)
            }

            "Sleep" -> {
                DeviceSleepDao.getSleepList(startTimeMillis, endTimeMillis)
            }

            else -> {
                DeviceOtherDataDao.getDateList(dataType, startTimeMillis, endTimeMillis)
            }
        } as MutableList<BaseHealthBean>?
    }

    /**
     * Sends the collected beans in one request, and only Step has an endpoint here. A reply counts
     * as success only with code 200 and a true data field; every recorded row then gets
     * isUpToCzwService and is saved. Failures and errors only log, so those rows stay pending for
     * the next pass.
     */
    private fun uploadToCaiZhiWu(
        dataType: String,
        dataArray: MutableList<Any>,
        uploadSqlStateData: ArrayList<MutableList<BaseHealthBean>>
    ) {
        LogUtils.e(
            TAG,
            "CaiZhiWu:$dataType 计算结果数据数量为${dataArray.size},需要更新上传状态到数据库的数据天数为${uploadSqlStateData.size}"
        )
        LogUtils.i(
            TAG,
            "CaiZhiWu $dataType 上传开始: ${
                TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                )
            }"
        )

        when (dataType) {
            "Step" -> {
                RetrofitManager.getInstance()
                    .apiCzw()
                    .uploadSportsData(dataArray as MutableList<HealthCzwUpBean.SportsDataBean>)
                    ?.compose(NetworkScheduler.compose())
                    ?.subscribe(
                        { data ->
                            if (data != null && data.code == 200 && data.data) {
                                for (dataModelArray in uploadSqlStateData) {
                                    for (dataModel in dataModelArray as MutableList<DeviceStepModel>) {
                                        dataModel.isUpToCzwService = true
                                        DeviceStepDao.edit(dataModel)
                                    }
                                }
                            } else {
                                LogUtils.e(TAG, "Jump-步数上传失败${data?.code}  ${data?.msg}")
                            }
                        },
                        { throwable ->
                            LogUtils.e(
                                TAG, "uploadSportsData: ${
                                    throwable.message
                                }"
                            )
                        },
                        { LogUtils.e(TAG, "onComplete") },
                        { disposable ->
                            LogUtils.e(TAG, "it.isDisposed=${disposable.isDisposed}")
                        })
            }

            else -> {}
        }
        LogUtils.i(
            TAG,
            "CaiZhiWu $dataType 上传结束:${
                TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(
                        "yyyy-MM-dd HH:mm:ss:SSS"
                    )
                )
            }"
        )
        // Releases the OrderFuncUtils queue for the next task; it runs right after subscribe
        // returns, not from inside the callbacks.
        OrderFuncUtils.finishFunc()
    }

    /**
     * Posts all day beans in one batch. On isSuccess each recorded row gets isHealthReportService
     * and is saved; otherwise the rows stay pending. This path is not queued, so nothing here
     * calls finishFunc.
     */
    private fun uploadToHealthReport(
        dataType: String,
        dataArray: MutableList<Any>,
        uploadSqlStateData: ArrayList<MutableList<BaseHealthBean>>
    ) {
        LogUtils.i(
            TAG,
            "健康报告:$dataType 计算结果数据数量为${dataArray.size},需要更新上传状态到数据库的数据天数为${uploadSqlStateData.size}"
        )
        LogUtils.i(
            TAG,
            "健康报告 $dataType 上传开始: ${
                TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                )
            }"
        )
        RetrofitManager.getInstance()
            .apiWakeReport()
            .postBatch(dataArray as MutableList<BasicRequest.HealthDataUpload>)
            .compose(NetworkScheduler.compose())
            .subscribe(
                { data ->
                    if (data.isSuccess) {
                        for (dataModelArray in uploadSqlStateData) {
                            for (dataModel in dataModelArray as MutableList<DeviceOtherDataModel>) {
                                dataModel.isHealthReportService = true
                                DeviceOtherDataDao.edit(dataModel)
                            }
                        }
                    } else {
                        LogUtils.e(TAG, "健康报告 上传失败${data?.code}  ${data?.msg}")
                    }
                },
                { throwable ->
                    LogUtils.e(
                        TAG, "uploadSportsData: ${
                            throwable.message
                        }"
                    )
                    throwable.printStackTrace()
                },
                { LogUtils.e(TAG, "onComplete") },
                { disposable ->
                    LogUtils.e(TAG, "it.isDisposed=${disposable.isDisposed}")
                })

        LogUtils.i(
            TAG,
            "健康报告 $dataType 上传结束:${
                TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(
                        "yyyy-MM-dd HH:mm:ss:SSS"
                    )
                )
            }"
        )
    }

    /**
     * Picks the endpoint by dataType and subscribes the shared callback; dataArray holds one
     * HealthDataCounter bean per day.
     */
    private fun uploadToServer(
        dataType: String,
        dataArray: MutableList<Any>,
        uploadSqlStateData: ArrayList<MutableList<BaseHealthBean>>
    ) {
        LogUtils.i(
            TAG,
            "Server $dataType 计算结果数据数量为${dataArray.size},需要更新上传状态到数据库的数据天数为${uploadSqlStateData.size}"
        )
        LogUtils.i(
            TAG,
            "Server $dataType 上传开始: ${
                TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                )
            }"
        )
        // saveDataUploaded runs only from onSuccess, where rows get upToService. The queued server
        // task calls OrderFuncUtils.finishFunc from there, or from onFail when the upload is
        // refused or fails.
        val callBack = object : BaseObserver<String>() {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                saveDataUploaded(dataType, uploadSqlStateData)
            }

            override fun onFail(code: Int, msg: String?) {
                super.onFail(code, msg)
                OrderFuncUtils.finishFunc()
            }
        }
        // The branches differ only in which endpoint method receives dataArray.
        when (dataType) {
            "MET" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadMetData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }

            "体温" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadTemperatureData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }

            "压力" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadStressData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }

            "心率" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadHeartData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }

            "血压" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadBloodPressureData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }

            "血氧" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadBloodOxygenData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }
            "血糖" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadBloodGlucoseData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }
            "Step" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadStepData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }
            "免疫力" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadImmunityData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }

            "Sleep" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadSleepData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }

            "BREATHE" -> {
                RetrofitManager.getInstance()
                    .apiHealth()
                    .uploadBreatheData(dataArray)
                    .compose(NetworkScheduler.compose())
                    .subscribe(callBack)
            }
        }
    }

    /**
     * Flags the recorded rows as uploaded to the server and saves them, choosing the model class
     * and DAO by type. Every other type, including MET and BREATHE with their empty record lists,
     * goes through the DeviceOtherDataModel branch. The method ends the queued task with
     * finishFunc.
     */
    private fun saveDataUploaded(
        dataType: String,
        uploadSqlStateData: ArrayList<MutableList<BaseHealthBean>>
    ) {
        if (dataType == "Sleep") {
            for (dataModelArray in uploadSqlStateData) {
                for (dataModel in dataModelArray as MutableList<DeviceSleepModel>) {
                    dataModel.isUpToService = true
                    DeviceSleepDao.edit(dataModel)
                }
            }
        } else if (dataType == "Step") {
            for (dataModelArray in uploadSqlStateData) {
                for (dataModel in dataModelArray as MutableList<DeviceStepModel>) {
                    dataModel.isUpToService = true
                    DeviceStepDao.edit(dataModel)
                }
            }
        } else {
            for (dataModelArray in uploadSqlStateData) {
                for (dataModel in dataModelArray as MutableList<DeviceOtherDataModel>) {
                    dataModel.isUpToService = true
                    DeviceOtherDataDao.edit(dataModel)
                }
            }
        }
        LogUtils.i(
            TAG,
            "Server $dataType 上传结束:${
                TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(
                        "yyyy-MM-dd HH:mm:ss:SSS"
                    )
                )
            }"
        )
        OrderFuncUtils.finishFunc()
    }

    /**
     * Writes dataArray as JSON to a cache file and puts it to the OSS bucket; only on success does
     * the callback set isUpToServiceFile on the given rows. The local file name carries the
     * getMillisecondTime value, and the object key carries that value divided by 1000: 86,400,000
     * becomes 86,400.
     */
    internal fun uploadToOss(
        dataType: String,
        dataArray: List<*>,
        putTime: Long,
        uploadSqlStateData: List<BaseHealthBean>
    ) {
        val millisecondTime = getMillisecondTime(dataType, putTime)
        val ossFileName = AppPath.getAppCache() + typeToOssFolder(dataType) + UserDao.getUid() +
                "-" + millisecondTime + ".json"

        FileUtils.saveFile(Gson().toJson(dataArray), ossFileName, false)
        val objectKey =
            typeToOssFolder(dataType) + "/" + UserDao.getUid() + "-" + (millisecondTime / 1000) + ".json"
        OssService.asyncPut(objectKey,
            ossFileName,
            "shenzhen-daafit-oss",
            { isSuccess: Boolean, msg: String ->
                LogUtils.e("OSSupload：$dataType 上传$isSuccess  $msg")
                if (isSuccess) {
                    when {
                        dataType == "Sleep" -> {
                            (uploadSqlStateData as List<DeviceSleepModel>).forEach {
                                it.isUpToServiceFile = true
                                DeviceSleepDao.edit(it)
                            }
                        }
                        dataType == "Step" -> {
                            (uploadSqlStateData as List<DeviceStepModel>).forEach {
                                it.isUpToServiceFile = true
                                DeviceStepDao.edit(it)
                            }
                        }
                        else -> {
                            (uploadSqlStateData as List<DeviceOtherDataModel>).forEach {
                                it.isUpToServiceFile = true
                                DeviceOtherDataDao.edit(it)

                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * 压力 rows become Fatigue beans, and unknown types return null, which doAsyncOss leaves out.
     */
    internal fun ossDataInstantiate(
        dataType: String,
        data: BaseHealthBean
    ): HealthOssUpBean.OssHealBaseBean? {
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
     * Gives the folder part of both the local file name and the object key; unlisted types fall
     * back to test.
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

    /**
     * Builds one HealthDataCounter summary from a day's rows and uses the last row as the current
     * reading and time. currentTimestamp is in seconds (getMillisecondTime divided by 1000), and
     * beginTime is the yyyyMMdd text read as a number. Returns null for an empty list or an
     * unlisted type.
     */
    private fun serverDataInstantiate(
        dataList: List<BaseHealthBean>,
        dataType: String,
        startTimeMillis: Long = 0,
        endTimeMillis: Long = 0
    ): Any? {
        when(dataType){
            "心率", "血氧" -> {
                // lastOrNull returns early on an empty day, so the statistics below always see at
                // least one row.
                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
                dataList as List<DeviceOtherDataModel>


                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val average=HealthDataCalculatorTool.getHealthValueAverage(dataList).toInt()
                val  beginTime=AppTimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                // Heart rate and blood oxygen truncate the average, max, min and current values to
                // Int.
                val max=HealthDataCalculatorTool.getHealthMax(dataList)!!.toInt()
                val min=HealthDataCalculatorTool.getHealthMin(dataList)!!.toInt()
                val current=data.value1.toInt()
                val status= HealthDataCalculatorTool.getOtherAbnormal(dataList,dataType)
                return HealthDataCounter.HeartBeat(currentTimestamp, average, beginTime, max, min, current, status)
            }
            "血压" -> {

                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
                dataList as List<DeviceOtherDataModel>
                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                // High pressure is the average computed with false passed, and low pressure is the
                // default average. Max and min come from the last row's value2 and value1, not
                // from the whole day.
                val highPressure=HealthDataCalculatorTool.getHealthValueAverage(dataList,false).toInt()
                val lowPressure=HealthDataCalculatorTool.getHealthValueAverage(dataList).toInt()
                val  beginTime=AppTimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val max=data.value2.toInt()
                val min=data.value1.toInt()
                val status= HealthDataCalculatorTool.getOtherAbnormal(dataList,dataType)
                return HealthDataCounter.BloodPressure(currentTimestamp, highPressure, lowPressure, beginTime, max, min, status)
            }
            // Blood glucose, like these, is summed from the stored records of the requested day.
            "体温", "免疫力", "压力", "血糖" -> {

                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
                dataList as List<DeviceOtherDataModel>

                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                // This group keeps average, max, min and current as returned, without the Int
                // truncation used for heart rate.
                val average=HealthDataCalculatorTool.getHealthValueAverage(dataList)
                val beginTime=AppTimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val max=HealthDataCalculatorTool.getHealthMax(dataList)!!
                val min=HealthDataCalculatorTool.getHealthMin(dataList)!!
                val current=data.value1
                val status= HealthDataCalculatorTool.getOtherAbnormal(dataList,dataType)
                return HealthDataCounter.Temperature(currentTimestamp, average, beginTime, max, min, current, status)
            }
            "Step" -> {

                // Steps and kcal are the last row's stepAll and kacl, and distance is derived from
                // stepAll through UserDataCaculate.getMoveDistance.
                val data = dataList.lastOrNull() as DeviceStepModel? ?:return null

                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val  beginTime=AppTimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val distance=UserDataCaculate.getMoveDistance(data.stepAll).toDouble()
                val kcal=data.kacl
                val steps=data.stepAll
                return HealthDataCounter.Step(currentTimestamp, beginTime, distance, kcal, steps)
            }
            "Sleep" -> {

                // getSleepDayModel runs before the null check, so it is called even for an empty
                // list.
                val data = dataList.lastOrNull() as DeviceSleepModel?
                val sleepDayModel= SleepBiz.getSleepDayModel(dataList as List<DeviceSleepModel>, startTimeMillis, endTimeMillis)

                data?:return null

                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val soberTime=sleepDayModel.soberSleep
                val  beginTime=AppTimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val deepTime=sleepDayModel.deepSleep
                val shallowTime=sleepDayModel.shallowSleep
                val duration=sleepDayModel.duration
                return HealthDataCounter.Sleep(currentTimestamp, soberTime, beginTime, deepTime, shallowTime, duration)
            }

            "BREATHE" ->{
                // Each row's value1 is rewritten through CommonUtil.getBreathe before the
                // statistics; data is one of these rows, so current also uses the converted value.
                val data = dataList.lastOrNull() as DeviceOtherDataModel? ?:return null
                (dataList as List<DeviceOtherDataModel>).forEach { model ->
                    model.value1 = CommonUtil.getBreathe(model.value1).toFloat()
            }
                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val average=HealthDataCalculatorTool.getHealthValueAverage(dataList).toInt()
                val  beginTime=AppTimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()
                val max=HealthDataCalculatorTool.getHealthMax(dataList)!!.toInt()
                val min=HealthDataCalculatorTool.getHealthMin(dataList)!!.toInt()
                val current=data.value1.toInt()
                val status= HealthDataCalculatorTool.getOtherAbnormal(dataList,dataType)
                return HealthDataCounter.Breathe(currentTimestamp, average, beginTime, max, min, current, status)
            }
            "MET" ->{

                val data = dataList.lastOrNull() as DeviceStepModel? ?:return null

                val currentTimestamp=getMillisecondTime(dataType,data.timestamp)/1000
                val  beginTime=AppTimeUtils.toTimeString(getMillisecondTime(dataType,data.timestamp),"yyyyMMdd").toLong()

                // MET is total steps divided by 93.34 and truncated: 9,334 steps give 100.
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
     * Returns true, which makes startUpload return before any query, only when no user id is
     * stored; with a user id it returns false.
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
     * Builds the preference key from the uid, a space and literal text: uid 42 with SERVER gives
     * "42 CHECK_UPDATE_SERVER_KEY", and an unknown type gives "42 NotData".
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
                // A 体温 timestamp of 86,400 becomes 86,400,000.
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
     * Builds one CaiZhiWu bean from the day's last row, with UserDao.getColorUId as the uid and
     * the time as a string. Heart rate, blood oxygen and blood pressure send value1, plus value2
     * for pressure, as integers.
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
                val sleepDayModel=SleepBiz.getSleepDayModel(dataList as List<DeviceSleepModel>,startTimeMillis,endTimeMillis)

                data?:return null

                // Sleep durations are multiplied by 60 and the sleep start and end timestamps by
                // 1000; quality and wake count are sent as 0.
                return HealthCzwUpBean.SleepDataBean(
                    allSleepTime = (sleepDayModel.duration*60),
                    sleepDate = AppTimeUtils.toTimeString( getMillisecondTime(dataType,data.timestamp),"yyyy-MM-dd"),
                    lowSleepTime =( sleepDayModel.shallowSleep*60),
                    deepSleepTime =( sleepDayModel.deepSleep*60),
                    sleepQuality = 0,
                    wakeCount = 0,
                    sleepDown = sleepDayModel.startSleepTimestamp*1000,
                    sleepUp = sleepDayModel.endSleepTimestamp*1000,
                    recordTime =getMillisecondTime(dataType,data.timestamp).toString(),
                    measureMode = 0,
                    uid = UserDao.getColorUId()
                )
            }
            "Step" -> {

                val data = dataList.lastOrNull() as DeviceStepModel? ?: return null
                // Reports the day's last step row as a five-minute activity: endTime is startTime
                // plus 300,000 ms, matching duration 300. Distance is getMoveDistance times 1000,
                // and the remaining fields are fixed values.
                return HealthCzwUpBean.SportsDataBean(
                    uid = UserDao.getColorUId(),
                    startTime = getMillisecondTime(
                        dataType,
                        data.timestamp
                    ),
                    endTime = 1000 * 60 * 5 + getMillisecondTime(
                        dataType,
                        data.timestamp
                    ),
                    duration = 300,
                    step = data.stepAll,
                    sportTimes = 1,
                    calorie = data.kacl.toDouble(),
                    distance = UserDataCaculate.getMoveDistance(data.stepAll).toDouble()*1000,
                    recordCount = 1,
                    pauseCount = 0,
                    pauseTime = 0 ,
                    speed = 10.0,
                    oxTime = 0,
                    heartRate = 80.0,
                    maxHeartRate = 0.0,
                    minHeartRate = 0.0,
                    activityType = 1,
                    activityName = "",
                    walkRate = 10.0,
                    metValue = 0.0,
                    measureMode = 0,
                    recordTime =getMillisecondTime( dataType, data.timestamp)
                )
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Heart rate becomes type 1 with value1 in the third slot; blood pressure becomes type 2 with
     * value1 and value2 in the last two slots. Raw timestamps are used, not getMillisecondTime,
     * and other types or empty days give null.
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
}

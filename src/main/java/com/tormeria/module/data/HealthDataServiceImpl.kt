/*
 * Stores, queries and clears health readings for the user id set through setUid. Saving validates
 * each reading, sends step and blood sugar readings to their own handlers, merges other types with
 * any stored row of the same type and time, and writes the batch through a lazily built DAO on an
 * IO coroutine. Queries go to the download manager, either for per-item data or for aggregated
 * statistics. setUid must be given a non-zero id first, since saving and querying both stop early
 * while it is 0.
 */
package com.tormeria.module.data

import android.content.Context

import com.tormeria.common.log.LogUtils
import com.tormeria.common.utils.HealthUtils
import com.tormeria.commponent.module.data.HealthConfig
import com.tormeria.commponent.module.data.HealthData
import com.tormeria.commponent.module.data.service.HealthDataService
import com.tormeria.module.data.dao.HealthDataDao
import com.tormeria.module.data.dao.SqlHelper
import com.tormeria.module.data.entity.HealthEntity
import com.tormeria.module.data.handler.BloodSugarHandler
import com.tormeria.module.data.handler.StepHandler
import com.tormeria.module.data.sync.HealthDataConstant
import com.tormeria.module.data.sync.HealthDownloadManager
import com.tormeria.module.data.sync.HealthUpLoadManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HealthDataServiceImpl : HealthDataService {
    val TAG = "DataServiceImpl"
    /**
     * Built on first use, so the DAO is only created once a save, delete or local query touches
     * it.
     */
    val dataDao: HealthDataDao by lazy {
        createDataDao()
    }

    /**
     * 0 means no user; checkSaveData and queryData refuse all work while it holds that value.
     */
    var mUid: Int = 0

    override fun setUid(uid: Int) {
        mUid = uid
    }

    override fun saveData(vararg datas: HealthData) {
        if (!checkSaveData(datas)) {
            LogUtils.w(TAG, "saveData check fail")
            return
        }
        // Runs fire-and-forget on GlobalScope, so the caller returns before anything is written
        // and never sees a failure.
        GlobalScope.launch(Dispatchers.IO) {
            val entityList = mutableListOf<HealthEntity>()
            for (data in datas) {
                // Out-of-range readings are skipped one by one; the rest of the batch is still
                // saved.
                if (!checkHealthDataValue(data)) {
                    continue
                }
                if (data.type == 10000) {
                    val entity: HealthEntity = StepHandler.handlerSaveData(mUid, data)
                    entityList.add(entity)
                } else if (data.type == 10004) {
                    // Blood sugar goes to its own handler and is never added to entityList, so it
                    // is not part of the batch save below.
                    BloodSugarHandler.handlerBloodSugarData(data)
                } else {
                    // The config spans only the reading's own time, so the lookup targets a stored
                    // row of this type at that instant for the current user.
                    val healthConfig: HealthConfig =
                        HealthConfig.Builder(data.type).setStartTime(data.time).setEndTime(data.time)
                            .build()
                    val sql = SqlHelper.createQuerySql(mUid, healthConfig)
                    val oldHealthEntityList: List<HealthEntity> = dataDao.query(sql)
                    var status: Int = data.syncState
                    var oldId = 0L
                    if (oldHealthEntityList.isNotEmpty()) {
                        // Sync flags are OR-ed so bits already set on the stored row survive, e.g.
                        // stored 1 with incoming 2 gives 3; the stored id is carried over instead
                        // of 0.
                        status = status or oldHealthEntityList[0].syncState
                        oldId = oldHealthEntityList[0].id
                    }

                    // The last argument is the current time in seconds, from milliseconds divided
                    // by 1000.
                    val healthEntity = HealthEntity(
                        oldId, data.time, mUid, data.mac, data.type, data.getValues(),
                        data.getOtherValues(), status, System.currentTimeMillis() / 1000
                    )

                    entityList.add(healthEntity)
                }
            }
            LogUtils.i(TAG, "entityList = $entityList")
            // One DAO call takes every kept entity; the list may be empty when all readings were
            // filtered or handled elsewhere.
            dataDao.saveHealth(*entityList.toTypedArray())
        }
    }

    override fun saveData(dataList: MutableList<HealthData>) {
        saveData(*dataList.toTypedArray())
    }

    private fun checkSaveData(datas: Array<out HealthData>): Boolean {
        if (mUid == 0) return false
        if (datas.isEmpty()) return false
        return true
    }

    override suspend fun queryData(config: HealthConfig): List<HealthData> {
        if (mUid == 0) {
            LogUtils.w(TAG, "queryData uid is empty")
            return ArrayList()
        }
        if (config == null) {
            LogUtils.w(TAG, "queryData config is null")
            return ArrayList()
        }
        // Plain queries pass sqlDao false, so they are answered by the download manager;
        // statistics errors become an empty list, while queryDay errors propagate.
        if (!config.isStatistics) {
            return queryDay(config, false)
        } else {
            return try {
                queryStatistics(config)
            } catch (e: Exception) {
                LogUtils.e(TAG, "queryStatistics error: ${e.message}")
                emptyList()
            }
        }
    }

    override fun startUpload(mac: String) {
        // A new upload manager is made per call, so this service keeps no upload state.
        HealthUpLoadManager().startUpload(mac)
    }

    override fun deleteAllData() {
        // Also fire-and-forget on IO, and unlike saving it does not check mUid.
        GlobalScope.launch(Dispatchers.IO) {
            dataDao.deleteAllData()
        }
    }

    /**
     * sqlDao picks the source: false asks HealthDownloadManager, true runs the SQL on the local
     * DAO, though the SQL is built and logged either way. Entities map to HealthData with an empty
     * last argument, then type-specific steps edit them in place.
     */
    private suspend fun queryDay(config: HealthConfig, sqlDao: Boolean): List<HealthData> {
        val sql = SqlHelper.createQuerySql(mUid, config)
        LogUtils.i(TAG, "queryData sql: ", sql.sql)
        val healthEntityList: List<HealthEntity> = if (!sqlDao) {
            HealthDownloadManager.requestHealthData(config)
        } else {
            dataDao.query(sql)
        }
        val entityList: List<HealthData> = healthEntityList.map {
            HealthData(
                it.time,
                it.type,
                it.mac,
                it.value,
                it.otherValue,
                it.syncState,
                emptyList()
            )
        }

        if (config.type == 10000) {
            StepHandler.handlerQueryData(entityList, config)
        }
        if (config.type == 10008) {
            for (data in entityList) {
                data.type = 10008
                // Each value is replaced by HealthUtils.getBreathe applied to it.
                data.setValue(HealthUtils.getBreathe(data.getValue()))
            }
        }
        return entityList
    }

    /**
     * 数据聚合
     */
    private suspend fun queryStatistics(config: HealthConfig): List<HealthData> {
        return HealthDownloadManager.requestHealthStatisticsData(config)
    }

    /**
     * Rejects values outside the accepted range for their type.
     */
    fun checkHealthDataValue(data: HealthData): Boolean {
        // Only types 10001, 10002, 10003 and 10006 are checked and every other type passes; for
        // 10001 and 10003 the lower bound is exclusive and the upper bound inclusive.
        when (data.type) {
            10001 -> {
                if (data.getValue() > HealthDataConstant.heartMin && data.getValue() <= HealthDataConstant.heatMax) {

                } else {
                    return false
                }
            }
            10002 -> {
                //血压
                if (data.getValue("value_systolic") > 0 && data.getValue(
                        "value_diastolic"
                    ) > 0
                ) {

                } else {
                    return false
                }
            }

            10003 -> {
                if (data.getValue() > HealthDataConstant.bloodOxygenMin && data.getValue() <= HealthDataConstant.bloodOxygenMax) {

                } else {
                    return false
                }
            }
            10006 -> {
                // A reading exactly at the minimum is rejected, and one exactly at the maximum is
                // kept.
                if (data.getValue() <= HealthDataConstant.fatigueMin || data.getValueF() > HealthDataConstant.fatigueMax) {
                    return false
                }
            }
        }
        return true
    }

    override fun init(context: Context?) {

    }
}

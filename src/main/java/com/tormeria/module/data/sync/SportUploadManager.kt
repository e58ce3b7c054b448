package com.tormeria.module.data.sync

import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.sport.HttpSportModel
import com.tormeria.module.data.createSportDao
import com.tormeria.module.data.dao.SportDataDao

/**
 * Sends the sport summaries saved from the watch (tab_sport rows with a mac and syncState 0) to the
 * server in one batch, and marks them uploaded when the server accepts them.
 */
object SportUploadManager {
    private const val TAG = "SportUploadManager"

    private val sportDao: SportDataDao by lazy { createSportDao() }

    suspend fun execUpload(uid: Int) {
        if (uid == 0) return
        val list = sportDao.queryDeviceNoUpload(uid)
        if (list.isEmpty()) {
            LogUtils.d(TAG, "没有数据需要上传")
            return
        }
        val httpList = list.map { entity ->
            HttpSportModel().apply {
                movementType = entity.type
                createTime = entity.time
                motionDuration = entity.duration
                stepCount = entity.step
                consumeKcal = entity.kcal.toDouble()
                // Stored in metres, sent in kilometres.
                distance = entity.distance / 1000f
                //来源
                fromType = "2"
            }
        }
        try {
            val result = RetrofitManager.getInstance().apiHealth()
                .uploadDeviceSportData((System.currentTimeMillis() / 1000).toString(), httpList)
            if (result.isSuccess) {
                LogUtils.d(TAG, "execUpload onSuccess size = ${list.size}")
                for (entity in list) {
                    entity.syncState = 1
                }
                sportDao.save(*list.toTypedArray())
            } else {
                LogUtils.d(TAG, "execUpload onFail ${result.code} ${result.msg}")
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "execUpload error: ${e.message}")
        }
    }
}

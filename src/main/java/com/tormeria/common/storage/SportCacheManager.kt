/*
 * Caches one movement record per user in CacheManager under keys prefixed with the uid, plus a
 * status key for that user. requestMovementData reads the status first and calls HealthService
 * only when no status has been recorded. It then either caches the first record or marks the
 * server as empty. The two saveMovementData overloads keep a record only if it falls in the
 * current calendar month and is newer than the cached one. saveSportDataSP always writes the
 * status and the JSON together.
 */
package com.tormeria.common.storage

import com.google.gson.Gson
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.api.HealthService
import com.tormeria.common.network.entity.MovementModel
import com.tormeria.common.network.entity.sport.HttpSportModel
import com.tormeria.common.utils.DateUtils

object SportCacheManager {
    private const val SPORT_DATA = "sport_data"
    private const val SPORT_DATA_STATUS = "sport_data_status"

    /**
     * 接口查询数据
     * 模块：运动模块
     * 作用：
     *  1. 本地无缓存状态时从接口查询运动数据
     *  2. 记录运动数据保存的状态（KEY：SPORT_DATA_STATUS）：1 表示接口无数据，2 表示已缓存到本地
     */
    suspend fun requestMovementData(): MovementModel? {
        return try {
            val uid = UserDao.getUser().uid
            val status = CacheManager.getString("${uid}_${SPORT_DATA_STATUS}")
            // Any other value, including the empty default for a missing key, means the server has
            // not yet answered with a usable result for this uid.
            if ("1" != status && "2" != status) {
                //如果status为1，就代表接口没数据，不再请求接口，减少不必要的接口请求
                val apiService: HealthService =
                    RetrofitManager.getInstance().apiHealth()
                var result: BaseResult<List<MovementModel>>? =
                    apiService.movementRecord("0", DateUtils.getDayStartTime().toString())
                if (result!!.isSuccess) {
                    if (result.data != null && !result.data!!.isEmpty()) {
                        // Only the first element of the returned list is kept.
                        val movementModel = result.data!![0]
                        saveSportDataSP(uid, movementModel);
                        movementModel
                    } else {
                        // Once status is 1 this object never asks the server again for this uid,
                        // because nothing here clears it.
                        CacheManager.saveString("${uid}_${SPORT_DATA_STATUS}", "1");
                        null
                    }
                } else {
                    // A failed response leaves the status unset, so the next call asks the server
                    // again.
                    null
                }
            } else {
                if ("2" == status) {
                    // Returns null if the stored JSON cannot be parsed.
                    return CacheManager.getData("${uid}_${SPORT_DATA}", MovementModel::class.java)
                } else {
                    return null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //保存 HttpSportModel 形式的运动数据
    fun saveMovementData(model: HttpSportModel) {
        try {
            val uid = UserDao.getUser().uid
            val movementModel = MovementModel()
            // createTime is treated as seconds and multiplied by 1000 to get milliseconds. For
            // example, a March record saved while the clock reads April fails the month check and
            // is dropped.
            val monthDate = DateUtils.toString(model.createTime * 1000, "yyyy-MM")
            val currentMonthDate = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM");
            movementModel.createTime = model.createTime
            movementModel.consumeKcal = model.consumeKcal
            movementModel.distance = model.distance
            movementModel.motionDuration = model.motionDuration
            movementModel.movementType = model.movementType
            movementModel.fromType = model.fromType

            val currentMovementData =
                CacheManager.getData("${uid}_${SPORT_DATA}", MovementModel::class.java)
            //这里需要比较本地日期是否是当月的运动数据
            LogUtils.i(
                "MotionRecordViewModel",
                "monthDate = $monthDate ; currentMonthDate = $currentMonthDate"
            );
            val isMonthDate = monthDate == currentMonthDate
            if (isMonthDate) {
                if (currentMovementData != null) {
                    // The comparison is strict, so a record with the same createTime as the cached
                    // one does not replace it.
                    if (currentMovementData.createTime < movementModel.createTime) {
                        //替换成最新的运动方式
                        saveSportDataSP(uid, movementModel)
                    }
                } else {
                    saveSportDataSP(uid, movementModel)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //保存 MovementModel 形式的运动数据
    fun saveMovementData(model: MovementModel) {
        try {
            val uid = UserDao.getUser().uid
            val movementModel = model
            // Uses the same month rule as the overload above, but stores the given model itself
            // without copying fields.
            val monthDate = DateUtils.toString(model.createTime * 1000, "yyyy-MM")
            val currentMonthDate = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM")

            val currentMovementData =
                CacheManager.getData("${uid}_${SPORT_DATA}", MovementModel::class.java)
            //这里需要比较本地日期是否是当月的运动数据
            LogUtils.i(
                "MotionRecordViewModel",
                "monthDate = $monthDate ; currentMonthDate = $currentMonthDate"
            );
            val isMonthDate = monthDate == currentMonthDate

            if (isMonthDate) {
                if (currentMovementData != null) {
                    if (currentMovementData.createTime < movementModel.createTime) {
                        //替换成最新的运动方式
                        saveSportDataSP(uid, movementModel)
                    }
                } else {
                    saveSportDataSP(uid, movementModel)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //保存本地数据，并将状态设为2
    private fun saveSportDataSP(uid: Int, movementModel: MovementModel) {
        CacheManager.saveString("${uid}_${SPORT_DATA_STATUS}", "2")
        // Serializes with a new Gson, while getData reads the value back through CacheManager's
        // shared instance.
        CacheManager.saveString("${uid}_${SPORT_DATA}", Gson().toJson(movementModel))
    }

}

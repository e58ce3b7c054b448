/*
 * Stores and reads health records for the current user through a DAO that is created on first use.
 * Small helpers read and write fields in each entity's JSON value, returning 0 when a key is
 * absent. saveHealthData drops out-of-range records and merges each remaining one with a stored
 * row of the same type and time before saving. Queries use the logged-in user's uid, or 0 when no
 * user is set. The callback variant runs on the IO dispatcher and hands results back on the main
 * thread.
 */
package com.tormeria.module.data.sync

import android.text.TextUtils
import com.tormeria.common.base.BaseCallback
import com.tormeria.common.storage.UserDao
import com.tormeria.commponent.module.data.HealthConfig
import com.tormeria.module.data.dao.HealthDataDao
import com.tormeria.module.data.healthDataDaoInitializer
import com.tormeria.module.data.dao.SqlHelper
import com.tormeria.module.data.entity.HealthEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object HealthDataDaoManager {

    private val mHealthDataDao: HealthDataDao by lazy {
        healthDataDaoInitializer()
    }

    /**
     * optInt on a present key can still yield 0 if the value cannot be read as a number.
     */
    fun getValue(data: HealthEntity): Int = if (data.value.has("value")) data.value.optInt("value") else 0



    fun getValueF(data: HealthEntity): Double = if (data.value.has("value")) data.value.optDouble("value") else 0.0


    fun getValue(data: HealthEntity, valueType: String): Int = if (data.value.has(valueType)) data.value.optInt(valueType) else 0

    fun getValueF(data: HealthEntity, valueType: String): Double = if (data.value.has(valueType)) data.value.optDouble(valueType) else 0.0


    /**
     * put returns the same JSONObject, so the entity's value is changed in place.
     */
    fun setValue(data: HealthEntity, value: Int): JSONObject = data.value.put("value", value)


    fun setValue(data: HealthEntity, valueType: String, value: Int): JSONObject = data.value.put(valueType, value)


    fun setValue(data: HealthEntity, valueType: String, value: Float): JSONObject = data.value.put(valueType, value)


    /**
     * Unlike the helpers above, getInt throws a JSONException when the key exists but is not
     * numeric.
     */
    fun getOtherValue(data: HealthEntity, valueType: String): Int = if (data.otherValue.has(valueType)) data.otherValue.getInt(valueType) else 0


    /**
     * Saves immediately without range checks or merging with stored rows.
     */
    fun saveHealthDataSync(vararg dataList: HealthEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            mHealthDataDao.saveHealth(*dataList)
        }
    }

    suspend fun saveHealthData(vararg dataList: HealthEntity) {
        val list = arrayListOf<HealthEntity>()
        dataList.forEach {
            // Records that fail the range check are silently left out.
            if (checkHealthDataValue(it)) {
                val uid = UserDao.getUser()?.uid ?: 0
                // Equal start and end times match only a row stored at exactly this timestamp.
                val data = mHealthDataDao.query(uid, it.type, it.time, it.time)
                val syncState = it.syncState
                if (data.isNotEmpty()) {
                    // OR-ing keeps the sync flags already set on the stored row; for example, new
                    // 1 and stored 2 give 3. Only the first match is used.
                    it.syncState = syncState or data[0].syncState
                    // Carries the stored row's id over to the new record.
                    it.id = data[0].id
                }

                list.add(it)
            }
        }

        mHealthDataDao.saveHealth(*list.toTypedArray())
    }

    suspend fun queryHealthData(dataType: Int, startTime: Long, endTime: Long, mac: String?,
                                    desc: Boolean): MutableList<HealthEntity> {
        val uid = UserDao.getUser()?.uid ?: 0
        val builder = HealthConfig.Builder(dataType, startTime, endTime).setIsDesc(desc)
        // A null or empty mac leaves the query unfiltered by device.
        if (!TextUtils.isEmpty(mac) && mac != null) {
            builder.setMac(mac)
        }

        val query = SqlHelper.createQuerySql(uid, builder.build())
        val resultData = mHealthDataDao.query(query)
        return resultData.toMutableList()
    }

    fun queryNoUploadHealthData(dataType: Int, syncState: Int, mac: String?, callback: BaseCallback<List<HealthEntity>>) {
        GlobalScope.launch(Dispatchers.IO) {
            val uid = UserDao.getUser()?.uid ?: 0
            val dataList: List<HealthEntity>
            if (TextUtils.isEmpty(mac) || mac == null) {
                dataList = mHealthDataDao.queryNoUpload(uid, dataType, syncState)
            } else {
                dataList = mHealthDataDao.queryNoUpload(uid, dataType, syncState, mac)
            }

            // The result is always reported with code 0.
            withContext(Dispatchers.Main) {
                callback.callback(0, dataList)
            }

        }
    }


    //检查健康数据范围
    private fun checkHealthDataValue(healthData: HealthEntity): Boolean {
        // Types that are not listed here always pass.
        when (healthData.type) {
            10001 -> { // 心率
                return getValue(healthData) > HealthDataConstant.heartMin && getValue(healthData) <= HealthDataConstant.heatMax
            }
            10002 -> { // 血压
                // Blood pressure only needs both readings to be positive; the pressure bounds are
                // not applied here.
                if (getValueF(healthData, "value_systolic") <= 0 || getValueF(healthData, "value_diastolic") <= 0) {
                    return false
                }
            }
            10003 -> { // 血氧
                // Oxygen 90 is rejected, 91 through 99 pass.
                return getValue(healthData) > HealthDataConstant.bloodOxygenMin && getValue(healthData) <= HealthDataConstant.bloodOxygenMax
            }
            10004 -> { // 血糖
                // Glucose 3.9 is rejected, while 11.1 passes.
                if (getValueF(healthData) <= HealthDataConstant.bloodGlucoseMin || getValueF(healthData) > HealthDataConstant.bloodGlucoseMax) {
                    return false
                }
            }
            10006 -> { // 疲劳度
                if (getValueF(healthData) <= HealthDataConstant.fatigueMin || getValueF(healthData) > HealthDataConstant.fatigueMax) {
                    return false
                }
            }
        }
        return true
    }
}

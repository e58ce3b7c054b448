/*
 * Stores sport records for the current user through a Room DAO and passes uploading to the sport
 * upload manager. setUid must be called before save or uploadDevice, because both read mUid, which
 * starts at 0. save skips a record when the DAO already returns rows for the same uid, mac, type
 * and time. Otherwise it converts the record into an entity with empty JSON detail arrays and
 * syncState 0.
 */
package com.tormeria.module.data

import android.content.Context

import com.blankj.utilcode.util.CollectionUtils
import com.tormeria.common.log.LogUtils
import com.tormeria.commponent.module.data.SportData
import com.tormeria.commponent.module.data.service.SportDataService
import com.tormeria.module.data.dao.SportDataDao
import com.tormeria.module.data.entity.SportEntity
import com.tormeria.module.data.sync.SportUploadManager

import org.json.JSONArray
import org.json.JSONObject

class SportDataServiceImpl: SportDataService {

    val TAG = "SportDataServiceImpl"

    var mUid = 0

    override fun init(context: Context?) {

    }

    override fun setUid(uid: Int) {
        mUid = uid
    }

    /**
     * Created on first access, so constructing the service does not create the DAO.
     */
    private val sportDao: SportDataDao by lazy { createSportDao() }

    override suspend fun save(data: SportData) {
        if (CollectionUtils.isNotEmpty(sportDao.hasData(mUid, data.mac, data.type, data.time))) {
            LogUtils.i(TAG, "save data is have data: $data")
            return
        }
        sportDao.save(data.convert())
    }

    override suspend fun uploadDevice() {
        SportUploadManager.execUpload(mUid)
    }

    /**
     * The uid comes from the service's current mUid when the conversion runs, not from the record
     * itself.
     */
    private fun SportData.convert(): SportEntity {
        return SportEntity(
            id = 0,
            uid = mUid,
            mac = mac,
            time = time,
            type = type,
            distance = distance,
            step = step,
            duration = duration,
            kcal = kcal,
            heartRates = JSONArray(),
            paces = JSONArray(),
            altitudes = JSONArray(),
            locations = JSONArray(),
            expand = JSONObject(),
            syncState = 0
        )
    }
}

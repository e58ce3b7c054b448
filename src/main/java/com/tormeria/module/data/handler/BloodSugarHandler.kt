/*
 * Back-fills today's blood sugar series with generated entries spaced ten minutes apart. Each
 * value comes from the incoming reading through HealthUtils.getBloodSugarRandomValue. The handler
 * reads the day's stored records of the same type, picks the first slot, and saves the new rows in
 * one call.
 */
package com.tormeria.module.data.handler

import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.DateUtils
import com.tormeria.common.utils.HealthUtils
import com.tormeria.commponent.module.data.HealthData
import com.tormeria.module.data.entity.HealthEntity
import com.tormeria.module.data.sync.HealthDataDaoManager
import org.json.JSONObject

object BloodSugarHandler {
    suspend fun handlerBloodSugarData(data: HealthData) {
        val currentTime = System.currentTimeMillis() / 1000
        val dataStartTime = DateUtils.getDayStartTime(data.time)
        val dataEndTime = DateUtils.getDayEndTime(data.time)
        // Readings dated outside the current day are ignored, so only today is ever filled.
        if (!(dataStartTime <= currentTime && currentTime <= dataEndTime)) {
            return
        }
        val type = data.type
        val oldMutableList = HealthDataDaoManager.queryHealthData(type, dataStartTime, dataEndTime, null, true)
        val startTime: Long
        val endTime: Long
        if (!oldMutableList.isEmpty()) {
            startTime = DateUtils.timeMinuteSection(oldMutableList[0].time)
            endTime = DateUtils.timeMinuteSection(System.currentTimeMillis() / 1000)
        } else {
            startTime = DateUtils.getDayStartTime(System.currentTimeMillis() / 1000)
            endTime = DateUtils.timeMinuteSection(System.currentTimeMillis() / 1000)
        }
        // one record every 10 minutes from startTime up to endTime
        val maxPositon = ((endTime - startTime) / 600).toInt()
        // Example: a start of 08:00 and an end of 08:35 give maxPositon 3. With stored data the
        // slots are 08:10, 08:20 and 08:30. Without stored data 08:00 is added too, since nothing
        // covers that slot yet.
        val lastIndex = if (oldMutableList.isEmpty()) maxPositon else maxPositon - 1
        val newList = arrayListOf<HealthEntity>()
        for (i in 0..lastIndex) {
            val newObject = JSONObject()
            newObject.put("value", HealthUtils.getBloodSugarRandomValue(data.getValueF().toFloat()))
            // Slot times fall as i rises, so inserting each row at index 0 leaves newList in
            // ascending time order.
            newList.add(0,
                HealthEntity(0, startTime + ((maxPositon - i) * 10 * 60), UserDao.getUser().uid, "", data.type, newObject, JSONObject(), 0, System.currentTimeMillis() / 1000))
        }
        if (newList.size > 0) {
            oldMutableList.addAll(newList)
            HealthDataDaoManager.saveHealthData(*newList.toTypedArray())
        }
    }
}

package com.tormeria.module.data

import android.content.Context

import com.google.gson.Gson
import com.tormeria.common.log.LogUtils
import com.tormeria.commponent.module.data.EventData
import com.tormeria.commponent.module.data.service.EventDataService
import com.tormeria.module.data.dao.EventDataDao
import com.tormeria.module.data.entity.EventEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Keeps tracked events in tab_event until they are posted. Each row holds the whole EventData as
 * json; time and optKey are kept beside it so a posted event can be found again and deleted.
 */
class EventDataServiceImpl : EventDataService {
    val TAG = "EventDataServiceImpl"

    private val eventDao: EventDataDao by lazy {
        createEventDao()
    }

    private val gson = Gson()

    override fun init(context: Context?) {

    }

    override fun saveEventData(vararg dataArray: EventData) {
        if (dataArray.isEmpty()) return
        GlobalScope.launch(Dispatchers.IO) {
            val entityList = dataArray.map { it.convert() }
            eventDao.saveEvent(*entityList.toTypedArray())
        }
    }

    /**
     * Deletes the stored rows with the same timeStamp and optKey as the given events.
     */
    override fun deleteEventData(vararg dataArray: EventData) {
        if (dataArray.isEmpty()) return
        GlobalScope.launch(Dispatchers.IO) {
            val deleteList = eventDao.query().filter { entity ->
                dataArray.any { it.timeStamp == entity.time && it.optKey == entity.optKey }
            }
            LogUtils.i(TAG, "deleteEventData size = ${deleteList.size}")
            if (deleteList.isNotEmpty()) {
                eventDao.deleteEvent(deleteList.toTypedArray())
            }
        }
    }

    override suspend fun queryEventData(limit: Int): List<EventData> {
        val list = if (limit > 0) eventDao.query(limit) else eventDao.query()
        val result = ArrayList<EventData>()
        for (entity in list) {
            try {
                val data = gson.fromJson(entity.value.toString(), EventData::class.java)
                result.add(data)
            } catch (e: Exception) {
                LogUtils.e(TAG, "queryEventData parse fail: ${e.message}")
            }
        }
        return result
    }

    /**
     * defaultValue is a JSONObject, which Gson can't write back, so it is left out of the json.
     */
    private fun EventData.convert(): EventEntity {
        val json = JSONObject(gson.toJson(this.copy(defaultValue = JSONObject())))
        json.remove("defaultValue")
        return EventEntity(time = timeStamp, optKey = optKey, value = json)
    }
}

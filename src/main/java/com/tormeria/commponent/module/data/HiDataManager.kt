/*
 * Forwards health, event and sport data calls to three service implementations, each looked up by
 * route path from ServiceManager. A service is resolved and cast only on its first use, so a wrong
 * registration fails at that first call, not at startup. Suspending service queries are offered
 * directly or wrapped in GlobalScope coroutines that report through a BaseCallback.
 */
package com.tormeria.commponent.module.data

import com.tormeria.common.base.BaseCallback
import com.tormeria.commponent.ServiceManager
import com.tormeria.commponent.module.data.service.EventDataService
import com.tormeria.commponent.module.data.service.HealthDataService
import com.tormeria.commponent.module.data.service.SportDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description 数据
 */
object HiDataManager {

    private const val TAG = "HiDataManager"

    /**
     * Lazy, so the lookup and cast run once; a result that is not a HealthDataService throws
     * ClassCastException.
     */
    private val healthService by lazy {
        ServiceManager.getService("/data/health/api") as HealthDataService
    }

    private val eventService by lazy {
        ServiceManager.getService("/data/event/api") as EventDataService
    }

    private val sportService by lazy {
        ServiceManager.getService("/data/sport/api") as SportDataService
    }

    /**
     * Only the health and sport services receive the uid; eventService is not told.
     */
    fun setUid(uid: Int) {
        healthService.setUid(uid)
        sportService.setUid(uid)
    }

    fun saveData(vararg data: HealthData) {
        healthService.saveData(*data)
    }

    fun saveData(data: MutableList<HealthData>) {
        healthService.saveData(data)
    }

    fun startUpload(mac: String) {
        healthService.startUpload(mac)
    }

    fun deleteAllData() {
        healthService.deleteAllData()
    }

    /**
     * 挂起函数，需在协程中调用。
     */
    suspend fun queryData(config: HealthConfig): List<HealthData> {
        return healthService.queryData(config)
    }

    /**
     * The query runs on an IO thread and the callback on the main thread (its callers draw the
     * result), and always gets code 0.
     */
    fun queryData(config: HealthConfig, callback: BaseCallback<List<HealthData>>) {
        // The GlobalScope job is bound to no lifecycle, so the callback can still fire after its
        // caller is gone; if queryData throws, the callback never runs.
        GlobalScope.launch(Dispatchers.IO) {
            val list = healthService.queryData(config)
            withContext(Dispatchers.Main) { callback.callback(0, list) }
        }
    }

    fun queryEventData(limit: Int, callback: BaseCallback<List<EventData>>) {
        GlobalScope.launch(Dispatchers.IO) {
            // Unlike the health query, this callback runs on the IO thread, so callers must switch
            // threads before touching views.
            callback.callback(0, eventService.queryEventData(limit))
        }
    }

    fun saveEventData(vararg data: EventData) {
        eventService.saveEventData(*data)
    }

    fun deleteEventData(data: List<EventData>) {
        // The list is copied to an array so it can be spread into the vararg parameter.
        eventService.deleteEventData(*data.toTypedArray())
    }

    fun saveSportData(data: SportData) {
        // Nothing tells the caller when the save finishes or whether it failed.
        GlobalScope.launch(Dispatchers.IO) {
            sportService.save(data)
        }
    }

    fun execUploadDeviceSportData() {
        GlobalScope.launch(Dispatchers.IO) {
            sportService.uploadDevice()
        }
    }
}

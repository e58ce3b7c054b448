/*
 * Declares the event operations HiDataManager forwards to, as an ARouter provider; only the query
 * suspends.
 */
package com.tormeria.commponent.module.data.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.tormeria.commponent.module.data.EventData

interface EventDataService : IProvider {
    fun saveEventData(vararg dataArray: EventData)
    fun deleteEventData(vararg dataArray: EventData)
    suspend fun queryEventData(limit: Int): List<EventData>
}

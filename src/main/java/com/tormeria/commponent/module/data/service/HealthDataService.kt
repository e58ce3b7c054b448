/*
 * Declares health storage, upload and query operations that HiDataManager resolves by route; only
 * queryData suspends, so calling it needs a coroutine.
 */
package com.tormeria.commponent.module.data.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.tormeria.commponent.module.data.HealthConfig
import com.tormeria.commponent.module.data.HealthData

interface HealthDataService : IProvider {
    /**
     * Two save overloads accept either an array or a list.
     */
    fun saveData(vararg datas: HealthData)

    fun saveData(dataList: MutableList<HealthData>)

    fun startUpload(mac: String)

    fun deleteAllData()

    suspend fun queryData(config: HealthConfig): List<HealthData>

    fun setUid(uid: Int)
}

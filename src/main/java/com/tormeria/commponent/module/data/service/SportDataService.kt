package com.tormeria.commponent.module.data.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.tormeria.commponent.module.data.SportData

interface SportDataService : IProvider {
    /**
     * HiDataManager.setUid sets this together with the health service's uid.
     */
    fun setUid(uid: Int)

    /**
     * Suspends, so HiDataManager calls it inside an IO coroutine.
     */
    suspend fun save(data: SportData)

    /**
     * Uploads the stored device sport records of the current uid.
     */
    suspend fun uploadDevice()
}

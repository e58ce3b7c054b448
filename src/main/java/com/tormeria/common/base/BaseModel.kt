package com.tormeria.common.base

import com.tormeria.common.network.BaseResult
import com.tormeria.common.temp.ResponseThrowable

/**
 * describe：Model/Repository 基类
 */
open class BaseModel {

    /**
     * Returns the local data when isUseCache accepts it; otherwise loads from the network, saves
     * the data of a successful result locally and returns it. A refused result throws a
     * ResponseThrowable with the server's code and msg.
     */
    suspend fun <T> cacheNetCall(
        remote: suspend () -> BaseResult<T>,
        local: suspend () -> T?,
        save: suspend (T) -> Unit,
        isUseCache: (T?) -> Boolean = { it != null }
    ): T {
        val localData = local()
        if (isUseCache(localData)) {
            return localData!!
        }
        val result = remote()
        if (result.isSuccess) {
            val data = result.data
            save(data)
            return data
        }
        throw ResponseThrowable(result.code, result.msg ?: "")
    }
}

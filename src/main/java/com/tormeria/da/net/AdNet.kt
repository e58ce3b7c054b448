package com.tormeria.da.net

import com.tormeria.common.network.NetworkScheduler
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.AdModel
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.utils.SystemUtils

object AdNet {

    /**
     * Loads the ad banners of the given type; on failure or no data the callback gets an empty list.
     */
    fun requestDetailAdBanner(
        type: String,
        functionInvoker: (List<AdModel>) -> Unit
    ) {
        RetrofitManager.instance.apiWake().loadAdBanner(
            BasicRequest.AdData(type,"2",
            SystemUtils.getLanguage().language)
        ).compose(NetworkScheduler.compose())
            .subscribe({
                // A successful reply with no banners is handled like a failure, so the callback
                // always gets a list.
                if (it.isSuccess && !it.data().isNullOrEmpty()) functionInvoker(it.data!!)
                else functionInvoker(emptyList())
            }, {
                // The error is dropped here, so callers need no error path of their own.
                functionInvoker(emptyList())
            })
    }
}

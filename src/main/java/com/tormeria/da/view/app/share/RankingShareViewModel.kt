/*
 * Requests a download URL for the system language code and posts the result into qrCodeUrlResult.
 * Observers receive the value only when the request's success callback runs.
 */
package com.tormeria.da.view.app.share

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager

class RankingShareViewModel : BaseViewModel() {

    val qrCodeUrlResult = MutableLiveData<String>()

    fun qrCodeUrl() {
        launchOnlyResult(
            block = {
                val language = LanguageUtils.getSystemLanguage().language
                RetrofitManager.instance.apiWake().downloadUrl(language)
            },
            success = { qrCodeUrlResult.value = it }
        )
    }

}

package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager

/**
 * Plan share: the download URL for the QR code.
 */
class PlanShareViewModel : BaseViewModel() {

    val qrCodeUrlResult = MutableLiveData<String>()

    fun qrCodeUrl() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWake().downloadUrl(LanguageUtils.getSystemLanguage().language)
        }, {
            qrCodeUrlResult.value = it
        })
    }
}

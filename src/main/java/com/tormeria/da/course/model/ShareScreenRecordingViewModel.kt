package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager

/**
 * Screen recording share: the download URL for the QR code drawn over the clip.
 */
class ShareScreenRecordingViewModel : BaseViewModel() {

    private val downloadUrlData = MutableLiveData<String>()

    fun getDownloadUrlResult(): MutableLiveData<String> = downloadUrlData

    fun downloadUrl() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWake().downloadUrl(LanguageUtils.getSystemLanguage().language)
        }, {
            downloadUrlData.value = it
        })
    }
}

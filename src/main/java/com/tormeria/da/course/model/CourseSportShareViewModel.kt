package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.course.CourseShareDetailBean

/**
 * Training result share, shared by the activity and its two pages (isShareVM): the download URL
 * for the QR code, and the details of a saved training when the page is opened by id.
 */
class CourseSportShareViewModel : BaseViewModel() {

    val downloadUrlResult = MutableLiveData<String>()

    val movementCourseDetailsResult = MutableLiveData<CourseShareDetailBean>()

    fun downloadUrl() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWake().downloadUrl(LanguageUtils.getSystemLanguage().language)
        }, {
            downloadUrlResult.value = it
        })
    }

    fun getMovementCourseDetails(id: Int) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiHealth().geMovementCourseDetails(id)
        }, {
            movementCourseDetailsResult.value = it
        }, isShowError = true)
    }
}

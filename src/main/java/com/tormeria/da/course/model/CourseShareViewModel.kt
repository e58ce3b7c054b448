package com.tormeria.da.course.model

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SizeUtils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager

/**
 * Course card share: the app download URL for the QR code and the share count.
 */
class CourseShareViewModel : BaseViewModel() {

    val downloadUrlResult = MutableLiveData<String>()

    val increaseShareData = MutableLiveData<String>()

    /**
     * Fetches the download URL for the system's language code.
     */
    fun downloadUrl() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWake().downloadUrl(LanguageUtils.getSystemLanguage().language)
        }, {
            downloadUrlResult.value = it
        })
    }

    fun increaseShare(courseId: Int) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWakeTrain().increaseShare(courseId)
        }, {
            increaseShareData.value = it
        })
    }

    /**
     * The first endValue.length characters get 18dp white, as on the course detail page, so the
     * format string must put the value first.
     */
    fun setSpannableStyle(text: String, endValue: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(AbsoluteSizeSpan(SizeUtils.dp2px(18f)), 0, endValue.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.WHITE), 0, endValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}

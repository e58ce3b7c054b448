/*
 * Loads a captcha image and sends a verifyCode to the logoutSendCode endpoint. getCaptcha skips
 * launchOnlyResult: it calls the API on the IO dispatcher and decodes the raw body into a Bitmap
 * for captchaResult.
 */
package com.tormeria.da.module.login.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class SmsCodeCaptchaViewModel : BaseViewModel() {
    val captchaResult = MutableLiveData<Bitmap>()
    val logoutSendCodeResult = MutableLiveData<String>()
    fun getCaptcha() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                RetrofitManager.getInstance().apiAccount().getCaptcha()
            } catch (e: IOException) {
                // A network IOException ends the coroutine quietly, leaving captchaResult
                // unchanged.
                return@launch
            }
            // Any status other than 200 is ignored, with no value posted.
            if (response.code() == 200) {
                val body = response.body()!!
                val bitmap = BitmapFactory.decodeStream(body.byteStream())
                // postValue is needed here because this runs on an IO thread, where setting value
                // directly is not allowed.
                captchaResult.postValue(bitmap)
            }
        }
    }
    fun logoutSendCode(verifyCode: String){
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().logoutSendCode(mapOf("verifyCode" to verifyCode)) },
            onResponse = { logoutSendCodeResult.value = it })

    }
}

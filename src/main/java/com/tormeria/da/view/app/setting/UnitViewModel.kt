/*
 * Sends a JSON string supplied by the caller as the body of the user-info update call. The outcome
 * goes to userAllInfoUpdateResult: true on success, false on failure, with isShowError = true
 * passed to launchOnlyResult.
 */
package com.tormeria.da.view.app.setting

import androidx.lifecycle.MutableLiveData

import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UnitViewModel : BaseViewModel() {

    val userAllInfoUpdateResult = MutableLiveData<Boolean?>()

    fun userAllInfoUpdate(param: String) {
        launchOnlyResult(
            {
                // param is sent as it is, with no parsing or checks here, so it must already be
                // valid JSON.
                val body = param.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                RetrofitManager.getInstance().apiUser().userAllInfoUpdate(body)
            }, {
                userAllInfoUpdateResult.value = true
            }, {
            	userAllInfoUpdateResult.value = false
            }, isShowError = true
        )
    }

}

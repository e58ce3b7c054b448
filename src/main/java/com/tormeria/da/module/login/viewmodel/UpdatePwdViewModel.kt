/*
 * Sends a new password together with the given code and publishes the server's String reply to
 * updatePwdResult, with a loading indicator shown during the call.
 */
package com.tormeria.da.module.login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicRequest

class UpdatePwdViewModel :
    BaseViewModel() {
    val updatePwdResult = MutableLiveData<String>()

    /**
     * Both arguments go into BasicRequest.UpdatePwd by position, with the new password first.
     */
    fun updatePwd(newPwd: String,code: String) {
        launchOnlyResult({
            RetrofitManager.instance.apiAccount().updatePwd(
                BasicRequest.UpdatePwd(newPwd, code)
            )
        }, {
            updatePwdResult.value = it
        }, showLoading = true)
    }
}

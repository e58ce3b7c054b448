/*
 * Sends a code to an account and checks a code the user enters, publishing each server reply
 * string to its own LiveData.
 */
package com.tormeria.da.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicRequest

class SmsCodeViewModel : BaseViewModel() {
    val verificationResult = MutableLiveData<String>()
    val sendCodeResult = MutableLiveData<String>()
    fun senCode(account: String) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().sendcode(account) },
            onResponse = { sendCodeResult.value = it })
    }

    fun verification(account: String, code: String, type: String) {
        // Unlike senCode, passes isNeedMsg = true to launchOnlyResult; account, code and type
        // travel together in a BasicRequest.Verification body.
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().verification(BasicRequest.Verification(account, code, type)) },
            onResponse = { verificationResult.value = it },
            isNeedMsg = true
        )
    }
}

package com.tormeria.da.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.BasicResponse
import com.tormeria.common.storage.model.UserModel

/**
 * 注册 and 找回密码: SMS code, code check, country lookup, registration and password reset.
 */
class RegisterViewModel : BaseViewModel() {
    val sendCodeResult = MutableLiveData<String>()
    val verificationResult = MutableLiveData<String>()
    val countryModelData = MutableLiveData<BasicResponse.CountryModel?>()
    val registerResult = MutableLiveData<UserModel>()
    val rePasswordResult = MutableLiveData<String>()

    fun sendCode(account: String) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().sendcode(account) },
            onResponse = { sendCodeResult.value = it })
    }

    /**
     * Checks a registration code (type "1"); the server's message is shown when it is refused.
     */
    fun verification(account: String, code: String) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().verification(BasicRequest.Verification(account, code, "1")) },
            onResponse = { verificationResult.value = it },
            isNeedMsg = true
        )
    }

    /**
     * Looks the located country up by name in the server's country list; null when it is not there.
     */
    fun findCountryModel(country: String) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().getCountry() },
            onResponse = { list ->
                countryModelData.value = list?.firstOrNull { it.locale == country }
            })
    }

    /**
     * 密码需同时包含字母和数字
     */
    fun isPasswordForm(pwd: String): Boolean {
        return pwd.any { it.isDigit() } && pwd.any { it in 'a'..'z' || it in 'A'..'Z' }
    }

    fun register(account: String, code: String, pwd: String, areaId: Int) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().register(BasicRequest.Register(account, code, pwd, areaId)) },
            onResponse = { registerResult.value = it },
            showLoading = true,
            isNeedMsg = true
        )
    }

    //修改密码(忘记密码)
    fun rePassword(account: String, pwd: String, code: String) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().rePassword(BasicRequest.Repassword(account, pwd, code)) },
            onResponse = { rePasswordResult.value = it },
            showLoading = true,
            isNeedMsg = true
        )
    }
}

package com.tormeria.da.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicRequest

/**
 * 注销账号: sends the SMS code; logoutResult fires only when the server accepts it.
 */
class LogOutViewModel : BaseViewModel() {
    val logoutResult = MutableLiveData<String>()

    fun logout(code: String) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().logout(BasicRequest.Logout(code)) },
            onResponse = { logoutResult.value = it },
            showLoading = true,
            isNeedMsg = true
        )
    }
}

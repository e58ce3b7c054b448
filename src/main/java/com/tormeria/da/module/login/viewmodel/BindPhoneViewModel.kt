package com.tormeria.da.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.storage.UserDao
import com.tormeria.module.ble.Biz.BleOrderBiz

/**
 * 绑定手机: binds the phone with its code and a new password, then reloads the profile.
 */
class BindPhoneViewModel : BaseViewModel() {
    val bindAccountResult = MutableLiveData<String>()
    val userInfoResult = MutableLiveData<Boolean>()

    fun bindAccount(account: String, code: String, password: String) {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().bindAccount(BasicRequest.BindAccount(account, code, password)) },
            onResponse = { bindAccountResult.value = it },
            showLoading = true,
            isNeedMsg = true
        )
    }

    /**
     * Saves the profile locally and pushes it to the watch before userInfoResult turns true.
     */
    fun getUserInfo() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiUser().getUserInfo((System.currentTimeMillis() / 1000).toString())
        }, onResponse = {
            // 更新本地数据库
            UserDao.saveUserByInfo(it)
            if (it != null) {
                BleOrderBiz.sendUserInfo(
                    it.unit,
                    it.temperatureUnit,
                    it.birthday * 1000,
                    it.height,
                    it.weight,
                    it.goalNum,
                    it.gender,
                    SPUtils.getInstance().getInt("select_energy_unit", 0)
                )
            }
            userInfoResult.value = true
        })
    }
}

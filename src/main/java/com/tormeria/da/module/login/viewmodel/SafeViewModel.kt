/*
 * Fetches the user profile from the server, saves it through UserDao, sends its fields to
 * BleOrderBiz, then sets userInfoResult to true.
 */
package com.tormeria.da.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.storage.UserDao
import com.tormeria.module.ble.Biz.BleOrderBiz

class SafeViewModel : BaseViewModel() {
    val userInfoResult = MutableLiveData<Boolean>()
    fun getUserInfo() {
        // Birthday is multiplied by 1000 before sending (100 becomes 100000), and the energy unit
        // comes from preference select_energy_unit, defaulting to 0.
        launchOnlyResult({
            // Passes the current time in whole seconds, so 1700000000123 ms becomes "1700000000".
            RetrofitManager.getInstance().apiUser().getUserInfo((System.currentTimeMillis() / 1000).toString())
        }, onResponse = {
            // 更新本地数据库
            UserDao.saveUserByInfo(it)
            //  设置个人信息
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
            userInfoResult.value = true
        })
    }
}

/*
 * Saves a profile change. The weight is first written to local health data, then the profile goes
 * to the server. Only on success is the user stored locally, sent to the connected device over BLE
 * and announced by event. updateResult reports true or false to observers.
 */
package com.tormeria.da.view.health.weight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.SPUtils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.storage.UserDao
import com.tormeria.common.storage.model.UserModel
import com.tormeria.commponent.module.data.HealthData
import com.tormeria.commponent.module.data.HiDataManager
import com.tormeria.da.biz.UserBiz
import com.tormeria.da.model.event.RefreshUserInfoEvent
import com.tormeria.module.ble.Biz.BleOrderBiz
import com.tormeria.module.device.BleManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

class WeightViewModel : BaseViewModel() {
    val updateResult = MutableLiveData<Boolean>()
    fun updateUserInfo(userModel: UserModel, type: Int) {
        // The type argument decides what toChangeString puts in the JSON body, which is built
        // before the coroutine starts.
        val json = userModel.toChangeString(type)
        val requestBody: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        viewModelScope.launch(Dispatchers.IO) {
            // The time is in seconds (milliseconds divided by 1000). The record is saved before
            // the request, so it stays even when the update fails.
            val healthData = arrayOf(
                HealthData.create(
                    10011,
                    System.currentTimeMillis() / 1000,
                    BleManager.getInstance().currentDeviceMac,
                    userModel.weight
                )
            )
            HiDataManager.saveData(*healthData)

            val apiService = RetrofitManager.getInstance().apiUser()
            val apiResponse = apiService.userAllInfoUpdate(requestBody)
            if (apiResponse.isSuccess) {
                // postValue is used because this runs on the IO dispatcher.
                updateResult.postValue(true)
                UserDao.editUser(userModel)
                // The birthday is sent multiplied by 1000. The energy unit comes from the
                // select_energy_unit preference, or 0 when it was never set.
                BleOrderBiz.sendUserInfo(
                    userModel.unit,
                    userModel.temperatureUnit, userModel.birthday * 1000, userModel.height, userModel.weight,
                    userModel.goalNum, userModel.gender,SPUtils.getInstance().getInt("select_energy_unit",0)
                )
                EventBus.getDefault().post(RefreshUserInfoEvent(1))
                UserBiz.refreshWeight(userModel.weight)

            } else {
                updateResult.postValue(false)
            }
        }
    }

    fun getUserInfo() {

    }
}

package com.tormeria.da.view.user.user

import androidx.lifecycle.MutableLiveData

import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.storage.model.UserModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends one edited profile field to the server. type names the field (UserModel.toChangeString
 * builds the body for it); observers get true on success and false on failure, and save locally
 * and to the watch themselves.
 */
class UserInfoViewModel : BaseViewModel() {

    val userAllInfoUpdateResult = MutableLiveData<Boolean>()

    fun userAllInfoUpdate(userModel: UserModel, type: Int) {
        launchOnlyResult(
            {
                val body = userModel.toChangeString(type).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                RetrofitManager.getInstance().apiUser().userAllInfoUpdate(body)
            }, {
                userAllInfoUpdateResult.value = true
            }, {
                userAllInfoUpdateResult.value = false
            }, isShowError = true
        )
    }
}

/*
 * Exposes account-binding calls as LiveData for a screen to observe. getBind publishes the current
 * binding info to bindResult. bind sends a bind request and publishes its Boolean result to
 * bindData. bindThird hands a third-party flow to loginRepository.
 */
package com.tormeria.da.module.login.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.BindEntity
import com.tormeria.da.module.login.LoginEnum
import com.tormeria.da.module.login.LoginListener

class ThirdBindVIewModel:LoginViewModel() {
    val bindResult = MutableLiveData<BindEntity>()
    val bindData = MutableLiveData<Boolean>()
    fun getBind() {
        launchOnlyResult({
            RetrofitManager.instance.apiAccount().getBind()
        }, {
            bindResult.value = it
        })
    }

    fun bind(openId: String, platform: String) {
        launchOnlyResult({
            // The request always sends type "1"; platform and openId come unchanged from the
            // caller.
            RetrofitManager.instance.apiAccount().bind(
                BasicRequest.Bind(
                    platform = platform,
                    openId = openId,
                    type = "1"
                )
            )
        }, {
            bindData.value = it
        }, showLoading = true)
    }

    fun bindThird(enum: LoginEnum, context: Activity, loginListener: LoginListener) {
        // Registers the listener before starting the repository flow, so it is already attached
        // when bindThird begins.
        addListener(loginListener)
        loginRepository.bindThird(enum, context)
    }
}

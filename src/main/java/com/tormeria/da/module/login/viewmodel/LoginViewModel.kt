package com.tormeria.da.module.login.viewmodel

import android.app.Activity
import com.tormeria.common.base.BaseViewModel
import com.tormeria.da.module.login.LoginEnum
import com.tormeria.da.module.login.LoginListener

/**
 * 登录. The repository is a process-wide singleton; screens attach their LoginListener through
 * addListener and must detach it with removeListener when they go away.
 */
open class LoginViewModel : BaseViewModel() {

    val loginRepository by lazy {
        LoginRepository.getInstance(
            LoginDataSource()
        )
    }

    /**
     * The listener is attached before the login starts, so it hears onLoginStart too.
     */
    fun login(enum: LoginEnum, context: Activity, account: String?, pwd: String?, loginListener: LoginListener) {
        addListener(loginListener)
        loginRepository.login(enum, context, account, pwd)
    }

    fun addListener(loginListener: LoginListener) {
        loginRepository.registerLoginListener(loginListener)
    }

    fun removeListener(loginListener: LoginListener) {
        loginRepository.unRegisterLoginListener(loginListener)
    }
}

/*
 * Requests regulations content of a given type from the login repository and publishes the
 * returned string to observers through LiveData.
 */
package com.tormeria.da.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel

class PrivacyViewModel : BaseViewModel() {

    /**
     * Built lazily, so the repository is first obtained when getRegulations runs.
     */
    private val loginRepository by lazy {
        LoginRepository.getInstance(
            LoginDataSource()
        )
    }

    /**
     * Starts with a null value and is only updated by the success callback.
     */
    val urlData = MutableLiveData<String?>()

    fun getRegulations(type: String) {
        launchOnlyResult(
            block = {
                loginRepository.getRegulations(type)
            },
            success = {
                urlData.value = it
            })
    }
}

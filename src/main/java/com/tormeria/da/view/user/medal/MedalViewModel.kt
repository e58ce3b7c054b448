package com.tormeria.da.view.user.medal

import androidx.lifecycle.MutableLiveData

import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.mine.MedalModel
import com.tormeria.common.utils.SystemUtils

/**
 * Every medal, grouped by kind, with whether the user has earned it.
 */
class MedalViewModel : BaseViewModel() {

    val medalListResult = MutableLiveData<List<MedalModel>?>()

    fun getMedalList() {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiUser().getMedalList(SystemUtils.getLanguage().language)
            }, {
                medalListResult.value = it
            }, isShowError = true
        )
    }
}

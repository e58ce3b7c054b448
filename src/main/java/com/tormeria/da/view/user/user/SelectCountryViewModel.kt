package com.tormeria.da.view.user.user

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicResponse

/**
 * 国家/地区列表 for SelectCountryActivity.
 */
class SelectCountryViewModel : BaseViewModel() {
    val countryListData = MutableLiveData<List<BasicResponse.CountryModel>>()

    fun getCountryList() {
        launchOnlyResult(
            { RetrofitManager.getInstance().apiAccount().getCountry() },
            onResponse = { countryListData.value = it },
            showLoading = true,
            isNeedMsg = true
        )
    }
}

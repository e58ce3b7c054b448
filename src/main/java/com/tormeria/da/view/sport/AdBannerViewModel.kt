/*
 * Loads the ads for one ad position. Any cached copy is posted first. The network result then
 * replaces it and is written back to the cache under the same file name.
 */
package com.tormeria.da.view.sport

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.AdModel
import com.tormeria.common.network.entity.health.HealthCzwUpBean
import com.tormeria.common.utils.SerializableUtil

class AdBannerViewModel : BaseViewModel() {

    val adData = MutableLiveData<List<AdModel>>()
    val fileName = "ad_"

    fun getAds(advertisingPositionId: Int) {
        launchOnlyResult(
            {
                // Show cached ads first, then load fresh ones
                val cacheData = SerializableUtil.readObjectForList<AdModel>(Utils.getApp(), fileName + advertisingPositionId)
                // An empty or missing cache posts nothing, so observers wait for the network
                // result.
                if (cacheData != null && cacheData.isNotEmpty()) {
                    adData.postValue(cacheData)
                }
                RetrofitManager.getInstance().apiWake()
                    .adList(
                        HealthCzwUpBean.AdBean(
                            advertisingPositionId,
                            LanguageUtils.getSystemLanguage().language,
                            2
                        )
                    )
            },
            {
                // The list is saved before it is published, so the next call to getAds can show it
                // straight away.
                SerializableUtil.saveSerializable(Utils.getApp(), it, fileName + advertisingPositionId)
                adData.value = it
            }
        )
    }

}

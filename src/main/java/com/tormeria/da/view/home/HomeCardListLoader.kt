/*
 * Suspending wrapper that returns the home-card list straight from GetDeviceDataBiz, with no
 * caching or transformation of its own.
 */
package com.tormeria.da.view.home

import com.tormeria.common.storage.model.HomeCardModel
import com.tormeria.da.biz.devicedata.GetDeviceDataBiz

/**
 * 在协程中读取首页卡片列表。
 */
class HomeCardListLoader {

    suspend fun load(): List<HomeCardModel> {
        return GetDeviceDataBiz.getHomeCardList()
    }
}

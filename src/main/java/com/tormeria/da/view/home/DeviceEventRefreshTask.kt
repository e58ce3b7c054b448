/*
 * Reacts to a device event by refreshing the fragment's home cards, then, once that suspend call
 * returns, posting a chart-refresh event.
 */
package com.tormeria.da.view.home

import com.tormeria.da.model.event.RefreshChartEvent
import org.greenrobot.eventbus.EventBus

/**
 * Device 事件带来的 UI 刷新：先刷新首页卡片，再发 [RefreshChartEvent] 让图表区域也跟着刷新。
 */
class DeviceEventRefreshTask(private val fragment: HomePageFragment) {

    suspend fun run() {
        fragment.refreshHomeItem()
        EventBus.getDefault().post(RefreshChartEvent())
    }
}

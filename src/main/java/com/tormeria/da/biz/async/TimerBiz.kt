/*
 * Starts a repeating timer that requests a BLE data sync from one day back. A timestamp kept in
 * preferences makes each run proceed only if more than 30 minutes have passed since the last
 * request.
 */
package com.tormeria.da.biz.async

import com.tormeria.common.log.LogUtils
import com.tormeria.common.temp.MyTimerTask
import com.tormeria.common.temp.TimerUtils
import com.tormeria.common.utils.TimeUtils
import com.tormeria.da.remote.MyApp
import com.tormeria.da.util.PreferencesUtils
import com.tormeria.module.ble.Biz.BleOrderBiz

/**
 * 与定时器有关的业务集合
 */

object TimerBiz {

    fun getHealthDataTimer() {

        TimerUtils.timerStart(
            // 30 分钟后开始，每 30 分钟执行一次
            1800000,
            1800000,
            MyTimerTask(object : MyTimerTask.LeoTimerTaskListener() {
                override fun doIt() {
                    LogUtils.i("自动下拉数据")
                    // 距上次下拉超过 30 分钟时，同步最近一天的数据

                    val currentTime = System.currentTimeMillis()
                    val oldTime = PreferencesUtils.getLong(MyApp.getContext(), GET_HEALTH_DATA_KEY)

                    // Strict comparison: last request at 10:00 and a tick at exactly 10:30 gives
                    // 10:30 < 10:30, false, so that run is skipped; the 11:00 tick proceeds.
                    if (oldTime + 30 * 60 * 1000 < currentTime) {
                        // The time is stored before the sync is requested, so even a failed
                        // request blocks another attempt for 30 minutes.
                        PreferencesUtils.putLong(MyApp.getContext(), GET_HEALTH_DATA_KEY, currentTime)
                        BleOrderBiz.setSyncDataHr(
                            TimeUtils.addDay(
                                currentTime,
                                -1
                            )
                        )
                    }
                }
            })
        )
    }
}

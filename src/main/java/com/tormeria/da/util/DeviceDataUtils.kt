/*
 * Runs one sync pass with the connected device, and does nothing when no device is connected. It
 * sends a time sync and works out a start time from the last-refresh timestamp stored for the
 * current MAC. It records the request time under a fixed preference key and passes the start time
 * to BleOrderBiz.setSyncDataHr. Finally, it asks OssManger to upload health data from
 * DeviceSyncManger.lastTime.
 */
package com.tormeria.da.util

import android.util.Log
import com.tormeria.common.utils.DateUtils
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.remote.DeviceKeyInfo
import com.tormeria.da.remote.MyApp
import com.tormeria.da.repository.DeviceSyncManger
import com.tormeria.module.ble.Biz.BleOrderBiz

class DeviceDataUtils {

    private var TAG = "DeviceDataUtils"

    fun syncData() {
        if (!DeviceManager.getInstance().isConnected) {
            return
        }
        //将时间同步到目标时间
        BleOrderBiz.setTimeSync()
        val mac = DeviceManager.getInstance().currentDeviceMac
        // The -1 default applies when no refresh timestamp is stored for this MAC, so
        // getSevenDayTime always falls back to the seven-day bound.
        val lastTime = PreferencesUtils.getLong(
            MyApp.getContext(),
            DeviceKeyInfo.getLastRefreshBandTimestampKey(
                mac
            ), -1
        )
        val syncStartTime = getSevenDayTime(System.currentTimeMillis(), lastTime)
        PreferencesUtils.putLong(
            MyApp.getContext(),
            "GET_HEALTH_DATA_KEY",
            System.currentTimeMillis()
        );
        BleOrderBiz.setSyncDataHr(syncStartTime)
        Log.i(
            TAG,
            "syncData time " + DateUtils.toString(syncStartTime, "yyyy-MM-dd HH:mm:ss")
        )
        Log.i(TAG, "syncData end")
        OssManger.uploadHealthData(DeviceSyncManger.lastTime)
    }

    // Sync start: at most 7 days back, otherwise one day before the last refresh
    private fun getSevenDayTime(currentTime: Long, time: Long): Long {
        // For example, if the last refresh was two days ago, the seven-day cutoff is earlier, so
        // the start is three days ago. If the last refresh was ten days ago, the start is exactly
        // seven days ago.
        return if (DateUtils.addDay(currentTime, -7) > time) {
            DateUtils.addDay(currentTime, -7)
        } else {
            DateUtils.addDay(time, -1)
        }
    }

}

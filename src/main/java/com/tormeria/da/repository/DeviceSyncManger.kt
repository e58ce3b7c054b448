/*
 * Starts a data sync with the currently connected band. It checks the connection, sends a time
 * sync, derives a start timestamp from the last refresh time stored under the device's MAC,
 * records the request time under "GET_HEALTH_DATA_KEY", and sends the sync command from that
 * start. deviceSyncStatus receives false when no device is connected, and true once the commands
 * have been issued, not once data has arrived.
 */
package com.tormeria.da.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tormeria.common.utils.DateUtils
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.remote.DeviceKeyInfo
import com.tormeria.da.remote.MyApp
import com.tormeria.da.util.PreferencesUtils
import com.tormeria.module.ble.Biz.BleOrderBiz

object DeviceSyncManger {

    private val TAG = "DeviceSyncManger"

    /**
     * postValue lets callers on any thread update it; observers receive the value on the main
     * thread.
     */
    var deviceSyncStatus = MutableLiveData<Boolean>()

    var lastTime = 0L
    var currentTime = 0L

    fun syncDeviceData() {

        Log.i(TAG, "start syncData")
        if (!DeviceManager.getInstance().isConnected) {
            Log.i(TAG, "设备未连接")
            deviceSyncStatus.postValue(false)
            return
        }

        BleOrderBiz.setTimeSync()
        val currentDeviceMac = DeviceManager.getInstance().currentDeviceMac

        // -1 is returned when this device has no stored refresh time, which always selects the
        // seven-day branch of getSevenDayTime.
        lastTime = PreferencesUtils.getLong(
            MyApp.getContext(),
            DeviceKeyInfo.getLastRefreshBandTimestampKey(currentDeviceMac),
            -1L
        )
        currentTime = System.currentTimeMillis()
        val sevenDayTime = getSevenDayTime(currentTime, lastTime)
        PreferencesUtils.putLong(
            MyApp.getContext(),
            "GET_HEALTH_DATA_KEY",
            System.currentTimeMillis()
        )
        BleOrderBiz.setSyncDataHr(sevenDayTime)
        Log.i(TAG, "syncData time " + DateUtils.toString(sevenDayTime, "yyyy-MM-dd HH:mm:ss"));
        Log.i(TAG, "syncData end")
        Log.i("alexlee", "00000000000000")
        Log.i("alexlee", "3333333333333333")
        deviceSyncStatus.postValue(true)
    }

    /**
     * @param lastTime 时间戳
     */
    private fun getSevenDayTime(currentTime: Long, lastTime: Long): Long {
        // Example: now is day 10 and the last refresh was day 8. Now minus 7 days is day 3, which
        // is not after day 8, so the start becomes day 8 minus 1, giving day 7. With lastTime -1,
        // the start is day 3.
        return if (DateUtils.addDay(currentTime, -7) > lastTime) {//最后一次刷新的时间距离现在大于七天
            DateUtils.addDay(currentTime, -7)//那么就刷新七天的
        } else {
            DateUtils.addDay(lastTime, -1)//否则就刷新前一天和现在的
        }
    }
}

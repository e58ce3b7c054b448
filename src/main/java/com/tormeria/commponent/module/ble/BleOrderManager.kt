/*
 * Resolves the watch service through ServiceManager on first access and reuses that instance
 * afterwards.
 */
package com.tormeria.commponent.module.ble

import com.tormeria.commponent.ServiceManager
import com.tormeria.commponent.constant.BLE_WATCH_SERVICE

object BleOrderManager {
    val watchService: BleWatchService by lazy {
        ServiceManager.getService<BleWatchService>(BLE_WATCH_SERVICE)
    }
}

/*
 * Carries one scan event: a type code from the companion constants, plus a device set after
 * construction that equals and hashCode ignore.
 */
package com.tormeria.da.device

import com.tormeria.module.device.data.BleDevice

data class DeviceScanResult(
    val type: Int = 0
) {
    var device: BleDevice? = null

    companion object {
        //扫描结束
        const val TYPE_OVER = 0

        //扫描中
        const val TYPE_ING = 1

        const val TYPE_EMPTY = 2

        //扫描失败
        const val TYPE_FAIL = -1
    }
}

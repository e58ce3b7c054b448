package com.tormeria.commponent.module.ble

/**
 * One order for the watch: type is its WatchBleOrder label, bytes the data written to the device,
 * and isSplit whether the write is split into MTU-sized packets.
 */
class BleOrderModel @JvmOverloads constructor(
    val type: String,
    val bytes: ByteArray,
    val isSplit: Boolean = false
)

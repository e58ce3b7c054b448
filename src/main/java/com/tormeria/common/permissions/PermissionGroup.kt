package com.tormeria.common.permissions

import android.Manifest
import android.os.Build

/**
 * The runtime permissions each feature asks for together.
 */
object PermissionGroup {

    /**
     * 文件读写
     */
    @JvmField
    val FILE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * 蓝牙扫描与连接: the Bluetooth permissions from Android 12 (S), location before that.
     */
    @JvmField
    val BLE_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * 定位
     */
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * 相机
     */
    @JvmField
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    /**
     * 来电提醒
     */
    @JvmField
    val CALL_PERMISSIONS = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS
    )

    /**
     * 短信提醒
     */
    @JvmField
    val SMS_PERMISSIONS = arrayOf(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)

    /**
     * Joins several groups into one array, in the order appended.
     */
    class MultipleBuild {
        private val list = ArrayList<String>()

        fun append(permissions: Array<String>): MultipleBuild {
            list.addAll(permissions)
            return this
        }

        fun build(): Array<String> = list.toTypedArray()
    }
}

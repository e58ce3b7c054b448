/*
 * Shared integer request codes for GPS and device-deletion requests.
 */
package com.tormeria.da.util

/**
 * 请求code 管理类
 */
class RequestCodeFlagUtils {
    companion object {
        const val GPS_REQUEST_CODE: Int = 10006
        const val DELETE_DEVICE_REQUEST_CODE: Int = 2
    }
}

/*
 * Wraps the utility library's permission checks and runtime requests behind a single object.
 * queryPermission checks the whole list first and only starts a system request when something is
 * missing, and queryFilePermission reuses it with the file permission group. Callback is simply
 * the library's SimpleCallback, so it can be handed straight to the request.
 */
package com.tormeria.common.permissions

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils

object PermissionsManager {

    /**
     * 查询权限
     */
    fun checkPermission(vararg list: String): Boolean {
        return PermissionUtils.isGranted(*list)
    }


    /**
     * 查询文件读写权限
     */
    fun queryFilePermission(callback: Callback) {
        queryPermission(
            callback,
            *PermissionGroup.FILE_PERMISSIONS
        )
    }

    /**
     * 查询多个权限是否获得
     *
     * 若已获得, callback.onGranted 回调
     * 否则发起权限请求, 结果通过 callback 回调
     *
     * @param callback
     * @param list
     */
    fun queryPermission(callback: Callback, vararg list: String) {
        if (PermissionUtils.isGranted(*list)) {
            callback.onGranted()
        } else {
            // If any single entry is ungranted, the whole list is requested, and the library
            // reports the outcome to the same callback.
            PermissionUtils.permission(
                *list
            ).callback(callback)
                .request()
        }
    }

    /**
     * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED; a null context checks with the
     * application.
     */
    fun checkSelfPermission(context: Context?, permission: String): Int {
        return ContextCompat.checkSelfPermission(context ?: Utils.getApp(), permission)
    }

    interface Callback : PermissionUtils.SimpleCallback
}

/*
 * Reached after PermissionsManager grants the menu's scan permission. It hands control to
 * MyCaptureActivity through the fragment's scanLaunch launcher, so the scan result comes back
 * through that launcher rather than through this class.
 */
package com.tormeria.da.view.home

import android.content.Intent
import com.tormeria.common.permissions.PermissionsManager
import com.tormeria.common.utils.BleUtils
import com.tormeria.da.R
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.util.StringUtils
import com.tormeria.da.view.MyCaptureActivity

/**
 * 菜单扫码项的权限回调：权限通过后，蓝牙未开则请求打开，否则停止扫描设备并打开扫码页。
 *
 * @param fragment 用此 fragment 拿 activity / launcher
 */
class MenuPermissionCallback(private val fragment: HomePageFragment) : PermissionsManager.Callback {

    override fun onGranted() {
        if (!BleUtils.isBlueEnable()) {
            BleUtils.openBle(fragment.mContext)
            return
        }
        // The device scan is stopped before the capture page opens; the "title" extra carries the
        // localized page title.
        DeviceManager.getInstance().stopScanDevice()
        val launcher = fragment.scanLaunch
        val intent = Intent(fragment.activity, MyCaptureActivity::class.java)
        intent.putExtra("title", StringUtils.getString(R.string.tip_21_0426_06))
        launcher.launch(intent)
    }

    override fun onDenied() {}
}

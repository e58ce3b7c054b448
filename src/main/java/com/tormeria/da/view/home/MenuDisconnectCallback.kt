/*
 * Runs only after PermissionsManager reports a grant. The fragment supplies the Context for the
 * Bluetooth request and the host activity for the add-device dialog. The header layout's Context
 * drives both dialogs.
 */
package com.tormeria.da.view.home

import androidx.constraintlayout.widget.ConstraintLayout
import com.tormeria.common.permissions.PermissionsManager
import com.tormeria.common.temp.TimerUtils
import com.tormeria.common.utils.BleUtils
import com.tormeria.da.R
import com.tormeria.da.device.DeviceManager
import com.tormeria.da.util.StringUtils
import com.tormeria.da.view.dialog.AddDeviceBizDialog
import com.tormeria.da.view.dialog.LoadingDialog

/**
 * 菜单添加设备项的权限回调：蓝牙未开则请求打开；否则断开当前设备、显示加载框，
 * 2 秒后关闭加载框并弹出添加设备对话框。
 *
 * @param fragment 用此 fragment 拿 activity
 * @param mClActivityHeaderNoDevice 用于取 Context 的布局
 */
class MenuDisconnectCallback(
    private val fragment: HomePageFragment,
    private val mClActivityHeaderNoDevice: ConstraintLayout
) : PermissionsManager.Callback {

    override fun onGranted() {
        if (!BleUtils.isBlueEnable()) {
            BleUtils.openBle(fragment.mContext)
            // After asking for Bluetooth, this callback stops and does not wait for the outcome,
            // so the disconnect and dialogs happen only on a later grant with Bluetooth already
            // on.
            return
        }
        DeviceManager.getInstance().disconnectDevice()
        LoadingDialog.showLoading(mClActivityHeaderNoDevice.context, StringUtils.getString(R.string.tip46))
        // The layout's context is read again when the 2000 ms timer fires, so the dialog opens
        // from whatever context the view holds at that moment.
        TimerUtils.postDelay({
            LoadingDialog.dismissLoading()
            AddDeviceBizDialog.openCommon(mClActivityHeaderNoDevice.context, fragment.activity)
        }, 2000)
    }

    override fun onDenied() {}
}

/*
 * Two static permission-dialog entry points; each only calls ActivityUtils.getTopActivity() and
 * discards the result, and the ShouldRequest argument is not called.
 */
package com.tormeria.da.util;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

public class PermissionDialog {


    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {

        ActivityUtils.getTopActivity();
    }


    public static void showOpenAppSettingDialog() {

        ActivityUtils.getTopActivity();
    }
}

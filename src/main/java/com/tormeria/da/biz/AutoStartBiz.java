package com.tormeria.da.biz;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.tormeria.common.log.LogUtils;

/**
 * Tells the phone maker apart and opens that maker's auto-start or power-saving settings. When a
 * maker page cannot be opened, the app's own details page in system settings is opened instead.
 */
public class AutoStartBiz {

    private static final String TAG = "AutoStartBiz";

    public static boolean isXiaomi() {
        return checkBrand("xiaomi") || checkBrand("redmi");
    }

    public static boolean isHuawei() {
        return checkBrand("huawei") || checkBrand("honor");
    }

    public static boolean isOPPO() {
        return checkBrand("oppo") || checkBrand("realme") || checkBrand("oneplus");
    }

    public static boolean isVIVO() {
        return checkBrand("vivo");
    }

    public static boolean isSamsung() {
        return checkBrand("samsung");
    }

    private static boolean checkBrand(String brand) {
        return (Build.BRAND != null && Build.BRAND.toLowerCase().contains(brand))
                || (Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(brand));
    }

    /**
     * Opens the maker's auto-start manager.
     */
    public static void aotoStart(Context context) {
        ComponentName componentName = null;
        if (isXiaomi()) {
            componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (isHuawei()) {
            componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (isOPPO()) {
            componentName = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (isVIVO()) {
            componentName = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        } else if (isSamsung()) {
            componentName = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity");
        }
        startComponent(context, componentName);
    }

    /**
     * Opens the maker's battery / power-saving manager.
     */
    public static void gotoPowerSaving(Context context) {
        ComponentName componentName = null;
        if (isXiaomi()) {
            componentName = new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity");
        } else if (isHuawei()) {
            componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
        } else if (isOPPO()) {
            componentName = new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
        } else if (isVIVO()) {
            componentName = new ComponentName("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity");
        } else if (isSamsung()) {
            componentName = new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
        }
        startComponent(context, componentName);
    }

    private static void startComponent(Context context, ComponentName componentName) {
        try {
            if (componentName == null) {
                openAppDetails(context);
                return;
            }
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, "open settings page failed: " + e.getMessage());
            openAppDetails(context);
        }
    }

    private static void openAppDetails(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, "open app details failed: " + e.getMessage());
        }
    }
}

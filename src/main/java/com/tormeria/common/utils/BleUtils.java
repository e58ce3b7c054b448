package com.tormeria.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.tormeria.common.log.LogUtils;

/**
 * The phone's Bluetooth adapter: support, on/off state and switching.
 */
public class BleUtils {

    private static final String TAG = "BleUtils";

    /**
     * True when the phone has a Bluetooth adapter with Bluetooth LE.
     */
    public static boolean isSupportBle() {
        return BluetoothAdapter.getDefaultAdapter() != null
                && Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * True when Bluetooth is on.
     */
    public static boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to turn Bluetooth on (system dialog).
     */
    public static void openBle(Context context) {
        openBle(context, null);
    }

    /**
     * Asks the user to turn Bluetooth on; failTip is shown when the request cannot be made.
     */
    @SuppressLint("MissingPermission")
    public static void openBle(Context context, String failTip) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, "openBle error: " + e.getMessage());
            if (failTip != null) {
                ToastUtils.showToast(failTip);
            }
        }
    }

    /**
     * Turns Bluetooth on without asking.
     */
    @SuppressLint("MissingPermission")
    public static boolean enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }

    /**
     * Turns Bluetooth off.
     */
    @SuppressLint("MissingPermission")
    public static boolean disableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.disable();
    }

    /**
     * The remote device with this MAC address, or null without an adapter.
     */
    public static BluetoothDevice getBluetoothDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(mac);
    }
}

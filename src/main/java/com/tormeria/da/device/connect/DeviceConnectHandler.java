/*
 * Forwards the outcome of a direct connection attempt to DeviceService, logging the device's name
 * and MAC first. A failure passes the device's MAC, while success and disconnection pass the
 * BleDevice itself. Starting a connection triggers nothing.
 */
package com.tormeria.da.device.connect;

import android.bluetooth.BluetoothGatt;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.device.DeviceService;
import com.tormeria.module.device.callback.BleGattCallback;
import com.tormeria.module.device.data.BleDevice;
import com.tormeria.module.device.exception.BleException;

/**
 * 设备连接回调
 */
public class DeviceConnectHandler extends BleGattCallback {
    private static final String TAG = "Ble_Log";
    /**
     * Service that owns connection state. Every callback here except onStartConnect ends in one of
     * its methods.
     */
    private final DeviceService mService;

    public DeviceConnectHandler(DeviceService service) {
        this.mService = service;
    }

    @Override
    public void onStartConnect(BleDevice bleDevice) {

    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        String deviceInfo = "{name: " + bleDevice.getName() + ", mac: " + bleDevice.getMac() + "}";
        // Only the MAC reaches the service; the exception's description is used for logging only.
        LogUtils.i(TAG, "connectDevice fail: " + deviceInfo, "  msg: " + exception.getDescription());

        mService.onConnectFail(bleDevice.getMac());
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        String deviceInfo = "{name: " + bleDevice.getName() + ", mac: " + bleDevice.getMac() + "}";
        LogUtils.i(TAG, "connectDevice connect success: " + deviceInfo);

        mService.onConnectSuccess(bleDevice);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        String deviceInfo = "{name: " + bleDevice.getName() + ", mac: " + bleDevice.getMac() + "}";
        LogUtils.i(TAG, "connectDevice connect disConnected: " + deviceInfo);

        mService.onDisConnected(bleDevice);
    }
}

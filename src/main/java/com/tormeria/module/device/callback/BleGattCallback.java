package com.tormeria.module.device.callback;

import android.bluetooth.BluetoothGatt;

import com.tormeria.module.device.data.BleDevice;
import com.tormeria.module.device.exception.BleException;

/**
 * 连接回调，都在主线程回调
 */
public abstract class BleGattCallback {

    public abstract void onStartConnect(BleDevice bleDevice);

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /**
     * Called once the services are discovered, so notify and write can follow at once.
     */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * @param isActiveDisConnected true when the app asked for the disconnect
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status);
}

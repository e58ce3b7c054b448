package com.tormeria.module.device.callback;

import com.tormeria.module.device.exception.BleException;

/**
 * 通知回调，都在主线程回调
 */
public abstract class BleNotifyCallback {

    /**
     * @param mac the device whose notification was opened
     */
    public abstract void onNotifySuccess(String mac);

    public abstract void onNotifyFailure(String mac, BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}

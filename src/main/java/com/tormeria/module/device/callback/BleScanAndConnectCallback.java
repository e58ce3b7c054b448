package com.tormeria.module.device.callback;

import com.tormeria.module.device.data.BleDevice;

/**
 * 扫描并连接回调：先扫描到符合规则的第一个设备，再连接它
 */
public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    /**
     * @param scanResult the device that will be connected, or null when none was found
     */
    public abstract void onScanFinished(BleDevice scanResult);
}

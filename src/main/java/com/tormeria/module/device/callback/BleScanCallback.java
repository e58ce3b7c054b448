package com.tormeria.module.device.callback;

import com.tormeria.module.device.data.BleDevice;

import java.util.List;

/**
 * 扫描回调，都在主线程回调
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /**
     * Called once for each device, the first time it is seen in this scan.
     */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}

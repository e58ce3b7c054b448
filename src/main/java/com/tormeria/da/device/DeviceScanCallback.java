package com.tormeria.da.device;

import com.tormeria.commponent.module.device.ScanDevice;

/**
 * 扫描回调
 */
public interface DeviceScanCallback {
    /**
     * 扫描中，回调扫描到的设备
     */
    void onScanIng(ScanDevice scanDevice);

    /**
     * 扫描结束
     */
    void onScanEnd();

    /**
     * 扫描失败
     */
    void onScanFail();

}

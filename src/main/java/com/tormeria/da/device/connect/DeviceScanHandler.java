/*
 * Turns raw BLE scan events into results for a single DeviceScanCallback. Every scan start
 * switches the service to the searching state. A device is passed on only if it has both a name
 * and a MAC and its name is in the configured list. A failed start, or a scan that finishes with
 * no devices, calls onScanFail; otherwise onScanEnd is called.
 */
package com.tormeria.da.device.connect;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.ScanDevice;
import com.tormeria.da.device.DeviceScanCallback;
import com.tormeria.da.device.DeviceService;
import com.tormeria.module.device.callback.BleScanCallback;
import com.tormeria.module.device.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备搜索回调
 */
public class DeviceScanHandler extends BleScanCallback {
    private static final String TAG = "Ble_Log";
    /**
     * May be null. Every use is guarded, so events that arrive before a callback is set are
     * dropped.
     */
    private DeviceScanCallback mCallback;
    /**
     * Exact-match list of allowed names. While it is empty, every scanned device is filtered out.
     */
    private final List<String> mBleNameList = new ArrayList<>();
    private final DeviceService mService;

    public DeviceScanHandler(DeviceService service) {
        this.mService = service;
    }

    public void setCallback(DeviceScanCallback callback) {
        mCallback = callback;
    }

    /**
     * 设置可搜索的蓝牙名称列表
     * @param bleNameList 可搜索的蓝牙名称列表
     */
    public void setBleNameList(List<String> bleNameList){
        // Copies the entries into the held list, so later changes to the caller's list have no
        // effect here.
        mBleNameList.clear();
        mBleNameList.addAll(bleNameList);
    }

    @Override
    public void onScanStarted(boolean success) {
        LogUtils.i(TAG, "scanDevice start：" + success);

        // The searching state is published even when the scan failed to start.
        mService.stateChange(DeviceState.create(DeviceState.STATE_SEARCHING));

        if (!success) {
            if (mCallback != null) {
                mCallback.onScanFail();
            }
        }
    }

    @Override
    public void onScanning(BleDevice result) {
        if (TextUtils.isEmpty(result.getName()) || TextUtils.isEmpty(result.getMac())) {
            return;
        }
        if (!mBleNameList.contains(result.getName())) {
            return;
        }
        if (mCallback != null) {
            ScanDevice device = new ScanDevice(result.getMac(), result.getName(), result.getRssi());
            mCallback.onScanIng(device);
        }
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        LogUtils.i(TAG, "scanDevice finish size: " + (CollectionUtils.isEmpty(scanResultList) ? 0 : scanResultList.size()));
        if (CollectionUtils.isEmpty(scanResultList)) {
            LogUtils.w(TAG, "无法搜索到任何设备并且当前没有连接设备，请求打开重启蓝牙弹窗");
            if (mCallback != null) {
                mCallback.onScanFail();
            }
        } else {
            if (mCallback != null) {
                mCallback.onScanEnd();
            }
        }
    }
}

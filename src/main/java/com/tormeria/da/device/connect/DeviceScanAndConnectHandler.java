/*
 * Relays a scan-then-connect sequence to DeviceService. If the scan fails to start, or ends
 * without a matching device, onConnectFail is called with a null MAC because no device is known
 * yet. Connect failure, success and disconnection are forwarded as in a direct connection. When
 * the connection attempt begins, the automatic connection strategy is switched off.
 */
package com.tormeria.da.device.connect;

import android.bluetooth.BluetoothGatt;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.device.AutoConnect;
import com.tormeria.da.device.DeviceService;
import com.tormeria.module.device.callback.BleScanAndConnectCallback;
import com.tormeria.module.device.data.BleDevice;
import com.tormeria.module.device.exception.BleException;

/**
 * 搜索并连接设备回调
 */
public class DeviceScanAndConnectHandler extends BleScanAndConnectCallback {
    private static final String TAG = "Ble_Log";
    private final DeviceService mService;

    public DeviceScanAndConnectHandler(DeviceService service) {
        this.mService = service;
    }

    @Override
    public void onScanStarted(boolean success) {
        if (!success) {
            LogUtils.i(TAG, "scan and connectDevice scan start fail");
            // Null is passed because no device has been found at this point. A successful scan
            // start is not reported.
            mService.onConnectFail(null);
        }
    }

    @Override
    public void onScanning(BleDevice result) {

    }

    @Override
    public void onScanFinished(BleDevice scanResult) {
        // A non-null result is not reported here; the outcome arrives through the connect
        // callbacks that follow.
        if (scanResult == null) {
            LogUtils.i(TAG, "scan and connectDevice scan fail result is null");
            mService.onConnectFail(null);
        }
    }

    @Override
    public void onStartConnect(BleDevice bleDevice) {
        // 禁止开启自动连接策略
        AutoConnect.getInstance().setOpenStrategy(false);
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        String deviceInfo = "{name: " + bleDevice.getName() + ", mac: " + bleDevice.getMac() + "}";
        LogUtils.i(TAG, "scan and connectDevice fail: " + deviceInfo, "  msg: " + exception.getDescription());

        // The service receives only the MAC; the exception's description is only logged.
        mService.onConnectFail(bleDevice.getMac());
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        String deviceInfo = "{name: " + bleDevice.getName() + ", mac: " + bleDevice.getMac() + "}";
        LogUtils.i(TAG, "scan and connectDevice connect success: " + deviceInfo);

        mService.onConnectSuccess(bleDevice);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        String deviceInfo = "{name: " + bleDevice.getName() + ", mac: " + bleDevice.getMac() + "}";
        LogUtils.i(TAG, "scan and connectDevice connect disConnected: " + deviceInfo);

        mService.onDisConnected(bleDevice);
    }
}

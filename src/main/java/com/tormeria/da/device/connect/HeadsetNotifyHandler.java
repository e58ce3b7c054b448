/*
 * Handles notifications from a headset connection. A successful subscription moves the service to
 * the connected state, and each incoming packet is routed to ReceiveCommand with the current
 * device's MAC. A failed subscription is only logged.
 */
package com.tormeria.da.device.connect;

import android.text.TextUtils;

import com.tormeria.common.log.LogUtils;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.newframe.module.main.device.ReceiveCommand;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;
import com.tormeria.module.device.BleManager;
import com.tormeria.module.device.callback.BleNotifyCallback;
import com.tormeria.module.device.exception.BleException;

/**
 * 开启通知回调
 */
public class HeadsetNotifyHandler extends BleNotifyCallback {
    private static final String TAG = "Ble_Log";
    private static final String TAG_ORDER = "Ble_Order";
    private final DeviceService mService;

    public HeadsetNotifyHandler(DeviceService service) {
        this.mService = service;
    }

    @Override
    public void onNotifySuccess(String mac) {
        LogUtils.i(TAG, "headset onNotifySuccess isAutoConnect: ", mService.isAutoConnect);
        // Unlike the watch handler, success here marks the device connected directly, with no
        // delayed follow-up check.
        mService.stateChange(DeviceState.create(DeviceState.STATE_CONNECTED));
    }

    @Override
    public void onNotifyFailure(String mac, BleException exception) {
        LogUtils.i(TAG, "headset onNotifyFailure: " + exception.getDescription());
    }

    @Override
    public void onCharacteristicChanged(byte[] resultByte) {
        LogUtils.i(TAG_ORDER, "receive bytes <<<<<< " + ByteUtils.bytesToHexString(resultByte));
        // 解析结果数据
        if (resultByte == null) {
            return;
        }
        // The MAC comes from BleManager's current device, not from the notification itself.
        // Packets that arrive while no current device is set are dropped.
        String mac = BleManager.getInstance().getCurrentDeviceMac();
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        ReceiveCommand.getInstance().receiveData(mac, resultByte);
    }
}

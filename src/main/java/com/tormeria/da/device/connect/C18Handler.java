/*
 * Tells the PersimWear library that Bluetooth is connected, then registers a file-transfer
 * callback that logs the "onSuccess" and "onFailed" statuses.
 */
package com.tormeria.da.device.connect;

import com.realthread.persimwear.PersimWear;
import com.realthread.persimwear.api.Files;
import com.tormeria.common.log.LogUtils;

public class C18Handler {
    private static final String TAG = "Ble_Log";
    public void openNotify(){
        PersimWear.noticeBluetoothConnected();
        initCallback();
    }

    public void initCallback(){
        // Other statuses are not logged, and the callback returns true for every status.
        Files.setFileTransmissionCallback((taskId, status, object) -> {
            if (status.equals("onSuccess")) {
                LogUtils.i(TAG, "文件传输成功");
            } else if (status.equals("onFailed")) {
                LogUtils.i(TAG, "文件传输失败");
            }
            return true;
        });
    }
}

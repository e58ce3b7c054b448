/*
 * Manages the notification subscription for a watch and feeds incoming packets to the parsers. On
 * success it waits 4 seconds and disconnects if no device-info model has been saved for the MAC by
 * then; DeviceInfoAnalyze saves one on a 0x92 reply. On failure it retries opening notifications
 * up to three times, 5 seconds apart, and then disconnects. Each packet goes first to
 * DeviceInfoAnalyze and then to DeviceAnalyzeDataBiz.
 */
package com.tormeria.da.device.connect;

import android.os.Handler;
import android.text.TextUtils;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.da.biz.devicedata.DeviceAnalyzeDataBiz;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.device.OrderPrint;
import com.tormeria.da.device.analyze.DeviceInfoAnalyze;
import com.tormeria.module.device.BleManager;
import com.tormeria.module.device.callback.BleNotifyCallback;
import com.tormeria.module.device.data.BleDevice;
import com.tormeria.module.device.exception.BleException;

/**
 * 开启通知回调
 */
public class WatchNotifyHandler extends BleNotifyCallback {
    private static final String TAG = "Ble_Log";
    public final DeviceService mService;
    /**
     * Counts failed subscriptions. It is public, and this class only increments it: the first
     * three failures schedule a retry, and the fourth disconnects.
     */
    public int retryCount = 0;
    private final DeviceInfoAnalyze mInfoAnalyze;
    private static final int MAX_RETRY_COUNT = 3;

    public WatchNotifyHandler(DeviceService service) {
        this.mService = service;
        this.mInfoAnalyze = new DeviceInfoAnalyze(service);
    }

    @Override
    public void onNotifySuccess(String mac) {
        LogUtils.i(TAG, "openNotify success mac: " + mac);
        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // thread that has one.
        new Handler().postDelayed(() -> {
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
            if (deviceInfoModel == null) {
                LogUtils.w(TAG, "openNotify success check deviceInfoModel is null");
                mService.disconnectDevice(null);
            }
        }, 4000);
    }

    @Override
    public void onNotifyFailure(final String mac, BleException exception) {
        LogUtils.i(TAG, "openNotify fail  mac = " + mac + " desc: " + exception.toString());
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++;
            LogUtils.i(TAG, "openNotify fail restart retryCount: " + retryCount);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Notifications are reopened only if the device is still connected. Otherwise
                    // nothing happens, and this path schedules no further retry.
                    BleDevice bleDevice = BleManager.getInstance().getConnectedDevice(mac);
                    if (bleDevice != null) {
                        mService.openNotify(bleDevice, false);
                    }
                }
            }, 5000);
        } else {
            LogUtils.i(TAG, "openNotify fail retryCount: " + retryCount + " disconnect");
            mService.disconnectDevice(null);
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] resultByte) {
        OrderPrint.printReceive(resultByte);

        // 解析结果数据
        if (resultByte == null) {
            return;
        }
        String mac = BleManager.getInstance().getCurrentDeviceMac();
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        // Both parsers receive the same packet. DeviceInfoAnalyze ignores codes other than 0x92,
        // 0x9B and 0xCB.
        mInfoAnalyze.analyzeData(mac, resultByte);
        DeviceAnalyzeDataBiz.getInstance().analyzeData(mac, resultByte);
    }
}

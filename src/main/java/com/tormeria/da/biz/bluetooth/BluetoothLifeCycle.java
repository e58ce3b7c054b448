/*
 * Reports BLE connection progress to Umeng analytics and, on a successful connection to either of
 * two named watch models, bridges the PersimWear library onto the BLE link. bleConnectStatistics
 * labels the status code and builds a key from the device name and stored firmware versions.
 * Status 5 triggers initCallback, which routes PersimWear writes to BLE writes, forwards
 * notifications from the same characteristic back to PersimWear, and registers a file-transfer
 * listener; PersimWear is then told the link is up.
 */
package com.tormeria.da.biz.bluetooth;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.realthread.persimwear.PersimWear;
import com.realthread.persimwear.api.Files;
import com.realthread.persimwear.common.WearCallbackHelper;
import com.umeng.analytics.MobclickAgent;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.Contants;
import com.tormeria.module.device.BleManager;
import com.tormeria.module.device.callback.BleNotifyCallback;
import com.tormeria.module.device.callback.BleWriteCallback;
import com.tormeria.module.device.data.BleDevice;
import com.tormeria.module.device.exception.BleException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BluetoothLifeCycle {

    private static String TAG = "BluetoothLifeCycle";

    /**
     * @function 蓝牙连接生命周期监控
     */
    public static void bleConnectStatistics(BleDevice bleDevice, int status) {
        // A null device reports nothing, and any exception during lookup or reporting is caught
        // and logged.
        if (bleDevice == null) {
            return;
        }
        try {
            Map<String, String> map = new HashMap<>();
            String deviceName = bleDevice.getName();
            // When the advertised name is empty, the name saved for that MAC in DeviceDao is used
            // if it has one.
            if (TextUtils.isEmpty(deviceName)) {
                DeviceModel deviceModel = DeviceDao.getDevice(bleDevice.getMac());
                if (deviceModel != null && !TextUtils.isEmpty(deviceModel.getBluetoothName())) {
                    deviceName = deviceModel.getBluetoothName();
                }
            }
            int versionCode = 0;
            float otaVersionCode = 0;
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(bleDevice.getMac());
            if (deviceInfoModel != null) {
                versionCode = deviceInfoModel.getBandVersionCode();
                otaVersionCode = deviceInfoModel.getOtaVersionCode();
            }
            // Example: name "W", band version 12 and OTA version 1.5 give "W_12_1.5"; with no
            // stored info the versions print as 0 and 0.0, and a null name prints as "null".
            String deviceKey = deviceName + "_" + versionCode + "_" + otaVersionCode;

            String statusStr = String.valueOf(status);
            // Codes 1 to 5 map to fixed labels, and any other code is reported as its decimal
            // text.
            switch (status) {
                case 1:
                    statusStr = "开始连接";
                    break;
                case 2:
                    statusStr = "连接失败";
                    break;
                case 3:
                    statusStr = "连接成功,但打开通知失败";
                    break;
                case 5:
                    statusStr = "连接成功";
                    LogUtils.i(TAG, "jni.pythondddddd", "BLE connected");
                    // The bridge callbacks are installed only for these two names, but PersimWear
                    // is notified for every device reaching status 5.
                    if ("C18".equals(deviceName) || "NWatch 7".equals(deviceName)) {
                        initCallback(bleDevice);
                    }
                    PersimWear.noticeBluetoothConnected();
                    break;
                case 4:
                    statusStr = "连接成功,但0x92接收失败";
                    break;
                default:
                    break;

            }
            // The device key is sent both as a value and as a key mapped to the status, and the
            // event id is prefixed with the app's version code, e.g. 120_BleConnectStatistics.
            map.put("BleDeviceName", deviceKey);
            map.put("ConnectStatus", statusStr);
            map.put(deviceKey, statusStr);
            MobclickAgent.onEventObject(MyApp.getContext(), AppUtils.getAppVersionCode() + "_BleConnectStatistics", map);
        } catch (Exception e) {
            String msg = "蓝牙连接统计异常2：" + e.getMessage();
            LogUtils.e(TAG, msg);
        }
    }

    static void initCallback(BleDevice bleDevice) {
        // Each outgoing PersimWear packet is written to the same service and characteristic later
        // used for notifications; writeByte returns 0 without waiting for the result, which is
        // only logged.
        PersimWear.setWriteCallback(new WearCallbackHelper.WriteBluetooth() {
            @Override
            public int writeByte(byte[] bytes) {
                BleManager.getInstance().write(
                        bleDevice,
                        Contants.DEVICE_INFO_SERVICE_UUID.toString(),
                        Contants.UPRC_LINK_CHARACTERISTIC_UUID.toString(),
                        bytes,
                        false,
                        new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                LogUtils.i(TAG, "RTT>>>>>写入成功---current: " + current + "---total: " + total + "---justWrite: " + Arrays.toString(justWrite));
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                LogUtils.i(TAG, "RTT>>>>>写入失败" + exception);
                            }
                        });
                return 0;
            }
        });

        // Incoming notification bytes are passed unchanged to PersimWear.readBluetooth, which
        // completes the two-way link.
        BleManager.getInstance().notify(
                bleDevice,
                Contants.DEVICE_INFO_SERVICE_UUID.toString(),
                Contants.UPRC_LINK_CHARACTERISTIC_UUID.toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess(String uuid) {
                        LogUtils.i(TAG,"onNotifySuccess" + uuid);

                    }

                    @Override
                    public void onNotifyFailure(String uuid, BleException exception) {
                        LogUtils.i(TAG,"onNotifyFailure" + uuid);

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        LogUtils.i(TAG, "RTT>>>>>onCharacteristicChanged" + data.length);
                        PersimWear.readBluetooth(data);
                    }
                });
        // Every file-transfer event is logged and the callback returns true; onSuccess and
        // onFailed also log an extra message.
        Files.setFileTransmissionCallback(new WearCallbackHelper.WearCallback() {
            @Override
            public boolean onEvent(String module, String event, JSONObject msg) {
                Log.i("sample", "module: " + module + ", event: " + event + ", msg: " + msg);
                if (event.equals("onSuccess")) {
                    LogUtils.i(TAG, "文件传输成功");
                } else if (event.equals("onFailed")) {
                    LogUtils.i(TAG, "文件传输失败");
                }
                return true;
            }
        });
        // Logs the value that execCallback returns for the file push module with an empty JSON
        // message.
        LogUtils.i(TAG, "initCallback: " + WearCallbackHelper.execCallback("file.sync.trans.push", "onPregress", new JSONObject()));
    }
}

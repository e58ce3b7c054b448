/*
 * Handles a device-info report from the connected band and either rejects it or records the device
 * as connected. With no network and a non-empty license in the report, it disconnects, deletes the
 * stored device for that MAC and emits a license-disconnect state. Otherwise it creates a
 * temporary DeviceModel when the MAC is unknown, hands the report to GetDeviceDataBiz and saves
 * the MAC as the last device. It then emits STATE_CONNECTED and stores a HealthData record whose
 * value is a calibration float read from preferences.
 */
package com.tormeria.da.device.process;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.da.biz.devicedata.GetDeviceDataBiz;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.remote.Constants;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.module.device.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoHandler {
    private static final String TAG = "Ble_Log";

    public static void handleDeviceInfo(DeviceService service, DeviceInfoModel deviceInfoModel) {
        LogUtils.i(TAG, "handle deviceInfo start");
        // Only the combination of no network and a present license takes the reject path; with
        // network, or with a null or empty license, processing continues.
        if (!NetworkUtils.isConnected() && !TextUtils.isEmpty(deviceInfoModel.getLicense())) {
            LogUtils.i(TAG, "bind device not network unable to detect license");
            onDisConnectLicenseEvent(service, deviceInfoModel);
            return;
        }
        DeviceModel deviceModel = DeviceDao.getDevice(deviceInfoModel.getMac());
        // A record is built only for an unknown MAC; both the name and the Bluetooth name come
        // from the connected BleDevice, and setTemp(true) flags the record as temporary.
        if (null == deviceModel) {
            BleDevice bleDevice = service.getConnectedDevice();
            DeviceModel model = new DeviceModel();
            model.setName(bleDevice.getName());
            model.setMac(bleDevice.getMac());
            // 设备固件版本
            model.setCode(String.valueOf(deviceInfoModel.getBandVersionCode()));
            // 设备支持的功能
            model.setSupports(getInitSupports());
            // 设备蓝牙名称
            model.setBluetoothName(bleDevice.getName());
            model.setVersion(String.valueOf(deviceInfoModel.getOtaVersionCode()));
            model.setUrl("");
            model.setDescribed("");
            model.setTemp(true);
            DeviceDao.addDevice(model);
        }
        GetDeviceDataBiz.deviceInfoBiz(deviceInfoModel);
        DeviceDao.saveLastDeviceMac(deviceInfoModel.getMac());
        LogUtils.i(TAG, "handle deviceInfo end");
        // The connected state is emitted only after the device record exists and the MAC has been
        // saved as the last device.
        service.stateChange(DeviceState.create(DeviceState.STATE_CONNECTED));

        // The timestamp is in whole seconds (millis / 1000), and the value falls back to 5.8 when
        // no calibration has been stored.
        HiDataManager.INSTANCE.saveData(HealthData.Companion.create(10004, System.currentTimeMillis() / 1000, "", PreferencesUtils.getFloat(MyApp.getContext(), Constants.BLO0D_SUGAR_CALIBRATION, 5.8f)));
    }

    /**
     * Serializes a fixed list of feature ids to JSON, which always gives "[47,7,5,46,13]" in that
     * order.
     */
    private static String getInitSupports() {
        List<Integer> supports = new ArrayList<>();
        supports.add(47);
        supports.add(7);
        supports.add(5);
        supports.add(46);
        supports.add(13);
        return new Gson().toJson(supports);
    }

    /**
     * Reached only from the offline branch of handleDeviceInfo; the emitted state carries the
     * report's license string as its data.
     */
    private
    static void onDisConnectLicenseEvent(DeviceService service, DeviceInfoModel deviceInfoModel) {
        Log.i("info", "wuwanglianjie");

        //断开连接
        DeviceManager.getInstance().disconnectDevice(null);
        //如果未网络删除设备
        DeviceDao.removeDevice(deviceInfoModel.getMac());
        //无网络提示退出弹窗
        service.stateChange(DeviceState.create(DeviceState.STATE_DISCONNECT_FROM_LICENSE).setData(deviceInfoModel.getLicense()));
    }
}

/*
 * Turns the current temporary device into a server-bound one, sometimes after a license check, and
 * also checks for device updates. startBind picks the path: with no license, an empty one, or "1",
 * it binds at once. Otherwise, when online, matchLicense must get code 200 before bindingDevice
 * runs. When offline, or when the license is rejected or errors, onDisConnectLicenseEvent
 * disconnects the device, removes it and reports failure. The volatile isBinding flag is shared
 * across these calls and makes startBind ignore new requests while one is in flight.
 * checkUpBleDevice posts an UpDeviceEvent with update data on EventBus.
 */
package com.tormeria.da.view.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.entity.BasicRequest;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.network.entity.other.DeviceUpdataModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.HomeCardManager;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.commponent.module.device.C18Utils;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.UpDeviceEvent;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.view.user.device.deviceUpdata.DeviceUpdataActivity;
import com.tormeria.module.device.data.BleDevice;
import com.tormeria.module.device.utils.ClsUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceBindHelper {
    private static final String TAG = "DeviceBindHelper";

    /**
     * Initialization-on-demand holder: INSTANCE is created when getInstance first touches Holder,
     * and JVM class loading makes that creation happen once.
     */
    public static class Holder {
        private static final DeviceBindHelper INSTANCE = new DeviceBindHelper();
    }

    public static DeviceBindHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 添加设备结果的回调
     */
    public interface OnBindCallback {
        /**
         * Called after the server-returned device has been saved to DeviceDao and HomeCardManager.
         */
        void onSuccess();

        /**
         * The message may be an empty string (offline license case), the server's message, or an
         * exception message.
         */
        void onFail(String message);
    }

    /**
     * Volatile so that writes made inside network callbacks are visible to later startBind calls
     * on other threads.
     */
    private volatile boolean isBinding = false;

    private DeviceBindHelper() {
    }

    /**
     * The early returns here exit silently without calling the callback. This happens when a bind
     * is already running, when there is no current device, or when the device is not temp.
     */
    public void startBind(OnBindCallback onBindCallback) {
        if (isBinding) {
            return;
        }
        DeviceModel currentDevice = DeviceDao.getCurrentDevice();
        if (currentDevice == null) {
            return;
        }
        if (!currentDevice.isTemp()) {
            LogUtils.i(TAG, "startBind device is not temp");
            return;
        }
        // The flag is set only after the guard checks, so those early exits leave it false.
        isBinding = true;

        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(currentDevice.getMac());
        if (deviceInfoModel == null
                || TextUtils.isEmpty(deviceInfoModel.getLicense())
                || "1".equals(deviceInfoModel.getLicense())) {
            bindingDevice(currentDevice, deviceInfoModel, onBindCallback);
        } else {
            // With a license present but no connection, the license cannot be verified. The device
            // is then disconnected and removed, and onFail receives an empty message.
            if (!NetworkUtils.isConnected()) {
                isBinding = false;
                // 提示 - 设备并未验证设备的是否合法或过期
                LogUtils.i(TAG, "bind device not network unable to detect license");
                onDisConnectLicenseEvent(deviceInfoModel, "", onBindCallback);
            } else {
                matchLicense(currentDevice, deviceInfoModel, onBindCallback);
            }
        }
    }

    /**
     * Sends the device's mac, Bluetooth name, code, supports and version to BleNet.addDevice. The
     * version string is parsed with Float.valueOf, so it must hold a decimal number such as 1.2.
     */
    private void bindingDevice(DeviceModel deviceModel, DeviceInfoModel deviceInfoModel, OnBindCallback callBack) {
        LogUtils.i(TAG, "bindingDevice start");
        BleNet bleNet = new BleNet();
        bleNet.addDevice(deviceModel.getMac(),
                deviceModel.getBluetoothName(),
                deviceModel.getCode(),
                deviceModel.getSupports(),
                Float.valueOf(deviceModel.getVersion()),
                new BleNet.OnAddDeviceCallBack() {
                    @Override
                    public void onFail(int code, String msg) {
                        LogUtils.i(TAG, "bindingDevice fail code: " + code, "  msg: " + msg);
                        isBinding = false;
                        callBack.onFail(msg);
                    }

                    @Override
                    public void onSuccess(DeviceModel bindBean) {
                        LogUtils.i(TAG, "bindingDevice success");
                        isBinding = false;
                        // The short-video check uses the local deviceModel's code and runs in the
                        // background. The device returned by the server is then stored, and its
                        // support list is saved for the home cards under its mac. The caller is
                        // notified last.
                        setShortVideoControl(deviceModel);
                        DeviceDao.addDevice(bindBean);
                        HomeCardManager.getInstance().forceSave(bindBean.getMac(), HomeCardManager.convertSupportList(bindBean.getSupportList()));
                        callBack.onSuccess();
                    }
                });
    }

    /**
     * Builds the activation request from the license, the device name and the mac, with an empty
     * fourth field. Only response code 200 leads on to bindingDevice. Any other code fails with
     * the server message, and a stream error fails with the exception message. The flag is cleared
     * in onError and onComplete.
     */
    private void matchLicense(final DeviceModel deviceModel, final DeviceInfoModel deviceInfoModel, final OnBindCallback callBack) {
        LogUtils.i(TAG, "matchLicense: " + deviceInfoModel.getMac());
        BasicRequest.ActivateLicense request = new BasicRequest.ActivateLicense(
                deviceInfoModel.getLicense(), deviceModel.getName(),
                deviceInfoModel.getMac(), "");
        RetrofitManager.Companion.getInstance().apiWake()
                .activateLicense(request)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new Observer<BasicResponse.ActivateLicenseData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onNext(@NonNull BasicResponse.ActivateLicenseData activateLicenseData) {
                        if (activateLicenseData.getCode() == 200) {
                            LogUtils.i(TAG, "License合法");
                            bindingDevice(deviceModel, deviceInfoModel, callBack);
                        } else {
                            LogUtils.i(TAG, "License不合法: " + activateLicenseData.getCode() + "---" + activateLicenseData.getMsg());
                            onDisConnectLicenseEvent(deviceInfoModel, activateLicenseData.getMsg(), callBack);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        isBinding = false;
                        LogUtils.i(TAG, "onError---" + e.getMessage());
                        // 提示 - 设备验证不合法/过期，已解绑设备并断开连接
                        onDisConnectLicenseEvent(deviceInfoModel, e.getMessage(), callBack);
                    }

                    @Override
                    public void onComplete() {
                        isBinding = false;
                        LogUtils.i(TAG, "activateLicense - onComplete");
                    }
                });
    }

    /**
     * Static so it can run from any path. It disconnects through DeviceManager, deletes the stored
     * device by mac, then reports the given message through onFail.
     */
    private static void onDisConnectLicenseEvent(DeviceInfoModel deviceInfoModel, String message, OnBindCallback callback) {
        DeviceManager.getInstance().disconnectDevice(null);
        DeviceDao.removeDevice(deviceInfoModel.getMac());
        callback.onFail(message);
    }

    /**
     * Asks the server about the short-video switch, using the connected device's BLE name and the
     * bound device's code. It returns early when nothing is connected. Only a non-null body with
     * code 200 and shortSwitch equal to 1 leads to ClsUtils.createBond on the underlying device.
     * Exceptions from that call are printed and ignored, and the bind result is unaffected.
     */
    private void setShortVideoControl(DeviceModel deviceBean) {
        BleDevice bleDevice = DeviceManager.getInstance().getConnectedDevice();
        if (bleDevice == null) {
            LogUtils.e(TAG, "shortVideoControl device is null");
            return;
        }
        LogUtils.i(TAG, "check shortVideoControl start");
        RetrofitManager.Companion.getInstance().apiWake()
                .shortVideoControl(bleDevice.getName(), deviceBean.getCode())
                .enqueue(new Callback<BasicResponse.VideoControl>() {
                    @Override
                    public void onResponse(Call<BasicResponse.VideoControl> call, Response<BasicResponse.VideoControl> response) {
                        LogUtils.i(TAG, "check shortVideoControl success");
                        if (response.body() != null
                                && response.body().getCode() == 200
                                && response.body().getData().getShortSwitch() == 1) {
                            try {
                                ClsUtils.createBond(bleDevice.getDevice().getClass(), bleDevice.getDevice());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicResponse.VideoControl> call, Throwable t) {
                        LogUtils.e(TAG, "check shortVideoControl fail: " + t.getMessage());
                    }
                });
    }


    /**
     * Without stored device info for the current mac, it logs and returns without posting any
     * event.
     */
    public void checkUpBleDevice() {
        LogUtils.i(TAG, "checkUpBleDevice start");
        String currentDeviceMac = DeviceManager.getInstance().getCurrentDeviceMac();
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(currentDeviceMac);
        if (deviceInfoModel == null) {
            LogUtils.w(TAG, "checkUpBleDevice deviceInfoModel is null");
            return;
        }

        BleNet bleNet = new BleNet();
        bleNet.getDeviceUpdata(deviceInfoModel, new BleNet.OnGetDeviceUpdataCallBack() {
            @Override
            public void onFail(int code, String msg) {
                LogUtils.i(TAG, "checkUpBleDevice  code = " + code + "    msg = " + msg);
                // A failure still posts an event, with an empty mac and a null model, so
                // subscribers are told no update data arrived.
                EventBus.getDefault().post(new UpDeviceEvent("", null));
            }

            @Override
            public void onSuccess(DeviceUpdataModel bean) {
                LogUtils.i(TAG, "checkUpBleDevice start up");
                String bluetoothName = DeviceDao.getDevice(deviceInfoModel.getMac()).getName();
                // When DeviceUpdataActivity.isOTA() is true and C18Utils.isC18 accepts the stored
                // device name, the success result is dropped and no event is posted.
                if(DeviceUpdataActivity.isOTA() && C18Utils.isC18(bluetoothName)){
                    return;
                }
                EventBus.getDefault().post(new UpDeviceEvent(deviceInfoModel.getMac(), bean));
            }
        });
    }
}

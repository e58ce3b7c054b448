/*
 * Drives the add-device dialog: it scans for Bluetooth devices whose names appear in a cached or
 * bundled name list, connects to the picked or QR-scanned device, and turns connection-state
 * callbacks into UI states. Static synchronized open and dismiss methods keep one tracked
 * instance. The constructor registers the dialog with EventBus and with DeviceManager, and dismiss
 * unregisters both. The waitBluetoothSwitch field tracks a Bluetooth off-then-on restart across
 * the system switch events and two timeouts.
 */
package com.tormeria.da.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.storage.CacheManager;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.temp.TimerUtils;
import com.tormeria.common.utils.BleUtils;
import com.tormeria.common.utils.IOUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.commponent.module.device.ScanDevice;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.device.DeviceScanCallback;
import com.tormeria.da.model.entity.other.DeviceQrModel;
import com.tormeria.da.model.event.BluetoothSwitchEvent;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceBizDialog extends AddDeviceUIDialog {

    /**
     * The dialog tracked by the static methods; every read and write of it happens inside those
     * synchronized static methods, which share the class lock.
     */
    private static AddDeviceBizDialog instance;

    /**
     * Bluetooth restart stage: 0 idle, 1 waiting for the switch-off event, 2 waiting for the
     * switch-on event. Events that arrive in the wrong stage are ignored.
     */
    private int waitBluetoothSwitch = 0;

    public AddDeviceBizDialog(Context context, Activity activity, String status, DeviceQrModel deviceQrModel) {
        super(context, activity, status, deviceQrModel);
        LogUtils.i("AddDeviceUIDialog", "显示添加设备弹窗");
        // mStateListener is a field initializer, which runs before this constructor body, so it is
        // already set when it is registered; both registrations are undone in dismiss.
        EventBus.getDefault().register(this);
        //注册连接状态接口回调
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
    }

    /**
     * Fail and disconnect both show the failure view, connected shows success, and a license
     * disconnect passes its data to the UI as a String message; other codes are ignored.
     */
    private DeviceStateListener mStateListener = state -> {
        int stateCode = state.getState();
        LogUtils.i("AddDeviceUIDialog", "连接设备回调: " + stateCode);
        if (stateCode == DeviceState.STATE_CONNECT_FAIL) { // 连接失败
            LogUtils.i("AddDeviceUIDialog", "连接设备回调：连接失败");
            showConnectionFailUI();
        } else if (stateCode == DeviceState.STATE_NO_CONNECTION) { // 连接断开
            LogUtils.i("AddDeviceUIDialog", "连接设备回调：连接断开");
            showConnectionFailUI();
        } else if (stateCode == DeviceState.STATE_CONNECTED) {
            LogUtils.i("AddDeviceUIDialog", "连接设备回调：连接成功");
            showConnectionSuccessUI();
        } else if (stateCode == DeviceState.STATE_DISCONNECT_FROM_LICENSE) {
            showConnectionLicenseFailUI((String) state.getData());
        }
    };

    public static synchronized void openCommon(Context context, Activity activity) {
        // Status 1 is the plain scan flow with no QR data; dismiss stops the scan only in this
        // status.
        showAddDeviceDialog(context, activity, ADD_DEVICE_STATUS_1, null);
    }

    public static synchronized void openQr(Context context, Activity activity, DeviceQrModel deviceQrModel) {
        // A QR model without both a MAC and a name is dropped silently, and a MAC already in
        // DeviceDao shows a toast instead of opening the dialog.
        if (deviceQrModel == null || TextUtils.isEmpty(deviceQrModel.getMac()) || TextUtils.isEmpty(deviceQrModel.getName())) {
            return;
        }
        if(DeviceDao.getDevice(deviceQrModel.getMac())!=null)
        {
            ToastUtils.showToast(StringUtils.getString(R.string.tip_1111_1));
            return;
        }
        showAddDeviceDialog(context, activity, ADD_DEVICE_STATUS_2, deviceQrModel);
    }

    private static synchronized void showAddDeviceDialog(Context context, Activity activity, String status, DeviceQrModel deviceQrModel) {
        // Closes any showing dialog and clears the reference before a new one becomes the tracked
        // instance.
        dismissAddDeviceDialog();
        instance = new AddDeviceBizDialog(context, activity, status, deviceQrModel);
        instance.show();
    }

    public static synchronized void dismissAddDeviceDialog() {
        try {
            if (hasShowing()) {
                instance.dismiss();
            }
        } catch (Exception ignored) {

        } finally {
            // The reference is cleared even when dismiss throws, so a failed close cannot block
            // the next open.
            instance = null;
        }
    }

    public static synchronized boolean hasShowing() {
        return instance != null && instance.isShowing();
    }

    @Override
    protected void searchDevice() {
        // Loads the allowed device names, from the cached JSON list or else the bundled raw
        // default, parses them with Gson and hands the list to DeviceManager.scanDevice together
        // with the scan callback.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                String names = CacheManager.INSTANCE.getString(CACHE_KEY_BLE_NAMES);
                Log.i("device", "Dialog获取到缓存： " + names);
                if (TextUtils.isEmpty(names)) {
                    // 没有缓存时使用默认列表
                    names = IOUtils.streamToString(mContext.getResources().openRawResource(R.raw.def_ble_names));
                }
                Gson gson = new Gson();
                // The JSON must be an array of strings, for example ["A","B"]; a read or parse
                // error goes to onError, which does nothing, so no scan starts.
                emitter.onNext(gson.fromJson(names, new TypeToken<List<String>>() {
                }.getType()));
            }
        }).compose(NetworkScheduler.INSTANCE.compose()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<String> list) {
                DeviceManager.getInstance().scanDevice(list, callback);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A start failure shows a toast and closes the dialog, each non-null device found is added to
     * the list, and the end of the scan switches to the results view.
     */
    private DeviceScanCallback callback = new DeviceScanCallback() {
        @Override
        public void onScanFail() {
            LogUtils.i("AddDeviceUIDialog", "蓝牙搜索回调：打开搜索失败");
            ToastUtils.showToast(StringUtils.getString(R.string.tip15));
            dismissAddDeviceDialog();
        }

        @Override
        public void onScanIng(ScanDevice scanDevice) {
            if (scanDevice != null) {
                addSearchedDevice(scanDevice);
            }
        }

        @Override
        public void onScanEnd() {
            LogUtils.i("AddDeviceUIDialog", "蓝牙搜索回调：搜索结束");
            showSearchedView();
        }
    };

    /**
     * Fetches the name list from the server and caches it only when it is non-empty. connectType 2
     * resumes the QR connection after a non-empty result. Otherwise connectType 2 shows the failure UI.
     */
    private void getDeviceServiceList(int connectType) {
        // Only connectType 2 reacts to the result; for any other value the call just refreshes the
        // cache.
        BleNet net = new BleNet();
        net.getBluetoothNameList(new BaseObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> s) {
                LogUtils.i("AddDeviceUIDialog", "getBluetoothNameList success");
                if (CollectionUtils.isNotEmpty(s)) {
                    String names = new Gson().toJson(s);
                    CacheManager.INSTANCE.saveString(CACHE_KEY_BLE_NAMES, names);
                }
                if (connectType == 2) {
                    if (CollectionUtils.isNotEmpty(s)) {
                        // connectQrcodeDevice now finds the list just cached, so it checks the
                        // device instead of fetching again.
                        connectQrcodeDevice(2);
                    } else {
                        showConnectionFailUI();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                LogUtils.i("AddDeviceUIDialog", "getBluetoothNameList fail code" + errorCode + "    msg = " + errorMessage);
                if (connectType == 2) {
                    showConnectionFailUI();
                }
            }
        });
    }

    @Override
    protected void connectDevice() {
        // Needs a device picked through the UI; with none it only logs.
        if (lastConnectDevice == null) {
            LogUtils.i("AddDeviceUIDialog", "连接蓝牙 ---- BleDevice：没有可连接的设备");
            return;
        }
        showConnectingView();
        LogUtils.i("AddDeviceUIDialog", "连接蓝牙 ---- BleDevice：开始连接");
        DeviceManager.getInstance().connectDevice(lastConnectDevice.getMac());
    }

    @Override
    protected void connectDeviceMac() {
        if (lastConnectDevice == null) {
            LogUtils.i("AddDeviceUIDialog", "连接蓝牙 ---- Mac：没有可连接的设备");
            return;
        }
        // The MAC path goes through the name check in connectQrcodeDevice, unlike connectDevice,
        // which connects directly.
        connectQrcodeDevice(2);
    }


    /**
     * Connects only when the device's BLE name is in the cached allow list, or when the device
     * reports no name. With no cache it fetches the list first and comes back here on success.
     * Example: cache ["X1"] and device name X2 lead to a toast and the failure view.
     */
    private void connectQrcodeDevice(int connectType) {
        String names = CacheManager.INSTANCE.getString(CACHE_KEY_BLE_NAMES);
        if (TextUtils.isEmpty(names)) {
            getDeviceServiceList(connectType);
        } else {
            List<String> list = new Gson().fromJson(names, new TypeToken<List<String>>() {
            }.getType());
            if (TextUtils.isEmpty(lastConnectDevice.getBleName()) || list.contains(lastConnectDevice.getBleName())) {
                showConnectingView();
                DeviceManager.getInstance().connectDevice(lastConnectDevice.getMac());
            } else {
                ToastUtils.showToast("设备未入库");
                showConnectionFailUI();
            }
        }
    }

    @Override
    protected void restartBluetooth() {
        //     提示系统需要连接的设备，直接请求关闭再开启系统蓝牙
        LogUtils.d("AddDeviceUIDialog", "关闭蓝牙");
        // Stage 1 must be set before disabling, because the switch-off event can arrive at any
        // point and is ignored unless the stage is 1.
        waitBluetoothSwitch = 1;
        BleUtils.disableBluetooth();
        // 2s 后仍未关闭则记录失败
        TimerUtils.INSTANCE.postDelay(() -> {
            // If the off event has already moved the stage to 2 or 0, this timeout does nothing.
            if (waitBluetoothSwitch != 1) {
                return;
            }
            waitBluetoothSwitch = 0;
            LogUtils.i("AddDeviceUIDialog", "关闭蓝牙   失败");
        }, 2000);
    }

    @Override
    protected void closeDialog() {
        dismissAddDeviceDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothSwitchEvent(BluetoothSwitchEvent event) {
        switch (event.getType()) {
            case "蓝牙开启":
                LogUtils.i("AddDeviceUIDialog", "蓝牙开启成功");
                // Ignores switch-on events that no restart requested.
                if (waitBluetoothSwitch != 2) {
                    return;
                }
                // Resets to idle before scheduling the rescan, so the 4 s timeout in openBluetooth
                // finds stage 0 and stays quiet.
                waitBluetoothSwitch = 0;
                // 500ms后重新搜索
                TimerUtils.INSTANCE.postDelay(() -> mBinding.tvRefresh.callOnClick(), 500);
                break;
            case "蓝牙关闭":
                LogUtils.i("AddDeviceUIDialog", "蓝牙关闭成功");
                if (waitBluetoothSwitch != 1) {
                    return;
                }
                // Stage 2 arms the switch-on branch above and the timeout in openBluetooth;
                // enabling follows 500 ms later.
                waitBluetoothSwitch = 2;
                TimerUtils.INSTANCE.postDelay(() -> openBluetooth(), 500);
                break;
        }
    }

    private void openBluetooth() {
        LogUtils.i("AddDeviceUIDialog", "开启蓝牙");
        BleUtils.enableBluetooth();
        // Gives the switch-on event 4 s; if the stage is still 2 by then, it is reset to 0 and the
        // failure is logged.
        TimerUtils.INSTANCE.postDelay(() -> {
            if (waitBluetoothSwitch != 2) {
                return;
            }
            waitBluetoothSwitch = 0;
            LogUtils.i("AddDeviceUIDialog", "开启蓝牙失败");
        }, 4000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (status.equals(ADD_DEVICE_STATUS_1)) {
            LogUtils.i("AddDeviceUIDialog", "关闭窗口：取消搜索");
            DeviceManager.getInstance().stopScanDevice();
        }
        // Pairs with the registrations in the constructor, so a dismissed dialog no longer
        // receives Bluetooth switch events or connection states.
        EventBus.getDefault().unregister(this);
        //注销连接状态接口回调
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }

    /**
     * Cache key shared by the scan and QR paths, which read the name list, and
     * getDeviceServiceList, which writes the server list under it.
     */
    public static final String CACHE_KEY_BLE_NAMES = "cache_key_ble_names";
}

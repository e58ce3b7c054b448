/*
 * Drives headset setup after a Bluetooth link comes up, as one process-wide instance that listens
 * both to connection state and to EventBus replies. The serial-number reply records name, MAC and
 * serial; the battery reply stores device info, starts server activation and asks for the
 * Bluetooth name. Activation success loads the server's device info, which is merged with the
 * battery values, saved locally once per MAC, posted to LiveData and reported once per connection
 * through the callback. Setting replies are chained so each stores its value and sends the next
 * query. On disconnect the last phone location is uploaded for the headset's serial.
 */
package com.tormeria.da.newframe.module.main.utils;

import android.text.TextUtils;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.BaseResult;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.storage.HeadSetDeviceDao;
import com.tormeria.common.storage.model.HeadSetDeviceModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.LocationEvent;
import com.tormeria.da.net.HeadSetBleNet;
import com.tormeria.da.newframe.module.event.BleOrderEvent;
import com.tormeria.da.newframe.module.event.BleResultEvent;
import com.tormeria.da.newframe.module.main.device.SendCommand;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.module.device.BleManager;
import com.tormeria.module.device.data.BleDevice;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeadPhoneBleManager {
    private static final String TAG = "HeadPhoneBleManager";
    /**
     * headset_sn, bluName and bleMac are assigned only when the serial-number reply arrives.
     * Activation, device-info merging and the disconnect upload read them later, so they keep the
     * previous device's values until the next such reply.
     */
    public String headset_sn;
    public String bluName;
    public String bleMac;
    /**
     * Cleared on each STATE_CONNECTED and set after the first success callback.
     * onHeadPhoneConnectSuccess therefore fires once per connection even if device info is loaded
     * again.
     */
    private boolean isElectricity = false;
    /**
     * Single listener slot, replaced by each setConnectBlueCallBack call. The state listener and
     * the device-info handler call it without a check, so it is expected to be set before a
     * connection starts.
     */
    private ConnectBlueCallBack callBack;
    /**
     * Built from the battery reply. It gives its battery levels to the server record, then takes
     * the server's images, functions and name before being posted and passed to the callback.
     */
    private HeadSetDeviceInfo mHeadSetDeviceInfo;

    /**
     * Lazy holder: the instance, and with it the EventBus and state-listener registration, is
     * created on the first getInstance call.
     */
    private static class Holder {
        private static final HeadPhoneBleManager INSTANCE = new HeadPhoneBleManager();
    }

    /**
     * Field initializers run before the constructor body, so mDeviceStateListener already exists
     * here even though it is declared further down. Nothing in this class unregisters either
     * listener.
     */
    private HeadPhoneBleManager() {
        EventBus.getDefault().register(this);
        DeviceManager.getInstance().registerStateChangeListener(mDeviceStateListener);
    }

    public static HeadPhoneBleManager getInstance() {
        return Holder.INSTANCE;
    }


    public void setConnectBlueCallBack(ConnectBlueCallBack callBack) {
        this.callBack = callBack;
    }

    // 设备激活
    public void activateHeadSetDevice(final String bluName, final String sn, final String mac) {
        // Sends name, MAC and serial to the server. Any other result code or a network error
        // closes the status dialog and drops every Bluetooth connection.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("bluetoothName", bluName);
        paramMap.put("mac", mac);
        paramMap.put("sn", sn);
        HeadSetBleNet net = new HeadSetBleNet();
        net.activateHeadSetDevice(paramMap, new BaseObserver<Object>() {
            @Override
            public void onNext(BaseResult<Object> baseResult) {
                // Result code 10002 takes the success path too, so the function query and the
                // device-info load run for it as well.
                if (baseResult.isSuccess() || baseResult.getCode() == 10002) {
                    //发送相关指令
                    HeadPhoneModuleUtils.getInstance().sendAllHeadPhoneFunctions();
                    getDeviceInfoFormBleName(bluName);
                } else {
                    ToastUtils.showToast("设备激活失败");
                    HeadPhoneSateDialogUtils.getInstance().closeDialog();
                    BleManager.getInstance().disconnectAllDevice();
                }
            }

            @Override
            public void onError(Throwable e) {
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1026_1));
                BleManager.getInstance().disconnectAllDevice();
            }

        });
    }

    //根据蓝牙名称获取设备信息
    public void getDeviceInfoFormBleName(final String bluName) {
        // Looks up the server record by Bluetooth name. A failed result or empty data closes the
        // dialog and disconnects, while a network error only shows a toast.
        HeadSetBleNet net = new HeadSetBleNet();
        net.getDeviceInfoForBleName(bluName, new BaseObserver<HeadSetDeviceInfo>() {
            @Override
            public void onNext(BaseResult<HeadSetDeviceInfo> baseResult) {
                //请求成功
                if (baseResult.isSuccess()) {
                    HeadSetDeviceInfo mDeviceInfo = baseResult.getData();
                    if (null == mDeviceInfo) {
                        ToastUtils.showToast("获取设备信息失败");
                        HeadPhoneSateDialogUtils.getInstance().closeDialog();
                        BleManager.getInstance().disconnectAllDevice();
                        return;
                    }
                    LogUtils.d("headset_sn = " + headset_sn + ",bleMac = " + bleMac);
                    //赋值电量信息
                    mDeviceInfo.setLeft_dl(mHeadSetDeviceInfo.getLeft_dl());
                    mDeviceInfo.setRight_dl(mHeadSetDeviceInfo.getRight_dl());
                    mDeviceInfo.setBox_dl(mHeadSetDeviceInfo.getBox_dl());
                    mDeviceInfo.setSn(headset_sn);
                    mDeviceInfo.setMac(bleMac);
                    mDeviceInfo.setFunc(mDeviceInfo.getFunc());
                    // A database row is added only when none exists for this MAC. An existing row
                    // is left unchanged, so later server changes to images or functions are not
                    // written back here.
                    if (HeadSetDeviceDao.queryHeadSetDeviceFormMac(bleMac) == null) {
                        HeadSetDeviceModel model = new HeadSetDeviceModel();
                        model.setBluetoothName(mDeviceInfo.getBluetoothName());
                        model.setBoxImg(mDeviceInfo.getBoxImg());
                        model.setMainImg(mDeviceInfo.getMainImg());
                        model.setEntiretyImg(mDeviceInfo.getEntiretyImg());
                        model.setLeftEarImg(mDeviceInfo.getLeftEarImg());
                        model.setRightEarImg(mDeviceInfo.getRightEarImg());
                        model.setHeadset_sn(headset_sn);
                        model.setDeviceMac(bleMac);
                        model.setFunc(mDeviceInfo.getFunc());
                        HeadSetDeviceDao.addHeadSetDevice(model);
                    }
                    if (mHeadSetDeviceInfo == null) {
                        LogUtils.d("mHeadSetDeviceInfo == null");
                        return;
                    }
                    // The server's images and functions are merged into the battery-derived
                    // object, and that object is the one posted and reported. Its MAC ends up as
                    // bleMac because mDeviceInfo's MAC was set to it above.
                    mHeadSetDeviceInfo.setBluetoothName(bluName);
                    mHeadSetDeviceInfo.setSn(headset_sn);
                    mHeadSetDeviceInfo.setMainImg(mDeviceInfo.getMainImg());
                    mHeadSetDeviceInfo.setRightEarImg(mDeviceInfo.getRightEarImg());
                    mHeadSetDeviceInfo.setLeftEarImg(mDeviceInfo.getLeftEarImg());
                    mHeadSetDeviceInfo.setEntiretyImg(mDeviceInfo.getEntiretyImg());
                    mHeadSetDeviceInfo.setBoxImg(mDeviceInfo.getBoxImg());
                    mHeadSetDeviceInfo.setFunc(mDeviceInfo.getFunc());
                    mHeadSetDeviceInfo.setMac(mDeviceInfo.getMac());
                    //通知监听数据
                    HeadPhoneModuleUtils.getInstance().postLiveData(mHeadSetDeviceInfo);
                    //通知设备连接成功
                    if (!isElectricity) {
                        callBack.onHeadPhoneConnectSuccess(mHeadSetDeviceInfo);
                        isElectricity = true;
                    }
                } else {
                    ToastUtils.showToast("获取设备信息失败");
                    HeadPhoneSateDialogUtils.getInstance().closeDialog();
                    BleManager.getInstance().disconnectAllDevice();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1026_1));
            }
        });
    }

    //保存耳机地址信息
    public void saveHeadsetAddressInfo(String sn) {
        // Time and address are written by onLocationEvent, and latitude and longitude are read
        // from the same preferences. A failed upload shows a toast, while success is only logged.
        String time = PreferencesUtils.getString("time");
        String latitude = PreferencesUtils.getString("latitude");
        String longitude = PreferencesUtils.getString("longitude");
        String address = PreferencesUtils.getString("address");
        LogUtils.i(TAG, "time = " + time + ",latitude = " + latitude + ",longitude =" + longitude + "," + address);
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("detailAddress", address);
        dataMap.put("gatherTime", time);
        // Latitude comes first, for example "22.5,113.9". A missing value is joined as well, as
        // an empty one, so the text may be just ",".
        dataMap.put("longitudeLatitude", latitude + "," + longitude);
        dataMap.put("sn", sn);
        HeadSetBleNet net = new HeadSetBleNet();
        net.saveHeadsetAddressInfo(dataMap, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                LogUtils.i(TAG, "saveHeadsetAddressInfo onSuccess");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(StringUtils.getString(R.string.tip_1026_1));
            }
        });
    }

    /**
     * Keeps the time (seconds) and address of the latest phone location beside the latitude and
     * longitude, for the headset's last place (find page and saveHeadsetAddressInfo).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        // Integer division drops the milliseconds: 12345678 ms is stored as "12345".
        PreferencesUtils.putString("time", String.valueOf(event.getTime() / 1000));
        PreferencesUtils.putString("address", event.getAddress());
    }

    /**
     * 订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleResultEvent bleResultEvent) {
        // A null type would throw in the switch, and any type other than the two handled is
        // ignored.
        String s = bleResultEvent.getType();
        switch (s) {
            case "获取耳机电量": {
                // Activation needs bluName, headset_sn and bleMac from the serial-number reply. If
                // that reply has not arrived yet, they are null or still hold the previous
                // device's values. The name query sent next is answered in the BleOrderEvent case
                // with the same string.
                mHeadSetDeviceInfo = bleResultEvent.getHeadSetDeviceInfo();
                //激活设备
                activateHeadSetDevice(bluName, headset_sn, bleMac);
                //获取耳机蓝牙名称
                SendCommand.getInstance().sendCommand("55aa41425200");
            }
            break;
            case "获取耳机设备sn": {
                //设备sn
                headset_sn = bleResultEvent.getHeadSetDeviceInfo().getSn();
                BleDevice bleDevice = DeviceManager.getInstance().getConnectedDevice();
                // Expects a connected device. If the name is empty, the locally stored record for
                // that MAC supplies it when one exists.
                bluName = bleDevice.getName();
                bleMac = bleDevice.getMac();
                if (TextUtils.isEmpty(bluName)) {
                    HeadSetDeviceModel storedDevice = HeadSetDeviceDao.queryHeadSetDeviceFormMac(bleMac);
                    if (storedDevice != null) {
                        bluName = storedDevice.getBluetoothName();
                    }
                }
                LogUtils.i(TAG, "....name:" + bluName + "：,headset_sn =" + headset_sn + "bleMac = " + bleMac);
                // The preference value and the command are fixed. The MAC is then stored as the
                // last used device.
                PreferencesUtils.putString("battery_type", "0");
                SendCommand.getInstance().sendCommand("55aa41425000");
                HeadSetDeviceDao.saveLastDeviceMac(bleMac);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleOrderEvent bleOrderEvent) {
        // Name-change replies are only logged. The four setting cases form a chain: each stores
        // its value under its own key, then sends the command of the next case (noise reduction,
        // then sleep time, then EQ, then in-ear, where it stops). A reply that enters the chain
        // midway runs only the remaining steps.
        String type = bleOrderEvent.getType();
        switch (type) {
            case "修改蓝牙名称成功":
                LogUtils.i("蓝牙名称成功");
                break;
            case "修改蓝牙名称失败":
                LogUtils.i("蓝牙名称失败");
                break;
            case "55aa41425200": {
                //获取耳机蓝牙名称回调
                String bluetoothName = bleOrderEvent.getValue();
                LogUtils.i("蓝牙名称获取成功能回调:>>>>>>>" + bluetoothName);
                HeadPhoneModuleUtils.getInstance().saveEdBleNameByMac(bluetoothName);
            }
            break;
            case "55aa41425500": {
                //获取EQ模式回调：0x00. 默认模式，0x01. 流行模式，0x02. 摇滚模式，0x03.爵士模式0x04.古典模式0x05.乐器模式
                String bodyValue = bleOrderEvent.getValue();
                String eqTextModeContent = HeadPhoneModuleUtils.getInstance().getEQtModeContent(bodyValue);
                LogUtils.i(TAG, "获取EQ模式>>>>>>>>>>" + eqTextModeContent);
                HeadPhoneModuleUtils.getInstance().saveHeadphoneFunction("eQModeKey", eqTextModeContent);
                SendCommand.getInstance().sendCommand("55aa41425900");
            }
            break;
            case "55aa41425900": {
                //获取耳机入耳检测状态回调：0x00: 关闭  0x01: 开启
                String bodyValue = bleOrderEvent.getValue();
                String inEarTextModeContent = HeadPhoneModuleUtils.getInstance().getInEarTextModeContent(bodyValue);
                LogUtils.i(TAG, " 获取入耳检测状态>>>>>>>>>>" + inEarTextModeContent);
                HeadPhoneModuleUtils.getInstance().saveHeadphoneFunction("inEarModeKey", inEarTextModeContent);
            }
            break;
            case "55aa41425f00": {
                //获取睡眠模式回调：0: 从不,  15: 15 分钟,  30: 30 分钟,  40: 40 分钟
                String bodyValue = bleOrderEvent.getValue();
                String showDownTimeSetModeContent = HeadPhoneModuleUtils.getInstance().getShowDownTimeSetModeContent(bodyValue);
                LogUtils.i(TAG, "获取睡眠模式>>>>>>>>>>" + showDownTimeSetModeContent);
                HeadPhoneModuleUtils.getInstance().saveHeadphoneFunction("showDownTimeSetKey", showDownTimeSetModeContent);
                SendCommand.getInstance().sendCommand("55aa41425500");
            }
            break;
            case "55aa41424800": {
                //获取降噪模式回调：0x00. 关闭降噪,  0x01. 普通降噪,  0X02. 通透模式
                String bodyValue = bleOrderEvent.getValue();
                String noiseReductionModeContent = HeadPhoneModuleUtils.getInstance().getNoiseReductionModeContent(bodyValue);
                LogUtils.i(TAG, "获取降噪模式返回>>>>>>>>>>" + noiseReductionModeContent);
                HeadPhoneModuleUtils.getInstance().saveHeadphoneFunction("noiseReductionModeKey", noiseReductionModeContent);
                SendCommand.getInstance().sendCommand("55aa41425f00");
            }
            break;
        }
    }

    /**
     * 耳机连接监听
     */
    private final DeviceStateListener mDeviceStateListener = new DeviceStateListener() {
        @Override
        public void onStateChange(DeviceState state) {
            int aState = state.getState();
            // Auto-connect attempts pass silently; only other attempts close the dialog and notify
            // the callback.
            if (aState == DeviceState.STATE_CONNECTING) {
                //正在连接
                if (!state.isAutoConnect()) {
                    //关闭连接提示弹框
                    HeadPhoneSateDialogUtils.getInstance().closeDialog();
                    //设备开始连接中
                    callBack.onHeadPhoneStartConnect();
                }
            } else if (aState == DeviceState.STATE_CONNECT_FAIL) {
                //关闭连接提示弹框
                HeadPhoneSateDialogUtils.getInstance().closeDialog();
                //设备连接失败
                callBack.onHeadPhoneConnectFail((String) state.getData());
            } else if (aState == DeviceState.STATE_NO_CONNECTION) {
                //设备连接断开
                callBack.onHeadPhoneDisConnect();
                // Runs after the callback and uploads the location with the serial of the headset
                // that was connected.
                saveHeadsetAddressInfo(headset_sn);
            } else if (aState == DeviceState.STATE_CONNECTED) {
                // Cleared before the query so the next device-info result reports success again
                // for this connection.
                isElectricity = false;
                //连接成功
                SendCommand.getInstance().sendCommand("55aa41421200");
            }
        }
    };

    /**
     * Every method has an empty body, so a subclass overrides only the events it needs.
     */
    public static abstract class ConnectBlueCallBack {
        /**
         * 设备开始连接
         */
        public void onHeadPhoneStartConnect() {
        }

        /**
         * 设备连接成功
         */
        public void onHeadPhoneConnectSuccess(HeadSetDeviceInfo mHeadSetDeviceInfo) {
        }

        /**
         * 设备连接断开
         */
        public void onHeadPhoneDisConnect() {
        }

        /**
         * 设备连接失败
         */
        public void onHeadPhoneConnectFail(String message) {
        }
    }
}

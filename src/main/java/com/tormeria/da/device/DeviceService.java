/*
 * Keeps one Bluetooth LE link to either a watch or a headset, chosen by
 * AppConfigManager.isHeadset(), and sends every outgoing command through a single WriteQueue.
 * Commands come in as BleEvent posts on the EventBus or through preWrite. execWrite sends them one
 * at a time, and loopExecWrite sends each following command 100 ms later. connectDevice either
 * connects directly or scans for the MAC first, and the handler objects built with this service
 * report back through onConnectSuccess, onConnectFail and onDisConnected. State changes reach
 * mStateListener, and Bluetooth on/off broadcasts tear the current link down.
 */
package com.tormeria.da.device;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.commponent.module.ble.BleOrderManager;
import com.tormeria.commponent.module.ble.BleOrderModel;
import com.tormeria.commponent.module.device.C18Utils;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.commponent.module.device.WriteCallback;
import com.tormeria.da.biz.bluetooth.BluetoothLifeCycle;
import com.tormeria.da.device.connect.C18Handler;
import com.tormeria.da.device.connect.DeviceConnectHandler;
import com.tormeria.da.device.connect.DeviceScanAndConnectHandler;
import com.tormeria.da.device.connect.DeviceScanHandler;
import com.tormeria.da.device.connect.HeadsetNotifyHandler;
import com.tormeria.da.device.connect.HeadsetWriteHandler;
import com.tormeria.da.device.connect.WatchNotifyHandler;
import com.tormeria.da.device.connect.WatchWriteHandler;
import com.tormeria.da.manager.NotifyManager;
import com.tormeria.da.model.event.BleWriteResultEvent;
import com.tormeria.da.model.event.BluetoothSwitchEvent;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;
import com.tormeria.da.receiver.BluetoothStateBroadcastReceive;
import com.tormeria.da.receiver.NetWorkChangeBroadcast;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.tormeria.module.ble.Model.Event.BleEvent;
import com.tormeria.module.device.BleManager;
import com.tormeria.module.device.WriteQueue;
import com.tormeria.module.device.callback.BleMtuChangedCallback;
import com.tormeria.module.device.data.BleDevice;
import com.tormeria.module.device.exception.BleException;
import com.tormeria.module.device.scan.BleScanRuleConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceService extends Service {

    private static final String TAG = "Ble_Log";
    private BleManager mBleManager;

    /**
     * Set from outside this file; while it is null, stateChange silently drops every state.
     */
    protected DeviceStateListener mStateListener;

    private NetWorkChangeBroadcast mNetWorkChangeBroadcast = new NetWorkChangeBroadcast();

    /**
     * Both switch directions post a BluetoothSwitchEvent, disconnect and cancel any pending
     * connect. Only switching off also reports no connection, and it calls the listener directly,
     * so that state is not stamped with isAutoConnect.
     */
    private BluetoothStateBroadcastReceive mBlueReceive = new BluetoothStateBroadcastReceive(new BluetoothStateBroadcastReceive.OnBluetoothStateBroadcastReceiveCallBack() {
        @Override
        public void openBlue() {
            LogUtils.i(TAG, "监听到蓝牙开启");
            EventBus.getDefault().post(new BluetoothSwitchEvent("蓝牙开启"));
            //断开蓝牙设备并取消连接
            disconnectDevice(null);
            mBleManager.cancelConnect();
        }

        @Override
        public void closeBlue() {
            LogUtils.i(TAG, "监听到蓝牙关闭");
            EventBus.getDefault().post(new BluetoothSwitchEvent("蓝牙关闭"));
            disconnectDevice(null);
            mBleManager.cancelConnect();
            if (mStateListener != null) {
                mStateListener.onStateChange(DeviceState.create(DeviceState.STATE_NO_CONNECTION));
            }
        }
    });

    //本次连接是否是用于自动重连
    public boolean isAutoConnect = false;

    /**
     * Pending writes, with the head being the write in flight, so its size tells preWrite whether
     * the link is busy.
     */
    private final WriteQueue mWriteQueue = new WriteQueue();

    /**
     * Each handler gets this service so it can call back into the state and write methods below.
     */
    private final DeviceScanHandler mScanHandler = new DeviceScanHandler(this);
    private final DeviceConnectHandler mConnectHandler = new DeviceConnectHandler(this);
    private final DeviceScanAndConnectHandler mScanAndConnectHandler = new DeviceScanAndConnectHandler(this);
    private final WatchNotifyHandler mWatchNotifyHandler = new WatchNotifyHandler(this);
    private final HeadsetNotifyHandler mHeadsetNotifyHandler = new HeadsetNotifyHandler(this);

    private final C18Handler mC18Handler = new C18Handler();

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service. It
     * carries only the delayed writes, and onDestroy clears it so no write fires after teardown.
     */
    private final Handler mHandler = new Handler();

    public final NotifyManager mNotifyManager = NotifyManager.Companion.getInstance();

    /**
     * MAC of the last device passed to connectDevice, empty until then; onConnectFail falls back
     * to it and onDisConnected reports only disconnects of this device.
     */
    public String currentMac = "";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "DeviceService onCreate");
        mNotifyManager.createForegroundNotification(this);
        // mBleManager is initialised before the receivers are registered because the receiver
        // callbacks call it directly.
        initBleManager();

        EventBus.getDefault().register(this);

        registerReceiver();
        AutoConnect.getInstance().startAutoConnect();
    }

    private void initBleManager() {
        mBleManager = BleManager.getInstance();
        mBleManager.init(this);

        mBleManager.enableLog(true);
        mBleManager.setReConnectCount(2, 5000);
        mBleManager.setConnectOverTime(10 * 1000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new DeviceBinder wrapping this service is returned on each bind.
        return new DeviceBinder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "DeviceService onDestroy");

        if (mStateListener != null) {
            mStateListener.onStateChange(DeviceState.create(DeviceState.STATE_NO_CONNECTION));
        }

        // Removing all callbacks discards any execWrite still waiting on its 100 ms delay, so no
        // write runs against a destroyed service.
        mHandler.removeCallbacksAndMessages(null);
        disconnectDevice(null);
        mBleManager.cancelConnect();

        EventBus.getDefault().unregister(this);

        unRegisterReceiver();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent event) {
        // Only two orders are handled: "写数据" queues a write that may be split, and "不分包写数据" queues
        // it unsplit. Neither carries a callback, and any other order is ignored.
        switch (event.getOrder()) {
            case "写数据":
                preWrite(event.getDeviceOrder(), event.getBytes(), true, null);
                break;
            case "不分包写数据":
                preWrite(event.getDeviceOrder(), event.getBytes(), false, null);
                break;
            default:
                break;
        }
    }

    /**********************write*******************************/
    protected void cancelScan() {
        mBleManager.cancelScan();
    }

    /**
     * Entry point for every write. With no connected device the data is dropped, not queued; for a
     * watch a BleWriteResultEvent with result 2 is posted so the sender learns of it, while a
     * headset gets nothing.
     */
    protected void preWrite(String order, byte[] datas, boolean isSplit, WriteCallback callback) {
        if (getConnectedDevice() == null) {
            LogUtils.e(TAG, "writeBytes " + order + " device is null");
            if (!AppConfigManager.isHeadset()) {
                EventBus.getDefault().post(new BleWriteResultEvent(order, 2));
            }
            return;
        }

        mWriteQueue.add(isSplit, order, datas, callback);
        // If the queue already held an item before this add, a write is in flight and this one
        // waits until loopExecWrite reaches it; only the first item of an idle queue is sent here.
        if (mWriteQueue.size() > 1) return;

        execWrite(mWriteQueue.get());
    }

    /**
     * The write handler built here receives the model so each result can be tied to the command it
     * belongs to.
     */
    private void execWrite(WriteQueue.WriteModel model) {
        byte[] datas = model.datas;
        OrderPrint.printSendOrder(model);

        BleDevice bleDevice = getConnectedDevice();
        if (!AppConfigManager.isHeadset()) {
            mBleManager.write(bleDevice, "6E400001-B5A3-F393-E0A9-E50E24DCCA9E", "6E400002-B5A3-F393-E0A9-E50E24DCCA9E",
                    datas, model.isSplit, new WatchWriteHandler(this, model));

        } else {
            String dataHex = ByteUtils.bytesToHexString(datas);
            // Headset frames whose hex text contains any of the three listed fragments go to aaf4
            // and all others to aaf2; for example a frame starting 55aa4142a3 goes to aaf4.
            String writeUuid =
                    !(dataHex.contains("55aa4142a00c") || dataHex.contains("55aa4142a209") || dataHex.contains("55aa4142a3"))
                            ? "0000aaf2-0000-1000-8000-00805f9b34fb"
                            : "0000aaf4-0000-1000-8000-00805f9b34fb";
            mBleManager.write(bleDevice, "0000aaf1-0000-1000-8000-00805f9b34fb", writeUuid,
                    datas, model.isSplit, new HeadsetWriteHandler(this, model));
        }
    }

    public void loopExecWrite() {
        // next() yields the model to send now, or null when nothing is left, which ends the chain
        // until preWrite starts it again.
        WriteQueue.WriteModel model = mWriteQueue.next();
        if (model == null) return;

        //延时发送下个指令
        mHandler.postDelayed(() -> execWrite(model), 100);
    }

    /**********************state*******************************/
    public void onConnectSuccess(BleDevice bleDevice) {
        // For a headset, MTU 128 is requested and notifications on aaf3 are enabled whatever the
        // outcome, so a failed MTU request still leaves a working link.
        if (AppConfigManager.isHeadset()) {
            mBleManager.setMtu(bleDevice, 128, new BleMtuChangedCallback() {
                @Override
                public void onSetMTUFailure(BleException exception) {
                    LogUtils.i(TAG, "onSetMTUFailure ");
                    mBleManager.notify(bleDevice, "0000aaf1-0000-1000-8000-00805f9b34fb",
                            "0000aaf3-0000-1000-8000-00805f9b34fb", mHeadsetNotifyHandler);
                }

                @Override
                public void onMtuChanged(int mtu) {
                    LogUtils.i(TAG, "onMtuChanged mtu:" + mtu);
                    mBleManager.notify(bleDevice, "0000aaf1-0000-1000-8000-00805f9b34fb",
                            "0000aaf3-0000-1000-8000-00805f9b34fb", mHeadsetNotifyHandler);
                }
            });

        } else {
            //连接成功之后，发送手机系统给手表
            BleOrderModel bleOrderModel = BleOrderManager.INSTANCE.getWatchService().setSendPhoneSystem();
            // For a watch, the phone-system command is queued unsplit as the first write on the
            // fresh link, before notifications are opened.
            preWrite(bleOrderModel.getType(), bleOrderModel.getBytes(), false, null);
            if (C18Utils.isC18(bleDevice.getName())) {
                mC18Handler.openNotify();
            }
            // Passing true zeroes the notify retry count for this new link.
            openNotify(bleDevice, true);
            BluetoothLifeCycle.bleConnectStatistics(bleDevice, 5);
        }
    }

    public void onConnectFail(String mac) {
        //自动连接时不通知连接失败
        if (isAutoConnect) return;
        // Failures during auto-reconnect have already returned without any state. An empty MAC
        // from the caller falls back to currentMac, so the failure is still tied to a device.
        if (TextUtils.isEmpty(mac)) {
            stateChange(DeviceState.create(DeviceState.STATE_CONNECT_FAIL).setData(currentMac));
        } else {
            stateChange(DeviceState.create(DeviceState.STATE_CONNECT_FAIL).setData(mac));
        }
    }

    public void onDisConnected(BleDevice bleDevice) {
        //当前连接的设备断开时，将状态修改为断开
        String mac = bleDevice.getMac();
        // Disconnects of other devices, such as those dropped by disconnectAllDevice, produce no
        // state; the high speed timestamp below is cleared on every disconnect.
        if (mac.equals(currentMac)) {
            stateChange(DeviceState.create(DeviceState.STATE_NO_CONNECTION).setData(mac));
        }

        // 清除高速模式的时间戳
        BleOrderBiz.mHighSpeedModeTimestamp = null;
    }

    public void openNotify(BleDevice bleDevice, boolean isResetNotify) {
        LogUtils.i(TAG, "openNotify start");
        // True on a fresh connection resets WatchNotifyHandler's retry count; false leaves the
        // count as it is.
        if (isResetNotify) {
            mWatchNotifyHandler.retryCount = 0;
        }
        mBleManager.notify(bleDevice, "6E400001-B5A3-F393-E0A9-E50E24DCCA9E", "6E400003-B5A3-F393-E0A9-E50E24DCCA9E",
                mWatchNotifyHandler);
    }

    /**********************receive*******************************/
    private void registerReceiver() {
        // Listens for adapter on/off and connection-state changes plus two extra action strings,
        // and separately registers for connectivity changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        registerReceiver(mBlueReceive, filter);

        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkChangeBroadcast, networkFilter);
    }

    public void unRegisterReceiver() {
        // Each field is set to null after unregistering, so a second call does not unregister the
        // same receiver again.
        if (mNetWorkChangeBroadcast != null) {
            unregisterReceiver(mNetWorkChangeBroadcast);
            mNetWorkChangeBroadcast = null;
        }

        if (mBlueReceive != null) {
            unregisterReceiver(mBlueReceive);
            mBlueReceive = null;
        }
    }

    /**********************connect*******************************/
    public void disconnectDevice(String mac) {
        LogUtils.i(TAG, "start disconnectDevice mac: " + mac);
        mBleManager.disconnectDevice(mac);
    }

    /**
     * Checked before each write; null means there is no link to write to.
     */
    public BleDevice getConnectedDevice() {
        return mBleManager.getConnectedDevice();
    }

    public void stateChange(DeviceState deviceState) {
        if (mStateListener != null) {
            // Every state passed through here carries the current isAutoConnect flag.
            deviceState.setAutoConnect(isAutoConnect);
            mStateListener.onStateChange(deviceState);
        }
    }

    /**********************扫描连接*******************************/
    /**
     * @param mac        连接的mac地址
     * @param isFromAuto 是否是自动进入的重连
     * @param isForce    是否强制搜索连接，还是直接进入连接
     * @Description: 连接设备
     */
    public void connectDevice(String mac, boolean isFromAuto, boolean isForce) {
        LogUtils.i(TAG, "connectDevice " + mac + " start isFromAuto: " + isFromAuto);
        // 未连接
        if (!mBleManager.isConnecting(mac) && !mBleManager.isConnected(mac)) {
            // Only a MAC that is neither connecting nor connected starts an attempt. All other
            // links are dropped and pending connects cancelled, then the flags are set before
            // connecting so callbacks see them.
            mBleManager.disconnectAllDevice();//断开其他所有连接着的手表
            mBleManager.cancelConnect();
            isAutoConnect = isFromAuto;
            currentMac = mac;
            String name = mBleManager.getBleName(mac);
            // A known name with isForce false connects directly and turns the retry strategy off;
            // otherwise it scans up to 12000 ms for that MAC and connects, with the strategy on.
            if (!isForce && !TextUtils.isEmpty(name)) {
                LogUtils.i(TAG, "connectDevice direct connect");
                AutoConnect.getInstance().setOpenStrategy(false);
                mBleManager.connect(mac, mConnectHandler);
            } else {
                LogUtils.i(TAG, "connectDevice is scanAndConnect");
                AutoConnect.getInstance().setOpenStrategy(true);
                BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                        .setScanTimeOut(12000L) // 连接前的扫描超时时间
                        .setDeviceMac(mac) //指定扫描的设备的mac
                        .build();
                mBleManager.initScanRule(scanRuleConfig);//初始化扫描规则
                mBleManager.scanAndConnect(mScanAndConnectHandler);
            }
            // CONNECTING is reported for both paths; the rejected case reports no state at all.
            stateChange(DeviceState.create(DeviceState.STATE_CONNECTING).setData(mac));
        } else {
            LogUtils.w(TAG, "connectDevice connecting or connected return");
        }
    }

    /**
     * 扫描设备
     */
    public void scanDevice(List<String> bluetoothNameList, DeviceScanCallback callback) {
        LogUtils.i(TAG, "scanDevice start：" + bluetoothNameList);
        // Any running scan and pending connect are stopped first, even when the name list turns
        // out empty.
        cancelScan();
        mBleManager.cancelConnect();

        // A null or empty list fails at once through the callback, so callback must not be null.
        if (CollectionUtils.isEmpty(bluetoothNameList)) {
            LogUtils.w(TAG, "scanDevice bluetoothNameList is empty");
            callback.onScanFail();
            return;
        }

        // Unlike connectDevice, no MAC is set in this rule; matching by name is left to
        // mScanHandler.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(12000L) // 扫描超时时间
                .build();
        mBleManager.initScanRule(scanRuleConfig);//初始化扫描规则
        mScanHandler.setCallback(callback);
        mScanHandler.setBleNameList(bluetoothNameList);
        mBleManager.scan(mScanHandler);
    }

    public void setPauseAutoConnect(boolean isPause) {
        LogUtils.i(TAG, "setPauseAutoConnect: " + isPause);
        AutoConnect.getInstance().setPauseAutoConnect(isPause);
    }

    public void cancelConnect() {
        LogUtils.i(TAG, "cancelConnect");
        mBleManager.cancelConnect();
    }
}

package com.tormeria.module.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tormeria.common.log.LogUtils;
import com.tormeria.module.device.callback.BleGattCallback;
import com.tormeria.module.device.callback.BleMtuChangedCallback;
import com.tormeria.module.device.callback.BleNotifyCallback;
import com.tormeria.module.device.callback.BleScanAndConnectCallback;
import com.tormeria.module.device.callback.BleScanCallback;
import com.tormeria.module.device.callback.BleWriteCallback;
import com.tormeria.module.device.data.BleDevice;
import com.tormeria.module.device.exception.BleException;
import com.tormeria.module.device.scan.BleScanRuleConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The app's BLE layer over BluetoothAdapter, BluetoothLeScanner and BluetoothGatt: scan, connect
 * (with retries and a time-out), notify, MTU and writes split into packets. Every callback runs on
 * the main thread. GATT operations of one link run one at a time, in the order they were asked.
 */
public class BleManager {

    private static final String TAG = "BleManager";

    //客户端特征配置描述符，打开通知时写入
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    //默认每包写 20 字节
    private static final int DEFAULT_SPLIT_WRITE_NUM = 20;

    //自动连接状态
    public static final int AUTO_STATE_IDLE = 0;
    public static final int AUTO_STATE_SCANNING = 1;
    public static final int AUTO_STATE_CONNECTING = 2;
    public static final int AUTO_STATE_CONNECTED = 3;

    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean mEnableLog = false;
    private int mReConnectCount = 0;
    private long mReConnectInterval = 5000;
    private long mConnectOverTime = 10000;
    private int mSplitWriteNum = DEFAULT_SPLIT_WRITE_NUM;
    private BleScanRuleConfig mScanRuleConfig = new BleScanRuleConfig.Builder().build();

    /**
     * Every link by mac, connecting or connected, in the order they were opened.
     */
    private final Map<String, BleBluetooth> mBleMap = new LinkedHashMap<>();
    /**
     * Names seen in scans, so a device can be connected directly by mac later.
     */
    private final Map<String, String> mNameCache = new HashMap<>();

    private ScanCallback mScanCallback;
    private Runnable mScanTimeoutRunnable;

    private static final class Holder {
        private static final BleManager INSTANCE = new BleManager();
    }

    private BleManager() {
    }

    public static BleManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
    }

    public BleManager enableLog(boolean enable) {
        mEnableLog = enable;
        return this;
    }

    /**
     * @param count    retries after a failed connect attempt
     * @param interval wait before each retry, in ms
     */
    public BleManager setReConnectCount(int count, long interval) {
        mReConnectCount = Math.max(count, 0);
        mReConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        mConnectOverTime = time;
        return this;
    }

    /**
     * Bytes per packet for split writes.
     */
    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            mSplitWriteNum = num;
        }
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRuleConfig = config;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    private void log(String msg) {
        if (mEnableLog) {
            LogUtils.i(TAG, msg);
        }
    }

    /**********************scan*******************************/

    public void scan(BleScanCallback callback) {
        final List<BleDevice> results = new ArrayList<>();
        boolean started = startLeScan(new ScanListener() {
            @Override
            public void onFound(BleDevice bleDevice, boolean isNew) {
                if (isNew) {
                    results.add(bleDevice);
                    callback.onScanning(bleDevice);
                }
            }

            @Override
            public void onTimeout() {
                callback.onScanFinished(results);
            }
        });
        callback.onScanStarted(started);
    }

    /**
     * Scans with the current rule and connects the first device that passes it.
     */
    public void scanAndConnect(BleScanAndConnectCallback callback) {
        boolean started = startLeScan(new ScanListener() {
            @Override
            public void onFound(BleDevice bleDevice, boolean isNew) {
                if (!isNew) return;
                callback.onScanning(bleDevice);
                cancelScan();
                callback.onScanFinished(bleDevice);
                connect(bleDevice, callback);
            }

            @Override
            public void onTimeout() {
                callback.onScanFinished(null);
            }
        });
        callback.onScanStarted(started);
    }

    private interface ScanListener {
        void onFound(BleDevice bleDevice, boolean isNew);

        void onTimeout();
    }

    /**
     * Starts an LE scan filtered by the rule's mac. Returns false when it cannot start.
     */
    private boolean startLeScan(ScanListener listener) {
        cancelScan();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            log("scan fail: bluetooth is off");
            return false;
        }
        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            log("scan fail: no le scanner");
            return false;
        }
        final String ruleMac = mScanRuleConfig.getDeviceMac();
        final Map<String, BleDevice> found = new LinkedHashMap<>();
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                mHandler.post(() -> onResult(result));
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                mHandler.post(() -> {
                    for (ScanResult result : results) {
                        onResult(result);
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed errorCode: " + errorCode);
            }

            private void onResult(ScanResult result) {
                // A result arriving after the scan was cancelled is dropped.
                if (mScanCallback != this) return;
                BluetoothDevice device = result.getDevice();
                if (device == null) return;
                String mac = device.getAddress();
                if (!TextUtils.isEmpty(ruleMac) && !ruleMac.equalsIgnoreCase(mac)) return;
                BleDevice bleDevice = new BleDevice(device, result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes(),
                        result.getTimestampNanos());
                if (!TextUtils.isEmpty(bleDevice.getName())) {
                    mNameCache.put(mac, bleDevice.getName());
                }
                boolean isNew = !found.containsKey(mac);
                found.put(mac, bleDevice);
                listener.onFound(bleDevice, isNew);
            }
        };
        final ScanCallback scanCallback = mScanCallback;
        mScanTimeoutRunnable = () -> {
            if (mScanCallback != scanCallback) return;
            stopLeScan();
            listener.onTimeout();
        };
        scanner.startScan(mScanCallback);
        log("scan start timeout: " + mScanRuleConfig.getScanTimeOut() + " mac: " + ruleMac);
        mHandler.postDelayed(mScanTimeoutRunnable, mScanRuleConfig.getScanTimeOut());
        return true;
    }

    private void stopLeScan() {
        if (mScanCallback != null && mBluetoothAdapter != null) {
            BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null && mBluetoothAdapter.isEnabled()) {
                scanner.stopScan(mScanCallback);
            }
        }
        mScanCallback = null;
        if (mScanTimeoutRunnable != null) {
            mHandler.removeCallbacks(mScanTimeoutRunnable);
            mScanTimeoutRunnable = null;
        }
    }

    /**
     * Stops a running scan without reporting it as finished.
     */
    public void cancelScan() {
        if (mScanCallback != null) {
            log("scan cancel");
        }
        stopLeScan();
    }

    /**********************connect*******************************/

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        if (mBluetoothAdapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onConnectFail(new BleDevice(null), new BleException(BleException.ERROR_CODE_OTHER, "bluetooth not available or bad mac: " + mac));
            return null;
        }
        return connect(new BleDevice(mBluetoothAdapter.getRemoteDevice(mac)), callback);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "bluetooth not enable"));
            return null;
        }
        BleBluetooth old = mBleMap.remove(bleDevice.getMac());
        if (old != null) {
            old.close();
        }
        BleBluetooth bleBluetooth = new BleBluetooth(bleDevice, callback);
        mBleMap.put(bleDevice.getMac(), bleBluetooth);
        callback.onStartConnect(bleDevice);
        bleBluetooth.connect();
        return bleBluetooth.gatt;
    }

    /**
     * Stops the scan of a scan-and-connect and every link that is still connecting, without
     * reporting them.
     */
    public void cancelConnect() {
        cancelScan();
        for (BleBluetooth bleBluetooth : new ArrayList<>(mBleMap.values())) {
            if (bleBluetooth.state == BleBluetooth.STATE_CONNECTING) {
                log("cancelConnect " + bleBluetooth.bleDevice.getMac());
                mBleMap.remove(bleBluetooth.bleDevice.getMac());
                bleBluetooth.close();
            }
        }
    }

    /**
     * An empty mac disconnects every connected device.
     */
    public void disconnectDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            disconnectAllDevice();
            return;
        }
        BleBluetooth bleBluetooth = mBleMap.get(mac);
        if (bleBluetooth != null) {
            bleBluetooth.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (BleBluetooth bleBluetooth : new ArrayList<>(mBleMap.values())) {
            if (bleBluetooth.state == BleBluetooth.STATE_CONNECTED) {
                bleBluetooth.disconnect();
            }
        }
    }

    public boolean isConnected(String mac) {
        BleBluetooth bleBluetooth = mac == null ? null : mBleMap.get(mac);
        return bleBluetooth != null && bleBluetooth.state == BleBluetooth.STATE_CONNECTED;
    }

    public boolean isConnecting(String mac) {
        BleBluetooth bleBluetooth = mac == null ? null : mBleMap.get(mac);
        return bleBluetooth != null && bleBluetooth.state == BleBluetooth.STATE_CONNECTING;
    }

    /**
     * The name from a connected link, an earlier scan or the system's cache; null when unknown.
     */
    public String getBleName(String mac) {
        if (TextUtils.isEmpty(mac)) return null;
        BleBluetooth bleBluetooth = mBleMap.get(mac);
        if (bleBluetooth != null && !TextUtils.isEmpty(bleBluetooth.bleDevice.getName())) {
            return bleBluetooth.bleDevice.getName();
        }
        if (mNameCache.containsKey(mac)) {
            return mNameCache.get(mac);
        }
        if (mBluetoothAdapter != null && BluetoothAdapter.checkBluetoothAddress(mac)) {
            return mBluetoothAdapter.getRemoteDevice(mac).getName();
        }
        return null;
    }

    /**
     * The first connected device, or null when none is connected.
     */
    public BleDevice getConnectedDevice() {
        for (BleBluetooth bleBluetooth : mBleMap.values()) {
            if (bleBluetooth.state == BleBluetooth.STATE_CONNECTED) {
                return bleBluetooth.bleDevice;
            }
        }
        return null;
    }

    public BleDevice getConnectedDevice(String mac) {
        return isConnected(mac) ? mBleMap.get(mac).bleDevice : null;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (BleBluetooth bleBluetooth : mBleMap.values()) {
            if (bleBluetooth.state == BleBluetooth.STATE_CONNECTED) {
                list.add(bleBluetooth.bleDevice);
            }
        }
        return list;
    }

    /**
     * The mac of the first connected device, or "" when none is connected.
     */
    public String getCurrentDeviceMac() {
        BleDevice bleDevice = getConnectedDevice();
        return bleDevice == null ? "" : bleDevice.getMac();
    }

    /**
     * 自动连接状态：扫描中、连接中、已连接，都不是时为空闲
     */
    public int getAutoConnectSate() {
        if (getConnectedDevice() != null) {
            return AUTO_STATE_CONNECTED;
        }
        for (BleBluetooth bleBluetooth : mBleMap.values()) {
            if (bleBluetooth.state == BleBluetooth.STATE_CONNECTING) {
                return AUTO_STATE_CONNECTING;
            }
        }
        if (mScanCallback != null) {
            return AUTO_STATE_SCANNING;
        }
        return AUTO_STATE_IDLE;
    }

    public static String analysisAutoState(int state) {
        switch (state) {
            case AUTO_STATE_SCANNING:
                return "扫描中";
            case AUTO_STATE_CONNECTING:
                return "连接中";
            case AUTO_STATE_CONNECTED:
                return "已连接";
            default:
                return "空闲";
        }
    }

    /**
     * Clears the system's GATT cache of the device through the hidden BluetoothGatt.refresh.
     */
    public void refreshBle(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = bleDevice == null ? null : mBleMap.get(bleDevice.getMac());
        if (bleBluetooth == null || bleBluetooth.gatt == null) {
            log("refreshBle no gatt for " + (bleDevice == null ? null : bleDevice.getMac()));
            return;
        }
        try {
            Method refresh = BluetoothGatt.class.getMethod("refresh");
            Object result = refresh.invoke(bleBluetooth.gatt);
            log("refreshBle " + bleDevice.getMac() + " result: " + result);
        } catch (Exception e) {
            LogUtils.e(TAG, "refreshBle fail: " + e.getMessage());
        }
    }

    /**********************gatt operation*******************************/

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        BleBluetooth bleBluetooth = getConnected(bleDevice);
        if (bleBluetooth == null) {
            callback.onNotifyFailure(bleDevice == null ? null : bleDevice.getMac(),
                    new BleException(BleException.ERROR_CODE_OTHER, "device is not connected"));
            return;
        }
        bleBluetooth.enqueue(() -> bleBluetooth.openNotify(serviceUuid, notifyUuid, callback));
    }

    /**
     * @param split true sends data in packets of the split number (setSplitWriteNum), one packet per
     *              GATT write; false sends it in one write
     */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split, BleWriteCallback callback) {
        BleBluetooth bleBluetooth = getConnected(bleDevice);
        if (bleBluetooth == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "device is not connected"));
            return;
        }
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "data is empty"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        if (split && data.length > mSplitWriteNum) {
            for (int start = 0; start < data.length; start += mSplitWriteNum) {
                int length = Math.min(mSplitWriteNum, data.length - start);
                byte[] packet = new byte[length];
                System.arraycopy(data, start, packet, 0, length);
                packets.add(packet);
            }
        } else {
            packets.add(data);
        }
        bleBluetooth.enqueue(() -> bleBluetooth.writePackets(serviceUuid, writeUuid, packets, 0, callback));
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleBluetooth bleBluetooth = getConnected(bleDevice);
        if (bleBluetooth == null) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "device is not connected"));
            return;
        }
        bleBluetooth.enqueue(() -> bleBluetooth.requestMtu(mtu, callback));
    }

    private BleBluetooth getConnected(BleDevice bleDevice) {
        if (bleDevice == null) return null;
        BleBluetooth bleBluetooth = mBleMap.get(bleDevice.getMac());
        if (bleBluetooth == null || bleBluetooth.state != BleBluetooth.STATE_CONNECTED) return null;
        return bleBluetooth;
    }

    /**
     * One GATT link: connect with time-out and retries, then a queue of GATT operations where each
     * one starts when the one before it has answered.
     */
    private class BleBluetooth extends BluetoothGattCallback {
        static final int STATE_CONNECTING = 1;
        static final int STATE_CONNECTED = 2;
        static final int STATE_DISCONNECTED = 3;

        final BleDevice bleDevice;
        final BleGattCallback gattCallback;
        BluetoothGatt gatt;
        int state = STATE_CONNECTING;
        boolean isActiveDisconnect = false;
        int retry = 0;

        final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final LinkedList<Runnable> operations = new LinkedList<>();
        boolean operating = false;
        //正在等待应答的操作
        Runnable pendingWriteNext;
        BleWriteCallback pendingWriteCallback;
        BleNotifyCallback pendingNotifyCallback;
        BleMtuChangedCallback pendingMtuCallback;

        final Runnable connectTimeout = () -> onConnectAttemptFail(new BleException(BleException.ERROR_CODE_TIMEOUT, "connect time out"));

        BleBluetooth(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.gattCallback = callback;
        }

        String mac() {
            return bleDevice.getMac();
        }

        boolean isAlive() {
            return mBleMap.get(mac()) == this;
        }

        void connect() {
            log("connect " + mac() + " retry: " + retry);
            state = STATE_CONNECTING;
            BluetoothDevice device = bleDevice.getDevice();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gatt = device.connectGatt(mContext, false, this, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = device.connectGatt(mContext, false, this);
            }
            mHandler.postDelayed(connectTimeout, mConnectOverTime);
            if (gatt == null) {
                mHandler.removeCallbacks(connectTimeout);
                onConnectAttemptFail(new BleException(BleException.ERROR_CODE_OTHER, "connectGatt returned null"));
            }
        }

        void onConnectAttemptFail(BleException exception) {
            mHandler.removeCallbacks(connectTimeout);
            if (!isAlive() || state != STATE_CONNECTING) return;
            closeGatt();
            if (retry < mReConnectCount && !isActiveDisconnect) {
                retry++;
                log("connect " + mac() + " fail: " + exception.getDescription() + ", retry after " + mReConnectInterval);
                mHandler.postDelayed(() -> {
                    if (isAlive() && state == STATE_CONNECTING) {
                        connect();
                    }
                }, mReConnectInterval);
            } else {
                state = STATE_DISCONNECTED;
                mBleMap.remove(mac());
                gattCallback.onConnectFail(bleDevice, exception);
            }
        }

        void disconnect() {
            isActiveDisconnect = true;
            if (gatt != null) {
                gatt.disconnect();
            }
            if (state == STATE_CONNECTING) {
                onConnectAttemptFail(new BleException(BleException.ERROR_CODE_OTHER, "disconnected while connecting"));
            }
        }

        /**
         * Closes the link without a connect or disconnect callback; waiting operations are failed.
         */
        void close() {
            mHandler.removeCallbacks(connectTimeout);
            state = STATE_DISCONNECTED;
            failPending(new BleException(BleException.ERROR_CODE_OTHER, "connection closed"));
            if (gatt != null) {
                gatt.disconnect();
            }
            closeGatt();
        }

        void closeGatt() {
            if (gatt != null) {
                gatt.close();
            }
        }

        void onDisconnected(int status) {
            mHandler.removeCallbacks(connectTimeout);
            if (!isAlive()) return;
            if (state == STATE_CONNECTING) {
                onConnectAttemptFail(new BleException(BleException.ERROR_CODE_GATT, "gatt disconnected while connecting, status: " + status));
                return;
            }
            state = STATE_DISCONNECTED;
            mBleMap.remove(mac());
            failPending(new BleException(BleException.ERROR_CODE_OTHER, "device disconnected"));
            closeGatt();
            gattCallback.onDisConnected(isActiveDisconnect, bleDevice, gatt, status);
        }

        /**********************operation queue*******************************/

        void enqueue(Runnable operation) {
            operations.add(operation);
            if (!operating) {
                runNext();
            }
        }

        void runNext() {
            Runnable operation = operations.poll();
            if (operation == null) {
                operating = false;
                return;
            }
            operating = true;
            operation.run();
        }

        /**
         * Reports every waiting and queued operation as failed, so callers waiting on them move on.
         */
        void failPending(BleException exception) {
            BleWriteCallback writeCallback = pendingWriteCallback;
            BleNotifyCallback notifyCallback = pendingNotifyCallback;
            BleMtuChangedCallback mtuCallback = pendingMtuCallback;
            clearPending();
            operations.clear();
            operating = false;
            if (writeCallback != null) writeCallback.onWriteFailure(exception);
            if (notifyCallback != null) notifyCallback.onNotifyFailure(mac(), exception);
            if (mtuCallback != null) mtuCallback.onSetMTUFailure(exception);
        }

        void clearPending() {
            pendingWriteNext = null;
            pendingWriteCallback = null;
            pendingNotifyCallback = null;
            pendingMtuCallback = null;
        }

        void finishOperation() {
            clearPending();
            runNext();
        }

        BluetoothGattCharacteristic findCharacteristic(String serviceUuid, String characteristicUuid) {
            if (gatt == null) return null;
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            if (service == null) return null;
            return service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        void openNotify(String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
            BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, notifyUuid);
            if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
                log("notify fail " + notifyUuid);
                callback.onNotifyFailure(mac(), new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found or notification refused: " + notifyUuid));
                finishOperation();
                return;
            }
            notifyCallbacks.put(characteristic.getUuid().toString().toLowerCase(), callback);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                // Without a configuration descriptor the local switch is all there is to turn on.
                callback.onNotifySuccess(mac());
                finishOperation();
                return;
            }
            boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                    && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
            descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            pendingNotifyCallback = callback;
            if (!gatt.writeDescriptor(descriptor)) {
                pendingNotifyCallback = null;
                callback.onNotifyFailure(mac(), new BleException(BleException.ERROR_CODE_OTHER, "write descriptor refused: " + notifyUuid));
                finishOperation();
            }
        }

        void writePackets(String serviceUuid, String writeUuid, List<byte[]> packets, int index, BleWriteCallback callback) {
            BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, writeUuid);
            if (characteristic == null) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found: " + writeUuid));
                finishOperation();
                return;
            }
            byte[] packet = packets.get(index);
            characteristic.setValue(packet);
            pendingWriteCallback = callback;
            pendingWriteNext = () -> {
                callback.onWriteSuccess(index + 1, packets.size(), packet);
                if (index + 1 < packets.size()) {
                    writePackets(serviceUuid, writeUuid, packets, index + 1, callback);
                } else {
                    finishOperation();
                }
            };
            if (!gatt.writeCharacteristic(characteristic)) {
                clearPending();
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "write characteristic refused: " + writeUuid));
                finishOperation();
            }
        }

        void requestMtu(int mtu, BleMtuChangedCallback callback) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || gatt == null) {
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "mtu not supported"));
                finishOperation();
                return;
            }
            pendingMtuCallback = callback;
            if (!gatt.requestMtu(mtu)) {
                pendingMtuCallback = null;
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "request mtu refused"));
                finishOperation();
            }
        }

        /**********************BluetoothGattCallback (binder thread)*******************************/

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mHandler.post(() -> {
                if (!isAlive() || g != gatt) return;
                log("onConnectionStateChange " + mac() + " status: " + status + " newState: " + newState);
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!g.discoverServices()) {
                        onConnectAttemptFail(new BleException(BleException.ERROR_CODE_GATT, "discover services refused"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    onDisconnected(status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mHandler.post(() -> {
                if (!isAlive() || g != gatt || state != STATE_CONNECTING) return;
                mHandler.removeCallbacks(connectTimeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    state = STATE_CONNECTED;
                    log("connect success " + mac());
                    gattCallback.onConnectSuccess(bleDevice, g, status);
                } else {
                    onConnectAttemptFail(new BleException(BleException.ERROR_CODE_GATT, "discover services fail, status: " + status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(() -> {
                BleNotifyCallback callback = pendingNotifyCallback;
                if (!isAlive() || callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess(mac());
                } else {
                    callback.onNotifyFailure(mac(), new BleException(BleException.ERROR_CODE_GATT, "write descriptor fail, status: " + status));
                }
                finishOperation();
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> {
                BleWriteCallback callback = pendingWriteCallback;
                Runnable next = pendingWriteNext;
                if (!isAlive() || callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    clearPending();
                    next.run();
                } else {
                    clearPending();
                    callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write fail, status: " + status));
                    finishOperation();
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            mHandler.post(() -> {
                BleMtuChangedCallback callback = pendingMtuCallback;
                if (!isAlive() || callback == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onMtuChanged(mtu);
                } else {
                    callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "mtu change fail, status: " + status));
                }
                finishOperation();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            dispatchChanged(characteristic, value == null ? null : value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            dispatchChanged(characteristic, value);
        }

        void dispatchChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
            String uuid = characteristic.getUuid().toString().toLowerCase();
            mHandler.post(() -> {
                BleNotifyCallback callback = notifyCallbacks.get(uuid);
                if (isAlive() && callback != null) {
                    callback.onCharacteristicChanged(value);
                }
            });
        }
    }
}

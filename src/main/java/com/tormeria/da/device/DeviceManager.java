/*
 * Acts as the process-wide front end to DeviceService: it binds to the service on demand, keeps
 * the DeviceBinder it receives, and forwards connect, scan, write and control calls to it. Each
 * forwarding method checks mBinder first. When unbound, it starts a bind and runs the call inside
 * onServiceConnected, so the call happens later. On connect, the manager installs its own state
 * listener, records the latest state and connected device, and passes each change to listeners
 * added through registerStateChangeListener. While unbound, query methods return false, an empty
 * string or null instead of waiting.
 */
package com.tormeria.da.device;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tormeria.common.base.BaseApplication;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commponent.module.ble.BleOrderModel;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.module.device.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {
    private static final String TAG = "DeviceManager";
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; every method uses
     * it to choose between calling directly and binding first.
     */
    private DeviceBinder mBinder;
    /**
     * Set only from the service's state callbacks, so it stays STATE_NO_CONNECTION until the first
     * change arrives after binding.
     */
    private int deviceState = DeviceState.STATE_NO_CONNECTION;
    /**
     * Cache for getConnectedDevice, cleared on every state other than connected so the next lookup
     * asks the binder again.
     */
    private BleDevice currentDevice;
    private final List<DeviceStateListener> stateListenerList = new ArrayList<>();
    private final DeviceStateListener mStateListener = new DeviceStateListener() {
        @Override
        public void onStateChange(DeviceState state) {
            LogUtils.i(TAG, "device state change: " + DeviceState.analysis(state.getState()));
            deviceState = state.getState();
            // On connect, the device is read through getConnectedDevice, which returns a
            // still-cached value if one exists and otherwise queries the binder.
            if (state.getState() == DeviceState.STATE_CONNECTED) {
                currentDevice = getConnectedDevice();
            } else {
                currentDevice = null;
            }
            // Listeners are notified only after deviceState and currentDevice are updated, so they
            // see the new values if they query this manager.
            for (DeviceStateListener listener : stateListenerList) {
                listener.onStateChange(state);
            }
        }


    };

    /**
     * The instance is created when getInstance first loads Holder, and class initialization
     * guarantees that happens once.
     */
    private static final class Holder {
        private static final DeviceManager INSTANCE = new DeviceManager();
    }

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Binds only when not yet bound; the callback just logs because no pending call needs to run.
     */
    public void init() {
        if (mBinder == null) {
            binderService(() -> LogUtils.i(TAG, "init binderService success"));
        }
    }

    public int getDeviceState() {
        return deviceState;
    }

    /**
     * Connected here means a device is known from the cache or the binder, not that deviceState
     * equals STATE_CONNECTED.
     */
    public boolean isConnected() {
        if (mBinder == null) return false;
        return getConnectedDevice() != null;
    }

    public boolean isConnected(String mac) {
        if (mBinder == null) return false;
        BleDevice device = getConnectedDevice();
        // A null mac argument yields false, because equals is called on the device's MAC.
        return device != null && device.getMac().equals(mac);
    }

    public String getCurrentDeviceMac() {
        if (mBinder == null) return "";
        BleDevice device = getConnectedDevice();
        if (device == null) return "";
        return device.getMac();
    }

    public String getConnectingMac() {
        if (mBinder == null) return "";
        return mBinder.getConnectingMac();
    }

    public BleDevice getConnectedDevice() {
        // While unbound, this starts a bind with an empty callback and returns null immediately; a
        // later call after the connection returns a real answer.
        if (mBinder == null) {
            LogUtils.e(TAG, "getConnectedDevice service unbind return null");
            binderService(() -> {});
            return null;
        }
        // Once cached, the binder is not asked again until a non-connected state clears the field.
        if (currentDevice != null) {
            return currentDevice;
        }
        currentDevice = mBinder.getConnectedDevice();
        return currentDevice;
    }

    public void disconnectDevice() {
        disconnectDevice(null);
    }

    public void disconnectDevice(String mac) {
        if (mBinder == null) {
            // The lambda reads mBinder when onServiceConnected runs, after that callback has
            // assigned the field.
            binderService(() -> mBinder.disconnectDevice(mac));
        } else {
            mBinder.disconnectDevice(mac);
        }
    }

    public void scanDevice(List<String> uuid, DeviceScanCallback callback) {
        if (mBinder == null) {
            binderService(() -> mBinder.scanDevice(uuid, callback));
        } else {
            mBinder.scanDevice(uuid, callback);
        }
    }

    public void stopScanDevice() {
        if (mBinder == null) {
            binderService(() -> mBinder.stopScan());
        } else {
            mBinder.stopScan();
        }
    }

    public void connectDevice(String mac) {
        connectDevice(mac, false, false);
    }
    public void scanAndConnectDevice(String mac) {
        connectDevice(mac, false, true);
    }

    public void autoConnect(String mac) {
        connectDevice(mac, true, false);
    }

    /**
     * The public variants differ only in flags: connectDevice sets neither, scanAndConnectDevice
     * sets isScan, and autoConnect sets isAuto.
     */
    private void connectDevice(String mac, boolean isAuto, boolean isScan) {
        if (mBinder == null) {
            binderService(() -> mBinder.connectDevice(mac, isAuto, isScan));
        } else {
            mBinder.connectDevice(mac, isAuto, isScan);
        }
    }

    public void sendData(BleOrderModel order) {
        sendData(order, order.isSplit());
    }

    /**
     * Orders are written in array order, each with its own isSplit flag; while unbound, each one
     * starts its own bind callback.
     */
    public void sendData(BleOrderModel... orders) {
        for (BleOrderModel order : orders) {
            sendData(order, order.isSplit());
        }
    }

    public void sendData(BleOrderModel order, boolean isSplit) {
        if (mBinder == null) {
            binderService(() -> mBinder.writeData(order.getType(), order.getBytes(), isSplit, null));
        } else {
            // A null callback is passed, so sendData callers get no completion or failure result.
            mBinder.writeData(order.getType(), order.getBytes(), isSplit, null);
        }
    }

    public void registerStateChangeListener(DeviceStateListener stateListener) {
        // contains uses equals, so registering the same listener twice adds it once.
        if (!stateListenerList.contains(stateListener)) {
            stateListenerList.add(stateListener);
        }
    }

    public void unregisterStateChangeListener(DeviceStateListener stateListener) {
        stateListenerList.remove(stateListener);
    }

    public void setSplitWriteNum(int num) {
        // Like the other calls, this one and refreshBle defer into the bind callback when unbound.
        if (mBinder == null) {
            binderService(() -> mBinder.setSplitWriteNum(num));
        } else {
            mBinder.setSplitWriteNum(num);
        }
    }

    public void refreshBle(BluetoothDevice bluetoothDevice) {
        if (mBinder == null) {
            binderService(() -> mBinder.refreshBle(bluetoothDevice));
        } else {
            mBinder.refreshBle(bluetoothDevice);
        }
    }
    public void setPauseAutoConnect(boolean isPause) {
        if (mBinder == null) {
            binderService(() -> mBinder.setPauseAutoConnect(isPause));
        } else {
            mBinder.setPauseAutoConnect(isPause);
        }
    }
    public void cancelConnect(){
        if (mBinder == null) {
            binderService(() -> mBinder.cancelConnect());
        } else {
            mBinder.cancelConnect();
        }
    }

    /**
     * Each call registers a new ServiceConnection, so the given runnable runs once, when that
     * binding connects.
     */
    private void binderService(Runnable runnable) {
        Context context = BaseApplication.getContext();
        context.bindService(new Intent(context, DeviceService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast requires the service to return a DeviceBinder. The state listener is
                // installed before the deferred call runs, so state changes caused by that call
                // reach this manager.
                mBinder = (DeviceBinder) service;
                mBinder.setStateChangeListener(mStateListener);
                runnable.run();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtils.e(TAG, "onServiceDisconnected");
                // Clearing the binder makes the next forwarding call bind again; deviceState and
                // currentDevice keep their last values.
                mBinder = null;
            }
        }, Context.BIND_IMPORTANT);
    }
}

/*
 * Binder that DeviceService returns to same-process clients; DeviceManager casts the IBinder it
 * receives to this class. Most methods forward to the service, while setSplitWriteNum and
 * refreshBle go directly to the BleManager singleton.
 */
package com.tormeria.da.device;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;

import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.commponent.module.device.WriteCallback;
import com.tormeria.module.device.BleManager;
import com.tormeria.module.device.data.BleDevice;

import java.util.List;

public class DeviceBinder extends Binder {
    /**
     * Every call made through this binder acts on this one service instance.
     */
    private final DeviceService mService;

    protected DeviceBinder(DeviceService deviceService) {
        mService = deviceService;
    }

    public void setStateChangeListener(DeviceStateListener listener) {
        // Writes directly into the service's mStateListener field, so a new listener replaces any
        // earlier one.
        mService.mStateListener = listener;
    }

    public void writeData(String type, byte[] value, boolean isSplit, WriteCallback writeCallback) {
        mService.preWrite(type, value, isSplit, writeCallback);
    }

    public BleDevice getConnectedDevice() {
        return mService.getConnectedDevice();
    }

    public String getConnectingMac() {
        // Reads the service's currentMac field directly rather than through a method.
        return mService.currentMac;
    }

    public void disconnectDevice(String mac) {
        mService.disconnectDevice(mac);
    }

    public void connectDevice(String mac, boolean isAuto, boolean isScanFirst){
        mService.connectDevice(mac,isAuto,isScanFirst);
    }

    public void stopScan() {
        mService.cancelScan();
    }

    public void scanDevice(List<String> uuid, DeviceScanCallback callback) {
        mService.scanDevice(uuid, callback);
    }

    public void setSplitWriteNum(int num) {
        BleManager.getInstance().setSplitWriteNum(num);
    }

    public void refreshBle(BluetoothDevice bluetoothDevice) {
        // Wraps the platform BluetoothDevice in a new BleDevice before handing it to BleManager.
        BleManager.getInstance().refreshBle(new BleDevice(bluetoothDevice));
    }

    public void setPauseAutoConnect(boolean isPause) {
        mService.setPauseAutoConnect(isPause);
    }
    public void cancelConnect(){
        mService.cancelConnect();
    }
}

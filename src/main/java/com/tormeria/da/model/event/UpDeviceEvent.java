/*
 * Carries a device mac string and, optionally, a DeviceUpdataModel.
 */
package com.tormeria.da.model.event;

import com.tormeria.common.network.entity.other.DeviceUpdataModel;

public class UpDeviceEvent {
    private String mac;
    private DeviceUpdataModel mDeviceModel;

    /**
     * Leaves mDeviceModel null, so getDeviceModel returns null for events built with only a mac.
     */
    public UpDeviceEvent(String mac) {
        this.mac = mac;
    }
    public UpDeviceEvent(String mac, DeviceUpdataModel deviceModel) {
        this.mac = mac;
        mDeviceModel = deviceModel;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public DeviceUpdataModel getDeviceModel() {
        return mDeviceModel;
    }

    public void setDeviceModel(DeviceUpdataModel deviceModel) {
        mDeviceModel = deviceModel;
    }
}

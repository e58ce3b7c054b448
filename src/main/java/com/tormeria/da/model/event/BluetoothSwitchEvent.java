package com.tormeria.da.model.event;

/**
 * 蓝牙开关: type is 蓝牙开启 or 蓝牙关闭.
 */
public class BluetoothSwitchEvent {
    private String type;

    public BluetoothSwitchEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

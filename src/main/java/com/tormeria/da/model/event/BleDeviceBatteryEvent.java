package com.tormeria.da.model.event;

/**
 * 手表电量: battery percent reported by the device at mac.
 */
public class BleDeviceBatteryEvent {
    private String mac;
    private int battery;

    public BleDeviceBatteryEvent(String mac, int battery) {
        this.mac = mac;
        this.battery = battery;
    }

    public String getMac() {
        return mac;
    }

    public int getBattery() {
        return battery;
    }
}

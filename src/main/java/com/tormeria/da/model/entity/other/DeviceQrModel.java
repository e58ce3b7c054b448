package com.tormeria.da.model.entity.other;

import java.io.Serializable;

/**
 * 设备二维码: the watch's Bluetooth name and mac read from a scanned JSON code.
 */
public class DeviceQrModel implements Serializable {
    private String name;
    private String mac;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}

package com.tormeria.da.model.entity.other;

import com.tormeria.common.network.entity.device.DialModel;

import java.util.List;

/**
 * The market dials shown for one device, keyed by its MAC.
 */
public class DeviceDialModel {
    private String mac;
    private List<DialModel> list;

    public DeviceDialModel(String mac, List<DialModel> list) {
        this.mac = mac;
        this.list = list;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public List<DialModel> getList() {
        return list;
    }

    public void setList(List<DialModel> list) {
        this.list = list;
    }
}

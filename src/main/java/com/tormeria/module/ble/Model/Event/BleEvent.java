package com.tormeria.module.ble.Model.Event;

/**
 * 蓝牙写数据事件：DeviceService 收到后写给手表
 * order 为 "写数据"（分包写）或 "不分包写数据"，deviceOrder 为指令名称
 */
public class BleEvent {

    private String order;
    private String deviceOrder;
    private byte[] bytes;

    public BleEvent(String order) {
        this.order = order;
    }

    public BleEvent(String order, String deviceOrder, byte[] bytes) {
        this.order = order;
        this.deviceOrder = deviceOrder;
        this.bytes = bytes;
    }

    public String getOrder() {
        return order;
    }

    public String getDeviceOrder() {
        return deviceOrder;
    }

    public byte[] getBytes() {
        return bytes;
    }
}

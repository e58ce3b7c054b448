/*
 * Pairs a deviceOrder string with a result type meant to be TYPE_SUCCESS (1) or TYPE_FAIL (2); the
 * constructor and setType store any int without checking it.
 */
package com.tormeria.da.model.event;

public class BleWriteResultEvent {

    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAIL = 2;
    private String deviceOrder;
    private int type;

    public BleWriteResultEvent(String deviceOrder, int type) {
        this.deviceOrder = deviceOrder;
        this.type = type;
    }

    public String getDeviceOrder() {
        return deviceOrder;
    }

    public void setDeviceOrder(String deviceOrder) {
        this.deviceOrder = deviceOrder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

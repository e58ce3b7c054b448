/*
 * Wraps one connection state code set at creation through create, with an optional payload
 * attached by setData and an auto-connect flag. analysis turns any code into a Chinese display
 * label.
 */
package com.tormeria.commponent.module.device;

public class DeviceState {

    /**
     * Only STATE_CONNECTED is final; the other codes are plain statics, so analysis compares
     * against whatever values they hold when it runs.
     */
    public static int STATE_NO_CONNECTION = 0;
    public static int STATE_SEARCHING = 1;
    public static int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static int STATE_CONNECT_FAIL = -1;
    public static int STATE_DISCONNECT_FROM_LICENSE = -2;

    private int currState = STATE_NO_CONNECTION;
    private Object data;
    private boolean isAutoConnect = false;

    private DeviceState(int currState) {
        this.currState = currState;
    }

    public static DeviceState create(int currState) {
        return new DeviceState(currState);
    }

    public int getState() {
        return currState;
    }

    /**
     * Returns this so a state can be built and filled in one expression, e.g.
     * create(STATE_CONNECTED).setData(device).
     */
    public DeviceState setData(Object data) {
        this.data = data;
        return this;
    }

    public Object getData() {
        return data;
    }

    public void setAutoConnect(boolean autoConnect) {
        isAutoConnect = autoConnect;
    }

    public boolean isAutoConnect() {
        return isAutoConnect;
    }

    /**
     * Tests codes one by one and falls through to the not-connected label for STATE_NO_CONNECTION
     * and for any unlisted code, e.g. 5 or -3.
     */
    public static String analysis(int state) {
        if (state == STATE_SEARCHING) {
            return "扫描中";
        }
        if (state == STATE_CONNECTING) {
            return "连接中";
        }
        if (state == STATE_CONNECTED) {
            return "已连接";
        }
        if (state == STATE_CONNECT_FAIL) {
            return "连接失败";
        }
        if (state == STATE_DISCONNECT_FROM_LICENSE) {
            return "连接失败 license校验失败";
        }

        return "未连接";
    }
}

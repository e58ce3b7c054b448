/*
 * Pairs an mtu value with a versionCode. Both ints are set together in the constructor and can
 * then be changed independently through their setters.
 */
package com.tormeria.da.model.event;

public class MtuEvent {

    private int mtu;
    private int versionCode;

    public MtuEvent(int mtu, int versionCode) {
        this.mtu = mtu;
        this.versionCode = versionCode;
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}

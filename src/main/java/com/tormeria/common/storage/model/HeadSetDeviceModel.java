package com.tormeria.common.storage.model;

/**
 * A headset stored locally by HeadSetDeviceDao, keyed by deviceMac.
 */
public class HeadSetDeviceModel {
    private String deviceMac;
    private String deviceName;
    private String bluetoothName;
    private String headset_sn;
    private String func;//支持的功能
    private String mainImg;
    private String boxImg;
    private String entiretyImg;
    private String leftEarImg;
    private String rightEarImg;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Records saved from the server list carry only deviceName, so that name stands in.
     */
    public String getBluetoothName() {
        return bluetoothName != null ? bluetoothName : deviceName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getHeadset_sn() {
        return headset_sn;
    }

    public void setHeadset_sn(String headset_sn) {
        this.headset_sn = headset_sn;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public void setBoxImg(String boxImg) {
        this.boxImg = boxImg;
    }

    public String getEntiretyImg() {
        return entiretyImg;
    }

    public void setEntiretyImg(String entiretyImg) {
        this.entiretyImg = entiretyImg;
    }

    public String getLeftEarImg() {
        return leftEarImg;
    }

    public void setLeftEarImg(String leftEarImg) {
        this.leftEarImg = leftEarImg;
    }

    public String getRightEarImg() {
        return rightEarImg;
    }

    public void setRightEarImg(String rightEarImg) {
        this.rightEarImg = rightEarImg;
    }
}

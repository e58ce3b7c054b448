package com.tormeria.common.network.entity.headset;

import java.io.Serializable;

public class HeadSetDeviceInfo implements Serializable {
    private String bluetoothName;
    private String mac;
    private String sn;
    private String func;
    private String mainImg;
    private String entiretyImg;
    private String boxImg;
    private String leftEarImg;
    private String rightEarImg;
    private String box_dl;
    private String left_dl;
    private String right_dl;
    private String detailAddress;
    private String longitudeLatitude;
    private String gatherTime;

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getEntiretyImg() {
        return entiretyImg;
    }

    public void setEntiretyImg(String entiretyImg) {
        this.entiretyImg = entiretyImg;
    }

    public String getBoxImg() {
        return boxImg;
    }

    public void setBoxImg(String boxImg) {
        this.boxImg = boxImg;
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

    public String getBox_dl() {
        return box_dl;
    }

    public void setBox_dl(String box_dl) {
        this.box_dl = box_dl;
    }

    public String getLeft_dl() {
        return left_dl;
    }

    public void setLeft_dl(String left_dl) {
        this.left_dl = left_dl;
    }

    public String getRight_dl() {
        return right_dl;
    }

    public void setRight_dl(String right_dl) {
        this.right_dl = right_dl;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLongitudeLatitude() {
        return longitudeLatitude;
    }

    public void setLongitudeLatitude(String longitudeLatitude) {
        this.longitudeLatitude = longitudeLatitude;
    }

    public String getGatherTime() {
        return gatherTime;
    }

    public void setGatherTime(String gatherTime) {
        this.gatherTime = gatherTime;
    }
}

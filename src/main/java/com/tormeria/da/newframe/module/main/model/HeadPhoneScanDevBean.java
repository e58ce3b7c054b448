/*
 * Holds the name, MAC address and head image string of one device found by a scan. The constructor
 * sets all three at once, setters can change them later, and toString quotes each value for logs.
 */
package com.tormeria.da.newframe.module.main.model;

public class HeadPhoneScanDevBean {

    private String scanDevName;
    private String scanDevMac;
    private String scanDevHeadImg;

    /**
     * No argument is checked, so any of the three may be null, and toString then prints 'null'
     * inside the quotes.
     */
    public HeadPhoneScanDevBean(String scanDevName, String scanDevMac, String scanDevHeadImg) {
        this.scanDevName = scanDevName;
        this.scanDevMac = scanDevMac;
        this.scanDevHeadImg = scanDevHeadImg;
    }

    public String getScanDevName() {
        return scanDevName;
    }

    public void setScanDevName(String scanDevName) {
        this.scanDevName = scanDevName;
    }

    public String getScanDevMac() {
        return scanDevMac;
    }

    public void setScanDevMac(String scanDevMac) {
        this.scanDevMac = scanDevMac;
    }

    public String getScanDevHeadImg() {
        return scanDevHeadImg;
    }

    public void setScanDevHeadImg(String scanDevHeadImg) {
        this.scanDevHeadImg = scanDevHeadImg;
    }

    @Override
    public String toString() {
        return "HeadPhoneScanDevBean{" +
                "scanDevName='" + scanDevName + '\'' +
                ", scanDevMac='" + scanDevMac + '\'' +
                ", scanDevHeadImg='" + scanDevHeadImg + '\'' +
                '}';
    }
}

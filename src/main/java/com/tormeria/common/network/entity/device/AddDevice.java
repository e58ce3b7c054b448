package com.tormeria.common.network.entity.device;

public class AddDevice {
    private String deviceId;
    private String displayDeviceName;//绑定时输入的设备名
    private String language;
    private String deviceName;
    private String bandVersionCode;
    private String projectType;

    public AddDevice() {
    }

    public AddDevice(String deviceId, String displayDeviceName, String language, String deviceName, String bandVersionCode, String projectType) {
        this.deviceId = deviceId;
        this.displayDeviceName = displayDeviceName;
        this.language = language;
        this.deviceName = deviceName;
        this.bandVersionCode = bandVersionCode;
        this.projectType = projectType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDisplayDeviceName() {
        return displayDeviceName;
    }

    public void setDisplayDeviceName(String displayDeviceName) {
        this.displayDeviceName = displayDeviceName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBandVersionCode() {
        return bandVersionCode;
    }

    public void setBandVersionCode(String bandVersionCode) {
        this.bandVersionCode = bandVersionCode;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }
}

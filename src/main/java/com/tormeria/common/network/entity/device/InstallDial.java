package com.tormeria.common.network.entity.device;

public class InstallDial {
    private long appTime;//购买时间，秒
    private int dialId;
    private int price;
    private String projectType;
    private float versionAppPhoneSystem;
    private int dialClassifyId;
    private int userId;

    public InstallDial() {
    }

    public InstallDial(long appTime, int dialId, int price, String projectType, float versionAppPhoneSystem, int dialClassifyId, int userId) {
        this.appTime = appTime;
        this.dialId = dialId;
        this.price = price;
        this.projectType = projectType;
        this.versionAppPhoneSystem = versionAppPhoneSystem;
        this.dialClassifyId = dialClassifyId;
        this.userId = userId;
    }

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public int getDialId() {
        return dialId;
    }

    public void setDialId(int dialId) {
        this.dialId = dialId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public float getVersionAppPhoneSystem() {
        return versionAppPhoneSystem;
    }

    public void setVersionAppPhoneSystem(float versionAppPhoneSystem) {
        this.versionAppPhoneSystem = versionAppPhoneSystem;
    }

    public int getDialClassifyId() {
        return dialClassifyId;
    }

    public void setDialClassifyId(int dialClassifyId) {
        this.dialClassifyId = dialClassifyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

package com.tormeria.common.network.entity.healthwarning;

public class HealthWarningSendBean {
    private long appTime;
    private int healthType;
    private String locale;
    private String warnInfo;
    private long warnTime;
    private int warnType;
    private float warnValue;

    public HealthWarningSendBean() {
    }

    public HealthWarningSendBean(long appTime, int healthType, String locale, String warnInfo, long warnTime, int warnType, float warnValue) {
        this.appTime = appTime;
        this.healthType = healthType;
        this.locale = locale;
        this.warnInfo = warnInfo;
        this.warnTime = warnTime;
        this.warnType = warnType;
        this.warnValue = warnValue;
    }

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public int getHealthType() {
        return healthType;
    }

    public void setHealthType(int healthType) {
        this.healthType = healthType;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getWarnInfo() {
        return warnInfo;
    }

    public void setWarnInfo(String warnInfo) {
        this.warnInfo = warnInfo;
    }

    public long getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(long warnTime) {
        this.warnTime = warnTime;
    }

    public int getWarnType() {
        return warnType;
    }

    public void setWarnType(int warnType) {
        this.warnType = warnType;
    }

    public float getWarnValue() {
        return warnValue;
    }

    public void setWarnValue(float warnValue) {
        this.warnValue = warnValue;
    }
}

package com.tormeria.common.network.entity.healthwarning;

public class HealthWaring {
    private String appTime;
    private String locale;

    public HealthWaring() {
    }

    public HealthWaring(String appTime, String locale) {
        this.appTime = appTime;
        this.locale = locale;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}

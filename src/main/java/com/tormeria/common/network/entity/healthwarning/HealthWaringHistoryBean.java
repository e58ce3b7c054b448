package com.tormeria.common.network.entity.healthwarning;

public class HealthWaringHistoryBean {
    private int hearthType;
    private long warnTime;
    private int warnType;
    private String warnValue;

    public int getHearthType() {
        return hearthType;
    }

    public void setHearthType(int hearthType) {
        this.hearthType = hearthType;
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

    public String getWarnValue() {
        return warnValue;
    }

    public void setWarnValue(String warnValue) {
        this.warnValue = warnValue;
    }
}

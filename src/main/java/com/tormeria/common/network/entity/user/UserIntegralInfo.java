package com.tormeria.common.network.entity.user;

public class UserIntegralInfo {
    private int appTime;
    private int integralScore;
    private int signCount;

    public int getAppTime() {
        return appTime;
    }

    public void setAppTime(int appTime) {
        this.appTime = appTime;
    }

    public int getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(int integralScore) {
        this.integralScore = integralScore;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}

package com.tormeria.common.network.entity.healthwarning;

public class GuardTotalCountModel {
    private String guardHomes;//开通守护的家庭数
    private String guardTimes;//累计守护次数

    public String getGuardHomes() {
        return guardHomes;
    }

    public void setGuardHomes(String guardHomes) {
        this.guardHomes = guardHomes;
    }

    public String getGuardTimes() {
        return guardTimes;
    }

    public void setGuardTimes(String guardTimes) {
        this.guardTimes = guardTimes;
    }
}

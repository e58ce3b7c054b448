/*
 * Groups the per-metric health summaries into one object, with each field left null until it is
 * set. convertWeekData and convert pass a call on to each present member. Members are skipped when
 * they are null, and for some metrics also when their list is null. movementInfo and
 * bloodSugarDataInfo take part in neither method, and convert reaches only six of the metrics.
 */
package com.tormeria.common.network.entity.health;

import com.tormeria.common.network.entity.MovementModel;

/**
 * Every getter can return null, so callers must check each metric before using it.
 */
public class HomeFeaturesBundel {
    /**
     * 心率
     */
    private HomeFeatureHeartbeatInfo heartbeatInfo;
    /**
     * 血压
     */
    private HomeFeaturePressureInfo pressureInfo;
    /**
     * 血糖
     */
    private BloodGlucoseDataInfoBean bloodSugarDataInfo;
    /**
     * 体温
     */
    private HomeFeatureTemperatureInfo temperatureInfo;
    /**
     * 运动
     */
    private MovementModel movementInfo;
    /**
     * 体重
     */
    private WeightModel weightInfo;
    /**
     * 血氧
     */
    private HomeFeatureOxygenInfo oxygenInfo;
    /**
     * 有效活动
     */
    private HomeFeatureValidActiveInfo validActiveInfo;
    /**
     * 计步
     */
    private HomeFeatureStepInfo stepInfo;
    /**
     * 睡眠
     */
    private HomeFeatureSleepInfo sleepInfo;
    /**
     * 疲劳
     */
    private HomeFeatureTrieInfo trieInfo;
    /**
     * 免疫力
     */
    private HomeFeatureImmunityInfo immunityInfo;

    /**
     * Passes dataType unchanged to ten members: heartbeat, temperature, immunity, oxygen,
     * pressure, sleep, step, trieInfo, valid activity and weight. Each is skipped when it is null
     * or its getList returns null. For stepInfo and validActiveInfo, getList never returns null,
     * so only the member's own null check matters, and those two change data only when dataType is
     * "week".
     */
    public void convertWeekData(String dataType) {
        if (heartbeatInfo != null && heartbeatInfo.getList() != null) {
            heartbeatInfo.convertWeekData(dataType);
        }
        if (temperatureInfo != null && temperatureInfo.getList() != null) {
            temperatureInfo.convertWeekData(dataType);
        }
        if (immunityInfo != null && immunityInfo.getList() != null) {
            immunityInfo.convertWeekData(dataType);
        }

        if (oxygenInfo != null && oxygenInfo.getList() != null) {
            oxygenInfo.convertWeekData(dataType);
        }
        if (pressureInfo != null && pressureInfo.getList() != null) {
            pressureInfo.convertWeekData(dataType);
        }
        if (sleepInfo != null && sleepInfo.getList() != null) {
            sleepInfo.convertWeekData(dataType);
        }
        if (stepInfo != null && stepInfo.getList() != null) {
            stepInfo.convertWeekData(dataType);
        }
        if (trieInfo != null && trieInfo.getList() != null) {
            trieInfo.convertWeekData(dataType);
        }
        if (validActiveInfo != null && validActiveInfo.getList() != null) {
            validActiveInfo.convertWeekData(dataType);
        }
        if (weightInfo != null && weightInfo.getList() != null) {
            weightInfo.convertWeekData(dataType);
        }
    }

    /**
     * heartbeatInfo, temperatureInfo and immunityInfo are converted whenever they are non-null.
     * oxygenInfo, pressureInfo and trieInfo also need a non-null getList. Sleep, step, valid
     * activity and weight are not converted here, even though convertWeekData covers them.
     */
    public void convert() {
        if (heartbeatInfo != null) {
            heartbeatInfo.convert();
        }
        if (temperatureInfo != null) {
            temperatureInfo.convert();
        }
        if (immunityInfo != null) {
            immunityInfo.convert();
        }

        if (oxygenInfo != null && oxygenInfo.getList() != null) {
            oxygenInfo.convert();
        }
        if (pressureInfo != null && pressureInfo.getList() != null) {
            pressureInfo.convert();
        }
        if (trieInfo != null && trieInfo.getList() != null) {
            trieInfo.convert();
        }
    }

    public BloodGlucoseDataInfoBean getBloodSugarDataInfo() {
        return bloodSugarDataInfo;
    }

    public void setBloodSugarDataInfo(BloodGlucoseDataInfoBean bloodSugarDataInfo) {
        this.bloodSugarDataInfo = bloodSugarDataInfo;
    }

    public HomeFeatureHeartbeatInfo getHeartbeatInfo() {
        return heartbeatInfo;
    }

    public void setHeartbeatInfo(HomeFeatureHeartbeatInfo heartbeatInfo) {
        this.heartbeatInfo = heartbeatInfo;
    }

    public HomeFeatureTemperatureInfo getTemperatureInfo() {
        return temperatureInfo;
    }

    public void setTemperatureInfo(HomeFeatureTemperatureInfo temperatureInfo) {
        this.temperatureInfo = temperatureInfo;
    }

    public MovementModel getMovementInfo() {
        return movementInfo;
    }

    public void setMovementInfo(MovementModel movementInfo) {
        this.movementInfo = movementInfo;
    }

    public HomeFeatureOxygenInfo getOxygenInfo() {
        return oxygenInfo;
    }

    public void setOxygenInfo(HomeFeatureOxygenInfo oxygenInfo) {
        this.oxygenInfo = oxygenInfo;
    }

    public HomeFeaturePressureInfo getPressureInfo() {
        return pressureInfo;
    }

    public void setPressureInfo(HomeFeaturePressureInfo pressureInfo) {
        this.pressureInfo = pressureInfo;
    }

    public HomeFeatureSleepInfo getSleepInfo() {
        return sleepInfo;
    }

    public void setSleepInfo(HomeFeatureSleepInfo sleepInfo) {
        this.sleepInfo = sleepInfo;
    }

    public HomeFeatureStepInfo getStepInfo() {
        return stepInfo;
    }

    public void setStepInfo(HomeFeatureStepInfo stepInfo) {
        this.stepInfo = stepInfo;
    }

    public HomeFeatureTrieInfo getTrieInfo() {
        return trieInfo;
    }

    public void setTrieInfo(HomeFeatureTrieInfo trieInfo) {
        this.trieInfo = trieInfo;
    }

    public HomeFeatureValidActiveInfo getValidActiveInfo() {
        return validActiveInfo;
    }

    public void setValidActiveInfo(HomeFeatureValidActiveInfo validActiveInfo) {
        this.validActiveInfo = validActiveInfo;
    }

    public WeightModel getWeightInfo() {
        return weightInfo;
    }

    public void setWeightInfo(WeightModel weightInfo) {
        this.weightInfo = weightInfo;
    }

    public HomeFeatureImmunityInfo getImmunityInfo() {
        return immunityInfo;
    }

    public void setImmunityInfo(HomeFeatureImmunityInfo immunityInfo) {
        this.immunityInfo = immunityInfo;
    }
}

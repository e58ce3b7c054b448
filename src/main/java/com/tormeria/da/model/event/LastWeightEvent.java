/*
 * Holds four float readings: the current weight and BMI, a previous weight and a weight change.
 */
package com.tormeria.da.model.event;

public class LastWeightEvent {

    private float nowWeight;
    private float nowBMI;
    private float lastWeight;
    private float weightChange;

    /**
     * All four values are stored exactly as passed. weightChange is not derived from nowWeight and
     * lastWeight, so the caller supplies it and nothing checks it against them.
     */
    public LastWeightEvent(float nowWeight, float nowBMI, float lastWeight, float weightChange) {
        this.nowWeight = nowWeight;
        this.nowBMI = nowBMI;
        this.lastWeight = lastWeight;
        this.weightChange = weightChange;
    }

    public float getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(float nowWeight) {
        this.nowWeight = nowWeight;
    }

    public float getNowBMI() {
        return nowBMI;
    }

    public void setNowBMI(float nowBMI) {
        this.nowBMI = nowBMI;
    }

    public float getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(float lastWeight) {
        this.lastWeight = lastWeight;
    }

    public float getWeightChange() {
        return weightChange;
    }

    public void setWeightChange(float weightChange) {
        this.weightChange = weightChange;
    }
}

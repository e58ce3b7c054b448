package com.tormeria.common.network.entity.health;

public class StepInfoDesc {
    private long appTime;
    private float countDistance;
    private float countKcal;
    private int countStep;
    private float maxDistance;
    private float maxKcal;
    private int maxStep;

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public float getCountDistance() {
        return countDistance;
    }

    public void setCountDistance(float countDistance) {
        this.countDistance = countDistance;
    }

    public float getCountKcal() {
        return countKcal;
    }

    public void setCountKcal(float countKcal) {
        this.countKcal = countKcal;
    }

    public int getCountStep() {
        return countStep;
    }

    public void setCountStep(int countStep) {
        this.countStep = countStep;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public float getMaxKcal() {
        return maxKcal;
    }

    public void setMaxKcal(float maxKcal) {
        this.maxKcal = maxKcal;
    }

    public int getMaxStep() {
        return maxStep;
    }

    public void setMaxStep(int maxStep) {
        this.maxStep = maxStep;
    }
}

/*
 * Serializable holder for step figures: the current step, distance and kcal, three maxima each
 * paired with a long time, and three sums. Only the first three are set by the constructor. The
 * other nine are filled in later through their setters.
 */
package com.tormeria.da.model.event;

import java.io.Serializable;

public class StepLastEvent implements Serializable {

    private int step;
    private float distance;
    private float kcal;
    /**
     * Each maximum has its own time field (maxCalorieTime, maxDistanceTime, maxStepCountTime) with
     * a separate setter, so nothing keeps a maximum and its time consistent.
     */
    private float maxCalorie;
    private long maxCalorieTime;
    private float maxDistance;
    private long maxDistanceTime;
    private int maxStepCount;
    private long maxStepCountTime;
    /**
     * The three sums start at 0 after construction and hold only what their setters were given.
     */
    private int allSumStepCount;
    private float allSumDistance;
    private float allSumCalorie;

    /**
     * Sets step, distance and kcal only; the nine other fields keep their Java defaults of 0 or
     * 0L. For example, getMaxStepCount returns 0 until setMaxStepCount is called.
     */
    public StepLastEvent(int step, float distance, float kcal) {
        this.step = step;
        this.distance = distance;
        this.kcal = kcal;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public float getMaxCalorie() {
        return maxCalorie;
    }

    public void setMaxCalorie(float maxCalorie) {
        this.maxCalorie = maxCalorie;
    }

    public long getMaxCalorieTime() {
        return maxCalorieTime;
    }

    public void setMaxCalorieTime(long maxCalorieTime) {
        this.maxCalorieTime = maxCalorieTime;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public long getMaxDistanceTime() {
        return maxDistanceTime;
    }

    public void setMaxDistanceTime(long maxDistanceTime) {
        this.maxDistanceTime = maxDistanceTime;
    }

    public int getMaxStepCount() {
        return maxStepCount;
    }

    public void setMaxStepCount(int maxStepCount) {
        this.maxStepCount = maxStepCount;
    }

    public long getMaxStepCountTime() {
        return maxStepCountTime;
    }

    public void setMaxStepCountTime(long maxStepCountTime) {
        this.maxStepCountTime = maxStepCountTime;
    }

    public int getAllSumStepCount() {
        return allSumStepCount;
    }

    public void setAllSumStepCount(int allSumStepCount) {
        this.allSumStepCount = allSumStepCount;
    }

    public float getAllSumDistance() {
        return allSumDistance;
    }

    public void setAllSumDistance(float allSumDistance) {
        this.allSumDistance = allSumDistance;
    }

    public float getAllSumCalorie() {
        return allSumCalorie;
    }

    public void setAllSumCalorie(float allSumCalorie) {
        this.allSumCalorie = allSumCalorie;
    }
}

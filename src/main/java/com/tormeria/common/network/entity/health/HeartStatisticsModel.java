/*
 * Holds heart statistics: int counters for high, low and normal readings, an end time, and the
 * minimum, maximum and average values.
 */
package com.tormeria.common.network.entity.health;

public class HeartStatisticsModel {
    private int highTimes;
    private int lowTimes;
    private int normalTimes;
    private long endTime;
    /**
     * The min, max and average use boxed Double, so they stay null when never set, unlike the int
     * counters, which default to 0; unboxing a null one into a double throws NullPointerException.
     */
    private Double minValue;
    private Double maxValue;
    private Double avgValue;

    public int getHighTimes() {
        return highTimes;
    }

    public void setHighTimes(int highTimes) {
        this.highTimes = highTimes;
    }

    public int getLowTimes() {
        return lowTimes;
    }

    public void setLowTimes(int lowTimes) {
        this.lowTimes = lowTimes;
    }

    public int getNormalTimes() {
        return normalTimes;
    }

    public void setNormalTimes(int normalTimes) {
        this.normalTimes = normalTimes;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public Double getAvgValue() {
        return avgValue;
    }

    public void setAvgValue(Double avgValue) {
        this.avgValue = avgValue;
    }

    @Override
    public String toString() {
        // Prints an unset Double field as "null" rather than failing.
        return "HeartStatisticsModel{" + "highTimes=" + highTimes + ", lowTimes=" + lowTimes + ", normalTimes=" + normalTimes + ", endTime=" + endTime + ", minValue=" + minValue + ", maxValue=" + maxValue + ", avgValue=" + avgValue + '}';
    }
}

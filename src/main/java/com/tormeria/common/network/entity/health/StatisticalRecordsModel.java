package com.tormeria.common.network.entity.health;

public class StatisticalRecordsModel {
    private int count;
    private String gradeLevel;
    private String gradeLevelUrl;
    private float maxAltitude;
    private float maxConsumeKcal;
    private float maxDistance;
    private long maxMotionDuration;
    private float sumAltitude;
    private float sumConsumeKcal;
    private float sumDistance;
    private int sumMotionDuration;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(String gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public String getGradeLevelUrl() {
        return gradeLevelUrl;
    }

    public void setGradeLevelUrl(String gradeLevelUrl) {
        this.gradeLevelUrl = gradeLevelUrl;
    }

    public float getMaxAltitude() {
        return maxAltitude;
    }

    public void setMaxAltitude(float maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public float getMaxConsumeKcal() {
        return maxConsumeKcal;
    }

    public void setMaxConsumeKcal(float maxConsumeKcal) {
        this.maxConsumeKcal = maxConsumeKcal;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public long getMaxMotionDuration() {
        return maxMotionDuration;
    }

    public void setMaxMotionDuration(long maxMotionDuration) {
        this.maxMotionDuration = maxMotionDuration;
    }

    public float getSumAltitude() {
        return sumAltitude;
    }

    public void setSumAltitude(float sumAltitude) {
        this.sumAltitude = sumAltitude;
    }

    public float getSumConsumeKcal() {
        return sumConsumeKcal;
    }

    public void setSumConsumeKcal(float sumConsumeKcal) {
        this.sumConsumeKcal = sumConsumeKcal;
    }

    public float getSumDistance() {
        return sumDistance;
    }

    public void setSumDistance(float sumDistance) {
        this.sumDistance = sumDistance;
    }

    public int getSumMotionDuration() {
        return sumMotionDuration;
    }

    public void setSumMotionDuration(int sumMotionDuration) {
        this.sumMotionDuration = sumMotionDuration;
    }
}

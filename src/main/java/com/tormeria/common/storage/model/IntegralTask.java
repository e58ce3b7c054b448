package com.tormeria.common.storage.model;

/**
 * One points task. over is 1 once the task is done; currentValue counts up towards
 * comparingValue.
 */
public class IntegralTask {
    private int id;
    private int taskType;//1 新手任务，2 每日任务，3 其他任务
    private String taskName;
    private int taskScore;//完成可得积分
    private float comparingValue;//完成所需数值
    private float currentValue;//当前数值
    private int over;//1 已完成

    public int getId() {
        return id;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskScore() {
        return taskScore;
    }

    public float getComparingValue() {
        return comparingValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public void addCurrentValue(float value) {
        this.currentValue += value;
    }

    public int isOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }
}

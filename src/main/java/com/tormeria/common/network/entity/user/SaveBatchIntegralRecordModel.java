package com.tormeria.common.network.entity.user;

public class SaveBatchIntegralRecordModel {
    private long appTime;//秒
    private int taskId;
    private int taskScore;

    public SaveBatchIntegralRecordModel(long appTime, int taskId, int taskScore) {
        this.appTime = appTime;
        this.taskId = taskId;
        this.taskScore = taskScore;
    }

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskScore() {
        return taskScore;
    }

    public void setTaskScore(int taskScore) {
        this.taskScore = taskScore;
    }
}

package com.tormeria.da.model.entity.health;

import com.tormeria.da.model.entity.other.BaseChartModel;

import java.util.List;

/**
 * 一天的睡眠数据: the bar segments of the night plus the totals in minutes. Start and end are in
 * seconds.
 */
public class SleepDayModel {
    //日期 yyyy-MM-dd
    private String timeStr;
    //图表数据 (other: 1 浅睡 2 深睡 3 清醒)
    private List<BaseChartModel> baseChartModelList;
    //睡眠总时长(分钟)
    private int duration;
    //深睡(分钟)
    private int deepSleep;
    //浅睡(分钟)
    private int shallowSleep;
    //清醒(分钟)
    private int soberSleep;
    //入睡时间(秒)
    private long startSleepTimestamp;
    //醒来时间(秒)
    private long endSleepTimestamp;

    /**
     * An empty day: no segments and every total 0.
     */
    public SleepDayModel() {
    }

    public SleepDayModel(String timeStr, List<BaseChartModel> baseChartModelList, int duration, int deepSleep,
                         int shallowSleep, int soberSleep, long startSleepTimestamp, long endSleepTimestamp) {
        this.timeStr = timeStr;
        this.baseChartModelList = baseChartModelList;
        this.duration = duration;
        this.deepSleep = deepSleep;
        this.shallowSleep = shallowSleep;
        this.soberSleep = soberSleep;
        this.startSleepTimestamp = startSleepTimestamp;
        this.endSleepTimestamp = endSleepTimestamp;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public List<BaseChartModel> getBaseChartModelList() {
        return baseChartModelList;
    }

    public void setBaseChartModelList(List<BaseChartModel> baseChartModelList) {
        this.baseChartModelList = baseChartModelList;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getShallowSleep() {
        return shallowSleep;
    }

    public void setShallowSleep(int shallowSleep) {
        this.shallowSleep = shallowSleep;
    }

    public int getSoberSleep() {
        return soberSleep;
    }

    public void setSoberSleep(int soberSleep) {
        this.soberSleep = soberSleep;
    }

    public long getStartSleepTimestamp() {
        return startSleepTimestamp;
    }

    public void setStartSleepTimestamp(long startSleepTimestamp) {
        this.startSleepTimestamp = startSleepTimestamp;
    }

    public long getEndSleepTimestamp() {
        return endSleepTimestamp;
    }

    public void setEndSleepTimestamp(long endSleepTimestamp) {
        this.endSleepTimestamp = endSleepTimestamp;
    }

    /**
     * 深睡占比: share of the whole night (deep + shallow + sober), rounded; 0 when there is no sleep.
     */
    public int getDeepSleepPercent() {
        return percent(deepSleep);
    }

    /**
     * 浅睡占比
     */
    public int getShallowSleepPercent() {
        return percent(shallowSleep);
    }

    /**
     * 清醒占比
     */
    public int getSoberSleepPercent() {
        return percent(soberSleep);
    }

    private int percent(int part) {
        int all = deepSleep + shallowSleep + soberSleep;
        if (all <= 0) return 0;
        return Math.round(part * 100f / all);
    }
}

/*
 * Holds sleep summary numbers (shares, ratios, daily averages, goal and total duration) and a list
 * of chart points, each with an int x and deep, shallow and awake values. As in the immunity
 * model, convertWeekData moves week position 0 to 7 and getListByComplete pads missing positions
 * in a range. Each point also carries type, timestamp, duration and endTimestamp, which the
 * constructor leaves at 0 and toDay resets.
 */
package com.tormeria.common.network.entity.health;

import java.util.ArrayList;
import java.util.List;

public class HomeFeatureSleepInfo {

    private long appTime;
    private int avgDayAwakeShare;
    private int avgDayDeepSleepShare;
    private int avgDayLightSleepShare;
    private int avgDaySleepTimeCount;
    private int awakeShare;
    private int deepSleepShare;
    private int goalSleep;
    private int lightSleepShare;
    private int proportion;
    private int sleepTimeCount;
    private int userId;
    //数据
    private List<ListBean> list;
    /**
     * The ratio fields and sumDuration sit beside the share fields and are read and written
     * independently; nothing here derives one set from the other.
     */
    private int deepRatio;
    private int awakeRatio;
    private int shallowRatio;
    private int sumDuration;

    /**
     * Runs only when dateType is "week", and a null dateType throws. Any point with x 0 gets x 7,
     * changing the stored point in place.
     */
    public void convertWeekData(String dateType) {
        if (!dateType.equals("week")) {
            return;
        }
        for (ListBean listBean : getList()) {
            if(listBean.getX() == 0){
                listBean.setX(7);
            }
        }
    }


    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public int getAvgDayAwakeShare() {
        return avgDayAwakeShare;
    }

    public void setAvgDayAwakeShare(int avgDayAwakeShare) {
        this.avgDayAwakeShare = avgDayAwakeShare;
    }

    public int getAvgDayDeepSleepShare() {
        return avgDayDeepSleepShare;
    }

    public void setAvgDayDeepSleepShare(int avgDayDeepSleepShare) {
        this.avgDayDeepSleepShare = avgDayDeepSleepShare;
    }

    public int getAvgDayLightSleepShare() {
        return avgDayLightSleepShare;
    }

    public void setAvgDayLightSleepShare(int avgDayLightSleepShare) {
        this.avgDayLightSleepShare = avgDayLightSleepShare;
    }

    public int getAvgDaySleepTimeCount() {
        return avgDaySleepTimeCount;
    }

    public void setAvgDaySleepTimeCount(int avgDaySleepTimeCount) {
        this.avgDaySleepTimeCount = avgDaySleepTimeCount;
    }

    public int getAwakeShare() {
        return awakeShare;
    }

    public void setAwakeShare(int awakeShare) {
        this.awakeShare = awakeShare;
    }

    public int getDeepSleepShare() {
        return deepSleepShare;
    }

    public void setDeepSleepShare(int deepSleepShare) {
        this.deepSleepShare = deepSleepShare;
    }

    public int getGoalSleep() {
        return goalSleep;
    }

    public void setGoalSleep(int goalSleep) {
        this.goalSleep = goalSleep;
    }

    public int getLightSleepShare() {
        return lightSleepShare;
    }

    public void setLightSleepShare(int lightSleepShare) {
        this.lightSleepShare = lightSleepShare;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public int getSleepTimeCount() {
        return sleepTimeCount;
    }

    public void setSleepTimeCount(int sleepTimeCount) {
        this.sleepTimeCount = sleepTimeCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Creates and keeps an empty list on the first call when none was set, so callers can iterate
     * and add without a null check; calling setList(null) brings this behaviour back.
     */
    public List<ListBean> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getAwakeRatio() {
        return awakeRatio;
    }

    public void setAwakeRatio(int awakeRatio) {
        this.awakeRatio = awakeRatio;
    }

    public int getDeepRatio() {
        return deepRatio;
    }

    public void setDeepRatio(int deepRatio) {
        this.deepRatio = deepRatio;
    }

    public int getShallowRatio() {
        return shallowRatio;
    }

    public void setShallowRatio(int shallowRatio) {
        this.shallowRatio = shallowRatio;
    }

    public int getSumDuration() {
        return sumDuration;
    }

    public void setSumDuration(int sumDuration) {
        this.sumDuration = sumDuration;
    }

    /**
     * One chart point: x is its position, and deepY, shallowY and awakeY are its three values, all
     * set through the constructor.
     */
    public static class ListBean {
        private int x;
        private int deepY;
        private int shallowY;
        private int awakeY;

        public ListBean(int x, int deepY, int shallowY, int awakeY) {
            this.x = x;
            this.deepY = deepY;
            this.shallowY = shallowY;
            this.awakeY = awakeY;
        }
        /**
         * These four fields have package access and no initialiser, so they start at 0 and change
         * only through the setters below or the reset in toDay.
         */
        int type ;
        long timestamp;
        int duration ;
        long  endTimestamp ;

        /**
         * Copies x into type by way of Float, which returns x unchanged for any value within
         * ±16,777,216, and sets duration, timestamp and endTimestamp to zero.
         */
        public void toDay() {
            type = Float.valueOf(getX()).intValue();
            duration = 0;
            timestamp = 0;
            endTimestamp =0;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getAwakeY() {
            return awakeY;
        }

        public void setAwakeY(int awakeY) {
            this.awakeY = awakeY;
        }

        public int getDeepY() {
            return deepY;
        }

        public void setDeepY(int deepY) {
            this.deepY = deepY;
        }

        public int getShallowY() {
            return shallowY;
        }

        public void setShallowY(int shallowY) {
            this.shallowY = shallowY;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }
    }

    /**
     * Returns one point for each i from index to maxSize - 1: the stored point whose x is i, or
     * else a new ListBean(i, 0, 0, 0). For index 0 and maxSize 7, with stored points only at 2 and
     * 5, it yields 7 points, five of them zero-filled.
     */
    public List<ListBean> getListByComplete(int index, int maxSize) {
        List<ListBean> listBeans = new ArrayList<>();
        for (int i = index; i < maxSize; i++) {
            ListBean listIndex = getListIndex(i);
            if (listIndex != null) {
                listBeans.add(listIndex);
            } else {
                // Filler points are new objects that are never added to list, so each later call
                // creates fresh ones again.
                listBeans.add(new ListBean(i, 0, 0, 0));
            }
        }
        return listBeans;
    }

    /**
     * A linear scan that returns the first point with that x, so when several points share an x,
     * only the first is ever returned.
     */
    private ListBean getListIndex(int index) {
        for (ListBean listBean : getList()) {
            if (Float.valueOf(listBean.getX()).intValue() == index) {
                return listBean;
            }
        }
        return null;
    }
}

package com.tormeria.common.network.entity.health;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart rate summary. Each ListBean holds an int x (minutes, or the period index) with the maximum and minimum of that slot. The breathing card reuses this class.
 */
public class HomeFeatureHeartbeatInfo {

    private int nearHeartBeat;//最近一次心率
    private int theDayMax;
    private int theDayMin;
    private int theDayAvg;
    private int maximum;//周期内最大值
    private int minimum;//周期内最小值
    private int average;//周期内平均值
    //数据
    private List<ListBean> list;
    private String beginTime;
    private String endTime;

    public int getNearHeartBeat() {
        return nearHeartBeat;
    }

    public void setNearHeartBeat(int nearHeartBeat) {
        this.nearHeartBeat = nearHeartBeat;
    }

    public int getTheDayMax() {
        return theDayMax;
    }

    public void setTheDayMax(int theDayMax) {
        this.theDayMax = theDayMax;
    }

    public int getTheDayMin() {
        return theDayMin;
    }

    public void setTheDayMin(int theDayMin) {
        this.theDayMin = theDayMin;
    }

    public int getTheDayAvg() {
        return theDayAvg;
    }

    public void setTheDayAvg(int theDayAvg) {
        this.theDayAvg = theDayAvg;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    /**
     * Acts only when dateType is exactly "week"; a null dateType throws. An x of 0 becomes 7, so
     * a 0 to 6 index reads 1 to 7.
     */
    public void convertWeekData(String dateType) {
        if (!dateType.equals("week")) {
            return;
        }

        for (ListBean listBean : this.getList()) {
            if (listBean.getX() == 0) {
                listBean.setX(7);
            }
        }
    }

    /**
     * Turns each x into whole 60-unit steps from beginTime: beginTime "1000" and x 1300 give 5.
     * beginTime is parsed as float and cut to int, and integer division drops the remainder.
     * Throws if beginTime is null. Calling this twice subtracts beginTime again.
     */
    public void convert() {
        if (list == null) {
            list = new ArrayList<>();
        }
        for (ListBean listBean : list) {
            int x = (listBean.getX() - Float.valueOf(beginTime).intValue()) / 60;
            listBean.setX(x);
        }
    }

    /**
     * Never returns null: a null list is replaced by an empty one, which is kept.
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

    public static class ListBean {

        private int x;
        private int maxY;
        private int minY;

        public ListBean(int x, int maxY, int minY) {
            this.x = x;
            this.maxY = maxY;
            this.minY = minY;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getMaxY() {
            return maxY;
        }

        public void setMaxY(int maxY) {
            this.maxY = maxY;
        }

        public int getMinY() {
            return minY;
        }

        public void setMinY(int minY) {
            this.minY = minY;
        }
    }

    /**
     * Returns one entry for each x from index to maxSize - 1, so 1 and 8 give 7 entries. When
     * index >= maxSize the list is empty. Gaps get a placeholder whose max and min are 0; the
     * values are numbers, so dateType does not change the placeholder.
     */
    public List<ListBean> getListByComplete(String dateType, int index, int maxSize) {
        List<ListBean> listBeans = new ArrayList<>();
        for (int i = index; i < maxSize; i++) {
            ListBean listIndex = getListIndex(i);
            if (listIndex != null) {
                listBeans.add(listIndex);
            } else {
                listBeans.add(new ListBean(i, 0, 0));
            }
        }
        return listBeans;
    }

    /**
     * Linear scan over the list. With duplicate x values, the first match wins.
     */
    private ListBean getListIndex(int index) {
        for (ListBean listBean : getList()) {
            if (listBean.getX() == index) {
                return listBean;
            }
        }
        return null;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

package com.tormeria.common.network.entity.health;

import java.util.ArrayList;
import java.util.List;

/**
 * Body temperature summary. Values are float so decimal readings such as 36.6 are kept.
 */
public class HomeFeatureTemperatureInfo {

    private float nearTemperature;//最近一次体温
    private float maximum;//周期内最大值
    private float minimum;//周期内最小值
    private float average;//周期内平均值
    //数据
    private List<ListBean> list;
    private String beginTime;
    private String endTime;

    public float getNearTemperature() {
        return nearTemperature;
    }

    public void setNearTemperature(float nearTemperature) {
        this.nearTemperature = nearTemperature;
    }

    public float getMaximum() {
        return maximum;
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
    }

    public float getMinimum() {
        return minimum;
    }

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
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
        private float maxY;
        private float minY;

        public ListBean(int x, float maxY, float minY) {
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

        public float getMaxY() {
            return maxY;
        }

        public void setMaxY(float maxY) {
            this.maxY = maxY;
        }

        public float getMinY() {
            return minY;
        }

        public void setMinY(float minY) {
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
                listBeans.add(new ListBean(i, 0f, 0f));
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

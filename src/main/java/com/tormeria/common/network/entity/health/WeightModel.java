package com.tormeria.common.network.entity.health;

import java.util.ArrayList;
import java.util.List;

/**
 * Weight summary. Unlike the heart rate info, x and y of each ListBean are text: x is the hour or
 * period index and y the weight in kg, e.g. "14" and "62.5".
 */
public class WeightModel {

    private float nowWeight;//当前体重
    private float lastWeight;//上一次体重
    private float avgBMI;//平均BMI
    private float avgWeight;//平均体重
    private float weightCyclicalChange;//体重周期变化
    //数据
    private List<ListBean> list;

    public float getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(float nowWeight) {
        this.nowWeight = nowWeight;
    }

    public float getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(float lastWeight) {
        this.lastWeight = lastWeight;
    }

    public float getAvgBMI() {
        return avgBMI;
    }

    public void setAvgBMI(float avgBMI) {
        this.avgBMI = avgBMI;
    }

    public float getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(float avgWeight) {
        this.avgWeight = avgWeight;
    }

    public float getWeightCyclicalChange() {
        return weightCyclicalChange;
    }

    public void setWeightCyclicalChange(float weightCyclicalChange) {
        this.weightCyclicalChange = weightCyclicalChange;
    }

    /**
     * Acts only when dateType is exactly "week"; a null dateType throws. An x of exactly "0"
     * becomes "7", so a 0 to 6 index reads 1 to 7.
     */
    public void convertWeekData(String dateType) {
        if (!dateType.equals("week") || this.getList() == null) {
            return;
        }

        for (ListBean listBean : this.getList()) {
            if ("0".equals(listBean.getX())) {
                listBean.setX("7");
            }
        }
    }

    /**
     * Stays null until set or deserialized; callers check for null themselves.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 获取完整的list数据 可用于补充数据不完整数据
     * One entry per x in the half-open range [startX, endX), in x order; gaps get (x, "0").
     */
    public List<ListBean> getListByComplete(int startX, int endX) {
        List<ListBean> completeList = new ArrayList<>();
        for (int i = startX; i < endX; i++) {
            ListBean listBean = getListIndex(i);
            if (listBean != null) {
                completeList.add(listBean);
            } else {
                completeList.add(new ListBean(String.valueOf(i), "0"));
            }
        }
        return completeList;
    }

    /**
     * x is compared as a number, so "3" and "3.0" both match 3. The first match wins; an x that
     * is not a number throws NumberFormatException.
     */
    private ListBean getListIndex(int index) {
        if (list == null) {
            return null;
        }
        for (ListBean listBean : list) {
            if (Float.valueOf(listBean.getX()).intValue() == index) {
                return listBean;
            }
        }
        return null;
    }

    public static class ListBean {

        private String x;
        private String y;

        public ListBean(String x, String y) {
            this.x = x;
            this.y = y;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}

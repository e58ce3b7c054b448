/*
 * Holds immunity summary numbers plus a list of chart points whose X and Y are strings. convert
 * turns each absolute X into an offset from beginTime, convertWeekData renames week position 0 to
 * 7, and getListByComplete pads the list so every index in a range has a point. The list is
 * created on demand, so getList never returns null.
 */
package com.tormeria.common.network.entity.health;

import java.util.ArrayList;
import java.util.List;

public class HomeFeatureImmunityInfo {

    private int nearImmunity;
    private int theDayAvg;
    private int theDayMax;
    private int theDayMin;
    private int todayAvg;
    private int todayMax;
    private int todayMin;
    private int userId;
    //数据
    private List<ListBean> list;
    private String beginTime;
    private String endTime;

    public int getNearImmunity() {
        return nearImmunity;
    }

    public void setNearImmunity(int nearImmunity) {
        this.nearImmunity = nearImmunity;
    }

    public int getTheDayAvg() {
        return theDayAvg;
    }

    public void setTheDayAvg(int theDayAvg) {
        this.theDayAvg = theDayAvg;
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

    public int getTodayAvg() {
        return todayAvg;
    }

    public void setTodayAvg(int todayAvg) {
        this.todayAvg = todayAvg;
    }

    public int getTodayMax() {
        return todayMax;
    }

    public void setTodayMax(int todayMax) {
        this.todayMax = todayMax;
    }

    public int getTodayMin() {
        return todayMin;
    }

    public void setTodayMin(int todayMin) {
        this.todayMin = todayMin;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Acts only when dateType is exactly "week", and dateType must not be null. Each X equal to
     * the string "0" becomes "7" in place, so a value written as "0.0" stays unchanged.
     */
    public void convertWeekData(String dateType) {
        if(!dateType.equals("week")){
            return;
        }

        for (ListBean listBean : this.getList()) {
            if(listBean.getX().equals("0")){
                listBean.setX("7");
            }
        }
    }

    public void convert() {
        if (list == null) {
            list = new ArrayList<>();
        }
        for (ListBean listBean : list) {
            // Truncates both values to int before subtracting, then integer-divides by 60:
            // beginTime "1000" and X "1150" give 150 / 60 = 2. A null or non-numeric string makes
            // Float.valueOf throw, and calling convert a second time shifts the offsets again.
            int x = (Float.valueOf(listBean.getX()).intValue() - Float.valueOf(beginTime).intValue()) / 60;
            listBean.setX(String.valueOf(x));
        }
    }

    public List<ListBean> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A chart point with string X and Y; it has only the two-argument constructor, with no
     * no-argument form.
     */
    public static class ListBean {

        private String X;
        private String Y;

        public ListBean(String X, String Y) {
            this.X = X;
            this.Y = Y;

        }

        public String getX() {
            return X;
        }

        public void setX(String x) {
            X = x;
        }

        public String getY() {
            return Y;
        }

        public void setY(String y) {
            Y = y;
        }
    }

    /**
     * Returns maxSize - index points, for i from index to maxSize - 1. It reuses the stored point
     * for i, or adds a filler with X = i and Y "0" when dateType is "day" or "0,0" for any other
     * dateType. The result is empty when index >= maxSize.
     */
    public List<ListBean> getListByComplete(String dateType, int index, int maxSize) {
        List<ListBean> listBeans = new ArrayList<>();
        for (int i = index; i < maxSize; i++) {
            ListBean listIndex = getListIndex(i);
            if (listIndex != null) {
                listBeans.add(listIndex);
            } else {
                listBeans.add(new ListBean(String.valueOf(i), dateType.equals("day") ? "0" : "0,0"));
            }
        }
        return listBeans;
    }

    /**
     * Scans the whole list and returns the first point whose X, parsed and truncated, equals
     * index, so "3.7" matches 3; null means no point matched.
     */
    private ListBean getListIndex(int index) {
        for (ListBean listBean : getList()) {
            if (Float.valueOf(listBean.getX()).intValue() == index) {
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

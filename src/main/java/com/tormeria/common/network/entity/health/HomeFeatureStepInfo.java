/*
 * Holds a step-count summary (totals, average and a time value) plus a list of (x, y) chart
 * points. The list is created lazily, so callers of getList always get a non-null list.
 * convertWeekData renumbers week points in place, and getListByComplete expands the points into a
 * gap-free run over an x range, looking each x up with getListIndex.
 */
package com.tormeria.common.network.entity.health;

import java.util.ArrayList;
import java.util.List;

public class HomeFeatureStepInfo {
    /**
     * May be null after setList(null) or when no list was supplied; read it through getList, which
     * replaces null with an empty list.
     */
    private List<ListBean> list;
    /**
     *
     {
     "appTime": 0,
     "avgStep": 0,
     "countDistance": 0,
     "countKcal": 0,
     "countStep": 0,
     "list": [
     {
     "x": 0,
     "y": 0
     }
     ]
     }
     */
    private long appTime;
    private int avgStep;
    private double countDistance;
    private int countKcal;
    private int countStep;

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public int getAvgStep() {
        return avgStep;
    }

    public void setAvgStep(int avgStep) {
        this.avgStep = avgStep;
    }

    public double getCountDistance() {
        return countDistance;
    }

    public void setCountDistance(double countDistance) {
        this.countDistance = countDistance;
    }

    public int getCountKcal() {
        return countKcal;
    }

    public void setCountKcal(int countKcal) {
        this.countKcal = countKcal;
    }

    public int getCountStep() {
        return countStep;
    }

    public void setCountStep(int countStep) {
        this.countStep = countStep;
    }

    /**
     * Acts only when dataType equals "week"; a null dataType throws NullPointerException. It
     * rewrites x 0 to 7 in place, so points 0..6 become 7,1..6 and a later range of 1 to 8 finds
     * the former 0 point.
     */
    public void convertWeekData(String dataType) {
        if (!dataType.equals("week")) {
            return;
        }
        for (ListBean listBean : getList()) {
            if (listBean.getX() == 0) {
                listBean.setX(7);
            }
        }
    }

    /**
     * Lazy creation here stores the new list in the field, so additions to the returned list are
     * kept.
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

    /**
     * 获取完整的list数据 可用于补充数据不完整数据
     */
    public List<ListBean> getListByComplete(int startX, int endX) {
        // endX is exclusive. For example, startX 1 and endX 8 give seven entries: existing points
        // are reused as the same objects and each missing x gets y 0. The result is empty when
        // endX is at most startX.
        List<ListBean> completeList = new ArrayList<>();
        for (int i = startX; i < endX; i++) {
            ListBean listBean = getListIndex(i);
            if (listBean != null) {
                completeList.add(listBean);
            } else {
                completeList.add(new ListBean(i, 0));
            }
        }
        return completeList;
    }

    /**
     * Linear scan that returns the first point whose x matches, so a later duplicate is ignored;
     * with no match it returns null.
     */
    private ListBean getListIndex(int index) {
        for (ListBean listBean : getList()) {
            if (listBean.getX() == index) {
                return listBean;
            }
        }
        return null;
    }

    public static class ListBean {
        /**
         * x : 0
         * y : 0
         */

        private int x;
        private int y;

        public ListBean(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }
    }
}

/*
 * Holds valid-activity counts, goal and duration totals, plus chart points whose x and y are
 * strings. The week remapping and the gap filling match HomeFeatureStepInfo, but the lookup parses
 * x as a float. ListBean offers numeric readers that fall back to 0 when parsing fails.
 */
package com.tormeria.common.network.entity.health;

import java.util.ArrayList;
import java.util.List;

public class HomeFeatureValidActiveInfo {
    /**
     * 有效活动次数
     */
    private int conutNum;
    /**
     * 有效活动目标完成次数
     */
    private int finishNum;
    /**
     * 有效活动目标
     */
    private int goalActive;
    /**
     * 当天的有效活动时长
     */
    private int allSum;
    /**
     * 本周的有效活动时长
     */
    private int theweekSum;
    /**
     * 日均有效活动时长
     */
    private int dayAvg;
    /**
     * 周均有效活动时长
     */
    private int theWeekAvg;
    /**
     * 用户id
     */
    private int userId;
    /**
     * May be null; read it through getList, which lazily replaces null with an empty list.
     */
    private List<ListBean> list;

    /**
     * Only the exact string "0" is remapped, so "0.0" stays as it is even though getListIndex
     * would treat it as x 0. A null dataType throws NullPointerException.
     */
    public void convertWeekData(String dataType) {
        if (!dataType.equals("week")) {
            return;
        }
        for (ListBean listBean : getList()) {
            if (listBean.getX().equals("0")) {
                listBean.setX("7");
            }
        }
    }

    public int getAllSum() {
        return allSum;
    }

    public void setAllSum(int allSum) {
        this.allSum = allSum;
    }

    public int getConutNum() {
        return conutNum;
    }

    public void setConutNum(int conutNum) {
        this.conutNum = conutNum;
    }

    public int getDayAvg() {
        return dayAvg;
    }

    public void setDayAvg(int dayAvg) {
        this.dayAvg = dayAvg;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getGoalActive() {
        return goalActive;
    }

    public void setGoalActive(int goalActive) {
        this.goalActive = goalActive;
    }

    public int getTheWeekAvg() {
        return theWeekAvg;
    }

    public void setTheWeekAvg(int theWeekAvg) {
        this.theWeekAvg = theWeekAvg;
    }

    public int getTheweekSum() {
        return theweekSum;
    }

    public void setTheweekSum(int theweekSum) {
        this.theweekSum = theweekSum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
     * 获取完整的list数据 可用于补充数据不完整数据
     */
    public List<ListBean> getListByComplete(int startX, int endX) {
        List<ListBean> completeList = new ArrayList<>();
        // Gives one entry per integer in [startX, endX), reusing matched points and adding new
        // points with y "0" for the gaps.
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

    private ListBean getListIndex(int index) {
        for (ListBean listBean : getList()) {
            // The float parse truncates, so "12.7" matches index 12. A null or non-numeric X
            // throws out of getListByComplete, because this lookup does not catch the exception
            // the way getXByInt does.
            if (Float.valueOf(listBean.getX()).intValue() == index) {
                return listBean;
            }
        }
        return null;
    }

    public static class ListBean {
        public ListBean(String x, String y) {
            X = x;
            Y = y;
        }

        /**
         * X : 12
         * Y : 200
         */

        private String X;
        private String Y;

        public String getX() {
            return X;
        }

        public void setX(String x) {
            X = x;
        }

        /**
         * Returns 0 when X is null or not numeric; fractions are truncated toward zero, so "-2.9"
         * gives -2.
         */
        public int getXByInt() {
            float floatX = 0;
            try {
                floatX = Float.valueOf(getX());
            } catch (Exception e) {

            }
            return (int) floatX;
        }

        public String getY() {
            return Y;
        }

        public void setY(String y) {
            Y = y;
        }

        /**
         * Returns 0 when Y is null or not numeric, otherwise the parsed float value, for example
         * "200" gives 200.0.
         */
        public float getYByFloat() {
            try {
                return Float.valueOf(getY());
            } catch (Exception e) {

            }
            return 0;
        }
    }

}

package com.tormeria.common.network.entity.sport;

import com.tormeria.common.network.entity.MovementModel;
import java.util.List;

public class MovementByMonthModel {
    private String date;//yyyy-MM
    private long timestamp;
    private boolean isShow;
    private List<MovementModel> item;

    public MovementByMonthModel(String date, boolean isShow, long timestamp) {
        this.date = date;
        this.isShow = isShow;
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public List<MovementModel> getItem() {
        return item;
    }

    public void setItem(List<MovementModel> item) {
        this.item = item;
    }
}

package com.tormeria.da.model.entity.other;

import java.io.Serializable;

/**
 * 图表数据点: up to three (x, y) pairs for one bar or dot (for example max/min, or the three sleep
 * stages), plus "other" as a kind flag (sleep segments: 1 浅睡 2 深睡 3 清醒).
 */
public class BaseChartModel implements Serializable {
    private float x;
    private float y;
    private float x2;
    private float y2;
    private float x3;
    private float y3;
    private int other;

    public BaseChartModel() {
    }

    public BaseChartModel(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public BaseChartModel(float x, float y, float x2, float y2) {
        this.x = x;
        this.y = y;
        this.x2 = x2;
        this.y2 = y2;
    }

    public BaseChartModel(float x, float y, float x2, float y2, float x3, float y3) {
        this.x = x;
        this.y = y;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX2() {
        return x2;
    }

    public void setX2(float x2) {
        this.x2 = x2;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }

    public float getX3() {
        return x3;
    }

    public void setX3(float x3) {
        this.x3 = x3;
    }

    public float getY3() {
        return y3;
    }

    public void setY3(float y3) {
        this.y3 = y3;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }
}

package com.tormeria.da.model.entity.other;

/**
 * 图表数据点: x is the axis value, y the reading, and object any extra value the caller keeps with
 * the point.
 */
public class ChartData {
    private float x;
    private float y;
    private Object object;

    public ChartData(float x, float y, Object object) {
        this.x = x;
        this.y = y;
        this.object = object;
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

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

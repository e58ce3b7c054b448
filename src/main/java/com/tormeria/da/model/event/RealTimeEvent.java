package com.tormeria.da.model.event;

/**
 * 实时数据 from the watch: type (实时心率, 连续体温 ...) and its value.
 */
public class RealTimeEvent {
    private String type;
    private Object data;

    public RealTimeEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}

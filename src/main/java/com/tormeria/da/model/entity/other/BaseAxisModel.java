package com.tormeria.da.model.entity.other;

/**
 * 坐标轴刻度: the label drawn at a tick and its value on the axis. With no label the value itself
 * is drawn.
 */
public class BaseAxisModel {
    private String text;
    private int value;

    public BaseAxisModel(int value) {
        this.value = value;
    }

    public BaseAxisModel(String text, int value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

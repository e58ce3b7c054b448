package com.tormeria.common.storage.model;

/**
 * One home card: its type and its place. A position of 0 or more is shown in that order, a
 * negative one is hidden. data holds the card's loaded content and is never stored.
 */
public class HomeCardModel {
    private int type;
    private int position;
    private transient Object data;

    public HomeCardModel(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

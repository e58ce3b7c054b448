package com.tormeria.common.network.entity.device;

import java.io.Serializable;

public class DialPositionModel implements Serializable {
    private int position;//时间位置 1 上 2 中 3 下
    private boolean isSelect;

    public DialPositionModel() {
    }

    public DialPositionModel(int position, boolean isSelect) {
        this.position = position;
        this.isSelect = isSelect;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

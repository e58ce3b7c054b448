package com.tormeria.da.model.entity.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 健康报告的一行: itemType picks the row kind (ReportAdapter.TYPE_*), timeStr is the period shown on
 * the row, and data is that section of the report (step, sleep, heart rate, pressure or oxygen info).
 */
public class ReportItemModel implements MultiItemEntity {
    private final int itemType;
    private final String timeStr;
    private final Object data;

    public ReportItemModel(int itemType, String timeStr, Object data) {
        this.itemType = itemType;
        this.timeStr = timeStr;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public Object getData() {
        return data;
    }
}

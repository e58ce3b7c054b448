/*
 * Bundles a DialModel with a type label and a progress value; type is expected to be one of the
 * three string constants below.
 */
package com.tormeria.da.model.event;

import com.tormeria.common.network.entity.device.DialModel;

public class DownLoadEvent {
    public static final String TYPE_SUCCESS = "下载成功";
    public static final String TYPE_FAIL = "下载失败";
    public static final String TYPE_PROGRESS = "下载进度";

    private String type;
    private DialModel dialModel;
    private int progress;

    /**
     * Leaves progress at its default of 0. Only the three-argument constructor or setProgress
     * gives it another value.
     */
    public DownLoadEvent(String type, DialModel dialModel) {
        this.type = type;
        this.dialModel = dialModel;
    }

    /**
     * Used when a progress figure travels with the label, typically alongside TYPE_PROGRESS,
     * though nothing enforces that pairing.
     */
    public DownLoadEvent(String type, DialModel dialModel, int progress) {
        this.type = type;
        this.dialModel = dialModel;
        this.progress = progress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DialModel getDialModel() {
        return dialModel;
    }

    public void setDialModel(DialModel dialModel) {
        this.dialModel = dialModel;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}

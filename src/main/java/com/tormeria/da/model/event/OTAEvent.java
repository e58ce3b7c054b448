package com.tormeria.da.model.event;

/**
 * 表盘/固件升级进度: type is the stage (开始OTA, 正在OTA, OTA成功, OTA失败), object the dial or firmware being installed and progress the percent while 正在OTA.
 */
public class OTAEvent {
    private Object object;
    private String type;
    private int progress;

    public OTAEvent(Object object, String type) {
        this.object = object;
        this.type = type;
    }

    public OTAEvent(Object object, String type, int progress) {
        this.object = object;
        this.type = type;
        this.progress = progress;
    }

    public Object getObject() {
        return object;
    }

    public String getType() {
        return type;
    }

    public int getProgress() {
        return progress;
    }
}

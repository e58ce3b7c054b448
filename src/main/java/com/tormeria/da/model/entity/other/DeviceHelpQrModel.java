package com.tormeria.da.model.entity.other;

import java.io.Serializable;

/**
 * 帮助二维码: a scanned JSON code carrying the exercise type and tag looked up on the server.
 */
public class DeviceHelpQrModel implements Serializable {
    private String type;
    private String tag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

package com.tormeria.common.network.entity.other;

public class DeviceHelpQrInformation {
    private String content;//帮助页地址

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

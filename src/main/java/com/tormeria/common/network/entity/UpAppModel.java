package com.tormeria.common.network.entity;

/**
 * Reply of the app update check; the server sends no model when this version is current.
 */
public class UpAppModel {
    private String content;//更新说明

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

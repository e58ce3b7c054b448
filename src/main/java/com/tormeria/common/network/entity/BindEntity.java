package com.tormeria.common.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/auth/platform/bind/get: each bound platform's code (LoginEnum.platform) is a key
 * set to true.
 */
public class BindEntity {
    @SerializedName("2")
    private boolean qqBind;
    @SerializedName("1")
    private boolean wechatBind;

    public boolean isQqBind() {
        return qqBind;
    }

    public boolean isWechatBind() {
        return wechatBind;
    }
}

package com.tormeria.da.model.entity.other;

/**
 * QQ 登录授权结果: the JSON the QQ SDK hands to the login listener, read with Gson. Field names
 * are the SDK's keys.
 */
public class QQLoginModel {
    private String openid;
    private String access_token;
    //有效期，单位秒
    private String expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }
}

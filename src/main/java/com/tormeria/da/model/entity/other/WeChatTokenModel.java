package com.tormeria.da.model.entity.other;

/**
 * 微信授权 access_token 结果 (sns/oauth2/access_token), read with Gson. Field names are the
 * server's keys.
 */
public class WeChatTokenModel {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}

package com.tormeria.da.model.entity.other;

/**
 * 微信个人信息 (sns/userinfo), read with Gson. Field names are the server's keys; headimgurl is
 * the avatar address.
 */
public class WeChatUserInfoModel {
    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}

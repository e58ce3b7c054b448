package com.tormeria.da.model.entity.other;

/**
 * QQ 用户信息: the JSON the QQ user-info call returns, read with Gson. Field names are the SDK's
 * keys; figureurl_qq_1 is the 40x40 avatar.
 */
public class QQUser {
    private String nickname;
    private String figureurl_qq_1;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }
}

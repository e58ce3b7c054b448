// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): no registry serves it.
// Only the members the app calls, written from those calls; the app id, open id and access token of
// a QQ session.
package com.tencent.connect.auth;

public class QQToken {
    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private long mExpireTimeInSecond = -1;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public void setAccessToken(String accessToken, String expiresInSecond) {
        mAccessToken = accessToken;
        try {
            mExpireTimeInSecond = System.currentTimeMillis() / 1000 + Long.parseLong(expiresInSecond);
        } catch (NumberFormatException e) {
            mExpireTimeInSecond = -1;
        }
    }

    public boolean isSessionValid() {
        return mAccessToken != null && System.currentTimeMillis() / 1000 < mExpireTimeInSecond;
    }
}

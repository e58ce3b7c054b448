// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): no registry serves it.
// Only the members the app calls, written from those calls. Reading the QQ profile needs the QQ
// servers, which this stand-in does not reach: it reports an error unless the session is valid,
// and even then reports that the profile is unavailable.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (mToken == null || !mToken.isSessionValid()) {
            listener.onError(new UiError(-7, "QQ session is not valid", null));
            return;
        }
        listener.onError(new UiError(-6, "QQ profile is not available", null));
    }
}

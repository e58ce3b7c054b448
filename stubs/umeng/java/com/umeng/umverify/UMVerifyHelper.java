// Stand-in for the Umeng one-key login SDK (com.umeng.umverify): no registry serves it. Only the
// members the app calls, written from those calls. It cannot reach a carrier to read the phone
// number, so it signs nobody in by itself: getLoginToken answers through the listener's
// onTokenFailed, and the app falls back to its other sign-in ways.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UMVerifyHelper {
    /** The failure code sent when no carrier answers. */
    private static final String CODE_NO_CARRIER = "600008";

    private final UMTokenResultListener mListener;
    private final List<UMAuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();
    private String mAuthSDKInfo;

    private UMVerifyHelper(UMTokenResultListener listener) {
        mListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
        mAuthSDKInfo = info;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        mXmlConfigs.add(config);
    }

    /** Asks for a login token; here the answer is always a failure, sent on the main thread. */
    public void getLoginToken(Context context, int timeout) {
        final String answer = failure(mAuthSDKInfo == null ? "SDK info not set" : "One-key login is not available");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onTokenFailed(answer);
            }
        });
    }

    /** Closes the authorisation page; none is ever shown here. */
    public void quitLoginPage() {
    }

    private static String failure(String msg) {
        try {
            return new JSONObject().put("code", CODE_NO_CARRIER).put("msg", msg).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}

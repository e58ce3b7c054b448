// Stand-in for the Umeng one-key login SDK (com.umeng.umverify): no registry serves it. Only the
// members the app calls, written from those calls; told the JSON answer of a token request.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

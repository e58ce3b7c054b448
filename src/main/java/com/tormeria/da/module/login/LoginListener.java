/*
 * Callbacks for a login attempt, each naming the login type; only success must be implemented, and
 * start, fail, cancel and open-id default to doing nothing.
 */
package com.tormeria.da.module.login;

public abstract class LoginListener {

    public void onLoginStart(LoginEnum loginType) {
    }

    public abstract void onLoginSuccess(LoginEnum loginType);

    public void onLoginFail(String errorCode, String errorMessage, LoginEnum loginType) {
    }

    public void onLoginCancel(LoginEnum loginType) {
    }

    public void onOpenId(String openId, String accessToken, LoginEnum loginType) {
    }

}

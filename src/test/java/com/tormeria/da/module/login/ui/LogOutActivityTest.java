package com.tormeria.da.module.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.tormeria.common.storage.UserDao;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.stub.server.StandInServer;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogOutActivityTest {

    /** The image captcha unlocks the SMS code, the code deletes the account, and the app logs out. */
    @Test
    public void deletesTheAccountThroughCaptchaAndSmsCode() throws Exception {
        StandInServer server = Backend.server();
        String phone = "13800000501";
        Backend.register(phone, "del12345");
        Backend.logIn(phone, "del12345");
        LogOutActivity logOut = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        logOut.findViewById(R.id.btnLogout).performClick();
        Intent ask = shadowOf(logOut).getNextStartedActivityForResult().intent;

        SmsCodeCaptchaActivity captcha = Robolectric.buildActivity(SmsCodeCaptchaActivity.class, ask).setup().get();
        String token = UserDao.getToken();
        Backend.await("captcha", () -> server.lastCaptchaCode(token) != null);
        Backend.type(captcha, R.id.et_image_code, server.lastCaptchaCode(token));
        String before = server.lastSmsCode(phone);
        captcha.findViewById(R.id.tvCode).performClick();
        Backend.await("SMS code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        Backend.type(captcha, R.id.etCode, server.lastSmsCode(phone));
        captcha.findViewById(R.id.btnNext).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());

        shadowOf(logOut).receiveResult(ask, Activity.RESULT_OK, shadowOf(captcha).getResultIntent());
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();
            Backend.await("log out", () -> !UserDao.hasLogin());
        } catch (SecurityException relaunched) {
            // AppUtils.relaunchApp(true) ends the process last; here that exit is refused.
        } finally {
            System.setSecurityManager(host);
        }
        assertFalse(UserDao.hasLogin());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.type(login, R.id.etPhone, phone);
        Backend.type(login, R.id.etPassword, "del12345");
        ((CheckBox) login.findViewById(R.id.cbOk)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        String gone = login.getString(R.string.http_error_30200);
        Backend.await("refusal", () -> gone.equals(Backend.lastToast()));
    }

    /** Refuses the exit that relaunching the app ends with; allows everything else. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }
}

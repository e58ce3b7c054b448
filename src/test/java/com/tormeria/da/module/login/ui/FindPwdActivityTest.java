package com.tormeria.da.module.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tormeria.common.storage.UserDao;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

    /** Forgotten password: the SMS step (type 2) hands its code to the reset screen; the new password logs in. */
    @Test
    public void resetsThePasswordThroughAnSmsCode() throws Exception {
        StandInServer server = Backend.server();
        String phone = "13800000301";
        Backend.register(phone, "old12345");
        UserDao.removeUser();
        AppHost.bindDeviceService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent ask = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("2", ask.getStringExtra("type"));

        SmsCodeActivity<?, ?> sms = Robolectric.buildActivity(SmsCodeActivity.class, ask).setup().get();
        Backend.type(sms, R.id.etPhone, phone);
        String before = server.lastSmsCode(phone);
        sms.findViewById(R.id.tvCode).performClick();
        Backend.await("SMS code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        Backend.type(sms, R.id.etCode, server.lastSmsCode(phone));
        sms.findViewById(R.id.btnNext).performClick();
        Backend.await("code checked", sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());

        shadowOf(login).receiveResult(ask, Activity.RESULT_OK, shadowOf(sms).getResultIntent());
        assertTrue(Backend.started(login, FindPwdActivity.class));
        FindPwdActivity reset = Robolectric.buildActivity(FindPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        Backend.type(reset, R.id.etPassword, "new12345");
        Backend.type(reset, R.id.etPassword2, "new12345");
        reset.findViewById(R.id.btnOk).performClick();
        Backend.await("back to log in", () -> Backend.started(reset, LoginActivity.class));

        Backend.logIn(phone, "new12345");
        assertEquals(phone, UserDao.getUser().getPhone());
    }
}

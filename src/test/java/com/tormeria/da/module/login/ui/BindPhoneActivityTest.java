package com.tormeria.da.module.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tormeria.common.storage.UserDao;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.view.user.user.SafeActivity;
import com.tormeria.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /** A user without a phone binds one from the safety screen; it then logs in with phone and password. */
    @Test
    public void bindsAPhoneNumber() throws Exception {
        StandInServer server = Backend.server();
        String phone = "13800000401";
        Backend.platformUser("open-401");
        AppHost.bindDeviceService();
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        safe.findViewById(R.id.btnBindPhone).performClick();

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(safe).getNextStartedActivity()).setup().get();
        Backend.type(bind, R.id.etPhone, phone);
        bind.findViewById(R.id.tvCode).performClick();
        Backend.await("SMS code", () -> server.lastSmsCode(phone) != null);
        Backend.type(bind, R.id.etCode, server.lastSmsCode(phone));
        bind.findViewById(R.id.btnNext).performClick();
        Backend.await("password step", () -> Backend.started(bind, BindPhoneSecondActivity.class));

        BindPhoneSecondActivity second = Robolectric.buildActivity(BindPhoneSecondActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        Backend.type(second, R.id.etPassword, "bind1234");
        Backend.type(second, R.id.etPassword2, "bind1234");
        second.findViewById(R.id.btnOk).performClick();
        Backend.await("back to safety", () -> Backend.started(second, SafeActivity.class));
        assertEquals(phone, UserDao.getUser().getPhone());

        UserDao.removeUser();
        Backend.logIn(phone, "bind1234");
        assertEquals(phone, UserDao.getUser().getPhone());
    }
}

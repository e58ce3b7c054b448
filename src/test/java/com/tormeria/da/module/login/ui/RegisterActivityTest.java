package com.tormeria.da.module.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.CheckBox;

import com.tormeria.common.storage.UserDao;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.view.MainActivity;
import com.tormeria.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** The code the server sends is entered, a password is set (masked until its eye is tapped), and the new account can log in. */
    @Test
    public void registersWithTheSmsCodeAndAPassword() throws Exception {
        StandInServer server = Backend.server();
        String phone = "13800000201";
        UserDao.removeUser();
        AppHost.bindDeviceService();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Backend.type(reg, R.id.etPhone, phone);
        reg.findViewById(R.id.tv_code).performClick();
        Backend.await("SMS code", () -> server.lastSmsCode(phone) != null);
        Backend.type(reg, R.id.etCode, server.lastSmsCode(phone));
        ((CheckBox) reg.findViewById(R.id.cbOk)).setChecked(true);
        reg.findViewById(R.id.btnNext).performClick();
        Backend.await("password step", () -> Backend.started(reg, SetPwdActivity.class));

        Intent next = shadowOf(reg).getNextStartedActivity();
        SetPwdActivity<?, ?> pwd = Robolectric.buildActivity(SetPwdActivity.class, next).setup().get();
        EditText field = pwd.findViewById(R.id.etPassword);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        pwd.findViewById(R.id.ivShowHidePw).performClick();
        assertTrue(field.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        Backend.type(pwd, R.id.etPassword, "new12345");
        Backend.type(pwd, R.id.etPassword2, "new12345");
        pwd.findViewById(R.id.btnOk).performClick();
        Backend.await("main screen", () -> Backend.started(pwd, MainActivity.class));
        assertEquals(phone, UserDao.getUser().getPhone());

        UserDao.removeUser();
        Backend.logIn(phone, "new12345");
        assertEquals(phone, UserDao.getUser().getPhone());
    }
}

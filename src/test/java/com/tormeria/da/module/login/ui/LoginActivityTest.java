package com.tormeria.da.module.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.tormeria.common.storage.UserDao;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.view.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800000101";

    @BeforeClass
    public static void account() throws Exception {
        Backend.server();
        Backend.register(PHONE, "abc12345");
    }

    /** A wrong password is refused with the message for the server's code, and nobody logs in. */
    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        UserDao.removeUser();
        AppHost.bindDeviceService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.type(login, R.id.etPhone, PHONE);
        Backend.type(login, R.id.etPassword, "abc99999");
        ((CheckBox) login.findViewById(R.id.cbOk)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();

        String refused = login.getString(R.string.http_error_30201);
        Backend.await("refusal", () -> refused.equals(Backend.lastToast()));
        assertFalse(Backend.started(login, MainActivity.class));
        assertFalse(UserDao.hasLogin());
    }

    /** The right password opens the main screen with the server's profile stored. */
    @Test
    public void rightPasswordOpensTheMainScreen() throws Exception {
        UserDao.removeUser();
        Backend.logIn(PHONE, "abc12345");

        assertTrue(UserDao.hasLogin());
        assertEquals(PHONE, UserDao.getUser().getPhone());
    }
}

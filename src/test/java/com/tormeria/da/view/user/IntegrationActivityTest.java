package com.tormeria.da.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.StandInLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegrationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInLogin.server();
    }

    /** Signing in adds the day's points once; a second sign-in the same day is refused. */
    @Test
    public void signInOncePerDay() throws Exception {
        UserModel user = StandInLogin.login();
        IntegrationActivity screen = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        TextView sign = screen.findViewById(R.id.tv_integral_sgin);
        TextView points = screen.findViewById(R.id.tvIntegral);
        StandInLogin.waitFor(() -> sign.isEnabled() && "0".contentEquals(points.getText()));

        sign.performClick();
        StandInLogin.waitFor(() -> "5".contentEquals(points.getText()));
        assertFalse(sign.isEnabled());
        assertEquals(1, UserDao.getUser().getSignCount());

        // A sign-in that gets past the disabled button still counts nothing.
        sign.performClick();
        StandInLogin.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(((TextView) ShadowToast.getLatestToast().getView()).getText().toString().contains("already signed in"));
        assertEquals(5, StandInLogin.call("POST", "/base/vip/integral/getUserIntegralInfo", "{}", user.getToken())
                .getAsJsonObject("data").get("integralScore").getAsInt());
        assertEquals("5", points.getText().toString());
    }
}

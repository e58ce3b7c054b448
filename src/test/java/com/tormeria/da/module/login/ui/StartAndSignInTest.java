package com.tormeria.da.module.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.module.login.uverify.OneKeyLoginActivity;
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity;
import com.tormeria.da.over.OverLauncherActivity;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.app.LauncherActivity;
import com.tormeria.da.view.app.SelectBusinessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher variants and watch/earphone picker the host starts, and the sign-in ways over their SDKs. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    @Before
    public void loggedOut() throws Exception {
        Backend.server();
        UserDao.removeUser();
        AppHost.bindDeviceService();
    }

    /** LauncherActivity: logged out it opens the one-key login; logged in, the main screen with the launch extras. */
    @Test
    public void launcherRoutesByLogin() throws Exception {
        LauncherActivity out = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(Backend.started(out, OneKeyLoginActivity.class));
        assertTrue(out.isFinishing());

        Backend.signedIn();
        LauncherActivity in = Robolectric.buildActivity(LauncherActivity.class,
                new Intent().putExtra("url", "3")).setup().get();
        Intent next = shadowOf(in).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("url"));
    }

    /** OverLauncherActivity: logged out goes to log in; logged in it moves on to the main screen by the ad timeout at the latest. */
    @Test
    public void overLauncherRoutesByLogin() throws Exception {
        OverLauncherActivity out = Robolectric.buildActivity(OverLauncherActivity.class).setup().get();
        assertTrue(Backend.started(out, LoginActivity.class));

        Backend.signedIn();
        OverLauncherActivity in = Robolectric.buildActivity(OverLauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(Backend.started(in, MainActivity.class));
        assertTrue(in.isFinishing());
    }

    /** SelectBusinessActivity: earphones store headset mode and open the headset home; the watch clears it. */
    @Test
    public void pickerStoresTheChoice() throws Exception {
        Backend.signedIn();
        SelectBusinessActivity ear = Robolectric.buildActivity(SelectBusinessActivity.class).setup().get();
        ear.findViewById(R.id.cl2).performClick();
        assertTrue(AppConfigManager.isHeadset());
        assertTrue(Backend.started(ear, HeadsetActivity.class));

        SelectBusinessActivity watch = Robolectric.buildActivity(SelectBusinessActivity.class).setup().get();
        watch.findViewById(R.id.cl1).performClick();
        assertFalse(AppConfigManager.isHeadset());
        assertTrue(Backend.started(watch, MainActivity.class));
    }

    /** WeChat, QQ and Google run up to their SDK, which signs nobody in; the screen stays on log in. */
    @Test
    public void thirdPartySignInSignsNobodyIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ivWechat).performClick();
        Backend.await("WeChat answer", () -> "您还未安装微信客户端！".equals(Backend.lastToast()));

        login.findViewById(R.id.ivQQ).performClick();
        Backend.await("QQ answer", () -> "QQ sign-in is not available".equals(Backend.lastToast()));

        login.isOver = true; // the overseas build's Google button
        login.findViewById(R.id.iv_operator).performClick();
        Intent google = shadowOf(login).getNextStartedActivityForResult().intent;
        assertNotNull(google.getComponent());
        shadowOf(login).receiveResult(google, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserDao.hasLogin());
        assertFalse(Backend.started(login, MainActivity.class));
        assertFalse(login.isFinishing());
    }

    /** One-key sign-in: the SDK gives no token, so the password login takes over; from the fifth try on, no token is asked for. */
    @Test
    public void oneKeySignInFallsBackAndKeepsItsCap() throws Exception {
        SPStaticUtils.put("one_key_login_times", 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_operator).performClick();
        assertTrue(Backend.started(login, OneKeyLoginActivity.class));

        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        Backend.await("fallback", () -> Backend.started(oneKey, LoginActivity.class));
        assertEquals("One-key login is not available", Backend.lastToast());
        assertEquals(1, SPStaticUtils.getInt("one_key_login_times"));
        assertFalse(UserDao.hasLogin());

        SPStaticUtils.put("one_key_login_times", 5);
        OneKeyLoginActivity capped = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        assertTrue(Backend.started(capped, LoginActivity.class));
        assertEquals(capped.getString(R.string.one_key_login_times_tip), Backend.lastToast());
        assertEquals(5, SPStaticUtils.getInt("one_key_login_times"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        while (shadowOf(again).getNextStartedActivity() != null) {
            // drops the earlier screens' starts
        }
        again.findViewById(R.id.iv_operator).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}

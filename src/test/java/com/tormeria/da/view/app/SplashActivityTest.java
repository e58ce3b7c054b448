package com.tormeria.da.view.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void firstRun() throws Exception {
        Backend.server();
        UserDao.removeUser();
        AppConfigManager.removeConfig();
        // The analytics set-up after consent reads the CHANNEL meta-data, which the manifest lacks.
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "test");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = meta;
    }

    /** The app, created from its manifest, opens the privacy page from the launcher on a first run. */
    @Test
    public void firstRunOpensThePrivacyPage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        AppHost.bindDeviceService();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Declining the privacy page closes the app and stores no consent, so the page comes back;
     * agreeing goes on to log in; once logged in, the launcher goes straight to the main screen.
     */
    @Test
    public void routesByConsentAndLogin() throws Exception {
        AppHost.bindDeviceService();
        SplashActivity declined = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answerPrivacy(declined, R.id.cancel);
        assertTrue(declined.isFinishing());
        assertFalse(AppConfigManager.getConfig().isAgreePrivacy());

        SplashActivity agreed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answerPrivacy(agreed, R.id.ture, R.id.tv_know);
        assertTrue(Backend.started(agreed, LoginActivity.class));
        assertTrue(AppConfigManager.getConfig().isAgreePrivacy());

        Backend.register("13800000701", "spl12345");
        Backend.logIn("13800000701", "spl12345");
        SplashActivity loggedIn = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Backend.started(loggedIn, MainActivity.class));
    }

    /** Opens the privacy page the splash asked for, taps the buttons, and hands its answer back. */
    private static void answerPrivacy(SplashActivity splash, int... buttons) {
        Intent ask = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(PrivacyPermissionActivity.class.getName(), ask.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PrivacyPermissionActivity.class, ask).setup().get();
        for (int id : buttons) {
            page.findViewById(id).performClick();
        }
        assertTrue(page.isFinishing());
        shadowOf(splash).receiveResult(ask, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }
}

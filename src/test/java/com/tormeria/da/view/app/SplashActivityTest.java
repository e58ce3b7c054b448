package com.tormeria.da.view.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tormeria.da.AppHost;
import com.tormeria.da.remote.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The app, created from its manifest, opens the privacy page from the launcher on a first run. */
    @Test
    public void firstRunOpensThePrivacyPage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        AppHost.bindDeviceService();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPermissionActivity.class.getName(), next.getComponent().getClassName());
    }
}

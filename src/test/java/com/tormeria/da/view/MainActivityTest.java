package com.tormeria.da.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.tormeria.da.R;
import com.tormeria.da.Backend;
import com.tormeria.da.dafit.device.DeviceDaFitFragment;
import com.tormeria.da.dafit.home.HomeDaFitFragment;
import com.tormeria.da.dafit.mine.MineDaFitFragment;
import com.tormeria.da.view.health.heart.HeartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    /** Logged in, the main screen holds the home, device and mine tabs; a "url" deep link opens its screen. */
    @Test
    public void tabsAndDeepLink() throws Exception {
        Backend.logIn();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabs.add(f.getClass());
        }
        assertTrue(tabs.toString(), tabs.contains(HomeDaFitFragment.class));
        assertTrue(tabs.toString(), tabs.contains(DeviceDaFitFragment.class));
        assertTrue(tabs.toString(), tabs.contains(MineDaFitFragment.class));

        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the start opened (guides, permission screens)
        }
        controller.newIntent(new Intent().putExtra("url", "3"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HeartActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}

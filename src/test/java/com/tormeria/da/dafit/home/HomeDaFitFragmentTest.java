package com.tormeria.da.dafit.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.view.MainUIActivity;
import com.tormeria.module.data.DataDatabase;
import com.tormeria.da.Backend;
import com.tormeria.stub.server.StandInServer;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** Pull to sync on the home tab: the watch's readings land in the local health store. */
@RunWith(RobolectricTestRunner.class)
public class HomeDaFitFragmentTest {

    private StandInServer server;
    private DeviceService service;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        service = WatchPhone.start();
        Backend.signedIn();
    }

    @After
    public void tearDown() {
        WatchPhone.stop(service);
    }

    private static Set<Integer> storedTypes(String mac) {
        Set<Integer> types = new HashSet<>();
        try (Cursor c = DataDatabase.Companion.getInstance().getOpenHelper().getReadableDatabase()
                .query("select distinct type from tab_health where mac = ?", new Object[]{mac})) {
            while (c.moveToNext()) {
                types.add(c.getInt(0));
            }
        }
        return types;
    }

    @Test
    public void pullToSyncStoresTheWatchReadings() throws Exception {
        StandInWatch watch = StandInWatch.start("C0:00:00:00:05:01", "NWatch 7");
        DeviceManager.getInstance().connectDevice(watch.mac());
        assertTrue(WatchPhone.waitFor(() -> DeviceManager.getInstance().getDeviceState() == DeviceState.STATE_CONNECTED
                && DeviceManager.getInstance().isConnected(watch.mac()), 10000));
        ActivityController<MainUIActivity> controller = Robolectric.buildActivity(MainUIActivity.class).setup();
        MainUIActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        ((PullToRefreshLayout) main.findViewById(R.id.mPullToRefreshLayout)).autoRefresh();

        // Steps, heart rate, blood pressure, SpO2 and sleep.
        assertTrue(WatchPhone.waitFor(() -> storedTypes(watch.mac()).containsAll(
                java.util.Arrays.asList(10000, 10001, 10002, 10003, 10005)), 15000));
        assertTrue(watch.commands().contains(0x51));
        assertTrue(watch.commands().contains(0x52));
        controller.pause().stop().destroy();
    }

    /** A home tab whose screen was closed starts no pull-to-sync when a watch connects later. */
    @Test
    public void closedHomeTabIgnoresALaterConnect() throws Exception {
        ActivityController<MainUIActivity> controller = Robolectric.buildActivity(MainUIActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        HomeDaFitFragment home = (HomeDaFitFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeDaFitFragment).findFirst().get();
        controller.pause().stop().destroy();

        WatchPhone.connect(StandInWatch.start("C0:00:00:00:05:02", "NWatch 7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isRefresh());
    }
}

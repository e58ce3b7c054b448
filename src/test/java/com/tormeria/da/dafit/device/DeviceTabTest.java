package com.tormeria.da.dafit.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.home.AddDeviceActivity;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The device tab: the account's watches, connect, battery, unbind, and the shortcuts of a connected watch. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {

    private DeviceService service;
    private UserModel user;
    private ActivityController<MainActivity> main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        Backend.server();
        service = WatchPhone.start();
        user = Backend.signedIn();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        WatchPhone.stop(service);
    }

    /** Opens the main screen on a watch the account holds on the server, and waits for its row. */
    private RecyclerView openTab(StandInWatch watch) throws Exception {
        Backend.call("POST", "/base/user/auth/device/connect?deviceId=" + watch.mac() + "&deviceName=NWatch%207",
                "{}", user.getToken());
        main = Backend.mainScreen();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceDaFitFragment) {
                tab = f.getView();
            }
        }
        RecyclerView rows = tab.findViewById(R.id.rv_device);
        Backend.await("device row", () -> rows.getAdapter().getItemCount() == 1);
        return rows;
    }

    private static View row(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        return rows.getChildAt(0);
    }

    private static void connect(RecyclerView rows, StandInWatch watch) throws Exception {
        row(rows).performClick();
        assertTrue(WatchPhone.waitFor(() -> DeviceManager.getInstance().getDeviceState() == DeviceState.STATE_CONNECTED
                && DeviceManager.getInstance().isConnected(watch.mac()), 10000));
    }

    /** The server's watch is listed; tapping it connects, its battery and app market show, and unbinding removes it here and on the server. */
    @Test
    public void listConnectBatteryUnbind() throws Exception {
        StandInWatch watch = StandInWatch.start("C0:00:00:00:06:01", "NWatch 7").setBattery(64);
        RecyclerView rows = openTab(watch);
        assertEquals(watch.mac(), DeviceDao.getDeviceList().get(0).getMac());

        connect(rows, watch);
        assertTrue(WatchPhone.waitFor(() -> "64%".contentEquals(((TextView) row(rows).findViewById(R.id.tvBattery)).getText()), 10000));
        assertTrue(WatchPhone.waitFor(() -> tab.findViewById(R.id.rl_market).getVisibility() == View.VISIBLE, 5000));

        row(rows).findViewById(R.id.btn_device_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();
        Backend.await("unbound", () -> DeviceDao.getDevice(watch.mac()) == null);
        assertEquals(0, Backend.call("GET", "/base/user/auth/device/list", null, user.getToken())
                .getAsJsonArray("data").size());
        assertEquals(main.get().getString(R.string.tip19), Backend.lastToast());
        assertTrue(WatchPhone.waitFor(() -> !watch.isConnected(), 3000));
    }

    /** Once the tab has the server's models, adding a device offers each model the app handles, C18 beside NWatch 7. */
    @Test
    public void addDeviceOffersTheServersModels() throws Exception {
        StandInWatch.start("C0:00:00:00:06:04", "C18");
        openTab(StandInWatch.start("C0:00:00:00:06:03", "NWatch 7"));
        Activity host = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.tvTitle);
        assertTrue(WatchPhone.waitFor(() -> host.getString(R.string.device_sousuowancheng).contentEquals(title.getText()), 20000));
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    /** With no watch connected the shortcuts ask for one; connected, they open messages, alarms, other settings and firmware for it. */
    @Test
    public void shortcutsOpenTheConnectedWatchsScreens() throws Exception {
        StandInWatch watch = StandInWatch.start("C0:00:00:00:06:02", "NWatch 7");
        RecyclerView rows = openTab(watch);
        tab.findViewById(R.id.rl_alarmClock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.get().getString(R.string.connect_device), Backend.lastToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        connect(rows, watch);
        int[] shortcuts = {R.id.rl_notify, R.id.rl_alarmClock, R.id.view_other_setting, R.id.rl_update};
        String[] screens = {"DeviceMessageActivity", "ClockActivity", "DeviceOtherSettingActivity", "DeviceUpdataActivity"};
        for (int i = 0; i < shortcuts.length; i++) {
            tab.findViewById(shortcuts[i]).performClick();
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("." + screens[i]));
            if (i < 2) {
                assertEquals(watch.mac(), next.getStringExtra("mac"));
            }
        }
    }
}

package com.tormeria.da.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.ScanDevice;
import com.tormeria.da.R;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The watch link through DeviceManager and DeviceService, against the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

    private DeviceService service;
    private final List<Integer> states = new ArrayList<>();
    private final com.tormeria.commponent.module.device.DeviceStateListener listener = s -> states.add(s.getState());

    @Before
    public void setUp() {
        service = WatchPhone.start();
        DeviceManager.getInstance().registerStateChangeListener(listener);
    }

    @After
    public void tearDown() {
        DeviceManager.getInstance().unregisterStateChangeListener(listener);
        WatchPhone.stop(service);
    }

    /** Only watches whose name is on the app's Bluetooth-name list are reported; the scan ends. */
    @Test
    public void scanReportsWatchesByModelName() throws Exception {
        StandInWatch listed = StandInWatch.start("C0:00:00:00:01:01", "NWatch 7");
        StandInWatch.start("C0:00:00:00:01:02", "Other Band");
        List<String> names = new Gson().fromJson(new Scanner(RuntimeEnvironment.getApplication()
                .getResources().openRawResource(R.raw.def_ble_names), "UTF-8").useDelimiter("\\A").next(), new TypeToken<List<String>>() {
        }.getType());
        List<ScanDevice> found = new ArrayList<>();
        boolean[] ended = {false};

        DeviceManager.getInstance().scanDevice(names, new DeviceScanCallback() {
            @Override
            public void onScanFail() {
            }

            @Override
            public void onScanIng(ScanDevice device) {
                found.add(device);
            }

            @Override
            public void onScanEnd() {
                ended[0] = true;
            }
        });

        assertTrue(WatchPhone.waitFor(() -> ended[0], 20000));
        assertEquals(1, found.size());
        assertEquals(listed.mac(), found.get(0).getMac());
        assertEquals("NWatch 7", found.get(0).getBleName());
        assertTrue(states.contains(DeviceState.STATE_SEARCHING));
    }

    /** Connecting writes the phone system, opens notify, reads 0x92 and reaches CONNECTED. */
    @Test
    public void connectHandshakesToConnected() throws Exception {
        StandInWatch watch = StandInWatch.start("C0:00:00:00:02:01", "NWatch 7");

        DeviceManager.getInstance().connectDevice(watch.mac());

        assertTrue(WatchPhone.waitFor(() -> DeviceManager.getInstance().getDeviceState() == DeviceState.STATE_CONNECTED
                && DeviceManager.getInstance().isConnected(watch.mac()), 10000));
        assertTrue(DeviceManager.getInstance().isConnected(watch.mac()));
        assertTrue(watch.commands().contains(0x94));
        assertNotNull(DeviceDao.getDevice(watch.mac()));
        assertTrue(DeviceDao.getDevice(watch.mac()).isTemp());
        // The settings pushed after the info frame reach the watch.
        assertTrue(WatchPhone.waitFor(() -> watch.commands().contains(0x93), 5000));
    }

    /** A watch disconnected while still connecting is not connected by the retries. */
    @Test
    public void disconnectWhileConnectingStaysDisconnected() throws Exception {
        StandInWatch watch = StandInWatch.start("C0:00:00:00:04:01", "NWatch 7");

        DeviceManager.getInstance().connectDevice(watch.mac());
        DeviceManager.getInstance().disconnectDevice(watch.mac());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // past the time-out and both retries
        assertFalse(DeviceManager.getInstance().isConnected(watch.mac()));
        assertFalse(watch.isConnected());
    }

    /** A dropped link is reported, and the stored watch is connected again by the auto connect. */
    @Test
    public void dropIsReconnected() throws Exception {
        StandInWatch watch = StandInWatch.start("C0:00:00:00:03:01", "NWatch 7");
        DeviceManager.getInstance().connectDevice(watch.mac());
        assertTrue(WatchPhone.waitFor(() -> DeviceManager.getInstance().getDeviceState() == DeviceState.STATE_CONNECTED
                && DeviceManager.getInstance().isConnected(watch.mac()), 10000));
        states.clear();

        watch.drop();

        assertTrue(WatchPhone.waitFor(() -> states.contains(DeviceState.STATE_NO_CONNECTION), 3000));
        assertFalse(DeviceManager.getInstance().isConnected(watch.mac()));
        assertTrue(WatchPhone.waitFor(() -> DeviceManager.getInstance().getDeviceState() == DeviceState.STATE_CONNECTED
                && DeviceManager.getInstance().isConnected(watch.mac()), 30000));
        assertTrue(watch.isConnected());
    }
}

package com.tormeria.da.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.Backend;
import com.tormeria.stub.server.StandInServer;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Binding the connected watch to the account, with the licence check in force. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindHelperTest {

    private StandInServer server;
    private DeviceService service;
    private final String[] result = {null};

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

    private DeviceBindHelper.OnBindCallback callback() {
        return new DeviceBindHelper.OnBindCallback() {
            @Override
            public void onSuccess() {
                result[0] = "bound";
            }

            @Override
            public void onFail(String message) {
                result[0] = "refused: " + message;
            }
        };
    }

    /** A watch without a licence binds: the temporary record becomes the account's watch. */
    @Test
    public void unlicensedWatchBinds() throws Exception {
        StandInWatch watch = WatchPhone.connect(StandInWatch.start("C0:00:00:00:04:01", "NWatch 7"));

        DeviceBindHelper.getInstance().startBind(callback());

        assertTrue(WatchPhone.waitFor(() -> result[0] != null, 10000));
        assertEquals("bound", result[0]);
        assertFalse(DeviceDao.getDevice(watch.mac()).isTemp());
        assertTrue(watch.isConnected());
    }

    /** A licensed watch is checked with the server, refused, removed and dropped. */
    @Test
    public void licensedWatchIsRefusedAndDropped() throws Exception {
        StandInWatch watch = WatchPhone.connect(StandInWatch.start("C0:00:00:00:04:02", "NWatch 7").setLicence("0A1B2C3D4E5F6071"));
        assertEquals("0A1B2C3D4E5F6071", DeviceInfoDao.getDeviceInfoModel(watch.mac()).getLicense());

        DeviceBindHelper.getInstance().startBind(callback());

        assertTrue(WatchPhone.waitFor(() -> result[0] != null, 10000));
        assertTrue(result[0], result[0].startsWith("refused"));
        assertNull(DeviceDao.getDevice(watch.mac()));
        assertTrue(WatchPhone.waitFor(() -> !watch.isConnected(), 3000));
    }
}

package com.tormeria.da.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.da.AppHost;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.network.entity.mine.ApplicationModel;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.dafit.device.model.DeviceViewModel;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.model.entity.other.DeviceApplicationModel;
import com.tormeria.da.util.nordicsemi.DfuService;
import com.tormeria.da.util.nordicsemi.OTAUtil;
import com.tormeria.da.view.adapter.ApplicationMarketAdapter;
import com.tormeria.da.view.user.device.deviceUpdata.DeviceUpdataActivity;
import com.tormeria.da.view.user.device.market.DialDetailActivity;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Packages from the server put on a bound watch: firmware (Nordic DFU, and the PersimWear link for its models), watch apps, PersimWear dials. */
@RunWith(RobolectricTestRunner.class)
public class WatchPackagesTest {

    private DeviceService service;


    @Before
    public void setUp() throws Exception {
        // The host's part: on the phone Retrofit finds Android and hands Call callbacks (the
        // firmware check's) to the main thread; under Robolectric's plain JVM it would not.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Backend.server();
        service = WatchPhone.start();
        Backend.signedIn();
        // Each test is a fresh start of the app: no update is left running from an earlier one.
        java.lang.reflect.Field ota = OTAUtil.class.getDeclaredField("instance");
        ota.setAccessible(true);
        ota.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.bindDownloader();
    }

    @After
    public void tearDown() {
        WatchPhone.stop(service);
    }

    private static StandInWatch bound(StandInWatch watch) throws Exception {
        WatchPhone.bind(watch);
        return watch;
    }

    /** The screen as the device tab opens it, showing the server's newer version. */
    private static DeviceUpdataActivity open(StandInWatch watch, String version) throws Exception {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceUpdataActivity.open(tab, watch.mac());
        Intent intent = shadowOf(tab).getNextStartedActivity();
        DeviceUpdataActivity screen = Robolectric.buildActivity(DeviceUpdataActivity.class, intent).setup().get();
        TextView value = screen.findViewById(R.id.tvValue);
        Backend.await("new version", () -> version.equals(value.getText().toString()));
        return screen;
    }

    private static Intent started(Class<?> service) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (service.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The package (1 MB) is downloaded and handed to the DFU service for the watch; the start reaches the screen. */
    @Test
    public void nordicDfuUpdate() throws Exception {
        StandInWatch watch = bound(StandInWatch.start("C0:00:00:00:08:21", "Watch A1"));
        DeviceUpdataActivity screen = open(watch, "2.1");
        assertTrue(text(screen, R.id.tv_file_message).contains("1.00MB"));

        screen.findViewById(R.id.btn_updata).performClick();
        Intent[] dfu = {null};
        assertTrue(WatchPhone.waitFor(() -> (dfu[0] = started(DfuService.class)) != null, 15000));
        assertEquals(watch.mac(), dfu[0].getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(1048576, new File(dfu[0].getStringExtra(DfuBaseService.EXTRA_FILE_PATH)).length());
        // The update's start reaches the screen, which turns to the flashing progress.
        assertTrue(WatchPhone.waitFor(() -> screen.getString(R.string.tip_1123_1).equals(text(screen, R.id.tv_status)), 3000));
        assertEquals("0%", text(screen, R.id.tvProgress));
    }

    /** The watch drops its link while the DFU flashes it, as it does; the screen stays on the update. */
    @Test
    public void nordicDfuUpdateOutlastsTheDrop() throws Exception {
        StandInWatch watch = bound(StandInWatch.start("C0:00:00:00:08:26", "Watch A1"));
        DeviceUpdataActivity screen = open(watch, "2.1");
        screen.findViewById(R.id.btn_updata).performClick();
        assertTrue(WatchPhone.waitFor(() -> screen.getString(R.string.tip_1123_1).equals(text(screen, R.id.tv_status)), 15000));
        watch.drop();
        assertFalse(WatchPhone.waitFor(screen::isFinishing, 3000));
    }

    /** A PersimWear watch takes the downloaded package over its own link and flashes it; restarted, it runs the new version. */
    @Test
    public void persimWearUpdate() throws Exception {
        StandInWatch watch = bound(StandInWatch.start("C0:00:00:00:08:22", "NWatch 7"));
        DeviceUpdataActivity screen = open(watch, "2.0");

        screen.findViewById(R.id.btn_updata).performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.flashedFirmwareSize() == 4096, 15000));
        assertTrue(WatchPhone.waitFor(() -> "升级成功".equals(Backend.lastToast()), 3000));
        assertEquals(screen.getString(R.string.device_dangqianyishizuixinbanben), text(screen, R.id.tvTip));
        // The watch restarts into the new firmware; the page opened again finds it up to date.
        assertTrue(WatchPhone.waitFor(() -> !watch.isConnected(), 3000));
        assertTrue(WatchPhone.waitFor(() -> DeviceInfoDao.getDeviceInfoModel(watch.mac()).getOtaVersionCode() == 2.0f, 30000));
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceUpdataActivity.open(tab, watch.mac());
        DeviceUpdataActivity again = Robolectric.buildActivity(DeviceUpdataActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        Backend.await("up to date", () -> screen.getString(R.string.device_dangqianyishizuixinbanben).equals(text(again, R.id.tvTip)));
        assertEquals("2.0", text(again, R.id.tvValue));
    }

    /** A PersimWear watch not ready for a package (status 1): the screen leaves the update and the fast link is switched off. */
    @Test
    public void persimWearNotReadyEndsTheUpdate() throws Exception {
        StandInWatch watch = bound(StandInWatch.start("C0:00:00:00:08:27", "NWatch 7").setOtaReady(1));
        DeviceUpdataActivity screen = open(watch, "2.0");
        screen.findViewById(R.id.btn_updata).performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.commands().contains(0xB2), 15000));
        assertTrue(WatchPhone.waitFor(() -> watch.commands().stream().filter(c -> c == 0xB2).count() == 2, 5000));
        assertTrue(WatchPhone.waitFor(() -> !DeviceUpdataActivity.isOTA(), 3000));
        assertEquals(-1, watch.flashedFirmwareSize());
    }

    /** The device tab's market list for the watch, as its view model fetches it. */
    private static DeviceApplicationModel marketList() throws Exception {
        DeviceViewModel viewModel = new DeviceViewModel();
        viewModel.getRttAppMarket();
        assertTrue(WatchPhone.waitFor(() -> viewModel.getAppLiveData().getValue() != null, 5000));
        return viewModel.getAppLiveData().getValue();
    }

    private static ApplicationTypeActivity appScreen(ApplicationModel app) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicationTypeActivity.class).putExtra("applicationModel", app);
        return Robolectric.buildActivity(ApplicationTypeActivity.class, intent).setup().get();
    }

    /** The market list reaches its screen; the watch's built-in apps are switched on and off by their bits. */
    @Test
    public void builtInAppsAreSwitchedOnAndOff() throws Exception {
        StandInWatch watch = bound(StandInWatch.start("C0:00:00:00:08:23", "Watch A1"));
        // The connection's set-up ends by asking which market apps are on (0xC9).
        assertTrue(WatchPhone.waitFor(() -> watch.commands().contains(0xC9), 5000));
        DeviceApplicationModel apps = marketList();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicationMarketActivity.class)
                .putExtra("deviceApplicationModel", apps);
        ApplicationMarketActivity market = Robolectric.buildActivity(ApplicationMarketActivity.class, intent).setup().get();
        RecyclerView list = market.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_install);
        first.performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.marketApps() == 0x01, 3000));
        first.performClick(); // and off again
        assertTrue(WatchPhone.waitFor(() -> watch.marketApps() == 0x00, 3000));

        // The second app's own screen switches it on, and a second tap off again; the first stays off.
        ApplicationTypeActivity screen = appScreen(apps.getApplicationModelList().get(1));
        TextView install = screen.findViewById(R.id.tv_install);
        install.performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.marketApps() == 0x02, 3000));
        assertTrue(WatchPhone.waitFor(() -> screen.getString(R.string.yg_21_0831_01).equals(install.getText().toString()), 4000));
        install.performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.marketApps() == 0x00, 3000));
        ApplicationMarketActivity reopened = Robolectric.buildActivity(ApplicationMarketActivity.class, intent).setup().get();
        assertFalse(((ApplicationMarketAdapter) ((RecyclerView) reopened.findViewById(R.id.mRecyclerView)).getAdapter()).getItem(0).isInstall());
    }

    /** A PersimWear watch's app is downloaded and installed by its screen, and removed by the next tap. */
    @Test
    public void persimWearAppIsInstalledAndRemoved() throws Exception {
        StandInWatch watch = bound(StandInWatch.start("C0:00:00:00:08:24", "NWatch 7"));
        ApplicationModel compass = null;
        for (ApplicationModel app : marketList().getApplicationModelList()) {
            if ("app.compass".equals(app.getAppId())) compass = app;
        }
        ApplicationTypeActivity screen = appScreen(compass);
        TextView install = screen.findViewById(R.id.tv_install);

        install.performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.apps().contains("app.compass"), 15000));
        assertTrue(WatchPhone.waitFor(() -> screen.getString(R.string.yg_21_0831_01).equals(install.getText().toString()), 3000));
        install.performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.apps().isEmpty(), 5000));
        assertTrue(WatchPhone.waitFor(() -> screen.getString(R.string.tip56).equals(install.getText().toString()), 3000));
    }

    /** A free dial made for PersimWear watches goes over their link and shows as installed. */
    @Test
    public void persimWearDialIsInstalled() throws Exception {
        StandInWatch watch = bound(StandInWatch.start("C0:00:00:00:08:25", "NWatch 7"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialDetailActivity.class)
                .putExtra("id", "103").putExtra("mac", watch.mac()).putExtra("fromClass", "DialHotFragment");
        DialDetailActivity detail = Robolectric.buildActivity(DialDetailActivity.class, intent).setup().get();
        TextView install = detail.findViewById(R.id.btn_install);
        assertTrue(WatchPhone.waitFor(() -> detail.getString(R.string.tip76).equals(install.getText().toString()), 3000));

        install.performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.dials().contains("103"), 15000));
        assertTrue(WatchPhone.waitFor(() -> detail.getString(R.string.tip77).equals(install.getText().toString()), 3000));
    }
}

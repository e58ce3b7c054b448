package com.tormeria.da.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.da.AppHost;
import com.google.gson.JsonObject;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.view.dialog.PayFailDialog;
import com.tormeria.da.view.dialog.PayTypeDialog;
import com.tormeria.da.view.user.device.market.DialDetailActivity;
import com.tormeria.stub.server.StandInServer;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The dial market of a bound watch: browsing the sections and one's own dials, and a paid dial. */
@RunWith(RobolectricTestRunner.class)
public class DialMarketTest {

    private StandInServer server;
    private DeviceService service;
    private UserModel user;
    private StandInWatch watch;
    /** A new watch for each test: one bound in an earlier test is no longer a new one. */
    private static int watches;


    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        service = WatchPhone.start();
        user = Backend.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.bindDownloader();
        watch = StandInWatch.start(String.format("C0:00:00:00:08:%02X", ++watches), "Watch A1");
        assertEquals("bound", WatchPhone.bind(watch));
    }

    @After
    public void tearDown() {
        WatchPhone.stop(service);
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter().getItemCount();
    }

    /** The market opened for the watch shows the server's sections; "mine" lists the dials put on it before. */
    @Test
    public void browseTheMarketAndOnesOwnDials() throws Exception {
        Backend.call("POST", "/base/auth/dialMarketScreen/downDial", "{\"dialId\":101}", UserDao.getToken());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialHotActivity.class)
                .putExtra("deviceModel", DeviceDao.getDevice(watch.mac()))
                .putExtra("deviceInfoModel", DeviceInfoDao.getDeviceInfoModel(watch.mac()));
        DialHotActivity market = Robolectric.buildActivity(DialHotActivity.class, intent).setup().get();
        View hot = fragment(market, DialHotFragment.class).getView();
        View mine = fragment(market, MineDialFragment.class).getView();

        Backend.await("sections", () -> count(hot, R.id.mRecyclerView1) == 4);
        assertEquals(1, count(hot, R.id.mRecyclerView4)); // simple: Plain Face
        assertEquals(1, count(hot, R.id.mRecyclerView7)); // business: Night Face
        // The dials put on the watch are asked for in the phone's language, under the watch's name.
        Backend.await("my dials", () -> count(mine, R.id.mRecyclerView2) == 1);

        // A section opens its own list, which can be left by its back arrow.
        hot.findViewById(R.id.rl_simple).performClick();
        Intent next = shadowOf(market).getNextStartedActivity();
        assertEquals(DialTypeActivity.class.getName(), next.getComponent().getClassName());
        DialTypeActivity simple = Robolectric.buildActivity(DialTypeActivity.class, next).setup().get();
        Backend.await("simple list", () -> ((RecyclerView) simple.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 1);
        simple.findViewById(R.id.backImg).performClick();
        assertTrue(simple.isFinishing());
    }

    /** A free dial is downloaded, sent to the watch block by block, shown as installed and counted by the server. */
    @Test
    public void freeDialIsInstalledOnTheWatch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialDetailActivity.class)
                .putExtra("id", "101").putExtra("mac", watch.mac()).putExtra("fromClass", "DialHotFragment");
        DialDetailActivity detail = Robolectric.buildActivity(DialDetailActivity.class, intent).setup().get();
        TextView install = detail.findViewById(R.id.btn_install);
        Backend.await("dial", () -> detail.getString(R.string.tip76).equals(install.getText().toString()));

        install.performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.dialSize() == 4096, 15000));
        Backend.await("installed", () -> detail.getString(R.string.tip77).equals(install.getText().toString()));
        JsonObject mine = Backend.call("GET", "/base/auth/dialMarketScreen/getDownloadDial?locale=en", null, UserDao.getToken());
        assertEquals(101, mine.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** A paid dial (460 KB) for a user without VIP opens the pay dialog; the order is left unpaid and the dial stays locked. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void paidDialOpensPaymentAndStaysLockedWhileUnpaid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialDetailActivity.class)
                .putExtra("id", "104").putExtra("mac", watch.mac()).putExtra("fromClass", "DialHotFragment");
        DialDetailActivity detail = Robolectric.buildActivity(DialDetailActivity.class, intent).setup().get();
        TextView install = detail.findViewById(R.id.btn_install);
        Backend.await("dial", () -> install.getText().toString().equals("￥ 3.00"));
        assertEquals("0.45MB", ((TextView) detail.findViewById(R.id.tvLabel2)).getText().toString());

        install.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay).performClick();

        Backend.await("payment left unfinished", () -> ShadowDialog.getLatestDialog() instanceof PayFailDialog);
        assertEquals(1, server.orderNumbers(user.getPhone()).size());
        assertEquals("￥ 3.00", install.getText().toString());
        assertFalse(downDialAllowed(104));
    }

    private static boolean downDialAllowed(int id) {
        try {
            Backend.call("POST", "/base/auth/dialMarketScreen/downDial", "{\"dialId\":" + id + "}", UserDao.getToken());
            return true;
        } catch (IOException refused) {
            return false;
        }
    }

    private static Fragment fragment(DialHotActivity market, Class<? extends Fragment> type) {
        for (Fragment f : market.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}

package com.tormeria.da.newframe.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.AppHost;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.LocationEvent;
import com.tormeria.da.newframe.module.main.utils.AnalysisUtils;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.app.SplashActivity;
import com.tormeria.da.view.user.user.SafeActivity;
import com.tormeria.stub.headset.StandInHeadset;
import com.tormeria.da.Backend;
import com.tormeria.stub.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The earphone jobs from the app's start in headset mode, through the app's own screens, with the
 * stand-in server and a stand-in headset behind Robolectric's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetJobsTest {

    private static final String MAC = "11:22:33:44:55:66";
    private static StandInServer server;
    private static int accounts;
    private String token;
    private StandInHeadset headset;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** The run's one stand-in server: the app keeps its Retrofit clients for the whole run. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.server();
    }

    /** A logged-in user who agreed to the privacy terms, in headset mode as SelectBusinessActivity leaves it. */
    @Before
    public void signedInHeadsetUser() throws Exception {
        String account = "1390000" + String.format("%04d", ++accounts);
        call(new Request.Builder().url(server.url() + "/base/user/sendcode/" + account).build());
        JsonObject user = call(new Request.Builder().url(server.url() + "/base/user/register").post(new FormBody.Builder()
                .add("account", account).add("password", "secret1").add("code", server.lastSmsCode(account)).build()).build());
        UserDao.saveUser(new Gson().fromJson(user, UserModel.class));
        token = UserDao.getToken();
        com.tormeria.common.storage.model.AppConfig config = AppConfigManager.getConfig();
        config.setAgreePrivacy(true);
        AppConfigManager.edit(config);
        AppConfigManager.setHeadset(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        headset = new StandInHeadset(MAC, "Buds One", "SN0001");
        headset.switchOn();
    }

    /** The shell opens from the start and its home tab lists the headsets the server has on record. */
    @Test
    public void shellListsMyHeadsets() throws Exception {
        call(post("/base/headset/auth/activate", "bluetoothName", "Buds One", "mac", "AA:BB:CC:DD:EE:01", "sn", "SN0099"));

        Activity shell = start();

        assertTrue(shell instanceof HeadsetActivity);
        RecyclerView list = shell.findViewById(R.id.rc_headset);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_device_name);
        assertEquals("Buds One", name.getText().toString());
    }

    /** Add device opens the search page, which finds the stand-in by its model name and binds it. */
    @Test
    public void pairNewHeadset() throws Exception {
        Activity settings = pair(start());

        assertTrue(settings instanceof HeadSetSettingActivity);
        JsonObject record = call(new Request.Builder().url(server.url() + "/base/headset/auth/device/record")
                .header("token", token).build());
        assertTrue(record.toString().contains(MAC));
        assertTrue(headset.received().contains("55aa41421200"));
    }


    /** The detail page shows the battery levels the headset reports on connecting. */
    @Test
    public void detailShowsBattery() throws Exception {
        headset.setBattery(90, 85, 70);

        Activity settings = pair(start());

        waitFor(() -> text(settings, R.id.tv_left_battery).startsWith("90"));
        assertTrue(text(settings, R.id.tv_right_battery).startsWith("85"));
        assertTrue(text(settings, R.id.tv_box_battery).startsWith("70"));
    }

    /** Noise mode, EQ and auto-off time chosen on their pages reach the headset when the page is left. */
    @Test
    public void settingsReachTheHeadset() throws Exception {
        Activity settings = pair(start());

        Activity noise = openFunction(settings, R.string.headphone_noise_reduction_mode);
        ((RadioButton) noise.findViewById(R.id.rb_transparency_mode)).setChecked(true);
        noise.onBackPressed();
        waitFor(() -> headset.noiseMode() == 2);

        Activity eq = openFunction(settings, R.string.headphone_eq_mode);
        RadioGroup eqModes = (RadioGroup) ((RadioButton) findByText(eq.getWindow().getDecorView(),
                HeadPhoneModuleUtils.getInstance().getEQtModeContent("3"))).getParent();
        ((RadioButton) eqModes.getChildAt(3)).setChecked(true);
        eq.onBackPressed();
        waitFor(() -> headset.eq() == 3);

        Activity off = openFunction(settings, R.string.headphone_sleep_mode);
        ((RadioButton) findByText(off.getWindow().getDecorView(),
                HeadPhoneModuleUtils.getInstance().getShowDownTimeSetModeContent("30"))).setChecked(true);
        off.onBackPressed();
        waitFor(() -> headset.offTime() == 30);
    }

    /** Tapping the detail page's title renames the headset. */
    @Test
    public void renameHeadset() throws Exception {
        Activity settings = pair(start());

        ((MyTitleBar) settings.findViewById(R.id.mTopBar)).getTvTitle().performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("My Buds");
        dialog.findViewById(R.id.tv_confirm).performClick();

        waitFor(() -> "My Buds".equals(headset.name()));
    }

    /** The find page's call button makes the headset ring. */
    @Test
    public void findHeadsetRings() throws Exception {
        Activity settings = pair(start());
        // The phone's location source reports where the phone is, as its location utilities do.
        EventBus.getDefault().post(new LocationEvent(22.5, 113.9, "Harbour Road 1", 0, 0, System.currentTimeMillis(), "gps"));

        Activity find = openFunction(settings, R.string.headphone_find_headphones);
        find.findViewById(R.id.cl_call_device).performClick();

        waitFor(() -> headset.ringing());
        assertEquals("Harbour Road 1", text(find, R.id.tv_address));
        // On losing the headset the app keeps this place on the server, under the headset's serial number.
        headset.switchOff();
        waitFor(() -> record().contains("Harbour Road 1"));
    }

    /** The home menu's second item switches the app to watch mode and opens the watch home. */
    @Test
    public void switchToWatchMode() throws Exception {
        Activity shell = start();

        shell.findViewById(R.id.ivHomeMore).performClick();
        idle();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog);
        layout(menu);
        menu.getChildAt(1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();

        assertFalse(AppConfigManager.isHeadset());
        assertEquals(MainActivity.class.getName(), nextIntent(shell).getComponent().getClassName());
    }

    /** A headset on record but not connected: tapping its row and confirming connects it again. */
    @Test
    public void reconnectFromHomeList() throws Exception {
        call(post("/base/headset/auth/activate", "bluetoothName", "Buds One", "mac", MAC, "sn", "SN0001"));
        RecyclerView list = start().findViewById(R.id.rc_headset);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);

        list.getChildAt(0).findViewById(R.id.ll_ble_item).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();

        waitFor(() -> DeviceManager.getInstance().isConnected(MAC) && headset.received().contains("55aa41425900"));
    }

    /** The delete icon of a disconnected row unbinds it on the server and the list empties. */
    @Test
    public void unbindFromHomeList() throws Exception {
        call(post("/base/headset/auth/activate", "bluetoothName", "Buds One", "mac", MAC, "sn", "SN0001"));
        RecyclerView list = start().findViewById(R.id.rc_headset);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);

        list.getChildAt(0).findViewById(R.id.ivDel).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();

        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(record().contains(MAC));
    }

    /** A gesture changed on its page is set on the headset, and the gesture page shows it re-read. */
    @Test
    public void changeGesture() throws Exception {
        Activity settings = pair(start());
        settings.findViewById(R.id.tv_btn_custom).performClick();
        Activity gestures = next(settings);
        AnalysisUtils.intEffect();
        waitFor(() -> text(gestures, R.id.tv_right_long_press).equals(AnalysisUtils.getValue(5)));

        gestures.findViewById(R.id.cl_short_press).performClick();
        Activity item = next(gestures);
        ((RadioButton) item.findViewById(R.id.rb_11)).setChecked(true);
        item.onBackPressed();

        waitFor(() -> text(gestures, R.id.tv_left_short_press).equals(AnalysisUtils.getValue(11)));
    }

    /** The prompt language chosen on its page is set on the headset, and More settings shows it re-read. */
    @Test
    public void promptLanguage() throws Exception {
        Activity more = moreSettings(pair(start()));
        waitFor(() -> text(more, R.id.tv_language).equals(more.getString(R.string.headphone_chinese_language)));

        more.findViewById(R.id.cl_2).performClick();
        Activity language = next(more);
        ((RadioButton) language.findViewById(R.id.rb_en)).setChecked(true);
        language.onBackPressed();

        waitFor(() -> text(more, R.id.tv_language).equals(more.getString(R.string.headphone_english_language)));
    }

    /** Leaving the language page without a choice sends the language back unchanged (two hex digits). */
    @Test
    public void languageKeptWhenLeftUnchanged() throws Exception {
        Activity more = moreSettings(pair(start()));
        more.findViewById(R.id.cl_2).performClick();
        Activity language = next(more);
        waitFor(() -> ((RadioButton) language.findViewById(R.id.rb_zh)).isChecked());
        language.onBackPressed();

        waitFor(() -> headset.received().contains("55aa4142450000"));
    }

    /** Factory reset, after confirming, resets the headset and says so. */
    @Test
    public void factoryReset() throws Exception {
        Activity more = moreSettings(pair(start()));

        more.findViewById(R.id.cl_5).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();

        waitFor(() -> "恢复出厂设置成功".equals(Backend.lastToast()));
        assertTrue(headset.received().contains("55aa41424100"));
    }

    /**
     * The detail page asks the server for the headset's next firmware; the upgrade page shows it, and its
     * button downloads the image and sends it block by block until the headset runs the new version.
     */
    @Test
    public void firmwareUpdateOffered() throws Exception {
        Activity settings = pair(start());
        // The headset's version (5100) is asked once per app run, by the first detail page that has no update info.
        waitFor(() -> HeadSetOtaUtil.getInstance().headSetUpdateInfoResult.getValue() != null);
        idle();

        settings.findViewById(R.id.cl_headphone_upgrade).performClick();
        Activity upgrade = next(settings);

        assertEquals("1.3.0", text(upgrade, R.id.tvValue));
        assertTrue(upgrade.findViewById(R.id.btn_updata).isClickable());

        AppHost.bindDownloader();
        upgrade.findViewById(R.id.btn_updata).performClick();
        waitTicking(() -> "100%".equals(text(upgrade, R.id.tvProgress)));
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.ll_progress).getVisibility());
        // The headset checks the image, runs it and reports its version: the server then offers nothing newer.
        waitFor(() -> !HeadSetOtaUtil.getInstance().headSetUpdateInfoResult.getValue().hasNewVersion);
        assertEquals("1.3.0", headset.firmware());
    }

    /** The in-ear state the headset reports is shown, not sent back; a tap on the switch is sent. */
    @Test
    public void inEarSwitch() throws Exception {
        Activity settings = pair(start());
        int reads = count("55aa41425900");
        openFunction(settings, R.string.headphone_noise_reduction_mode);   // its noise read re-reads the rest
        waitFor(() -> count("55aa41425900") > reads);
        idle();

        CompoundButton inEar = settings.findViewById(R.id.switch_in_ear);
        assertTrue(inEar.isChecked());
        assertFalse(headset.received().toString().contains("55aa414243"));
        inEar.performClick();
        waitFor(() -> headset.received().contains("55aa4142430000"));
    }

    /** The Mine tab shows the signed-in user and opens the user settings, whose account row opens account safety. */
    @Test
    public void mineTabAndUserSettings() throws Exception {
        Activity shell = start();
        ViewGroup frame = (ViewGroup) shell.findViewById(R.id.viewPage).getParent();   // the sport page has a TabLayout too
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof TabLayout) ((TabLayout) frame.getChildAt(i)).getTabAt(2).select();
        }
        idle();
        layout(shell.getWindow().getDecorView());
        idle();

        assertEquals(UserDao.getUser().getNickname(), text(shell, R.id.tvName));
        shell.findViewById(R.id.ll_setting).performClick();
        Activity settings = next(shell);
        settings.findViewById(R.id.ll_safe).performClick();
        assertEquals(SafeActivity.class.getName(), nextIntent(settings).getComponent().getClassName());
    }

    /** The headset goes out of range after each job, so the next one pairs afresh. */
    @After
    public void headsetOff() {
        headset.switchOff();
        idle();
        // Screens are closed too, so none stays subscribed to the next job's events.
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        idle();
    }

    // ---- steps through the app's screens ----

    /** Splash, as the launcher starts it, up to the headset shell. */
    private Activity start() throws Exception {
        AppHost.bindDeviceService();
        Activity splash = open(Robolectric.buildActivity(SplashActivity.class));
        idle();
        return next(splash);
    }

    /** From the shell: add a device, pick the stand-in, connect, and close the success dialog. */
    private Activity pair(Activity shell) throws Exception {
        shell.findViewById(R.id.cl_add_device).performClick();
        Activity scan = next(shell);
        RecyclerView found = scan.findViewById(R.id.rc_headset);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        layout(found);
        found.getChildAt(0).findViewById(R.id.btn_connect).performClick();
        waitFor(() -> headset.received().contains("55aa41425900")
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cl_complete) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.cl_complete).performClick();
        return next(scan);
    }

    /** From the detail page to More settings. */
    private Activity moreSettings(Activity settings) throws Exception {
        settings.findViewById(R.id.ll_other_settings).performClick();
        return next(settings);
    }

    /** The server's record of the user's headsets, as text. */
    private String record() {
        try {
            return call(new Request.Builder().url(server.url() + "/base/headset/auth/device/record").header("token", token).build()).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private int count(String frame) {
        int n = 0;
        for (String f : headset.received()) if (f.equals(frame)) n++;
        return n;
    }

    /** Taps the detail page's function row titled with the string. */
    private Activity openFunction(Activity settings, int title) throws Exception {
        RecyclerView grid = settings.findViewById(R.id.rc_headset_fun);
        waitFor(() -> grid.getAdapter() != null);
        layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (findByText(grid.getChildAt(i), settings.getString(title)) != null) {
                grid.getChildAt(i).findViewById(R.id.cl_fun_item).performClick();
                return next(settings);
            }
        }
        throw new AssertionError("no function row " + settings.getString(title));
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent nextIntent(Activity from) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    private Activity next(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return open(Robolectric.buildActivity(type, intent));
    }

    private Activity open(ActivityController<? extends Activity> controller) {
        screens.add(controller);
        Activity screen = controller.setup().get();
        idle();
        return screen;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            idle();
            Thread.sleep(50);
        }
    }

    /** As waitFor, but the main looper's clock moves on too: the downloader hands its results over delayed. */
    private static void waitTicking(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private Request post(String path, String... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) body.addProperty(pairs[i], pairs[i + 1]);
        return new Request.Builder().url(server.url() + path).header("token", token)
                .post(RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json"))).build();
    }

    private static JsonObject call(Request request) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
        }
    }
}

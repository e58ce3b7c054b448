package com.tormeria.da.newframe.module.main.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.view.app.SplashActivity;
import com.tormeria.stub.headset.StandInHeadset;
import com.tormeria.stub.watch.WatchPhone;
import com.tormeria.da.Backend;
import com.tormeria.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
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
 * The steps the earphone test classes share: a signed-in user in headset mode, a stand-in headset in
 * range, and the way through the app's own screens from its start.
 */
abstract class HeadsetSteps {

    static final String MAC = "11:22:33:44:55:66";
    static StandInServer server;
    static int accounts;
    String token;
    StandInHeadset headset;
    final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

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
    Activity start() throws Exception {
        // A fresh DeviceService that DeviceManager binds anew, so no write queue is carried over from an earlier job.
        WatchPhone.start();
        Activity splash = open(Robolectric.buildActivity(SplashActivity.class));
        idle();
        return next(splash);
    }

    /** From the shell: add a device, pick the stand-in, connect, and close the success dialog. */
    Activity pair(Activity shell) throws Exception {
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
    Activity moreSettings(Activity settings) throws Exception {
        settings.findViewById(R.id.ll_other_settings).performClick();
        return next(settings);
    }

    /** The server's record of the user's headsets, as text. */
    String record() {
        try {
            return call(new Request.Builder().url(server.url() + "/base/headset/auth/device/record").header("token", token).build()).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the detail page's function row titled with the string. */
    Activity openFunction(Activity settings, int title) throws Exception {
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

    static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Intent nextIntent(Activity from) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    Activity next(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return open(Robolectric.buildActivity(type, intent));
    }

    Activity open(ActivityController<? extends Activity> controller) {
        screens.add(controller);
        Activity screen = controller.setup().get();
        idle();
        return screen;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            // The clock moves on a little: DeviceService sends a command queued behind another 100 ms later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
        }
    }

    /** As waitFor, but the main looper's clock moves on too: the downloader hands its results over delayed. */
    static void waitTicking(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    Request post(String path, String... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) body.addProperty(pairs[i], pairs[i + 1]);
        return new Request.Builder().url(server.url() + path).header("token", token)
                .post(RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json"))).build();
    }

    static JsonObject call(Request request) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
        }
    }
}

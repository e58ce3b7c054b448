package com.tormeria.da;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.module.login.ui.LoginActivity;
import com.tormeria.da.view.MainActivity;
import com.tormeria.stub.server.StandInServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The stand-in back end, one per test JVM: the app makes its Retrofit clients once per process,
 * so every test class has to reach the server those clients were made for.
 */
public final class Backend {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static StandInServer server;
    private static int accounts;

    private Backend() {
    }

    /** Starts the stand-in on first use and points the app's hosts (da.server) at it. */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("da.server", server.url());
        }
        return server;
    }

    /** Runs the main looper until done holds, for at most fifteen seconds (a loaded CI machine is slow). */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** An account made on the server directly (setup only): SMS code, then register; the reply's user. */
    public static UserModel register(String phone, String password) throws IOException {
        call("GET", "/base/user/sendcode/" + phone, null, null);
        JsonObject reply = call("POST", "/base/user/register", "{\"account\":\"" + phone + "\",\"password\":\""
                + password + "\",\"code\":\"" + server().lastSmsCode(phone) + "\",\"areaId\":22}", null);
        return new Gson().fromJson(reply.get("data"), UserModel.class);
    }

    /** A new account, stored as the logged-in user the way LoginRepository stores it (setup only). */
    public static UserModel signedIn() throws IOException {
        UserModel user = register(newPhone(), "secret12");
        UserDao.saveUser(user);
        return user;
    }

    /** A new account, logged in through the app's login screen. */
    public static void logIn() throws Exception {
        String phone = newPhone();
        register(phone, "secret12");
        logIn(phone, "secret12");
    }

    /** The logged-in user's profile as the server holds it. */
    public static JsonObject profile() throws IOException {
        return call("GET", "/base/user/auth/personal/allInfo", null, UserDao.getToken()).getAsJsonObject("data");
    }

    /** A phone number no account holds yet. */
    public static synchronized String newPhone() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000 + accounts++) % 100000000);
    }

    /** Logs in through the app's login screen and waits for the main screen to be opened. */
    public static void logIn(String phone, String password) throws InterruptedException {
        AppHost.bindDeviceService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        ((CheckBox) login.findViewById(R.id.cbOk)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        await("main screen", () -> started(login, MainActivity.class));
    }

    /** The text of the last toast; blankj's ToastUtils shows it in a TextView of its own view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView text = view instanceof TextView ? (TextView) view
                : view == null ? null : view.findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The main screen started for the logged-in user, with what its start opened (guides, permission screens) dropped. */
    public static ActivityController<MainActivity> mainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // drops it
        }
        return main;
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Whether screen (or the app) has started an activity of type; takes it off the queue. */
    public static boolean started(Activity screen, Class<? extends Activity> type) {
        Intent next = shadowOf(screen).peekNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        return next != null && next.getComponent() != null
                && type.getName().equals(next.getComponent().getClassName());
    }

    /** A third-party account (setup only: no sign-in SDK answers here), stored as the logged-in user. */
    public static void platformUser(String openId) throws IOException {
        JsonObject reply = call("POST", "/base/user/platformlogin", "{\"platform\":\"1\",\"openId\":\"" + openId
                + "\",\"nickname\":\"" + openId + "\",\"avatar\":\"\"}", null);
        UserDao.saveUser(new Gson().fromJson(reply.get("data"), UserModel.class));
    }

    /** A call to the stand-in as another client would make it; token null for open routes. */
    public static JsonObject call(String method, String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(server().url() + path);
        if (token != null) {
            request.header("token", token);
        }
        request.method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (reply.get("code").getAsInt() != 200) {
                throw new IOException(path + ": " + reply);
            }
            return reply;
        }
    }
}

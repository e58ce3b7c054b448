package com.tormeria.da;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.stub.server.StandInServer;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The test's side of a logged-in session: the run's stand-in server, an account registered on it the way the register screen does (SMS code, then register), and the
 * returned user stored the way LoginRepository stores it after login.
 */
public final class StandInLogin {

    private static int accounts;
    private static final OkHttpClient HTTP = new OkHttpClient();

    private StandInLogin() {
    }

    /** The run's one stand-in (Backend's), so that every test class reaches the same server. */
    public static StandInServer server() throws IOException {
        return Backend.server();
    }

    /** Registers a new phone account on the stand-in and stores it as the logged-in user. */
    public static UserModel login() throws IOException {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + accounts++) % 100000000);
        call("GET", "/base/user/sendcode/" + phone, null, null);
        JsonObject body = new JsonObject();
        body.addProperty("account", phone);
        body.addProperty("password", "secret12");
        body.addProperty("code", server().lastSmsCode(phone));
        JsonObject reply = call("POST", "/base/user/register", body.toString(), null);
        UserModel user = new Gson().fromJson(reply.get("data"), UserModel.class);
        UserDao.saveUser(user);
        return user;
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

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            Thread.sleep(50);
        }
    }
}

package com.tormeria.da;

import com.google.gson.JsonObject;
import com.tormeria.common.storage.UserDao;

/** A logged-in user on the run's one stand-in (Backend's), and that user's profile as the server holds it. */
public final class StandIn {

    private static int accounts;

    private StandIn() {
    }

    /** Registers a new account on the stand-in and logs in with it through the app's login screen. */
    public static void login() throws Exception {
        String phone = "1377" + String.format("%07d", ++accounts);
        Backend.register(phone, "secret12");
        Backend.logIn(phone, "secret12");
    }

    public static JsonObject serverProfile() throws Exception {
        return StandInLogin.call("GET", "/base/user/auth/personal/allInfo", null, UserDao.getToken())
                .getAsJsonObject("data");
    }
}

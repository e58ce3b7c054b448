/*
 * Stand-in for the app's back end (test-only, loopback): the in-memory state behind every
 * endpoint. All access happens while holding the Store's monitor (the router takes it).
 */
package com.tormeria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Store {

    /** One account and everything the server keeps for it. */
    static final class User {
        final int uid;
        String account;
        String password;
        /** The profile in the shape of the app's UserModel (no token, no password). */
        final JsonObject profile = new JsonObject();
        final Map<String, String> platforms = new HashMap<>();          // platform -> openId
        final List<JsonObject> devices = new ArrayList<>();             // DeviceModel
        final List<JsonObject> headsets = new ArrayList<>();            // HeadSetDeviceInfo + id
        /** kind (Step, Sleep, Heartbeat, ...) -> dayNo (yyyyMMdd) -> day record as uploaded. */
        final Map<String, TreeMap<Long, JsonObject>> days = new HashMap<>();
        final List<JsonObject> realTime = new ArrayList<>();            // health/real-time/batch
        final List<JsonObject> partnerUploads = new ArrayList<>();      // partner sport batch
        final List<JsonObject> sports = new ArrayList<>();              // sport records
        final List<Integer> purchasedDials = new ArrayList<>();
        final List<Integer> installedDials = new ArrayList<>();
        final Map<Long, Integer> steps = new TreeMap<>();               // ranking: dayNo -> steps
        final List<Integer> praised = new ArrayList<>();                // ranking praise given
        final List<JsonObject> pointRecords = new ArrayList<>();        // {appTime, taskId, taskName, taskScore}
        long lastSignDay;                                               // yyyyMMdd of the last sign-in
        int experience;
        final Map<Integer, Long> gradeTimes = new HashMap<>();          // gradeNum -> when reached
        final long created = System.currentTimeMillis() / 1000;
        final JsonObject guard = new JsonObject();
        final List<JsonObject> warnings = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        JsonObject plan;                                                // RequestAddTrainPlanBean
        final List<Integer> likedCourses = new ArrayList<>();

        User(int uid) {
            this.uid = uid;
        }
    }

    /** An order: VIP, dial or guardian package. Unpaid until a test marks it paid. */
    static final class Order {
        long orderId;
        String orderNo;
        int uid;
        int orderType;          // 1 VIP, 2 dial, 3 guardian package
        int itemId;
        String name;
        float price;
        int payType;
        long orderTime;
        boolean paid;           // set only by StandInServer.markPaid (a test's own call)
        boolean confirmed;      // the app's pay callback was accepted after payment
    }

    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> accounts = new HashMap<>();             // account -> uid
    final Map<String, Integer> tokens = new HashMap<>();               // token -> uid
    final Map<String, String> smsCodes = new HashMap<>();              // account -> last code
    final Map<String, String> captchas = new HashMap<>();              // token -> last captcha
    String lastCaptcha;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();                 // stored uploads by key
    final Map<String, String> fileTypes = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();                 // appdata/save
    final Map<Integer, JsonArray> comments = new HashMap<>();          // courseId -> comments
    final Map<Integer, Integer> likes = new HashMap<>();
    final Map<Integer, Integer> shares = new HashMap<>();
    final Map<Integer, Integer> dialDownloads = new HashMap<>();
    final Map<Integer, Integer> praiseCounts = new HashMap<>();
    private int nextUid = 10001;
    private long nextOrderId = 1;

    User userByToken(String token) {
        if (token == null) return null;
        Integer uid = tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    User userByAccount(String account) {
        Integer uid = account == null ? null : accounts.get(account);
        return uid == null ? null : users.get(uid);
    }

    User newUser(String account, String password) {
        User u = new User(nextUid++);
        u.account = account;
        u.password = password;
        JsonObject p = u.profile;
        p.addProperty("uid", u.uid);
        p.addProperty("userIdEncrypt", Integer.toHexString(u.uid * 7919));
        p.addProperty("nickname", "user" + u.uid);
        p.addProperty("avatar", "");
        if (account != null) {
            p.addProperty(account.contains("@") ? "email" : "phone", account);
        }
        p.addProperty("gender", 0);
        p.addProperty("birthday", 0);
        p.addProperty("height", 170);
        p.addProperty("weight", 60f);
        p.addProperty("goalNum", 8000);
        p.addProperty("unit", 1);
        p.addProperty("temperatureUnit", 0);
        p.addProperty("isVip", 0);
        p.addProperty("dueTime", 0);
        p.addProperty("integralScore", 0);
        p.addProperty("signCount", 0);
        p.addProperty("levelNum", 1);
        p.addProperty("medalNum", 0);
        p.addProperty("healthType", 1);
        p.addProperty("listType", 2);
        p.addProperty("info", 1);                 // a new account has no profile yet: MainActivity opens the wizard
        users.put(u.uid, u);
        if (account != null) accounts.put(account, u.uid);
        return u;
    }

    void deleteUser(User u) {
        users.remove(u.uid);
        accounts.values().removeIf(v -> v == u.uid);
        tokens.values().removeIf(v -> v == u.uid);
    }

    String issueToken(User u) {
        String t = randomHex(16);
        tokens.put(t, u.uid);
        return t;
    }

    String issueSmsCode(String account) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(account, code);
        return code;
    }

    /** Checks an SMS code; consume = true makes it single-use. */
    boolean checkSmsCode(String account, String code, boolean consume) {
        String c = account == null ? null : smsCodes.get(account);
        boolean ok = c != null && c.equals(code);
        if (ok && consume) smsCodes.remove(account);
        return ok;
    }

    Order newOrder(User u, int type, int itemId, String name, float price, int payType) {
        Order o = new Order();
        o.orderId = nextOrderId++;
        o.orderNo = "SO" + System.currentTimeMillis() + o.orderId;
        o.uid = u.uid;
        o.orderType = type;
        o.itemId = itemId;
        o.name = name;
        o.price = price;
        o.payType = payType;
        o.orderTime = System.currentTimeMillis() / 1000;
        orders.put(o.orderNo, o);
        return o;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}

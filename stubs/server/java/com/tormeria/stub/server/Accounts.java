/*
 * Stand-in for the app's back end (test-only, loopback): accounts. SMS and image-captcha codes
 * the server issues and then checks, register, log in, platform log-in, reset and change the
 * password, bind a phone or e-mail, third-party binding and account deletion. Tokens issued at
 * log-in are what later calls carry in their "token" header.
 */
package com.tormeria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static com.tormeria.stub.server.Router.Reply;
import static com.tormeria.stub.server.Router.refuse;

final class Accounts {

    private static final String BASE = "/base/";
    private final Store s;

    Accounts(Store s) {
        this.s = s;
    }

    void routes(Router r) {
        r.open("GET", BASE + "user/sendcode/{account}", q -> {
            String account = q.pathParams.get("account").trim();
            if (account.isEmpty()) throw refuse(Router.MISSING_PARAM, "missing account");
            s.issueSmsCode(account);
            return Reply.ok("code sent to " + account);
        });
        r.open("POST", BASE + "user/verification", q -> {
            String account = q.need("account");
            String type = q.param("type");
            if ("1".equals(type) && s.userByAccount(account) != null) {
                throw refuse(Router.ACCOUNT_EXISTS, "this account is already registered");
            }
            if ("2".equals(type) && s.userByAccount(account) == null) {
                throw refuse(Router.NO_ACCOUNT, "account does not exist");
            }
            if (!s.checkSmsCode(account, q.need("code"), false)) {
                throw refuse(Router.WRONG_CODE, "wrong verification code");
            }
            return Reply.ok("verified");
        });
        r.open("POST", BASE + "user/register", q -> {
            String account = q.need("account");
            String password = q.need("password");
            if (s.userByAccount(account) != null) throw refuse(Router.ACCOUNT_EXISTS, "this account is already registered");
            if (!s.checkSmsCode(account, q.need("code"), true)) throw refuse(Router.WRONG_CODE, "wrong verification code");
            Store.User u = s.newUser(account, password);
            u.profile.addProperty("areaId", q.intParam("areaId", 0));
            return Reply.ok(withToken(u, s.issueToken(u)));
        });
        r.open("POST", BASE + "user/login", q -> {
            Store.User u = s.userByAccount(q.need("account"));
            if (u == null) throw refuse(Router.NO_ACCOUNT, "account does not exist");
            if (u.password == null || !u.password.equals(q.need("password"))) {
                throw refuse(Router.WRONG_PASSWORD, "wrong password");
            }
            return Reply.ok(withToken(u, s.issueToken(u)));
        });
        r.open("POST", BASE + "user/platformlogin", q -> {
            String platform = q.need("platform");
            String openId = q.need("openId");
            Store.User found = null;
            for (Store.User u : s.users.values()) {
                if (openId.equals(u.platforms.get(platform))) found = u;
            }
            if (found == null) {
                found = s.newUser(null, null);
                found.platforms.put(platform, openId);
                String nickname = q.param("nickname");
                if (nickname != null && !nickname.isEmpty()) found.profile.addProperty("nickname", nickname);
                String avatar = q.param("avatar");
                if (avatar != null) found.profile.addProperty("avatar", avatar);
            }
            return Reply.ok(withToken(found, s.issueToken(found)));
        });
        r.open("POST", BASE + "user/fast/login", q -> {
            q.need("token");
            // A carrier one-key token can only be checked with the carrier, which is not here.
            throw refuse(Router.INVALID_PARAM, "one-key login token cannot be verified");
        });
        r.open("POST", BASE + "user/repassword", q -> {
            String account = q.need("account");
            Store.User u = s.userByAccount(account);
            if (u == null) throw refuse(Router.NO_ACCOUNT, "account does not exist");
            if (!s.checkSmsCode(account, q.need("code"), true)) throw refuse(Router.WRONG_CODE, "wrong verification code");
            u.password = q.need("password");
            s.tokens.values().removeIf(v -> v == u.uid);
            return Reply.ok("password reset");
        });
        r.user("POST", BASE + "user/auth/password", q -> {
            Store.User u = q.user;
            if (!s.checkSmsCode(u.account, q.need("code"), true)) throw refuse(Router.WRONG_CODE, "wrong verification code");
            u.password = q.need("password");
            return Reply.ok("password changed");
        });
        r.user("POST", BASE + "user/auth/bind/account", q -> {
            Store.User u = q.user;
            String account = q.need("account");
            Store.User other = s.userByAccount(account);
            if (other != null && other != u) throw refuse(Router.ACCOUNT_EXISTS, "this account is already registered");
            if (!s.checkSmsCode(account, q.need("code"), true)) throw refuse(Router.WRONG_CODE, "wrong verification code");
            String password = q.param("password");
            if (password != null && !password.isEmpty()) u.password = password;
            String field = account.contains("@") ? "email" : "phone";
            String old = u.profile.has(field) ? u.profile.get(field).getAsString() : null;
            if (old != null) s.accounts.remove(old);
            if (u.account == null || u.account.equals(old)) u.account = account;
            s.accounts.put(account, u.uid);
            u.profile.addProperty(field, account);
            return Reply.ok("bound");
        });
        r.user("GET", BASE + "user/auth/platform/bind/get", q -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : q.user.platforms.entrySet()) {
                JsonObject b = new JsonObject();
                b.addProperty("platform", e.getKey());
                b.addProperty("openId", e.getValue());
                list.add(b);
                o.addProperty(e.getKey(), true);
            }
            o.add("list", list);
            return Reply.ok(o);
        });
        r.user("POST", BASE + "user/auth/platform/bind", q -> {
            String platform = q.need("platform");
            String type = q.param("type");
            if ("0".equals(type) || "2".equals(type)) {
                q.user.platforms.remove(platform);
                return Reply.ok(true);
            }
            String openId = q.need("openId");
            for (Store.User u : s.users.values()) {
                if (u != q.user && openId.equals(u.platforms.get(platform))) {
                    throw refuse(Router.ACCOUNT_EXISTS, "this platform account is bound to another user");
                }
            }
            q.user.platforms.put(platform, openId);
            return Reply.ok(true);
        });
        r.user("GET", BASE + "user/auth/off/getCaptcha", q -> {
            String code = String.valueOf(1000 + s.random.nextInt(9000));
            s.captchas.put(q.header("token"), code);
            s.lastCaptcha = code;
            return Reply.bytes("image/png", captchaPng(code));
        });
        r.user("POST", BASE + "user/auth/off/getCode", q -> {
            String token = q.header("token");
            String want = s.captchas.remove(token);
            if (want == null || !want.equalsIgnoreCase(q.need("verifyCode"))) {
                throw refuse(Router.WRONG_CODE, "wrong image code");
            }
            if (q.user.account == null) throw refuse(Router.NO_ACCOUNT, "no phone or e-mail bound to this account");
            s.issueSmsCode(q.user.account);
            return Reply.ok("code sent to " + q.user.account);
        });
        r.user("POST", BASE + "user/auth/off/user", q -> {
            Store.User u = q.user;
            if (u.account == null || !s.checkSmsCode(u.account, q.need("code"), true)) {
                throw refuse(Router.WRONG_CODE, "wrong verification code");
            }
            s.deleteUser(u);
            return Reply.ok("account deleted");
        });
    }

    /** The profile as the app's UserModel, with the session token. */
    static JsonObject withToken(Store.User u, String token) {
        JsonObject o = Orders.member(u);
        o.addProperty("token", token);
        return o;
    }

    // ---- a captcha image: the digits drawn as seven-segment figures in a PNG ----

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] captchaPng(String digits) {
        int w = 24 * digits.length() + 8, h = 40;
        byte[][] px = new byte[h][w];
        for (int i = 0; i < digits.length(); i++) {
            int seg = SEGMENTS[digits.charAt(i) - '0'];
            int x0 = 6 + i * 24, y0 = 4;
            if ((seg & 1) != 0) fill(px, x0, y0, 14, 3);            // a
            if ((seg & 2) != 0) fill(px, x0 + 12, y0, 3, 16);       // b
            if ((seg & 4) != 0) fill(px, x0 + 12, y0 + 16, 3, 16);  // c
            if ((seg & 8) != 0) fill(px, x0, y0 + 29, 14, 3);       // d
            if ((seg & 16) != 0) fill(px, x0, y0 + 16, 3, 16);      // e
            if ((seg & 32) != 0) fill(px, x0, y0, 3, 16);           // f
            if ((seg & 64) != 0) fill(px, x0, y0 + 14, 14, 3);      // g
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (byte[] row : px) {
            raw.write(0);
            for (byte b : row) raw.write(b == 0 ? 255 : 0);
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 0)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void fill(byte[][] px, int x, int y, int w, int h) {
        for (int j = y; j < y + h; j++) for (int i = x; i < x + w; i++) px[j][i] = 1;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

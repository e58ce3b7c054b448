/*
 * Stand-in for the app's back end (test-only, loopback): the profile and its settings
 * (userAllInfoUpdate with its change types), stored uploads (avatar and other files, served back
 * from this server), feedback and the user's QR card.
 */
package com.tormeria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static com.tormeria.stub.server.Router.Reply;
import static com.tormeria.stub.server.Router.refuse;

final class Profiles {

    private static final String BASE = "/base/";

    /** Profile fields the user may change, and which change type touches which field. */
    static final List<String> EDITABLE = Arrays.asList("nickname", "avatar", "gender", "birthday", "height",
            "weight", "goalNum", "unit", "temperatureUnit", "healthType", "listType", "areaId", "areaPid",
            "areaCid", "areaPname", "areaCname");
    private static final String[][] BY_TYPE = {
            {},                                                       // 0: every field sent
            {"areaId", "birthday", "gender", "goalNum", "height", "weight", "unit", "healthType", "listType"},
            {"nickname"}, {"avatar"}, {"gender"}, {"birthday"}, {"height"}, {"weight"}, {"goalNum"},
            {"unit"}, {"temperatureUnit"}, {"healthType"}, {"listType"}};

    private final Store s;
    private final Catalog c;

    Profiles(Store s, Catalog c) {
        this.s = s;
        this.c = c;
    }

    void routes(Router r) {
        r.user("GET", BASE + "user/auth/personal/allInfo", q -> Reply.ok(Orders.member(q.user)));
        r.user("POST", BASE + "user/v2/auth/personal/userAllInfoUpdate", q -> {
            JsonObject body = q.obj();
            int type = 0;
            for (String k : new String[]{"type", "changeType", "updateType"}) {
                if (body.has(k) && body.get(k).isJsonPrimitive()) type = body.get(k).getAsInt();
            }
            if (type < 0 || type >= BY_TYPE.length) throw refuse(Router.INVALID_PARAM, "unknown change type " + type);
            List<String> fields = type == 0 ? EDITABLE : Arrays.asList(BY_TYPE[type]);
            int changed = 0;
            for (String f : fields) {
                JsonElement v = body.get(f);
                if (v == null || v.isJsonNull()) continue;
                check(f, v);
                q.user.profile.add(f, v);
                changed++;
            }
            if (changed == 0) throw refuse(Router.MISSING_PARAM, "nothing to change");
            if (type == 1) q.user.profile.addProperty("info", 0);     // profile set: MainActivity opens the wizard only on 1
            return Reply.ok("updated " + changed);
        });
        r.user("GET", BASE + "user/auth/qrcode", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("uid", String.valueOf(q.user.uid));
            o.add("nickname", q.user.profile.get("nickname"));
            o.add("avatar", q.user.profile.get("avatar"));
            o.addProperty("qrcode", c.serverUrl(q) + "/u/" + q.user.profile.get("userIdEncrypt").getAsString());
            o.addProperty("timestamp", System.currentTimeMillis() / 1000);
            int steps = 0;
            double kcal = 0, dist = 0;
            for (JsonObject d : Health.days(q.user, "Step").values()) {
                steps += Health.num(d, "stepCount", "steps");
                kcal += Health.num(d, "kcal");
                dist += Health.num(d, "distance");
            }
            o.addProperty("totalSteps", steps);
            o.addProperty("totalCalories", kcal);
            o.addProperty("totalDistance", dist);
            return Reply.ok(o);
        });
        Router.Handler feedback = q -> {
            JsonObject f = new JsonObject();
            f.addProperty("time", System.currentTimeMillis() / 1000);
            if (q.contentType().startsWith("multipart/")) {
                JsonArray files = new JsonArray();
                for (Router.Part p : q.parts()) {
                    if (p.filename == null) {
                        f.addProperty(p.name, p.text());
                    } else {
                        files.add(store("feedback/" + q.user.uid + "/" + s.randomHex(4) + "-" + p.filename, p.contentType, p.data, q));
                    }
                }
                f.add("files", files);
            } else {
                for (String k : q.obj().keySet()) f.add(k, q.obj().get(k));
            }
            if (!f.has("issue") || f.get("issue").getAsString().trim().isEmpty()) {
                throw refuse(Router.MISSING_PARAM, "missing parameter issue");
            }
            q.user.feedback.add(f);
            return Reply.ok("feedback received");
        };
        r.user("POST", BASE + "user/auth/feedback", feedback);
    }

    /**
     * Stored files; registered after every other route because they match any path. A PUT stores
     * the body under its path (object-storage style), a multipart POST to /files/upload stores
     * each file part and answers its URL, and a GET serves a stored file back.
     */
    void fileRoutes(Router r) {
        r.open("POST", "/files/upload", q -> {
            JsonArray urls = new JsonArray();
            for (Router.Part p : q.parts()) {
                if (p.filename != null) urls.add(store("files/" + s.randomHex(6) + "-" + p.filename, p.contentType, p.data, q));
            }
            if (urls.size() == 0) throw refuse(Router.MISSING_PARAM, "no file part");
            return Reply.ok(urls.size() == 1 ? urls.get(0) : urls);
        });
        r.open("PUT", "/**", q -> {
            if (q.body.length == 0) throw refuse(Router.MISSING_PARAM, "empty file");
            return Reply.ok(store(q.path.substring(1), q.contentType(), q.body, q));
        });
        r.open("GET", "/**", q -> {
            byte[] data = s.files.get(q.path.substring(1));
            if (data == null) return Reply.status(404, "no such file");
            String type = s.fileTypes.get(q.path.substring(1));
            return Reply.bytes(type == null || type.isEmpty() ? "application/octet-stream" : type, data);
        });
    }

    private String store(String key, String type, byte[] data, Router.Req q) {
        s.files.put(key, data);
        s.fileTypes.put(key, type);
        return c.serverUrl(q) + "/" + key;
    }

    static JsonObject profile(Store.User u) {
        return u.profile.deepCopy();
    }

    private static void check(String field, JsonElement v) {
        if (!v.isJsonPrimitive()) throw refuse(Router.INVALID_PARAM, field + " must be a plain value");
        switch (field) {
            case "nickname":
                if (v.getAsString().trim().isEmpty()) throw refuse(Router.INVALID_PARAM, "empty nickname");
                break;
            case "height":
            case "weight":
            case "goalNum":
                try {
                    if (v.getAsDouble() <= 0) throw refuse(Router.INVALID_PARAM, field + " must be positive");
                } catch (NumberFormatException e) {
                    throw refuse(Router.INVALID_PARAM, field + " must be a number");
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Stand-in for the app's back end (test-only, loopback): the lists read from the small data file
 * (stubs/server/data/catalog.json) - countries, regulations, app and firmware versions, the
 * switches file, ads, menus, articles, help, weather, courses - plus course likes, comments,
 * shares and the user's training plan. It serves the course videos itself (/courses/NAME, their
 * catalog size). Also the watch-licence activation, which always refuses.
 */
package com.tormeria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tormeria.stub.server.Router.Reply;
import static com.tormeria.stub.server.Router.refuse;

final class Catalog {

    private static final String BASE = "/base/";
    private static final String COURSE = "/apitest/exercise/";
    private final JsonObject data;
    private final Store s;

    Catalog(JsonObject data, Store s) {
        this.data = data;
        this.s = s;
    }

    // ---- catalog access ----

    JsonArray array(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject object(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    String text(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The first item of list key whose field equals value (compared as text), or null. */
    JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) {
            if (value != null && value.equals(str(o, field))) return o;
        }
        return null;
    }

    /** A package's download link on this server, named by the last part of its catalog link. */
    String packageUrl(Router.Req q, String url) {
        return url == null ? null : serverUrl(q) + "/packages/" + url.substring(url.lastIndexOf('/') + 1);
    }

    /** The bytes of the dial, firmware or watch app package named so; a firmware image starts with its version's text. */
    byte[] packageBytes(String name) {
        for (String key : new String[]{"dials", "firmware", "applications"}) {
            for (JsonObject o : list(key)) {
                String url = o.has("fileUrl") ? str(o, "fileUrl") : str(o, "downloadUrl");
                if (url != null && url.endsWith("/" + name)) return fileBytes(name, o, key.equals("firmware") ? str(o, "version") : "");
            }
        }
        throw refuse(Router.DATA_ERROR, "no such package");
    }

    /** A served file: item's fileSize KB (4 if unsaid) of a pattern of its name, head and a 0 byte first. */
    private static byte[] fileBytes(String name, JsonObject item, String head) {
        byte[] data = new byte[(item.has("fileSize") ? num(item, "fileSize") : 4) * 1024];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31 + name.hashCode());
        byte[] text = (head.isEmpty() ? "" : head + "\0").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        System.arraycopy(text, 0, data, 0, text.length);
        return data;
    }

    /** A course's actions, each video linked to this server's copy. */
    private JsonArray actions(Router.Req q, JsonObject course) {
        JsonArray out = new JsonArray();
        for (JsonElement e : course.has("actions") ? course.getAsJsonArray("actions") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String video = str(a, "video");
            a.addProperty("video", serverUrl(q) + "/courses/" + video.substring(video.lastIndexOf('/') + 1));
            a.remove("fileSize");
            out.add(a);
        }
        return out;
    }

    String serverUrl(Router.Req q) {
        String host = q.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static int num(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    /** Compares dotted version texts numerically: "1.10" is after "1.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long r = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != r) return Long.compare(p, r);
        }
        return 0;
    }

    void routes(Router r) {
        r.open("GET", BASE + "sys/areas/0", q -> Reply.ok(array("countries")));
        r.open("GET", BASE + "sys/regulations", q -> {
            JsonObject reg = find("regulations", "type", q.need("type"));
            if (reg == null) throw refuse(Router.INVALID_PARAM, "unknown regulation type");
            return Reply.ok(str(reg, "text"));
        });
        r.open("GET", BASE + "sys/checkapk/v2/{versionCode}/{language}/{sourceType}", q -> {
            JsonObject app = object("app");
            long have;
            try {
                have = Long.parseLong(q.pathParams.get("versionCode"));
            } catch (NumberFormatException e) {
                throw refuse(Router.INVALID_PARAM, "versionCode is not a number");
            }
            // The current version gets no model: the app then shows nothing.
            return Reply.ok(num(app, "versionCode") > have ? app : null);
        });
        r.open("GET", BASE + "sys/adsControl", q -> {
            JsonObject ctl = object("adsControl");
            String v = str(ctl, q.need("type"));
            return Reply.ok(v == null ? "0" : v);
        });
        r.open("GET", BASE + "sys/code/download", q -> Reply.ok(text("downloadUrl")));
        r.open("GET", BASE + "sys/messageNotice", q -> Reply.ok(object("messageNotice")));
        r.open("GET", BASE + "sys/appFunctionSwitch", q -> {
            String type = q.param("functionType");
            JsonArray out = new JsonArray();
            for (JsonObject t : list("healthTools")) {
                if (type == null || type.isEmpty() || type.equals(str(t, "showType"))) out.add(t);
            }
            return Reply.ok(out);
        });
        // The switches file is plain JSON, read without the envelope.
        r.open("GET", "/switches.json", q -> Reply.raw(object("switches")));
        r.open("GET", "/weatherapi/weather/allInfo", q -> {
            double lat, lon;
            try {
                lat = Double.parseDouble(q.need("lat"));
                lon = Double.parseDouble(q.need("lon"));
            } catch (NumberFormatException e) {
                throw refuse(Router.INVALID_PARAM, "lat and lon must be numbers");
            }
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw refuse(Router.INVALID_PARAM, "no such place");
            return Reply.ok(object("weather"));
        });
        Router.Handler ads = q -> {
            String position = q.need("advertisingPositionId");
            String platform = q.param("platform");
            JsonArray out = new JsonArray();
            for (JsonObject a : list("ads")) {
                if (!position.equals(str(a, "position"))) continue;
                if (platform != null && str(a, "platform") != null && !platform.equals(str(a, "platform"))) continue;
                if (num(a, "status") == 0) continue;
                out.add(a);
            }
            return Reply.ok(out);
        };
        r.open("POST", BASE + "advertising/app/getAdvertisingList", ads);
        r.open("GET", BASE + "advertising/getAdvertisingYoutubeStr", q -> Reply.ok(object("youtube")));
        Router.Handler menus = q -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : list("menus")) if (num(m, "status") == 1) out.add(m);
            return Reply.ok(out);
        };
        Router.Handler advPops = q -> {
            JsonObject byPosition = new JsonObject();
            for (JsonObject a : list("advPops")) {
                if (num(a, "status") != 1) continue;
                String pos = str(a, "position");
                if (!byPosition.has(pos)) byPosition.add(pos, new JsonArray());
                a.remove("position");
                byPosition.getAsJsonArray(pos).add(a);
            }
            return Reply.ok(byPosition);
        };
        for (String base : new String[]{"/homePage/", "/homePage/homePage/"}) {
            r.open("GET", base + "pageMenu/queryAll", menus);
            r.open("GET", base + "adv/queryAllOnlineAdvPop", advPops);
        }
        r.open("GET", BASE + "help/exercise", q -> {
            String type = q.need("type");
            String tag = q.param("tag");
            for (JsonObject h : list("help")) {
                if (type.equals(str(h, "type")) && (tag == null || tag.isEmpty() || tag.equals(str(h, "tag")))) {
                    JsonObject o = new JsonObject();
                    o.add("content", h.get("content"));
                    return Reply.ok(o);
                }
            }
            throw refuse(Router.DATA_ERROR, "no help for this type");
        });
        // Read without the envelope's data: {code, msg, data:{shortSwitch}}.
        r.open("GET", BASE + "sys/shortVideoControl", q -> {
            JsonObject d = find("devices", "bluetoothName", q.need("bluetoothName"));
            JsonObject o = new JsonObject();
            o.addProperty("shortSwitch", d == null ? 0 : num(d, "shortSwitch"));
            return Reply.ok(o);
        });
        // The watch-licence activation always refuses: no licence can be issued here.
        r.open("POST", BASE + "agentLicense/activateLicense", q ->
                Reply.fail(Router.REFUSED, "licence activation refused"));
        // Read without BaseResult; code is text and only "200" counts as success.
        r.open("POST", BASE + "sys/v2/firmware/update", q -> {
            JsonObject fw = find("firmware", "bluetoothName", q.param("bluetoothName"));
            if (fw == null) fw = find("firmware", "projectType", q.param("projectType"));
            JsonObject o = new JsonObject();
            if (fw == null) {
                o.addProperty("code", String.valueOf(Router.DATA_ERROR));
                o.addProperty("msg", "no firmware for this device");
            } else if (compareVersions(str(fw, "version"), String.valueOf(q.param("equipmentVersion"))) <= 0) {
                o.addProperty("code", String.valueOf(Router.LATEST_VERSION));
                o.addProperty("msg", "already the latest version");
            } else {
                JsonObject model = fw.deepCopy();
                model.addProperty("nextVersion", str(fw, "version"));
                model.addProperty("fileUrl", packageUrl(q, str(fw, "fileUrl")));
                o.addProperty("code", "200");
                o.addProperty("msg", "success");
                o.add("data", model);
            }
            return Reply.raw(o);
        });
        r.open("POST", "/appdata/save", q -> {
            JsonElement e = q.json();
            JsonObject ev = new JsonObject();
            ev.add("event", e);
            ev.addProperty("time", System.currentTimeMillis() / 1000);
            s.events.add(ev);
            return Reply.ok("saved");
        });
        courseRoutes(r);
    }

    // ---- courses and the training plan ----

    private void courseRoutes(Router r) {
        r.open("GET", COURSE + "course/getAllCourseList", q -> {
            Map<String, JsonArray> sections = new LinkedHashMap<>();
            for (JsonObject c : list("courses")) {
                sections.computeIfAbsent(str(c, "section"), k -> new JsonArray()).add(course(c));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
                JsonObject sec = new JsonObject();
                sec.addProperty("name", e.getKey());
                sec.add("courseVOList", e.getValue());
                out.add(sec);
            }
            return Reply.ok(out);
        });
        r.open("GET", COURSE + "course/getRecommendList", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : list("courses")) if (c.has("recommend") && c.get("recommend").getAsBoolean()) out.add(course(c));
            return Reply.ok(out);
        });
        r.open("GET", COURSE + "course/getBackgroundImage", q -> Reply.ok(object("courseShareImage")));
        r.open("GET", COURSE + "course/getCourseTypeList", q -> Reply.ok(array("courseTypes")));
        r.open("GET", COURSE + "course/getCourseList", q -> {
            int type = q.intParam("courseType", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list("courses")) if (type == 0 || num(c, "courseType") == type) l.add(course(c));
            JsonObject o = new JsonObject();
            o.add("records", Devices.page(l, q.intParam("pageNum", 1), q.intParam("pageSize", 10)));
            return Reply.ok(o);
        });
        r.open("GET", COURSE + "course/getCourseDetails", q -> {
            int id = q.intParam("courseId", -1);
            JsonObject c = find("courses", "id", String.valueOf(id));
            if (c == null) throw refuse(Router.DATA_ERROR, "no such course");
            JsonObject d = course(c);
            d.addProperty("courseCode", id);
            d.add("interiorImg", c.get("outsideImg"));
            d.add("shareImg", c.get("outsideImg"));
            d.addProperty("likeNum", s.likes.getOrDefault(id, 0));
            d.addProperty("commentNum", s.comments.containsKey(id) ? s.comments.get(id).size() : 0);
            d.addProperty("shareNum", s.shares.getOrDefault(id, 0));
            int finished = 0; // the trainings of this course saved by anyone
            for (Store.User x : s.users.values()) for (JsonObject rec : x.sports) if (num(rec, "courseId") == id) finished++;
            d.addProperty("finishNum", finished);
            Store.User u = q.user;
            d.addProperty("isLike", u != null && u.likedCourses.contains(id) ? 1 : 0);
            d.add("courseActionVOList", actions(q, c));
            return Reply.ok(d);
        });
        r.open("GET", "/courses/{name}", q -> {
            String name = q.pathParams.get("name");
            for (JsonObject c : list("courses")) {
                for (JsonElement a : c.has("actions") ? c.getAsJsonArray("actions") : new JsonArray()) {
                    String video = str(a.getAsJsonObject(), "video");
                    if (video != null && video.endsWith("/" + name)) {
                        return Reply.bytes("video/mp4", fileBytes(name, a.getAsJsonObject(), ""));
                    }
                }
            }
            throw refuse(Router.DATA_ERROR, "no such video");
        });
        r.user("POST", COURSE + "course/like/increaseOrReduce", q -> {
            int id = q.intParam("otherId", -1);
            if (q.intParam("type", 1) == 2) { // a comment: likeType 1 likes it, 0 takes the like back
                JsonObject comment = null;
                for (JsonArray l : s.comments.values()) for (JsonElement e : l) if (num(e.getAsJsonObject(), "id") == id) comment = e.getAsJsonObject();
                if (comment == null) throw refuse(Router.DATA_ERROR, "no such comment");
                JsonArray by = comment.getAsJsonArray("likedBy");
                JsonPrimitive me = new JsonPrimitive(q.user.uid);
                boolean like = q.intParam("likeType", 1) == 1;
                if (like && !by.contains(me)) by.add(me);
                if (!like) by.remove(me);
                return Reply.ok(like);
            }
            if (find("courses", "id", String.valueOf(id)) == null) throw refuse(Router.DATA_ERROR, "no such course");
            boolean like = !q.user.likedCourses.contains(id);
            if (like) q.user.likedCourses.add(id);
            else q.user.likedCourses.remove(Integer.valueOf(id));
            s.likes.merge(id, like ? 1 : -1, Integer::sum);
            return Reply.ok(like);
        });
        r.user("POST", COURSE + "course/sendComment", q -> {
            int id = q.intParam("courseId", -1);
            if (find("courses", "id", String.valueOf(id)) == null) throw refuse(Router.DATA_ERROR, "no such course");
            String content = q.need("content").trim();
            JsonArray l = s.comments.computeIfAbsent(id, k -> new JsonArray());
            JsonObject c = new JsonObject();
            int count = 0;
            for (JsonArray all : s.comments.values()) count += all.size();
            c.addProperty("id", count + 1);
            c.add("avatar", q.user.profile.get("avatar"));
            c.add("nickname", q.user.profile.get("nickname"));
            c.addProperty("content", content);
            c.addProperty("commentDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            c.add("likedBy", new JsonArray());
            l.add(c);
            return Reply.ok("comment saved");
        });
        r.open("GET", COURSE + "course/getCommentList", q -> {
            int id = q.intParam("courseId", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : s.comments.getOrDefault(id, new JsonArray())) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonArray by = c.remove("likedBy").getAsJsonArray();
                c.addProperty("likeNum", by.size());
                c.addProperty("isLike", q.user != null && by.contains(new JsonPrimitive(q.user.uid)) ? 1 : 0);
                l.add(0, c);
            }
            JsonObject o = new JsonObject();
            o.add("records", Devices.page(l, q.intParam("pageNum", 1), q.intParam("pageSize", 10)));
            return Reply.ok(o);
        });
        r.open("GET", COURSE + "course/increaseShare", q -> {
            int id = q.intParam("courseId", -1);
            if (find("courses", "id", String.valueOf(id)) == null) throw refuse(Router.DATA_ERROR, "no such course");
            return Reply.ok(String.valueOf(s.shares.merge(id, 1, Integer::sum)));
        });
        r.user("POST", COURSE + "exercisePlan/saveCustomization", q -> {
            if (q.user.plan != null) throw refuse(Router.INVALID_PARAM, "a plan already exists");
            q.user.plan = plan(q);
            return Reply.ok("saved");
        });
        r.user("POST", COURSE + "exercisePlan/updateCustomization", q -> {
            if (q.user.plan == null) throw refuse(Router.DATA_ERROR, "no plan to update");
            q.user.plan = plan(q);
            return Reply.ok("updated");
        });
        r.user("GET", COURSE + "exercisePlan/delCustomization", q -> {
            if (q.user.plan == null) throw refuse(Router.DATA_ERROR, "no plan to delete");
            q.user.plan = null;
            return Reply.ok("deleted");
        });
        r.user("GET", COURSE + "exercisePlan/getPlanInfo", q -> Reply.ok(q.user.plan));
        r.user("GET", COURSE + "exercisePlan/getCustomizationList", q -> Reply.ok(planDetails(q)));
    }

    private static JsonObject course(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("section");
        o.remove("recommend");
        o.remove("actions");
        return o;
    }

    private static JsonObject plan(Router.Req q) {
        JsonObject b = q.obj();
        if (!b.has("startDate") || !b.has("runningList") || !b.has("courseList")) {
            throw refuse(Router.MISSING_PARAM, "startDate, runningList and courseList are needed");
        }
        for (String k : new String[]{"runningList", "courseList"}) {
            for (JsonElement e : b.getAsJsonArray(k)) {
                if (e.getAsInt() < 1 || e.getAsInt() > 7) throw refuse(Router.INVALID_PARAM, k + " holds weekdays 1..7");
            }
        }
        return b.deepCopy();
    }

    /**
     * Weeks of PLAN_WEEKS from the plan's start, every day of them: each planned weekday gets a run
     * or a course, any other day is a rest day (an empty item list).
     */
    private static final int PLAN_WEEKS = 4;

    private JsonArray planDetails(Router.Req q) {
        JsonArray out = new JsonArray();
        JsonObject plan = q.user.plan;
        if (plan == null) return out;
        List<Integer> weeks = new ArrayList<>();
        if (q.queryAll.containsKey("weekNumList")) {
            for (String w : q.queryAll.get("weekNumList")) for (String x : w.split(",")) if (!x.isEmpty()) weeks.add(Integer.parseInt(x.trim()));
        }
        int whole = q.intParam("isWholeWeek", 1);
        long day0 = dayStart(plan.get("startDate").getAsLong());
        long onlyDay = whole == 0 ? dayStart(q.longParam("startDate", System.currentTimeMillis() / 1000)) : -1;
        List<JsonObject> courses = list("courses");
        int courseIndex = 0;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        long today = dayStart(System.currentTimeMillis() / 1000);
        for (int w = 1; w <= PLAN_WEEKS; w++) {
            JsonArray days = new JsonArray();
            for (int d = 0; d < 7; d++) {
                long t = day0 + (long) ((w - 1) * 7 + d) * 86400;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(t * 1000);
                int weekday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // Monday = 1
                JsonArray items = new JsonArray();
                String date = fmt.format(new Date(t * 1000));
                if (contains(plan.getAsJsonArray("runningList"), weekday)) {
                    JsonObject run = new JsonObject();
                    run.addProperty("day", date);
                    run.addProperty("exerciseType", 1);
                    run.addProperty("name", text("planRunName"));
                    run.addProperty("type", 5);
                    run.addProperty("status", t < today ? 1 : 0);
                    items.add(run);
                }
                if (contains(plan.getAsJsonArray("courseList"), weekday) && !courses.isEmpty()) {
                    JsonObject c = courses.get(courseIndex++ % courses.size());
                    JsonObject item = new JsonObject();
                    item.add("courseId", c.get("id"));
                    item.addProperty("day", date);
                    item.addProperty("exerciseType", 2);
                    item.add("name", c.get("name"));
                    item.add("planImg", c.get("outsideImg"));
                    item.add("kcal", c.get("kcal"));
                    item.add("min", c.get("min"));
                    item.add("grade", c.get("grade"));
                    item.addProperty("type", 5);
                    item.addProperty("status", t < today ? 1 : 0);
                    items.add(item);
                }
                if (onlyDay >= 0 && t != onlyDay) continue;
                JsonObject title = new JsonObject();
                title.addProperty("week", weekday); // the row's weekday, as its label reads it
                title.addProperty("day", date);
                title.addProperty("name", "Week " + w);
                title.addProperty("status", t < today);
                title.addProperty("isStartTime", t == day0 ? 1 : 0);
                title.add("exercisePlanDetailsVOList", items);
                days.add(title);
            }
            if (whole == 1 && !weeks.isEmpty() && !weeks.contains(w)) continue;
            if (days.size() == 0) continue;
            JsonObject week = new JsonObject();
            week.addProperty("weekNum", w);
            week.add("exercisePlanWeekDetailsVOList", days);
            out.add(week);
        }
        return out;
    }

    private static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    /** The start of the local day holding the epoch second t, in epoch seconds. */
    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }
}

/*
 * Stand-in for the app's back end (test-only, loopback): points (daily sign-in, tasks and their
 * claims, records), grade, medals and the step ranking with praise. Task scores, sign-in scores,
 * grades and medal rules come from the catalog; the client's claimed score is checked, not trusted.
 * Task ids are the app's own (IntegralTaskBiz); the sign-in scores are listed as the sign tasks
 * (type 4), one a day in order. A level's date is when the user reached it.
 */
package com.tormeria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tormeria.stub.server.Router.Reply;
import static com.tormeria.stub.server.Router.refuse;

final class Points {

    private static final String BASE = "/base/";
    private final Store s;
    private final Catalog c;

    Points(Store s, Catalog c) {
        this.s = s;
        this.c = c;
    }

    private static long today() {
        return Health.dayNo(System.currentTimeMillis() / 1000);
    }

    private static long yesterday() {
        return Health.dayNo(System.currentTimeMillis() / 1000 - 86400);
    }

    void routes(Router r) {
        r.user("POST", BASE + "vip/integral/getUserIntegralInfo", q -> Reply.ok(info(q.user)));
        r.user("POST", BASE + "vip/integral/getIntegralAgreement", q -> Reply.ok(c.text("integralAgreement")));
        r.user("POST", BASE + "vip/integral/integralSgin", q -> {
            Store.User u = q.user;
            if (u.lastSignDay == today()) throw refuse(Router.INVALID_PARAM, "already signed in today");
            int count = u.lastSignDay == yesterday() ? Catalog.num(u.profile, "signCount") + 1 : 1;
            JsonArray scores = c.array("signScores");
            int score = scores.get(Math.min(count, scores.size()) - 1).getAsInt();
            u.lastSignDay = today();
            u.profile.addProperty("signCount", count);
            u.profile.addProperty("appTime", System.currentTimeMillis() / 1000);
            award(u, 0, "Sign-in day " + count, score);
            return Reply.ok(Catalog.num(u.profile, "integralScore"));    // the app stores the reply as its total
        });
        Router.Handler records = q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rec : q.user.pointRecords) l.add(0, rec.deepCopy());
            int page = q.intParam("curPage", 1), size = q.intParam("pageSize", 20);
            JsonObject o = new JsonObject();
            o.addProperty("curPage", page);
            o.addProperty("pageSize", size);
            o.add("recordList", Devices.page(l, page, size));
            return Reply.ok(o);
        };
        r.user("POST", BASE + "vip/integral/getUserIntegralRecordList", records);
        r.user("POST", BASE + "vip/integral/getIntegralList", q -> {
            Map<Integer, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject t : c.list("integralTasks")) {
                JsonObject task = t.deepCopy();
                task.addProperty("over", done(q.user, t) ? 1 : 0);
                task.addProperty("currentValue", current(q.user, t));
                byType.computeIfAbsent(Catalog.num(t, "taskType"), k -> new JsonArray()).add(task);
            }
            JsonObject o = new JsonObject();
            o.add("newUserTaskList", byType.getOrDefault(1, new JsonArray()));
            o.add("everyDayTaskList", byType.getOrDefault(2, new JsonArray()));
            o.add("otherTaskList", byType.getOrDefault(3, new JsonArray()));
            JsonArray sign = new JsonArray();
            JsonArray scores = c.array("signScores");
            for (int day = 0; day < scores.size(); day++) {
                JsonObject task = new JsonObject();
                task.addProperty("id", 100 + day + 1);
                task.addProperty("taskType", 4);
                task.addProperty("taskName", "Sign-in day " + (day + 1));
                task.add("taskScore", scores.get(day));
                task.addProperty("comparingValue", 1);
                sign.add(task);
            }
            o.add("sginTaskList", sign);
            return Reply.ok(o);
        });
        r.user("POST", BASE + "vip/integral/saveBatchIntegralRecord", q -> {
            JsonElement body = q.json();
            if (!body.isJsonArray()) throw refuse(Router.BAD_REQUEST, "a list is expected");
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject claim = e.getAsJsonObject();
                JsonObject task = c.find("integralTasks", "id", String.valueOf(Catalog.num(claim, "taskId")));
                if (task == null) throw refuse(Router.INVALID_PARAM, "no such task " + Catalog.num(claim, "taskId"));
                if (Catalog.num(claim, "taskScore") != Catalog.num(task, "taskScore")) {
                    throw refuse(Router.INVALID_PARAM, "wrong score for task " + Catalog.num(task, "id"));
                }
                if (done(q.user, task) || tasks.contains(task)) {
                    throw refuse(Router.INVALID_PARAM, "task " + Catalog.num(task, "id") + " is already claimed");
                }
                tasks.add(task);
            }
            for (JsonObject t : tasks) award(q.user, Catalog.num(t, "id"), Catalog.str(t, "taskName"), Catalog.num(t, "taskScore"));
            return Reply.ok(info(q.user));
        });
        r.user("GET", BASE + "user/auth/grade/getgradeInfo/{type}", q -> Reply.ok(grade(q.user)));
        r.user("GET", BASE + "user/auth/showmedal", q -> {
            JsonArray got = new JsonArray();
            for (JsonObject m : medals(q.user)) if (m.get("isObtain").getAsBoolean()) got.add(m);
            JsonObject o = new JsonObject();
            o.addProperty("count", got.size());
            o.add("list", got);
            return Reply.ok(o);
        });
        r.user("GET", BASE + "user/auth/medal", q -> {
            Map<String, JsonArray> byTitle = new LinkedHashMap<>();
            for (JsonObject m : medals(q.user)) {
                String title = Catalog.str(m, "typeTitle");
                m.remove("typeTitle");
                byTitle.computeIfAbsent(title, k -> new JsonArray()).add(m);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byTitle.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("typeTitle", e.getKey());
                o.add("medalList", e.getValue());
                out.add(o);
            }
            return Reply.ok(out);
        });

        // ---- step ranking ----
        r.user("POST", BASE + "ranking/v2/saveStep", q -> {
            int uid = q.intParam("userId", -1);
            if (uid != q.user.uid) throw refuse(Router.INVALID_PARAM, "userId is not the logged-in user");
            long dayNo = q.longParam("dayNo", 0);
            int steps = q.intParam("stepNum", -1);
            if (steps < 0 || dayNo < 19700101) throw refuse(Router.INVALID_PARAM, "stepNum and dayNo (yyyyMMdd) are needed");
            q.user.steps.put(dayNo, steps);
            return Reply.ok(String.valueOf(steps));
        });
        r.user("GET", BASE + "ranking/v2/global", q -> {
            long day = today();
            List<Store.User> l = new ArrayList<>(s.users.values());
            l.removeIf(u -> !u.steps.containsKey(day) || Catalog.num(u.profile, "listType") == 0);
            l.sort((a, b) -> b.steps.get(day) - a.steps.get(day));
            List<JsonObject> rows = new ArrayList<>();
            JsonArray mine = new JsonArray();
            for (int i = 0; i < l.size(); i++) {
                Store.User u = l.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("userId", u.uid);
                row.add("nickName", u.profile.get("nickname"));
                row.add("avatar", u.profile.get("avatar"));
                row.add("area", u.profile.has("areaCname") ? u.profile.get("areaCname") : null);
                row.addProperty("rankingNumber", i + 1);
                row.addProperty("stepCount", u.steps.get(day));
                row.addProperty("praiseCount", s.praiseCounts.getOrDefault(u.uid, 0));
                row.addProperty("isPraise", q.user.praised.contains(u.uid) ? 1 : 0);
                rows.add(row);
                if (u == q.user) mine.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("globalRanking", Devices.page(rows, q.intParam("page", 1), 20));
            o.add("myRanking", mine);
            return Reply.ok(o);
        });
        r.user("PUT", BASE + "ranking/v2/praise", q -> {
            JsonObject b = q.obj();
            int uid = (int) Health.num(b, "userId", "praiseUserId", "otherId");
            if (!s.users.containsKey(uid)) throw refuse(Router.DATA_ERROR, "no such user");
            String want = b.has("type") ? Catalog.str(b, "type") : Catalog.str(b, "isPraise");
            boolean praise = want == null ? !q.user.praised.contains(uid) : "1".equals(want);
            boolean has = q.user.praised.contains(uid);
            if (praise && !has) {
                q.user.praised.add(uid);
                s.praiseCounts.merge(uid, 1, Integer::sum);
            } else if (!praise && has) {
                q.user.praised.remove(Integer.valueOf(uid));
                s.praiseCounts.merge(uid, -1, Integer::sum);
            }
            return Reply.ok(String.valueOf(s.praiseCounts.getOrDefault(uid, 0)));
        });
    }

    private static JsonObject info(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("appTime", (long) Catalog.dbl(u.profile, "appTime"));
        o.addProperty("integralScore", Catalog.num(u.profile, "integralScore"));
        o.addProperty("signCount", Catalog.num(u.profile, "signCount"));
        return o;
    }

    private void award(Store.User u, int taskId, String name, int score) {
        JsonObject rec = new JsonObject();
        rec.addProperty("appTime", System.currentTimeMillis() / 1000);
        rec.addProperty("taskId", taskId);
        rec.addProperty("taskName", name);
        rec.addProperty("taskScore", score);
        rec.addProperty("dayNo", today());
        u.pointRecords.add(rec);
        u.profile.addProperty("integralScore", Catalog.num(u.profile, "integralScore") + score);
        u.experience += score;
        for (JsonObject g : c.list("grades")) {
            if (u.experience >= Catalog.num(g, "experienceNum")) u.gradeTimes.putIfAbsent(Catalog.num(g, "gradeNum"), rec.get("appTime").getAsLong());
        }
        u.profile.addProperty("levelNum", Catalog.num(grade(u), "gradeNum"));
    }

    /** A task is done once for good (types 1 and 3) or once a day (type 2). */
    private static boolean done(Store.User u, JsonObject task) {
        int id = Catalog.num(task, "id");
        boolean daily = Catalog.num(task, "taskType") == 2;
        for (JsonObject rec : u.pointRecords) {
            if (Catalog.num(rec, "taskId") == id && (!daily || (long) Catalog.dbl(rec, "dayNo") == today())) return true;
        }
        return false;
    }

    private static double current(Store.User u, JsonObject task) {
        String rule = Catalog.str(task, "rule");
        if ("todaySteps".equals(rule)) {
            JsonObject d = Health.days(u, "Step").get(today());
            return d == null ? u.steps.getOrDefault(today(), 0) : Health.num(d, "stepCount", "steps");
        }
        if ("devices".equals(rule)) return u.devices.size();
        if ("profile".equals(rule)) return Catalog.num(u.profile, "info") == 0 ? 1 : 0;
        if ("vip".equals(rule)) return Orders.isVip(u) ? 1 : 0;
        if ("dials".equals(rule)) return u.installedDials.size();
        return 0;
    }

    private JsonObject grade(Store.User u) {
        List<JsonObject> grades = c.list("grades");
        JsonObject now = grades.get(0), next = null;
        for (JsonObject g : grades) {
            if (u.experience >= Catalog.num(g, "experienceNum")) now = g;
            else if (next == null) next = g;
        }
        JsonObject o = new JsonObject();
        o.add("gradeNum", now.get("gradeNum"));
        o.add("levelNum", (next == null ? now : next).get("levelNum")); // the level to reach, as the tip reads it
        o.add("nowLevelNum", now.get("levelNum"));
        o.add("url", now.get("imgUrl"));
        o.addProperty("experienceNum", u.experience);
        o.addProperty("nextGradeName", next == null ? "" : Catalog.str(next, "levelNum"));
        o.addProperty("nextInitialNum", next == null ? 0 : Catalog.num(next, "experienceNum"));
        o.addProperty("needExperience", next == null ? 0 : Catalog.num(next, "experienceNum") - u.experience);
        JsonArray list = new JsonArray();
        for (JsonObject g : grades) {
            JsonObject item = g.deepCopy();
            item.addProperty("gradeId", Catalog.num(g, "gradeNum"));
            boolean got = u.experience >= Catalog.num(g, "experienceNum");
            item.addProperty("isGot", got ? 1 : 0);
            // A level open from the start was reached when the account was made.
            if (got) item.addProperty("gotTime", u.gradeTimes.getOrDefault(Catalog.num(g, "gradeNum"), u.created));
            list.add(item);
        }
        o.add("list", list);
        return o;
    }

    /** The catalog medals, each with isObtain worked out from the user's own records. */
    private List<JsonObject> medals(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.list("medals")) {
            String rule = Catalog.str(m, "rule");
            double have = 0;
            if ("totalSteps".equals(rule)) {
                for (JsonObject d : Health.days(u, "Step").values()) have += Health.num(d, "stepCount", "steps");
            } else if ("sports".equals(rule)) {
                have = u.sports.size();
            } else if ("signCount".equals(rule)) {
                have = Catalog.num(u.profile, "signCount");
            }
            JsonObject o = new JsonObject();
            o.add("typeTitle", m.get("typeTitle"));
            o.add("medalId", m.get("medalId"));
            o.add("medalName", m.get("medalName"));
            o.addProperty("isObtain", have >= Catalog.dbl(m, "value"));
            out.add(o);
        }
        return out;
    }
}

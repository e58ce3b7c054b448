/*
 * Stand-in for the app's back end (test-only, loopback): the health day records and sport
 * records the app uploads, and the statistics and reports computed from them - day/week/month/
 * year lists (type 1 and 2: one point per day, type 3: one point per month; x counts from 1, from 0
 * for the immunity and temperature screens, which read their points so; the activity
 * list's goalMet is the goal for a week and the weekly average for a month or a year),
 * the home summary, the health report, step totals and sport records and sums. HealthService is
 * reached through /health/ and through /base/ (the sport client), and the real-time batch
 * through /hr/.
 */
package com.tormeria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.tormeria.stub.server.Router.Reply;
import static com.tormeria.stub.server.Router.refuse;

final class Health {

    static final String[] KINDS = {"Sleep", "Step", "Glucose", "Stress", "Met", "Immunity", "Oxygen", "Weight",
            "Temperature", "Heartbeat", "Blutdruck", "Breathe"};
    private static final String[] COMMON = {"Glucose", "Stress", "Immunity", "Oxygen", "Temperature", "Heartbeat", "Breathe"};

    private final Store s;
    private final Catalog c;
    private int nextSportId = 1;

    Health(Store s, Catalog c) {
        this.s = s;
        this.c = c;
    }

    static TreeMap<Long, JsonObject> days(Store.User u, String kind) {
        return u.days.computeIfAbsent(kind, k -> new TreeMap<>());
    }

    /** The first of the named fields present in o, as a number (0 when none is). */
    static double num(JsonObject o, String... names) {
        for (String n : names) if (o.has(n)) return Catalog.dbl(o, n);
        return 0;
    }

    void routes(Router r) {
        for (String base : new String[]{"/health/", "/base/"}) {
            for (String kind : KINDS) {
                r.user("POST", base + "healthStatistics/save/auth/set" + kind + "DayData", q -> upload(q, kind));
                r.user("GET", base + "healthStatistics/show/auth/get" + kind + "List", q -> Reply.ok(statistics(q, kind)));
            }
            r.user("GET", base + "healthStatistics/show/auth/getStepCountDesc", q -> Reply.ok(stepDesc(q.user)));
            r.user("GET", base + "healthStatistics/show/auth/getHealthReport", q -> {
                int type = q.intParam("type", 1);
                long begin = q.longParam("beginTime", 0), end = q.longParam("endTime", 0);
                if (end < begin) throw refuse(Router.INVALID_PARAM, "endTime is before beginTime");
                return Reply.ok(bundle(q.user, begin, end, type));
            });
            r.user("GET", base + "health/auth/getHomeInfoList", q -> {
                long at = q.longParam("appTime", System.currentTimeMillis() / 1000);
                long end = Catalog.dayStart(at) + 86399;
                return Reply.ok(bundle(q.user, Catalog.dayStart(at) - 6 * 86400, end, 1));
            });
            r.user("GET", base + "health/auth/getHeathInfoList", q -> {
                String type = q.param("infoType");
                JsonArray out = new JsonArray();
                for (JsonObject a : c.list("articles")) {
                    if (type == null || type.isEmpty() || type.equals(Catalog.str(a, "infoType"))) {
                        JsonObject o = new JsonObject();
                        o.add("infoTitle", a.get("infoTitle"));
                        o.add("infoDesc", a.get("infoDesc"));
                        out.add(o);
                    }
                }
                return Reply.ok(out);
            });
            r.user("POST", base + "movement/auth/integration", q -> {
                JsonObject rec = q.obj().deepCopy();
                int type = q.intParam("movementType", -1);
                if (type < 0) throw refuse(Router.MISSING_PARAM, "missing parameter movementType");
                rec.addProperty("movementType", type);
                long at = q.longParam("appTime", System.currentTimeMillis() / 1000);
                if (Catalog.dbl(rec, "createTime") <= 0) rec.addProperty("createTime", at);
                return Reply.ok(addSport(q.user, rec));
            });
            r.user("POST", base + "movement/auth/batchBraceletDatas", q -> {
                JsonElement body = q.json();
                if (!body.isJsonArray()) throw refuse(Router.BAD_REQUEST, "a list is expected");
                int added = 0;
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject rec = e.getAsJsonObject().deepCopy();
                    boolean dup = false;
                    for (JsonObject old : q.user.sports) {
                        dup |= Catalog.num(old, "movementType") == Catalog.num(rec, "movementType")
                                && (long) Catalog.dbl(old, "createTime") == (long) Catalog.dbl(rec, "createTime");
                    }
                    if (!dup) {
                        addSport(q.user, rec);
                        added++;
                    }
                }
                return Reply.ok(String.valueOf(added));
            });
            Router.Handler movementList = q -> {
                String t = q.param("sportType");
                int type = t == null || t.isEmpty() ? 0 : Integer.parseInt(t);
                // The app asks by a month's (or a day's) start: the records of the month holding that time.
                long from = monthStart(q.longParam("createTime", 0), 0), to = monthStart(from, 1);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject rec : q.user.sports) {
                    if (!ofType(rec, type)) continue;
                    long at = (long) Catalog.dbl(rec, "createTime");
                    if (from > 0 && (at < from || at >= to)) continue;
                    l.add(movement(rec));
                }
                l.sort((a, b) -> Long.compare((long) Catalog.dbl(b, "createTime"), (long) Catalog.dbl(a, "createTime")));
                return Reply.ok(Devices.page(l, 1, 20));
            };
            r.user("POST", base + "movement/auth/movementList", movementList);
            r.user("POST", base + "movement/auth/v2/movementList", movementList);
            r.user("GET", base + "movement/auth/movementOneCount", q -> {
                String t = q.param("sportType");
                int type = t == null || t.isEmpty() ? 0 : Integer.parseInt(t);
                JsonObject o = new JsonObject();
                int count = 0;
                double sumAlt = 0, sumKcal = 0, sumDist = 0, maxAlt = 0, maxKcal = 0, maxDist = 0;
                long sumDur = 0, maxDur = 0;
                for (JsonObject rec : q.user.sports) {
                    if (!ofType(rec, type)) continue;
                    count++;
                    double alt = num(rec, "altitude"), kcal = num(rec, "consumeKcal"), dist = num(rec, "distance");
                    long dur = (long) num(rec, "motionDuration");
                    sumAlt += alt;
                    sumKcal += kcal;
                    sumDist += dist;
                    sumDur += dur;
                    maxAlt = Math.max(maxAlt, alt);
                    maxKcal = Math.max(maxKcal, kcal);
                    maxDist = Math.max(maxDist, dist);
                    maxDur = Math.max(maxDur, dur);
                }
                o.addProperty("count", count);
                JsonObject level = level(type, sumDist);
                o.add("gradeLevel", level.get("name"));
                o.add("gradeLevelUrl", level.get("levelUrl"));
                o.addProperty("maxAltitude", maxAlt);
                o.addProperty("maxConsumeKcal", maxKcal);
                o.addProperty("maxDistance", maxDist);
                o.addProperty("maxMotionDuration", maxDur);
                o.addProperty("sumAltitude", sumAlt);
                o.addProperty("sumConsumeKcal", sumKcal);
                o.addProperty("sumDistance", sumDist);
                o.addProperty("sumMotionDuration", sumDur);
                return Reply.ok(o);
            });
            r.user("GET", base + "movement/auth/movementHomeSum", q -> {
                Map<Integer, Double> sums = new TreeMap<>();
                for (JsonObject rec : q.user.sports) {
                    sums.merge(Catalog.num(rec, "movementType"), num(rec, "distance"), Double::sum);
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<Integer, Double> e : sums.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("movementType", e.getKey());
                    o.add("levelUrl", level(e.getKey(), e.getValue()).get("levelUrl"));
                    o.addProperty("sumMovement", e.getValue());
                    out.add(o);
                }
                return Reply.ok(out);
            });
            r.user("POST", base + "movement/auth/movementDesc", q -> {
                String syncId = q.param("syncId");
                int type = q.intParam("movementType", 0);
                // maxType is the screen's code: 1 distance, 2 duration, 3 calories, 4 altitude.
                String[] fields = {null, "distance", "motionDuration", "consumeKcal", "altitude"};
                int code = q.intParam("maxType", 0);
                String maxType = code > 0 && code < fields.length ? fields[code] : null;
                JsonObject hit = null;
                for (JsonObject rec : q.user.sports) {
                    if (syncId != null && !syncId.isEmpty()) {
                        if (syncId.equals(Catalog.str(rec, "syncId"))) hit = rec;
                    } else if (maxType != null && ofType(rec, type)) {
                        // The record holding the best value of maxType (e.g. distance).
                        if (hit == null || num(rec, maxType) > num(hit, maxType)) hit = rec;
                    }
                }
                if (hit == null) throw refuse(Router.DATA_ERROR, "no such sport record");
                return Reply.ok(hit.deepCopy());
            });
            r.user("GET", base + "movement/auth/geMovementCourseDetails", q -> {
                int id = q.intParam("id", -1);
                for (JsonObject rec : q.user.sports) if (Catalog.num(rec, "id") == id) return Reply.ok(rec.deepCopy());
                throw refuse(Router.DATA_ERROR, "no such sport record");
            });
        }
        // The grade of one sport (2 running, 3 walking, 4 cycling, 5 climbing); 1, the user's grade, is Points'.
        for (int t = 2; t <= 5; t++) {
            int type = t;
            r.user("GET", "/base/user/auth/grade/getgradeInfo/" + t, q -> Reply.ok(sportGrade(q.user, type)));
        }
        for (String base : new String[]{"/hr/", "/health/", "/base/"}) {
            r.user("POST", base + "health/real-time/batch", q -> {
                JsonElement body = q.json();
                if (!body.isJsonArray()) throw refuse(Router.BAD_REQUEST, "a list is expected");
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    int type = Catalog.num(o, "type");
                    if (type != 1 && type != 2) throw refuse(Router.INVALID_PARAM, "type must be 1 or 2");
                    q.user.realTime.add(o.deepCopy());
                }
                return Reply.ok(String.valueOf(body.getAsJsonArray().size()));
            });
        }
        for (String kind : new String[]{"heart", "bp", "spo2", "sport", "sleep"}) {
            r.open("POST", "/partner/" + kind + "/upload/batch", q -> {
                if (q.header("appId") == null) {
                    throw refuse(Router.INVALID_PARAM, "missing appId");
                }
                JsonElement body = q.json();
                if (!body.isJsonArray()) throw refuse(Router.BAD_REQUEST, "a list is expected");
                Store.User u = null;
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("kind", kind);
                    String uid = Catalog.str(o, "uid");
                    u = uid == null ? null : s.users.get((int) Double.parseDouble(uid));
                    if (u != null) u.partnerUploads.add(o);
                }
                return Reply.ok(true);
            });
        }
    }

    private Reply upload(Router.Req q, String kind) {
        JsonElement body = q.json();
        List<JsonObject> recs = new ArrayList<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) recs.add(e.getAsJsonObject());
        } else if (body.isJsonObject()) {
            recs.add(body.getAsJsonObject());
        } else {
            throw refuse(Router.BAD_REQUEST, "a day record or a list of them is expected");
        }
        for (JsonObject rec : recs) {
            long dayNo = (long) Catalog.dbl(rec, "dayNo");
            if (dayNo == 0 && Catalog.dbl(rec, "appTime") > 0) dayNo = dayNo((long) Catalog.dbl(rec, "appTime"));
            if (dayNo < 19700101 || dayNo > 99991231 || dayNo % 100 == 0 || dayNo % 100 > 31) {
                throw refuse(Router.INVALID_PARAM, "dayNo must be yyyyMMdd");
            }
            JsonObject copy = rec.deepCopy();
            copy.addProperty("dayNo", dayNo);
            days(q.user, kind).put(dayNo, copy);
        }
        if (kind.equals("Weight") && !recs.isEmpty()) {
            Map.Entry<Long, JsonObject> last = days(q.user, kind).lastEntry();
            q.user.profile.addProperty("weight", (float) num(last.getValue(), "weight"));
        }
        return Reply.ok(String.valueOf(recs.size()));
    }

    // ---- statistics ----

    /** Buckets of dayNos between begin and end (epoch seconds): one per day, or one per month (type 3). */
    static List<List<Long>> buckets(long begin, long end, int type) {
        Map<String, List<Long>> out = new LinkedHashMap<>();
        // dayStart(t + 25 h) is the next midnight even across a daylight-saving change.
        for (long t = Catalog.dayStart(begin); t <= end && out.size() <= 400; t = Catalog.dayStart(t + 90000)) {
            long d = dayNo(t);
            String key = type == 3 ? String.valueOf(d / 100) : String.valueOf(d);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(d);
        }
        return new ArrayList<>(out.values());
    }

    static long dayNo(long epochSeconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(epochSeconds * 1000);
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH);
    }

    private JsonObject statistics(Router.Req q, String kind) {
        long begin = q.longParam("beginTime", -1), end = q.longParam("endTime", -1);
        if (begin < 0 || end < begin) throw refuse(Router.INVALID_PARAM, "beginTime and endTime are needed, in order");
        int type = q.intParam("type", 1);
        if (type < 1 || type > 3) throw refuse(Router.INVALID_PARAM, "type must be 1, 2 or 3");
        JsonObject o = statistics(q.user, kind, begin, end, type);
        if (ZERO_BASED.contains(kind)) {
            for (JsonElement p : o.getAsJsonArray("list")) p.getAsJsonObject().addProperty("x", p.getAsJsonObject().get("x").getAsInt() - 1);
        }
        if (kind.equals("Met") && type != 1) {
            double weeks = buckets(begin, Math.min(end, System.currentTimeMillis() / 1000), 1).size() / 7.0;
            o.addProperty("goalMet", weeks == 0 ? 0 : Math.round(o.get("sumMet").getAsInt() / weeks));
        }
        return o;
    }

    /** The kinds whose screens count their points from 0. */
    private static final List<String> ZERO_BASED = java.util.Arrays.asList("Immunity", "Temperature");

    JsonObject statistics(Store.User u, String kind, long begin, long end, int type) {
        TreeMap<Long, JsonObject> all = days(u, kind);
        List<List<Long>> buckets = buckets(begin, end, type);
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        List<JsonObject> inRange = new ArrayList<>();
        int x = 0;
        for (List<Long> b : buckets) {
            x++;
            List<JsonObject> recs = new ArrayList<>();
            for (Long d : b) if (all.containsKey(d)) recs.add(all.get(d));
            inRange.addAll(recs);
            if (recs.isEmpty()) continue;
            JsonObject p = new JsonObject();
            p.addProperty("x", x);
            switch (kind) {
                case "Step":
                    p.addProperty("y", Math.round(avg(recs, "stepCount", "steps")));
                    break;
                case "Met":
                    p.addProperty("y", Math.round(avg(recs, "met")));
                    break;
                case "Weight":
                    p.addProperty("y", Math.round(avg(recs, "weight")));
                    break;
                case "Sleep":
                    p.addProperty("awakeY", Math.round(avg(recs, "awakeDuration")));
                    p.addProperty("shallowY", Math.round(avg(recs, "shallowDuration")));
                    p.addProperty("deepY", Math.round(avg(recs, "deepDuration")));
                    break;
                case "Blutdruck":
                    p.addProperty("averageDiastolicY", Math.round(avg(recs, "averageDiastolic")));
                    p.addProperty("averageSystolicY", Math.round(avg(recs, "averageSystolic")));
                    break;
                default:
                    p.addProperty("maxY", Math.round(max(recs, "highest")));
                    p.addProperty("minY", Math.round(min(recs, "lowest")));
                    p.addProperty("y", Math.round(avg(recs, "average")));
            }
            list.add(p);
        }
        JsonObject last = inRange.isEmpty() ? null : inRange.get(inRange.size() - 1);
        switch (kind) {
            case "Step":
                o.addProperty("countStep", Math.round(sum(inRange, "stepCount", "steps")));
                o.addProperty("countKcal", Math.round(sum(inRange, "kcal")));
                o.addProperty("countDistance", sum(inRange, "distance"));
                o.addProperty("avgStep", Math.round(avg(inRange, "stepCount", "steps")));
                break;
            case "Met":
                o.addProperty("sumMet", Math.round(sum(inRange, "met")));
                o.addProperty("avgMet", Math.round(avg(inRange, "met")));
                o.addProperty("goalMet", Catalog.num(c.object("goals"), "met"));
                break;
            case "Weight": {
                double lastW = last == null ? 0 : num(last, "weight");
                double h = Catalog.dbl(u.profile, "height") / 100.0;
                o.addProperty("avgWeight", avg(inRange, "weight"));
                o.addProperty("lastWeight", lastW);
                o.addProperty("weight", Catalog.dbl(u.profile, "weight"));
                o.addProperty("bmi", h > 0 && lastW > 0 ? Math.round(lastW / (h * h) * 10) / 10.0 : 0);
                break;
            }
            case "Sleep": {
                double awake = sum(inRange, "awakeDuration"), deep = sum(inRange, "deepDuration"),
                        shallow = sum(inRange, "shallowDuration"), total = awake + deep + shallow;
                o.addProperty("awakeRatio", total == 0 ? 0 : Math.round(awake * 100 / total));
                o.addProperty("deepRatio", total == 0 ? 0 : Math.round(deep * 100 / total));
                o.addProperty("shallowRatio", total == 0 ? 0 : Math.round(shallow * 100 / total));
                o.addProperty("sumDuration", Math.round(sum(inRange, "sumDuration")));
                break;
            }
            case "Blutdruck":
                o.addProperty("averageDiastolic", Math.round(avg(inRange, "averageDiastolic")));
                o.addProperty("averageSystolic", Math.round(avg(inRange, "averageSystolic")));
                break;
            default:
                o.addProperty("average", value(kind, avg(inRange, "average")));
                o.addProperty("maximum", value(kind, max(inRange, "highest")));
                o.addProperty("minimum", value(kind, min(inRange, "lowest")));
                o.addProperty("recently", value(kind, last == null ? 0 : num(last, "recently")));
        }
        o.add("list", list);
        return o;
    }

    /** A period's value: glucose (mmol/L) keeps its decimals, the other kinds are whole numbers. */
    private static Number value(String kind, double v) {
        return kind.equals("Glucose") ? (Number) v : (Number) Math.round(v);
    }

    private static double sum(List<JsonObject> l, String... f) {
        double t = 0;
        for (JsonObject o : l) t += num(o, f);
        return t;
    }

    private static double avg(List<JsonObject> l, String... f) {
        return l.isEmpty() ? 0 : sum(l, f) / l.size();
    }

    private static double max(List<JsonObject> l, String f) {
        double m = 0;
        for (JsonObject o : l) m = Math.max(m, num(o, f));
        return m;
    }

    private static double min(List<JsonObject> l, String f) {
        double m = Double.MAX_VALUE;
        for (JsonObject o : l) m = Math.min(m, num(o, f));
        return l.isEmpty() ? 0 : m;
    }

    // ---- the home summary and the health report ----

    private JsonObject bundle(Store.User u, long begin, long end, int type) {
        JsonObject b = new JsonObject();
        String from = String.valueOf(begin), to = String.valueOf(end);
        JsonObject step = statistics(u, "Step", begin, end, type);
        JsonObject stepInfo = new JsonObject();
        stepInfo.add("list", step.get("list"));
        stepInfo.addProperty("appTime", end);
        for (String k : new String[]{"avgStep", "countDistance", "countKcal", "countStep"}) stepInfo.add(k, step.get(k));
        b.add("stepInfo", stepInfo);
        b.add("heartbeatInfo", ranged(u, "Heartbeat", "nearHeartBeat", begin, end, type));
        b.add("oxygenInfo", ranged(u, "Oxygen", "nearOxygen", begin, end, type));
        b.add("trieInfo", ranged(u, "Stress", "nearTire", begin, end, type));
        b.add("temperatureInfo", ranged(u, "Temperature", "nearTemperature", begin, end, type));
        JsonObject imm = ranged(u, "Immunity", "nearImmunity", begin, end, type);
        JsonArray xy = new JsonArray();
        for (JsonElement e : imm.getAsJsonArray("list")) {
            JsonObject p = new JsonObject();
            p.addProperty("X", e.getAsJsonObject().get("x").getAsString());
            p.addProperty("Y", e.getAsJsonObject().get("y").getAsString());
            xy.add(p);
        }
        imm.add("list", xy);
        b.add("immunityInfo", imm);
        JsonObject bp = statistics(u, "Blutdruck", begin, end, type);
        bp.addProperty("beginTime", from);
        bp.addProperty("endTime", to);
        b.add("pressureInfo", bp);
        JsonObject sleep = statistics(u, "Sleep", begin, end, type);
        Map.Entry<Long, JsonObject> lastSleep = lastIn(u, "Sleep", begin, end);
        sleep.addProperty("sleepTimeCount", lastSleep == null ? 0 : Math.round(num(lastSleep.getValue(), "sumDuration")));
        // The report reads the period's shares and nightly average under these names.
        int nights = days(u, "Sleep").subMap(dayNo(begin), true, dayNo(end), true).size();
        sleep.addProperty("avgDaySleepTimeCount", nights == 0 ? 0 : Math.round(num(sleep, "sumDuration") / nights));
        sleep.add("avgDayDeepSleepShare", sleep.get("deepRatio"));
        sleep.add("avgDayLightSleepShare", sleep.get("shallowRatio"));
        sleep.add("avgDayAwakeShare", sleep.get("awakeRatio"));
        sleep.addProperty("userId", u.uid);
        sleep.addProperty("appTime", end);
        b.add("sleepInfo", sleep);
        JsonObject met = statistics(u, "Met", begin, end, type);
        JsonObject valid = new JsonObject();
        valid.add("allSum", met.get("sumMet"));
        valid.add("theweekSum", met.get("sumMet"));
        valid.add("dayAvg", met.get("avgMet"));
        valid.add("theWeekAvg", met.get("avgMet"));
        valid.add("goalActive", met.get("goalMet"));
        valid.addProperty("userId", u.uid);
        JsonArray vl = new JsonArray();
        int finished = 0;
        for (JsonElement e : met.getAsJsonArray("list")) {
            JsonObject p = new JsonObject();
            p.addProperty("X", e.getAsJsonObject().get("x").getAsString());
            p.addProperty("Y", e.getAsJsonObject().get("y").getAsString());
            if (e.getAsJsonObject().get("y").getAsInt() >= met.get("goalMet").getAsInt()) finished++;
            vl.add(p);
        }
        valid.add("list", vl);
        valid.addProperty("conutNum", vl.size());
        valid.addProperty("finishNum", finished);
        b.add("validActiveInfo", valid);
        JsonObject w = statistics(u, "Weight", begin, end, type);
        JsonObject weight = new JsonObject();
        weight.add("nowWeight", w.get("weight"));
        weight.add("lastWeight", w.get("lastWeight"));
        weight.add("avgWeight", w.get("avgWeight"));
        weight.add("avgBMI", w.get("bmi"));
        JsonArray wl = new JsonArray();
        for (JsonElement e : w.getAsJsonArray("list")) {
            JsonObject p = new JsonObject();
            p.addProperty("x", e.getAsJsonObject().get("x").getAsString());
            p.addProperty("y", e.getAsJsonObject().get("y").getAsString());
            wl.add(p);
        }
        weight.add("list", wl);
        b.add("weightInfo", weight);
        JsonObject glucose = new JsonObject();
        Map.Entry<Long, JsonObject> lastG = lastIn(u, "Glucose", begin, end);
        glucose.addProperty("nearGlucose", lastG == null ? 0 : num(lastG.getValue(), "recently"));
        glucose.addProperty("nearGlucoseAppTime", lastG == null ? 0 : (long) num(lastG.getValue(), "appTime"));
        JsonArray points = new JsonArray();
        for (Map.Entry<Long, JsonObject> e : days(u, "Glucose").subMap(dayNo(begin), true, dayNo(end), true).entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("x", (long) num(e.getValue(), "appTime"));
            p.addProperty("y", num(e.getValue(), "average"));
            points.add(p);
        }
        glucose.add("pointList", points);
        glucose.addProperty("isTrueData", lastG != null);
        b.add("bloodSugarDataInfo", glucose);
        JsonObject latest = null;
        for (JsonObject rec : u.sports) {
            long t = (long) Catalog.dbl(rec, "createTime");
            if (t >= begin && t <= end && (latest == null || t > Catalog.dbl(latest, "createTime"))) latest = rec;
        }
        if (latest != null) b.add("movementInfo", movement(latest));
        return b;
    }

    private JsonObject ranged(Store.User u, String kind, String nearKey, long begin, long end, int type) {
        JsonObject st = statistics(u, kind, begin, end, type);
        Map.Entry<Long, JsonObject> last = lastIn(u, kind, begin, end);
        boolean decimals = kind.equals("Temperature");
        String[][] keys = {{nearKey, "recently"}, {"theDayMax", "highest"}, {"theDayMin", "lowest"}, {"theDayAvg", "average"}};
        for (String[] k : keys) {
            double v = last == null ? 0 : num(last.getValue(), k[1]);
            if (decimals) st.addProperty(k[0], v);
            else st.addProperty(k[0], Math.round(v));
        }
        st.addProperty("beginTime", String.valueOf(begin));
        st.addProperty("endTime", String.valueOf(end));
        st.remove("recently");
        return st;
    }

    private static Map.Entry<Long, JsonObject> lastIn(Store.User u, String kind, long begin, long end) {
        return days(u, kind).subMap(dayNo(begin), true, dayNo(end), true).lastEntry();
    }

    private JsonObject stepDesc(Store.User u) {
        JsonObject o = new JsonObject();
        double dist = 0, kcal = 0, maxDist = 0, maxKcal = 0;
        long steps = 0, maxStep = 0;
        for (JsonObject d : days(u, "Step").values()) {
            long st = Math.round(num(d, "stepCount", "steps"));
            steps += st;
            dist += num(d, "distance");
            kcal += num(d, "kcal");
            maxStep = Math.max(maxStep, st);
            maxDist = Math.max(maxDist, num(d, "distance"));
            maxKcal = Math.max(maxKcal, num(d, "kcal"));
        }
        o.addProperty("appTime", System.currentTimeMillis() / 1000);
        o.addProperty("countDistance", dist);
        o.addProperty("countKcal", kcal);
        o.addProperty("countStep", steps);
        o.addProperty("maxDistance", maxDist);
        o.addProperty("maxKcal", maxKcal);
        o.addProperty("maxStep", maxStep);
        return o;
    }

    // ---- sport records ----

    private String addSport(Store.User u, JsonObject rec) {
        int id = nextSportId++;
        rec.addProperty("id", id);
        if (!rec.has("syncId")) rec.addProperty("syncId", u.uid + "-" + id);
        if (Catalog.dbl(rec, "createTime") <= 0) rec.addProperty("createTime", System.currentTimeMillis() / 1000);
        u.sports.add(rec);
        return Catalog.str(rec, "syncId");
    }

    /** The start (epoch seconds) of the local month holding t, moved on by months; 0 stays 0. */
    private static long monthStart(long t, int months) {
        if (t <= 0) return 0;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Catalog.dayStart(t) * 1000);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis() / 1000;
    }

    /** Whether a record is of the sport asked for (0: any); running (1) holds the outdoor runs (2) too, as the app asks for all runs by 1. */
    private static boolean ofType(JsonObject rec, int type) {
        int t = Catalog.num(rec, "movementType");
        return type <= 0 || t == type || (type == 1 && t == 2);
    }

    /** A sport record in the shape of the app's MovementModel. */
    private static JsonObject movement(JsonObject rec) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Catalog.num(rec, "id"));
        m.addProperty("movementType", Catalog.num(rec, "movementType"));
        m.add("syncId", rec.get("syncId"));
        m.addProperty("createTime", (long) Catalog.dbl(rec, "createTime"));
        m.addProperty("distance", num(rec, "distance"));
        m.addProperty("consumeKcal", num(rec, "consumeKcal"));
        m.addProperty("motionDuration", (long) num(rec, "motionDuration"));
        m.addProperty("fromType", (int) num(rec, "fromType"));
        return m;
    }

    /** A sport's grade in the shape of the app's GradeModel: the sport levels by the sport's distance sum (km). */
    private JsonObject sportGrade(Store.User u, int type) {
        double sum = 0;
        // When the running sum first reached each distance: a level's date.
        TreeMap<Double, Long> reached = new TreeMap<>();
        List<JsonObject> sports = new ArrayList<>(u.sports);
        sports.sort((a, b) -> Double.compare(Catalog.dbl(a, "createTime"), Catalog.dbl(b, "createTime")));
        for (JsonObject rec : sports) {
            int t = Catalog.num(rec, "movementType");
            if (t == type || (type == 2 && t == 1)) {
                sum += num(rec, "distance");
                reached.putIfAbsent(sum, (long) Catalog.dbl(rec, "createTime"));
            }
        }
        JsonObject now = level(type, sum), next = null;
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonObject l : c.list("sportLevels")) {
            if (Catalog.num(l, "movementType") != type && Catalog.num(l, "movementType") != 0) continue;
            if (next == null && sum < Catalog.dbl(l, "from")) next = l;
            JsonObject item = new JsonObject();
            item.addProperty("gradeId", ++n);
            item.addProperty("gradeNum", n);
            item.add("levelNum", l.get("name"));
            item.add("imgUrl", l.get("levelUrl"));
            item.addProperty("experienceNum", (int) Catalog.dbl(l, "from"));
            item.addProperty("isGot", sum >= Catalog.dbl(l, "from") ? 1 : 0);
            Map.Entry<Double, Long> at = reached.ceilingEntry(Catalog.dbl(l, "from"));
            if (sum >= Catalog.dbl(l, "from")) item.addProperty("gotTime", Catalog.dbl(l, "from") <= 0 || at == null ? u.created : at.getValue());
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("levelNum", (next == null ? now : next).get("name")); // the level to reach, as the tip reads it
        o.add("nowLevelNum", now.get("name"));
        o.add("url", now.get("levelUrl"));
        o.addProperty("experienceNum", sum);
        o.addProperty("nextGradeName", next == null ? "" : Catalog.str(next, "name"));
        o.addProperty("nextInitialNum", next == null ? 0 : Catalog.dbl(next, "from"));
        o.addProperty("needExperience", next == null ? 0 : Catalog.dbl(next, "from") - sum);
        o.add("list", list);
        return o;
    }

    /** The catalog's sport level for a movement type and a distance sum. */
    private JsonObject level(int type, double sum) {
        JsonObject best = new JsonObject();
        best.addProperty("name", "");
        best.addProperty("levelUrl", "");
        for (JsonObject l : c.list("sportLevels")) {
            if ((Catalog.num(l, "movementType") == type || Catalog.num(l, "movementType") == 0) && sum >= Catalog.dbl(l, "from")) {
                best = l;
            }
        }
        return best;
    }
}

/*
 * Stand-in for the app's back end (test-only, loopback): the user's watches (bind, list, unbind),
 * the dial market (lists from the catalog, purchases and installs), the application market and
 * the user's earphones (activate, list, records, address, unbind, OTA check).
 */
package com.tormeria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.tormeria.stub.server.Router.Reply;
import static com.tormeria.stub.server.Router.refuse;

final class Devices {

    private static final String BASE = "/base/";
    private final Store s;
    private final Catalog c;
    private int nextHeadsetId = 1;

    Devices(Store s, Catalog c) {
        this.s = s;
        this.c = c;
    }

    void routes(Router r) {
        r.user("GET", BASE + "user/auth/device/list", q -> Reply.ok(copy(q.user.devices)));
        r.user("POST", BASE + "user/auth/device/connect", q -> {
            String mac = q.need("deviceId");
            String bluetoothName = q.need("deviceName");
            for (Store.User other : s.users.values()) {
                other.devices.removeIf(d -> mac.equalsIgnoreCase(Catalog.str(d, "mac")));
            }
            JsonObject d = new JsonObject();
            d.addProperty("mac", mac);
            String display = q.param("displayDeviceName");
            d.addProperty("name", display == null || display.isEmpty() ? bluetoothName : display);
            d.addProperty("bluetoothName", bluetoothName);
            d.addProperty("code", q.param("bandVersionCode"));
            d.addProperty("version", q.param("projectType"));
            JsonObject known = c.find("devices", "bluetoothName", bluetoothName);
            d.addProperty("motherBluetoothName", known == null ? bluetoothName : Catalog.str(known, "motherBluetoothName"));
            if (known != null) {
                for (String k : new String[]{"url", "described", "supports", "isFreeAd"}) {
                    if (known.has(k)) d.add(k, known.get(k));
                }
            }
            d.addProperty("adapterType", 1);
            q.user.devices.add(d);
            return Reply.ok(d.deepCopy());
        });
        r.user("POST", BASE + "user/auth/device/untie", q -> {
            // The app's parameter order is mixed up (the MAC travels as "mac" or another field),
            // so a device is matched by MAC first, then by Bluetooth name, on any parameter.
            List<String> values = new ArrayList<>(q.query.values());
            JsonObject hit = null;
            for (JsonObject d : q.user.devices) {
                if (values.contains(Catalog.str(d, "mac"))) hit = d;
            }
            if (hit == null) {
                for (JsonObject d : q.user.devices) {
                    if (values.contains(Catalog.str(d, "bluetoothName"))) hit = d;
                }
            }
            if (hit == null) throw refuse(Router.DATA_ERROR, "no such device bound to this account");
            q.user.devices.remove(hit);
            return Reply.ok("unbound " + Catalog.str(hit, "mac"));
        });
        r.open("GET", BASE + "sys/device/bluetoothNameList", q -> {
            JsonArray names = new JsonArray();
            for (JsonObject d : c.list("devices")) names.add(Catalog.str(d, "bluetoothName"));
            return Reply.ok(names);
        });
        r.open("GET", BASE + "sys/getApplicationMarketList", q -> Reply.ok(c.array("applications")));

        // ---- dial market ----
        r.user("GET", BASE + "auth/dialMarketScreen/getAllDialList", q -> {
            int type = q.intParam("dailType", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : dials(q.user)) {
                if (type == 0 || type == Catalog.num(d, "type")) list.add(d);
            }
            return Reply.ok(page(list, q.intParam("pageNum", 1), q.intParam("pageSize", 20)));
        });
        r.user("GET", BASE + "auth/dialMarketScreen/gethotDialList", q -> {
            List<JsonObject> list = dials(q.user);
            list.sort((a, b) -> Catalog.num(b, "downNum") - Catalog.num(a, "downNum"));
            return Reply.ok(page(list, 1, 6));
        });
        r.user("GET", BASE + "auth/dialMarketScreen/getdeafultdials", q -> Reply.ok(c.array("defaultDials")));
        r.user("GET", BASE + "auth/dialMarketScreen/getDialPurchasedByUseid", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : dials(q.user)) {
                if (q.user.purchasedDials.contains(Catalog.num(d, "id"))) out.add(d);
            }
            return Reply.ok(out);
        });
        r.user("GET", BASE + "auth/dialMarketScreen/getDownloadDial", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : dials(q.user)) {
                if (q.user.installedDials.contains(Catalog.num(d, "id"))) out.add(d);
            }
            return Reply.ok(out);
        });
        r.user("POST", BASE + "auth/dialMarketScreen/downDial", q -> {
            int id = q.intParam("dialId", -1);
            JsonObject dial = c.find("dials", "id", String.valueOf(id));
            if (dial == null) throw refuse(Router.DATA_ERROR, "no such dial");
            boolean free = Catalog.dbl(dial, "price") <= 0 && Catalog.dbl(dial, "dollar") <= 0;
            if (!free && !q.user.purchasedDials.contains(id) && !Orders.isVip(q.user)) {
                throw refuse(Router.NOT_PAID, "this dial has not been paid for");
            }
            if (!q.user.installedDials.contains(id)) q.user.installedDials.add(id);
            s.dialDownloads.merge(id, 1, Integer::sum);
            return Reply.ok("installed " + id);
        });
        r.user("GET", BASE + "auth/dialMarketScreen/getdialshow", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : dials(q.user)) out.add(d);
            return Reply.ok(out);
        });
        r.user("GET", BASE + "auth/dialMarketScreen/getdialdescbyids", q -> {
            String id = q.need("dialId");
            for (JsonObject d : dials(q.user)) {
                if (id.equals(Catalog.str(d, "id"))) return Reply.ok(d);
            }
            throw refuse(Router.DATA_ERROR, "no such dial");
        });
        r.user("GET", BASE + "auth/dialMarketScreen/getDialMarketShowList", q -> {
            JsonObject o = new JsonObject();
            List<JsonObject> all = dials(q.user);
            for (JsonObject cat : c.list("dialCategories")) {
                JsonArray l = new JsonArray();
                for (JsonObject d : all) {
                    if (Catalog.num(d, "type") == Catalog.num(cat, "id")) l.add(d);
                }
                o.add(Catalog.str(cat, "key"), l);
            }
            return Reply.ok(o);
        });

        // ---- earphones ----
        r.user("POST", BASE + "headset/auth/activate", q -> {
            String mac = q.need("mac");
            String name = q.need("bluetoothName");
            for (JsonObject h : q.user.headsets) {
                if (mac.equalsIgnoreCase(Catalog.str(h, "mac"))) {
                    h.addProperty("gatherTime", String.valueOf(System.currentTimeMillis() / 1000));
                    return Reply.fail(10002, "already activated");
                }
            }
            JsonObject known = c.find("headsets", "bluetoothName", name);
            JsonObject h = known == null ? new JsonObject() : known.deepCopy();
            h.addProperty("id", String.valueOf(nextHeadsetId++));
            h.addProperty("bluetoothName", name);
            h.addProperty("mac", mac);
            h.addProperty("sn", q.param("sn"));
            h.addProperty("bound", true);
            h.addProperty("gatherTime", String.valueOf(System.currentTimeMillis() / 1000));
            q.user.headsets.add(h);
            return Reply.ok(h.deepCopy());
        });
        // The models the app may pair (HeadsetDeviceList: bluetoothName, mainImg); the search page matches scans against them.
        r.user("GET", BASE + "headset/auth/device/list", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : c.list("headsets")) {
                JsonObject o = new JsonObject();
                o.add("bluetoothName", h.get("bluetoothName"));
                o.add("mainImg", h.get("mainImg"));
                out.add(o);
            }
            return Reply.ok(out);
        });
        r.user("GET", BASE + "headset/auth/device/record", q -> Reply.ok(copy(q.user.headsets)));
        r.user("GET", BASE + "headset/auth/device/info", q -> {
            JsonObject known = c.find("headsets", "bluetoothName", q.need("bluetoothName"));
            if (known == null) throw refuse(Router.DATA_ERROR, "unknown earphones");
            return Reply.ok(known);
        });
        r.user("GET", BASE + "headset/auth/device/unbind", q -> {
            JsonObject h = headset(q.user, q.need("id"));
            h.addProperty("bound", false);
            return Reply.ok("unbound " + Catalog.str(h, "mac"));
        });
        r.user("GET", BASE + "headset/auth/address/info", q -> Reply.ok(headset(q.user, q.need("id")).deepCopy()));
        r.user("POST", BASE + "headset/auth/address/save", q -> {
            JsonObject h = headset(q.user, q.need("id"));
            for (String k : new String[]{"detailAddress", "longitudeLatitude", "gatherTime"}) {
                String v = q.param(k);
                if (v != null) h.addProperty(k, v);
            }
            return Reply.ok("saved");
        });
        r.user("GET", BASE + "headset/auth/ota/update", q -> {
            String type = q.need("type");
            long build = q.longParam("buildId", 0);
            JsonObject fw = c.find("headsetFirmware", "type", type);
            JsonObject o = fw == null ? new JsonObject() : fw.deepCopy();
            o.addProperty("currentVersion", String.valueOf(build));
            o.addProperty("hasNewVersion", fw != null && Catalog.num(fw, "buildId") > build);
            if (!o.get("hasNewVersion").getAsBoolean()) o.remove("fileUrl");
            return Reply.ok(o);
        });
    }

    /** The catalog dials with this server's download counts. */
    private List<JsonObject> dials(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : c.list("dials")) {
            JsonObject x = d.deepCopy();
            int id = Catalog.num(d, "id");
            x.addProperty("downNum", Catalog.num(d, "downNum") + s.dialDownloads.getOrDefault(id, 0));
            out.add(x);
        }
        return out;
    }

    private JsonObject headset(Store.User u, String id) {
        for (JsonObject h : u.headsets) {
            if (id.equals(Catalog.str(h, "id"))) return h;
        }
        throw refuse(Router.DATA_ERROR, "no such earphones");
    }

    static JsonArray page(List<JsonObject> list, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(1, pageNum) - 1) * Math.max(1, pageSize));
        for (int i = from; i < list.size() && i < from + Math.max(1, pageSize); i++) out.add(list.get(i));
        return out;
    }

    static JsonArray copy(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }
}

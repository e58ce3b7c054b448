/*
 * Stand-in for the app's back end (test-only, loopback): the user's watches (bind, list, unbind),
 * the dial market (lists from the catalog, purchases and installs), the application market, the
 * watch-app store's search and the user's earphones (activate, list, records, address, unbind, OTA check).
 */
package com.tormeria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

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
            // The app tells models apart by name (C18, NWatch 7 ...), so name is the model's; the
            // name typed at binding is kept beside it.
            d.addProperty("name", bluetoothName);
            d.addProperty("displayDeviceName", q.param("displayDeviceName"));
            d.addProperty("bluetoothName", bluetoothName);
            d.addProperty("version", q.param("projectType"));
            JsonObject known = c.find("devices", "bluetoothName", bluetoothName);
            // The model's code (the app reads it as the device's type); the phone's own report for a model not listed.
            String code = known == null ? q.param("bandVersionCode") : Catalog.str(known, "code");
            d.addProperty("code", code == null ? "" : code);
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
        r.open("GET", BASE + "sys/getApplicationMarketList", q -> {
            JsonArray out = new JsonArray();
            // Apps named for one watch model go to that model only; the others to every watch.
            String model = q.param("bluetoothName");
            for (JsonObject a : c.list("applications")) {
                if (a.has("bluetoothName") && !Catalog.str(a, "bluetoothName").equals(model)) continue;
                JsonObject x = a.deepCopy();
                x.addProperty("downloadUrl", c.packageUrl(q, Catalog.str(a, "downloadUrl")));
                out.add(x);
            }
            return Reply.ok(out);
        });
        // The watch-app store's search (C18, NWatch 7): the apps with a store id, a page of them as
        // records under the store's own field names; the access signature is not checked.
        r.open("GET", "/api/rtt/openapi/software/search", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : c.list("applications")) {
                if (!a.has("appId")) continue;
                JsonObject x = new JsonObject();
                x.add("appId", a.get("appId"));
                x.add("name", a.get("applicationName"));
                x.add("logo", a.get("imgUrl"));
                x.addProperty("downloadUrl", c.packageUrl(q, Catalog.str(a, "downloadUrl")));
                x.add("description", a.get("descInfo"));
                x.add("previewImgList", a.get("previewImgList"));
                list.add(x);
            }
            JsonObject o = new JsonObject();
            o.add("records", page(list, q.intParam("pageNo", 1), q.intParam("pageSize", 20)));
            return Reply.ok(o);
        });
        // The package files (dials, firmware, watch apps) named by the lists above.
        r.open("GET", "/packages/{name}", q -> Reply.bytes("application/octet-stream", c.packageBytes(q.pathParams.get("name"))));

        // ---- dial market ----
        r.user("GET", BASE + "auth/dialMarketScreen/getAllDialList", q -> {
            List<JsonObject> list = section(dials(q), q.intParam("dailType", 0));
            return Reply.ok(page(list, q.intParam("pageNum", 1), q.intParam("pageSize", 20)));
        });
        r.user("GET", BASE + "auth/dialMarketScreen/gethotDialList", q -> {
            List<JsonObject> list = dials(q);
            list.sort((a, b) -> Catalog.num(b, "downNum") - Catalog.num(a, "downNum"));
            return Reply.ok(page(list, 1, 6));
        });
        r.user("GET", BASE + "auth/dialMarketScreen/getdeafultdials", q -> Reply.ok(c.array("defaultDials")));
        r.user("GET", BASE + "auth/dialMarketScreen/getDialPurchasedByUseid", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : dials(q)) {
                if (q.user.purchasedDials.contains(Catalog.num(d, "id"))) out.add(d);
            }
            return Reply.ok(out);
        });
        r.user("GET", BASE + "auth/dialMarketScreen/getDownloadDial", q -> {
            // Dial names are given in the asker's language, so it must be one the server knows.
            if (c.find("countries", "language", q.param("locale")) == null) throw refuse(Router.INVALID_PARAM, "unknown locale");
            JsonArray out = new JsonArray();
            for (JsonObject d : dials(q)) {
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
            for (JsonObject d : dials(q)) out.add(d);
            return Reply.ok(out);
        });
        r.user("GET", BASE + "auth/dialMarketScreen/getdialdescbyids", q -> {
            String id = q.need("dialId");
            for (JsonObject d : dials(q)) {
                if (id.equals(Catalog.str(d, "id"))) return Reply.ok(d);
            }
            throw refuse(Router.DATA_ERROR, "no such dial");
        });
        r.user("GET", BASE + "auth/dialMarketScreen/getDialMarketShowList", q -> {
            JsonObject o = new JsonObject();
            List<JsonObject> all = dials(q);
            for (JsonObject cat : c.list("dialCategories")) {
                JsonArray l = new JsonArray();
                for (JsonObject d : section(all, Catalog.num(cat, "id"))) l.add(d);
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
                    h.addProperty("bound", true);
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
        // The user's bound headsets; an unbound one stays known (its sn, address) until it is activated again.
        r.user("GET", BASE + "headset/auth/device/record", q -> {
            List<JsonObject> bound = new ArrayList<>();
            for (JsonObject h : q.user.headsets) if (h.get("bound").getAsBoolean()) bound.add(h);
            return Reply.ok(copy(bound));
        });
        r.user("GET", BASE + "headset/auth/device/info", q -> {
            JsonObject known = c.find("headsets", "bluetoothName", q.need("bluetoothName"));
            if (known == null) throw refuse(Router.DATA_ERROR, "unknown earphones");
            return Reply.ok(known);
        });
        r.user("GET", BASE + "headset/auth/device/unbind", q -> {
            JsonObject h = headset(q.user, q.need("sn"));
            h.addProperty("bound", false);
            return Reply.ok("unbound " + Catalog.str(h, "mac"));
        });
        r.user("GET", BASE + "headset/auth/address/info", q -> Reply.ok(headset(q.user, q.need("sn")).deepCopy()));
        r.user("POST", BASE + "headset/auth/address/save", q -> {
            JsonObject h = headset(q.user, q.need("sn"));
            for (String k : new String[]{"detailAddress", "longitudeLatitude", "gatherTime"}) {
                String v = q.param(k);
                if (v != null) h.addProperty(k, v);
            }
            return Reply.ok("saved");
        });
        r.user("GET", BASE + "headset/auth/ota/update", q -> {
            // type: the model (its Bluetooth name); buildId: the firmware version it runs, e.g. "1.2.0".
            String type = q.need("type");
            String build = q.need("buildId");
            JsonObject fw = c.find("headsetFirmware", "type", type);
            JsonObject o = fw == null ? new JsonObject() : fw.deepCopy();
            o.addProperty("currentVersion", build);
            o.addProperty("hasNewVersion", fw != null && !build.equalsIgnoreCase(Catalog.str(fw, "nextVersion")));
            if (!o.get("hasNewVersion").getAsBoolean()) o.remove("fileUrl");
            else o.addProperty("fileUrl", c.serverUrl(q) + "/headset/packages/" + Catalog.str(fw, "downLoadFileName"));
            return Reply.ok(o);
        });
        // The earphone firmware image named by the catalog: fileSize KB, the version's text from byte 0,
        // and at 56-59 the CRC32 (low byte first) of everything from byte 60 on.
        r.open("GET", "/headset/packages/{name}", q -> {
            JsonObject fw = c.find("headsetFirmware", "downLoadFileName", q.pathParams.get("name"));
            if (fw == null) throw refuse(Router.DATA_ERROR, "no such package");
            byte[] image = new byte[Catalog.num(fw, "fileSize") * 1024];
            for (int i = 60; i < image.length; i++) image[i] = (byte) (i * 31);
            byte[] version = Catalog.str(fw, "nextVersion").getBytes(StandardCharsets.UTF_8);
            System.arraycopy(version, 0, image, 0, version.length);
            CRC32 crc = new CRC32();
            crc.update(image, 60, image.length - 60);
            ByteBuffer.wrap(image, 56, 4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) crc.getValue());
            return Reply.bytes("application/octet-stream", image);
        });
    }

    /** The catalog dials with this server's download counts, the asker's installs and file links. */
    private List<JsonObject> dials(Router.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : c.list("dials")) {
            JsonObject x = d.deepCopy();
            int id = Catalog.num(d, "id");
            x.addProperty("downNum", Catalog.num(d, "downNum") + s.dialDownloads.getOrDefault(id, 0));
            x.addProperty("isStep", q.user != null && q.user.installedDials.contains(id) ? 1 : 0);
            x.addProperty("fileUrl", c.packageUrl(q, Catalog.str(d, "fileUrl")));
            out.add(x);
        }
        return out;
    }

    /** One market section: 7 hot and 9 ranked (most downloaded first), 8 newest first, 0 all, else that category. */
    private static List<JsonObject> section(List<JsonObject> all, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : all) {
            if (id == 0 || id >= 7 || Catalog.num(d, "category") == id) out.add(d);
        }
        if (id == 7 || id == 9) out.sort((a, b) -> Catalog.num(b, "downNum") - Catalog.num(a, "downNum"));
        if (id == 8) out.sort((a, b) -> String.valueOf(Catalog.str(b, "createTime")).compareTo(String.valueOf(Catalog.str(a, "createTime"))));
        return out;
    }

    private JsonObject headset(Store.User u, String sn) {
        for (JsonObject h : u.headsets) {
            if (sn.equals(Catalog.str(h, "sn"))) return h;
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

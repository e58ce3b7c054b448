/*
 * Stand-in for the app's back end (test-only, loopback): the guardian (health-warning) service -
 * open and close, the emergency contact, warning rules, warnings sent against the free and the
 * bought quota, their history (paged), guardian packages and their orders (confirmed only once paid) -
 * and the family look-ups.
 */
package com.tormeria.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.tormeria.stub.server.Router.Reply;
import static com.tormeria.stub.server.Router.refuse;

final class Guard {

    private static final String BASE = "/base/";
    private final Store s;
    private final Catalog c;

    Guard(Store s, Catalog c) {
        this.s = s;
        this.c = c;
    }

    /** The user's guardian state in the shape of the app's HealthWarningModel. */
    private JsonObject state(Store.User u) {
        JsonObject g = u.guard;
        if (!g.has("state")) {
            g.addProperty("state", 0);
            g.addProperty("days", Catalog.num(c.object("guard"), "days"));
            g.addProperty("usedFreeTimes", 0);
            g.addProperty("leftFreeTimes", Catalog.num(c.object("guard"), "freeTimes"));
            g.addProperty("usedBuyTimes", 0);
            g.addProperty("leftBuyTimes", 0);
            g.addProperty("userBuyTimes", 0);
            g.addProperty("contactNumber", "");
        }
        return g;
    }

    private static void add(JsonObject g, String k, int d) {
        g.addProperty(k, g.get(k).getAsInt() + d);
    }

    void routes(Router r) {
        Orders orders = new Orders(s, c);
        r.user("POST", BASE + "guard/guard/get", q -> Reply.ok(state(q.user).deepCopy()));
        r.user("POST", BASE + "guard/guard/Add", q -> {
            JsonObject g = state(q.user);
            if (g.get("leftFreeTimes").getAsInt() + g.get("leftBuyTimes").getAsInt() <= 0) {
                throw refuse(Router.NOT_PAID, "no guardian times left");
            }
            g.addProperty("state", 1);
            return Reply.ok(g.deepCopy());
        });
        r.user("POST", BASE + "guard/guard/del", q -> {
            state(q.user).addProperty("state", 0);
            return Reply.ok("closed");
        });
        r.user("POST", BASE + "guard/contacts/Add", q -> {
            String number = q.need("contactNumber").trim();
            // contactType 1 is an e-mail address, 2 a phone number.
            if ("1".equals(q.param("contactType")) ? !number.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                    : !number.matches("\\+?[0-9 -]{5,20}")) throw refuse(Router.INVALID_PARAM, "not a contact");
            JsonObject g = state(q.user);
            g.addProperty("contactNumber", number);
            g.addProperty("contactType", q.param("contactType"));
            return Reply.ok(g.deepCopy());
        });
        r.user("POST", BASE + "guard/warn/rule/info", q -> Reply.ok(c.array("warningRules")));
        r.user("POST", BASE + "guard/warn/notice/send", q -> {
            JsonObject g = state(q.user);
            if (g.get("state").getAsInt() != 1) throw refuse(Router.INVALID_PARAM, "the guardian service is not open");
            if (g.get("contactNumber").getAsString().isEmpty()) throw refuse(Router.MISSING_PARAM, "no emergency contact");
            JsonElement body = q.json();
            if (!body.isJsonArray()) throw refuse(Router.BAD_REQUEST, "a list is expected");
            int n = body.getAsJsonArray().size();
            if (g.get("leftFreeTimes").getAsInt() + g.get("leftBuyTimes").getAsInt() < n) {
                throw refuse(Router.NOT_PAID, "not enough guardian times left");
            }
            for (JsonElement e : body.getAsJsonArray()) {
                if (g.get("leftFreeTimes").getAsInt() > 0) {
                    add(g, "leftFreeTimes", -1);
                    add(g, "usedFreeTimes", 1);
                } else {
                    add(g, "leftBuyTimes", -1);
                    add(g, "usedBuyTimes", 1);
                }
                JsonObject w = e.getAsJsonObject();
                JsonObject h = new JsonObject();
                h.addProperty("hearthType", Catalog.num(w, "healthType"));
                h.addProperty("warnTime", (long) Catalog.dbl(w, "warnTime"));
                h.addProperty("warnType", Catalog.num(w, "warnType"));
                h.addProperty("warnValue", Catalog.str(w, "warnValue"));
                q.user.warnings.add(h);
            }
            return Reply.ok("sent " + n);
        });
        r.user("POST", BASE + "guard/warn/notice/get", q -> {
            List<JsonObject> newest = new ArrayList<>();
            for (int i = q.user.warnings.size() - 1; i >= 0; i--) newest.add(q.user.warnings.get(i).deepCopy());
            return Reply.ok(Devices.page(newest, q.intParam("curPage", 1), q.intParam("pageSize", 20)));
        });
        r.user("POST", BASE + "guard/product/info", q -> Reply.ok(c.array("guardPackages")));
        r.user("POST", BASE + "guard/producer/order", q -> {
            JsonObject p = c.find("guardPackages", "id", q.need("guardProductId"));
            if (p == null) throw refuse(Router.INVALID_PARAM, "no such guardian package");
            int payType = Orders.payType(q.need("payType"));
            // Priced as the buy dialog shows it: Cn prices for Chinese, En prices otherwise.
            String price = (Orders.isVip(q.user) ? "androidMembersPrice" : "androidPrice") + ("zh".equals(q.param("locale")) ? "Cn" : "En");
            Store.Order o = s.newOrder(q.user, Orders.GUARD, Catalog.num(p, "id"),
                    Catalog.num(p, "guardNumbers") + " guardian times", (float) Catalog.dbl(p, price), payType);
            JsonObject m = new JsonObject();
            m.addProperty("orderNo", o.orderNo);
            m.addProperty("paySign", orders.payRequest(q, o, payType));
            return Reply.ok(m);
        });
        r.user("POST", BASE + "guard/callback/others", q -> {
            Store.Order o = orders.paidOrder(q, Orders.GUARD);
            if (!o.confirmed) {
                JsonObject p = c.find("guardPackages", "id", String.valueOf(o.itemId));
                JsonObject g = state(q.user);
                add(g, "leftBuyTimes", Catalog.num(p, "guardNumbers"));
                add(g, "userBuyTimes", Catalog.num(p, "guardNumbers"));
                o.confirmed = true;
            }
            return Reply.ok(state(q.user).deepCopy());
        });
        r.user("POST", BASE + "guard/guard/Total", q -> {
            JsonObject g = state(q.user);
            JsonObject o = new JsonObject();
            o.addProperty("guardHomes", g.get("contactNumber").getAsString().isEmpty() ? "0" : "1");
            o.addProperty("guardTimes", String.valueOf(g.get("userBuyTimes").getAsInt()));
            return Reply.ok(o);
        });

        // ---- family ----
        r.user("GET", BASE + "yam/relativesFriends/findUserInformation", q -> {
            Store.User u = s.userByAccount(q.need("account"));
            if (u == null) throw refuse(Router.NO_ACCOUNT, "account does not exist");
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.uid);
            o.add("nickname", u.profile.get("nickname"));
            o.add("avatar", u.profile.get("avatar"));
            o.addProperty("status", 0);
            return Reply.ok(o);
        });
        // No endpoint the app calls adds a family member, so these lists stay empty.
        r.user("GET", BASE + "yam/relativesFriends/memberManage", q -> {
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            return Reply.ok(o);
        });
        r.user("GET", BASE + "yam/relativesFriends/getHandleNumber", q -> Reply.ok(0));
        r.user("GET", BASE + "yam/relativesFriends/getFamilyHealthDetailInfo", q -> {
            throw refuse(Router.DATA_ERROR, "not a family member");
        });
        r.user("GET", BASE + "yam/relativesFriends/home", q -> {
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            return Reply.ok(o);
        });
    }
}

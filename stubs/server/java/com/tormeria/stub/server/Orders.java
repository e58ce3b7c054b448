/*
 * Stand-in for the app's back end (test-only, loopback): VIP plans, orders and payment state,
 * and paid dials. Every order is created unpaid; only a test's own call to
 * StandInServer.markPaid makes it paid, and only then does the app's pay callback confirm it
 * (VIP time added, dial purchased).
 */
package com.tormeria.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.tormeria.stub.server.Router.Reply;
import static com.tormeria.stub.server.Router.refuse;

final class Orders {

    private static final String BASE = "/base/";
    static final int VIP = 1, DIAL = 2, GUARD = 3;
    private final Store s;
    private final Catalog c;

    Orders(Store s, Catalog c) {
        this.s = s;
        this.c = c;
    }

    static boolean isVip(Store.User u) {
        return Catalog.dbl(u.profile, "dueTime") > System.currentTimeMillis() / 1000;
    }

    /** The profile with the VIP flag as of now. */
    static JsonObject member(Store.User u) {
        JsonObject p = Profiles.profile(u);
        p.addProperty("isVip", isVip(u) ? 1 : 0);
        return p;
    }

    void routes(Router r) {
        r.user("POST", BASE + "vip/members/getMembersUserInfo", q -> {
            JsonObject p = member(q.user);
            p.addProperty("descInfo", isVip(q.user) ? c.text("vipDescActive") : c.text("vipDescNone"));
            return Reply.ok(p);
        });
        r.user("POST", BASE + "vip/members/getMemberskindList", q -> Reply.ok(c.array("vipKinds")));
        r.user("POST", BASE + "vip/members/getMemberAgreement", q -> Reply.ok(c.text("vipAgreement")));
        r.user("POST", BASE + "vip/members/order", q -> {
            JsonObject kind = c.find("vipKinds", "id", String.valueOf(q.intParam("membersKindId", -1)));
            if (kind == null) throw refuse(Router.INVALID_PARAM, "no such VIP plan");
            int payType = payType(q.need("payType"));
            // Priced as the VIP screen shows the plan: the Cn price for Chinese, the En price otherwise.
            String price = "zh".equals(q.param("locale")) ? "androidPriceCn" : "androidPriceEn";
            Store.Order o = s.newOrder(q.user, VIP, Catalog.num(kind, "id"), Catalog.str(kind, "membersName"),
                    (float) Catalog.dbl(kind, price), payType);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderNo", o.orderNo);
            pay.addProperty("paySign", payRequest(q, o, payType));
            pay.addProperty("payType", payType);
            return Reply.ok(pay);
        });
        r.user("POST", BASE + "vip/members/callback/payed", q -> {
            confirm(q, paidOrder(q, VIP));
            return Reply.ok(member(q.user));
        });
        r.user("POST", BASE + "vip/members/getUserOrderList", q -> {
            int type = q.intParam("orderType", 0);
            List<JsonObject> l = new ArrayList<>();
            for (Store.Order o : s.orders.values()) {
                if (o.uid == q.user.uid && (type == 0 || o.orderType == type)) l.add(0, model(o));
            }
            JsonObject page = new JsonObject();
            page.add("recordList", Devices.page(l, q.intParam("curPage", 1), q.intParam("pageSize", 10)));
            return Reply.ok(page);
        });
        r.user("POST", BASE + "vip/members/getUserOrderDesc", q -> {
            long id = q.longParam("orderId", -1);
            for (Store.Order o : s.orders.values()) {
                if (o.uid == q.user.uid && o.orderId == id) return Reply.ok(model(o));
            }
            throw refuse(Router.DATA_ERROR, "no such order");
        });

        // ---- paid dials: the pay request answers a JSON text in data ----
        r.user("GET", BASE + "auth/appPayScreen/getZfbAppPay", q -> {
            Store.Order o = dialOrder(q, 1);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderNo", o.orderNo);
            pay.addProperty("paySgin", sign(o));
            return Reply.ok(pay.toString());
        });
        r.user("GET", BASE + "auth/appPayScreen/getWxAppPay", q -> {
            Store.Order o = dialOrder(q, 2);
            JsonObject pay = weChatPay(o);
            pay.addProperty("orderNo", o.orderNo);
            return Reply.ok(pay.toString());
        });
        r.user("GET", BASE + "auth/appPayScreen/getpayPal", q -> {
            Store.Order o = dialOrder(q, 3);
            JsonObject pay = new JsonObject();
            pay.addProperty("payHref", payHref(q, o));
            pay.addProperty("token", sign(o));
            pay.addProperty("orderNo", o.orderNo);
            return Reply.ok(pay);
        });
        r.user("POST", BASE + "auth/appPayScreen/updateOrderAndroidPay", q -> {
            // My orders syncs VIP orders here too, as it does face orders.
            Store.Order known = s.orders.get(q.need("orderNo"));
            Store.Order o = paidOrder(q, known != null && known.orderType == VIP ? VIP : DIAL);
            confirm(q, o);
            return Reply.ok("order " + o.orderNo + " paid");
        });
    }

    /** Gives a paid order's VIP time or dial once. */
    private void confirm(Router.Req q, Store.Order o) {
        if (o.confirmed) return;
        if (o.orderType == VIP) {
            JsonObject kind = c.find("vipKinds", "id", String.valueOf(o.itemId));
            long now = System.currentTimeMillis() / 1000;
            long from = Math.max(now, (long) Catalog.dbl(q.user.profile, "dueTime"));
            q.user.profile.addProperty("dueTime", from + Catalog.num(kind, "days") * 86400L);
        } else if (!q.user.purchasedDials.contains(o.itemId)) {
            q.user.purchasedDials.add(o.itemId);
        }
        o.confirmed = true;
    }

    private Store.Order dialOrder(Router.Req q, int payType) {
        int id = q.intParam("dialId", -1);
        JsonObject dial = c.find("dials", "id", String.valueOf(id));
        if (dial == null) throw refuse(Router.DATA_ERROR, "no such dial");
        if (Catalog.dbl(dial, "price") <= 0 && Catalog.dbl(dial, "dollar") <= 0) throw refuse(Router.INVALID_PARAM, "this dial is free");
        if (q.user.purchasedDials.contains(id)) throw refuse(Router.INVALID_PARAM, "this dial is already bought");
        return s.newOrder(q.user, DIAL, id, Catalog.str(dial, "name"),
                (float) (payType == 3 ? Catalog.dbl(dial, "dollar") : Catalog.dbl(dial, "price")), payType);
    }

    /** The caller's order named by orderNo, of the given type, refused unless it has been paid. */
    Store.Order paidOrder(Router.Req q, int type) {
        Store.Order o = s.orders.get(q.need("orderNo"));
        if (o == null || o.uid != q.user.uid || o.orderType != type) throw refuse(Router.DATA_ERROR, "no such order");
        if (!o.paid) throw refuse(Router.NOT_PAID, "order " + o.orderNo + " is not paid");
        return o;
    }

    static int payType(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw refuse(Router.INVALID_PARAM, "payType must be a number");
        }
    }

    private String sign(Store.Order o) {
        return Integer.toHexString((o.orderNo + o.price + o.uid).hashCode());
    }

    /** The pay request in the form each checkout takes: WeChat's fields and PayPal's link as JSON text, Alipay's signed string. */
    String payRequest(Router.Req q, Store.Order o, int payType) {
        if (payType == 1) return weChatPay(o).toString();
        if (payType != 3) return sign(o);
        JsonObject pay = new JsonObject();
        pay.addProperty("payHref", payHref(q, o));
        return pay.toString();
    }

    /** WeChat's pay fields for an order. */
    private JsonObject weChatPay(Store.Order o) {
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", c.text("payAppId"));
        pay.addProperty("partnerid", c.text("payPartnerId"));
        pay.addProperty("prepay_id", "prepay" + o.orderId);
        pay.addProperty("nonceStr", s.randomHex(8));
        pay.addProperty("timeStamp", String.valueOf(o.orderTime));
        pay.addProperty("paySign", sign(o));
        return pay;
    }

    /** Where PayPal's checkout for the order is opened: this server's payment page. */
    private String payHref(Router.Req q, Store.Order o) {
        return c.serverUrl(q) + "/pay/" + o.orderNo;
    }

    /** An order in the shape of the app's MyOrderModel; orderStatus 0 unpaid, 1 paid. */
    static JsonObject model(Store.Order o) {
        JsonObject m = new JsonObject();
        m.addProperty("orderId", o.orderId);
        m.addProperty("orderName", o.name);
        m.addProperty("orderNo", o.orderNo);
        m.addProperty("androidOrderPrice", o.price);
        m.addProperty("orderPayType", o.payType);
        m.addProperty("orderStatus", o.paid ? 1 : 0);
        m.addProperty("orderTime", o.orderTime);
        return m;
    }
}

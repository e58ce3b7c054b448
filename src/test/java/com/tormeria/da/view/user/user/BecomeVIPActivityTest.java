package com.tormeria.da.view.user.user;

import com.tormeria.da.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.view.PaypalCheckActivity;
import com.tormeria.da.view.dialog.PaypalResultDialog;
import com.tormeria.da.view.user.MyOrderActivity;
import com.tormeria.stub.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class BecomeVIPActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.server();
    }

    /**
     * Prices come from the server; paying needs the agreement tick; VIP stays off while the order
     * is unpaid, and the pay-result check turns it on once the server has the payment.
     */
    @Test
    public void vipIsOnOnlyAfterThePaidOrderIsConfirmed() throws Exception {
        UserModel user = Backend.signedIn();
        String account = user.getPhone();
        BecomeVIPActivity screen = Robolectric.buildActivity(BecomeVIPActivity.class).setup().get();
        RecyclerView prices = screen.findViewById(R.id.mRecyclerView);
        Backend.await("state", () -> prices.getAdapter().getItemCount() == 2);
        layOut(prices);
        assertEquals("1.99", ((TextView) prices.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals(screen.getString(R.string.qinyou_yue), text(prices.getChildAt(0), R.id.tvTitle));
        assertEquals(screen.getString(R.string.qinyou_nian), text(prices.getChildAt(1), R.id.tvTitle));

        screen.findViewById(R.id.tv_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no order without the agreement tick", server.orderNumbers(account).isEmpty());

        // With the tick, pay opens the pay-type dialog; PayPal orders and opens the checkout.
        screen.findViewById(R.id.llProtocol).performClick();
        screen.findViewById(R.id.tv_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_paypal).performClick();
        Backend.await("checkout", () -> Backend.started(screen, PaypalCheckActivity.class));
        String orderNo = server.orderNumbers(account).get(0);

        // Back from the payment page with the order still unpaid: the server refuses, VIP stays off.
        ActivityController<PaypalCheckActivity> check = Robolectric.buildActivity(PaypalCheckActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        check.pause().stop().restart().start().resume();
        Backend.await("state", () -> ShadowDialog.getLatestDialog() instanceof PaypalResultDialog);
        assertFalse(UserDao.isVip());
        assertFalse(check.get().isFinishing());

        server.markPaid(orderNo);
        check.pause().stop().restart().start().resume();
        Backend.await("state", UserDao::isVip);
        assertTrue(check.get().isFinishing());
    }

    /**
     * My orders, VIP tab: the user's orders from the server, paid and unpaid, at the prices the VIP
     * screen shows; the unpaid one's detail syncs and stays unpaid.
     */
    @Test
    public void myOrdersListTheUsersVipOrders() throws Exception {
        UserModel user = Backend.signedIn();
        JsonObject order = new JsonObject();
        order.addProperty("membersKindId", 2);
        order.addProperty("payType", 3);
        order.addProperty("locale", "en");
        Backend.call("POST", "/base/vip/members/order", order.toString(), user.getToken());
        order.addProperty("membersKindId", 1);
        Backend.call("POST", "/base/vip/members/order", order.toString(), user.getToken());
        server.markPaid(server.orderNumbers(user.getPhone()).get(1));

        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        MyVipOrderFragment vip = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyVipOrderFragment) {
                vip = (MyVipOrderFragment) f;
            }
        }
        RecyclerView rows = vip.getView().findViewById(R.id.mRecyclerView);
        Backend.await("state", () -> rows.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("One month", text(rows.getChildAt(0), R.id.tv_order_name));
        assertEquals(screen.getString(R.string.tip_21_0519_28), text(rows.getChildAt(0), R.id.tv_status));
        assertEquals("＄ 1.99", text(rows.getChildAt(0), R.id.tv_amount));
        assertEquals("＄ 14.99", text(rows.getChildAt(1), R.id.tv_amount));
        assertEquals("One year", text(rows.getChildAt(1), R.id.tv_order_name));
        assertEquals(screen.getString(R.string.tip_21_0630_liu_1), text(rows.getChildAt(1), R.id.tv_status));

        rows.getChildAt(1).findViewById(R.id.ll_main).performClick();
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        Backend.await("detail", () -> "One year".contentEquals(((TextView) detail.findViewById(R.id.tv_orderItem)).getText()));
        detail.findViewById(R.id.tv_sync).performClick();
        String unpaid = "order " + server.orderNumbers(user.getPhone()).get(0) + " is not paid";
        Backend.await("refused", () -> unpaid.equals(Backend.lastToast()));
        assertEquals(detail.getString(R.string.tip_21_0630_liu_1), status.getText().toString());
    }

    /** The dial and guardian orders sit in their own tabs; a dial order's detail syncs only once it is paid. */
    @Test
    public void ordersByTabAndDetailSync() throws Exception {
        UserModel user = Backend.signedIn();
        String dialOrder = Backend.call("GET", "/base/auth/appPayScreen/getpayPal?dialId=102", null, user.getToken())
                .getAsJsonObject("data").get("orderNo").getAsString();
        Backend.call("POST", "/base/guard/producer/order", "{\"guardProductId\":1,\"payType\":3}", user.getToken());

        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView dials = rows(screen, MyDialOrderFragment.class);
        Backend.await("dial tab", () -> dials.getAdapter().getItemCount() == 1);
        layOut(dials);
        dials.getChildAt(0).findViewById(R.id.ll_main).performClick();
        ((ViewPager) screen.findViewById(R.id.mViewPager)).setCurrentItem(2);
        RecyclerView guards = rows(screen, MyHealthWarningOrderFragment.class);
        Backend.await("guardian tab", () -> guards.getAdapter().getItemCount() == 1);

        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        Backend.await("detail", () -> dialOrder.contentEquals(((TextView) detail.findViewById(R.id.tv_orderNum)).getText()));
        assertEquals(detail.getString(R.string.tip_21_0630_liu_1), status.getText().toString());
        detail.findViewById(R.id.tv_sync).performClick();
        Backend.await("refused", () -> Backend.lastToast() != null && Backend.lastToast().contains("not paid"));
        assertEquals(detail.getString(R.string.tip_21_0630_liu_1), status.getText().toString());

        server.markPaid(dialOrder);
        detail.findViewById(R.id.tv_sync).performClick();
        Backend.await("synced", () -> detail.getString(R.string.tip_21_0519_28).contentEquals(status.getText()));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_sync).getVisibility());
    }

    /** A WeChat order (pay type 1, as the VIP screen's WeChat choice sends it) reads WeChat Pay in its detail. */
    @Test
    public void weChatOrderDetailReadsWeChatPay() throws Exception {
        UserModel user = Backend.signedIn();
        Backend.call("POST", "/base/vip/members/order", "{\"membersKindId\":1,\"payType\":1,\"locale\":\"en\"}", user.getToken());

        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView vip = rows(screen, MyVipOrderFragment.class);
        Backend.await("vip tab", () -> vip.getAdapter().getItemCount() == 1);
        layOut(vip);
        vip.getChildAt(0).findViewById(R.id.ll_main).performClick();
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Backend.await("detail", () -> "One month".contentEquals(((TextView) detail.findViewById(R.id.tv_orderItem)).getText()));
        assertEquals("WeChat Pay", ((TextView) detail.findViewById(R.id.tv_method)).getText().toString());
    }

    private static RecyclerView rows(MyOrderActivity screen, Class<?> tab) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A layout pass as the next frame would make it, so the list's rows exist. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }
}

package com.tormeria.da.view.user.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.StandInLogin;
import com.tormeria.da.view.PaypalCheckActivity;
import com.tormeria.da.view.dialog.PaypalResultDialog;
import com.tormeria.da.view.user.MyOrderActivity;
import com.tormeria.da.wxapi.PayModel;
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
        server = StandInLogin.server();
    }

    /**
     * Prices come from the server; paying needs the agreement tick; VIP stays off while the order
     * is unpaid, and the pay-result check turns it on once the server has the payment.
     */
    @Test
    public void vipIsOnOnlyAfterThePaidOrderIsConfirmed() throws Exception {
        UserModel user = StandInLogin.login();
        String account = user.getPhone();
        BecomeVIPActivity screen = Robolectric.buildActivity(BecomeVIPActivity.class).setup().get();
        RecyclerView prices = screen.findViewById(R.id.mRecyclerView);
        StandInLogin.waitFor(() -> prices.getAdapter().getItemCount() == 2);
        layOut(prices);
        assertEquals("1.99", ((TextView) prices.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        screen.findViewById(R.id.tv_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no order without the agreement tick", server.orderNumbers(account).isEmpty());

        // With the tick, pay opens the pay-type dialog, whose layout needs ConstraintLayout's solver
        // classes that the build does not serve yet; so the order is made as the dialog's PayPal
        // choice makes it, and recorded as BecomeVIPActivity.pay records it.
        JsonObject order = new JsonObject();
        order.addProperty("membersKindId", 1);
        order.addProperty("payType", 3);
        String orderNo = StandInLogin.call("POST", "/base/vip/members/order", order.toString(), user.getToken())
                .getAsJsonObject("data").get("orderNo").getAsString();
        PayModel.getInstance().setVipPay(PayModel.PAYTYPE_VIP, orderNo);

        // Back from the payment page with the order still unpaid: the server refuses, VIP stays off.
        Intent back = new Intent(screen, PaypalCheckActivity.class)
                .putExtra("url", "https://pay.example/checkout").putExtra("orderNo", orderNo);
        ActivityController<PaypalCheckActivity> check = Robolectric.buildActivity(PaypalCheckActivity.class, back).setup();
        check.pause().stop().restart().start().resume();
        StandInLogin.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaypalResultDialog);
        assertFalse(UserDao.isVip());
        assertFalse(check.get().isFinishing());

        server.markPaid(orderNo);
        check.pause().stop().restart().start().resume();
        StandInLogin.waitFor(UserDao::isVip);
        assertTrue(check.get().isFinishing());
    }

    /** My orders, VIP tab: the user's orders from the server, paid and unpaid. */
    @Test
    public void myOrdersListTheUsersVipOrders() throws Exception {
        UserModel user = StandInLogin.login();
        JsonObject order = new JsonObject();
        order.addProperty("membersKindId", 2);
        order.addProperty("payType", 3);
        StandInLogin.call("POST", "/base/vip/members/order", order.toString(), user.getToken());
        order.addProperty("membersKindId", 1);
        StandInLogin.call("POST", "/base/vip/members/order", order.toString(), user.getToken());
        server.markPaid(server.orderNumbers(user.getPhone()).get(1));

        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        MyVipOrderFragment vip = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyVipOrderFragment) {
                vip = (MyVipOrderFragment) f;
            }
        }
        RecyclerView rows = vip.getView().findViewById(R.id.mRecyclerView);
        StandInLogin.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("One month", text(rows.getChildAt(0), R.id.tv_order_name));
        assertEquals(screen.getString(R.string.tip_21_0519_28), text(rows.getChildAt(0), R.id.tv_status));
        assertEquals("One year", text(rows.getChildAt(1), R.id.tv_order_name));
        assertEquals(screen.getString(R.string.tip_21_0630_liu_1), text(rows.getChildAt(1), R.id.tv_status));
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

package com.tormeria.da.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.user.VipPayModel;
import com.tormeria.common.network.entity.user.VipPriceModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.net.UserNet;
import com.tormeria.da.view.adapter.VipPriceAdapter;
import com.tormeria.da.view.user.user.BecomeVIPActivity;
import com.tormeria.stub.server.StandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** WeChat's pay answer: an unpaid VIP order leaves VIP off; once paid, the same answer turns VIP on. */
    @Test
    public void vipTakesEffectOnlyForAPaidOrder() throws Exception {
        StandInServer server = Backend.server();
        String phone = "13800000601";
        Backend.register(phone, "pay12345");
        Backend.logIn(phone, "pay12345");
        BecomeVIPActivity vip = Robolectric.buildActivity(BecomeVIPActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.mRecyclerView);
        Backend.await("plans", () -> plans.getAdapter().getItemCount() > 0);
        // The pay-type dialog does not inflate here (no ConstraintLayout solver in the build); its
        // WeChat choice orders the first plan and records the order, as BecomeVIPActivity.pay does.
        VipPriceModel plan = ((VipPriceAdapter) plans.getAdapter()).getData().get(0);
        new UserNet().openVIP(plan.getId(), plan.getMomberType(), "1", UserDao.getUser().getUid(),
                new BaseObserver<VipPayModel>() {
                    @Override
                    public void onSuccess(VipPayModel order) {
                        PayModel.getInstance().setVipPay("VIP", order.getOrderNo());
                    }
                });
        Backend.await("order", () -> PayModel.getInstance().getOrderNo() != null);
        List<String> orders = server.orderNumbers(phone);
        assertEquals(orders.get(0), PayModel.getInstance().getOrderNo());

        String paid = vip.getString(R.string.tip_21_0603_liu_1);
        payAnswer();
        Backend.await("answer handled", () -> paid.equals(Backend.lastToast()));
        assertEquals(0, UserDao.getUser().getIsVip());

        assertTrue(server.markPaid(orders.get(0)));
        payAnswer();
        Backend.await("VIP", () -> UserDao.getUser().getIsVip() == 1);
        assertTrue(UserDao.getUser().getDueTime() > System.currentTimeMillis() / 1000);
    }

    /** What the WeChat SDK hands the pay entry screen after a payment that it reports as done. */
    private static void payAnswer() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }
}

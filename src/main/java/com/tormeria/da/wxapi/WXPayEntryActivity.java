/*
 * Handles WeChat payment results. It inherits the SDK start-up from WXEntryActivity and overrides
 * onResp so that only type-5 responses reach handPay. A successful payment looks up the pending
 * order in PayModel and confirms it with the server for the guardian, VIP or dial flow. Every
 * outcome is posted on EventBus as a PayEvent instead of being returned to a caller. The activity
 * finishes at once, and the network callbacks do not use it.
 */
package com.tormeria.da.wxapi;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.biz.AutoInstallBiz;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.databinding.ActivityWxentryBinding;
import com.tormeria.da.model.event.PayEvent;
import com.tormeria.da.model.event.RefreshUserInfoEvent;
import com.tormeria.da.module.login.viewmodel.LoginViewModel;
import com.tormeria.da.net.BleNet;
import com.tormeria.da.net.UserNet;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends WXEntryActivity<LoginViewModel, ActivityWxentryBinding> {

    private final static String TAG = "WXPayEntryActivity";

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i(TAG, "onResp    type = " + baseResp.getType() + "    errCode = " + baseResp.errCode);

        // Because onResp is replaced, any login response that arrives at this activity is only
        // logged.
        if (baseResp.getType() == 5) {// 支付回调
            handPay(baseResp);
        }

    }

    private void handPay(BaseResp baseResp) {
        switch(baseResp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                paySuccess();
                break;
            // ERR_COMM and a cancel post PayEvent(2). Any other failure code posts no event at
            // all.
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new PayEvent(2));
                break;
            default:
                break;
        }

        finish();
    }

    private void paySuccess() {
        String payType = PayModel.getInstance().getPayType();
        // Without a stored pay type, nothing is confirmed and no PayEvent is posted, even though
        // WeChat reported success.
        if (TextUtils.isEmpty(payType)) {
            return;
        }

        String orderNo = PayModel.getInstance().getOrderNo();
        // A null order number is sent to the server as an empty string.
        if (orderNo == null) {
            orderNo = "";
        }

        // A pay type that matches none of the three constants also posts nothing.
        switch (payType) {
            case PayModel.PAYTYPE_Guardian:
                // 监护人支付回调
                new UserNet().guradPayCallback(orderNo, new BaseObserver<Object>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Failure is routed to onSuccess, so PayEvent(1) is posted whatever the
                        // server answers.
                        onSuccess(null);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        EventBus.getDefault().post(new PayEvent(1));
                    }
                });
                break;
            case PayModel.PAYTYPE_VIP:
                // vip支付回调
                IntegralTaskBiz.integralTaskDone(14);

                new UserNet().membersPayed(orderNo, new BaseObserver<UserModel>() {

                    @Override
                    public void onSuccess(UserModel user) {
                        UserDao.saveUserByVip(user);
                        // RefreshUserInfoEvent is posted only if a user is stored after the save.
                        if (UserDao.getUser() != null) {
                            EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                        }

                        EventBus.getDefault().post(new PayEvent(1));
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        EventBus.getDefault().post(new PayEvent(1));
                    }
                });
                break;

            case PayModel.PAYTYPE_DIAL:
                // 购买表盘支付回调
                new BleNet().syncOrder(orderNo, new BaseObserver<String>() {

                    @Override
                    public void onSuccess(String s) {
                        EventBus.getDefault().post(new PayEvent(1));
                        // 支付成功，加入安装队列
                        DialModel dialModel = PayModel.getInstance().getDialModel();
                        if (dialModel != null) {
                            AutoInstallBiz.getInstance().enqueueDial(dialModel);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        EventBus.getDefault().post(new PayEvent(1));
                    }
                });


                break;
        }
    }
}

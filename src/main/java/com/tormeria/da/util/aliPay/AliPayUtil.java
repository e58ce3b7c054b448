package com.tormeria.da.util.aliPay;

import android.app.Activity;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.model.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付. This build links no Alipay SDK, so a payment handed here never completes on the
 * phone: the result is posted as not paid (PayEvent 2, the same code as a failed or cancelled
 * WeChat payment). Nothing is marked paid here; an order counts as paid only after the server
 * confirms it (membersPayed, guradPayCallback, BleNet.syncOrder).
 */
public class AliPayUtil {
    private static final String TAG = "AliPayUtil";
    private static volatile AliPayUtil instance;

    private AliPayUtil() {
    }

    public static AliPayUtil getInstance() {
        if (instance == null) {
            synchronized (AliPayUtil.class) {
                if (instance == null) {
                    instance = new AliPayUtil();
                }
            }
        }
        return instance;
    }

    /**
     * @param activity the screen that started the payment
     * @param orderInfo the signed order string from the server
     */
    public void pay(Activity activity, String orderInfo) {
        LogUtils.i(TAG, "pay: signed order of " + (orderInfo == null ? 0 : orderInfo.length()) + " chars, no Alipay client in this build");
        activity.runOnUiThread(() -> EventBus.getDefault().post(new PayEvent(2)));
    }
}

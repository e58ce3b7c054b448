/*
 * Lets the user pick a payment method for a DialModel, with one dialog tracked in a static field.
 * showPayTypeDialog closes any held dialog before showing a new one. Which rows are visible
 * depends on the locale. A tap closes the dialog and passes the same DialModel to the matching
 * callback method. onStop clears the field however the dialog closes.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.view.View;

import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogPaytypeBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;

public class PayTypeDialog extends BaseDialog<DialogPaytypeBinding> {
    private static PayTypeDialog instance;

    public interface OnPayTypeDialogCallBack {
        void aliPay(DialModel dialModel);

        void weChatPay(DialModel dialModel);

        void googlePay(DialModel dialModel);

        void paypal(DialModel dialModel);
    }

    public synchronized static void showPayTypeDialog(Context context, DialModel dialModel, OnPayTypeDialogCallBack callBack) {
        // A second call, even with another model, closes the first dialog rather than stacking
        // over it.
        dismissPayTypeDialog();
        instance = new PayTypeDialog(context, dialModel, callBack);
        instance.show();
    }

    public synchronized static void dismissPayTypeDialog() {
        // Exceptions from dismiss are dropped and the finally clears the field, so a call when
        // nothing is held simply leaves the field null.
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception ignored) {
        } finally {
            instance = null;
        }
    }

    public PayTypeDialog(Context context, DialModel dialModel, OnPayTypeDialogCallBack callBack) {
        super(context, R.style.BaseDialog);
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0127_07));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0127_08));
        // In a Chinese locale the Alipay and WeChat rows show and line1 is visible. Elsewhere only
        // the PayPal row shows and line2 is visible. INVISIBLE keeps a hidden line's space in the
        // layout, while GONE removes a row entirely.
        if (CommonUtil.isZh()) {
            mBinding.llAlipay.setVisibility(View.VISIBLE);
            mBinding.llWechat.setVisibility(View.VISIBLE);
            mBinding.llPaypal.setVisibility(View.GONE);
            mBinding.llGooglepay.setVisibility(View.GONE);
            mBinding.line1.setVisibility(View.VISIBLE);
            mBinding.line2.setVisibility(View.INVISIBLE);
        } else {
            mBinding.line1.setVisibility(View.INVISIBLE);
            mBinding.line2.setVisibility(View.VISIBLE);
            mBinding.llAlipay.setVisibility(View.GONE);
            mBinding.llWechat.setVisibility(View.GONE);
            mBinding.llPaypal.setVisibility(View.VISIBLE);
            mBinding.llGooglepay.setVisibility(View.GONE);
        }
        // Each option dismisses this dialog and then passes the same dialModel to the callback.
        // The static field is cleared in onStop.
        mBinding.llAlipay.setOnClickListener(v -> {
            dismiss();
            // Because dismiss runs first on the click thread, onStop has already cleared the
            // static field when the callback starts. A callback that calls showPayTypeDialog again
            // therefore finds nothing to close.
            callBack.aliPay(dialModel);
        });
        mBinding.llWechat.setOnClickListener(v -> {
            dismiss();
            callBack.weChatPay(dialModel);
        });
        mBinding.llPaypal.setOnClickListener(v -> {
            dismiss();
            callBack.paypal(dialModel);
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, including back or an outside touch, drops the held instance if it is
        // this one, so a closed dialog no longer keeps its screen alive.
        synchronized (PayTypeDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

/*
 * Shows a PayPal payment-result prompt with given content text and three actions: quit, check the
 * payment result, or go to pay. showPaypalResultDialog closes any held dialog and shows a new one.
 * Each button calls its callback and then dismisses the dialog. onStop clears the static field.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogPaypalresultBinding;
import com.tormeria.da.util.StringUtils;

public class PaypalResultDialog extends BaseDialog<DialogPaypalresultBinding> {


    public interface OnPaypalResultDialogCallBack {

        void quit();

        void gotoPay();

        void checkPayResult();
    }

    private static PaypalResultDialog instance;

    public synchronized static void showPaypalResultDialog(Context context, String content, OnPaypalResultDialogCallBack back) {
        // Closes the dialog held in this class's static field before the new one takes its place.
        dismissLoading();
        instance = new PaypalResultDialog(context, content, back);
        instance.show();
    }

    public synchronized static void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
        } finally {
            instance = null;
        }
    }

    public PaypalResultDialog(Context context, String content, OnPaypalResultDialogCallBack back) {
        super(context, R.style.BaseDialog);
        // An outside touch closes the dialog without calling any callback method.
        setCanceledOnTouchOutside(true);
        mBinding.tvTitle.setText("Paypal");
        mBinding.tvContent.setText(content);
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0202_01));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0202_02));
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0202_03));
        // The callback runs while the dialog is still showing, and dismiss follows; the
        // payment-type dialog uses the reverse order.
        mBinding.tv1.setOnClickListener(v -> {
            back.quit();
            dismiss();
        });
        mBinding.tv2.setOnClickListener(v -> {
            back.checkPayResult();
            dismiss();
        });
        mBinding.tv3.setOnClickListener(v -> {
            back.gotoPay();
            dismiss();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, buttons or an outside touch, drops the held instance if it is this one.
        synchronized (PaypalResultDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

/*
 * Tells the user a payment failed and offers to view the order or close. The order button passes
 * the Activity given to the constructor to the callback. The close icon only dismisses. In onStart
 * the window is centered, spans the display width and has a transparent background.
 */
package com.tormeria.da.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogPayfailBinding;
import com.tormeria.da.util.StringUtils;

public class PayFailDialog extends BaseDialog<DialogPayfailBinding> {

    private final OnPayFailCallBack callBack;

    public interface OnPayFailCallBack {
        void toSeeOrder(Activity context);
    }

    public PayFailDialog(Activity context, OnPayFailCallBack callBack) {
        super(context, 0);
        this.callBack = callBack;
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0623_01));
        mBinding.tvToSeeOrder.setText(StringUtils.getString(R.string.tip_21_0623_02));
        mBinding.tvToSeeOrder.setOnClickListener(v -> {
            // The dialog stays open after this call; the callback decides whether to close it.
            callBack.toSeeOrder(context);
        });
        mBinding.imClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);  //添加动画
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        dialogWindow.setLayout(d.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

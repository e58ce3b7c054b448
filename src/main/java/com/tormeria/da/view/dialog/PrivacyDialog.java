/*
 * Presents a privacy prompt that back and outside touches cannot close, with three choices. The
 * red button ends the app through AppUtils.exitApp. The look and blue buttons only call the
 * callback, which must close the dialog itself. In onStart the window is centered, spans the
 * display width and is transparent.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.blankj.utilcode.util.AppUtils;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogPrivacyBinding;

public class PrivacyDialog extends BaseDialog<DialogPrivacyBinding> {

    public interface OnPrivacyDialogCallBack {

        void onClickSuccess();

        void onClickLook();
    }

    public PrivacyDialog(Context context, OnPrivacyDialogCallBack callBack) {
        super(context, R.style.BaseDialog);
        //不能取消
        setCancelable(false);
        //点击不能取消
        setCanceledOnTouchOutside(false);
        // Declining ends the whole app instead of just closing the dialog.
        mBinding.tvRed.setOnClickListener(v -> AppUtils.exitApp());
        mBinding.tvLook.setOnClickListener(v -> callBack.onClickLook());
        // No dismiss is made here; the dialog stays until the caller closes it.
        mBinding.tvBlue.setOnClickListener(v -> {
            callBack.onClickSuccess();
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

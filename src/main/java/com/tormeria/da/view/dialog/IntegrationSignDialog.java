/*
 * Shows a centered points-reward dialog with the points number, a success image chosen by locale
 * and localized texts, and keeps at most one of these in a static field. showIntegrationSignDialog
 * closes any dialog held there before creating and showing a new one. The OK and close buttons
 * both go through dismissDialog. onStop clears the field when this dialog closes by any route.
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
import com.tormeria.da.databinding.DialogIntegrationSignBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;

public class IntegrationSignDialog extends BaseDialog<DialogIntegrationSignBinding> {
    private static IntegrationSignDialog instance;

    public synchronized static void showIntegrationSignDialog(Activity context, int integral) {
        // Closing the held dialog first means a second call replaces the old dialog instead of
        // stacking a new one above it.
        dismissDialog();
        instance = new IntegrationSignDialog(context, integral);
        instance.show();
    }

    public synchronized static void dismissDialog() {
        // Any exception from dismiss is swallowed, and the finally block clears the field even
        // then, so the next show starts with nothing held.
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception ignored) {
        } finally {
            instance = null;
        }
    }

    public IntegrationSignDialog(Activity context, int integral) {
        super(context, 0);
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0520_06));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0603_liu_2));
        mBinding.tvOk.setText(StringUtils.getString(R.string.tip_21_0520_08));
        // The number is shown as plain decimal text, e.g. 15 becomes "15".
        mBinding.tvIntegral.setText(String.valueOf(integral));
        // A Chinese locale gets the zh image; every other locale gets the en image.
        if (CommonUtil.isZh()) {
            ImageUtil.load(context, R.mipmap.ic_sign_successful, mBinding.ivSuccess);
        } else {
            ImageUtil.load(context, R.mipmap.ic_sign_successful_en, mBinding.ivSuccess);
        }
        mBinding.tvOk.setOnClickListener(v -> dismissDialog());
        mBinding.imClose.setOnClickListener(v -> dismissDialog());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);  //添加动画
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The width becomes the full display width in pixels, while the height already in the
        // window attributes is kept.
        dialogWindow.setLayout(d.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, including back or an outside touch, drops the held instance if it is
        // this one, so a closed dialog no longer keeps its screen alive.
        synchronized (IntegrationSignDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

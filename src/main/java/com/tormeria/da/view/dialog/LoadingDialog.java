/*
 * Shows a spinner with a tip text, with one instance tracked in a static field. Every showLoading
 * overload ends in one that closes the held dialog, builds a new one and shows it only while the
 * Activity is not finishing. dismissLoading and onStop clear the field. The frame animation starts
 * when the dialog is built, and dismiss stops it.
 */
package com.tormeria.da.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {
    private AnimationDrawable animationDrawable;
    private static LoadingDialog instance;

    public synchronized static void showLoading(Context context) {
        // An empty tip makes the constructor fall back to the default string resource, and false
        // means back cannot cancel the spinner.
        showLoading(context, "", false);
    }

    public synchronized static void showLoading(Context context, String tip) {
        showLoading(context, tip, false);
    }

    public synchronized static void showLoading(Context context, boolean isCancel) {
        showLoading(context, "", isCancel);
    }

    public synchronized static void showLoading(Context context, String tip, boolean isCancel) {
        dismissLoading();
        instance = new LoadingDialog(context, tip, isCancel);
        try {
            // The cast sits inside the try, so a Context that is not an Activity throws here and
            // the error is printed; nothing is shown in that case.
            if (!((Activity) context).isFinishing()) {
                instance.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }


    /**
     * Builds the dialog on fromContext but checks whether the separate Activity is finishing;
     * unlike the overload above, no exception is caught here.
     */
    public synchronized static void showLoading(Context fromContext, Activity context, String tip, boolean isCancel) {
        dismissLoading();
        instance = new LoadingDialog(fromContext, tip, isCancel);
        if (!context.isFinishing()) {
            instance.show();
        }
    }

    public synchronized static void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            instance = null;
        }
    }

    public LoadingDialog(Context context, String tip, boolean isCancel) {
        super(context, R.style.BaseDialog);
        // The background of ivLoading must be an AnimationDrawable, or this cast throws; it starts
        // running before the dialog is shown.
        animationDrawable = (AnimationDrawable) mBinding.ivLoading.getBackground();
        animationDrawable.start();
        mBinding.tvTip.setText(TextUtils.isEmpty(tip) ? context.getString(R.string.tip63) : tip);
        setCancelable(isCancel);
    }

    @Override
    public void dismiss() {
        // Stopping and then nulling the animation makes a repeated dismiss skip this block and go
        // straight to the base dismiss.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable = null;
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, including back or an outside touch, drops the held instance if it is
        // this one, so a closed dialog no longer keeps its screen alive.
        synchronized (LoadingDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

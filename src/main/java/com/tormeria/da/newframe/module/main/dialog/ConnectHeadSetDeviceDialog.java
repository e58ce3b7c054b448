/*
 * Shows a bottom sheet with a looping progress animation while a headset connection is in
 * progress. initViews starts the animation. showDialog re-shows the dialog, and closeDialog
 * dismisses it only while the host activity is alive and the dialog is visible. setDismissListener
 * forwards every dismissal to an OnConnectHeadSetDialogCallBack, an interface the failure dialog
 * also uses. Each onStart docks the window at the bottom at full width and 40% of screen height.
 */
package com.tormeria.da.newframe.module.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogConnectHeadsetBinding;

public class ConnectHeadSetDeviceDialog extends BaseDialog<DialogConnectHeadsetBinding> {
    private final Activity activity;
    private AnimationDrawable animationDrawable;
    public String status;

    public ConnectHeadSetDeviceDialog(Context context, Activity activity) {
        super(context, R.style.BaseDialog);
        this.activity = activity;
    }

    @Override
    public void initViews() {
        // The cast below succeeds only if the progress_round resource inflates to an
        // AnimationDrawable; any other drawable type throws ClassCastException.
        mBinding.ivStatus.setImageDrawable(activity.getResources().getDrawable(R.drawable.progress_round));
        animationDrawable = (AnimationDrawable) mBinding.ivStatus.getDrawable();
        animationDrawable.start();
    }

    public void showDialog() {
        // A dialog already on screen is dismissed first, so show() always starts from a hidden
        // state.
        if (isShowing()) {
            dismiss();
        }
        show();


    }

    public void setDismissListener(OnConnectHeadSetDialogCallBack dialogCallBack) {
        // Dialog keeps a single dismiss listener, so this replaces any earlier one; the callback
        // must be non-null by the time the dialog closes.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogCallBack.onDismiss();
            }
        });
    }

    public void closeDialog() {
        if (activity.isFinishing()) {
        } else {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    public interface OnConnectHeadSetDialogCallBack {
        void onDismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        WindowManager m = window.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();// 该方法用于创建一个新的显示指标，用来将设备的大小、密度和字体记录在一个结构。
        Display d = m.getDefaultDisplay();
        d.getMetrics(dm);
        // For example, a 2400-pixel-tall display gives a 960-pixel window.
        int height = (int) (dm.heightPixels * 0.4);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = height;
        params.width = dm.widthPixels;
        setCanceledOnTouchOutside(false);
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

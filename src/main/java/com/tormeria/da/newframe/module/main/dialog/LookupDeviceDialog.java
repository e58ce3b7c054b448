/*
 * Shows a bottom sheet with a looping animation while the headset is being looked up. The cancel
 * and confirm buttons both dismiss the sheet and then send the same fixed command string through
 * the SendCommand singleton, so either button has the same effect. onStart docks the window at the
 * bottom at full width and half the screen height.
 */
package com.tormeria.da.newframe.module.main.dialog;

import android.content.Context;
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
import com.tormeria.da.databinding.DialogLookupDeviceBinding;
import com.tormeria.da.newframe.module.main.device.SendCommand;

public class LookupDeviceDialog extends BaseDialog<DialogLookupDeviceBinding> {
    private final Context context;
    private AnimationDrawable animationDrawable;
    public String status;

    public LookupDeviceDialog(Context context) {
        super(context, R.style.BaseDialog);
        this.context = context;
    }

    @Override
    public void initViews() {
        // On both buttons the dismiss happens before the command is sent.
        mBinding.btnCancer.setOnClickListener((v) -> {
            dismiss();
            SendCommand.getInstance().sendCommand("55aa4142470100");
        });
        mBinding.btnConfirm.setOnClickListener((v) -> {
            dismiss();
            SendCommand.getInstance().sendCommand("55aa4142470100");
        });
        // The cast succeeds only if blu_call_headset inflates to an AnimationDrawable; any other
        // drawable type throws ClassCastException.
        mBinding.ivBlu.setImageDrawable(context.getResources().getDrawable(R.drawable.blu_call_headset));
        animationDrawable = (AnimationDrawable) mBinding.ivBlu.getDrawable();
        animationDrawable.start();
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
        // For example, 2400 pixels of display height yield a 1200-pixel window.
        int height = (int) (dm.heightPixels * 0.5);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = height;
        params.width = dm.widthPixels;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

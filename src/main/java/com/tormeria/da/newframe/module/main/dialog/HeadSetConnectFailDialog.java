/*
 * Shows a bottom sheet saying that pairing with the device at the given MAC failed. Its retry
 * button dismisses the sheet and asks DeviceManager to connect to that MAC again. Showing and
 * closing are both skipped while the host activity is finishing. Dismissals are forwarded through
 * the callback interface declared by ConnectHeadSetDeviceDialog. onStart docks the window at the
 * bottom at full width and 40% of screen height.
 */
package com.tormeria.da.newframe.module.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogHeadsetConnectFailBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.util.StringUtils;

public class HeadSetConnectFailDialog extends BaseDialog<DialogHeadsetConnectFailBinding> {
    /**
     * Target of the retry; when null, initViews leaves the title and the retry button unset.
     */
    private final String mac;
    public String status;
    private static final String TAG = "HeadSetConnectFailDialog";
    private final Activity activity;

    public HeadSetConnectFailDialog(Context context, Activity activity, String mac) {
        super(context, R.style.BaseDialog);
        this.activity = activity;
        this.mac = mac;
    }

    public void showDialog() {
        // While the activity is finishing nothing is shown; otherwise any current instance is
        // dismissed before showing again.
        if (activity.isFinishing()) {
        } else {
            dismiss();
            show();
        }
    }

    public void closeDialog() {
        // Dismiss runs only while the activity is alive and the dialog is visible.
        if (activity.isFinishing()) {
        } else {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * Replaces any earlier dismiss listener; the callback must be non-null when the dialog closes.
     */
    public void setDismissListener(ConnectHeadSetDeviceDialog.OnConnectHeadSetDialogCallBack dialogCallBack) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogCallBack.onDismiss();
            }
        });
    }

    @Override
    public void initViews() {
        // Returning here logs a warning and leaves the layout's own title text and a retry button
        // with no listener.
        if (mac == null) {
            LogUtils.w(TAG, "bleDevice == null");
            return;
        }

        mBinding.tvTitle.setText(StringUtils.getString(R.string.device_peiduishibai));

        mBinding.llBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the new connection request is made.
                dismiss();
                DeviceManager.getInstance().connectDevice(mac);
            }
        });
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
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}

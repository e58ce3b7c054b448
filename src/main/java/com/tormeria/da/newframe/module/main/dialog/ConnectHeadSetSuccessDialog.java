/*
 * Shows a bottom sheet confirming a connected headset: its name, the box, left and right battery
 * levels and two headset images, all filled from a HeadSetDeviceInfo when the dialog attaches to
 * its window. While filling, it looks up the stored device record by MAC and writes that record's
 * serial onto the same info object, so the caller sees the serial afterwards. The Complete area
 * dismisses the dialog and then hands the click to the caller's listener. showDialog makes the
 * dialog non-cancelable, so Complete is the only way out, and onStart sizes it to full width and
 * half the screen height.
 */
package com.tormeria.da.newframe.module.main.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.storage.HeadSetDeviceDao;
import com.tormeria.common.storage.model.HeadSetDeviceModel;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogConnectHeadsetSuccesBinding;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;

public class ConnectHeadSetSuccessDialog extends BaseDialog<DialogConnectHeadsetSuccesBinding> {
    private final HeadSetDeviceInfo headSetDeviceInfo;
    private final View.OnClickListener clickListener;
    private final Context mContext;

    public ConnectHeadSetSuccessDialog(Context context, HeadSetDeviceInfo headSetDeviceInfo, View.OnClickListener clickListener) {
        super(context, R.style.BaseDialog);
        this.headSetDeviceInfo = headSetDeviceInfo;
        this.mContext = context;
        this.clickListener = clickListener;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (headSetDeviceInfo != null) {
            // The three battery fields arrive as strings; a null or non-numeric value makes
            // parseInt throw NumberFormatException.
            int boxBattery = Integer.parseInt(headSetDeviceInfo.getBox_dl());
            int leftBattery = Integer.parseInt(headSetDeviceInfo.getLeft_dl());
            int rightBattery = Integer.parseInt(headSetDeviceInfo.getRight_dl());

            String deviceName = headSetDeviceInfo.getBluetoothName();
            HeadPhoneModuleUtils.getInstance().showEdBleName(mBinding.tvTitle, deviceName, headSetDeviceInfo.getMac());
            // Each reading is replaced by what limitBatteryContent returns for it and its label,
            // and that returned value is the one displayed.
            leftBattery = HeadPhoneModuleUtils.getInstance().limitBatteryContent(leftBattery, mBinding.tvLeftBattery);
            rightBattery = HeadPhoneModuleUtils.getInstance().limitBatteryContent(rightBattery, mBinding.tvRightBattery);
            boxBattery = HeadPhoneModuleUtils.getInstance().limitBatteryContent(boxBattery, mBinding.tvBoxBattery);
            // For example, a box value of 85 becomes "85" followed by the percent_sign string.
            mBinding.tvBoxBattery.setText(String.format("%d", boxBattery).concat(StringUtils.getString(R.string.percent_sign)));
            mBinding.tvLeftBattery.setText(String.format("%d", leftBattery).concat(StringUtils.getString(R.string.percent_sign)));
            mBinding.tvRightBattery.setText(String.format("%d", rightBattery).concat(StringUtils.getString(R.string.percent_sign)));
            ImageUtil.load(mContext, headSetDeviceInfo.getEntiretyImg(), mBinding.ivEntiretyHeadset);
            ImageUtil.load(mContext, headSetDeviceInfo.getBoxImg(), mBinding.ivHeadsetBox);
            HeadSetDeviceModel deviceModel = HeadSetDeviceDao.queryHeadSetDeviceFormMac(headSetDeviceInfo.getMac());
            // This changes the caller's own object, because the constructor stored its reference
            // rather than a copy.
            headSetDeviceInfo.setSn(deviceModel.getHeadset_sn());
        }
        // Registered even when no device info was given; the dialog is dismissed before the
        // caller's listener runs.
        mBinding.clComplete.setOnClickListener((v) -> {
            dismiss();
            clickListener.onClick(v);

        });

    }

    public void showDialog() {
        setCancelable(false);
        show();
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

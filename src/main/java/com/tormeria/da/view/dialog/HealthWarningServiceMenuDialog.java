/*
 * Shows a menu pinned to the top of the screen with three entries for the health warning service.
 * The online flag decides whether the third entry closes or opens the service. Each entry calls
 * its callback and then dismisses the dialog, while tapping rlMain dismisses without any callback.
 * The static instance keeps the shown menu under the class lock, used by showMenuDialog,
 * dismissMenuDialog and onStop.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogHealthwarningservicemenuBinding;
import com.tormeria.da.util.StringUtils;

public class HealthWarningServiceMenuDialog extends BaseDialog<DialogHealthwarningservicemenuBinding> {
    private static HealthWarningServiceMenuDialog instance;

    public synchronized static void showMenuDialog(Context context, int online, OnHealthWarningServiceDialogCallBack callBack) {
        dismissMenuDialog();
        instance = new HealthWarningServiceMenuDialog(context,online,callBack);
        instance.show();
    }

    /**
     * Exceptions from dismiss are swallowed, and instance is cleared in finally either way.
     */
    public synchronized static void dismissMenuDialog() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
        } finally {
            instance = null;
        }
    }
    public interface OnHealthWarningServiceDialogCallBack{
        void onClickAboutService();
        void onClickCloseService();
        void onClickModifyContact();
        void onClickOpenService();
    }
    public HealthWarningServiceMenuDialog(Context mContext, int online, OnHealthWarningServiceDialogCallBack callBack) {
        super(mContext, R.style.BaseDialog2);
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0721_10));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0721_11));
        // A nonzero online shows tip_21_0721_12 and makes the click below call
        // onClickCloseService; zero shows tip_21_0727_02 and calls onClickOpenService. So online=1
        // gives the close action, and both checks must stay in step.
        if(online!=0){
            mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0721_12));
        }else{
            mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0727_02));
        }
        mBinding.rlMain.setOnClickListener(v ->{
            dismissMenuDialog();
        });
        mBinding.llModifyContact.setOnClickListener(v ->{
            // The callback runs first, while this dialog is still showing and held in instance;
            // dismissMenuDialog follows.
            callBack.onClickModifyContact();
            dismissMenuDialog();
        });
        mBinding.llAboutService.setOnClickListener(v ->{
            callBack.onClickAboutService();
            dismissMenuDialog();
        });
        mBinding.llCloseService.setOnClickListener(v ->{
            if(online!=0){
                callBack.onClickCloseService();
            }else{
                callBack.onClickOpenService();
            }
            dismissMenuDialog();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.TOP);//顶部
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取屏幕、密度信息
        // Full display width; the height is kept from the current attributes.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //去掉 dialog 的背景
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, including back or an outside touch, drops the held instance if it is
        // this one, so a closed dialog no longer keeps its screen alive.
        synchronized (HealthWarningServiceMenuDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

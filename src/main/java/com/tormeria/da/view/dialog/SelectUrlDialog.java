/*
 * Lets a user pick one of four service base addresses from a dialog at the bottom of the screen,
 * then stores the choice and ends the process. Each row is bound to onViewClicked. It writes that
 * row's value under one of two preference keys, shows a toast and schedules System.exit one second
 * later. One dialog is kept in a static field, replaced by showSelectUrlDialog and cleared in
 * onStop.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.tormeria.common.temp.TimerUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogSelecturlBinding;
import com.tormeria.da.util.PreferencesUtils;

public class SelectUrlDialog extends BaseDialog<DialogSelecturlBinding> {

    private static SelectUrlDialog instance;

    public SelectUrlDialog(Context context) {
        super(context, R.style.BaseDialog);
        mBinding.tv1.setText("服务A正式：https://api-a.example/base");
        mBinding.tv2.setText("服务A测试：https://api-a.example/base");
        mBinding.tv3.setText("服务B正式：https://api-b.example/api");
        mBinding.tv4.setText("服务B测试：http://203.0.113.10:8081/api");
        // Every row shares one handler, which tells them apart by view id.
        mBinding.tv1.setOnClickListener(this::onViewClicked);
        mBinding.tv2.setOnClickListener(this::onViewClicked);
        mBinding.tv3.setOnClickListener(this::onViewClicked);
        mBinding.tv4.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Rows tv1 and tv2 write the first key, and rows tv3 and tv4 write the second. Picking
            // a row for one service therefore leaves the other key's stored value unchanged.
            case R.id.tv1:
                PreferencesUtils.putString("service_url_https_new", "https://api-a.example/base");
                break;
            case R.id.tv2:
                PreferencesUtils.putString("service_url_https_new", "https://api-a.example/base");
                break;
            case R.id.tv3:
                PreferencesUtils.putString("service_url_https_new_czw", "https://api-b.example/api");
                break;
            case R.id.tv4:
                PreferencesUtils.putString("service_url_https_new_czw", "http://203.0.113.10:8081/api");
                break;
        }
        // The toast and exit run after the switch for any view that reaches here, so an id outside
        // the four cases would still end the app without writing anything.
        ToastUtils.showToast("1秒后自动关闭APP。");
        // The 1000 ms delay gives the toast time to appear before System.exit ends the process.
        TimerUtils.INSTANCE.postDelay(()-> System.exit(0), 1000);
    }
    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        // This dialog sits at the bottom and spans the full display width, unlike the centered
        // ones.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);  //添加动画
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        dialogWindow.setLayout(d.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public synchronized static void showSelectUrlDialog(Context context) {
        // Unlike the other show methods, this dismisses without an isShowing check or a try. The
        // onStop below clears the field before it is reassigned.
        if (null != instance) {
            instance.dismiss();
        }
        instance = new SelectUrlDialog(context);
        instance.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, including back or an outside touch, drops the held instance if it is
        // this one, so a closed dialog no longer keeps its screen alive.
        synchronized (SelectUrlDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

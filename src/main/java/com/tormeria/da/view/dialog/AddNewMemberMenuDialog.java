/*
 * Top-anchored, full-width menu with two actions, kept as one tracked instance through static
 * synchronized show and dismiss methods. Each action calls the matching callback method and then
 * closes the menu; tapping rlMain closes it without a callback.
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
import com.tormeria.da.databinding.DialogAddnewmembermenuBinding;
import com.tormeria.da.util.StringUtils;

public class AddNewMemberMenuDialog extends BaseDialog<DialogAddnewmembermenuBinding> {
    public interface OnFriendsHomeMenuDialogCallBack {
        void onClickMemberManagement();

        void onClickMyCard();
    }

    public AddNewMemberMenuDialog(Context context, OnFriendsHomeMenuDialogCallBack callBack) {
        super(context, R.style.BaseDialog2);
        mBinding.tv1.setText(StringUtils.getString(R.string.ke_21_8_11_2));
        mBinding.tv3.setText(StringUtils.getString(R.string.qr_wodeerweima));
        mBinding.rlMain.setOnClickListener(v -> dismissMenuDialog());
        mBinding.llMemberManagement.setOnClickListener(v -> {
            callBack.onClickMemberManagement();
            dismissMenuDialog();
        });
        mBinding.llMyCard.setOnClickListener(v -> {
            callBack.onClickMyCard();
            dismissMenuDialog();
        });
    }

    private static AddNewMemberMenuDialog instance;

    public static synchronized void showMenuDialog(Context context, AddNewMemberMenuDialog.OnFriendsHomeMenuDialogCallBack callBack) {
        // Closes any showing menu before a new one becomes the tracked instance.
        dismissMenuDialog();
        instance = new AddNewMemberMenuDialog(context, callBack);
        instance.show();
    }

    public static synchronized void dismissMenuDialog() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception ignored) {

        } finally {
            // Cleared even if dismiss throws, so the next show starts from a null reference.
            instance = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window win = this.getWindow();
        win.setGravity(Gravity.TOP);
        // 一定要设置Background，如果不设置，window属性设置无效
        DisplayMetrics dm = new DisplayMetrics();
        win.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width becomes the full screen width in pixels, while the height keeps the window's
        // current layout value.
        win.setLayout(dm.widthPixels, win.getAttributes().height);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //去掉dialog默认的padding
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Locks the same class monitor as the static methods and clears the reference only if it
        // still points to this menu, so a menu that stops after a newer one was shown does not
        // erase the newer one.
        synchronized (AddNewMemberMenuDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

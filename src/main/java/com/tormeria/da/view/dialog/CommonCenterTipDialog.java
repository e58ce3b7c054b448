/*
 * Shows a centered tip dialog built on the same layout binding as the bottom tip dialog, with an
 * optional title, a message and one or two buttons. Both constructors call initData, which stores
 * the texts, fills the views and attaches the click handlers before the dialog is shown. onStart
 * centers the window at full screen width. Each tap dismisses the dialog first, then calls onRed
 * or onGreen on the callback set through setCallBack, if there is one.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogCommonbottomtipBinding;

public class CommonCenterTipDialog extends BaseDialog<DialogCommonbottomtipBinding> {

    private String title;
    private String tip;
    private String[] menu;
    /**
     * Optional pair of color resource IDs: index 0 styles tvRed and index 1 styles tvBlue, applied
     * only when the array has exactly two entries.
     */
    private int[] color = null;
    private OnCommonBottomTipDialogCallBack callBack;

    public CommonCenterTipDialog(Context mContext, String title, String tip, String[] menu) {
        super(mContext, R.style.BaseDialog);
        initData(title, tip, menu, null);
    }

    public CommonCenterTipDialog(Context mContext, String title, String tip, String[] menu, int[] color) {
        super(mContext, R.style.BaseDialog);
        initData(title, tip, menu, color);
    }

    /**
     * Called from the constructor, so the views are filled before show; a touch outside the dialog
     * closes it without any callback.
     */
    private void initData(String title, String tip, String[] menu, int[] color){
        setCanceledOnTouchOutside(true);
        this.title = title;
        this.tip = tip;
        this.menu = menu;
        this.color = color;
        initViews();
        initListener();
    }

    @Override
    public void initViews() {
        // Both dividers of the shared layout are hidden in this centered form.
        mBinding.line1.setVisibility(View.GONE);
        mBinding.line2.setVisibility(View.GONE);
        mBinding.tvContent.setText(tip);
        if (!TextUtils.isEmpty(title)) {
            mBinding.rlTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        }else {
            mBinding.rlTitle.setVisibility(View.GONE);
        }
        // With one label only tvBlue is used and tvRed is hidden. With two labels, menu[0] goes on
        // tvRed and menu[1] on tvBlue. A null menu or any other length keeps the layout's
        // defaults.
        if (menu!=null){
            if (menu.length == 1){
                mBinding.tvBlue.setText(menu[0]);
                mBinding.tvRed.setVisibility(View.GONE);
            }else if (menu.length == 2){
                mBinding.tvRed.setText(menu[0]);
                mBinding.tvBlue.setText(menu[1]);
                mBinding.tvRed.setVisibility(View.VISIBLE);
            }
        }
        if (color != null && color.length ==2){
            mBinding.tvRed.setTextColor(getContext().getResources().getColor(color[0]));
            mBinding.tvBlue.setTextColor(getContext().getResources().getColor(color[1]));
        }
    }

    protected void initListener() {
        mBinding.tvRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    // tvRed maps to onRed and tvBlue maps to onGreen. The field is read at tap
                    // time, so the callback can be set after construction.
                    callBack.onRed();
                }
            }
        });
        mBinding.tvBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onGreen();
                }
            }
        });
    }

    public void setCallBack(OnCommonBottomTipDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // It reuses the same window animation style as the bottom tip dialog.
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full display width, while the height from the window attributes is kept.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A separate nested type from the bottom dialog's interface of the same simple name. Both
     * methods are abstract here, so a caller must implement both.
     */
    public interface OnCommonBottomTipDialogCallBack {

        void onRed();

        void onGreen();
    }
}

/*
 * Shows a tip dialog pinned to the bottom of the screen, with an optional title, a message and one
 * or two action buttons, and reports which button was tapped. Both constructors call initData,
 * which stores the texts, fills the bound views and wires the buttons before the dialog is shown.
 * onStart then sizes the window. Each button dismisses the dialog and then notifies the callback
 * set through setCallBack.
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

public class CommonBottomTipDialog extends BaseDialog<DialogCommonbottomtipBinding> {

    private String title;
    private String tip;
    private String[] menu;
    /**
     * Optional pair of color resource IDs, resolved through getResources().getColor rather than
     * used as ARGB values; index 0 styles tvRed and index 1 styles tvBlue.
     */
    private int[] color = null;
    private CommonBottomTipDialog.OnCommonBottomTipDialogCallBack callBack;

    public CommonBottomTipDialog(Context mContext, String title, String tip, String[] menu) {
        super(mContext, R.style.BaseDialog);
        initData(title, tip, menu, null);
    }

    public CommonBottomTipDialog(Context mContext, String title, String tip, String[] menu, int[] color) {
        super(mContext, R.style.BaseDialog);
        initData(title, tip, menu, color);
    }

    /**
     * Runs inside the constructor right after super returns, so it relies on mBinding already
     * being set by then; a touch outside the dialog also closes it, with no callback.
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
        mBinding.tvContent.setText(tip);
        if (!TextUtils.isEmpty(title)) {
            mBinding.rlTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        }else {
            mBinding.rlTitle.setVisibility(View.GONE);
        }
        // One label goes on tvBlue and hides tvRed. Two labels map menu[0] to tvRed and menu[1] to
        // tvBlue, so {"Cancel","OK"} puts OK on tvBlue. A null menu or any other length leaves the
        // layout's own texts and visibility.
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
        // Colors are applied only when exactly two IDs are given; a one-element array is ignored.
        if (color != null && color.length ==2){
            mBinding.tvRed.setTextColor(getContext().getResources().getColor(color[0]));
            mBinding.tvBlue.setTextColor(getContext().getResources().getColor(color[1]));
        }
    }

    protected void initListener() {
        mBinding.tvRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read at tap time, so setCallBack may come after
                // construction; with none set, the tap only closes the dialog.
                dismiss();
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        });
        mBinding.tvBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public void setCallBack(CommonBottomTipDialog.OnCommonBottomTipDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is taken from the display metrics so the dialog spans the screen, and the
        // height already in the window attributes is kept.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnCommonBottomTipDialogCallBack {
        /**
         * Default no-op, so a caller only has to implement onSuccess.
         */
        default void onFail(){

        }
        void onSuccess();
    }
}

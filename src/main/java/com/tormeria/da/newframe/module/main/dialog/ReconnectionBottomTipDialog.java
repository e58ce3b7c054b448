/*
 * Shows a general prompt with an optional title, a message and one or two buttons, then reports
 * the user's choice through OnCommonBottomTipDialogCallBack. The red button calls onFail and the
 * blue one calls onSuccess, each after dismissing the dialog. The constructor's dialogLocation
 * picks bottom, center or top placement in onStart. There the width is stretched to the screen
 * while the height already in the window attributes is kept.
 */
package com.tormeria.da.newframe.module.main.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogReconnectionBottomtipBinding;

public class ReconnectionBottomTipDialog extends BaseDialog<DialogReconnectionBottomtipBinding> {

    private final String tip;
    private String title;
    private final String[] menu;
    private int[] color = null;
    /**
     * Must be set with setCallBack before either button is tapped, since the click handlers call
     * it without a check.
     */
    private OnCommonBottomTipDialogCallBack callBack;

    /**
     * 0 places the window at the bottom, 1 in the center and 2 at the top; any other value leaves
     * the window's gravity as it was.
     */
    private final int dialogLocation;

    public ReconnectionBottomTipDialog(Context context, String title, String tip, String[] menu, int dialogLocation) {
        super(context, R.style.BaseDialog);
        this.title = title;
        this.tip = tip;
        this.menu = menu;
        this.color = null;
        this.dialogLocation = dialogLocation;
    }

    @Override
    public void initViews() {
        mBinding.tvContent.setText(tip);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole title row.
        if (!TextUtils.isEmpty(title)) {
            mBinding.rlTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        } else {
            mBinding.rlTitle.setVisibility(View.GONE);
        }
        if (menu != null) {
            // A single label goes on the blue button and hides the red one; two labels fill red
            // and then blue. A null menu or any other length leaves both buttons as the layout
            // defines them.
            if (menu.length == 1) {
                mBinding.tvBlue.setText(menu[0]);
                mBinding.tvRed.setVisibility(View.GONE);
            } else if (menu.length == 2) {
                mBinding.tvRed.setText(menu[0]);
                mBinding.tvBlue.setText(menu[1]);
                mBinding.tvRed.setVisibility(View.VISIBLE);
            }
        }
        if (color != null && color.length == 2) {
            mBinding.tvRed.setTextColor(getContext().getResources().getColor(color[0]));
            mBinding.tvBlue.setTextColor(getContext().getResources().getColor(color[1]));
        }
        mBinding.tvRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callBack.onFail();
            }
        });
        mBinding.tvBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callBack.onSuccess();
            }
        });
    }

    public void setCallBack(OnCommonBottomTipDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnCommonBottomTipDialogCallBack {
        void onFail();

        void onSuccess();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        switch (dialogLocation) {
            case 0:
                window.setGravity(Gravity.BOTTOM);
                break;
            case 1:
                window.setGravity(Gravity.CENTER);
                break;
            case 2:
                window.setGravity(Gravity.TOP);
                break;
        }
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width is forced to the screen width; passing params.height back keeps the
        // current height.
        window.setLayout(dm.widthPixels, params.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

/*
 * Shows a one-button message dialog whose icon and title are chosen from the type string passed
 * in. The constructor stores type and tip, picks the icon by comparing type with three localized
 * strings, and wires the listeners. The button action comes from a callback set later with
 * setCallBack. A tap on the main layout or outside the dialog dismisses it.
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
import com.tormeria.da.databinding.DialogOnebuttonBinding;
import com.tormeria.da.util.StringUtils;

public class OneButtonDialog extends BaseDialog<DialogOnebuttonBinding> {
    private OnOneButtonDialogCallBack callBack;

    private String type;
    private String tip;

    public interface OnOneButtonDialogCallBack {
        void onGo();
    }

    public OneButtonDialog(Context context, String type, String tip) {
        super(context, R.style.BaseDialog);
        initData(type, tip);
    }

    private void initData(String type, String tip) {
        setCanceledOnTouchOutside(true);
        this.type = type;
        this.tip = tip;
        initViews();
        initListener();
    }

    @Override
    public void initViews() {
        // Each localized match gets its own icon and shows that same string as the title, e.g. the
        // failure string gets the failure icon. Any other text gets the lookout icon and is shown
        // as given. type must not be null, since equals is called on it.
        if (type.equals(StringUtils.getString(R.string.tip_22_0119_01))) {
            mBinding.ivImage.setImageResource(R.mipmap.icon_dialog_successful);
            mBinding.tvType.setText(StringUtils.getString(R.string.tip_22_0119_01));
        } else if (type.equals(StringUtils.getString(R.string.tip_22_0119_02))) {
            mBinding.ivImage.setImageResource(R.mipmap.icon_dialog_failure);
            mBinding.tvType.setText(StringUtils.getString(R.string.tip_22_0119_02));
        } else if (type.equals(StringUtils.getString(R.string.tip40))) {
            mBinding.ivImage.setImageResource(R.mipmap.icon_dialog_lookout);
            mBinding.tvType.setText(StringUtils.getString(R.string.tip40));
        } else {
            mBinding.ivImage.setImageResource(R.mipmap.icon_dialog_lookout);
            mBinding.tvType.setText(type);
        }
    }

    protected void initListener() {
        mBinding.rlMain.setOnClickListener(v -> dismiss());
        // The button does not dismiss the dialog; closing is left to the callback. setCallBack
        // must have run before a tap, because the callback is called without a null check.
        mBinding.tvGo.setOnClickListener(v -> callBack.onGo());
    }

    public void setCallBack(OnOneButtonDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        // The window is centered, as wide as the display and transparent behind the layout, the
        // same setup the other centered dialogs use.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);  //添加动画
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        dialogWindow.setLayout(d.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}

/*
 * Shows a dialog with an optional title and one text field, and hands the typed text back when the
 * user confirms. Both constructors go through initData, which stores the title, hint and button
 * labels, fills the views and attaches the two click handlers from inside the constructor. Cancel
 * and confirm each dismiss the dialog, then call onCancel or onConfirm on the callback registered
 * with setCallBack. A touch outside the dialog closes it without a callback.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogCommonEditBinding;
import com.tormeria.da.util.StringUtils;

public class CommonEditDialog extends BaseDialog<DialogCommonEditBinding> {

    private String title;
    private String hint;
    private String[] menu;
    /**
     * Optional pair of color resource IDs: index 0 colors tvCancel and index 1 colors tvConfirm,
     * used only when the array holds exactly two.
     */
    private int[] color = null;
    private CommonEditDialog.OnCommonEditDialogCallBack callBack;
    private static CommonEditDialog instance;

    public CommonEditDialog(Context mContext, String title, String hint, String[] menu) {
        super(mContext, R.style.BaseDialog);
        initData(title, hint, menu, null);
    }

    public CommonEditDialog(Context mContext, String title, String hint, String[] menu, int[] color) {
        super(mContext, R.style.BaseDialog);
        initData(title, hint, menu, color);
    }

    private void initData(String title, String hint, String[] menu, int[] color){
        setCanceledOnTouchOutside(true);
        this.title = title;
        this.hint = hint;
        this.menu = menu;
        this.color = color;
        initViews();
        initListener();
    }

    @Override
    public void initViews() {
        mBinding.etContent.setHint(hint);
        if (!TextUtils.isEmpty(title)) {
            mBinding.rlTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        }else {
            mBinding.rlTitle.setVisibility(View.GONE);
        }
        // One label goes on tvConfirm and hides tvCancel. Two labels map menu[0] to cancel and
        // menu[1] to confirm. Any other non-null length leaves the layout's texts as they are.
        if (menu!=null){
            if (menu.length == 1){
                mBinding.tvConfirm.setText(menu[0]);
                mBinding.tvCancel.setVisibility(View.GONE);
            }else if (menu.length == 2){
                mBinding.tvCancel.setText(menu[0]);
                mBinding.tvConfirm.setText(menu[1]);
                mBinding.tvCancel.setVisibility(View.VISIBLE);
            }
        }else {
            // Only a null menu gets the string-resource defaults for both buttons.
            mBinding.tvCancel.setText(StringUtils.getString(R.string.dialog_quxiao));
            mBinding.tvConfirm.setText(StringUtils.getString(R.string.dialog_queding));
        }
        if (color != null && color.length ==2){
            mBinding.tvCancel.setTextColor(getContext().getResources().getColor(color[0]));
            mBinding.tvConfirm.setTextColor(getContext().getResources().getColor(color[1]));
        }
    }

    protected void initListener() {
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onCancel();
            }
        });
        mBinding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                // The field's current text is passed as a String, so an empty field gives an empty
                // string rather than null.
                callBack.onConfirm(mBinding.etContent.getText().toString());
            }
        });
    }

    public void setCallBack(CommonEditDialog.OnCommonEditDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnCommonEditDialogCallBack {
        void onCancel();
        void onConfirm(String content);
    }
}

/*
 * Shows a tip dialog with an optional title, a message and one or two buttons, plus static helpers
 * that keep at most one permission tip on screen through the shared instance field. Both
 * constructors call initData, which stores the texts, fills the views and attaches the click and
 * dismiss handlers. showPermissionsTip closes any held tip, builds a new one and shows it. The
 * dismiss listener clears the shared field again when that dialog closes.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogCommontipBinding;
import com.tormeria.da.util.StringUtils;

public class CommonTipDialog extends BaseDialog<DialogCommontipBinding> {

    private String title;
    private String tip;
    private String[] menu;
    private int[] color = null;
    private CommonTipDialog.OnCommonTipDialogCallBack callBack;
    /**
     * Holds the permission tip currently shown by showPermissionsTip; it is guarded by the class
     * lock in both the static helpers and the dismiss listener.
     */
    private static CommonTipDialog instance;

    public CommonTipDialog(Context mContext, String title, String tip, String[] menu) {
        super(mContext, R.style.BaseDialog);
        initData(title, tip, menu, null);
    }

    public CommonTipDialog(Context mContext, String title, String tip, String[] menu, int[] color) {
        super(mContext, R.style.BaseDialog);
        initData(title, tip, menu, color);
    }

    /**
     * Synchronized on the class, so concurrent callers replace the held tip one at a time and the
     * last call wins.
     */
    public static synchronized void showPermissionsTip(Context mContext, CommonTipDialog.OnCommonTipDialogCallBack callBack){
        if (instance!=null) {
            instance.dismiss();
        }
        // The empty title hides the title row, and the single label puts the only button on tvBlue
        // while tvRed is hidden. So only onSuccess can fire, and a touch outside the dialog closes
        // it without a callback.
        instance = new CommonTipDialog(mContext,"",
                StringUtils.getString(R.string.tip37),new String[]{StringUtils.getString(R.string.tip38)});
        instance.setCallBack(callBack);
        instance.show();
    }

    /**
     * Same flow as the overload above, but the message text comes from the caller instead of a
     * string resource.
     */
    public static synchronized void showPermissionsTip(Context mContext, CommonTipDialog.OnCommonTipDialogCallBack callBack,String tip){
        if (instance!=null) {
            instance.dismiss();
        }
        instance = new CommonTipDialog(mContext,"",
                tip,new String[]{StringUtils.getString(R.string.tip38)});
        instance.setCallBack(callBack);
        instance.show();
    }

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
        // One label uses tvBlue only. Two labels map menu[0] to tvRed and menu[1] to tvBlue. A
        // null menu or any other length keeps the layout's defaults.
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
        // Colors are color resource IDs, applied only when exactly two are given.
        if (color != null && color.length ==2){
            mBinding.tvRed.setTextColor(getContext().getResources().getColor(color[0]));
            mBinding.tvBlue.setTextColor(getContext().getResources().getColor(color[1]));
        }
    }

    protected void initListener() {
        mBinding.tvRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dismiss listener below also runs for
                // button taps.
                dismiss();
                if (callBack!=null){
                    callBack.onFail();
                }
            }
        });
        mBinding.tvBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack!=null){
                    callBack.onSuccess();
                }
            }
        });
        // Fires on every dismissal: button taps, outside touches and replacement by
        // showPermissionsTip. It logs and clears the held permission tip if it is this dialog.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.i("devuser", "消息通知关闭消息了");
                synchronized (CommonTipDialog.class) {
                    // The identity check covers a dismissal of an older dialog that arrives after
                    // instance already points to its replacement, so the newer tip stays held.
                    if (instance == CommonTipDialog.this) {
                        instance = null;
                    }
                }
            }
        });
    }

    /**
     * Read at tap time, so it may be set after construction but before a button is pressed.
     */
    public void setCallBack(CommonTipDialog.OnCommonTipDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnCommonTipDialogCallBack {
        /**
         * Default no-op, so a caller only has to implement onSuccess.
         */
        default void onFail(){

        }
        void onSuccess();
    }
}

package com.tormeria.da.view.dialog;

import android.content.Context;

import com.tormeria.da.newframe.module.event.BleOrderEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CommonEditDialog for the headset's Bluetooth name. Confirming does not close the dialog: the
 * caller checks the name and sends it, and the dialog closes when the page is told the rename went
 * through ("修改蓝牙名称成功更新页面"). Cancel is left to the caller.
 */
public class EditHeadPhoneBleNameDialog extends CommonEditDialog {

    private OnCommonEditDialogCallBack callBack;

    public EditHeadPhoneBleNameDialog(Context mContext, String title, String hint, String[] menu) {
        super(mContext, title, hint, menu);
    }

    @Override
    protected void initListener() {
        mBinding.tvCancel.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCancel();
            } else {
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onConfirm(mBinding.etContent.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleOrderEvent(BleOrderEvent event) {
        if ("修改蓝牙名称成功更新页面".equals(event.getType())) {
            dismiss();
        }
    }

    @Override
    public void setCallBack(OnCommonEditDialogCallBack callBack) {
        super.setCallBack(callBack);
        this.callBack = callBack;
    }
}

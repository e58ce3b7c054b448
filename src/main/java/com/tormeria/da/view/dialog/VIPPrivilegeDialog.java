/*
 * Shows a centred, full-width dialog that lists seven VIP privileges in a grid, with a close icon
 * and an open-VIP button that only pass taps on to the caller's callback. A single static instance
 * is kept. Showing first dismisses any held dialog, then builds and shows a new one. The reference
 * is cleared either by the static dismiss or, after any other dismissal, by onStop when it still
 * points at this dialog.
 */
package com.tormeria.da.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.tormeria.common.network.entity.user.VipPrivilegeModel;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogVipprivilegeBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.adapter.VipPrivilegeAdapter;

import java.util.ArrayList;
import java.util.List;

public class VIPPrivilegeDialog extends BaseDialog<DialogVipprivilegeBinding> {

    /**
     * Read and written only under the class lock, in the two static methods and in onStop; null
     * when no dialog from this class is held.
     */
    private static VIPPrivilegeDialog instance;
    private final Activity activity;
    private final List<VipPrivilegeModel> privilegeModelList;
    private final VipPrivilegeAdapter privilegeAdapter;

    public static synchronized void showVIPPrivilegeDialogDialog(Context context, Activity activity, OnVIPPrivilegeDialogCallBack vipPrivilegeDialogCallBack) {
        // Closing the held dialog first keeps at most one of these open through this entry point.
        VIPPrivilegeDialog.dismissMenuDialog();
        instance = new VIPPrivilegeDialog(context, activity, vipPrivilegeDialogCallBack);
        instance.show();
    }

    public static synchronized void dismissMenuDialog() {
        // Any exception from dismiss is swallowed, and the finally block clears the reference
        // either way, so the next show always starts from null.
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception ignored) {
        } finally {
            instance = null;
        }
    }

    public VIPPrivilegeDialog(Context context, Activity activity, OnVIPPrivilegeDialogCallBack vipPrivilegeDialogCallBack) {
        super(context,0);

        this.activity = activity;
        // The grid shows entries in the order added here, so the entry using shape_bg_becomevip_7
        // sits sixth, before the one using shape_bg_becomevip_6.
        privilegeModelList = new ArrayList<>();
        privilegeModelList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_1, StringUtils.getString(R.string.tip_21_0522_10)));
        privilegeModelList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_2, StringUtils.getString(R.string.tip_21_0522_11)));
        privilegeModelList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_3, StringUtils.getString(R.string.tip_21_0522_12)));
        privilegeModelList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_4, StringUtils.getString(R.string.tip_21_0522_13)));
        privilegeModelList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_5, StringUtils.getString(R.string.tip_21_0522_14)));
        privilegeModelList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_7, StringUtils.getString(R.string.tip_21_0723_01)));
        privilegeModelList.add(new VipPrivilegeModel(R.mipmap.shape_bg_becomevip_6, StringUtils.getString(R.string.tip_21_0522_15)));

        privilegeAdapter = new VipPrivilegeAdapter(activity, privilegeModelList);
        mBinding.mGridView.setAdapter(privilegeAdapter);


        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0723_02));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0723_03));

        // Neither button dismisses the dialog itself; the callback has to call dismissMenuDialog
        // if it should close. A null callback is not checked and fails only when a button is
        // tapped.
        mBinding.ivClose.setOnClickListener(v -> vipPrivilegeDialogCallBack.onClickCloseVIPDialog());

        mBinding.tvOpenVip.setOnClickListener(v -> vipPrivilegeDialogCallBack.onClickToOpenVIP());

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reapplied on every start: centred, full display width in pixels, and the height taken
        // from the window's current layout attributes.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        // Colour 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public interface OnVIPPrivilegeDialogCallBack {
        void onClickCloseVIPDialog();

        void onClickToOpenVIP();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal, including back or an outside touch, drops the held instance if it is
        // this one, so a closed dialog no longer keeps its screen alive.
        synchronized (VIPPrivilegeDialog.class) {
            // Clearing only when the held instance is this one means an older dialog stopping
            // after a newer one was shown leaves the newer reference in place.
            if (instance == this) {
                instance = null;
            }
        }
    }
}

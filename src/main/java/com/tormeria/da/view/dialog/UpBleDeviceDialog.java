/*
 * A prompt whose confirm button opens DeviceUpdataActivity with the given mac and update model.
 * Its cancel button, back-key cancel and cancel handling all depend on the model's forced flag
 * being 0. showUpBleDeviceDialog keeps the shown prompt in the static instance: it first dismisses
 * any previous prompt whose activity is still alive, and it refuses to show for a null or
 * finishing activity. onStop clears the reference when this prompt stops.
 */
package com.tormeria.da.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.other.DeviceUpdataModel;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.da.R;
import com.tormeria.da.databinding.DialogUpbledeviceBinding;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.user.device.deviceUpdata.DeviceUpdataActivity;

public class UpBleDeviceDialog extends BaseDialog<DialogUpbledeviceBinding> {

    private final String mac;
    private final DeviceUpdataModel deviceUpdataModel;
    private final Activity activity;
    /**
     * Guarded by the class lock through the synchronized show method and the synchronized block in
     * onStop.
     */
    private static UpBleDeviceDialog instance;


    public UpBleDeviceDialog(Context context, Activity activity, String mac, DeviceUpdataModel deviceUpdataModel) {
        super(context, 0);
        this.mac = mac;
        this.deviceUpdataModel = deviceUpdataModel;
        this.activity = activity;
        // When forced is 0 the prompt can be cancelled with back and the cancel button is visible;
        // any other value disables both.
        setCancelable(deviceUpdataModel.getForced() == 0);
        mBinding.tvTitle.setText(StringUtils.getString(R.string.about_banbengengxin));
        mBinding.tvDetail.setText(StringUtils.getString(R.string.tip_1106_1));
        mBinding.tvRed.setText(StringUtils.getString(R.string.help_quxiao));
        mBinding.tvSuccess.setText(StringUtils.getString(R.string.tip_1111_2));
        // INVISIBLE, not GONE, so the button keeps its space in the layout.
        mBinding.tvRed.setVisibility(deviceUpdataModel.getForced() != 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvSuccess.setOnClickListener(this::onViewClicked);
        mBinding.tvRed.setOnClickListener(this::onViewClicked);

    }


    /**
     * Both buttons route here and are told apart by view id.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tvRed:
                // Checks forced again, so a cancel tap can only close a prompt whose forced flag
                // is 0.
                if (deviceUpdataModel.getForced() == 0) {
                    dismiss();
                }
                break;
            case R.id.tv_success:
                // Opens the activity before dismissing, using the Activity passed in rather than
                // getContext().
                DeviceUpdataActivity.open(activity, mac, deviceUpdataModel);
                dismiss();
                break;

            default:
                break;
        }
    }


    public static synchronized void showUpBleDeviceDialog(Activity activity, String mac, DeviceUpdataModel deviceUpdataModel) {
        if (instance != null) {
            // Dismisses only while the old prompt's activity is alive; the reference is dropped
            // either way.
            if (!instance.activity.isFinishing() && !instance.activity.isDestroyed()) {
                instance.dismiss();
            }
            instance = null;
        }

        // This check runs after the old prompt is cleared, so a call with a null or finishing
        // activity still closes the previous prompt without showing a new one.
        if (activity == null || activity.isFinishing()) {
            LogUtils.d("activity == null || activity.isFinishing()");
            return;
        }
        // The same activity serves as the dialog's Context and as the launcher for the update
        // screen.
        instance = new UpBleDeviceDialog(activity, activity, mac, deviceUpdataModel);
        instance.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dismissed prompt no longer holds its activity through the static field.
        synchronized (UpBleDeviceDialog.class) {
            // The identity check stops an older prompt from clearing the reference to a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }


}

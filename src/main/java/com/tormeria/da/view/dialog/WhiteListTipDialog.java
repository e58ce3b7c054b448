/*
 * Shows a dialog that cannot be cancelled and walks the user through four setup steps: auto-start,
 * power saving, lock screen and notifications. Each step has a row with a checkbox. The finish
 * button is enabled only when all four flags in opens are true. Tapping a row opens the matching
 * screen through Navigator, or requests notification permission, and marks that step done.
 * Checking the box of a step not yet done unchecks the box and taps the row instead. Finishing
 * saves addWhite as true in the app config and dismisses; closing passes 19 to the ad manager's
 * loadData and dismisses.
 */
package com.tormeria.da.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.model.AppConfig;
import com.tormeria.commonui.dialog.BaseDialog;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.AutoStartBiz;
import com.tormeria.da.databinding.DialogWhitelisttipBinding;
import com.tormeria.da.manager.AdvManger;
import com.tormeria.da.util.NotificationsUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.hold.AutoStartActivity;
import com.tormeria.da.view.app.hold.LockActivity;
import com.tormeria.da.view.app.hold.PowerSavingActivity;

public class WhiteListTipDialog extends BaseDialog<DialogWhitelisttipBinding> implements CompoundButton.OnCheckedChangeListener{
    private static WhiteListTipDialog instance;
    /**
     * Indexes are 0 auto-start, 1 power saving, 2 lock screen, 3 notifications; true means the
     * step counts as done.
     */
    private final boolean[] opens={false,false,false,false};
    public WhiteListTipDialog(Context context) {
        super(context, R.style.BaseDialog);
        mBinding.tvTitle.setText(StringUtils.getString(R.string.tip96));
        mBinding.tvTip.setText(StringUtils.getString(R.string.tip97));
        mBinding.tvTip1.setText(StringUtils.getString(R.string.tip98));
        mBinding.tvTip2.setText(StringUtils.getString(R.string.tip99));
        mBinding.tvTip3.setText(StringUtils.getString(R.string.tip100));
        mBinding.tvTip4.setText(StringUtils.getString(R.string.tip101));
        mBinding.btnSuccess.setText(StringUtils.getString(R.string.tip102));
        // The lock-screen step starts out done, so the finish button never waits on that row.
        opens[2]=true;
        // When the power-saving row is hidden, its flag is set to true so the finish button can
        // still become enabled.
        if(AutoStartBiz.isSamsung()){
            mBinding.llTip2.setVisibility(View.GONE);
            opens[1]=true;
        }

        mBinding.mCheckBox1.setOnCheckedChangeListener(this);
        mBinding.mCheckBox2.setOnCheckedChangeListener(this);
        mBinding.mCheckBox3.setOnCheckedChangeListener(this);
        mBinding.mCheckBox4.setOnCheckedChangeListener(this);
        // The listeners are registered before this call, so if notifications are already on, the
        // call runs onCheckedChanged and sets opens[3] to true.
        mBinding.mCheckBox4.setChecked(NotificationsUtils.isNotificationEnabled(context));
        // Back presses and outside touches do nothing; the only ways out are the close icon and
        // the finish button.
        setCancelable(false);
        setButtonStatus();

        mBinding.ivClose.setOnClickListener(this::onViewClicked);
        mBinding.llTip1.setOnClickListener(this::onViewClicked);
        mBinding.llTip2.setOnClickListener(this::onViewClicked);
        mBinding.llTip3.setOnClickListener(this::onViewClicked);
        mBinding.llTip4.setOnClickListener(this::onViewClicked);
        mBinding.btnSuccess.setOnClickListener(this::onViewClicked);
    }


    public static void showWhiteListTipDialog(Context context){
        WhiteListTipDialog.dismissDialog();
        instance = new WhiteListTipDialog(context);
        instance.show();
    }
    public static synchronized void dismissDialog() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception ignored) {
        } finally {
            instance = null;
        }
    }
    /**
     * Returns the held dialog, or null after dismissDialog, so outside code can reach onResume.
     */
    public static WhiteListTipDialog getInstance() {
        return instance;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void onViewClicked(View v)  {
        switch (v.getId()) {
            case R.id.btn_success:
                // setButtonStatus already disables the button until all four flags are true; this
                // check repeats the same condition before saving.
                if(opens[0]&&opens[1]&&opens[2]&&opens[3]){
                    AppConfig config=AppConfigManager.getConfig();
                    config.setAddWhite(true);
                    AppConfigManager.edit(config);
                    dismissDialog();
                }
                break;
            case R.id.iv_close:
                // parseInt of "19" gives the int 19.
                AdvManger.Companion.getInstance().loadData(getContext(), Integer.parseInt("19"));
                dismissDialog();
                break;
            case R.id.ll_tip1:
                Navigator.INSTANCE.start(mContext,AutoStartActivity.class);
                // The step counts as done once its screen is opened, whatever happens there. The
                // checkbox and the button are not refreshed here. The user's next check of that
                // box passes the guard in onCheckedChanged and refreshes the button.
                opens[0]=true;
                break;
            case R.id.ll_tip2:
                Navigator.INSTANCE.start(mContext,PowerSavingActivity.class);
                opens[1]=true;
                break;
            case R.id.ll_tip3:
                Navigator.INSTANCE.start(mContext,LockActivity.class);
                opens[2]=true;
                break;
            case R.id.ll_tip4:
                // If notifications are already enabled, nothing is requested. opens[3] is never
                // set here, only through checkbox 4.
                if(NotificationsUtils.isNotificationEnabled(getContext())){
                    return;
                }
                NotificationsUtils.requestNotify(mContext);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking clears only the notification step and refreshes the button.
        if(!isChecked){
            if(buttonView.getId()==R.id.mCheckBox4){
                opens[3]=false;
            }
            setButtonStatus();
            return;
        }
        switch (buttonView.getId()){
            case R.id.mCheckBox1:
                // For a step not yet done, the box is reset to unchecked, which re-enters this
                // method with false and only refreshes the button. The row tap then opens the
                // screen and sets the flag, so the user has to check the box again.
                if(!opens[0]){
                    mBinding.mCheckBox1.setChecked(false);
                    mBinding.llTip1.callOnClick();
                }

                break;
            case R.id.mCheckBox2:
                if(!opens[1]){
                    mBinding.mCheckBox2.setChecked(false);
                    mBinding.llTip2.callOnClick();
                }
                break;
            case R.id.mCheckBox3:
                if(!opens[2]){
                    mBinding.mCheckBox3.setChecked(false);
                    mBinding.llTip3.callOnClick();
                }
                break;
            case R.id.mCheckBox4:
                // Box 4 mirrors the notification state directly, with no screen to open first.
                opens[3]=isChecked;
                break;
        }
        setButtonStatus();
    }

    /**
     * All four flags true gives an enabled button at full opacity; otherwise it is disabled and
     * dimmed to 0.3.
     */
    private void setButtonStatus(){
        if(opens[0]&&opens[1]&&opens[2]&&opens[3]){
            mBinding.btnSuccess.setAlpha(1f);
            mBinding.btnSuccess.setEnabled(true);
        } else {
            mBinding.btnSuccess.setAlpha(0.3f);
            mBinding.btnSuccess.setEnabled(false);
        }

    }

    /**
     * This is not a lifecycle override, so the host must call it. It re-reads the notification
     * setting, and setChecked fires the listener, which updates opens[3] and the button.
     * Exceptions are swallowed.
     */
    public void onResume() {
        try{
            mBinding.mCheckBox4.setChecked(NotificationsUtils.isNotificationEnabled(getContext()));
        }catch (Exception e){
        }
    }
}

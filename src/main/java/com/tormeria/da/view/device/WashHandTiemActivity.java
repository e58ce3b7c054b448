/*
 * Shows a hand-washing reminder screen with a switch and an interval row. Tapping the row opens
 * SetHrDialog with the choices 20, 30, 60 and 120, the unit "S" and the current value from the
 * DeviceSettingModel passed in the intent. On a choice, initViews runs again, setting all three
 * listeners anew, and the label shows the returned position followed by "s".
 */
package com.tormeria.da.view.device;

import android.widget.CompoundButton;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityHandTimeBinding;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.SetHrDialog;

/**
 * 洗手时间设置
 */
public class WashHandTiemActivity extends BaseActivity<BaseViewModel, ActivityHandTimeBinding> {

    private DeviceSettingModel deviceSettingModel;
    private String[] times;

    @Override
    protected void initData() {
        // Read from the "deviceSettingModel" extra; without it the field stays null and tapping
        // the interval row throws.
        deviceSettingModel = (DeviceSettingModel) getIntent().getSerializableExtra("deviceSettingModel");
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.lrh_21_1026_05));
        mBinding.tv1.setText(StringUtils.getString(R.string.lrh_21_1027_25));
        mBinding.tv2.setText(StringUtils.getString(R.string.lrh_21_1027_09));

        times = new String[]{"20", "30", "60", "120"};
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
            }
        });

        mBinding.mSwitchtv1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //洗手提醒开关

            }
        });

        mBinding.llIntervalWashTime.setOnClickListener(view -> {
            //洗手间隔时长
            SetHrDialog.show(context, times, "S", deviceSettingModel.getSedentarinessWarnInterval(), new SetHrDialog.OnSetHrDialogCallBack() {
                @Override
                public void onSelect(int pos) {
                    initViews();
                    mBinding.tvIntervalWashTime.setText(pos+"s");
                }
            });
        });
    }
}

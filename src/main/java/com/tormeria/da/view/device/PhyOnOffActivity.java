/*
 * Shows four switches for a device's physical-training options, seeded from the DeviceSettingModel
 * passed as the "deviceSettingModel" extra. Each toggle sends all four values to the device
 * through BleOrderBiz.setPhysicalTraining: the new value for the switch that changed and the
 * stored values for the other three. It then writes the new value into the model and saves it with
 * DeviceSettingDao. Every option is held as 1 for on and 0 for off.
 */
package com.tormeria.da.view.device;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivityPhyOnOffBinding;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.util.StringUtils;
import com.tormeria.module.ble.Biz.BleOrderBiz;

public class PhyOnOffActivity extends BaseActivity<BaseViewModel, ActivityPhyOnOffBinding> {

    /**
     * The one source of the three unchanged values sent with each toggle; it is updated after
     * every change, so later toggles send the latest state.
     */
    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        // Without this extra the model is null and the setChecked calls below throw.
        deviceSettingModel = (DeviceSettingModel) getIntent().getSerializableExtra("deviceSettingModel");
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.lrh_21_1026_04));

        mBinding.tv1.setText(StringUtils.getString(R.string.lrh_21_1027_01));
        mBinding.tv1Hint.setText(StringUtils.getString(R.string.lrh_21_1027_02));
        mBinding.tv2.setText(StringUtils.getString(R.string.lrh_21_1027_03));
        mBinding.tv2Hint.setText(StringUtils.getString(R.string.lrh_21_1027_04));
        mBinding.tv3.setText(StringUtils.getString(R.string.lrh_21_1027_05));
        mBinding.tv3Hint.setText(StringUtils.getString(R.string.lrh_21_1027_06));
        mBinding.tv4.setText(StringUtils.getString(R.string.lrh_21_1027_07));
        mBinding.tv4Hint.setText(StringUtils.getString(R.string.lrh_21_1027_08));

        // Only a stored value of exactly 1 shows as on; 0 or any other number shows as off.
        mBinding.mSwitch1.setChecked(deviceSettingModel.getAutoPauseResume() == 1);
        mBinding.mSwitch2.setChecked(deviceSettingModel.getStartPrompt() == 1);
        mBinding.mSwitch3.setChecked(deviceSettingModel.getStopPrompt() == 1);
        mBinding.mSwitch4.setChecked(deviceSettingModel.getKeyPauseResume() == 1);
    }

    @Override
    protected void initViews() {
        // Back closes the screen; the menu callback does nothing.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                PhyOnOffActivity.this.finish();
            }

            @Override
            public void onClickMenu() {

            }
        });


        // The command is sent before the model is updated, so the three other arguments are the
        // stored values. For example, turning switch 1 on with stored 0, 1, 0 for the rest sends
        // (1, 0, 1, 0). The model is saved whatever the command returns.
        mBinding.mSwitch1.setOnCheckedChangeListener((compoundButton, b) -> {
            BleOrderBiz.setPhysicalTraining(b ? 1 : 0,
                    deviceSettingModel.getStartPrompt(),
                    deviceSettingModel.getStopPrompt(),
                    deviceSettingModel.getKeyPauseResume());
            deviceSettingModel.setAutoPauseResume(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });

        mBinding.mSwitch2.setOnCheckedChangeListener((compoundButton, b) -> {
            // Same pattern with the new value in the second position, for the start prompt.
            BleOrderBiz.setPhysicalTraining(deviceSettingModel.getAutoPauseResume(), b ? 1 : 0, deviceSettingModel.getStopPrompt(), deviceSettingModel.getKeyPauseResume());
            deviceSettingModel.setStartPrompt(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });

        mBinding.mSwitch3.setOnCheckedChangeListener((compoundButton, b) -> {
            // Third position, for the stop prompt.
            BleOrderBiz.setPhysicalTraining(deviceSettingModel.getAutoPauseResume(), deviceSettingModel.getStartPrompt(), b ? 1 : 0, deviceSettingModel.getKeyPauseResume());
            deviceSettingModel.setStopPrompt(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });

        mBinding.mSwitch4.setOnCheckedChangeListener((compoundButton, b) -> {
            // Fourth position, for key pause/resume.
            BleOrderBiz.setPhysicalTraining(deviceSettingModel.getAutoPauseResume(), deviceSettingModel.getStartPrompt(), deviceSettingModel.getStopPrompt(), b ? 1 : 0);
            deviceSettingModel.setKeyPauseResume(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });


    }


}

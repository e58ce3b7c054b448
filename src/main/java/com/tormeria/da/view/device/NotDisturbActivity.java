package com.tormeria.da.view.device;

import android.view.View;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.module.ble.BleOrderManager;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivityNotDisturbBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.SetTiemSelectDialog;

/**
 * 勿扰模式: the timed do-not-disturb window (switch plus start and end time) and the all-day and
 * workout do-not-disturb switches. Every change is saved, then sent to the watch. The timed window
 * lives in DeviceSettingModel; the all-day and workout flags have no field there and are kept in
 * preferences per watch.
 */
public class NotDisturbActivity extends BaseActivity<BaseViewModel, ActivityNotDisturbBinding> {

    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        // The caller passes the model under this key; every switch reads and writes it.
        deviceSettingModel = (DeviceSettingModel) getIntent().getSerializableExtra("deviceSettingModel");
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.lrh_21_1026_02));

        mBinding.tv1.setText(StringUtils.getString(R.string.s3_not_disturb_timed));
        mBinding.tvIntervaltiming.setText(StringUtils.getString(R.string.s3_not_disturb_period));
        mBinding.tv3.setText(StringUtils.getString(R.string.s3_not_disturb_all_day));
        mBinding.tv3Hint.setText(StringUtils.getString(R.string.s3_not_disturb_all_day_hint));
        mBinding.tv4.setText(StringUtils.getString(R.string.s3_not_disturb_sport));
        mBinding.tv4Hint.setText(StringUtils.getString(R.string.s3_not_disturb_sport_hint));
        // The watch has one timed window, so the second switch row is not used.
        mBinding.tv2.setVisibility(View.GONE);
        mBinding.mSwitchtv2.setVisibility(View.GONE);

        // Set before the listeners are attached, so nothing is sent here.
        mBinding.mSwitchtv1.setChecked(deviceSettingModel.getDisturbanceModelControl() == 1);
        mBinding.mSwitch3.setChecked(PreferencesUtils.getInt("not_disturb_all_day" + deviceSettingModel.getMac(), 0) == 1);
        mBinding.mSwitch4.setChecked(PreferencesUtils.getInt("not_disturb_sport" + deviceSettingModel.getMac(), 0) == 1);
        showTiming();
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                NotDisturbActivity.this.finish();
            }

            @Override
            public void onClickMenu() {

            }
        });

        mBinding.mSwitchtv1.setOnCheckedChangeListener((compoundButton, b) -> {
            deviceSettingModel.setDisturbanceModelControl(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
            sendDisturbanceModel();
            showTiming();
        });

        mBinding.llTiming.setOnClickListener(v -> {
            String[] hours = new String[24];
            String[] minutes = new String[60];
            for (int i = 0; i < 60; i++) {
                if (i < 24) hours[i] = String.format("%02d", i);
                minutes[i] = String.format("%02d", i);
            }
            SetTiemSelectDialog.show(context, hours, minutes,
                    deviceSettingModel.getDisturbanceModelStartHour(), deviceSettingModel.getDisturbanceModelStartMinute(),
                    deviceSettingModel.getDisturbanceModelEndHour(), deviceSettingModel.getDisturbanceModelEndMinute(),
                    (startHour, startMinute, endHour, endMinute) -> {
                        deviceSettingModel.setDisturbanceModelStartHour(startHour);
                        deviceSettingModel.setDisturbanceModelStartMinute(startMinute);
                        deviceSettingModel.setDisturbanceModelEndHour(endHour);
                        deviceSettingModel.setDisturbanceModelEndMinute(endMinute);
                        DeviceSettingDao.save(deviceSettingModel);
                        sendDisturbanceModel();
                        showTiming();
                    });
        });

        mBinding.mSwitch3.setOnCheckedChangeListener((compoundButton, b) -> {
            PreferencesUtils.putInt("not_disturb_all_day" + deviceSettingModel.getMac(), b ? 1 : 0);
            sendNotDisturbMode();
        });

        mBinding.mSwitch4.setOnCheckedChangeListener((compoundButton, b) -> {
            PreferencesUtils.putInt("not_disturb_sport" + deviceSettingModel.getMac(), b ? 1 : 0);
            sendNotDisturbMode();
        });
    }

    /**
     * The window row shows only while the timed mode is on, e.g. "22:00-07:00".
     */
    private void showTiming() {
        mBinding.llTiming.setVisibility(deviceSettingModel.getDisturbanceModelControl() == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvtiming.setText(String.format("%02d:%02d-%02d:%02d",
                deviceSettingModel.getDisturbanceModelStartHour(), deviceSettingModel.getDisturbanceModelStartMinute(),
                deviceSettingModel.getDisturbanceModelEndHour(), deviceSettingModel.getDisturbanceModelEndMinute()));
    }

    private void sendDisturbanceModel() {
        DeviceManager.getInstance().sendData(BleOrderManager.INSTANCE.getWatchService().setDisturbanceModel(
                deviceSettingModel.getDisturbanceModelControl(),
                deviceSettingModel.getDisturbanceModelStartHour(),
                deviceSettingModel.getDisturbanceModelStartMinute(),
                deviceSettingModel.getDisturbanceModelEndHour(),
                deviceSettingModel.getDisturbanceModelEndMinute()));
    }

    private void sendNotDisturbMode() {
        DeviceManager.getInstance().sendData(BleOrderManager.INSTANCE.getWatchService().notDisturbMode(
                mBinding.mSwitch3.isChecked() ? 1 : 0,
                mBinding.mSwitch4.isChecked() ? 1 : 0));
    }
}

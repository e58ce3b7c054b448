package com.tormeria.da.view.device;

import android.view.View;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.module.ble.BleOrderManager;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivitySleepModeBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.SetTiemSelectDialog;

/**
 * 睡眠模式: turning sleep mode on by itself during the sleep window (with the window's start and
 * end), showing the time while in sleep mode, sleep tracking and the charge reminder. Each change
 * is saved in DeviceSettingModel, then sent to the watch.
 */
public class SleepModeActivity extends BaseActivity<BaseViewModel, ActivitySleepModeBinding> {

    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        // The caller passes the model under this key; every switch reads and writes it.
        deviceSettingModel = (DeviceSettingModel) getIntent().getSerializableExtra("deviceSettingModel");
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.s3_sleep_mode));

        mBinding.tv1.setText(StringUtils.getString(R.string.s3_sleep_mode_auto));
        mBinding.tvIntervaltiming.setText(StringUtils.getString(R.string.s3_not_disturb_period));
        mBinding.tv2.setText(StringUtils.getString(R.string.s3_sleep_mode_show_time));
        mBinding.tv2Hint.setText(StringUtils.getString(R.string.s3_sleep_mode_show_time_hint));
        mBinding.tv3.setText(StringUtils.getString(R.string.s3_sleep_tracking));
        mBinding.tv4.setText(StringUtils.getString(R.string.s3_charge_remind));
        mBinding.tv4Hint.setText(StringUtils.getString(R.string.s3_charge_remind_hint));

        // Set before the listeners are attached, so nothing is sent here.
        mBinding.mSwitch1.setChecked(deviceSettingModel.getAutoOpenSleepMode() == 1);
        mBinding.mSwitch2.setChecked(deviceSettingModel.getSleepModeShowTime() == 1);
        mBinding.mSwitch3.setChecked(deviceSettingModel.getSleepTracking() == 1);
        mBinding.mSwitch4.setChecked(deviceSettingModel.getChargeRemind() == 1);
        showTiming();
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                SleepModeActivity.this.finish();
            }

            @Override
            public void onClickMenu() {

            }
        });

        mBinding.mSwitch1.setOnCheckedChangeListener((compoundButton, b) -> {
            deviceSettingModel.setAutoOpenSleepMode(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
            sendSleepMode();
            sendSleepTimeRange();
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
                    deviceSettingModel.getSleepModelStartHour(), deviceSettingModel.getSleepModelStartMinute(),
                    deviceSettingModel.getSleepModelEndHour(), deviceSettingModel.getSleepModelEndMinute(),
                    (startHour, startMinute, endHour, endMinute) -> {
                        deviceSettingModel.setSleepModelStartHour(startHour);
                        deviceSettingModel.setSleepModelStartMinute(startMinute);
                        deviceSettingModel.setSleepModelEndHour(endHour);
                        deviceSettingModel.setSleepModelEndMinute(endMinute);
                        DeviceSettingDao.save(deviceSettingModel);
                        sendSleepTimeRange();
                        showTiming();
                    });
        });

        mBinding.mSwitch2.setOnCheckedChangeListener((compoundButton, b) -> {
            deviceSettingModel.setSleepModeShowTime(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
            sendSleepMode();
        });

        mBinding.mSwitch3.setOnCheckedChangeListener((compoundButton, b) -> {
            deviceSettingModel.setSleepTracking(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
            sendSleepMode();
        });

        mBinding.mSwitch4.setOnCheckedChangeListener((compoundButton, b) -> {
            deviceSettingModel.setChargeRemind(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
            sendSleepMode();
        });
    }

    /**
     * The window row shows only while sleep mode turns on by itself, e.g. "22:00-07:00".
     */
    private void showTiming() {
        mBinding.llTiming.setVisibility(deviceSettingModel.getAutoOpenSleepMode() == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvtiming.setText(String.format("%02d:%02d-%02d:%02d",
                deviceSettingModel.getSleepModelStartHour(), deviceSettingModel.getSleepModelStartMinute(),
                deviceSettingModel.getSleepModelEndHour(), deviceSettingModel.getSleepModelEndMinute()));
    }

    private void sendSleepMode() {
        DeviceManager.getInstance().sendData(BleOrderManager.INSTANCE.getWatchService().setSleepMode(
                deviceSettingModel.getAutoOpenSleepMode(),
                deviceSettingModel.getSleepModeShowTime(),
                deviceSettingModel.getSleepTracking(),
                deviceSettingModel.getChargeRemind()));
    }

    private void sendSleepTimeRange() {
        DeviceManager.getInstance().sendData(BleOrderManager.INSTANCE.getWatchService().setSleepTimeRange(
                deviceSettingModel.getAutoOpenSleepMode(),
                deviceSettingModel.getSleepModelStartHour(),
                deviceSettingModel.getSleepModelStartMinute(),
                deviceSettingModel.getSleepModelEndHour(),
                deviceSettingModel.getSleepModelEndMinute()));
    }
}

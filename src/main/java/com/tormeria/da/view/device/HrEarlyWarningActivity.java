/*
 * Shows and edits a device's heart-rate warning settings, held in one DeviceSettingModel received
 * through the launching intent. Three switches turn the aerobic, resting and sleep warnings on or
 * off, and five rows open SetHrDialog to pick threshold values. Every change goes both to the
 * device, through BleOrderBiz.setHrEarlyWarning with all eight settings at once, and to local
 * storage through DeviceSettingDao.save. The model is the single shared state: each change reads
 * the other seven settings from it, so the model must stay current for later commands to carry the
 * right values.
 */
package com.tormeria.da.view.device;

import android.view.View;
import android.widget.CompoundButton;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivityHrEarlyWarningBinding;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.SetHrDialog;
import com.tormeria.module.ble.Biz.BleOrderBiz;

/**
 * 心率早期预警
 */

public class HrEarlyWarningActivity extends BaseActivity<BaseViewModel , ActivityHrEarlyWarningBinding> implements View.OnClickListener{

    /**
     * Choices offered for the aerobic value and both upper thresholds; minStrs holds the choices
     * for both lower thresholds.
     */
    private String[] maxStrs;
    private String[] minStrs;
    /**
     * The settings being edited; every listener reads from and writes to this same instance.
     */
    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        // The intent must carry a DeviceSettingModel under "deviceSettingModel"; the code below
        // dereferences it without a null check.
        deviceSettingModel =(DeviceSettingModel)getIntent().getSerializableExtra("deviceSettingModel");
        maxStrs=new String[]{"100","110","120","130","150"};
        minStrs=new String[]{"40","45","50"};

        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.lrh_21_1026_01));

        mBinding.tv1.setText(StringUtils.getString(R.string.lrh_21_1027_14));
        mBinding.tv2.setText(StringUtils.getString(R.string.lrh_21_1027_15));
        mBinding.tv3.setText(StringUtils.getString(R.string.lrh_21_1027_16));
        mBinding.tv4.setText(StringUtils.getString(R.string.lrh_21_1027_15));
        mBinding.tv5.setText(StringUtils.getString(R.string.lrh_21_1027_21));
        mBinding.tv6.setText(StringUtils.getString(R.string.lrh_21_1027_19));
        mBinding.tv7.setText(StringUtils.getString(R.string.lrh_21_1027_15));
        mBinding.tv8.setText(StringUtils.getString(R.string.lrh_21_1027_21));

        // A flag of 1 checks the switch and any other value leaves it unchecked. The change
        // listeners are only attached in initListener, so if this runs before initViews these
        // calls send nothing to the device.
        mBinding.mSwitch1.setChecked(deviceSettingModel.getAerobicFitnessNotificationControl() == 1 ? true : false);
        mBinding.mSwitch3.setChecked(deviceSettingModel.getRestingHrNotificationControl() == 1 ? true : false);
        mBinding.mSwitchtv6.setChecked(deviceSettingModel.getSleepHrNotificationControl() == 1 ? true : false);

    }

    @Override
    protected void initViews() {
        // Each label is the stored number followed by the unit string, so a stored 110 shows as
        // "110" and then that unit.
        mBinding.tv2IntervalHr.setText(deviceSettingModel.getAerobicFitnessNotificationVal()+ StringUtils.getString(R.string.lrh_21_1027_23));
        mBinding.tvIntervalHrtv4.setText(deviceSettingModel.getRestingHrNotificationMaxVal()+ StringUtils.getString(R.string.lrh_21_1027_23));
        mBinding.tvIntervalHrtv5.setText(deviceSettingModel.getRestingHrNotificationMinVal()+ StringUtils.getString(R.string.lrh_21_1027_23));
        mBinding.tvIntervalHrtv7.setText(deviceSettingModel.getSleepHrNotificationMaxVal()+ StringUtils.getString(R.string.lrh_21_1027_23));
        mBinding.tvIntervalHrtv8.setText(deviceSettingModel.getSleepHrNotificationMinVal()+ StringUtils.getString(R.string.lrh_21_1027_23));
        // Because initListener is called from here, every refresh through initViews attaches the
        // listeners again, replacing the earlier ones.
        initListener();
    }

    /**
     * Wires the title bar, the three switches and the five value rows; the menu callback does
     * nothing.
     */
    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
        mBinding.mSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The command always carries all eight settings, in this order: aerobic flag and
                // value, resting flag, min and max, then sleep flag, min and max. The model has
                // not been updated yet, so the new flag has to come from isChecked directly.
                BleOrderBiz.setHrEarlyWarning( isChecked ? 1 : 0,deviceSettingModel.getAerobicFitnessNotificationVal(),
                        deviceSettingModel.getRestingHrNotificationControl(),deviceSettingModel.getRestingHrNotificationMinVal(), deviceSettingModel.getRestingHrNotificationMaxVal(),
                        deviceSettingModel.getSleepHrNotificationControl(),deviceSettingModel.getSleepHrNotificationMinVal(),deviceSettingModel.getSleepHrNotificationMaxVal());
                // The model is updated after sending, so later commands built from it include this
                // new flag.
                deviceSettingModel.setAerobicFitnessNotificationControl( isChecked ? 1 : 0);

                // Saving persists the whole model, not only this flag.
                DeviceSettingDao.save(deviceSettingModel);
            }
        });

        mBinding.mSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as the first switch, except that only the resting flag comes from
                // isChecked.
                BleOrderBiz.setHrEarlyWarning( deviceSettingModel.getAerobicFitnessNotificationControl(),deviceSettingModel.getAerobicFitnessNotificationVal(),
                        isChecked ? 1 : 0,deviceSettingModel.getRestingHrNotificationMinVal(), deviceSettingModel.getRestingHrNotificationMaxVal(),
                        deviceSettingModel.getSleepHrNotificationControl(),deviceSettingModel.getSleepHrNotificationMinVal(),deviceSettingModel.getSleepHrNotificationMaxVal());

                // Keeps the model in step with the device so that later commands repeat this flag.
                deviceSettingModel.setRestingHrNotificationControl( isChecked ? 1: 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });

        mBinding.mSwitchtv6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the sleep flag is taken from the switch; the other seven settings come from
                // the model.
                BleOrderBiz.setHrEarlyWarning( deviceSettingModel.getAerobicFitnessNotificationControl(),deviceSettingModel.getAerobicFitnessNotificationVal(),
                        deviceSettingModel.getRestingHrNotificationControl(),deviceSettingModel.getRestingHrNotificationMinVal(), deviceSettingModel.getRestingHrNotificationMaxVal(),
                        isChecked ? 1 : 0,deviceSettingModel.getSleepHrNotificationMinVal(),deviceSettingModel.getSleepHrNotificationMaxVal());

                deviceSettingModel.setSleepHrNotificationControl( isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });
        // All five rows go to onClick, which tells them apart by view id.
        mBinding.llTv2.setOnClickListener(this);
        mBinding.llTv4.setOnClickListener(this);
        mBinding.llTv5.setOnClickListener(this);
        mBinding.llIntervalHrtv7.setOnClickListener(this);
        mBinding.llIntervalHrtv8.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each case follows the same steps: open the picker on the current value, then store, save
        // and send the selection.
        switch (v.getId()) {
            case R.id.ll_tv2:
                // The picker gets the option list, the unit string and the current value. The int
                // it reports back is stored as the new value without any conversion.
                SetHrDialog.show(context, maxStrs, StringUtils.getString(R.string.lrh_21_1027_23), deviceSettingModel.getAerobicFitnessNotificationVal(),
                        new SetHrDialog.OnSetHrDialogCallBack() {
                            @Override
                            public void onSelect(int i) {
                                // The value is written to the model before the send, because
                                // BleSetHrEarlyWarn builds the command from the model.
                                deviceSettingModel.setAerobicFitnessNotificationVal(i);
                                DeviceSettingDao.save(deviceSettingModel);
                                BleSetHrEarlyWarn(deviceSettingModel);

                            }
                        });
                break;
            case R.id.ll_tv4:
                SetHrDialog.show(context, maxStrs, StringUtils.getString(R.string.lrh_21_1027_23), deviceSettingModel.getRestingHrNotificationMaxVal(),
                        new SetHrDialog.OnSetHrDialogCallBack() {
                            @Override
                            public void onSelect(int i) {
                                deviceSettingModel.setRestingHrNotificationMaxVal(i);
                                DeviceSettingDao.save(deviceSettingModel);
                                BleSetHrEarlyWarn(deviceSettingModel);

                            }
                        });
                break;
            case R.id.ll_tv5:
                // Lower thresholds use the shorter minStrs list, while upper thresholds use
                // maxStrs.
                SetHrDialog.show(context, minStrs, StringUtils.getString(R.string.lrh_21_1027_23), deviceSettingModel.getRestingHrNotificationMinVal(),
                        new SetHrDialog.OnSetHrDialogCallBack() {
                            @Override
                            public void onSelect(int i) {
                                deviceSettingModel.setRestingHrNotificationMinVal(i);
                                DeviceSettingDao.save(deviceSettingModel);
                                BleSetHrEarlyWarn(deviceSettingModel);

                            }
                        });
                break;
            case R.id.ll_intervalHrtv7:
                SetHrDialog.show(context, maxStrs, StringUtils.getString(R.string.lrh_21_1027_23), deviceSettingModel.getSleepHrNotificationMaxVal(),
                        new SetHrDialog.OnSetHrDialogCallBack() {
                            @Override
                            public void onSelect(int i) {
                                deviceSettingModel.setSleepHrNotificationMaxVal(i);
                                DeviceSettingDao.save(deviceSettingModel);
                                BleSetHrEarlyWarn(deviceSettingModel);

                            }
                        });
                break;
            case R.id.ll_intervalHrtv8:
                SetHrDialog.show(context, minStrs, StringUtils.getString(R.string.lrh_21_1027_23), deviceSettingModel.getSleepHrNotificationMinVal(),
                        new SetHrDialog.OnSetHrDialogCallBack() {
                            @Override
                            public void onSelect(int i) {
                                deviceSettingModel.setSleepHrNotificationMinVal(i);
                                DeviceSettingDao.save(deviceSettingModel);
                                BleSetHrEarlyWarn(deviceSettingModel);

                            }
                        });
                break;
        }
    }
    /**
     * Sends the full current settings from the model, then redraws the value labels. Unlike the
     * switch listeners it does not save, so callers save first.
     */
    private void BleSetHrEarlyWarn(DeviceSettingModel deviceSettingModel) {
        BleOrderBiz.setHrEarlyWarning(
                deviceSettingModel.getAerobicFitnessNotificationControl(),deviceSettingModel.getAerobicFitnessNotificationVal(),
                deviceSettingModel.getRestingHrNotificationControl(),deviceSettingModel.getRestingHrNotificationMinVal(), deviceSettingModel.getRestingHrNotificationMaxVal(),
                deviceSettingModel.getSleepHrNotificationControl(),deviceSettingModel.getSleepHrNotificationMinVal(),deviceSettingModel.getSleepHrNotificationMaxVal()
                );
        // Refreshes the five value labels from the model and attaches the listeners again through
        // initListener. The switch states set in initData are not re-read here.
        initViews();
    }
}

/*
 * Shows one device's weather push switch and the temperature unit label, and lets the user change
 * both. initData reads the "mac" extra and uses it to load the device info and device setting
 * records, and also loads the current user. initViews fills the labels from those models and then
 * attaches the listeners. Turning the switch saves the flag to the setting record, and turning it
 * on also posts a WeatherEvent. A RefreshTemperatureUnitEvent on the bus re-reads the user and
 * updates the unit label. Any device state other than connected sends the user to the main screen.
 */
package com.tormeria.da.view.user.device;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivityWeatherBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.model.event.RefreshTemperatureUnitEvent;
import com.tormeria.da.model.event.WeatherEvent;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.app.setting.TemperatureUnitActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherActivity extends BaseActivity<BaseViewModel, ActivityWeatherBinding> {

    /**
     * Device address from the launching intent; the key for both record lookups.
     */
    private String mac;

    private DeviceInfoModel deviceInfoModel;
    private DeviceSettingModel deviceSettingModel;
    private UserModel userModel;


    /**
     * Any state other than connected counts as losing the device, so the screen opens MainActivity
     * and closes itself. The connected case does nothing.
     */
    private final DeviceStateListener mStateListener = state -> {
        switch (state.getState()) {
            case DeviceState.STATE_CONNECTED -> {

            }
            default -> {
                Navigator.INSTANCE.start(context, MainActivity.class);
                finish();
            }
        }
    };


    @Override
    protected void initData() {
        // This registration lets onRefreshTemperatureUnitEvent receive events. It is undone in
        // onDestroy together with the state listener.
        EventBus.getDefault().register(this);
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        mac = getIntent().getStringExtra("mac");
        deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(mac);
        userModel = UserDao.getUser();
        // If the device info or the setting record is missing for this address, the screen closes
        // and shows a toast. userModel is not checked here.
        if (deviceInfoModel == null || deviceSettingModel == null) {
            finish();
            ToastUtils.showToast(StringUtils.getString(R.string.tip18));
        }

    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.weather_tianqituisong));
        mBinding.tv1.setText(StringUtils.getString(R.string.weather_tianqituisong));
        mBinding.tvTip.setText(StringUtils.getString(R.string.tip_21_0125_06));

        // The menu row shows only when DeviceDao.isSupport(65) returns true.
        mBinding.llMenu.setVisibility(DeviceDao.isSupport(65) ? View.VISIBLE : View.GONE);
        mBinding.tvText.setText(StringUtils.getString(R.string.tip_21_0402_6));
        // A unit of 0 shows the Celsius sign. Every other value shows the Fahrenheit sign.
        if (userModel.getTemperatureUnit() == 0) {
            mBinding.tvTemperature.setText("℃");
        } else {
            mBinding.tvTemperature.setText("℉");
        }
        // The checked state is set before initListener attaches the change listener, so restoring
        // it does not save the record or post a WeatherEvent.
        mBinding.mSwitch.setChecked(deviceSettingModel.isWeatherControl());
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start is reported on resume and page end on pause, so the tracked span covers only
        // the time the screen is in front.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_WEATHER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_WEATHER);
    }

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
        mBinding.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written and saved on every toggle, both on and off.
                deviceSettingModel.setWeatherControl(isChecked);
                DeviceSettingDao.save(deviceSettingModel);
                // Turning the switch off only saves. Turning it on also posts a WeatherEvent.
                if (!isChecked) {
                    return;
                }
                EventBus.getDefault().post(new WeatherEvent());
            }
        });
        mBinding.itemTemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The unit screen gets the same title string that tvText shows here.
                bundle.putString("title", StringUtils.getString(R.string.tip_21_0402_6));
                Navigator.INSTANCE.start(context, TemperatureUnitActivity.class, bundle);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTemperatureUnitEvent(RefreshTemperatureUnitEvent event) {
        // The user is re-read rather than taken from the field, because the field still holds the
        // value loaded in initData and would show the old unit.
        UserModel userModel = UserDao.getUser();
        if (userModel == null) {
            return;
        }
        if (userModel.getTemperatureUnit() == 0) {
            mBinding.tvTemperature.setText("℃");
        } else {
            mBinding.tvTemperature.setText("℉");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations from initData are released here, so a closed screen gets no more bus
        // events or state callbacks.
        EventBus.getDefault().unregister(this);
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }
}

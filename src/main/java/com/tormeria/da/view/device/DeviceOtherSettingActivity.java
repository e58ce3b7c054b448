/*
 * Shows the settings screen for the currently connected device and ties each control to stored
 * settings and device commands. initData runs first. It registers a connection listener, finds the
 * DeviceModel for the connected device's MAC and loads the matching DeviceSettingModel. initViews
 * then fills the controls from that model and attaches the listeners only afterwards, so the
 * initial setChecked calls do not save anything or send device commands. Each switch change
 * updates the shared deviceSettingModel and saves it through DeviceSettingDao; two switches also
 * send a BleOrderBiz command, while the weather switch posts a WeatherEvent. Losing the connection
 * returns the user to MainActivity.
 */
package com.tormeria.da.view.device;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.tormeria.common.DeviceFeatures;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivityOtherSettingBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.model.event.WeatherEvent;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.device.nfc.CardInfoDao;
import com.tormeria.da.view.dialog.CommonBottomTipDialog;
import com.tormeria.da.view.user.device.ContactActivity;
import com.tormeria.da.view.user.device.DeviceMessageActivity;
import com.tormeria.da.view.user.device.clock.ClockActivity;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.tormeria.module.device.data.BleDevice;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceOtherSettingActivity extends BaseActivity<BaseViewModel, ActivityOtherSettingBinding> {

    /**
     * Kept so that showCommonBottomTipDialog can dismiss an earlier dialog before it creates a new
     * one.
     */
    private CommonBottomTipDialog commonBottomTipDialog;

    /**
     * Shared by all the switch and dialog handlers, which change it and save it back; it is loaded
     * only when a device model was found.
     */
    private DeviceSettingModel deviceSettingModel;

    /**
     * Stored record of the connected device, found by getDeviceModel; its MAC is passed to the
     * notification, alarm and contact screens.
     */
    private DeviceModel deviceModel;

    /**
     * Any state other than STATE_CONNECTED leaves this screen for MainActivity, so settings are
     * never edited while the device is not connected.
     */
    private final DeviceStateListener mStateListener = deviceState -> {
        if (deviceState.getState() != DeviceState.STATE_CONNECTED) {
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };

    @Override
    protected void initData() {
        // Registered before anything else and removed in onDestroy, so the listener does not
        // outlive the activity.
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        deviceModel = getDeviceModel();
        // With no connected device, neither the settings nor the row visibility is loaded, and the
        // rows keep their layout-default visibility.
        if (deviceModel != null) {
            deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
            isSupportDevice();
        }
    }

    /**
     * Shows or hides each feature row together with its separator line, so a hidden row leaves no
     * stray divider. The wallet and business-card checks pass deviceModel, while the later checks
     * use the overload without it.
     */
    private void isSupportDevice() {
        if (DeviceDao.isSupport(deviceModel, DeviceFeatures.QIAN_BAO)) {
            mBinding.otherSetting.walletLine.setVisibility(View.VISIBLE);
            mBinding.otherSetting.reWallet.setVisibility(View.VISIBLE);
        } else {
            mBinding.otherSetting.walletLine.setVisibility(View.GONE);
            mBinding.otherSetting.reWallet.setVisibility(View.GONE);
        }

        if (DeviceDao.isSupport(deviceModel, DeviceFeatures.MING_PIAN)) {
            mBinding.otherSetting.businessCardLine.setVisibility(View.VISIBLE);
            mBinding.otherSetting.reBusinessCard.setVisibility(View.VISIBLE);
        } else {
            mBinding.otherSetting.businessCardLine.setVisibility(View.GONE);
            mBinding.otherSetting.reBusinessCard.setVisibility(View.GONE);
        }

        // NFC
        if (DeviceDao.isSupport(DeviceFeatures.NFC_CARD)) {
            mBinding.otherSetting.nfcLine.setVisibility(View.VISIBLE);
            mBinding.otherSetting.reNfc.setVisibility(View.VISIBLE);
        } else {
            mBinding.otherSetting.nfcLine.setVisibility(View.GONE);
            mBinding.otherSetting.reNfc.setVisibility(View.GONE);
        }

        if (DeviceDao.isSupport(DeviceFeatures.WEATHER)) {
            mBinding.weatherInfo.llWeatherInfo.setVisibility(View.VISIBLE);
        } else {
            mBinding.weatherInfo.llWeatherInfo.setVisibility(View.GONE);
        }
        if (DeviceDao.isSupport(DeviceFeatures.NOTIFICATION)) {
            mBinding.otherSetting.notificationLine.setVisibility(View.VISIBLE);
            mBinding.otherSetting.reNotification.setVisibility(View.VISIBLE);
        } else {
            mBinding.otherSetting.notificationLine.setVisibility(View.GONE);
            mBinding.otherSetting.reNotification.setVisibility(View.GONE);
        }
        // 闹钟提醒
        if (DeviceDao.isSupport(DeviceFeatures.ALARM_CLOCK)) {
            mBinding.otherSetting.alarmClockLine.setVisibility(View.VISIBLE);
            mBinding.otherSetting.reAlarmClock.setVisibility(View.VISIBLE);
        } else {
            mBinding.otherSetting.alarmClockLine.setVisibility(View.GONE);
            mBinding.otherSetting.reAlarmClock.setVisibility(View.GONE);
        }
        // 找手表
        if (DeviceDao.isSupport(14)) {
            mBinding.otherSetting.reFindWatch.setVisibility(View.VISIBLE);
            mBinding.otherSetting.findWatchLine.setVisibility(View.VISIBLE);
        } else {
            mBinding.otherSetting.reFindWatch.setVisibility(View.GONE);
            mBinding.otherSetting.findWatchLine.setVisibility(View.GONE);
        }
        // 常用联系人
        if (DeviceDao.isSupport(DeviceFeatures.CONTACT)) {
            mBinding.otherSetting.frequentContactsLine.setVisibility(View.VISIBLE);
            mBinding.otherSetting.reFrequentContacts.setVisibility(View.VISIBLE);
        } else {
            mBinding.otherSetting.frequentContactsLine.setVisibility(View.GONE);
            mBinding.otherSetting.reFrequentContacts.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initViews() {
        // Set before the null check so the screen can still be closed when no settings were
        // loaded.
        mBinding.mTopBar.setCallBack(() -> finish());

        // Returning here also skips initListener, so no switch or row gets a handler when
        // deviceSettingModel is null.
        if (deviceSettingModel == null) {
            return;
        }
        // The raised-hand screen setting is stored as an int: 1 shows the switch on, and any other
        // value shows it off.
        mBinding.brightScreen.brightenScreenSwitch.setChecked(deviceSettingModel.getLightScreenControl() == 1);

        mBinding.otherSetting.mSwitchMeasure.setChecked(deviceSettingModel.isHourMeasuringControl());

        // Maps the stored flag to a dialog item index: is12H == 1 gives item 0 (12-hour text), and
        // any other value gives item 1 (24-hour). The dialog's confirm button reverses this
        // mapping.
        if (deviceSettingModel.getIs12H() == 1) {
            mBinding.otherSetting.tvTimeContent.setText(StringUtils.getString(R.string.half_all_h));
            selIndex = 0;
        } else {
            mBinding.otherSetting.tvTimeContent.setText(R.string.all_h);
            selIndex = 1;
        }
        //天气通知
        mBinding.weatherInfo.weatherInfoSwitch.setChecked(deviceSettingModel.isWeatherControl());

        // Called after the setChecked calls above, so setting the initial state fires no handler.
        initListener();
    }

    /**
     * Index of the selected item in the time-format dialog; it stays -1 until initViews sets it,
     * and AlertDialog treats -1 as no preselected item.
     */
    int selIndex = -1;

    /**
     * Every handler here reads deviceSettingModel or deviceModel without a null check, so this
     * must run only after both are loaded, as initViews ensures.
     */
    protected void initListener() {
        // 整点测量测量开关
        mBinding.otherSetting.mSwitchMeasure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The setting is saved locally first and then sent to the device as 1 for on or 0
                // for off.
                deviceSettingModel.setHourMeasuringControl(isChecked);
                DeviceSettingDao.save(deviceSettingModel);
                BleOrderBiz.setOnTimeMeasure(isChecked ? 1 : 0);
            }
        });
        // 抬手亮屏
        mBinding.brightScreen.brightenScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the measuring switch, this one sends the device command before it saves
                // the model; both use 1 for on and 0 for off.
                BleOrderBiz.setUpHandLightScreen(isChecked ? 1 : 0);
                deviceSettingModel.setLightScreenControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });
        // 设备钱包设置
        mBinding.otherSetting.reWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The "type" extra tells QrListActivity which list to show; the business-card row
                // opens the same screen with TYPE_BUSINESS.
                bundle.putInt("type", QrListActivity.TYPE_WALLET);
                Navigator.INSTANCE.start(DeviceOtherSettingActivity.this, QrListActivity.class,bundle);
            }
        });
        // NFC设置
        mBinding.otherSetting.reNfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the screen by the number of stored cards. A non-empty list opens
                // CardBagActivity (for example, 3 cards), an empty list opens
                // CardBagNoCardActivity, and a null result only logs and stays here.
                List cardInfoList=CardInfoDao.queryAllCard();
                if (cardInfoList != null) {
                    LogUtils.d("cardInfoList 长度:"+ cardInfoList.size());
                    if (cardInfoList.size() > 0) {
                        Bundle bundle = new Bundle();
                        Navigator.INSTANCE.start(DeviceOtherSettingActivity.this, CardBagActivity.class, bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        Navigator.INSTANCE.start(DeviceOtherSettingActivity.this, CardBagNoCardActivity.class, bundle);
                    }
                }else {
                    LogUtils.d("cardInfoList TextUtils null");
                }
            }
        });

        // 设备名片
        mBinding.otherSetting.reBusinessCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", QrListActivity.TYPE_BUSINESS);
                Navigator.INSTANCE.start(DeviceOtherSettingActivity.this, QrListActivity.class, bundle);
            }
        });
        // 12h/24h 时间显示 时间格式
        mBinding.otherSetting. reTime12h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item order must match the selIndex mapping in initViews: item 0 is 12-hour
                // and item 1 is 24-hour.
                String[] items = new String[]{StringUtils.getString(R.string.half_all_h), StringUtils.getString(R.string.all_h)};
                AlertDialog dialog = new AlertDialog.Builder(DeviceOtherSettingActivity.this)
                        .setTitle(StringUtils.getString(R.string.time_format))//设置对话框的标题
                        .setSingleChoiceItems(items, selIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only records the tapped item and applies nothing yet; selIndex
                                // keeps this value even if the dialog is cancelled, so the next
                                // opening preselects it.
                                selIndex = which;
                            }
                        })

                        .setPositiveButton(StringUtils.getString(R.string.qinyou_queding), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Worked example: confirming item 0 (12-hour) sends 1 to the
                                // device and stores is12H = 1, while item 1 sends and stores 0.
                                mBinding.otherSetting.tvTimeContent.setText(items[selIndex]);
                                int index = 0;
                                if (selIndex == 0) {
                                    index = 1;
                                } else {
                                    index = 0;
                                }
                                BleOrderBiz.set12HourSystem(index);
                                deviceSettingModel.setIs12H(index);
                                DeviceSettingDao.save(deviceSettingModel);
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();
            }
        });
        // 健康提醒
        mBinding.otherSetting.reHealthReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the whole settings model to the health reminder screen as a Serializable
                // extra.
                bundle.putSerializable("deviceSettingModel", deviceSettingModel);
                Navigator.INSTANCE.start(DeviceOtherSettingActivity.this, HealthReminderActivity.class, bundle);
            }
        });
        // 消息推送
        mBinding.otherSetting.reNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("mac",deviceModel.getMac());
                Navigator.INSTANCE.start(DeviceOtherSettingActivity.this, DeviceMessageActivity.class,bundle);
            }
        });
        // 闹钟提醒
        mBinding.otherSetting.reAlarmClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("mac",deviceModel.getMac());
                Navigator.INSTANCE.start(DeviceOtherSettingActivity.this, ClockActivity.class,bundle);
            }
        });
        // 寻找手表
        mBinding.otherSetting.reFindWatch.setOnClickListener(view -> {
            // Sends the find command straight to the device, without opening another screen.
            BleOrderBiz.findBand();
        });
        // 常用联系人
        mBinding.otherSetting.reFrequentContacts.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("mac", deviceModel.getMac());
            Navigator.INSTANCE.start(this, ContactActivity.class, bundle);
        });
        // 恢复出厂设置
        mBinding. otherSetting.reFactorySettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before the factory reset; the buttons are cancel then
                // confirm, and confirming sends the reset in onSuccess below.
                showCommonBottomTipDialog(DeviceOtherSettingActivity.this
                        , StringUtils.getString(R.string.dialog_huifuchuchangshezhi)
                        , StringUtils.getString(R.string.dialog_tip4)
                        , new String[]{StringUtils.getString(R.string.dialog_quxiao), StringUtils.getString(R.string.dialog_queding)});
            }
        });

        // 天气通知
        mBinding.weatherInfo.weatherInfoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both on and off are saved, but only turning the switch on posts a WeatherEvent
                // on the default EventBus.
                deviceSettingModel.setWeatherControl(isChecked);
                DeviceSettingDao.save(deviceSettingModel);
                if (isChecked) {
                    EventBus.getDefault().post(new WeatherEvent());
                }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }

    /**
     * Turns the connected BLE device into its stored DeviceModel by MAC, and returns null when no
     * device is connected.
     */
    private DeviceModel getDeviceModel() {
        BleDevice bleDevice = DeviceManager.getInstance().getConnectedDevice();
        if (bleDevice == null) {
            return null;
        }
        return DeviceDao.getDevice(bleDevice.getMac());
    }


    public void showCommonBottomTipDialog(Context context, String tapString, String tipString, String[] buttons) {
        // Dismisses any earlier dialog so that only one is shown at a time.
        if (commonBottomTipDialog != null) {
            commonBottomTipDialog.dismiss();
        }
        commonBottomTipDialog = new CommonBottomTipDialog(context, tapString, tipString, buttons);
        commonBottomTipDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onFail() {
                // Cancel only closes the dialog.
                commonBottomTipDialog.dismiss();
            }

            @Override
            public void onSuccess() {
                // The reset is sent only while the device is connected; otherwise a toast is shown
                // and nothing is sent.
                if (!DeviceManager.getInstance().isConnected()) {//蓝牙未连接
                    ToastUtils.showToast(StringUtils.getString(R.string.tip49));
                    return;
                }
                BleOrderBiz.setClearData(); //恢复出厂设置
            }
        });
        commonBottomTipDialog.show();
    }
}

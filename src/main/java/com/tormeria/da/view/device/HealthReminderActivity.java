/*
 * Shows the connected device's reminder settings and lets the user edit them: sitting and drinking
 * windows with intervals, a heart-rate threshold, a look interval, and four timed reminders
 * (sport, eat, book, walk) with repeat patterns. All handlers share one DeviceSettingModel loaded
 * for the current device's MAC. Every edit follows the same order: mutate the model, save it
 * through DeviceSettingDao, send the matching BleOrderBiz command built from the updated model,
 * then refresh the labels. If the device connection drops, the screen moves to MainActivity and
 * closes.
 */
package com.tormeria.da.view.device;

import android.view.View;
import android.widget.CompoundButton;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tormeria.common.DeviceFeatures;
import com.tormeria.common.base.BaseActivity;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.commponent.module.device.DeviceStateListener;
import com.tormeria.da.R;
import com.tormeria.da.biz.LanguageBiz;
import com.tormeria.da.biz.devicedata.GetDeviceDataBiz;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.databinding.ActivityHealthreminderBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.dialog.SetHrDialog;
import com.tormeria.da.view.dialog.SetRepeatDialog;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the single click handler for every settings row. The switches get their own anonymous
 * listeners in initListener.
 */
public class HealthReminderActivity extends BaseActivity<BaseViewModel, ActivityHealthreminderBinding> implements View.OnClickListener {

    /**
     * Holds the picker most recently built by showTimeDialog, so that a later call can dismiss it
     * before opening a new one.
     */
    private TimePickerView timePickerView;
    /**
     * The one model instance every handler reads and mutates. It is assigned in initData, so
     * initViews and all listeners depend on initData having run first; before that it is null.
     */
    private DeviceSettingModel deviceSettingModel;

    /**
     * Fires on every connection state change while registered. Any state other than
     * STATE_CONNECTED, not only a full disconnect, opens MainActivity and finishes this screen.
     * That keeps the user from editing settings that could not be sent.
     */
    private final DeviceStateListener mStateListener = state -> {
        //遇到断开 跳转到首页
        if (state.getState() != DeviceState.STATE_CONNECTED) {
            Navigator.INSTANCE.start(context, MainActivity.class);
            finish();
        }
    };

    @Override
    protected void initData() {
        // Registered here and removed only in onDestroy, so the listener stays active while the
        // activity is paused or in the background.
        DeviceManager.getInstance().registerStateChangeListener(mStateListener);
        // Settings are keyed by the current device MAC, so switching devices shows that device's
        // saved values.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(DeviceManager.getInstance().getCurrentDeviceMac());
        // Turns off a sport reminder whose repeat string is exactly "10000000" and whose stored
        // timestamp has already passed. With that pattern the reminder is treated as expiring, and
        // the flag is cleared so the switch below shows it off. For example, a timestamp of 08:00
        // today with the screen opened at 09:00 gives control 0. Each of the four checks saves on
        // its own, so up to four saves can run.
        if (deviceSettingModel.getSportWarnControl() == 1 && deviceSettingModel.getSportRepeat().equals("10000000") && System.currentTimeMillis() > deviceSettingModel.getSportWarnTimestamp()) {
            deviceSettingModel.setSportWarnControl(0);
            DeviceSettingDao.save(deviceSettingModel);
        }
        // Same expiry rule for the eat reminder, using its own repeat string and timestamp.
        if (deviceSettingModel.getEatWarnControl() == 1 && deviceSettingModel.getEatRepeat().equals("10000000") && System.currentTimeMillis() > deviceSettingModel.getEatWarnTimestamp()) {
            deviceSettingModel.setEatWarnControl(0);
            DeviceSettingDao.save(deviceSettingModel);
        }

        // Same expiry rule for the book reminder.
        if (deviceSettingModel.getBookWarnControl() == 1 && deviceSettingModel.getBookRepeat().equals("10000000") && System.currentTimeMillis() > deviceSettingModel.getBookWarnTimestamp()) {
            deviceSettingModel.setBookWarnControl(0);
            DeviceSettingDao.save(deviceSettingModel);
        }

        // Same expiry rule for the walk reminder. A repeat string with any other bit set is never
        // cleared here, even when its timestamp is in the past.
        if (deviceSettingModel.getWalkWarnControl() == 1 && deviceSettingModel.getWalkRepeat().equals("10000000") && System.currentTimeMillis() > deviceSettingModel.getWalkWarnTimestamp()) {
            deviceSettingModel.setWalkWarnControl(0);
            DeviceSettingDao.save(deviceSettingModel);
        }


        // Runs after the expiry checks so it receives the model with any flags already cleared.
        GetDeviceDataBiz.setRemind(deviceSettingModel);

        // Static captions only. The values next to them are filled in by initViews, which runs
        // again after each edit.
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0125_01));
        mBinding.tv1.setText(StringUtils.getString(R.string.sit_jiuzuotixing));
        mBinding.tv2.setText(StringUtils.getString(R.string.sit_kaishishijian));
        mBinding.tv3.setText(StringUtils.getString(R.string.sit_jiesushijian));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0126_01));

        mBinding.tv5.setText(StringUtils.getString(R.string.tip_0928_10));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0126_01));
        mBinding.tv7.setText(StringUtils.getString(R.string.sit_kaishishijian));
        mBinding.tv8.setText(StringUtils.getString(R.string.sit_jiesushijian));

        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0128_01));
        mBinding.tv10.setText(StringUtils.getString(R.string.tip_21_0128_02));
        mBinding.tv11.setText(StringUtils.getString(R.string.tip_21_0128_03));
        mBinding.tv12.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv13.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv14.setText(StringUtils.getString(R.string.tip_21_0128_06));
        mBinding.tv15.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv16.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv17.setText(StringUtils.getString(R.string.tip_21_0128_07));
        mBinding.tv18.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv19.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv20.setText(StringUtils.getString(R.string.tip_21_0128_08));
        mBinding.tv21.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv22.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv23.setText(StringUtils.getString(R.string.tip_21_0128_09));
        mBinding.tv24.setText(StringUtils.getString(R.string.tip_21_0126_01));



        // Each reminder row is shown only when DeviceDao reports the matching feature for the
        // device. A hidden row keeps its stored value and switch state but cannot be edited here.
        mBinding.llDrink.setVisibility((DeviceDao.isSupport(DeviceFeatures.DrinkWater) ? View.VISIBLE : View.GONE));
        mBinding.llHr.setVisibility((DeviceDao.isSupport(DeviceFeatures.REMIND_HR) ? View.VISIBLE : View.GONE));
        mBinding.llLook.setVisibility((DeviceDao.isSupport(DeviceFeatures.REMIND_LOOK) ? View.VISIBLE : View.GONE));
        mBinding.llSport.setVisibility((DeviceDao.isSupport(DeviceFeatures.REMIND_SPORT) ? View.VISIBLE : View.GONE));
        mBinding.llEat.setVisibility((DeviceDao.isSupport(DeviceFeatures.REMIND_EAT) ? View.VISIBLE : View.GONE));
        mBinding.llBook.setVisibility((DeviceDao.isSupport(DeviceFeatures.REMIND_BOOK) ? View.VISIBLE : View.GONE));
        mBinding.llWalk.setVisibility((DeviceDao.isSupport(DeviceFeatures.REMIND_TRAVEL) ? View.VISIBLE : View.GONE));

        // Sets the switches from the stored 0/1 flags. Any value other than 1 shows as off. When
        // this runs before initViews, no change listener exists yet, so these calls send nothing
        // to the device. Listeners are attached only in initListener.
        mBinding.mSwitchSit.setChecked(deviceSettingModel.getSedentarinessWarnControl() == 1);
        mBinding.mSwitchDrink.setChecked(deviceSettingModel.getDrinkWaterControl() == 1);
        mBinding.mSwitchHr.setChecked(deviceSettingModel.getHrWarnControl() == 1);
        mBinding.mSwitchLook.setChecked(deviceSettingModel.getLookWarnControl() == 1);
        mBinding.mSwitchSport.setChecked(deviceSettingModel.getSportWarnControl() == 1);
        mBinding.mSwitchEat.setChecked(deviceSettingModel.getEatWarnControl() == 1);
        mBinding.mSwitchBook.setChecked(deviceSettingModel.getBookWarnControl() == 1);
        mBinding.mSwitchWalk.setChecked(deviceSettingModel.getWalkWarnControl() == 1);


    }



    @Override
    protected void initViews() {
        // Fills the value labels from the model. The intervals get a unit suffix appended, for
        // example an interval of 45 plus the minute label.
        mBinding.tvIntervalSit.setText(deviceSettingModel.getSedentarinessWarnInterval() + StringUtils.getString(R.string.home_fenzhong));
        // Zero-pads hour and minute to two digits, so hour 7 and minute 5 display as 07:05.
        mBinding.tvStartSit.setText(String.format("%02d:%02d", deviceSettingModel.getSedentarinessWarnStartHour(), deviceSettingModel.getSedentarinessWarnStartMinute()));
        mBinding.tvEndSit.setText(String.format("%02d:%02d", deviceSettingModel.getSedentarinessWarnEndHour(), deviceSettingModel.getSedentarinessWarnEndMinute()));
        mBinding.tvIntervalDrink.setText(deviceSettingModel.getDrinkWaterInterval() + StringUtils.getString(R.string.home_fenzhong));
        mBinding.tvStartDrink.setText(String.format("%02d:%02d", deviceSettingModel.getDrinkWaterStartHour(), deviceSettingModel.getDrinkWaterStartMinute()));
        mBinding.tvEndDrink.setText(String.format("%02d:%02d", deviceSettingModel.getDrinkWaterEndHour(), deviceSettingModel.getDrinkWaterEndMinute()));
        // The heart-rate threshold uses a different unit label than the minute intervals.
        mBinding.tvIntervalHr.setText(deviceSettingModel.getHrWarn() + StringUtils.getString(R.string.qinyou_cifenzhong));
        mBinding.tvIntervalLook.setText(deviceSettingModel.getLookInterval() + StringUtils.getString(R.string.shuimian_fenzhong));

        // The four timed reminders store a full millisecond timestamp, but only its hour and
        // minute are shown. The repeat strings are turned into day labels by getRepeatStr.
        mBinding.tvIntervalSport.setText(DateUtils.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatSport.setText(getRepeatStr(deviceSettingModel.getSportRepeat()));

        mBinding.tvIntervalEat.setText(DateUtils.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatEat.setText(getRepeatStr(deviceSettingModel.getEatRepeat()));

        mBinding.tvIntervalBook.setText(DateUtils.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatBook.setText(getRepeatStr(deviceSettingModel.getBookRepeat()));


        mBinding.tvIntervalWalk.setText(DateUtils.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatWalk.setText(getRepeatStr(deviceSettingModel.getWalkRepeat()));


        // Called again each time initViews refreshes after an edit. The Android listener setters
        // replace the previous listener rather than adding one, so handlers are not stacked.
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period of this screen is reported as
        // one page session.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_HEALTH_REMINDER);
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page session opened in onResume.
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_HEALTH_REMINDER);
    }

    protected void initListener() {
        // Back closes the screen. The menu callback does nothing.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
        // Toggling the sitting switch stores 1 or 0 and resends the whole sitting configuration:
        // flag, start hour and minute, end hour and minute, and interval. The device always gets
        // the complete window, not only the changed flag.
        mBinding.mSwitchSit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deviceSettingModel.setSedentarinessWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                // getControlStr is called after the setter and save, so it is computed from the
                // model that already holds the new flag.
                BleOrderBiz.setSedentarinessWarn(
                        GetDeviceDataBiz.getControlStr(deviceSettingModel),
                        deviceSettingModel.getSedentarinessWarnControl(),
                        deviceSettingModel.getSedentarinessWarnStartHour(),
                        deviceSettingModel.getSedentarinessWarnStartMinute(),
                        deviceSettingModel.getSedentarinessWarnEndHour(),
                        deviceSettingModel.getSedentarinessWarnEndMinute(),
                        deviceSettingModel.getSedentarinessWarnInterval());
            }
        });
        // Same pattern for drinking: save the flag, then resend the full drinking window and
        // interval.
        mBinding.mSwitchDrink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deviceSettingModel.setDrinkWaterControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                BleOrderBiz.setDrinkWater(
                        GetDeviceDataBiz.getControlStr(deviceSettingModel),
                        deviceSettingModel.getDrinkWaterControl(),
                        deviceSettingModel.getDrinkWaterStartHour(),
                        deviceSettingModel.getDrinkWaterStartMinute(),
                        deviceSettingModel.getDrinkWaterEndHour(),
                        deviceSettingModel.getDrinkWaterEndMinute(),
                        deviceSettingModel.getDrinkWaterInterval());
            }
        });
        // The heart-rate switch sends heartReminder with selector 1 and the threshold. The new
        // on/off value is not passed as a separate argument; it reaches the command only through
        // getControlStr, which is computed from the updated model.
        mBinding.mSwitchHr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deviceSettingModel.setHrWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                BleOrderBiz.heartReminder(GetDeviceDataBiz.getControlStr(deviceSettingModel), 1, deviceSettingModel.getHrWarn());

            }
        });
        // The look switch uses the same heartReminder command with selector 2 and the look
        // interval, also depending on getControlStr for the on/off state.
        mBinding.mSwitchLook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deviceSettingModel.setLookWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                BleOrderBiz.heartReminder(GetDeviceDataBiz.getControlStr(deviceSettingModel), 2, deviceSettingModel.getLookInterval());

            }
        });
        // Sport reminder switch. The reminder is sent to setRemind with index 0. Eat, book and
        // walk use 1, 2 and 3 in the same argument slot.
        mBinding.mSwitchSport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deviceSettingModel.setSportWarnControl(isChecked ? 1 : 0);
                // Only when switched on, the stored timestamp is moved to its next future
                // occurrence. Without this, a reminder whose old time had passed with repeat
                // "10000000" would be turned off again by initData on the next visit. Switching
                // off leaves the timestamp unchanged.
                if (isChecked) deviceSettingModel.setSportWarnTimestamp(nextOccurrence(deviceSettingModel.getSportWarnTimestamp()));
                DeviceSettingDao.save(deviceSettingModel);
                // Hour and minute are taken back out of the saved timestamp by formatting it as
                // HH:mm and splitting. For example, "07:05" gives hour 7 and minute 5;
                // Integer.valueOf accepts the leading zero.
                String time = DateUtils.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm");
                String[] timeStr = time.split(":");
                int hour = Integer.valueOf(timeStr[0]);
                int mintue = Integer.valueOf(timeStr[1]);
                // Arguments in order: control string, reminder index 0, a constant 0, the 0/1
                // flag, hour, minute, and the repeat string converted by CommonUtil.bit2Byte.
                BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 0, 0, deviceSettingModel.getSportWarnControl(), hour, mintue, CommonUtil.bit2Byte(deviceSettingModel.getSportRepeat()));
            }
        });
        // Eat reminder switch: identical steps to the sport switch, with index 1 and the eat
        // fields.
        mBinding.mSwitchEat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deviceSettingModel.setEatWarnControl(isChecked ? 1 : 0);
                if (isChecked) deviceSettingModel.setEatWarnTimestamp(nextOccurrence(deviceSettingModel.getEatWarnTimestamp()));
                DeviceSettingDao.save(deviceSettingModel);
                String time = DateUtils.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm");
                String[] timeStr = time.split(":");
                int hour = Integer.valueOf(timeStr[0]);
                int mintue = Integer.valueOf(timeStr[1]);
                BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 1, 0, deviceSettingModel.getEatWarnControl(), hour, mintue, CommonUtil.bit2Byte(deviceSettingModel.getEatRepeat()));
            }
        });
        // Book reminder switch: identical steps, with index 2 and the book fields.
        mBinding.mSwitchBook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deviceSettingModel.setBookWarnControl(isChecked ? 1 : 0);
                if (isChecked) deviceSettingModel.setBookWarnTimestamp(nextOccurrence(deviceSettingModel.getBookWarnTimestamp()));
                DeviceSettingDao.save(deviceSettingModel);
                String time = DateUtils.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm");
                String[] timeStr = time.split(":");
                int hour = Integer.valueOf(timeStr[0]);
                int mintue = Integer.valueOf(timeStr[1]);
                BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 2, 0, deviceSettingModel.getBookWarnControl(), hour, mintue, CommonUtil.bit2Byte(deviceSettingModel.getBookRepeat()));

            }
        });

        // Walk reminder switch: identical steps, with index 3 and the walk fields.
        mBinding.mSwitchWalk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deviceSettingModel.setWalkWarnControl(isChecked ? 1 : 0);
                if (isChecked) deviceSettingModel.setWalkWarnTimestamp(nextOccurrence(deviceSettingModel.getWalkWarnTimestamp()));
                DeviceSettingDao.save(deviceSettingModel);
                String time = DateUtils.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm");
                String[] timeStr = time.split(":");
                int hour = Integer.valueOf(timeStr[0]);
                int mintue = Integer.valueOf(timeStr[1]);
                BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 3, 0, deviceSettingModel.getWalkWarnControl(), hour, mintue, CommonUtil.bit2Byte(deviceSettingModel.getWalkRepeat()));
            }
        });
        // All value rows route to onClick below. Their view IDs choose the dialog to open.
        mBinding.llIntervalSit.setOnClickListener(this);
        mBinding.llStartSit.setOnClickListener(this);
        mBinding.llEndSit.setOnClickListener(this);
        mBinding.llIntervalDrink.setOnClickListener(this);
        mBinding.llStartDrink.setOnClickListener(this);
        mBinding.llEndDrink.setOnClickListener(this);
        mBinding.llIntervalHr.setOnClickListener(this);
        mBinding.llIntervalLook.setOnClickListener(this);
        mBinding.llIntervalSport.setOnClickListener(this);
        mBinding.llSportRepeat.setOnClickListener(this);
        mBinding.llIntervalEat.setOnClickListener(this);
        mBinding.llEatRepeat.setOnClickListener(this);
        mBinding.llIntervalBook.setOnClickListener(this);
        mBinding.llBookRepeat.setOnClickListener(this);
        mBinding.llIntervalWalk.setOnClickListener(this);
        mBinding.llWalkRepeat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked row's ID. Time rows go to showTimeDialog with a type code;
        // repeat rows and interval rows open SetRepeatDialog or SetHrDialog. An unmatched ID does
        // nothing.
        switch (v.getId()) {
            case R.id.ll_intervalWalk:
                // Type 9 is the walk reminder time. Codes 6 to 9 map to sport, eat, book and walk,
                // matching the cases in showTimeDialog.
                showTimeDialog(9);
                break;
            case R.id.ll_walkRepeat:
                // The dialog opens with the current repeat string. On selection the new pattern is
                // stored, and the timestamp is also pushed to its next occurrence. This keeps a
                // pattern changed to "10000000" from being expired at once by initData.
                SetRepeatDialog.show(context, deviceSettingModel.getWalkRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                    @Override
                    public void onSelect(String repeat) {
                        deviceSettingModel.setWalkRepeat(repeat);
                        deviceSettingModel.setWalkWarnTimestamp(nextOccurrence(deviceSettingModel.getWalkWarnTimestamp()));
                        DeviceSettingDao.save(deviceSettingModel);
                        String time = DateUtils.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm");
                        String[] timeStr = time.split(":");
                        int hour = Integer.valueOf(timeStr[0]);
                        int mintue = Integer.valueOf(timeStr[1]);
                        // Sends the walk reminder with the new repeat bits and the existing on/off
                        // flag. Changing the pattern does not turn the reminder on.
                        BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 3, 0, deviceSettingModel.getWalkWarnControl(), hour, mintue, CommonUtil.bit2Byte(deviceSettingModel.getWalkRepeat()));
                        // Re-renders the labels so the repeat text and time reflect the saved
                        // model. The switches are not touched.
                        initViews();
                    }
                });
                break;
            case R.id.ll_intervalBook:
                showTimeDialog(8);
                break;
            case R.id.ll_bookRepeat:
                // Book repeat row: same steps as the walk repeat handler, with the book fields and
                // reminder index 2.
                SetRepeatDialog.show(context, deviceSettingModel.getBookRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                    @Override
                    public void onSelect(String repeat) {
                        deviceSettingModel.setBookRepeat(repeat);
                        deviceSettingModel.setBookWarnTimestamp(nextOccurrence(deviceSettingModel.getBookWarnTimestamp()));
                        DeviceSettingDao.save(deviceSettingModel);
                        String time = DateUtils.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm");
                        String[] timeStr = time.split(":");
                        int hour = Integer.valueOf(timeStr[0]);
                        int mintue = Integer.valueOf(timeStr[1]);
                        BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 2, 0, deviceSettingModel.getBookWarnControl(), hour, mintue, CommonUtil.bit2Byte(deviceSettingModel.getBookRepeat()));
                        initViews();
                    }
                });
                break;
            case R.id.ll_intervalEat:
                showTimeDialog(7);
                break;
            case R.id.ll_eatRepeat:
                // Eat repeat row: same steps, with the eat fields and index 1.
                SetRepeatDialog.show(context, deviceSettingModel.getEatRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                    @Override
                    public void onSelect(String repeat) {
                        deviceSettingModel.setEatRepeat(repeat);
                        deviceSettingModel.setEatWarnTimestamp(nextOccurrence(deviceSettingModel.getEatWarnTimestamp()));
                        DeviceSettingDao.save(deviceSettingModel);
                        String time = DateUtils.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm");
                        String[] timeStr = time.split(":");
                        int hour = Integer.valueOf(timeStr[0]);
                        int mintue = Integer.valueOf(timeStr[1]);
                        BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 1, 0, deviceSettingModel.getEatWarnControl(), hour, mintue, CommonUtil.bit2Byte(deviceSettingModel.getEatRepeat()));
                        initViews();
                    }
                });
                break;
            case R.id.ll_intervalSport:
                showTimeDialog(6);
                break;
            case R.id.ll_sportRepeat:
                // Sport repeat row: same steps, with the sport fields and index 0.
                SetRepeatDialog.show(context, deviceSettingModel.getSportRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                    @Override
                    public void onSelect(String repeat) {
                        deviceSettingModel.setSportRepeat(repeat);
                        deviceSettingModel.setSportWarnTimestamp(nextOccurrence(deviceSettingModel.getSportWarnTimestamp()));
                        DeviceSettingDao.save(deviceSettingModel);
                        String time = DateUtils.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm");
                        String[] timeStr = time.split(":");
                        int hour = Integer.valueOf(timeStr[0]);
                        int mintue = Integer.valueOf(timeStr[1]);
                        BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 0, 0, deviceSettingModel.getSportWarnControl(), hour, mintue, CommonUtil.bit2Byte(deviceSettingModel.getSportRepeat()));
                        initViews();
                    }
                });
                break;
            case R.id.ll_intervalSit:
                // Offers fixed interval choices from 30 to 250. The current value is passed so the
                // dialog can preselect it. The chosen int is stored and the full sitting window is
                // resent.
                SetHrDialog.show(context, new String[]{"30", "45", "60", "90", "120", "150", "200", "250"}, StringUtils.getString(R.string.home_fenzhong), deviceSettingModel.getSedentarinessWarnInterval(), new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int value) {
                        deviceSettingModel.setSedentarinessWarnInterval(value);
                        DeviceSettingDao.save(deviceSettingModel);
                        BleOrderBiz.setSedentarinessWarn(
                                GetDeviceDataBiz.getControlStr(deviceSettingModel),
                                deviceSettingModel.getSedentarinessWarnControl(),
                                deviceSettingModel.getSedentarinessWarnStartHour(),
                                deviceSettingModel.getSedentarinessWarnStartMinute(),
                                deviceSettingModel.getSedentarinessWarnEndHour(),
                                deviceSettingModel.getSedentarinessWarnEndMinute(),
                                deviceSettingModel.getSedentarinessWarnInterval());
                        initViews();
                    }
                });
                break;
            // Type 1 edits the sitting start time and type 2 the end time. Only these two types
            // preload the picker with the stored value.
            case R.id.ll_startSit:
                showTimeDialog(1);
                break;
            case R.id.ll_endSit:
                showTimeDialog(2);
                break;
            // Drinking interval uses the same eight choices as sitting, then resends the full
            // drinking window.
            case R.id.ll_intervalDrink:
                SetHrDialog.show(context, new String[]{"30", "45", "60", "90", "120", "150", "200", "250"}, StringUtils.getString(R.string.home_fenzhong), deviceSettingModel.getDrinkWaterInterval(), new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int value) {
                        deviceSettingModel.setDrinkWaterInterval(value);
                        DeviceSettingDao.save(deviceSettingModel);
                        BleOrderBiz.setDrinkWater(
                                GetDeviceDataBiz.getControlStr(deviceSettingModel),
                                deviceSettingModel.getDrinkWaterControl(),
                                deviceSettingModel.getDrinkWaterStartHour(),
                                deviceSettingModel.getDrinkWaterStartMinute(),
                                deviceSettingModel.getDrinkWaterEndHour(),
                                deviceSettingModel.getDrinkWaterEndMinute(),
                                deviceSettingModel.getDrinkWaterInterval());
                        initViews();
                    }
                });
                break;
            // Types 4 and 5 edit the drinking start and end. The picker for them opens at the
            // current time rather than the stored one.
            case R.id.ll_startDrink:
                showTimeDialog(4);
                break;
            case R.id.ll_endDrink:
                showTimeDialog(5);
                break;
            case R.id.ll_intervalHr:
                // Heart-rate threshold choices run from 100 to 150 in steps of 10. The command is
                // resent with selector 1.
                SetHrDialog.show(context, new String[]{"100", "110", "120", "130", "140", "150"}, StringUtils.getString(R.string.qinyou_cifenzhong), deviceSettingModel.getHrWarn(), new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int value) {
                        deviceSettingModel.setHrWarn(value);
                        DeviceSettingDao.save(deviceSettingModel);
                        BleOrderBiz.heartReminder(GetDeviceDataBiz.getControlStr(deviceSettingModel), 1, deviceSettingModel.getHrWarn());
                        initViews();
                    }
                });
                break;
            // Look interval reuses the 30 to 250 list with a different unit label and resends the
            // command with selector 2.
            case R.id.ll_intervalLook:
                SetHrDialog.show(context, new String[]{"30", "45", "60", "90", "120", "150", "200", "250"}, StringUtils.getString(R.string.shuimian_fenzhong), deviceSettingModel.getLookInterval(), new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int value) {
                        deviceSettingModel.setLookInterval(value);
                        DeviceSettingDao.save(deviceSettingModel);
                        BleOrderBiz.heartReminder(GetDeviceDataBiz.getControlStr(deviceSettingModel), 2, deviceSettingModel.getLookInterval());
                        initViews();
                    }
                });
                break;
            default:
        }
    }

    /**
     * Builds a fresh hour-and-minute picker for the given type code: 1 and 2 sitting, 4 and 5
     * drinking, 6 to 9 the timed reminders. On confirm it saves the value, sends the device
     * command and refreshes the labels. No branch handles code 3; a type with no case changes
     * nothing but still refreshes the labels.
     */
    public void showTimeDialog(int type) {
        // Dismisses any picker still showing, so two pickers cannot stack when rows are tapped in
        // quick succession.
        if (timePickerView != null) {
            timePickerView.dismiss();
        }
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // type is captured from the enclosing call, so each picker instance writes only
                // the field it was opened for.
                switch (type) {
                    case 1:
                        // Hour and minute are read by formatting the picked Date. The picker's
                        // year, month and day are ignored for these window fields.
                        deviceSettingModel.setSedentarinessWarnStartHour(Integer.valueOf(DateUtils.toString(date, "HH")));
                        deviceSettingModel.setSedentarinessWarnStartMinute(Integer.valueOf(DateUtils.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        BleOrderBiz.setSedentarinessWarn(
                                GetDeviceDataBiz.getControlStr(deviceSettingModel),
                                deviceSettingModel.getSedentarinessWarnControl(),
                                deviceSettingModel.getSedentarinessWarnStartHour(),
                                deviceSettingModel.getSedentarinessWarnStartMinute(),
                                deviceSettingModel.getSedentarinessWarnEndHour(),
                                deviceSettingModel.getSedentarinessWarnEndMinute(),
                                deviceSettingModel.getSedentarinessWarnInterval());
                        break;
                    case 2:
                        deviceSettingModel.setSedentarinessWarnEndHour(Integer.valueOf(DateUtils.toString(date, "HH")));
                        deviceSettingModel.setSedentarinessWarnEndMinute(Integer.valueOf(DateUtils.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        BleOrderBiz.setSedentarinessWarn(
                                GetDeviceDataBiz.getControlStr(deviceSettingModel),
                                deviceSettingModel.getSedentarinessWarnControl(),
                                deviceSettingModel.getSedentarinessWarnStartHour(),
                                deviceSettingModel.getSedentarinessWarnStartMinute(),
                                deviceSettingModel.getSedentarinessWarnEndHour(),
                                deviceSettingModel.getSedentarinessWarnEndMinute(),
                                deviceSettingModel.getSedentarinessWarnInterval());

                        break;
                    // Case 3 is absent; drinking uses 4 and 5.
                    case 4:
                        deviceSettingModel.setDrinkWaterStartHour(Integer.valueOf(DateUtils.toString(date, "HH")));
                        deviceSettingModel.setDrinkWaterStartMinute(Integer.valueOf(DateUtils.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        BleOrderBiz.setDrinkWater(
                                GetDeviceDataBiz.getControlStr(deviceSettingModel),
                                deviceSettingModel.getDrinkWaterControl(),
                                deviceSettingModel.getDrinkWaterStartHour(),
                                deviceSettingModel.getDrinkWaterStartMinute(),
                                deviceSettingModel.getDrinkWaterEndHour(),
                                deviceSettingModel.getDrinkWaterEndMinute(),
                                deviceSettingModel.getDrinkWaterInterval());
                        break;
                    case 5:
                        deviceSettingModel.setDrinkWaterEndHour(Integer.valueOf(DateUtils.toString(date, "HH")));
                        deviceSettingModel.setDrinkWaterEndMinute(Integer.valueOf(DateUtils.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        BleOrderBiz.setDrinkWater(
                                GetDeviceDataBiz.getControlStr(deviceSettingModel),
                                deviceSettingModel.getDrinkWaterControl(),
                                deviceSettingModel.getDrinkWaterStartHour(),
                                deviceSettingModel.getDrinkWaterStartMinute(),
                                deviceSettingModel.getDrinkWaterEndHour(),
                                deviceSettingModel.getDrinkWaterEndMinute(),
                                deviceSettingModel.getDrinkWaterInterval());
                        break;
                    case 6:
                        // The next occurrence of the picked time is stored as a full millisecond
                        // value, not just hour and minute, because initData compares it with the
                        // current time to expire one-time reminders.
                        deviceSettingModel.setSportWarnTimestamp(nextOccurrence(date.getTime()));
                        DeviceSettingDao.save(deviceSettingModel);
                        // Reads the time back from the stored timestamp rather than from the
                        // picked date, so the values sent always match what was saved.
                        String time = DateUtils.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm");
                        String[] timeStr = time.split(":");
                        int hour = Integer.valueOf(timeStr[0]);
                        int mintue = Integer.valueOf(timeStr[1]);
                        BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 0, 0, deviceSettingModel.getSportWarnControl(), hour, mintue, CommonUtil.bit2Byte(deviceSettingModel.getSportRepeat()));
                        break;
                    case 7:
                        // Eat time: same steps as case 6, sent with reminder index 1.
                        deviceSettingModel.setEatWarnTimestamp(nextOccurrence(date.getTime()));
                        DeviceSettingDao.save(deviceSettingModel);
                        String time1 = DateUtils.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm");
                        String[] timeStr1 = time1.split(":");
                        int hour1 = Integer.valueOf(timeStr1[0]);
                        int mintue1 = Integer.valueOf(timeStr1[1]);
                        BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 1, 0, deviceSettingModel.getEatWarnControl(), hour1, mintue1, CommonUtil.bit2Byte(deviceSettingModel.getEatRepeat()));
                        break;
                    case 8:
                        // Book time: same steps, with index 2.
                        deviceSettingModel.setBookWarnTimestamp(nextOccurrence(date.getTime()));
                        DeviceSettingDao.save(deviceSettingModel);
                        String time2 = DateUtils.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm");
                        String[] timeStr2 = time2.split(":");
                        int hour2 = Integer.valueOf(timeStr2[0]);
                        int mintue2 = Integer.valueOf(timeStr2[1]);
                        BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 2, 0, deviceSettingModel.getBookWarnControl(), hour2, mintue2, CommonUtil.bit2Byte(deviceSettingModel.getBookRepeat()));


                        break;
                    case 9:
                        // Walk time: same steps, with index 3.
                        deviceSettingModel.setWalkWarnTimestamp(nextOccurrence(date.getTime()));
                        DeviceSettingDao.save(deviceSettingModel);
                        String time3 = DateUtils.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm");
                        String[] timeStr3 = time3.split(":");
                        int hour3 = Integer.valueOf(timeStr3[0]);
                        int mintue3 = Integer.valueOf(timeStr3[1]);
                        BleOrderBiz.setRemind(GetDeviceDataBiz.getControlStr(deviceSettingModel), 3, 0, deviceSettingModel.getWalkWarnControl(), hour3, mintue3, CommonUtil.bit2Byte(deviceSettingModel.getWalkRepeat()));

                        break;
                }


                // Runs after every confirmed selection, including a type with no case, so the
                // labels always reflect the model.
                initViews();
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(StringUtils.getString(R.string.help_quxiao))
                .setSubmitText(StringUtils.getString(R.string.qinyou_queding))
                .setLabel(StringUtils.getString(R.string.qinyou_nian), StringUtils.getString(R.string.qinyou_yue), StringUtils.getString(R.string.qinyou_ri), CommonUtil.isZh() ? "时" : LanguageBiz.getLanguage().equals("tr") ? "S" : "H", CommonUtil.isZh() ? "分" : LanguageBiz.getLanguage().equals("tr") ? "D" : "M", "")
                .build();
        // Starts from the current time, so types other than 1 and 2 open with now preselected.
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 3 is April. The fixed date does not matter because
        // the picker shows only hour and minute; it only carries the stored start time into the
        // picker.
        if (type == 1) {
            calendar.set(2020, 3, 27, deviceSettingModel.getSedentarinessWarnStartHour(), deviceSettingModel.getSedentarinessWarnStartMinute());

        } else if (type == 2) {
            calendar.set(2020, 3, 27, deviceSettingModel.getSedentarinessWarnEndHour(), deviceSettingModel.getSedentarinessWarnEndMinute());

        }
        // Applies the preselected time before show, so the wheels open at that value.
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initData, so the device manager no longer holds this
        // finished activity.
        DeviceManager.getInstance().unregisterStateChangeListener(mStateListener);
    }

    /**
     * Returns the next moment after now that has the same hour and minute as the given timestamp.
     */
    private static long nextOccurrence(long timestamp) {
        // Only hour and minute are taken from the input; its date, seconds and milliseconds are
        // discarded. For example, at 14:30 an input of 08:15 on any day gives today 08:15:00.000,
        // which is not after now, so tomorrow 08:15 is returned. An input of 18:00 returns today
        // 18:00.
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, target.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, target.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Uses <= so that a time exactly equal to now also moves to the next day, keeping the
        // result strictly in the future.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis();
    }

    /**
     * Turns a repeat string into a label list joined by "、". Each character that is "1" adds the
     * label for its index, and characters that are not "1" are skipped. An empty string gives an
     * empty result. A null string throws on length().
     */
    public String getRepeatStr(String repeat) {
        List<String> list = new ArrayList();
        // Walks from the last character to the first, so higher indices come first in the output.
        // For example, "10000011" yields the label for index 7, then index 6, then the
        // R.string.clock_buchongfu label for index 0.
        for (int i = repeat.length() - 1; i >= 0; i--) {
            String str = repeat.substring(i, i + 1);
            if (str.equals("1")) {
                // Only indices 0 to 7 have labels. A "1" at index 8 or beyond in a longer string
                // is silently ignored.
                switch (i) {
                    case 7:
                        list.add(StringUtils.getString(R.string.clock_zhouyi));
                        break;
                    case 6:
                        list.add(StringUtils.getString(R.string.clock_zhouer));
                        break;
                    case 5:
                        list.add(StringUtils.getString(R.string.clock_zhousan));
                        break;
                    case 4:
                        list.add(StringUtils.getString(R.string.clock_zhousi));
                        break;
                    case 3:
                        list.add(StringUtils.getString(R.string.clock_zhouwu));
                        break;
                    case 2:
                        list.add(StringUtils.getString(R.string.clock_zhouliu));
                        break;
                    case 1:
                        list.add(StringUtils.getString(R.string.clock_zhouri));
                        break;
                    case 0:
                        list.add(StringUtils.getString(R.string.clock_buchongfu));
                        break;

                }
            }


        }
        // Adds the separator only between items, so one label gives no separator and an empty list
        // gives "".
        StringBuilder builder = new StringBuilder();
        int length = list.size();
        for (int i = 0; i < length; i++) {
            builder.append(list.get(i));
            if ((i + 1) != length) {
                builder.append("、");
            }
        }
        return builder.toString();
    }
}

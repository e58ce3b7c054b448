/*
 * Keeps one settings row per device MAC. init returns the stored row when one exists; otherwise it
 * builds a row with fixed defaults, saves it and returns it. getDeviceSettingModel falls back to
 * init, so a lookup always yields a model. save writes an edited model back through
 * SQLiteUtil.edit.
 */
package com.tormeria.da.dao;

import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel_;
import com.tormeria.da.remote.Constants;
import com.tormeria.da.util.SQLiteUtil;

import java.util.List;

public class DeviceSettingDao {
    public static DeviceSettingModel init(String mac) {
        // When several rows share the MAC, the first one in the query result is used.
        List<DeviceSettingModel> list = SQLiteUtil.checkEqual(DeviceSettingModel.class, mac, DeviceSettingModel_.mac);
        if (!list.isEmpty()){
            return list.get(0);
        }

        // The defaults below are applied only when no row exists for the MAC; an existing row is
        // returned before this point and is never reset.
        DeviceSettingModel model = new DeviceSettingModel();
        model.setTAG(Constants.getDataBaseKey());
        model.setMac(mac);
        //久坐
        model.setSedentarinessWarnControl(1);
        // The reminder windows are hour and minute pairs: sitting 9:00 to 22:00, drinking water
        // 0:00 to 23:59, disturbance 0:00 to 23:59. The sleep window, 22:00 to 8:00, is the only
        // one whose start comes after its end.
        model.setSedentarinessWarnStartHour(9);
        model.setSedentarinessWarnStartMinute(0);
        model.setSedentarinessWarnEndHour(22);
        model.setSedentarinessWarnEndMinute(0);
        model.setSedentarinessWarnInterval(45);
//        提示
        model.setLightScreenControl(1);
        // The clock, contact and notice lists start as the empty JSON array "[]" rather than null.
        model.setClockJson("[]");
        //手环
        model.setWeatherControl(true);
        model.setHourMeasuringControl(false);
        //联系人
        model.setContactJson("[]");
        //通知
        model.setNoticeControl(false);
        model.setNoticeJson("[]");
//        时间格式
        model.setIs12H(0);

        model.setDrinkWaterControl(1);
        model.setDrinkWaterStartHour(0);
        model.setDrinkWaterStartMinute(0);
        model.setDrinkWaterEndHour(23);
        model.setDrinkWaterEndMinute(59);
        model.setDrinkWaterInterval(45);

        model.setLookWarnControl(0);
        model.setLookInterval(45);

        model.setHrWarnControl(0);
        model.setHrWarn(100);

        //健身
        model.setSportWarnControl(0);
        model.setSportWarnTimestamp(0);
        // The sport, eat, book and walk reminders each start with the same eight-character repeat
        // string, control 0 and timestamp 0.
        model.setSportRepeat("00000000");
        //吃药
        model.setEatWarnControl(0);
        model.setEatWarnTimestamp(0);
        model.setEatRepeat("00000000");

        model.setBookWarnControl(0);
        model.setBookWarnTimestamp(0);
        model.setBookRepeat("00000000");

        //散步
        model.setWalkWarnControl(0);
        model.setWalkWarnTimestamp(0);
        model.setWalkRepeat("00000000");

        model.setRedPointShowControl(1);
        model.setNotificationRemindeControlr(1);
        model.setHideNotificationContentControl(1);

        model.setAerobicFitnessNotificationControl(1);
        model.setAerobicFitnessNotificationVal(150);

        model.setRestingHrNotificationControl(1);
        model.setRestingHrNotificationMinVal(40);
        model.setRestingHrNotificationMaxVal(110);

        model.setSleepHrNotificationControl(1);
        model.setSleepHrNotificationMinVal(40);
        model.setSleepHrNotificationMaxVal(130);

        model.setDisturbanceModelControl(0);
        model.setDisturbanceModelStartHour(0);
        model.setDisturbanceModelStartMinute(0);
        model.setDisturbanceModelEndHour(23);
        model.setDisturbanceModelEndMinute(59);
        model.setAutoOpenSleepMode(0);
        model.setSleepModeShowTime(0);
        model.setSleepTracking(0);
        model.setChargeRemind(0);
        model.setSleepModelStartHour(22);
        model.setSleepModelStartMinute(0);
        model.setSleepModelEndHour(8);
        model.setSleepModelEndMinute(0);
        model.setAutoPauseResume(0);

        model.setStartPrompt(0);
        model.setStopPrompt(0);
        model.setKeyPauseResume(0);
        model.setKnobTwiddleUp(1);
        model.setBackToHome(15);

        // Saving before returning means the next init or getDeviceSettingModel for this MAC finds
        // this row instead of creating another.
        SQLiteUtil.save(model);

        return model;
    }

    public static void save(DeviceSettingModel deviceSettingModel) {
        // Unlike init, TAG is not set here, so the model keeps whatever TAG it already carries.
        SQLiteUtil.edit(deviceSettingModel);
    }

    public static DeviceSettingModel getDeviceSettingModel(String mac) {
        List<DeviceSettingModel> list = SQLiteUtil.checkEqual(DeviceSettingModel.class, mac, DeviceSettingModel_.mac);

        // An unknown MAC creates and stores a default row through init, which runs the same query
        // again before building it.
        if (list.isEmpty()) {
            return init(mac);
        }
        return list.get(0);
    }
}

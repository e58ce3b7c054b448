/*
 * A serializable per-device settings record. It holds integer and boolean switches, hour/minute
 * windows, intervals, heart-rate thresholds, timestamps, repeat strings and raw JSON strings. Most
 * members are plain accessors. A few getters replace a zero or empty stored value with a default
 * and write that default back, so reading them changes the object. The notification setup is kept
 * as a JSON string in noticeJson: getNoticeList decodes it with Gson on each call, and
 * isSupportNot searches the decoded list by package name, but only while noticeControl is true.
 */
package com.tormeria.da.model.entity.sql.Device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.da.model.entity.sql.AppMessageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared Serializable, so every field must stay serializable; all current fields are primitives
 * or Strings. No setter checks ranges, and start/end pairs may be stored in either order, so
 * callers must enforce any limits.
 */
public class DeviceSettingModel implements Serializable {
    /**
     * Stays 0 until setId is called; nothing in this class assigns it otherwise.
     */
    private long id;
    /**
     * Plain String with getter and setter only; this class never reads it.
     */
    private String TAG;
    /**
     * Device address string, stored as given with no format check.
     */
    private String mac;
    private int lightScreenControl;
    private int sedentarinessWarnControl;
    private int sedentarinessWarnStartHour;
    private int sedentarinessWarnStartMinute;
    private int sedentarinessWarnEndHour;
    private int sedentarinessWarnEndMinute;
    private int sedentarinessWarnInterval;
    /**
     * Raw JSON kept verbatim; nothing in this class parses it, so the reader must decode it and
     * handle malformed text.
     */
    private String clockJson;
    /**
     * A boolean, unlike most other switches here, which are ints whose accepted values this class
     * does not restrict.
     */
    private boolean weatherControl;

    /**
     * Like the two fields below, an int switch rather than a boolean, so any int value is
     * accepted.
     */
    private int hideNotificationContentControl;//通知中心是否需要隐藏通知内容
    private int notificationRemindeControlr;//通知中心是否需要设置提醒
    private int redPointShowControl;//通知中心是否需要在公众号左上角显示小红点
    private boolean hourMeasuringControl;//整点测心率
    /**
     * Gates isSupportNot: while false, that method returns false for every package, whatever
     * noticeJson holds.
     */
    private boolean noticeControl;//消息提醒等设置
    /**
     * Raw JSON string that is never decoded here, unlike noticeJson, which getNoticeList parses.
     */
    private String contactJson;//联系人

    private int sleepHrNotificationControl;//睡眠时间心率过高/过低通知
    private int restingHrNotificationControl;//静息心率通知
    private int aerobicFitnessNotificationControl;//有氧健身通知
    /**
     * Nothing enforces min ≤ max for this pair or the resting pair below; for example, min 120
     * with max 50 is stored as is.
     */
    private int sleepHrNotificationMinVal; //睡眠 最低心率
    private int sleepHrNotificationMaxVal; //睡眠 最高心率
    private int restingHrNotificationMinVal;//静息 最低心率
    private int restingHrNotificationMaxVal;//静息 最高心率
    private int aerobicFitnessNotificationVal;//有氧体测达到x时；

    /**
     * The window below is stored as four separate ints. A range such as 22:30 to 07:00 with end
     * before start is kept unchanged, and how it is read is left to the caller.
     */
    private int disturbanceModelControl;//勿扰模式
    private int disturbanceModelStartHour, disturbanceModelStartMinute;
    private int disturbanceModelEndHour, disturbanceModelEndMinute;

    private int chargeRemind;//充电提醒
    private int sleepTracking;//睡眠跟踪
    /**
     * Six separate int fields declared together; each has its own plain getter and setter.
     */
    private int sleepModeShowTime, autoOpenSleepMode, sleepModelStartHour, sleepModelStartMinute, sleepModelEndHour, sleepModelEndMinute;
    private int keyPauseResume,
            startPrompt, stopPrompt, autoPauseResume, backToHome;
    private int knobTwiddleUp;//调整敲打表冠；
    private String language;
    /**
     * An int rather than a boolean, so values other than the two expected states can be stored.
     */
    private int is12H;

    private int drinkWaterControl;//喝水提醒
    private int drinkWaterStartHour,drinkWaterStartMinute;
    private int drinkWaterEndHour , drinkWaterEndMinute;
    /**
     * No default is applied: a zero interval is returned as 0, unlike lookInterval.
     */
    private int drinkWaterInterval;//间隔


    private int hrWarnControl;//心率预警
    /**
     * Zero means "unset": getHrWarn turns it into 100 on first read.
     */
    private int hrWarn;//心率预警

    private int sportWarnControl;//锻炼提醒
    /**
     * A raw long; this class fixes neither its unit nor its epoch. The same holds for the eat,
     * book and walk timestamps.
     */
    private long sportWarnTimestamp;
    /**
     * Null or empty is replaced by an eight-character string of '0' when read through
     * getSportRepeat. The eat, book and walk repeat strings follow the same rule.
     */
    private String sportRepeat;

    private int eatWarnControl;//进食提醒
    private long eatWarnTimestamp;
    private String eatRepeat;

    private int bookWarnControl;//提醒预约
    private long bookWarnTimestamp;
    private String bookRepeat;

    private int walkWarnControl;//走动提醒
    private long walkWarnTimestamp;
    private String walkRepeat;

    private int lookWarnControl;//看远处提醒
    /**
     * Zero means "unset": getLookInterval turns it into 120 on first read.
     */
    private int lookInterval;//看远处间隔


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getKnobTwiddleUp() {
        return knobTwiddleUp;
    }

    public void setKnobTwiddleUp(int knobTwiddleUp) {
        this.knobTwiddleUp = knobTwiddleUp;
    }

    public int getBackToHome() {
        return backToHome;
    }

    public void setBackToHome(int backToHome) {
        this.backToHome = backToHome;
    }

    public int getAutoPauseResume() {
        return autoPauseResume;
    }

    public void setAutoPauseResume(int autoPauseResume) {
        this.autoPauseResume = autoPauseResume;
    }

    public int getStartPrompt() {
        return startPrompt;
    }

    public void setStartPrompt(int startPrompt) {
        this.startPrompt = startPrompt;
    }

    public int getStopPrompt() {
        return stopPrompt;
    }

    public void setStopPrompt(int stopPrompt) {
        this.stopPrompt = stopPrompt;
    }

    public int getKeyPauseResume() {
        return keyPauseResume;
    }

    public void setKeyPauseResume(int keyPauseResume) {
        this.keyPauseResume = keyPauseResume;
    }

    public int getSleepModelStartHour() {
        return sleepModelStartHour;
    }

    public void setSleepModelStartHour(int sleepModelStartHour) {
        this.sleepModelStartHour = sleepModelStartHour;
    }

    public int getSleepModelStartMinute() {
        return sleepModelStartMinute;
    }

    public void setSleepModelStartMinute(int sleepModelStartMinute) {
        this.sleepModelStartMinute = sleepModelStartMinute;
    }

    public int getSleepModelEndHour() {
        return sleepModelEndHour;
    }

    public void setSleepModelEndHour(int sleepModelEndHour) {
        this.sleepModelEndHour = sleepModelEndHour;
    }

    public int getSleepModelEndMinute() {
        return sleepModelEndMinute;
    }

    public void setSleepModelEndMinute(int sleepModelEndMinute) {
        this.sleepModelEndMinute = sleepModelEndMinute;
    }

    public int getAutoOpenSleepMode() {
        return autoOpenSleepMode;
    }

    public void setAutoOpenSleepMode(int autoOpenSleepMode) {
        this.autoOpenSleepMode = autoOpenSleepMode;
    }

    public int getSleepModeShowTime() {
        return sleepModeShowTime;
    }

    public void setSleepModeShowTime(int sleepModeShowTime) {
        this.sleepModeShowTime = sleepModeShowTime;
    }

    public int getSleepTracking() {
        return sleepTracking;
    }

    public void setSleepTracking(int sleepTracking) {
        this.sleepTracking = sleepTracking;
    }

    public int getChargeRemind() {
        return chargeRemind;
    }

    public void setChargeRemind(int chargeRemind) {
        this.chargeRemind = chargeRemind;
    }

    public int getDisturbanceModelControl() {
        return disturbanceModelControl;
    }

    public void setDisturbanceModelControl(int disturbanceModelControl) {
        this.disturbanceModelControl = disturbanceModelControl;
    }

    public int getDisturbanceModelStartHour() {
        return disturbanceModelStartHour;
    }

    public void setDisturbanceModelStartHour(int disturbanceModelStartHour) {
        this.disturbanceModelStartHour = disturbanceModelStartHour;
    }

    public int getDisturbanceModelStartMinute() {
        return disturbanceModelStartMinute;
    }

    public void setDisturbanceModelStartMinute(int disturbanceModelStartMinute) {
        this.disturbanceModelStartMinute = disturbanceModelStartMinute;
    }

    public int getDisturbanceModelEndHour() {
        return disturbanceModelEndHour;
    }

    public void setDisturbanceModelEndHour(int disturbanceModelEndHour) {
        this.disturbanceModelEndHour = disturbanceModelEndHour;
    }

    public int getDisturbanceModelEndMinute() {
        return disturbanceModelEndMinute;
    }

    public void setDisturbanceModelEndMinute(int disturbanceModelEndMinute) {
        this.disturbanceModelEndMinute = disturbanceModelEndMinute;
    }

    public int getAerobicFitnessNotificationVal() {
        return aerobicFitnessNotificationVal;
    }

    public void setAerobicFitnessNotificationVal(int aerobicFitnessNotificationVal) {
        this.aerobicFitnessNotificationVal = aerobicFitnessNotificationVal;
    }

    public int getRestingHrNotificationMinVal() {
        return restingHrNotificationMinVal;
    }

    public void setRestingHrNotificationMinVal(int restingHrNotificationMinVal) {
        this.restingHrNotificationMinVal = restingHrNotificationMinVal;
    }

    public int getRestingHrNotificationMaxVal() {
        return restingHrNotificationMaxVal;
    }

    public void setRestingHrNotificationMaxVal(int restingHrNotificationMaxVal) {
        this.restingHrNotificationMaxVal = restingHrNotificationMaxVal;
    }

    public int getSleepHrNotificationMinVal() {
        return sleepHrNotificationMinVal;
    }

    public void setSleepHrNotificationMinVal(int sleepHrNotificationMinVal) {
        this.sleepHrNotificationMinVal = sleepHrNotificationMinVal;
    }

    public int getSleepHrNotificationMaxVal() {
        return sleepHrNotificationMaxVal;
    }

    public void setSleepHrNotificationMaxVal(int sleepHrNotificationMaxVal) {
        this.sleepHrNotificationMaxVal = sleepHrNotificationMaxVal;
    }

    public int getAerobicFitnessNotificationControl() {
        return aerobicFitnessNotificationControl;
    }

    public void setAerobicFitnessNotificationControl(int aerobicFitnessNotificationControl) {
        this.aerobicFitnessNotificationControl = aerobicFitnessNotificationControl;
    }

    public int getRestingHrNotificationControl() {
        return restingHrNotificationControl;
    }

    public void setRestingHrNotificationControl(int restingHrNotificationControl) {
        this.restingHrNotificationControl = restingHrNotificationControl;
    }

    public int getSleepHrNotificationControl() {
        return sleepHrNotificationControl;
    }

    public void setSleepHrNotificationControl(int sleepHrNotificationControl) {
        this.sleepHrNotificationControl = sleepHrNotificationControl;
    }

    public int getRedPointShowControl() {
        return redPointShowControl;
    }

    public void setRedPointShowControl(int redPointShowControl) {
        this.redPointShowControl = redPointShowControl;
    }

    public int getNotificationRemindeControlr() {
        return notificationRemindeControlr;
    }

    public void setNotificationRemindeControlr(int notificationRemindeControlr) {
        this.notificationRemindeControlr = notificationRemindeControlr;
    }

    public int getHideNotificationContentControl() {
        return hideNotificationContentControl;
    }

    public void setHideNotificationContentControl(int hideNotificationContentControl) {
        this.hideNotificationContentControl = hideNotificationContentControl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getLightScreenControl() {
        return lightScreenControl;
    }

    public void setLightScreenControl(int lightScreenControl) {
        this.lightScreenControl = lightScreenControl;
    }

    public int getSedentarinessWarnControl() {
        return sedentarinessWarnControl;
    }

    public void setSedentarinessWarnControl(int sedentarinessWarnControl) {
        this.sedentarinessWarnControl = sedentarinessWarnControl;
    }

    public int getSedentarinessWarnStartHour() {
        return sedentarinessWarnStartHour;
    }

    public void setSedentarinessWarnStartHour(int sedentarinessWarnStartHour) {
        this.sedentarinessWarnStartHour = sedentarinessWarnStartHour;
    }

    public int getSedentarinessWarnStartMinute() {
        return sedentarinessWarnStartMinute;
    }

    public void setSedentarinessWarnStartMinute(int sedentarinessWarnStartMinute) {
        this.sedentarinessWarnStartMinute = sedentarinessWarnStartMinute;
    }

    public int getSedentarinessWarnEndHour() {
        return sedentarinessWarnEndHour;
    }

    public void setSedentarinessWarnEndHour(int sedentarinessWarnEndHour) {
        this.sedentarinessWarnEndHour = sedentarinessWarnEndHour;
    }

    public int getSedentarinessWarnEndMinute() {
        return sedentarinessWarnEndMinute;
    }

    public void setSedentarinessWarnEndMinute(int sedentarinessWarnEndMinute) {
        this.sedentarinessWarnEndMinute = sedentarinessWarnEndMinute;
    }

    public int getSedentarinessWarnInterval() {
        return sedentarinessWarnInterval;
    }

    public void setSedentarinessWarnInterval(int sedentarinessWarnInterval) {
        this.sedentarinessWarnInterval = sedentarinessWarnInterval;
    }

    public String getClockJson() {
        return clockJson;
    }

    /**
     * Stored without validation; malformed JSON only shows up where some other code parses it.
     */
    public void setClockJson(String clockJson) {
        this.clockJson = clockJson;
    }

    public boolean isWeatherControl() {
        return weatherControl;
    }

    public void setWeatherControl(boolean weatherControl) {
        this.weatherControl = weatherControl;
    }

    public boolean isHourMeasuringControl() {
        return hourMeasuringControl;
    }

    public void setHourMeasuringControl(boolean hourMeasuringControl) {
        this.hourMeasuringControl = hourMeasuringControl;
    }

    public String getContactJson() {
        return contactJson;
    }

    /**
     * Stored verbatim, like clockJson, with no parsing here.
     */
    public void setContactJson(String contactJson) {
        this.contactJson = contactJson;
    }

    public boolean isNoticeControl() {
        return noticeControl;
    }

    public void setNoticeControl(boolean noticeControl) {
        this.noticeControl = noticeControl;
    }


    //消息提醒配置
    private String noticeJson;

    /**
     * Returns the raw string, which may be null if never set. Use getNoticeList for the decoded
     * entries.
     */
    public String getNoticeJson() {
        return noticeJson;
    }

    /**
     * Replaces the whole notification list at once. A malformed string is accepted here and later
     * decodes to an empty list rather than raising an error.
     */
    public void setNoticeJson(String noticeJson) {
        this.noticeJson = noticeJson;
    }


    /**
     * Decodes noticeJson afresh on every call, so the result is a new list each time. Changes to
     * it are not kept unless the caller re-encodes the list and passes it to setNoticeJson. Never
     * returns null.
     */
    public List<AppMessageModel> getNoticeList() {
        List<AppMessageModel> list = null;
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime. Without
            // it, Gson would build map objects instead of AppMessageModel entries. The cast is
            // unchecked but matches that token.
            list = (List<AppMessageModel>) new Gson().fromJson(getNoticeJson(), new TypeToken<ArrayList<AppMessageModel>>() {
            }.getType());
        } catch (Exception e) {
        }
        // Gson returns null for null input, and parse errors are caught above, so both cases end
        // here as an empty list. Example: a null noticeJson gives [], and "[]" also gives an empty
        // list.
        return list == null ? new ArrayList<>() : list;
    }


    /**
     * Returns the open flag of the first entry whose package name exactly equals the argument. It
     * returns false when noticeControl is off, the list is empty or decodes as empty, or no entry
     * matches. With duplicate entries for one package, only the first counts.
     */
    public boolean isSupportNot(String packageName) {
        if (isNoticeControl()) {
            // Each call runs a full JSON decode through getNoticeList, so calling this in a loop
            // decodes the string once per call.
            for (AppMessageModel mode : getNoticeList()) {
                // Exact, case-sensitive String comparison; "com.Example" and "com.example" do not
                // match.
                if (mode.getPackageName().equals(packageName)) {
                    return mode.isOpen();
                }
            }
        }
        // Reached both when notifications are switched off and when no entry matched, so false
        // does not tell the two cases apart.
        return false;
    }


    public int getIs12H() {
        return is12H;
    }

    public void setIs12H(int is12H) {
        this.is12H = is12H;
    }


    //喝水提醒
    public int getDrinkWaterControl() {
        return drinkWaterControl;
    }

    /**
     * Any int is accepted; this class gives the value no meaning and no range.
     */
    public void setDrinkWaterControl(int drinkWaterControl) {
        this.drinkWaterControl = drinkWaterControl;
    }

    public int getDrinkWaterStartHour() {
        return drinkWaterStartHour;
    }

    public void setDrinkWaterStartHour(int drinkWaterStartHour) {
        this.drinkWaterStartHour = drinkWaterStartHour;
    }

    public int getDrinkWaterStartMinute() {
        return drinkWaterStartMinute;
    }

    public void setDrinkWaterStartMinute(int drinkWaterStartMinute) {
        this.drinkWaterStartMinute = drinkWaterStartMinute;
    }

    public int getDrinkWaterEndHour() {
        return drinkWaterEndHour;
    }

    public void setDrinkWaterEndHour(int drinkWaterEndHour) {
        this.drinkWaterEndHour = drinkWaterEndHour;
    }

    public int getDrinkWaterEndMinute() {
        return drinkWaterEndMinute;
    }

    public void setDrinkWaterEndMinute(int drinkWaterEndMinute) {
        this.drinkWaterEndMinute = drinkWaterEndMinute;
    }

    public int getDrinkWaterInterval() {
        return drinkWaterInterval;
    }

    /**
     * Zero is stored and returned as is; no fallback interval exists for this reminder.
     */
    public void setDrinkWaterInterval(int drinkWaterInterval) {
        this.drinkWaterInterval = drinkWaterInterval;
    }


    //心率预警控制
    public int getHrWarnControl() {
        return hrWarnControl;
    }

    public void setHrWarnControl(int hrWarnControl) {
        this.hrWarnControl = hrWarnControl;
    }

    public int getHrWarn() {
        // Writes the default into the field, not just the return value. A fresh object reads 100,
        // and from then on the stored field is 100 too. Because 0 stands for "unset", a stored 0
        // can never be read back.
        if (hrWarn == 0) {
            hrWarn = 100;
        }
        return hrWarn;
    }

    /**
     * Passing 0 is accepted, but the next getHrWarn call turns it into 100.
     */
    public void setHrWarn(int hrWarn) {
        this.hrWarn = hrWarn;
    }

    public int getSportWarnControl() {
        return sportWarnControl;
    }

    public void setSportWarnControl(int sportWarnControl) {
        this.sportWarnControl = sportWarnControl;
    }

    public long getSportWarnTimestamp() {
        return sportWarnTimestamp;
    }

    public void setSportWarnTimestamp(long sportWarnTimestamp) {
        this.sportWarnTimestamp = sportWarnTimestamp;
    }

    public String getSportRepeat() {
        // TextUtils.isEmpty is true for both null and "". The default is written back, so the
        // field no longer holds null after the first read.
        if (TextUtils.isEmpty(sportRepeat)) {
            sportRepeat = "00000000";
        }
        return sportRepeat;
    }

    /**
     * Null or "" may be stored here; getSportRepeat replaces it with the default on read.
     */
    public void setSportRepeat(String sportRepeat) {
        this.sportRepeat = sportRepeat;
    }

    public int getEatWarnControl() {
        return eatWarnControl;
    }

    public void setEatWarnControl(int eatWarnControl) {
        this.eatWarnControl = eatWarnControl;
    }

    public long getEatWarnTimestamp() {
        return eatWarnTimestamp;
    }

    public void setEatWarnTimestamp(long eatWarnTimestamp) {
        this.eatWarnTimestamp = eatWarnTimestamp;
    }

    public String getEatRepeat() {
        // Same rule as getSportRepeat: null or empty becomes eight '0' characters and is stored
        // back.
        if (TextUtils.isEmpty(eatRepeat)) {
            eatRepeat = "00000000";
        }
        return eatRepeat;
    }

    public void setEatRepeat(String eatRepeat) {
        this.eatRepeat = eatRepeat;
    }

    public int getBookWarnControl() {
        return bookWarnControl;
    }

    public void setBookWarnControl(int bookWarnControl) {
        this.bookWarnControl = bookWarnControl;
    }

    public long getBookWarnTimestamp() {
        return bookWarnTimestamp;
    }

    public void setBookWarnTimestamp(long bookWarnTimestamp) {
        this.bookWarnTimestamp = bookWarnTimestamp;
    }

    public String getBookRepeat() {
        // Same fallback as the other repeat getters, also written back into the field.
        if (TextUtils.isEmpty(bookRepeat)) {
            bookRepeat = "00000000";
        }
        return bookRepeat;
    }

    public void setBookRepeat(String bookRepeat) {
        this.bookRepeat = bookRepeat;
    }

    public int getWalkWarnControl() {
        return walkWarnControl;
    }

    public void setWalkWarnControl(int walkWarnControl) {
        this.walkWarnControl = walkWarnControl;
    }

    public long getWalkWarnTimestamp() {
        return walkWarnTimestamp;
    }

    public void setWalkWarnTimestamp(long walkWarnTimestamp) {
        this.walkWarnTimestamp = walkWarnTimestamp;
    }

    public String getWalkRepeat() {
        // Same fallback as the other repeat getters; a string of any other length passes through
        // unchanged.
        if (TextUtils.isEmpty(walkRepeat)) {
            walkRepeat = "00000000";
        }
        return walkRepeat;
    }

    public void setWalkRepeat(String walkRepeat) {
        this.walkRepeat = walkRepeat;
    }

    public int getLookWarnControl() {
        return lookWarnControl;
    }

    public void setLookWarnControl(int lookWarnControl) {
        this.lookWarnControl = lookWarnControl;
    }

    public int getLookInterval() {
        // Only exactly 0 triggers the fallback. A negative value such as -5 is returned unchanged,
        // and the 120 is written back into the field.
        if(lookInterval==0){
            lookInterval = 120;
        }
        return lookInterval;
    }

    /**
     * Setting 0 clears the value, and the next getLookInterval call restores 120.
     */
    public void setLookInterval(int lookInterval) {
        this.lookInterval = lookInterval;
    }
}

/*
 * Builds string keys for storing and looking up per-device values such as battery, last band
 * refresh time and cached health statistics, mostly by joining a device mac with fixed text.
 * Health keys come in pairs: a "Has" key of mac, then metric-and-period name, then timestamp, and
 * a data key that adds a suffix to that same base ("Hour" for day, an "Avg…" text for week, month
 * and year). The two keys in a pair therefore always share a prefix. Every method is static and
 * keeps no state, and no input is checked, so a null mac is joined as the text "null".
 */
package com.tormeria.da.remote;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceKeyInfo {
    /**
     * Joins mac and the lastRefreshBandTimeKey constant with no separator, e.g. mac "m1" gives
     * "m1lastRefreshBandTimeKey"; the constant is compile-time, so declaring it further down
     * changes nothing.
     */
    public static String getLastRefreshBandTimestampKey(String mac) {
        return mac + lastRefreshBandTimeKey;
    }

    /**
     * Formats the current time with the default time zone and locale to hour precision, then
     * appends "UpDataCount", so every call within the same clock hour returns the same key and a
     * new key starts each hour; no mac is involved. A new SimpleDateFormat is made per call, so
     * concurrent callers share no formatter state.
     */
    public static String getUpDataKey() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        return timestamp + "UpDataCount";
    }

    @Deprecated
    public static String getBleDeviceClassicMacKey(String mac) {//已废弃
        // Unlike the other per-device keys, the mac comes after a fixed prefix here instead of
        // before a suffix.
        return "bleDeviceMac:" + mac;
    }


    /**
     * Any change to this text changes every key built by getLastRefreshBandTimestampKey, so values
     * stored under the old keys would no longer be found.
     */
    public static final String lastRefreshBandTimeKey = "lastRefreshBandTimeKey";

    /**
     * Despite the is-prefix in the name, returns a key string (mac followed by "is3_0_Device"),
     * not a boolean.
     */
    public static String is3_0_Device(String mac) {
        return mac + "is3_0_Device";
    }

    public static String getBatteryKey(String mac) {
        // mac plus batteryKey, e.g. "m1" gives "m1battery".
        return mac + batteryKey;
    }

    public static final String batteryKey = "battery";

    public static String getHasBloodPressureDayCachKey(String mac, String timestamp) {
        // Order is mac, metric-and-period name, timestamp, with no separator; mac "m1" and
        // timestamp "t" give "m1BloodPressureDayt".
        return mac + "BloodPressureDay" + timestamp;
    }

    public static String getBloodPressureDayCachKey(String mac, String timestamp) {
        // Appends "Hour" to the Has key, so the same inputs give "m1BloodPressureDaytHour"; both
        // keys of a pair must be built from the same timestamp string to match.
        return getHasBloodPressureDayCachKey(mac, timestamp) + "Hour";
    }


    public static String getHasBloodPressureWeekCachKey(String mac, String timestamp) {
        return mac + "BloodPressureWeek" + timestamp;
    }

    public static String getBloodPressureWeekCachKey(String mac, String timestamp) {
        // Week, month and year data keys end in an "Avg" text where the day key ends in "Hour".
        return getHasBloodPressureWeekCachKey(mac, timestamp) + "AvgPressure";
    }

    public static String getHasBloodPressureMonthCachKey(String mac, String timestamp) {
        return mac + "BloodPressureMonth" + timestamp;
    }

    public static String getBloodPressureMonthCachKey(String mac, String timestamp) {
        return getHasBloodPressureMonthCachKey(mac, timestamp) + "AvgPressure";
    }

    public static String getHasBloodPressureYearCachKey(String mac, String timestamp) {
        return mac + "BloodPressureYear" + timestamp;
    }

    public static String getBloodPressureYearCachKey(String mac, String timestamp) {
        return getHasBloodPressureYearCachKey(mac, timestamp) + "AvgPressure";
    }


    public static String getHasBloodOxygenDayCachKey(String mac, String timestamp) {
        // Same mac, name, timestamp pattern as blood pressure, with "BloodOxygen" names and an
        // "AvgOxygen" suffix for week, month and year.
        return mac + "BloodOxygenDay" + timestamp;
    }

    public static String getBloodOxygenDayCachKey(String mac, String timestamp) {
        return getHasBloodOxygenDayCachKey(mac, timestamp) + "Hour";
    }


    public static String getHasBloodOxygenWeekCachKey(String mac, String timestamp) {
        return mac + "BloodOxygenWeek" + timestamp;
    }

    public static String getBloodOxygenWeekCachKey(String mac, String timestamp) {
        return getHasBloodOxygenWeekCachKey(mac, timestamp) + "AvgOxygen";
    }

    public static String getHasBloodOxygenMonthCachKey(String mac, String timestamp) {
        return mac + "BloodOxygenMonth" + timestamp;
    }

    public static String getBloodOxygenMonthCachKey(String mac, String timestamp) {
        return getHasBloodOxygenMonthCachKey(mac, timestamp) + "AvgOxygen";
    }

    public static String getHasBloodOxygenYearCachKey(String mac, String timestamp) {
        return mac + "BloodOxygenYear" + timestamp;
    }

    public static String getBloodOxygenYearCachKey(String mac, String timestamp) {
        return getHasBloodOxygenYearCachKey(mac, timestamp) + "AvgOxygen";
    }



    public static String getHasHeartDayCachKey(String mac, String timestamp) {
        // Heart keys follow the same pattern; the day data key ends in "Hour", the others in
        // "AvgHeart".
        return mac + "HeartDay" + timestamp;
    }

    public static String getHeartDayCachKey(String mac, String timestamp) {
        return getHasHeartDayCachKey(mac, timestamp) + "Hour";
    }


    public static String getHasHeartWeekCachKey(String mac, String timestamp) {
        return mac + "HeartWeek" + timestamp;
    }

    public static String getHeartWeekCachKey(String mac, String timestamp) {
        return getHasHeartWeekCachKey(mac, timestamp) + "AvgHeart";
    }

    public static String getHasHeartMonthCachKey(String mac, String timestamp) {
        return mac + "HeartMonth" + timestamp;
    }

    public static String getHeartMonthCachKey(String mac, String timestamp) {
        return getHasHeartMonthCachKey(mac, timestamp) + "AvgHeart";
    }

    public static String getHasHeartYearCachKey(String mac, String timestamp) {
        return mac + "HeartYear" + timestamp;
    }

    public static String getHeartYearCachKey(String mac, String timestamp) {
        return getHasHeartYearCachKey(mac, timestamp) + "AvgHeart";
    }




    public static String getHasSleepDayCachKey(String mac, String timestamp) {
        // Sleep keys follow the same pattern, with "AvgSleep" as the suffix for week, month and
        // year.
        return mac + "SleepDay" + timestamp;
    }

    public static String getSleepDayCachKey(String mac, String timestamp) {
        return getHasSleepDayCachKey(mac, timestamp) + "Hour";
    }


    public static String getHasSleepWeekCachKey(String mac, String timestamp) {
        return mac + "SleepWeek" + timestamp;
    }

    public static String getSleepWeekCachKey(String mac, String timestamp) {
        return getHasSleepWeekCachKey(mac, timestamp) + "AvgSleep";
    }

    public static String getHasSleepMonthCachKey(String mac, String timestamp) {
        return mac + "SleepMonth" + timestamp;
    }

    public static String getSleepMonthCachKey(String mac, String timestamp) {
        return getHasSleepMonthCachKey(mac, timestamp) + "AvgSleep";
    }

    public static String getHasSleepYearCachKey(String mac, String timestamp) {
        return mac + "SleepYear" + timestamp;
    }

    public static String getSleepYearCachKey(String mac, String timestamp) {
        return getHasSleepYearCachKey(mac, timestamp) + "AvgSleep";
    }



    public static String getHasFatigueDayCachKey(String mac, String timestamp) {
        // Fatigue keys follow the same pattern, with "AvgFatigue" as the suffix for week, month
        // and year.
        return mac + "FatigueDay" + timestamp;
    }

    public static String getFatigueDayCachKey(String mac, String timestamp) {
        return getHasFatigueDayCachKey(mac, timestamp) + "Hour";
    }


    public static String getHasFatigueWeekCachKey(String mac, String timestamp) {
        return mac + "FatigueWeek" + timestamp;
    }

    public static String getFatigueWeekCachKey(String mac, String timestamp) {
        return getHasFatigueWeekCachKey(mac, timestamp) + "AvgFatigue";
    }

    public static String getHasFatigueMonthCachKey(String mac, String timestamp) {
        return mac + "FatigueMonth" + timestamp;
    }

    public static String getFatigueMonthCachKey(String mac, String timestamp) {
        return getHasFatigueMonthCachKey(mac, timestamp) + "AvgFatigue";
    }

    public static String getHasFatigueYearCachKey(String mac, String timestamp) {
        return mac + "FatigueYear" + timestamp;
    }

    public static String getFatigueYearCachKey(String mac, String timestamp) {
        return getHasFatigueYearCachKey(mac, timestamp) + "AvgFatigue";
    }






    public static String getHasStepDayCachKey(String mac, String timestamp) {
        // Step keys follow the same pattern, with "AvgStep" as the suffix for week, month and
        // year.
        return mac + "StepDay" + timestamp;
    }

    public static String getStepDayCachKey(String mac, String timestamp) {
        return getHasStepDayCachKey(mac, timestamp) + "Hour";
    }


    public static String getHasStepWeekCachKey(String mac, String timestamp) {
        return mac + "StepWeek" + timestamp;
    }

    public static String getStepWeekCachKey(String mac, String timestamp) {
        return getHasStepWeekCachKey(mac, timestamp) + "AvgStep";
    }

    public static String getHasStepMonthCachKey(String mac, String timestamp) {
        return mac + "StepMonth" + timestamp;
    }

    public static String getStepMonthCachKey(String mac, String timestamp) {
        return getHasStepMonthCachKey(mac, timestamp) + "AvgStep";
    }

    public static String getHasStepYearCachKey(String mac, String timestamp) {
        return mac + "StepYear" + timestamp;
    }

    public static String getStepYearCachKey(String mac, String timestamp) {
        return getHasStepYearCachKey(mac, timestamp) + "AvgStep";
    }


    /**
     * These keys have no mac part, so one stored value is shared by every device.
     */
    public static final String HOME_MOTION_RECORD_JSON_STRING = "home_motion_record_json_string";
    /**
     * The constant is named for sugar but its text says glucose; only the text matters to storage.
     */
    public static final String HOME_BLOOD_SUGAR_JSON_STRING = "home_blood_glucose_json_string";
    public static final String HOME_WEIGHT_JSON_STRING = "home_weight_json_string";
    public static final String BLOOD_SUGAR_HIGHEST = "blood_glucose_highest";

    public static final String OTA_MAC = "ota_mac";
}

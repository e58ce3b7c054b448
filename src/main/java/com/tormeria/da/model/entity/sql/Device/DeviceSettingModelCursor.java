/*
 * Writes DeviceSettingModel objects to the store through an ObjectBox cursor bound to one
 * transaction and one native cursor handle. The put method reads every property through the
 * entity's getters. It streams them to the native layer in a fixed sequence of collect calls, each
 * pairing a property id with its value. The first call opens the record with PUT_FLAG_FIRST, and
 * only the last one, carrying the entity's id and PUT_FLAG_COMPLETE, finishes it and yields the
 * stored id. The property ids come from the DeviceSettingModel_ metadata class, and the nested
 * Factory builds a cursor per transaction.
 */
package com.tormeria.da.model.entity.sql.Device;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "DeviceSettingModel".
 */
@SuppressWarnings("unused")
public final class DeviceSettingModelCursor extends Cursor<DeviceSettingModel> {
    /**
     * Shared accessor from the metadata class that getId uses to read the key, so the cursor does
     * not touch the entity's fields directly.
     */
    private static final DeviceSettingModel_.DeviceSettingModelIdGetter ID_GETTER = DeviceSettingModel_.__ID_GETTER;


    /**
     * Property ids are resolved once, when the class loads, from DeviceSettingModel_. Put passes
     * these numbers to tell the native layer which column each value belongs to, so they must
     * match the model metadata exactly.
     */
    private final static int __ID_TAG = DeviceSettingModel_.TAG.id;
    private final static int __ID_mac = DeviceSettingModel_.mac.id;
    private final static int __ID_sedentarinessWarnControl = DeviceSettingModel_.sedentarinessWarnControl.id;
    private final static int __ID_sedentarinessWarnStartHour = DeviceSettingModel_.sedentarinessWarnStartHour.id;
    private final static int __ID_sedentarinessWarnStartMinute = DeviceSettingModel_.sedentarinessWarnStartMinute.id;
    private final static int __ID_sedentarinessWarnEndHour = DeviceSettingModel_.sedentarinessWarnEndHour.id;
    private final static int __ID_sedentarinessWarnEndMinute = DeviceSettingModel_.sedentarinessWarnEndMinute.id;
    private final static int __ID_sedentarinessWarnInterval = DeviceSettingModel_.sedentarinessWarnInterval.id;
    private final static int __ID_lightScreenControl = DeviceSettingModel_.lightScreenControl.id;
    private final static int __ID_clockJson = DeviceSettingModel_.clockJson.id;
    private final static int __ID_weatherControl = DeviceSettingModel_.weatherControl.id;
    private final static int __ID_hourMeasuringControl = DeviceSettingModel_.hourMeasuringControl.id;
    private final static int __ID_contactJson = DeviceSettingModel_.contactJson.id;
    private final static int __ID_noticeControl = DeviceSettingModel_.noticeControl.id;
    private final static int __ID_noticeJson = DeviceSettingModel_.noticeJson.id;
    private final static int __ID_is12H = DeviceSettingModel_.is12H.id;
    private final static int __ID_drinkWaterControl = DeviceSettingModel_.drinkWaterControl.id;
    private final static int __ID_drinkWaterStartHour = DeviceSettingModel_.drinkWaterStartHour.id;
    private final static int __ID_drinkWaterStartMinute = DeviceSettingModel_.drinkWaterStartMinute.id;
    private final static int __ID_drinkWaterEndHour = DeviceSettingModel_.drinkWaterEndHour.id;
    private final static int __ID_drinkWaterEndMinute = DeviceSettingModel_.drinkWaterEndMinute.id;
    private final static int __ID_drinkWaterInterval = DeviceSettingModel_.drinkWaterInterval.id;
    private final static int __ID_hrWarnControl = DeviceSettingModel_.hrWarnControl.id;
    private final static int __ID_hrWarn = DeviceSettingModel_.hrWarn.id;
    private final static int __ID_lookWarnControl = DeviceSettingModel_.lookWarnControl.id;
    private final static int __ID_lookInterval = DeviceSettingModel_.lookInterval.id;
    private final static int __ID_sportWarnControl = DeviceSettingModel_.sportWarnControl.id;
    private final static int __ID_sportWarnTimestamp = DeviceSettingModel_.sportWarnTimestamp.id;
    private final static int __ID_sportRepeat = DeviceSettingModel_.sportRepeat.id;
    private final static int __ID_eatWarnControl = DeviceSettingModel_.eatWarnControl.id;
    private final static int __ID_eatWarnTimestamp = DeviceSettingModel_.eatWarnTimestamp.id;
    private final static int __ID_eatRepeat = DeviceSettingModel_.eatRepeat.id;
    private final static int __ID_bookWarnControl = DeviceSettingModel_.bookWarnControl.id;
    private final static int __ID_bookWarnTimestamp = DeviceSettingModel_.bookWarnTimestamp.id;
    private final static int __ID_bookRepeat = DeviceSettingModel_.bookRepeat.id;
    private final static int __ID_walkWarnControl = DeviceSettingModel_.walkWarnControl.id;
    private final static int __ID_walkWarnTimestamp = DeviceSettingModel_.walkWarnTimestamp.id;
    private final static int __ID_walkRepeat = DeviceSettingModel_.walkRepeat.id;
    private final static int __ID_redPointShowControl = DeviceSettingModel_.redPointShowControl.id;
    private final static int __ID_notificationRemindeControlr = DeviceSettingModel_.notificationRemindeControlr.id;
    private final static int __ID_hideNotificationContentControl = DeviceSettingModel_.hideNotificationContentControl.id;
    private final static int __ID_aerobicFitnessNotificationControl = DeviceSettingModel_.aerobicFitnessNotificationControl.id;
    private final static int __ID_aerobicFitnessNotificationVal = DeviceSettingModel_.aerobicFitnessNotificationVal.id;
    private final static int __ID_restingHrNotificationControl = DeviceSettingModel_.restingHrNotificationControl.id;
    private final static int __ID_restingHrNotificationMinVal = DeviceSettingModel_.restingHrNotificationMinVal.id;
    private final static int __ID_restingHrNotificationMaxVal = DeviceSettingModel_.restingHrNotificationMaxVal.id;
    private final static int __ID_sleepHrNotificationControl = DeviceSettingModel_.sleepHrNotificationControl.id;
    private final static int __ID_sleepHrNotificationMinVal = DeviceSettingModel_.sleepHrNotificationMinVal.id;
    private final static int __ID_sleepHrNotificationMaxVal = DeviceSettingModel_.sleepHrNotificationMaxVal.id;
    private final static int __ID_disturbanceModelControl = DeviceSettingModel_.disturbanceModelControl.id;
    private final static int __ID_disturbanceModelStartHour = DeviceSettingModel_.disturbanceModelStartHour.id;
    private final static int __ID_disturbanceModelStartMinute = DeviceSettingModel_.disturbanceModelStartMinute.id;
    private final static int __ID_disturbanceModelEndHour = DeviceSettingModel_.disturbanceModelEndHour.id;
    private final static int __ID_disturbanceModelEndMinute = DeviceSettingModel_.disturbanceModelEndMinute.id;
    private final static int __ID_autoOpenSleepMode = DeviceSettingModel_.autoOpenSleepMode.id;
    private final static int __ID_sleepModeShowTime = DeviceSettingModel_.sleepModeShowTime.id;
    private final static int __ID_sleepTracking = DeviceSettingModel_.sleepTracking.id;
    private final static int __ID_chargeRemind = DeviceSettingModel_.chargeRemind.id;
    private final static int __ID_sleepModelStartHour = DeviceSettingModel_.sleepModelStartHour.id;
    private final static int __ID_sleepModelStartMinute = DeviceSettingModel_.sleepModelStartMinute.id;
    private final static int __ID_sleepModelEndHour = DeviceSettingModel_.sleepModelEndHour.id;
    private final static int __ID_sleepModelEndMinute = DeviceSettingModel_.sleepModelEndMinute.id;
    private final static int __ID_autoPauseResume = DeviceSettingModel_.autoPauseResume.id;
    private final static int __ID_startPrompt = DeviceSettingModel_.startPrompt.id;
    private final static int __ID_stopPrompt = DeviceSettingModel_.stopPrompt.id;
    private final static int __ID_keyPauseResume = DeviceSettingModel_.keyPauseResume.id;
    private final static int __ID_knobTwiddleUp = DeviceSettingModel_.knobTwiddleUp.id;
    private final static int __ID_backToHome = DeviceSettingModel_.backToHome.id;
    private final static int __ID_language = DeviceSettingModel_.language.id;


    /**
     * The native cursor handle and transaction come from the caller, normally the Factory below.
     * The entity metadata instance is passed up so the base Cursor knows which entity type this
     * handle serves.
     */
    public DeviceSettingModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceSettingModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeviceSettingModel entity) {
        // Delegates to the metadata getter, so the result is whatever id the entity currently
        // holds: 0 for an object that was never stored, or the value put wrote back.
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes all properties of the entity in several chunks and stores the resulting ID on it.
     */
    @Override
    public final long put(DeviceSettingModel entity) {
        // Strings are gathered first because the opening chunk, collect400000, carries only string
        // slots, four per call.
        String TAG = entity.getTAG();
        // A null string is sent with id 0, and an id of 0 makes the collect call skip that slot,
        // so the property is simply not written. For example, a model with mac == null sends __id2
        // = 0, and no mac value goes into the record.
        int __id1 = TAG != null ? __ID_TAG : 0;
        String mac = entity.getMac();
        int __id2 = mac != null ? __ID_mac : 0;
        String clockJson = entity.getClockJson();
        int __id3 = clockJson != null ? __ID_clockJson : 0;
        String contactJson = entity.getContactJson();
        int __id4 = contactJson != null ? __ID_contactJson : 0;

        // Only this call carries PUT_FLAG_FIRST, which starts a new record; the key argument is 0
        // because the id is supplied only with the final call. Every later chunk adds to the same
        // open record, so the calls must keep this order, and none may be skipped between the
        // first and the completing one.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, TAG, __id2, mac,
                __id3, clockJson, __id4, contactJson);

        // The remaining five strings do not fit into the first four-string call, so four go into
        // this chunk and the last one into the next.
        String noticeJson = entity.getNoticeJson();
        int __id5 = noticeJson != null ? __ID_noticeJson : 0;
        String sportRepeat = entity.getSportRepeat();
        int __id9 = sportRepeat != null ? __ID_sportRepeat : 0;
        String eatRepeat = entity.getEatRepeat();
        int __id13 = eatRepeat != null ? __ID_eatRepeat : 0;
        String bookRepeat = entity.getBookRepeat();
        int __id17 = bookRepeat != null ? __ID_bookRepeat : 0;

        // Intermediate chunk with flags 0: it adds data to the open record without starting or
        // finishing it.
        collect400000(cursor, 0, 0,
                __id5, noticeJson, __id9, sportRepeat, __id13, eatRepeat, __id17, bookRepeat);

        String walkRepeat = entity.getWalkRepeat();
        int __id21 = walkRepeat != null ? __ID_walkRepeat : 0;
        String language = entity.getLanguage();
        int __id39 = language != null ? __ID_language : 0;

        // collect313311 has fixed slots in a set order: three strings, one byte array, three long
        // values, three int values, then one float and one double. Unused slots get id 0 with a
        // null or 0 value. Here the third string and the byte array are empty, the three
        // timestamps take the long slots and the three sedentariness values take the int slots.
        // The trailing four zeros are the unused float and double pairs.
        collect313311(cursor, 0, 0,
                __id21, walkRepeat, __id39, language, 0, null, 0, null,
                __ID_sportWarnTimestamp, entity.getSportWarnTimestamp(),
                __ID_eatWarnTimestamp, entity.getEatWarnTimestamp(),
                __ID_bookWarnTimestamp, entity.getBookWarnTimestamp(),
                __ID_sedentarinessWarnControl, entity.getSedentarinessWarnControl(),
                __ID_sedentarinessWarnStartHour, entity.getSedentarinessWarnStartHour(),
                __ID_sedentarinessWarnStartMinute, entity.getSedentarinessWarnStartMinute(),
                0, 0, 0, 0);

        // From here on only numeric properties remain, so the string and byte-array slots are all
        // sent with id 0. Each call carries six numbers plus the empty float and double pairs.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_walkWarnTimestamp, entity.getWalkWarnTimestamp(),
                __ID_sedentarinessWarnEndHour, entity.getSedentarinessWarnEndHour(),
                __ID_sedentarinessWarnEndMinute, entity.getSedentarinessWarnEndMinute(),
                __ID_sedentarinessWarnInterval, entity.getSedentarinessWarnInterval(),
                __ID_lightScreenControl, entity.getLightScreenControl(),
                __ID_is12H, entity.getIs12H(),
                0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_drinkWaterControl, entity.getDrinkWaterControl(),
                __ID_drinkWaterStartHour, entity.getDrinkWaterStartHour(),
                __ID_drinkWaterStartMinute, entity.getDrinkWaterStartMinute(),
                __ID_drinkWaterEndHour, entity.getDrinkWaterEndHour(),
                __ID_drinkWaterEndMinute, entity.getDrinkWaterEndMinute(),
                __ID_drinkWaterInterval, entity.getDrinkWaterInterval(),
                0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_hrWarnControl, entity.getHrWarnControl(),
                __ID_hrWarn, entity.getHrWarn(),
                __ID_lookWarnControl, entity.getLookWarnControl(),
                __ID_lookInterval, entity.getLookInterval(),
                __ID_sportWarnControl, entity.getSportWarnControl(),
                __ID_eatWarnControl, entity.getEatWarnControl(),
                0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_bookWarnControl, entity.getBookWarnControl(),
                __ID_walkWarnControl, entity.getWalkWarnControl(),
                __ID_redPointShowControl, entity.getRedPointShowControl(),
                __ID_notificationRemindeControlr, entity.getNotificationRemindeControlr(),
                __ID_hideNotificationContentControl, entity.getHideNotificationContentControl(),
                __ID_aerobicFitnessNotificationControl, entity.getAerobicFitnessNotificationControl(),
                0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_aerobicFitnessNotificationVal, entity.getAerobicFitnessNotificationVal(),
                __ID_restingHrNotificationControl, entity.getRestingHrNotificationControl(),
                __ID_restingHrNotificationMinVal, entity.getRestingHrNotificationMinVal(),
                __ID_restingHrNotificationMaxVal, entity.getRestingHrNotificationMaxVal(),
                __ID_sleepHrNotificationControl, entity.getSleepHrNotificationControl(),
                __ID_sleepHrNotificationMinVal, entity.getSleepHrNotificationMinVal(),
                0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_sleepHrNotificationMaxVal, entity.getSleepHrNotificationMaxVal(),
                __ID_disturbanceModelControl, entity.getDisturbanceModelControl(),
                __ID_disturbanceModelStartHour, entity.getDisturbanceModelStartHour(),
                __ID_disturbanceModelStartMinute, entity.getDisturbanceModelStartMinute(),
                __ID_disturbanceModelEndHour, entity.getDisturbanceModelEndHour(),
                __ID_disturbanceModelEndMinute, entity.getDisturbanceModelEndMinute(),
                0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_autoOpenSleepMode, entity.getAutoOpenSleepMode(),
                __ID_sleepModeShowTime, entity.getSleepModeShowTime(),
                __ID_sleepTracking, entity.getSleepTracking(),
                __ID_chargeRemind, entity.getChargeRemind(),
                __ID_sleepModelStartHour, entity.getSleepModelStartHour(),
                __ID_sleepModelStartMinute, entity.getSleepModelStartMinute(),
                0, 0, 0, 0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_sleepModelEndHour, entity.getSleepModelEndHour(),
                __ID_sleepModelEndMinute, entity.getSleepModelEndMinute(),
                __ID_autoPauseResume, entity.getAutoPauseResume(),
                __ID_startPrompt, entity.getStartPrompt(),
                __ID_stopPrompt, entity.getStopPrompt(),
                __ID_keyPauseResume, entity.getKeyPauseResume(),
                0, 0, 0, 0);

        // Final chunk. It passes the entity's current id together with PUT_FLAG_COMPLETE, which
        // ends the record and makes the call return the id the record was stored under. With an id
        // of 0 the store assigns a new one; with a nonzero id the record with that id is replaced.
        // Booleans are written as 1 or 0. The six trailing zeros leave the third int, the float
        // and the double slots unused.
        long __insertedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_knobTwiddleUp, entity.getKnobTwiddleUp(),
                __ID_backToHome, entity.getBackToHome(),
                __ID_weatherControl, entity.isWeatherControl() ? 1 : 0,
                __ID_hourMeasuringControl, entity.isHourMeasuringControl() ? 1 : 0,
                __ID_noticeControl, entity.isNoticeControl() ? 1 : 0,
                0, 0, 0, 0, 0, 0);
        // Writing the returned id back is what makes a later put of the same object update its
        // record. Without it, a new entity would keep id 0, and each put would insert a fresh
        // copy.
        entity.setId(__insertedId);
        return __insertedId;
    }

    /**
     * Builds typed cursors for the store on demand. It holds no state, so one instance can serve
     * every transaction.
     */
    static final class Factory implements CursorFactory<DeviceSettingModel> {
        @Override
        public Cursor<DeviceSettingModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call creates a new cursor around the given native handle and transaction;
            // nothing is cached between calls.
            return new DeviceSettingModelCursor(tx, cursor, boxStore);
        }
    }
}

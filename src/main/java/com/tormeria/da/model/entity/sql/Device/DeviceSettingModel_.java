/*
 * Describes the stored layout of DeviceSettingModel to the ObjectBox runtime: its database name,
 * numeric entity id, entity class, cursor factory, id getter, and one Property constant per stored
 * field. Each Property is built against the singleton __INSTANCE, gathered in ordinal order into
 * __ALL_PROPERTIES, and the id column is also exposed on its own as __ID_PROPERTY. The EntityInfo
 * getters only hand back these static constants, so the runtime and query code built with
 * QueryBuilder share the same objects. All state is static final and fixed at class
 * initialization, so the textual order of the declarations decides what each field holds.
 */
package com.tormeria.da.model.entity.sql.Device;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DeviceSettingModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DeviceSettingModel_ implements EntityInfo<DeviceSettingModel> {

    /**
     * Name the store uses for this entity; it equals __ENTITY_NAME and the literal that getDbName
     * returns.
     */
    public static final String __DB_NAME = "DeviceSettingModel";
    /**
     * Numeric entity id in the model; getEntityId returns the literal 6 rather than reading this
     * field, so the two must be changed together.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "DeviceSettingModel";
    /**
     * Class object that getEntityClass hands to the runtime.
     */
    public static final Class<DeviceSettingModel> __ENTITY_CLASS = DeviceSettingModel.class;
    /**
     * A single factory instance that every cursor request for this entity goes through.
     */
    public static final CursorFactory<DeviceSettingModel> __CURSOR_FACTORY = new DeviceSettingModelCursor.Factory();
    /**
     * Package-private and stateless, so the one instance serves every getIdGetter call.
     */
    static final DeviceSettingModelIdGetter __ID_GETTER = new DeviceSettingModelIdGetter();
    /**
     * Must stay above every Property declaration: each Property constructor receives __INSTANCE,
     * and static fields initialize in textual order, so moving this line lower would pass null to
     * all of them.
     */
    public final static DeviceSettingModel_ __INSTANCE = new DeviceSettingModel_();

    // region Java Properties 

    public static final Property<DeviceSettingModel> id
            = new Property<DeviceSettingModel>(__INSTANCE, 0, 1, Long.TYPE,
            "id", true, "id");
    /**
     * In each Property below the second argument is the ordinal, equal to its index in
     * __ALL_PROPERTIES, and the third is the property id, which in this class is always ordinal
     * plus one; for example TAG has ordinal 1 and id 2. String.class marks a text column, while
     * Integer.TYPE, Long.TYPE and Boolean.TYPE mark primitive int, long and boolean columns.
     */
    public static final Property<DeviceSettingModel> TAG
            = new Property<DeviceSettingModel>(__INSTANCE, 1, 2, String.class,
            "TAG");
    /**
     * Text column at ordinal 2, id 3; queries on it compare the whole stored string.
     */
    public static final Property<DeviceSettingModel> mac
            = new Property<DeviceSettingModel>(__INSTANCE, 2, 3, String.class,
            "mac");
    /**
     * Ordinals 3 to 8 are all int columns, with the start and end of the window split into
     * separate hour and minute columns, so a window from 9:30 to 18:00 is held as the four values
     * 9, 30, 18 and 0.
     */
    public static final Property<DeviceSettingModel> sedentarinessWarnControl
            = new Property<DeviceSettingModel>(__INSTANCE, 3, 4, Integer.TYPE,
            "sedentarinessWarnControl");
    public static final Property<DeviceSettingModel> sedentarinessWarnStartHour
            = new Property<DeviceSettingModel>(__INSTANCE, 4, 5, Integer.TYPE,
            "sedentarinessWarnStartHour");
    public static final Property<DeviceSettingModel> sedentarinessWarnStartMinute
            = new Property<DeviceSettingModel>(__INSTANCE, 5, 6, Integer.TYPE,
            "sedentarinessWarnStartMinute");
    public static final Property<DeviceSettingModel> sedentarinessWarnEndHour
            = new Property<DeviceSettingModel>(__INSTANCE, 6, 7, Integer.TYPE,
            "sedentarinessWarnEndHour");
    public static final Property<DeviceSettingModel> sedentarinessWarnEndMinute
            = new Property<DeviceSettingModel>(__INSTANCE, 7, 8, Integer.TYPE,
            "sedentarinessWarnEndMinute");
    public static final Property<DeviceSettingModel> sedentarinessWarnInterval
            = new Property<DeviceSettingModel>(__INSTANCE, 8, 9, Integer.TYPE,
            "sedentarinessWarnInterval");
    /**
     * Plain int column at ordinal 9, id 10, like most of the Control properties.
     */
    public static final Property<DeviceSettingModel> lightScreenControl
            = new Property<DeviceSettingModel>(__INSTANCE, 9, 10, Integer.TYPE,
            "lightScreenControl");
    /**
     * Held as a single String column, so a query through this Property can only match the JSON
     * text as a whole, not values inside it.
     */
    public static final Property<DeviceSettingModel> clockJson
            = new Property<DeviceSettingModel>(__INSTANCE, 10, 11, String.class,
            "clockJson");
    /**
     * Declared with Boolean.TYPE, as are hourMeasuringControl and noticeControl, whereas most
     * other Control properties use Integer.TYPE; conditions on these three take boolean values.
     */
    public static final Property<DeviceSettingModel> weatherControl
            = new Property<DeviceSettingModel>(__INSTANCE, 11, 12, Boolean.TYPE,
            "weatherControl");
    public static final Property<DeviceSettingModel> hourMeasuringControl
            = new Property<DeviceSettingModel>(__INSTANCE, 12, 13, Boolean.TYPE,
            "hourMeasuringControl");
    /**
     * Another whole-text JSON column, at ordinal 13, id 14, like clockJson and noticeJson.
     */
    public static final Property<DeviceSettingModel> contactJson
            = new Property<DeviceSettingModel>(__INSTANCE, 13, 14, String.class,
            "contactJson");
    public static final Property<DeviceSettingModel> noticeControl
            = new Property<DeviceSettingModel>(__INSTANCE, 14, 15, Boolean.TYPE,
            "noticeControl");
    public static final Property<DeviceSettingModel> noticeJson
            = new Property<DeviceSettingModel>(__INSTANCE, 15, 16, String.class,
            "noticeJson");
    /**
     * Stored as an int, not a boolean, so conditions on it compare integer values.
     */
    public static final Property<DeviceSettingModel> is12H
            = new Property<DeviceSettingModel>(__INSTANCE, 16, 17, Integer.TYPE,
            "is12H");
    /**
     * Ordinals 17 to 22 repeat the hour and minute window layout used by the sedentariness group,
     * again all int.
     */
    public static final Property<DeviceSettingModel> drinkWaterControl
            = new Property<DeviceSettingModel>(__INSTANCE, 17, 18, Integer.TYPE,
            "drinkWaterControl");
    public static final Property<DeviceSettingModel> drinkWaterStartHour
            = new Property<DeviceSettingModel>(__INSTANCE, 18, 19, Integer.TYPE,
            "drinkWaterStartHour");
    public static final Property<DeviceSettingModel> drinkWaterStartMinute
            = new Property<DeviceSettingModel>(__INSTANCE, 19, 20, Integer.TYPE,
            "drinkWaterStartMinute");
    public static final Property<DeviceSettingModel> drinkWaterEndHour
            = new Property<DeviceSettingModel>(__INSTANCE, 20, 21, Integer.TYPE,
            "drinkWaterEndHour");
    public static final Property<DeviceSettingModel> drinkWaterEndMinute
            = new Property<DeviceSettingModel>(__INSTANCE, 21, 22, Integer.TYPE,
            "drinkWaterEndMinute");
    public static final Property<DeviceSettingModel> drinkWaterInterval
            = new Property<DeviceSettingModel>(__INSTANCE, 22, 23, Integer.TYPE,
            "drinkWaterInterval");
    /**
     * hrWarnControl and hrWarn are separate int columns at ordinals 23 and 24.
     */
    public static final Property<DeviceSettingModel> hrWarnControl
            = new Property<DeviceSettingModel>(__INSTANCE, 23, 24, Integer.TYPE,
            "hrWarnControl");
    public static final Property<DeviceSettingModel> hrWarn
            = new Property<DeviceSettingModel>(__INSTANCE, 24, 25, Integer.TYPE,
            "hrWarn");
    /**
     * lookWarnControl and lookInterval are int columns at ordinals 25 and 26.
     */
    public static final Property<DeviceSettingModel> lookWarnControl
            = new Property<DeviceSettingModel>(__INSTANCE, 25, 26, Integer.TYPE,
            "lookWarnControl");
    public static final Property<DeviceSettingModel> lookInterval
            = new Property<DeviceSettingModel>(__INSTANCE, 26, 27, Integer.TYPE,
            "lookInterval");
    public static final Property<DeviceSettingModel> sportWarnControl
            = new Property<DeviceSettingModel>(__INSTANCE, 27, 28, Integer.TYPE,
            "sportWarnControl");
    /**
     * Long.TYPE gives this timestamp a 64-bit column; the sport, eat, book and walk groups each
     * use three consecutive ordinals from 27 to 38 in the order Control as int, Timestamp as long,
     * Repeat as String.
     */
    public static final Property<DeviceSettingModel> sportWarnTimestamp
            = new Property<DeviceSettingModel>(__INSTANCE, 28, 29, Long.TYPE,
            "sportWarnTimestamp");
    public static final Property<DeviceSettingModel> sportRepeat
            = new Property<DeviceSettingModel>(__INSTANCE, 29, 30, String.class,
            "sportRepeat");
    public static final Property<DeviceSettingModel> eatWarnControl
            = new Property<DeviceSettingModel>(__INSTANCE, 30, 31, Integer.TYPE,
            "eatWarnControl");
    public static final Property<DeviceSettingModel> eatWarnTimestamp
            = new Property<DeviceSettingModel>(__INSTANCE, 31, 32, Long.TYPE,
            "eatWarnTimestamp");
    public static final Property<DeviceSettingModel> eatRepeat
            = new Property<DeviceSettingModel>(__INSTANCE, 32, 33, String.class,
            "eatRepeat");
    public static final Property<DeviceSettingModel> bookWarnControl
            = new Property<DeviceSettingModel>(__INSTANCE, 33, 34, Integer.TYPE,
            "bookWarnControl");
    public static final Property<DeviceSettingModel> bookWarnTimestamp
            = new Property<DeviceSettingModel>(__INSTANCE, 34, 35, Long.TYPE,
            "bookWarnTimestamp");
    public static final Property<DeviceSettingModel> bookRepeat
            = new Property<DeviceSettingModel>(__INSTANCE, 35, 36, String.class,
            "bookRepeat");
    public static final Property<DeviceSettingModel> walkWarnControl
            = new Property<DeviceSettingModel>(__INSTANCE, 36, 37, Integer.TYPE,
            "walkWarnControl");
    public static final Property<DeviceSettingModel> walkWarnTimestamp
            = new Property<DeviceSettingModel>(__INSTANCE, 37, 38, Long.TYPE,
            "walkWarnTimestamp");
    public static final Property<DeviceSettingModel> walkRepeat
            = new Property<DeviceSettingModel>(__INSTANCE, 38, 39, String.class,
            "walkRepeat");
    /**
     * Int column at ordinal 39, id 40, starting the run of int properties that continues up to
     * autoOpenSleepMode and beyond.
     */
    public static final Property<DeviceSettingModel> redPointShowControl
            = new Property<DeviceSettingModel>(__INSTANCE, 39, 40, Integer.TYPE,
            "redPointShowControl");
    /**
     * The constant and the name string passed to the constructor share exactly the same spelling,
     * and __ALL_PROPERTIES refers to it by that spelling too.
     */
    public static final Property<DeviceSettingModel> notificationRemindeControlr
            = new Property<DeviceSettingModel>(__INSTANCE, 40, 41, Integer.TYPE,
            "notificationRemindeControlr");
    public static final Property<DeviceSettingModel> hideNotificationContentControl
            = new Property<DeviceSettingModel>(__INSTANCE, 41, 42, Integer.TYPE,
            "hideNotificationContentControl");
    /**
     * Control and value columns at ordinals 42 and 43, both int.
     */
    public static final Property<DeviceSettingModel> aerobicFitnessNotificationControl
            = new Property<DeviceSettingModel>(__INSTANCE, 42, 43, Integer.TYPE,
            "aerobicFitnessNotificationControl");
    public static final Property<DeviceSettingModel> aerobicFitnessNotificationVal
            = new Property<DeviceSettingModel>(__INSTANCE, 43, 44, Integer.TYPE,
            "aerobicFitnessNotificationVal");
    /**
     * Control, minimum and maximum at ordinals 44 to 46, all int, so a range is kept as two
     * independent columns.
     */
    public static final Property<DeviceSettingModel> restingHrNotificationControl
            = new Property<DeviceSettingModel>(__INSTANCE, 44, 45, Integer.TYPE,
            "restingHrNotificationControl");
    public static final Property<DeviceSettingModel> restingHrNotificationMinVal
            = new Property<DeviceSettingModel>(__INSTANCE, 45, 46, Integer.TYPE,
            "restingHrNotificationMinVal");
    public static final Property<DeviceSettingModel> restingHrNotificationMaxVal
            = new Property<DeviceSettingModel>(__INSTANCE, 46, 47, Integer.TYPE,
            "restingHrNotificationMaxVal");
    /**
     * Same control, minimum and maximum layout as the resting group, at ordinals 47 to 49.
     */
    public static final Property<DeviceSettingModel> sleepHrNotificationControl
            = new Property<DeviceSettingModel>(__INSTANCE, 47, 48, Integer.TYPE,
            "sleepHrNotificationControl");
    public static final Property<DeviceSettingModel> sleepHrNotificationMinVal
            = new Property<DeviceSettingModel>(__INSTANCE, 48, 49, Integer.TYPE,
            "sleepHrNotificationMinVal");
    public static final Property<DeviceSettingModel> sleepHrNotificationMaxVal
            = new Property<DeviceSettingModel>(__INSTANCE, 49, 50, Integer.TYPE,
            "sleepHrNotificationMaxVal");

    /**
     * Ordinals 50 to 54 hold one control int followed by the start hour, start minute, end hour
     * and end minute of a window.
     */
    public static final Property<DeviceSettingModel> disturbanceModelControl
            = new Property<DeviceSettingModel>(__INSTANCE, 50, 51, Integer.TYPE,
            "disturbanceModelControl");
    public static final Property<DeviceSettingModel> disturbanceModelStartHour
            = new Property<DeviceSettingModel>(__INSTANCE, 51, 52, Integer.TYPE,
            "disturbanceModelStartHour");
    public static final Property<DeviceSettingModel> disturbanceModelStartMinute
            = new Property<DeviceSettingModel>(__INSTANCE, 52, 53, Integer.TYPE,
            "disturbanceModelStartMinute");
    public static final Property<DeviceSettingModel> disturbanceModelEndHour
            = new Property<DeviceSettingModel>(__INSTANCE, 53, 54, Integer.TYPE,
            "disturbanceModelEndHour");
    public static final Property<DeviceSettingModel> disturbanceModelEndMinute
            = new Property<DeviceSettingModel>(__INSTANCE, 54, 55, Integer.TYPE,
            "disturbanceModelEndMinute");

    /**
     * Ordinals 55 to 58 are single int settings.
     */
    public static final Property<DeviceSettingModel> autoOpenSleepMode
            = new Property<DeviceSettingModel>(__INSTANCE, 55, 56, Integer.TYPE,
            "autoOpenSleepMode");
    public static final Property<DeviceSettingModel> sleepModeShowTime
            = new Property<DeviceSettingModel>(__INSTANCE, 56, 57, Integer.TYPE,
            "sleepModeShowTime");
    public static final Property<DeviceSettingModel> sleepTracking
            = new Property<DeviceSettingModel>(__INSTANCE, 57, 58, Integer.TYPE,
            "sleepTracking");
    public static final Property<DeviceSettingModel> chargeRemind
            = new Property<DeviceSettingModel>(__INSTANCE, 58, 59, Integer.TYPE,
            "chargeRemind");
    /**
     * Ordinals 59 to 62 hold another hour and minute window, all int.
     */
    public static final Property<DeviceSettingModel> sleepModelStartHour
            = new Property<DeviceSettingModel>(__INSTANCE, 59, 60, Integer.TYPE,
            "sleepModelStartHour");
    public static final Property<DeviceSettingModel> sleepModelStartMinute
            = new Property<DeviceSettingModel>(__INSTANCE, 60, 61, Integer.TYPE,
            "sleepModelStartMinute");
    public static final Property<DeviceSettingModel> sleepModelEndHour
            = new Property<DeviceSettingModel>(__INSTANCE, 61, 62, Integer.TYPE,
            "sleepModelEndHour");
    public static final Property<DeviceSettingModel> sleepModelEndMinute
            = new Property<DeviceSettingModel>(__INSTANCE, 62, 63, Integer.TYPE,
            "sleepModelEndMinute");
    /**
     * Ordinals 63 to 68 are single int settings.
     */
    public static final Property<DeviceSettingModel> autoPauseResume
            = new Property<DeviceSettingModel>(__INSTANCE, 63, 64, Integer.TYPE,
            "autoPauseResume");
    public static final Property<DeviceSettingModel> startPrompt
            = new Property<DeviceSettingModel>(__INSTANCE, 64, 65, Integer.TYPE,
            "startPrompt");
    public static final Property<DeviceSettingModel> stopPrompt
            = new Property<DeviceSettingModel>(__INSTANCE, 65, 66, Integer.TYPE,
            "stopPrompt");
    public static final Property<DeviceSettingModel> keyPauseResume
            = new Property<DeviceSettingModel>(__INSTANCE, 66, 67, Integer.TYPE,
            "keyPauseResume");
    public static final Property<DeviceSettingModel> knobTwiddleUp
            = new Property<DeviceSettingModel>(__INSTANCE, 67, 68, Integer.TYPE,
            "knobTwiddleUp");
    public static final Property<DeviceSettingModel> backToHome
            = new Property<DeviceSettingModel>(__INSTANCE, 68, 69, Integer.TYPE,
            "backToHome");
    /**
     * Last property, ordinal 69 and id 70; it is also the final entry of __ALL_PROPERTIES, which
     * keeps ordinal equal to array index.
     */
    public static final Property<DeviceSettingModel> language
            = new Property<DeviceSettingModel>(__INSTANCE, 69, 70, String.class,
            "language");

    /**
     * Holds all 70 properties in ordinal order 0 to 69 and must follow every Property declaration,
     * or static initialization would store null entries. A generic array cannot be created
     * directly, so a raw Property array is assigned, which is what the unchecked suppression
     * covers.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DeviceSettingModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            TAG,
            mac,
            sedentarinessWarnControl,
            sedentarinessWarnStartHour,
            sedentarinessWarnStartMinute,
            sedentarinessWarnEndHour,
            sedentarinessWarnEndMinute,
            sedentarinessWarnInterval,
            lightScreenControl,
            clockJson,
            weatherControl,
            hourMeasuringControl,
            contactJson,
            noticeControl,
            noticeJson,
            is12H,
            drinkWaterControl,
            drinkWaterStartHour,
            drinkWaterStartMinute,
            drinkWaterEndHour,
            drinkWaterEndMinute,
            drinkWaterInterval,
            hrWarnControl,
            hrWarn,
            lookWarnControl,
            lookInterval,
            sportWarnControl,
            sportWarnTimestamp,
            sportRepeat,
            eatWarnControl,
            eatWarnTimestamp,
            eatRepeat,
            bookWarnControl,
            bookWarnTimestamp,
            bookRepeat,
            walkWarnControl,
            walkWarnTimestamp,
            walkRepeat,
            redPointShowControl,
            notificationRemindeControlr,
            hideNotificationContentControl,
            aerobicFitnessNotificationControl,
            aerobicFitnessNotificationVal,
            restingHrNotificationControl,
            restingHrNotificationMinVal,
            restingHrNotificationMaxVal,
            sleepHrNotificationControl,
            sleepHrNotificationMinVal,
            sleepHrNotificationMaxVal,
            disturbanceModelControl,
            disturbanceModelStartHour,
            disturbanceModelStartMinute,
            disturbanceModelEndHour,
            disturbanceModelEndMinute,
            autoOpenSleepMode,
            sleepModeShowTime,
            sleepTracking,
            chargeRemind,
            sleepModelStartHour,
            sleepModelStartMinute,
            sleepModelEndHour,
            sleepModelEndMinute,
            autoPauseResume,
            startPrompt,
            stopPrompt,
            keyPauseResume,
            knobTwiddleUp,
            backToHome,
            language
    };
    /**
     * Same object as id; it is declared after id, so it never holds null.
     */
    public static final Property<DeviceSettingModel> __ID_PROPERTY = id;

    // endregion Java Properties 

    @Override
    public Class<DeviceSettingModel> getEntityClass() {
        // Returns the shared constant, so no object is created per call.
        return __ENTITY_CLASS;
    }

    /**
     * The literal returned here matches __DB_NAME and __ENTITY_NAME.
     */
    @Override
    public String getDbName() {
        return "DeviceSettingModel";
    }

    @Override
    public Property<DeviceSettingModel>[] getAllProperties() {
        // Returns the static array itself, so anything written into the returned array changes
        // what every later caller sees.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeviceSettingModel> getIdProperty() {
        // Gives the runtime the id column, the only property built with the id flag set to true.
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeviceSettingModel> getIdGetter() {
        // Returns the one shared getter, which reads ids by calling the entity's own getId.
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeviceSettingModel> getCursorFactory() {
        // Every caller receives the same factory object created during class initialization.
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID, which holds the same number.
        return 6;
    }

    @Override
    public String getEntityName() {
        // Same literal as getDbName and __ENTITY_NAME, so the entity name and database name here
        // are identical.
        return "DeviceSettingModel";
    }

    /**
     * Reads the id of a DeviceSettingModel entity.
     */
    static final class DeviceSettingModelIdGetter implements IdGetter<DeviceSettingModel> {
        /**
         * Declared static and final, with no fields, so one instance is enough for all entities of
         * this type.
         */
        @Override
        public long getId(DeviceSettingModel object) {
            // Returns the entity's current id by delegation; passing a null object throws
            // NullPointerException, since no check comes first.
            return object.getId();
        }
    }
}

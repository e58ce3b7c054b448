/*
 * Writes EventModel objects into an ObjectBox store through a native cursor handle. Static
 * constants cache each property id from EventModel_. put reads every field through the entity's
 * getters and sends them in five collect calls, which must begin with PUT_FLAG_FIRST and end with
 * PUT_FLAG_COMPLETE. The final call returns the stored id, and put writes it back into the entity.
 * The nested Factory lets EventModel_ hand out a new cursor for each transaction.
 */
package com.tormeria.da.model.entity.sql;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for working with EventModel instances.
 */
public final class EventModelCursor extends Cursor<EventModel> {
    /**
     * Shares the one getter instance held by EventModel_, so id lookups here and in the metadata
     * class go through the same object.
     */
    private static final EventModel_.EventModelIdGetter ID_GETTER = EventModel_.__ID_GETTER;

    // Then constants initialized from properties of type int
    private static final int __ID_brand = EventModel_.brand.id;
    /**
     * Each cached value is the property's id, which is the third argument to its Property
     * constructor in EventModel_, not its position; model, for example, resolves to 3. These ids
     * tag every value passed to the collect calls.
     */
    private static final int __ID_model = EventModel_.model.id;
    private static final int __ID_versionSdk = EventModel_.versionSdk.id;
    private static final int __ID_optKey = EventModel_.optKey.id;
    private static final int __ID_optType = EventModel_.optType.id;
    private static final int __ID_otherValue = EventModel_.otherValue.id;
    private static final int __ID_timeStamp = EventModel_.timeStamp.id;
    private static final int __ID_create_time = EventModel_.create_time.id;
    private static final int __ID_userId = EventModel_.userId.id;
    private static final int __ID_userName = EventModel_.userName.id;
    private static final int __ID_cityName = EventModel_.cityName.id;
    private static final int __ID_provinceName = EventModel_.provinceName.id;
    private static final int __ID_deviceNumber = EventModel_.deviceNumber.id;
    private static final int __ID_remainIntegral = EventModel_.remainIntegral.id;
    private static final int __ID_residenceTime = EventModel_.residenceTime.id;
    private static final int __ID_app_version = EventModel_.app_version.id;
    private static final int __ID_os_type = EventModel_.os_type.id;
    private static final int __ID_areaType = EventModel_.areaType.id;
    private static final int __ID_countryName = EventModel_.countryName.id;
    private static final int __ID_countryCode = EventModel_.countryCode.id;
    private static final int __ID_provinceCode = EventModel_.provinceCode.id;
    private static final int __ID_cityCode = EventModel_.cityCode.id;

    /**
     * The superclass receives EventModel_.__INSTANCE so the cursor is bound to this entity's
     * metadata.
     */
    public EventModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventModel_.__INSTANCE, boxStore);
    }



    @Override
    public final long getId(EventModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(EventModel entity) {
        // Each String is read once and paired with its property id, or with 0 when it is null; a 0
        // id makes the collect call skip that slot, so a null brand is left out of the written
        // object.
        String brand = entity.getBrand();
        int __id1 = brand != null ? __ID_brand : 0;
        String model = entity.getModel();
        int __id2 = model != null ? __ID_model : 0;
        String optKey = entity.getOptKey();
        int __id4 = optKey != null ? __ID_optKey : 0;
        String otherValue = entity.getOtherValue();
        int __id6 = otherValue != null ? __ID_otherValue : 0;

            // Opens the multi-call put. PUT_FLAG_FIRST starts a new object, and the key stays 0
            // because the id is supplied only with the completing call.
            collect400000(cursor, 0, PUT_FLAG_FIRST,
                    __id1, brand, __id2, model, __id4, optKey, __id6, otherValue);

        String create_time = entity.getCreate_time();
        int __id9 = create_time != null ? __ID_create_time : 0;
        String userName = entity.getUserName();
        int __id10 = userName != null ? __ID_userName : 0;
        String cityName = entity.getCityName();
        int __id11 = cityName != null ? __ID_cityName : 0;
        String provinceName = entity.getProvinceName();
        int __id12 = provinceName != null ? __ID_provinceName : 0;

            // The middle batches pass key 0 and flag 0 and add properties to the object begun
            // above, so they must stay between the first and last call.
            collect400000(cursor, 0, 0,
                    __id9, create_time, __id10, userName, __id11, cityName, __id12, provinceName);

        String deviceNumber = entity.getDeviceNumber();
        int __id13 = deviceNumber != null ? __ID_deviceNumber : 0;
        String app_version = entity.getApp_version();
        int __id17 = app_version != null ? __ID_app_version : 0;
        String countryName = entity.getCountryName();
        int __id19 = countryName != null ? __ID_countryName : 0;
        String countryCode = entity.getCountryCode();
        int __id20 = countryCode != null ? __ID_countryCode : 0;

            collect400000(cursor, 0, 0,
                    __id13, deviceNumber, __id17, app_version, __id19, countryName, __id20, countryCode);

        String provinceCode = entity.getProvinceCode();
        int __id21 = provinceCode != null ? __ID_provinceCode : 0;
        String cityCode = entity.getCityCode();
        int __id22 = cityCode != null ? __ID_cityCode : 0;

            // Sends the last two strings together with the primitive fields. Primitives are sent
            // unconditionally with their ids because they cannot be null, and the unused slots are
            // filled with 0 and null.
            collect313311(cursor, 0, 0,
                    __id21, provinceCode, __id22, cityCode, 0, null, 0, null,
                    __ID_timeStamp, entity.getTimeStamp(), __ID_residenceTime, entity.getResidenceTime(), __ID_versionSdk, entity.getVersionSdk(), __ID_optType, entity.getOptType(), __ID_userId, entity.getUserId(), __ID_remainIntegral, entity.getRemainIntegral(),
                    0, 0, 0, 0);

        // The completing call passes the entity's current id as the key. An id of 0 makes the
        // store assign a new id, while an existing id overwrites that object; the call returns the
        // stored id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_os_type, entity.getOs_type(), __ID_areaType, entity.getAreaType(), 0, 0, 0, 0);
        // Writing the id back means a later put of the same instance updates the stored object
        // instead of inserting another one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<EventModel> {
        @Override
        public Cursor<EventModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Reached through EventModel_.__CURSOR_FACTORY each time the store needs an EventModel
            // cursor for a transaction.
            return new EventModelCursor(tx, cursor, boxStore);
        }
    }
}

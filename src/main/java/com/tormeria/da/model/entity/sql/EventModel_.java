/*
 * Describes the EventModel entity to ObjectBox: its names, numeric entity id, 23 Property objects
 * with their ordinals and ids, the id property, an id getter and the cursor factory. Each
 * EntityInfo method simply returns one of these static fields. EventModelCursor reads its property
 * ids and __ID_GETTER from here when it writes objects. Static fields initialize in textual order,
 * which is why the singleton __INSTANCE is created before the properties that reference it.
 */
package com.tormeria.da.model.entity.sql;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds static meta data (properties, ...) for EventModel.
 */
public final class EventModel_ implements EntityInfo<EventModel> {

    public static final String __DB_NAME = "EventModel";
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "EventModel";
    public static final Class<EventModel> __ENTITY_CLASS = EventModel.class;
    /**
     * Created once while EventModel_ initializes; getCursorFactory returns this same instance
     * every time.
     */
    public static final CursorFactory<EventModel> __CURSOR_FACTORY = new EventModelCursor.Factory();
    @Internal
    static final EventModelIdGetter __ID_GETTER = new EventModelIdGetter();
    /**
     * Must stay above the Property fields, because they pass __INSTANCE to their constructors; if
     * it were moved below them, each property would receive a null owner.
     */
    public static final EventModel_ __INSTANCE = new EventModel_();

    /**
     * The arguments are owner, ordinal 0, property id 1, Java type, name, true to mark it as the
     * id property, and the database name. Ordinals run from 0 to 22, and every id is its ordinal
     * plus one.
     */
    public static final Property<EventModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Properties built without the extra arguments are ordinary fields; brand, for example, has
     * ordinal 1 and id 2, which EventModelCursor caches as __ID_brand.
     */
    public static final Property<EventModel> brand = new Property<>(__INSTANCE, 1, 2, String.class, "brand");
    public static final Property<EventModel> model = new Property<>(__INSTANCE, 2, 3, String.class, "model");
    public static final Property<EventModel> versionSdk = new Property<>(__INSTANCE, 3, 4, int.class, "versionSdk");
    public static final Property<EventModel> optKey = new Property<>(__INSTANCE, 4, 5, String.class, "optKey");
    public static final Property<EventModel> optType = new Property<>(__INSTANCE, 5, 6, int.class, "optType");
    public static final Property<EventModel> otherValue = new Property<>(__INSTANCE, 6, 7, String.class, "otherValue");
    public static final Property<EventModel> timeStamp = new Property<>(__INSTANCE, 7, 8, long.class, "timeStamp");
    public static final Property<EventModel> create_time = new Property<>(__INSTANCE, 8, 9, String.class, "create_time");
    public static final Property<EventModel> userId = new Property<>(__INSTANCE, 9, 10, int.class, "userId");
    public static final Property<EventModel> userName = new Property<>(__INSTANCE, 10, 11, String.class, "userName");
    public static final Property<EventModel> cityName = new Property<>(__INSTANCE, 11, 12, String.class, "cityName");
    public static final Property<EventModel> provinceName = new Property<>(__INSTANCE, 12, 13, String.class, "provinceName");
    public static final Property<EventModel> deviceNumber = new Property<>(__INSTANCE, 13, 14, String.class, "deviceNumber");
    public static final Property<EventModel> remainIntegral = new Property<>(__INSTANCE, 14, 15, int.class, "remainIntegral");
    public static final Property<EventModel> residenceTime = new Property<>(__INSTANCE, 15, 16, long.class, "residenceTime");
    public static final Property<EventModel> app_version = new Property<>(__INSTANCE, 16, 17, String.class, "app_version");
    public static final Property<EventModel> os_type = new Property<>(__INSTANCE, 17, 18, int.class, "os_type");
    public static final Property<EventModel> areaType = new Property<>(__INSTANCE, 18, 19, int.class, "areaType");
    public static final Property<EventModel> countryName = new Property<>(__INSTANCE, 19, 20, String.class, "countryName");
    public static final Property<EventModel> countryCode = new Property<>(__INSTANCE, 20, 21, String.class, "countryCode");
    public static final Property<EventModel> provinceCode = new Property<>(__INSTANCE, 21, 22, String.class, "provinceCode");
    public static final Property<EventModel> cityCode = new Property<>(__INSTANCE, 22, 23, String.class, "cityCode");

    /**
     * Listed in ordinal order, so each property's array index equals its ordinal; index 7, for
     * example, is timeStamp.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EventModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            brand,
            model,
            versionSdk,
            optKey,
            optType,
            otherValue,
            timeStamp,
            create_time,
            userId,
            userName,
            cityName,
            provinceName,
            deviceNumber,
            remainIntegral,
            residenceTime,
            app_version,
            os_type,
            areaType,
            countryName,
            countryCode,
            provinceCode,
            cityCode
    };

    /**
     * Refers to the same object as id rather than a copy, and getIdProperty returns it.
     */
    public static final Property<EventModel> __ID_PROPERTY = id;

    @Override
    public Class<EventModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<EventModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EventModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EventModel> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public CursorFactory<EventModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class EventModelIdGetter implements IdGetter<EventModel> {
        @Override
        public long getId(EventModel object) {
            // EventModelCursor.getId delegates here through the shared __ID_GETTER.
            return object.getId();
        }
    }

}

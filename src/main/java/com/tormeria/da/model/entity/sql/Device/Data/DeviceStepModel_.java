/*
 * Describes the DeviceStepModel entity to ObjectBox: its ten properties with their ordinals and
 * ids, which one is the id, the database name, the entity id and the entity class. It also
 * supplies the id getter and the cursor factory. DeviceStepModelCursor takes its property ids and
 * ID_GETTER from the static fields here. The EntityInfo methods just return these shared
 * constants.
 */
package com.tormeria.da.model.entity.sql.Device.Data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceStepModel_ implements EntityInfo<DeviceStepModel> {

    // Leave INSTANCE at the top.
    public static final DeviceStepModel_ __INSTANCE = new DeviceStepModel_();

    /**
     * Each Property receives __INSTANCE, so __INSTANCE must be set earlier in static order. The
     * second argument is the position in __ALL_PROPERTIES (0 to 9) and the third is the property
     * id (1 to 10); for step these are 0 and 1.
     */
    public static final Property<DeviceStepModel> step = new Property<>(__INSTANCE, 0, 1, int.class, "step");

    public static final Property<DeviceStepModel> stepAll = new Property<>(__INSTANCE, 1, 2, int.class, "stepAll");

    public static final Property<DeviceStepModel> kacl = new Property<>(__INSTANCE, 2, 3, int.class, "kacl");

    /**
     * The extra true and "id" mark this as the id property, stored under the name id; the cursor
     * passes its value as the key instead of as a collected value.
     */
    public static final Property<DeviceStepModel> id = new Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

    public static final Property<DeviceStepModel> TAG = new Property<>(__INSTANCE, 4, 5, String.class, "TAG");

    public static final Property<DeviceStepModel> timestamp = new Property<>(__INSTANCE, 5, 6, long.class, "timestamp");

    public static final Property<DeviceStepModel> dataType = new Property<>(__INSTANCE, 6, 7, String.class, "dataType");

    public static final Property<DeviceStepModel> isUpToService = new Property<>(__INSTANCE, 7, 8, boolean.class, "isUpToService");

    public static final Property<DeviceStepModel> isUpToServiceFile = new Property<>(__INSTANCE, 8, 9, boolean.class, "isUpToServiceFile");

    public static final Property<DeviceStepModel> isUpToCzwService = new Property<>(__INSTANCE, 9, 10, boolean.class, "isUpToCzwService");

    /**
     * The array is kept in ordinal order, so each property's index here equals its second
     * constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DeviceStepModel>[] __ALL_PROPERTIES = new Property[]{
        step,
        stepAll,
        kacl,
        id,
        TAG,
        timestamp,
        dataType,
        isUpToService,
        isUpToServiceFile,
        isUpToCzwService
    };

    public static final Property<DeviceStepModel> __ID_PROPERTY = id;

    /**
     * getCursorFactory returns this one shared factory, and each call to it creates a new
     * DeviceStepModelCursor.
     */
    public static final CursorFactory<DeviceStepModel> __CURSOR_FACTORY = new DeviceStepModelCursor.Factory();

    static final DeviceStepModelIdGetter __ID_GETTER = new DeviceStepModelIdGetter();

    @Override
    public io.objectbox.Property<DeviceStepModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DeviceStepModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "DeviceStepModel";
    }


    @Override
    public IdGetter<DeviceStepModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DeviceStepModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public Class<DeviceStepModel> getEntityClass() {
        return __ENTITY_CLASS;
    }
    public static final String __DB_NAME = "DeviceStepModel";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "DeviceStepModel";

    public static final Class<DeviceStepModel> __ENTITY_CLASS = DeviceStepModel.class;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }




    /**
     * Reads the id through the entity's getter; DeviceStepModelCursor.getId delegates here through
     * ID_GETTER.
     */
    static final class DeviceStepModelIdGetter implements IdGetter<DeviceStepModel> {
        @Override
        public long getId(DeviceStepModel object) {
            return object.getId();
        }
    }

}

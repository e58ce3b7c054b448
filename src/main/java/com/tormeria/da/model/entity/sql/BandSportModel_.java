package com.tormeria.da.model.entity.sql;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the BandSportModel entity to ObjectBox: its name, entity id 2, its mac, type, time, duration, step, kcal, distance and upload flag properties, and how to get cursors and ids.
 */
public final class BandSportModel_ implements EntityInfo<BandSportModel> {

    public static final String __DB_NAME = "BandSportModel";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "BandSportModel";

    public static final Class<BandSportModel> __ENTITY_CLASS = BandSportModel.class;

    public static final CursorFactory<BandSportModel> __CURSOR_FACTORY = new BandSportModelCursor.Factory();

    static final BandSportModelIdGetter __ID_GETTER = new BandSportModelIdGetter();

    /**
     * Must stay above the Property fields. Static fields start in textual order, so a Property
     * built before this line would get a null entity.
     */
    public final static BandSportModel_ __INSTANCE = new BandSportModel_();

    public final static Property<BandSportModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<BandSportModel> TAG = new Property<>(__INSTANCE, 1, 2, String.class, "TAG");
    public final static Property<BandSportModel> mac = new Property<>(__INSTANCE, 2, 3, String.class, "mac");
    public final static Property<BandSportModel> type = new Property<>(__INSTANCE, 3, 4, int.class, "type");
    public final static Property<BandSportModel> timestamp = new Property<>(__INSTANCE, 4, 5, long.class, "timestamp");
    public final static Property<BandSportModel> exerciseTimeSecond = new Property<>(__INSTANCE, 5, 6, int.class, "exerciseTimeSecond");
    public final static Property<BandSportModel> step = new Property<>(__INSTANCE, 6, 7, int.class, "step");
    public final static Property<BandSportModel> kcal = new Property<>(__INSTANCE, 7, 8, int.class, "kcal");
    public final static Property<BandSportModel> distance = new Property<>(__INSTANCE, 8, 9, float.class, "distance");
    public final static Property<BandSportModel> isUpToService = new Property<>(__INSTANCE, 9, 10, boolean.class, "isUpToService");

    /**
     * The order must match each property's ordinal, so position N holds the property with ordinal N.
     */
    @SuppressWarnings("unchecked")
    public final static Property<BandSportModel>[] __ALL_PROPERTIES = new Property[]{
    id,
    TAG,
    mac,
    type,
    timestamp,
    exerciseTimeSecond,
    step,
    kcal,
    distance,
    isUpToService
    };

    public final static Property<BandSportModel> __ID_PROPERTY = id;

    @Override
    public Class<BandSportModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<BandSportModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BandSportModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BandSportModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BandSportModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * BandSportModelCursor uses this getter to read the id that put passes to the store.
     */
    static final class BandSportModelIdGetter implements IdGetter<BandSportModel> {
        @Override
        public long getId(BandSportModel object) {
            return object.getId();
        }
    }

}

package com.tormeria.da.model.entity.sql;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the DialBgModel entity to ObjectBox: its name, entity id 7, its mac, path and selected properties, and how to get cursors and ids.
 */
public final class DialBgModel_ implements EntityInfo<DialBgModel> {

    public static final String __DB_NAME = "DialBgModel";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "DialBgModel";

    public static final Class<DialBgModel> __ENTITY_CLASS = DialBgModel.class;

    public static final CursorFactory<DialBgModel> __CURSOR_FACTORY = new DialBgModelCursor.Factory();

    static final DialBgModelIdGetter __ID_GETTER = new DialBgModelIdGetter();

    /**
     * Must stay above the Property fields. Static fields start in textual order, so a Property
     * built before this line would get a null entity.
     */
    public final static DialBgModel_ __INSTANCE = new DialBgModel_();

    public final static Property<DialBgModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<DialBgModel> mac = new Property<>(__INSTANCE, 1, 2, String.class, "mac");
    public final static Property<DialBgModel> path = new Property<>(__INSTANCE, 2, 3, String.class, "path");
    public final static Property<DialBgModel> isSelect = new Property<>(__INSTANCE, 3, 4, boolean.class, "isSelect");

    /**
     * The order must match each property's ordinal, so position N holds the property with ordinal N.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DialBgModel>[] __ALL_PROPERTIES = new Property[]{
    id,
    mac,
    path,
    isSelect
    };

    public final static Property<DialBgModel> __ID_PROPERTY = id;

    @Override
    public Class<DialBgModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DialBgModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DialBgModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DialBgModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DialBgModel> getCursorFactory() {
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
     * DialBgModelCursor uses this getter to read the id that put passes to the store.
     */
    static final class DialBgModelIdGetter implements IdGetter<DialBgModel> {
        @Override
        public long getId(DialBgModel object) {
            return object.getId();
        }
    }

}

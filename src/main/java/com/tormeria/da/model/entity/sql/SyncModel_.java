/*
 * Describes SyncModel to ObjectBox: its store name, entity id 11, the properties id, type and
 * timestamp, the id getter and the factory for SyncModelCursor. Each getter returns a static
 * constant. SyncModelCursor reads its property ids and its id getter from here, so these values
 * tie the two classes together.
 */
package com.tormeria.da.model.entity.sql;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SyncModel_ implements EntityInfo<SyncModel> {

    public static final String __DB_NAME = "SyncModel";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "SyncModel";

    public static final Class<SyncModel> __ENTITY_CLASS = SyncModel.class;

    public static final CursorFactory<SyncModel> __CURSOR_FACTORY = new SyncModelCursor.Factory();

    static final SyncModelIdGetter __ID_GETTER = new SyncModelIdGetter();

    /**
     * Must stay above the properties, because static fields initialize in text order and each
     * Property takes __INSTANCE; below them it would still be null.
     */
    public final static SyncModel_ __INSTANCE = new SyncModel_();

    public final static Property<SyncModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 becomes SyncModelCursor's __ID_type; timestamp's id 3 likewise becomes
     * __ID_timestamp.
     */
    public final static Property<SyncModel> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public final static Property<SyncModel> timestamp = new Property<>(__INSTANCE, 2, 3, long.class, "timestamp");

    @SuppressWarnings("unchecked")
    public final static Property<SyncModel>[] __ALL_PROPERTIES = new Property[]{
    id,
    type,
    timestamp
    };

    /**
     * The same object as id, so getIdProperty and the property array agree.
     */
    public final static Property<SyncModel> __ID_PROPERTY = id;

    @Override
    public Class<SyncModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<SyncModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<SyncModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SyncModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SyncModel> getCursorFactory() {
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

    static final class SyncModelIdGetter implements IdGetter<SyncModel> {
        @Override
        public long getId(SyncModel object) {
            return object.getId();
        }
    }

}

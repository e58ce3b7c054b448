/*
 * Describes the ServiceCacheModel entity to ObjectBox: its store name, entity id, the three stored
 * properties, how to read an object's id and how to build its cursor. The store reaches all of
 * this through the singleton __INSTANCE, whose getters return the static constants unchanged.
 */
package com.tormeria.da.model.entity.sql;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ServiceCacheModel_ implements EntityInfo<ServiceCacheModel> {

    public static final String __DB_NAME = "ServiceCacheModel";

    /**
     * Number by which the store tells this entity apart from the others; SyncModel uses 11.
     */
    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "ServiceCacheModel";

    public static final Class<ServiceCacheModel> __ENTITY_CLASS = ServiceCacheModel.class;

    public static final CursorFactory<ServiceCacheModel> __CURSOR_FACTORY = new ServiceCacheModelCursor.Factory();

    static final ServiceCacheModelIdGetter __ID_GETTER = new ServiceCacheModelIdGetter();

    /**
     * Must stay above the properties, since Java runs static initializers in text order and each
     * Property takes __INSTANCE; placed lower, they would receive null.
     */
    public final static ServiceCacheModel_ __INSTANCE = new ServiceCacheModel_();

    /**
     * Arguments are owner, ordinal 0, property id 1, Java type, field name, true marking the id
     * property, and database name.
     */
    public final static Property<ServiceCacheModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ServiceCacheModel> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public final static Property<ServiceCacheModel> jsonStr = new Property<>(__INSTANCE, 2, 3, String.class, "jsonStr");

    /**
     * Entries follow the ordinals 0, 1 and 2 given to each property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ServiceCacheModel>[] __ALL_PROPERTIES = new Property[]{
    id,
    url,
    jsonStr
    };

    public final static Property<ServiceCacheModel> __ID_PROPERTY = id;

    @Override
    public Class<ServiceCacheModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ServiceCacheModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<ServiceCacheModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ServiceCacheModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ServiceCacheModel> getCursorFactory() {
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

    static final class ServiceCacheModelIdGetter implements IdGetter<ServiceCacheModel> {
        @Override
        public long getId(ServiceCacheModel object) {
            return object.getId();
        }
    }

}

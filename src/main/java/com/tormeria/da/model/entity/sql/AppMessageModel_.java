package com.tormeria.da.model.entity.sql;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes the AppMessageModel entity to ObjectBox: its name, entity id 1, its TAG, app, version, switch and message id properties, and how to get cursors and ids.
 */
public final class AppMessageModel_ implements EntityInfo<AppMessageModel> {

    public static final String __DB_NAME = "AppMessageModel";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "AppMessageModel";

    public static final Class<AppMessageModel> __ENTITY_CLASS = AppMessageModel.class;

    public static final CursorFactory<AppMessageModel> __CURSOR_FACTORY = new AppMessageModelCursor.Factory();

    static final AppMessageModelIdGetter __ID_GETTER = new AppMessageModelIdGetter();

    /**
     * Must stay above the Property fields. Static fields start in textual order, so a Property
     * built before this line would get a null entity.
     */
    public final static AppMessageModel_ __INSTANCE = new AppMessageModel_();

    public final static Property<AppMessageModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<AppMessageModel> TAG = new Property<>(__INSTANCE, 1, 2, String.class, "TAG");
    public final static Property<AppMessageModel> appName = new Property<>(__INSTANCE, 2, 3, String.class, "appName");
    public final static Property<AppMessageModel> packageName = new Property<>(__INSTANCE, 3, 4, String.class, "packageName");
    public final static Property<AppMessageModel> versionName = new Property<>(__INSTANCE, 4, 5, String.class, "versionName");
    public final static Property<AppMessageModel> versionCode = new Property<>(__INSTANCE, 5, 6, int.class, "versionCode");
    public final static Property<AppMessageModel> isOpen = new Property<>(__INSTANCE, 6, 7, boolean.class, "isOpen");
    public final static Property<AppMessageModel> messageId = new Property<>(__INSTANCE, 7, 8, int.class, "messageId");

    /**
     * The order must match each property's ordinal, so position N holds the property with ordinal N.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AppMessageModel>[] __ALL_PROPERTIES = new Property[]{
    id,
    TAG,
    appName,
    packageName,
    versionName,
    versionCode,
    isOpen,
    messageId
    };

    public final static Property<AppMessageModel> __ID_PROPERTY = id;

    @Override
    public Class<AppMessageModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<AppMessageModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppMessageModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppMessageModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppMessageModel> getCursorFactory() {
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
     * AppMessageModelCursor uses this getter to read the id that put passes to the store.
     */
    static final class AppMessageModelIdGetter implements IdGetter<AppMessageModel> {
        @Override
        public long getId(AppMessageModel object) {
            return object.getId();
        }
    }

}

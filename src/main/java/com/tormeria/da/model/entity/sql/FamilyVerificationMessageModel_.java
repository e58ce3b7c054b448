/*
 * Gives ObjectBox the static description of FamilyVerificationMessageModel: its names, entity id,
 * eight properties, the id property, an id getter and the cursor factory. Each EntityInfo method
 * returns one of these fields unchanged. FamilyVerificationMessageModelCursor takes its property
 * ids and id getter from here.
 */
package com.tormeria.da.model.entity.sql;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds static meta data (properties, ...) for FamilyVerificationMessageModel.
 */
public final class FamilyVerificationMessageModel_ implements EntityInfo<FamilyVerificationMessageModel> {

    public static final String __DB_NAME = "FamilyVerificationMessageModel";
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "FamilyVerificationMessageModel";
    public static final Class<FamilyVerificationMessageModel> __ENTITY_CLASS = FamilyVerificationMessageModel.class;
    /**
     * Built once during class initialization; getCursorFactory returns this same factory on every
     * call.
     */
    public static final CursorFactory<FamilyVerificationMessageModel> __CURSOR_FACTORY = new FamilyVerificationMessageModelCursor.Factory();
    @Internal
    static final FamilyVerificationMessageModelIdGetter __ID_GETTER = new FamilyVerificationMessageModelIdGetter();
    /**
     * Declared before the properties, which pass it to their constructors; static initialization
     * runs top to bottom, so placing it after them would give them a null owner.
     */
    public static final FamilyVerificationMessageModel_ __INSTANCE = new FamilyVerificationMessageModel_();

    /**
     * Only the id property carries the true flag and a database name. Ordinals run from 0 to 7,
     * and each property id is its ordinal plus one.
     */
    public static final Property<FamilyVerificationMessageModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * TAG is an ordinary String property with ordinal 1 and id 2, which the cursor caches as
     * __ID_TAG.
     */
    public static final Property<FamilyVerificationMessageModel> TAG = new Property<>(__INSTANCE, 1, 2, String.class, "TAG");
    public static final Property<FamilyVerificationMessageModel> fromUsername = new Property<>(__INSTANCE, 2, 3, String.class, "fromUsername");
    public static final Property<FamilyVerificationMessageModel> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");
    public static final Property<FamilyVerificationMessageModel> nickName = new Property<>(__INSTANCE, 4, 5, String.class, "nickName");
    public static final Property<FamilyVerificationMessageModel> messageCreateTime = new Property<>(__INSTANCE, 5, 6, long.class, "messageCreateTime");
    public static final Property<FamilyVerificationMessageModel> content = new Property<>(__INSTANCE, 6, 7, String.class, "content");
    public static final Property<FamilyVerificationMessageModel> type = new Property<>(__INSTANCE, 7, 8, String.class, "type");

    /**
     * Kept in ordinal order so each property's index equals its ordinal; index 5, for example, is
     * messageCreateTime.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FamilyVerificationMessageModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            TAG,
            fromUsername,
            avatar,
            nickName,
            messageCreateTime,
            content,
            type
    };

    /**
     * The same object as id, returned by getIdProperty.
     */
    public static final Property<FamilyVerificationMessageModel> __ID_PROPERTY = id;

    @Override
    public Class<FamilyVerificationMessageModel> getEntityClass() {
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
    public Property<FamilyVerificationMessageModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FamilyVerificationMessageModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FamilyVerificationMessageModel> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public CursorFactory<FamilyVerificationMessageModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class FamilyVerificationMessageModelIdGetter implements IdGetter<FamilyVerificationMessageModel> {
        @Override
        public long getId(FamilyVerificationMessageModel object) {
            // FamilyVerificationMessageModelCursor.getId delegates here through __ID_GETTER.
            return object.getId();
        }
    }

}

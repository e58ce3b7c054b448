/*
 * Describes the CardInfo entity to ObjectBox: its names, its entity id, four properties with their
 * ordinals and property ids, how to read an object's id and how to create a CardInfoCursor. The
 * library reaches all of these through the EntityInfo getters, which return the static fields.
 */
package com.tormeria.da.view.device.nfc.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CardInfo_ implements EntityInfo<CardInfo> {

    public static final String __DB_NAME = "CardInfo";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "CardInfo";

    public static final Class<CardInfo> __ENTITY_CLASS = CardInfo.class;

    public static final CursorFactory<CardInfo> __CURSOR_FACTORY = new CardInfoCursor.Factory();

    static final CardInfoIdGetter __ID_GETTER = new CardInfoIdGetter();

    /**
     * Declared before the Property fields because each Property takes __INSTANCE; static fields
     * initialize in text order, so moving this below them would pass null.
     */
    public static final CardInfo_ __INSTANCE = new CardInfo_();

    /**
     * Arguments are this entity info, the ordinal (position in __ALL_PROPERTIES), the property id
     * that CardInfoCursor uses, the Java type and the name; the id property also carries the id
     * flag and its database name.
     */
    public static final Property<CardInfo> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<CardInfo> cardName = new Property<>(__INSTANCE, 1, 2, String.class, "cardName");
    public static final Property<CardInfo> bgID;
    public static final Property<CardInfo> NFCCardUID;

    public static final Property<CardInfo>[] __ALL_PROPERTIES;
    public static final Property<CardInfo> __ID_PROPERTY;

    static {
        bgID = new Property<>(__INSTANCE, 2, 3, int.class, "bgID");
        NFCCardUID = new Property<>(__INSTANCE, 3, 4, String.class, "NFCCardUID");
        __ALL_PROPERTIES = new Property[]{
            id,
            cardName,
            bgID,
            NFCCardUID
        };
        __ID_PROPERTY = id;
    }

    @Override
    public Class<CardInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<CardInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CardInfo> getIdProperty() {
        return __ID_PROPERTY;
    }
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<CardInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CardInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class CardInfoIdGetter implements IdGetter<CardInfo> {

        @Override
        public long getId(CardInfo object) {
            // A missing id reads as 0, the same value CardInfoCursor.put sends for an object that
            // has not been stored yet.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}

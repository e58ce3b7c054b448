/*
 * ObjectBox cursor that writes CardInfo objects into the store, mapping each property to the
 * numeric property id declared in CardInfo_. CardInfo_ hands out the nested Factory so the library
 * can open a cursor for a transaction.
 */
package com.tormeria.da.view.device.nfc.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CardInfoCursor extends Cursor<CardInfo> {
    private static final CardInfo_.CardInfoIdGetter ID_GETTER = CardInfo_.__ID_GETTER;


    /**
     * Copied from the CardInfo_ property definitions, so the ids written here match the schema
     * those definitions describe.
     */
    private final static int __ID_cardName = CardInfo_.cardName.id;
    private final static int __ID_bgID = CardInfo_.bgID.id;
    private final static int __ID_NFCCardUID = CardInfo_.NFCCardUID.id;

    @Override
    public final long getId(CardInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CardInfo entity) {
        Long value = entity.getId();
        String cardName = entity.getCardName();
        // A string slot whose id is 0 is skipped, so a null name or UID is not written as a value.
        int __id4 = cardName != null ? __ID_cardName : 0;
        String NFCCardUID = entity.getNFCCardUID();
        int __id5 = NFCCardUID != null ? __ID_NFCCardUID : 0;

        // A null id goes in as 0, which asks the store for a new id; the unused slots are zero or
        // null, and bgID travels in a numeric slot.
        long __assignedId = collect313311(cursor, value != null ? value : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id4, cardName, __id5, NFCCardUID, 0, null, 0, null, __ID_bgID, entity.getBgID(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public CardInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CardInfo_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<CardInfo> {
        @Override
        public Cursor<CardInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CardInfoCursor(tx, cursor, boxStore);
        }
    }
}

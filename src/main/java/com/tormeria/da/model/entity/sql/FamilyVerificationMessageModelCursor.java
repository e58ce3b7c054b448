/*
 * Writes FamilyVerificationMessageModel objects through a native ObjectBox cursor, using property
 * ids cached from FamilyVerificationMessageModel_. put sends the seven values in two collect
 * calls. The first call, flagged PUT_FLAG_FIRST, carries four strings. The second, flagged
 * PUT_FLAG_COMPLETE and keyed by the entity's id, carries the other two strings and the long
 * timestamp, then returns the stored id, which is set back on the entity.
 */
package com.tormeria.da.model.entity.sql;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for working with FamilyVerificationMessageModel objects.
 */
public final class FamilyVerificationMessageModelCursor extends Cursor<FamilyVerificationMessageModel> {
    /**
     * Uses the same getter instance as the metadata class, so both resolve ids through
     * entity.getId().
     */
    private static final FamilyVerificationMessageModel_.FamilyVerificationMessageModelIdGetter ID_GETTER = FamilyVerificationMessageModel_.__ID_GETTER;

    // Then constants initialized from properties of type int
    private static final int __ID_TAG = FamilyVerificationMessageModel_.TAG.id;
    private static final int __ID_fromUsername = FamilyVerificationMessageModel_.fromUsername.id;
    private static final int __ID_avatar = FamilyVerificationMessageModel_.avatar.id;
    private static final int __ID_nickName = FamilyVerificationMessageModel_.nickName.id;
    private static final int __ID_messageCreateTime = FamilyVerificationMessageModel_.messageCreateTime.id;
    private static final int __ID_content = FamilyVerificationMessageModel_.content.id;
    private static final int __ID_type = FamilyVerificationMessageModel_.type.id;

    public FamilyVerificationMessageModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FamilyVerificationMessageModel_.__INSTANCE, boxStore);
    }



    @Override
    public final long getId(FamilyVerificationMessageModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(FamilyVerificationMessageModel entity) {
        // A null string gets id 0 and its slot is skipped; a null avatar, for example, leaves
        // __id3 at 0.
        String TAG = entity.getTAG();
        int __id1 = TAG != null ? __ID_TAG : 0;
        String fromUsername = entity.getFromUsername();
        int __id2 = fromUsername != null ? __ID_fromUsername : 0;
        String avatar = entity.getAvatar();
        int __id3 = avatar != null ? __ID_avatar : 0;
        String nickName = entity.getNickName();
        int __id4 = nickName != null ? __ID_nickName : 0;

            // Starts the object with key 0, because the real key is given only in the completing
            // call below.
            collect400000(cursor, 0, PUT_FLAG_FIRST,
                    __id1, TAG, __id2, fromUsername, __id3, avatar, __id4, nickName);

        String content = entity.getContent();
        int __id6 = content != null ? __ID_content : 0;
        String type = entity.getType();
        int __id7 = type != null ? __ID_type : 0;

        // With a key of 0 the store assigns a new id, and a nonzero key replaces that object. The
        // zeros and nulls fill slots this entity does not use.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, content, __id7, type, 0, null, 0, null,
                __ID_messageCreateTime, entity.getMessageCreateTime(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Storing the returned id lets the next put of this instance update the object instead of
        // inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<FamilyVerificationMessageModel> {
        @Override
        public Cursor<FamilyVerificationMessageModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FamilyVerificationMessageModelCursor(tx, cursor, boxStore);
        }
    }
}

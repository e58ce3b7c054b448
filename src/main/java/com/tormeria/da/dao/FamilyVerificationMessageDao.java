/*
 * Stores family verification messages, replacing any earlier message found for the same
 * fromUsername. Listing returns only messages tagged with the current database key.
 */
package com.tormeria.da.dao;

import com.tormeria.da.model.entity.sql.FamilyVerificationMessageModel;
import com.tormeria.da.model.entity.sql.FamilyVerificationMessageModel_;
import com.tormeria.da.remote.Constants;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.SQLiteUtil;

import java.util.List;

public class FamilyVerificationMessageDao {
    public static void save(FamilyVerificationMessageModel message) {
        // The lookup ignores TAG, so a message from the same sender saved under another key is
        // also replaced; only the first match is removed.
        FamilyVerificationMessageModel checkData = getFamilyVerificationMessage(message.getFromUsername());
        if (checkData != null) {
            SQLiteUtil.remove(FamilyVerificationMessageModel.class, checkData.getId());
        }
        message.setTAG(Constants.getDataBaseKey());
        SQLiteUtil.save(message);
    }

    public static List<FamilyVerificationMessageModel> getList() {
        // Lists only messages whose TAG matches the current key set by save.
        return SQLiteUtil.checkEqual(FamilyVerificationMessageModel.class, Constants.getDataBaseKey(), FamilyVerificationMessageModel_.TAG);
    }

    /**
     * Returns the first message from fromUsername across all keys, or null when there is none.
     */
    public static FamilyVerificationMessageModel getFamilyVerificationMessage(String fromUsername) {
        List<FamilyVerificationMessageModel> list = SQLiteUtil.checkEqual(FamilyVerificationMessageModel.class, fromUsername, FamilyVerificationMessageModel_.fromUsername);
        return list.isEmpty() ? null : list.get(0);
    }

    public static void removeAllMessage() {
        MyApp.getBoxStore().boxFor(FamilyVerificationMessageModel.class).removeAll();
    }
}

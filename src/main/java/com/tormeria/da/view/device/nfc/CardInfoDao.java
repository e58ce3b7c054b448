/*
 * Static helpers that add, list, look up by UID, update and delete NFC CardInfo records in the
 * ObjectBox box from MyApp's BoxStore. Adding goes through SQLiteUtil.save, while the other
 * methods use the box directly.
 */
package com.tormeria.da.view.device.nfc;

import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.SQLiteUtil;
import com.tormeria.da.view.device.nfc.bean.CardInfo;
import com.tormeria.da.view.device.nfc.bean.CardInfo_;

import java.util.List;

public class CardInfoDao {

    /**
     * 添加NFC卡到数据库表中
     *
     * @param cardInfo NFC卡对象
     */
    public static void AddCard(final CardInfo cardInfo) {
        SQLiteUtil.save(cardInfo);
    }


    /**
     * 查询所有NFC卡
     *
     * @return 所有NFC卡的列表
     */
    public static List<CardInfo> queryAllCard() {
        // The query has no conditions, so every stored card is returned; the list is empty when
        // none exist.
        return MyApp.getBoxStore().boxFor(CardInfo.class).query().build().find();
    }
    /**
     * 根据字段NFCCardUID查询并返回CardInfo对象
     * @param NFCCardUID 要查询的NFCCardUID值
     * @return 查询到的CardInfo对象，如果未找到则返回null
     */
    public static CardInfo queryById(String NFCCardUID) {
        List<CardInfo> cardInfos = MyApp.getBoxStore().boxFor(CardInfo.class).query()
                .equal(CardInfo_.NFCCardUID, NFCCardUID)
                .build()
                .find();
        // Several cards may share a UID; only the first match is returned.
        if (!cardInfos.isEmpty()) {
            return cardInfos.get(0);
        } else {
            return null;
        }
    }
    /**
     * 根据ID删除CardInfo对象
     * @param id 要删除的CardInfo对象的ID
     * @return 删除成功返回 true，删除失败返回 false
     */
    public static boolean deleteCardById(long id) {
        // The box returns false when no card has this id.
        return MyApp.getBoxStore().boxFor(CardInfo.class).remove(id);
    }
    /**
     * 更新卡片
     * @return 卡片的ID
     */
    public static long updateCardInfo(CardInfo cardInfo) {
        // put overwrites the stored card with the same id, or inserts it and assigns a new id when
        // its id is 0.
        return MyApp.getBoxStore().boxFor(CardInfo.class).put(cardInfo);
    }



}

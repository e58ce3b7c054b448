/*
 * Serializable record of one stored NFC card: a nullable Long id, a display name, an int
 * background id and the card UID string. CardInfoCursor reads these getters when storing the card
 * and writes the assigned id back through setId.
 */
package com.tormeria.da.view.device.nfc.bean;

import java.io.Serializable;

public class CardInfo implements Serializable {
    /**
     * Null until the card is first put; CardInfoCursor.put then sets it to the id the store
     * assigned.
     */
    private Long id;
    private String cardName;
    private int bgID;
    private String NFCCardUID;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNFCCardUID() {
        return NFCCardUID;
    }

    public void setNFCCardUID(String NFCCardUID) {
        this.NFCCardUID = NFCCardUID;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getBgID() {
        return bgID;
    }

    public void setBgID(int bgID) {
        this.bgID = bgID;
    }

    @Override
    public String toString() {
        return "CardInfo{" +
                "id=" + id +
                ", cardName='" + cardName + '\'' +
                ", bgID=" + bgID +
                ", NFCCardUID='" + NFCCardUID + '\'' +
                '}';
    }
}

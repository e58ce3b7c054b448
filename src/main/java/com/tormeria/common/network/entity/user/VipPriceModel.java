/*
 * Plain data holder for one membership price option: id, name, type, Android prices in two
 * variants, a separate pair of show prices and a selection flag. Every accessor only reads or
 * writes one field.
 */
package com.tormeria.common.network.entity.user;

public class VipPriceModel {
    /**
     * "membersName": 会员名称
     * "momberType": 会员类型
     * "androidPriceCn": 国内android价格
     * "androidPriceEn": 国外android价格
     */
    private int id;
    private String membersName;
    /**
     * Name kept as spelled; the getter and setter repeat the same spelling.
     */
    private int momberType;
    private float androidPriceCn;
    private float androidPriceEn;
    /**
     * Not covered by the field notes above; accessed through isSelect() and setSelect(), unlike
     * the get/set pairs of the other fields.
     */
    private boolean isSelect;
    /**
     * Stored apart from androidPriceCn; nothing in this class keeps the two in step, so each must
     * be set on its own.
     */
    private float showAndroidPriceCn;
    private float showAndroidPriceEn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMembersName() {
        return membersName;
    }

    public void setMembersName(String membersName) {
        this.membersName = membersName;
    }

    public int getMomberType() {
        return momberType;
    }

    public void setMomberType(int momberType) {
        this.momberType = momberType;
    }

    public float getAndroidPriceCn() {
        return androidPriceCn;
    }

    public void setAndroidPriceCn(float androidPriceCn) {
        this.androidPriceCn = androidPriceCn;
    }

    public float getAndroidPriceEn() {
        return androidPriceEn;
    }

    public void setAndroidPriceEn(float androidPriceEn) {
        this.androidPriceEn = androidPriceEn;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public float getShowAndroidPriceCn() {
        return showAndroidPriceCn;
    }

    public void setShowAndroidPriceCn(float showAndroidPriceCn) {
        this.showAndroidPriceCn = showAndroidPriceCn;
    }

    public float getShowAndroidPriceEn() {
        return showAndroidPriceEn;
    }

    public void setShowAndroidPriceEn(float showAndroidPriceEn) {
        this.showAndroidPriceEn = showAndroidPriceEn;
    }
}

package com.tormeria.common.network.entity.healthwarning;

public class GuardianPackagePriceModel {
    private int id;
    private int guardNumbers;
    private float androidPriceCn;
    private float androidPriceEn;
    private float androidMembersPriceCn;
    private float androidMembersPriceEn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGuardNumbers() {
        return guardNumbers;
    }

    public void setGuardNumbers(int guardNumbers) {
        this.guardNumbers = guardNumbers;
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

    public float getAndroidMembersPriceCn() {
        return androidMembersPriceCn;
    }

    public void setAndroidMembersPriceCn(float androidMembersPriceCn) {
        this.androidMembersPriceCn = androidMembersPriceCn;
    }

    public float getAndroidMembersPriceEn() {
        return androidMembersPriceEn;
    }

    public void setAndroidMembersPriceEn(float androidMembersPriceEn) {
        this.androidMembersPriceEn = androidMembersPriceEn;
    }
}

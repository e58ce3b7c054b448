/*
 * Holds one watch-face package, with a getter and setter for each field, plus helpers that derive
 * a local file name and cache path from its id and packageType. The string constants are status
 * labels a caller can place in dialType; nothing here sets that field. majorVersion is stored as
 * text but read back as an int.
 */
package com.tormeria.common.network.entity.device;

import com.tormeria.common.utils.AppPath;

public class DialModel {

    /**
     * These status labels are user-facing Chinese text, so any check against dialType must use
     * these exact strings.
     */
    public static final String DIAL_TYPE_INSTALL = "请安装";
    public static final String DIAL_TYPE_DOWNLOADING = "下载中";
    public static final String DIAL_TYPE_INSTALLING = "安装中";
    public static final String DIAL_TYPE_INSTALLED = "已安装";
    public static final String DIAL_TYPE_VIP = "VIP免费";
    public static final String DIAL_TYPE_PAY2 = "请支付";

    private String createTime;
    private String described;
    private int downNum;
    private int fileSize;
    private String fileUrl;
    private int id;
    private String imgUrl;
    private int isStep;
    private String name;
    private float price;
    private int sourceType;
    private int type;
    private int equipmentId;
    private int packageType;
    /**
     * Starts at -1 rather than 0, so a real progress of 0 can be told apart from a progress that
     * was never set.
     */
    private int progress = -1;
    private String majorVersion;
    private String dialType;
    private float dollar;

    private String mac;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescribed() {
        return described;
    }

    public void setDescribed(String described) {
        this.described = described;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsStep() {
        return isStep;
    }

    public void setIsStep(int isStep) {
        this.isStep = isStep;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getDialType() {
        return dialType;
    }

    public void setDialType(String dialType) {
        this.dialType = dialType;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    /**
     * Parses the stored text with Integer.valueOf and unboxes it, so "3" gives 3. A null or
     * non-numeric value throws NumberFormatException, so majorVersion must be set before this is
     * called.
     */
    public int getMajorVersion() {
        return Integer.valueOf(majorVersion);
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public float getDollar() {
        return dollar;
    }

    public void setDollar(float dollar) {
        this.dollar = dollar;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Prefixes the name from getFileName with AppPath.getAppOTACache(). For a packageType other
     * than 1, 2 or 3 the name is empty, so only the cache prefix comes back.
     */
    public String getFilePath() {
        return AppPath.getAppOTACache() + getFileName();
    }

    /**
     * Builds id, an underscore, packageType and "_dial", then an extension chosen by packageType:
     * 1 gives .zip, 2 gives .bin and 3 gives .dial. For id 12 and packageType 2 the result is
     * "12_2_dial.bin"; any other packageType returns the empty string.
     */
    public String getFileName() {
        String name = "";
        if (getPackageType() == 1) {
            name = getId() + "_" + getPackageType() + "_dial.zip";
        } else if (getPackageType() == 2) {
            name = getId() + "_" + getPackageType() + "_dial.bin";
        } else if (getPackageType() == 3) {
            name = getId() + "_" + getPackageType() + "_dial.dial";
        }
        return name;
    }

    /**
     * Reads the majorVersion field directly, so it still works when getMajorVersion would throw.
     */
    @Override
    public String toString() {
        return "DialModel{" +
                "createTime='" + createTime + '\'' +
                ", described='" + described + '\'' +
                ", downNum=" + downNum +
                ", fileSize=" + fileSize +
                ", fileUrl='" + fileUrl + '\'' +
                ", id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", isStep=" + isStep +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", dollar=" + dollar +
                ", sourceType=" + sourceType +
                ", type=" + type +
                ", equipmentId=" + equipmentId +
                ", packageType=" + packageType +
                ", majorVersion='" + majorVersion + '\'' +
                ", progress=" + progress +
                ", dialType='" + dialType + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }
}

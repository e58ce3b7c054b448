/*
 * Holds one health or activity reading as plain fields with getters and setters and no logic of
 * its own. dataType is meant to carry one of the *_TYPE constants and typeCategory one of the
 * CATEGORY_ constants; together they tell a reader how value1, value2 and value3 should be read.
 * Each constructor fills a different subset of the value fields, and the rest keep Java defaults.
 * The four upload flags start false and change only through their setters, so callers set them
 * once the matching upload has happened.
 */
package com.tormeria.da.model.entity.sql.Device.Data;

import com.tormeria.da.model.entity.health.BaseHealthBean;

/**
 * 其他数据类
 * 目前包含:
 * {@link #BREATHE_TYPE}
 * {@link #MET_TYPE}
 */
public class DeviceOtherDataModel extends BaseHealthBean implements Comparable<DeviceOtherDataModel> {
    /**
     * Starts at 0 and changes only through setId; no constructor assigns it.
     */
    private long id;
    private String TAG;
    //数据类型(呼吸率 / 代谢)
    private String dataType;
    //数据类别(哪个值对应哪个数据)
    private String typeCategory;
    //value 1
    private float value1;
    //value 2
    private float value2;
    //value 3
    private String value3;
    //时间戳
    private long timestamp;

    //是否已经上传过服务器  true 上传过
    private boolean isUpToService;
    //是否已经上传过服务器(是否上传成功过csv文件)  true 上传过
    private boolean isUpToServiceFile;
    //是否已经上传过服务器(上传云知无)  true 上传过
    private boolean isUpToCzwService;
    //是否等待上传服务器(上传健康服务)  true 上传过
    private boolean isHealthReportService;

    /**
     * Labels for typeCategory stored as Chinese text, so any value matched against them must use
     * exactly these characters.
     */
    public static final String CATEGORY_BLOODOXYGEN = "血氧";
    public static final String CATEGORY_BLOODPRESSURE = "血压";
    public static final String CATEGORY_TEMPERATURE = "体温";
    public static final String CATEGORY_BLOOD_GLUCOSE = "血糖";
    public static final String CATEGORY_IMMUNITY = "免疫力";
    public static final String CATEGORY_HEART = "心率";
    public static final String CATEGORY_FATIGUE = "压力";
    public static final String CATEGORY_WEIGHT = "体重";

    //呼吸
    public static final String BREATHE_TYPE = "BREATHE";
    //代谢
    public static final String MET_TYPE = "MET";
    //步数
    public static final String STEP_TYPE = "Step";
    //睡眠
    public static final String SLEEP_TYPE = "Sleep";

    @Override
    public int compareTo(DeviceOtherDataModel deviceSectionDetailModel) {
        return 0;
    }

    /**
     * Leaves every field at its default (numbers 0, strings null, flags false), so all data must
     * then be filled through the setters.
     */
    public DeviceOtherDataModel() {
    }

    /**
     * 两个参数构造函数
     * @param typeCategory
     * @param value1
     * @param value2
     * @param timeStamp
     * @param dataType
     */
    public DeviceOtherDataModel(String typeCategory, float value1, float value2, long timeStamp, String dataType) {
        // Leaves value3 null. Example: ("a", 1.5f, 2.0f, 1000L, MET_TYPE) gives value1 1.5, value2
        // 2.0, value3 null and timestamp 1000.
        this.typeCategory = typeCategory;
        this.value1 = value1;
        this.value2 = value2;
        this.timestamp = timeStamp;
        this.dataType = dataType;
    }

    /**
     * 三个参数构造函数(value3为String类型)
     * @param typeCategory
     * @param value1
     * @param value2
     * @param value3
     * @param timeStamp
     * @param dataType
     */
    public DeviceOtherDataModel(String typeCategory, float value1, float value2, String value3, long timeStamp, String dataType) {
        // Only constructor that fills value1, value2 and value3 together.
        this.typeCategory = typeCategory;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.timestamp = timeStamp;
        this.dataType = dataType;
    }

    /**
     * 一个参数构造函数(1)
     * @param typeCategory
     * @param value1
     * @param timeStamp
     * @param dataType
     */
    public DeviceOtherDataModel(String typeCategory, float value1, long timeStamp, String dataType) {
        // Sets only value1, so value2 stays 0.0 and value3 stays null; a later reader cannot tell
        // an unset value2 from a measured zero.
        this.typeCategory = typeCategory;
        this.value1 = value1;
        this.timestamp = timeStamp;
        this.dataType = dataType;
    }

    /**
     * 一个参数构造函数(2)
     * @param typeCategory
     * @param value1
     * @param value3
     * @param timeStamp
     * @param dataType
     */
    public DeviceOtherDataModel(String typeCategory, float value1, String value3, long timeStamp, String dataType) {
        // Pairs value1 with the text value3 and leaves value2 at 0.0.
        this.typeCategory = typeCategory;
        this.value1 = value1;
        this.value3 = value3;
        this.timestamp = timeStamp;
        this.dataType = dataType;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTAG() {
        return this.TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public String getDataType() {
        return this.dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public float getValue1() {
        return this.value1;
    }

    public void setValue1(float value1) {
        this.value1 = value1;
    }

    public float getValue2() {
        return this.value2;
    }

    public void setValue2(float value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return this.value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTypeCategory() {
        return this.typeCategory;
    }

    public void setTypeCategory(String typeCategory) {
        this.typeCategory = typeCategory;
    }

    /**
     * Each upload flag is independent; setting one leaves the others unchanged, so a record can be
     * marked uploaded for one target while still pending for another.
     */
    public boolean isUpToService() {
        return this.isUpToService;
    }

    public void setUpToService(boolean isUpToService) {
        this.isUpToService = isUpToService;
    }

    public boolean isUpToServiceFile() {
        return this.isUpToServiceFile;
    }

    public void setUpToServiceFile(boolean isUpToServiceFile) {
        this.isUpToServiceFile = isUpToServiceFile;
    }

    public boolean isUpToCzwService() {
        return this.isUpToCzwService;
    }

    public void setUpToCzwService(boolean isUpToCzwService) {
        this.isUpToCzwService = isUpToCzwService;
    }

    public boolean isHealthReportService() {
        return this.isHealthReportService;
    }

    public void setHealthReportService(boolean isHealthReportService) {
        this.isHealthReportService = isHealthReportService;
    }

    /**
     * Public boxed field with no accessor, read and written directly; it starts false but, unlike
     * the primitive flags, can hold null if assigned.
     */
    public Boolean isSendWarning = false;
}

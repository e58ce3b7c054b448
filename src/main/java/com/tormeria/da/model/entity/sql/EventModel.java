package com.tormeria.da.model.entity.sql;

/**
 * One tracked page event waiting to be posted by PageEventManager.
 */
public class EventModel {
    private long id;
    private String brand;
    private String model;
    private int versionSdk;
    private String optKey;
    private int optType;
    private String otherValue;
    private long timeStamp;
    private String create_time;
    private int userId;
    private String userName;
    private String cityName;
    private String provinceName;
    private String deviceNumber;
    private int remainIntegral;
    private long residenceTime;
    private String app_version;
    private int os_type;
    private int areaType;
    private String countryName;
    private String countryCode;
    private String provinceCode;
    private String cityCode;

    public EventModel() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBrand() {
        return this.brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getVersionSdk() {
        return this.versionSdk;
    }

    public void setVersionSdk(int versionSdk) {
        this.versionSdk = versionSdk;
    }

    public String getOptKey() {
        return this.optKey;
    }

    public void setOptKey(String optKey) {
        this.optKey = optKey;
    }

    public int getOptType() {
        return this.optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public String getOtherValue() {
        return this.otherValue;
    }

    public void setOtherValue(String otherValue) {
        this.otherValue = otherValue;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getDeviceNumber() {
        return this.deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public int getRemainIntegral() {
        return this.remainIntegral;
    }

    public void setRemainIntegral(int remainIntegral) {
        this.remainIntegral = remainIntegral;
    }

    public long getResidenceTime() {
        return this.residenceTime;
    }

    public void setResidenceTime(long residenceTime) {
        this.residenceTime = residenceTime;
    }

    public String getApp_version() {
        return this.app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public int getOs_type() {
        return this.os_type;
    }

    public void setOs_type(int os_type) {
        this.os_type = os_type;
    }

    public int getAreaType() {
        return this.areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}

package com.tormeria.da.model.entity.sql.Device.Data;

import com.tormeria.da.model.entity.health.BaseHealthBean;

/**
 * 睡眠数据类: one stretch of sleep from the watch, dataType 1 for sleep and 2 for deep sleep, duration in minutes.
 */
public class DeviceSleepModel extends BaseHealthBean {
    private long id;
    private String TAG;
    //时间戳
    private long timestamp;
    //数据类型 1 睡眠 2 深睡
    private int dataType;
    //时长(分钟)
    private int duration;
    private String mac;

    //是否已经上传过服务器  true 上传过
    private boolean isUpToService;
    //是否已经上传过服务器(是否上传成功过csv文件)  true 上传过
    private boolean isUpToServiceFile;
    //是否已经上传过服务器(上传云知无)  true 上传过
    private boolean isUpToCzwService;

    public DeviceSleepModel() {
    }

    /**
     * Used only to feed the sleep bar chart, which reads dataType and duration; nothing else is set.
     */
    public DeviceSleepModel(int dataType, int duration) {
        this.dataType = dataType;
        this.duration = duration;
    }

    public DeviceSleepModel(String mac, long timestamp, int dataType, int duration) {
        this.mac = mac;
        this.timestamp = timestamp;
        this.dataType = dataType;
        this.duration = duration;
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

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getDataType() {
        return this.dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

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
}

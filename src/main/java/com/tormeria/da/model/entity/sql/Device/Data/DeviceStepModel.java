/*
 * Holds one step record: cumulative steps, a step count, kilocalories, a timestamp and a data
 * type, plus three upload flags that start false. It carries no logic; values arrive through the
 * constructors or setters and are read back through the getters.
 */
package com.tormeria.da.model.entity.sql.Device.Data;

import com.tormeria.da.model.entity.health.BaseHealthBean;

/**
 * 步数数据类
 */
public class DeviceStepModel extends BaseHealthBean{
    private long id;
    private String TAG;
    //总步数
    int stepAll;
    //步数
    int step;
    //千卡
    int kacl;
    //时间戳
    private long timestamp;
    //数据类型
    private String dataType;

    //是否已经上传过服务器  true 上传过
    private boolean isUpToService;
    //是否已经上传过服务器(是否上传成功过csv文件)  true 上传过
    private boolean isUpToServiceFile;
    //是否已经上传过服务器(上传云知无)  true 上传过
    private boolean isUpToCzwService;


    /**
     * Leaves counts and timestamp at 0, strings null and flags false until the setters fill them.
     */
    public DeviceStepModel() {
    }

    /**
     * Leaves step at 0. Example: (5000, 120, 1000L, "Step") gives stepAll 5000, step 0, kacl 120
     * and timestamp 1000.
     */
    public DeviceStepModel(int stepAll, int kacl,long timestamp, String dataType) {
        this.stepAll = stepAll;
        this.kacl = kacl;
        this.timestamp = timestamp;
        this.dataType = dataType;
    }

    /**
     * Same as the four-argument form but also sets step.
     */
    public DeviceStepModel(int stepAll,int step, int kacl,long timestamp, String dataType) {
        this.stepAll = stepAll;
        this.step = step;
        this.kacl = kacl;
        this.timestamp = timestamp;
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

    /**
     * stepAll, step and kacl have package access, so classes in this package can read or change
     * them without these accessors.
     */
    public int getStepAll() {
        return this.stepAll;
    }

    public void setStepAll(int stepAll) {
        this.stepAll = stepAll;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getKacl() {
        return this.kacl;
    }

    public void setKacl(int kacl) {
        this.kacl = kacl;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDataType() {
        return this.dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Only three upload flags exist here; there is no health-report flag as in the other data
     * model.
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
}

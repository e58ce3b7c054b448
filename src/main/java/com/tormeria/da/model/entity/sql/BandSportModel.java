package com.tormeria.da.model.entity.sql;

/**
 * 运动模式3.0: one sport summary sent by the band (type, start time, seconds, steps, kcal, km).
 */
public class BandSportModel {
    private long id;
    private String TAG;
    private String mac;
    //运动类型
    private int type;
    //开始时间戳
    private long timestamp;
    //运动时长(秒)
    private int exerciseTimeSecond;
    private int step;
    private int kcal;
    //距离(km)
    private float distance;
    //是否已经上传过服务器  true 上传过
    private boolean isUpToService;

    public BandSportModel() {
    }

    public BandSportModel(String mac, int type, long timestamp, int exerciseTimeSecond, int step, int kcal, float distance) {
        this.mac = mac;
        this.type = type;
        this.timestamp = timestamp;
        this.exerciseTimeSecond = exerciseTimeSecond;
        this.step = step;
        this.kcal = kcal;
        this.distance = distance;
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

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getExerciseTimeSecond() {
        return this.exerciseTimeSecond;
    }

    public void setExerciseTimeSecond(int exerciseTimeSecond) {
        this.exerciseTimeSecond = exerciseTimeSecond;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getKcal() {
        return this.kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public float getDistance() {
        return this.distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public boolean isUpToService() {
        return this.isUpToService;
    }

    public void setUpToService(boolean isUpToService) {
        this.isUpToService = isUpToService;
    }
}

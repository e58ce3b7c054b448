package com.tormeria.common.storage.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The logged-in user as the server returns it and as UserDao stores it. Times are in seconds.
 */
public class UserModel {
    private String token;//登录凭证
    private int uid;//用户id
    private String userIdEncrypt;//加密的用户id
    private String nickname;//昵称
    private String avatar;//头像url
    private String phone;
    private String email;
    private int gender;//性别
    private long birthday;//生日（秒）
    private int height;//身高（cm）
    private float weight;//体重（kg）
    private int goalNum;//目标步数
    private int unit;//单位制
    private int temperatureUnit;//温度单位
    private int isVip;//1 为会员
    private String descInfo;//会员说明
    private long dueTime;//会员到期时间（秒）
    private int integralScore;//积分
    private int signCount;//连续签到天数
    private int appTime;//最近签到时间（秒）
    private int activityNum;
    private int friendNum;
    private int levelNum;//等级
    private int medalNum;//勋章数
    private float distance;
    private int stepNum;
    private int areaId;//地区id
    private int areaPid;//省id
    private int areaCid;//市id
    private String areaPname;//省名
    private String areaCname;//市名
    private int healthType;//健康数据可见范围
    private int listType;//排行榜可见范围
    private String lastDate;
    private int intervals;
    private int len;
    private int info;//资料完善状态

    /**
     * Fields each change type of userAllInfoUpdate sends, from type 1: 1 is the profile set from
     * the guide, 2 to 12 change one field each.
     */
    private static final String[][] CHANGE_FIELDS = {
            {"areaId", "birthday", "gender", "goalNum", "height", "weight", "unit", "healthType", "listType"},
            {"nickname"}, {"avatar"}, {"gender"}, {"birthday"}, {"height"}, {"weight"}, {"goalNum"},
            {"unit"}, {"temperatureUnit"}, {"healthType"}, {"listType"}};

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserIdEncrypt() {
        return userIdEncrypt;
    }

    public void setUserIdEncrypt(String userIdEncrypt) {
        this.userIdEncrypt = userIdEncrypt;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(int goalNum) {
        this.goalNum = goalNum;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public long getDueTime() {
        return dueTime;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public int getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(int integralScore) {
        this.integralScore = integralScore;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getAppTime() {
        return appTime;
    }

    public void setAppTime(int appTime) {
        this.appTime = appTime;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public int getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getAreaPid() {
        return areaPid;
    }

    public void setAreaPid(int areaPid) {
        this.areaPid = areaPid;
    }

    public int getAreaCid() {
        return areaCid;
    }

    public void setAreaCid(int areaCid) {
        this.areaCid = areaCid;
    }

    public String getAreaPname() {
        return areaPname;
    }

    public void setAreaPname(String areaPname) {
        this.areaPname = areaPname;
    }

    public String getAreaCname() {
        return areaCname;
    }

    public void setAreaCname(String areaCname) {
        this.areaCname = areaCname;
    }

    public int getHealthType() {
        return healthType;
    }

    public void setHealthType(int healthType) {
        this.healthType = healthType;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public int getIntervals() {
        return intervals;
    }

    public void setIntervals(int intervals) {
        this.intervals = intervals;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    /**
     * The userAllInfoUpdate body: "type" plus this model's values of the fields that type changes.
     */
    public String toChangeString(int type) {
        JsonObject all = new Gson().toJsonTree(this).getAsJsonObject();
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        for (String name : CHANGE_FIELDS[type - 1]) {
            json.add(name, all.get(name));
        }
        return json.toString();
    }
}

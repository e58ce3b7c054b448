/*
 * Wraps one UserModel cached under a single key in CacheManager, and treats its presence as the
 * logged-in state. Each getter re-reads the cached object and falls back to an empty string, 0 or
 * false when no user is stored. The three partial updates for profile, membership and sign-in
 * points each load the cached user, copy a fixed set of fields from the argument and write it
 * back; each returns null and saves nothing when no user is stored.
 */
package com.tormeria.common.storage;

import android.text.TextUtils;

import com.tormeria.common.network.entity.user.UserIntegralInfo;
import com.tormeria.common.storage.model.UserModel;

public class UserDao {

    private static final String CACHE_KEY = "cache_user";

    /**
     * Login state is only whether getData returns a non-null object for the key, so removeUser is
     * what logs out.
     */
    public static boolean hasLogin() {
        return getUser() != null;
    }

    public static UserModel getUser() {
        UserModel userModel = CacheManager.INSTANCE.getData(CACHE_KEY, UserModel.class);
        return userModel;
    }

    public static String getToken() {
        String token = "";
        UserModel user = getUser();
        if (user != null) {
            token = user.getToken();
        }

        return token;
    }

    public static String getUid() {
        String uid = "";
        UserModel user = getUser();
        if (user != null) {
            // The value passes through String.valueOf, so callers get a String; "" appears only
            // when no user is stored.
            uid = String.valueOf(user.getUid());
        }

        return uid;
    }

    public static String getColorUId() {
        String uid = "";
        UserModel user = getUser();
        if (user != null) {
            // Returns the getUserIdEncrypt value, not the one getUid returns.
            uid = user.getUserIdEncrypt();
        }

        return uid;
    }

    /**
     * 获取用户身高
     */
    public static int getHeight() {
        // 0 is also the result with no stored user, so callers cannot tell it from a stored height
        // of 0.
        int height = 0;
        UserModel user = getUser();
        if (user != null) {
            height = user.getHeight();
        }

        return height;
    }

    /**
     * 获取用户体重
     */
    public static float getWeight() {
        float weight = 0;
        UserModel user = getUser();
        if (user != null) {
            weight = user.getWeight();
        }

        return weight;
    }

    public static boolean isVip() {
        UserModel user = getUser();
        // Only an isVip value of exactly 1 counts; any other number, or no stored user, gives
        // false.
        return user != null && user.getIsVip() == 1;
    }

    public static String getBind() {
        UserModel user = getUser();
        if (user == null) {
            return "";
        }

        // Phone takes priority: with both set the phone is returned, with an empty phone and a set
        // email the email, and with neither "".
        if (!TextUtils.isEmpty(user.getPhone())) {
            return user.getPhone();
        }

        if (!TextUtils.isEmpty(user.getEmail())) {
            return user.getEmail();
        }

        return "";
    }

    /**
     * 保存用户
     */
    public static void saveUser(UserModel userModel) {
        // The old entry is removed before the write, so the key is briefly empty between the two
        // calls.
        removeUser();
        CacheManager.INSTANCE.saveData(CACHE_KEY, userModel);
    }

    /**
     * 编辑用户
     * 仅编辑用户，不会影响登录状态
     */
    public static void editUser(UserModel userModel) {
        // Writes over the key without the remove step that saveUser takes first.
        CacheManager.INSTANCE.saveData(CACHE_KEY, userModel);
    }

    /**
     * 更新用户资料信息
     */
    public static UserModel saveUserByInfo(UserModel userModel) {
        UserModel user = getUser();
        if (user == null) {
            return null;
        }

        // Token, VIP and integral fields are not copied, so they keep their cached values; every
        // listed field is overwritten, even with an empty or 0 value from the argument.
        user.setActivityNum(userModel.getActivityNum());
        user.setAvatar(userModel.getAvatar());
        user.setDistance(userModel.getDistance());
        user.setFriendNum(userModel.getFriendNum());
        user.setLevelNum(userModel.getLevelNum());
        user.setMedalNum(userModel.getMedalNum());
        user.setNickname(userModel.getNickname());
        user.setStepNum(userModel.getStepNum());

        user.setAreaCid(userModel.getAreaCid());
        user.setAreaCname(userModel.getAreaCname());

        user.setAreaId(userModel.getAreaId());
        user.setAreaPid(userModel.getAreaPid());

        user.setAreaPname(userModel.getAreaPname());
        user.setBirthday(userModel.getBirthday());
        user.setGender(userModel.getGender());
        user.setGoalNum(userModel.getGoalNum());
        user.setHeight(userModel.getHeight());
        user.setInfo(userModel.getInfo());
        user.setUid(userModel.getUid());
        user.setWeight(userModel.getWeight());
        user.setUnit(userModel.getUnit());
        user.setHealthType(userModel.getHealthType());
        user.setListType(userModel.getListType());
        user.setLastDate(userModel.getLastDate());
        user.setIntervals(userModel.getIntervals());
        user.setLen(userModel.getLen());

        user.setPhone(userModel.getPhone());
        user.setEmail(userModel.getEmail());

        user.setUserIdEncrypt(userModel.getUserIdEncrypt());

        CacheManager.INSTANCE.saveData(CACHE_KEY, user);
        return user;
    }

    /**
     * 更新用户会员信息
     */
    public static UserModel saveUserByVip(UserModel userModel) {
        UserModel user = getUser();
        if (user == null) {
            return null;
        }

        // Only these three membership fields change; profile and sign-in fields stay as cached.
        user.setDescInfo(userModel.getDescInfo());
        user.setDueTime(userModel.getDueTime());
        user.setIsVip(userModel.getIsVip());
        CacheManager.INSTANCE.saveData(CACHE_KEY, user);

        return user;
    }

    /**
     * 更新用户签到信息
     */
    public static UserModel saveUserByIntegral(UserIntegralInfo userIntegralInfo) {
        UserModel user = getUser();
        if (user == null) {
            return null;
        }

        // Score, sign count and app time come from a separate UserIntegralInfo object; the rest of
        // the cached user is left as is.
        user.setIntegralScore(userIntegralInfo.getIntegralScore());
        user.setSignCount(userIntegralInfo.getSignCount());
        user.setAppTime(userIntegralInfo.getAppTime());
        CacheManager.INSTANCE.saveData(CACHE_KEY, user);

        return user;
    }

    public static void removeUser() {
        // Afterwards hasLogin is false and every getter returns its empty default.
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }
}

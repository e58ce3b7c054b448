/*
 * Account-level helpers that share no fields and act only through preferences, the DAOs and
 * EventBus. logout wipes every local store tied to the signed-in user. canShowAd gates ads on a
 * preference flag and VIP status. refreshWeight patches the cached home weight JSON and broadcasts
 * refresh events, and canSignStatus decides whether today's sign-in is still open.
 */
package com.tormeria.da.biz;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tormeria.common.network.entity.health.WeightModel;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.CacheManager;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.HealthWarningDao;
import com.tormeria.common.storage.HomeCardManager;
import com.tormeria.common.storage.IntegralTaskDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.dao.BandSportDao;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.dao.DeviceSleepDao;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.dao.FamilyVerificationMessageDao;
import com.tormeria.da.dao.HttpDao;
import com.tormeria.da.dao.SyncDao;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.model.event.RefreshHomeEvent;
import com.tormeria.da.model.event.RefreshWeightEvent;
import com.tormeria.da.remote.DeviceKeyInfo;
import com.tormeria.da.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserBiz {
    /**
     * 退出登录
     */
    public static void logout() {
        HomeCardManager.getInstance().clear();
        AppConfigManager.removeConfig();
        // Scanning is stopped and the device link dropped before DeviceDao.removeAllDevice runs,
        // so the device manager is idle when its stored devices are deleted.
        UserDao.removeUser();
        DeviceManager.getInstance().stopScanDevice();
        DeviceManager.getInstance().disconnectDevice();
        DeviceDao.removeAllDevice();
        FamilyVerificationMessageDao.removeAllMessage();

        SyncDao.removeAll();
        DeviceStepDao.removeAll();
        DeviceSleepDao.removeAll();
        DeviceOtherDataDao.removeAll();
        BandSportDao.removeAll();

        HttpDao.removeAll();

        IntegralTaskDao.removeAll();
        HealthWarningDao.removeHealthWarning();
        DeviceDao.clearLastMac();

        // Cached home cards and last-refresh timestamps are removed so a following login does not
        // reuse the previous user's cached data or refresh times.
        PreferencesUtils.remove("home_weight_json_string");
        PreferencesUtils.remove("home_blood_glucose_json_string");
        PreferencesUtils.remove("home_motion_record_json_string");
        PreferencesUtils.remove("blood_glucose_highest");
        PreferencesUtils.remove(DeviceKeyInfo.getUpDataKey());
        PreferencesUtils.remove("UPDATE_OSS_TIME");
        PreferencesUtils.remove("UPDATE_SERVER_TIME");
        PreferencesUtils.remove("UPDATE_CAIZHIWU_TIME");
        PreferencesUtils.remove("HEALTH_REPORT_TIME");
        PreferencesUtils.remove("user_level_time_str");
        PreferencesUtils.remove("user_vip_time_str");
        CacheManager.INSTANCE.remove("TASK_QUERY_TIME");
        CacheManager.INSTANCE.remove("TASK_REFRESH_TIME");
    }

    /**
     * 是否显示广告
     */
    public static boolean canShowAd() {
        // Ads need both the isShowAd preference set to true (false when absent) and a non-VIP
        // user.
        if (!PreferencesUtils.getBoolean(Utils.getApp(), "isShowAd", false)) return false;
        return !UserDao.isVip();
    }

    /**
     * 刷新体重
     */
    public static void refreshWeight(float weight) {
        // Any failure while parsing or saving is ignored, and the two refresh events below are
        // posted whether or not the cache was updated.
        try {
            String weightStr = PreferencesUtils.getString("home_weight_json_string");
            // Only an existing cached weight JSON is patched; with no cache nothing is written.
            if (!TextUtils.isEmpty(weightStr)) {
                WeightModel weightModel = new Gson().fromJson(weightStr, WeightModel.class);
                List<WeightModel.ListBean> list = weightModel.getList();
                if (list == null) list = new ArrayList<>();

                // The hour is parsed to int, so 09:xx gives 9 and matches entries stored as "9",
                // not "09".
                int hour = Integer.parseInt(DateUtils.toString(new Date(), "HH"));
                boolean isManListBeanReplace = false;
                // Example: at 14:20 with weight 65.5, an entry whose X is "14" gets Y "65.5"; with
                // no such entry a new ("14", "65.5") point is appended, so repeated calls in one
                // hour overwrite rather than add.
                for (WeightModel.ListBean listBean : list) {
                    if (listBean.getX().equals(hour+"")) {
                        listBean.setY(weight+"");
                        isManListBeanReplace = true;
                        break;
                    }
                }
                if (!isManListBeanReplace) {
                    list.add(new WeightModel.ListBean(hour+"", weight+""));
                }

                weightModel.setList(list);
                // The previous current weight becomes the last weight before the new value is
                // stored.
                weightModel.setLastWeight(weightModel.getNowWeight());
                weightModel.setNowWeight(weight);
                PreferencesUtils.putString("home_weight_json_string", new Gson().toJson(weightModel));
            }
        } catch (Exception e) {
        }

        EventBus.getDefault().post(new RefreshWeightEvent());
        EventBus.getDefault().post(new RefreshHomeEvent());
    }

    /**
     * @function 今天是否还可以签到
     */
    public boolean canSignStatus(UserModel userModel) {
        // A missing user or an appTime of 0 counts as never signed in, so signing is allowed.
        if (userModel==null){
            return true;
        }
        if (userModel.getAppTime()==0){
            return true;
        }
        // appTime is in seconds and is scaled to milliseconds; both times are formatted as
        // calendar days, so signing is blocked only when the last sign-in falls on today's date,
        // e.g. a sign-in at 23:59 yesterday allows signing after midnight.
        long appTime = userModel.getAppTime() * 1000L;
        String date = DateUtils.toString(appTime, "yyyy-MM-dd");
        String now = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd");
        return !date.equals(now);
    }
}

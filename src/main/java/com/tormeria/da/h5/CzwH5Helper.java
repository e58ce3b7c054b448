/*
 * Builds URLs for H5 pages and opens them through the H5Service registered under "/h5/api". Each
 * self-built URL carries the user id from UserDao.getColorUId and a language code from
 * forColorDataLanguage. The daily report also adds the user's avatar and nickname plus today's
 * step count and calories. The RiskRecordsModel overload instead opens the model's own link, with
 * its title and content and with zoom enabled.
 */
package com.tormeria.da.h5;

import android.content.Context;
import android.net.Uri;

import com.tormeria.common.network.entity.health.RiskRecordsModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.SystemUtils;
import com.tormeria.commponent.ServiceManager;
import com.tormeria.commponent.module.h5.H5Config;
import com.tormeria.commponent.module.h5.H5Service;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceStepDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceStepModel;

import java.util.Locale;

public class CzwH5Helper {
    // 饮食指导
    public static final int TYPE_DIET = 0;
    // 运动指导
    public static final int TYPE_EXERCISE = 1;

    // 打开专属建议方案
    public static void openSuggestH5(Context context, int type) {
        H5Service h5Service = (H5Service) ServiceManager.INSTANCE.getService("/h5/api");
        // type goes into the "current" parameter, so TYPE_DIET gives current=0 and TYPE_EXERCISE
        // gives current=1.
        String url = "https://h5.example/#/pages/plan/list?userId=" + UserDao.getColorUId() + "&lang=" + forColorDataLanguage() + "&current=" + type;
        h5Service.open(context, new H5Config.Builder().setUrl(url).build());
    }

    // 打开颜馆
    public static void openEncyclopediasH5(Context context) {
        H5Service h5Service = (H5Service) ServiceManager.INSTANCE.getService("/h5/api");
        String url = "https://h5.example/#/pages/encyclopedias/index?userId=" + UserDao.getColorUId() + "&lang=" + forColorDataLanguage();
        h5Service.open(context, new H5Config.Builder().setUrl(url).build());
    }

    // 打开颜馆二级页面
    public static void openEncyclopediasH5(Context context, RiskRecordsModel model) {
        H5Service h5Service = (H5Service) ServiceManager.INSTANCE.getService("/h5/api");
        // The link is used exactly as the model supplies it, with no user id or language
        // parameters added.
        h5Service.open(context, new H5Config.Builder().setTitle(model.getTitle()).setUrl(model.getLink()).setContent(model.getContent()).isSupportZoom(true).build());
    }

    // 打开健康画像
    public static void openHealthPortraitH5(Context context) {
        H5Service h5Service = (H5Service) ServiceManager.INSTANCE.getService("/h5/api");
        String url = "https://h5.example/#/pages/healthPortrait/healthPortrait?userId=" + UserDao.getColorUId() + "&lang=" + forColorDataLanguage();
        h5Service.open(context, new H5Config.Builder().setShareText(context.getString(R.string.healthportrait_share)).setUrl(url).build());
    }

    // 打开健康报告
    public static void openHealthReportH5(Context context) {
        H5Service h5Service = (H5Service) ServiceManager.INSTANCE.getService("/h5/api");
        int stepCount = 0;
        int calories = 0;
        // If there is no step record for the current date, stepcount and heat are both sent as 0.
        DeviceStepModel deviceStepModel = DeviceStepDao.getCurrentDate();
        if (deviceStepModel != null) {
            stepCount = deviceStepModel.getStepAll();
            calories = deviceStepModel.getKacl();
        }
        UserModel userModel = UserDao.getUser();
        // Avatar and nickname are passed through Uri.encode so that characters such as spaces or
        // '&' cannot break the query, while the two counts are plain ints.
        String url = "https://h5.example/#/pages/report/daily?userId=" + UserDao.getColorUId() + "&lang=" + forColorDataLanguage() + "&avatar=" + Uri.encode(userModel.getAvatar()) + "&nickname=" + Uri.encode(userModel.getNickname()) + "&stepcount=" + stepCount + "&heat=" + calories;
        h5Service.open(context, new H5Config.Builder().setShareText(context.getString(R.string.health_reports_share)).setUrl(url).build());
    }

    // 语言类型代码转换，译文：CZW
    private static String forColorDataLanguage() {
        Locale locale = SystemUtils.getLanguage();
        String result = locale.getLanguage();
        // Every Traditional Chinese locale listed here, whether by region (TW, HK, MO) or by the
        // "#Hant" script tag, collapses to "zh_TW" before the switch; for example zh_HK becomes
        // "zh_TW" and then "ZH_HK".
        if ("zh_TW".equals(locale.toString()) || "zh_HK".equals(locale.toString()) || "zh_MO".equals(locale.toString()) || "zh_CN_#Hant".equals(locale.toString()) || "zh_HK_#Hant".equals(locale.toString()) || "zh_TW_#Hant".equals(locale.toString()) || "zh_MO_#Hant".equals(locale.toString())) {
            result = "zh_TW";
        }
        // Any language not named here falls into the default and becomes "ZH", the same as plain
        // "zh"; for example en_US gives "en" and then "EN", while "fr" gives "ZH".
        switch (result) {
            case "zh":
            default:
                result = "ZH";
                break;
            case "zh_TW":
                result = "ZH_HK";
                break;
            case "en":
                result = "EN";
                break;
            case "ja":
                result = "JA";
                break;
            case "de":
                result = "DE";
                break;
        }
        return result;
    }
}

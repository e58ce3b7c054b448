package com.tormeria.da.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.network.entity.QrCodeModel;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.network.entity.mine.MedalModel;
import com.tormeria.common.network.entity.sport.SportMedalModel;
import com.tormeria.common.network.entity.user.GradeModel;
import com.tormeria.common.utils.SystemUtils;
import com.tormeria.da.model.entity.sql.ServiceCacheModel;
import com.tormeria.da.model.entity.sql.ServiceCacheModel_;
import com.tormeria.da.remote.MyApp;

import java.util.List;

/**
 * Last server answers kept by request url, so screens can show something before (or without) a
 * new request.
 */
public class HttpDao {

    /**
     * One row per url; a new answer replaces the old one.
     */
    public static void saveHttpCache(String url, String jsonStr) {
        ServiceCacheModel model = getCache(url);
        if (model == null) {
            model = new ServiceCacheModel(url, jsonStr);
        } else {
            model.setJsonStr(jsonStr);
        }
        MyApp.getBoxStore().boxFor(ServiceCacheModel.class).put(model);
    }

    private static ServiceCacheModel getCache(String url) {
        List<ServiceCacheModel> list = MyApp.getBoxStore().boxFor(ServiceCacheModel.class).query()
                .equal(ServiceCacheModel_.url, url)
                .build().find();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private static String getJson(String url) {
        ServiceCacheModel model = getCache(url);
        return model == null ? null : model.getJsonStr();
    }

    public static GradeModel getGradeModel(int type) {
        String json = getJson("user/auth/grade/getgradeInfo/" + type);
        if (json == null) return null;
        try {
            return new Gson().fromJson(json, GradeModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<SportMedalModel> getSportAllSum() {
        String json = getJson("movement/auth/movementHomeSum");
        if (json == null) return null;
        try {
            return new Gson().fromJson(json, new TypeToken<List<SportMedalModel>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static QrCodeModel getQrCodeModel() {
        String json = getJson("user/auth/qrcode");
        if (json == null) return null;
        try {
            return new Gson().fromJson(json, QrCodeModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<MedalModel.MedalListBean> getMedalList() {
        String json = getJson("user/auth/showmedal");
        if (json == null) return null;
        try {
            return new Gson().fromJson(json, new TypeToken<List<MedalModel.MedalListBean>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same url as the one DeviceHomeFragment caches the dial list under.
     */
    public static List<DialModel> getDialShow(String bandVersionCode, String bluetoothName) {
        String json = getJson("auth/infoGround/getdialshow/" + SystemUtils.getLanguage().getLanguage() + "/" + bandVersionCode + "/" + bluetoothName);
        if (json == null) return null;
        try {
            return new Gson().fromJson(json, new TypeToken<List<DialModel>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void removeAll() {
        MyApp.getBoxStore().boxFor(ServiceCacheModel.class).removeAll();
    }
}

/*
 * Stores per-device info models as one JSON list in CacheManager, keyed by MAC. save replaces or
 * prepends an entry and rewrites the whole list, and getDeviceInfoModel looks one up. Unlike
 * DeviceDao, nothing here is synchronized, so concurrent saves can lose updates.
 */
package com.tormeria.common.storage;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.storage.model.DeviceInfoModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoDao {
    private static final String CACHE_DEVICE_INFO_LIST = "CACHE_DEVICE_INFO_LIST";
    private static final Gson gson = new Gson();

    /**
     * A known MAC is replaced in place, first match only, while an unknown MAC goes to index 0, so
     * the newest device is first.
     */
    public static void save(DeviceInfoModel deviceInfoModel) {
        boolean hasMac = false;
        List<DeviceInfoModel> list = getList();
        for (DeviceInfoModel d : list) {
            if (d.getMac().equals(deviceInfoModel.getMac())) {
                list.set(list.indexOf(d), deviceInfoModel);
                hasMac = true;
                break;
            }
        }
        if (!hasMac) {
            list.add(0, deviceInfoModel);
        }
        saveList(list);
    }

    /**
     * Linear search by MAC; returns null when nothing is stored or no entry matches.
     */
    public static DeviceInfoModel getDeviceInfoModel(String mac) {
        List<DeviceInfoModel> list = getList();
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        for (DeviceInfoModel d : list) {
            if (d.getMac().equals(mac)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Gson gives null for an absent string, so an empty result becomes a new mutable ArrayList.
     */
    private static List<DeviceInfoModel> getList() {
        String json = CacheManager.INSTANCE.getString(CACHE_DEVICE_INFO_LIST);
        List<DeviceInfoModel> list = gson.fromJson(json, new TypeToken<List<DeviceInfoModel>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(list)) {
            return list;
        }
        return new ArrayList<>();
    }

    private static void saveList(List<DeviceInfoModel> list) {
        String json = gson.toJson(list);
        CacheManager.INSTANCE.saveString(CACHE_DEVICE_INFO_LIST, json);
    }
}

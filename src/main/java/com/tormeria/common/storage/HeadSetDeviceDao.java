package com.tormeria.common.storage;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.storage.model.HeadSetDeviceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Headsets stored locally as one JSON list, plus the mac of the last connected one. Works like
 * DeviceDao does for watches.
 */
public class HeadSetDeviceDao {
    private static final String CACHE_HEADSET_DEVICE_LIST = "CACHE_HEADSET_DEVICE_LIST";
    private static final String CACHE_LAST_HEADSET_MAC = "CACHE_LAST_HEADSET_MAC";
    private static final Gson gson = new Gson();

    /**
     * Prefers the headset with the last saved mac, otherwise the first stored one. Null only when
     * none is stored.
     */
    public static HeadSetDeviceModel getCurrentHeadSetDevice() {
        HeadSetDeviceModel model = null;
        String mac = getLastDeviceMac();
        if (!TextUtils.isEmpty(mac)) {
            model = queryHeadSetDeviceFormMac(mac);
        }
        if (model == null) {
            List<HeadSetDeviceModel> list = getDeviceList();
            if (!list.isEmpty()) {
                model = list.get(0);
            }
        }
        return model;
    }

    public static HeadSetDeviceModel queryHeadSetDeviceFormMac(String mac) {
        if (mac == null) {
            return null;
        }
        for (HeadSetDeviceModel model : getDeviceList()) {
            if (mac.equals(model.getDeviceMac())) {
                return model;
            }
        }
        return null;
    }

    /**
     * Upsert by mac: a match is replaced in place, a new mac goes to index 0.
     */
    public synchronized static void addHeadSetDevice(HeadSetDeviceModel model) {
        List<HeadSetDeviceModel> list = getDeviceList();
        boolean hasMac = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDeviceMac() != null && list.get(i).getDeviceMac().equals(model.getDeviceMac())) {
                list.set(i, model);
                hasMac = true;
                break;
            }
        }
        if (!hasMac) {
            list.add(0, model);
        }
        saveList(list);
    }

    public synchronized static void removeDevice(String mac) {
        List<HeadSetDeviceModel> list = getDeviceList();
        Iterator<HeadSetDeviceModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getDeviceMac().equals(mac)) {
                iterator.remove();
            }
        }
        saveList(list);
    }

    /**
     * Only the list is removed; the last headset mac stays cached.
     */
    public synchronized static void removeAllDevice() {
        CacheManager.INSTANCE.remove(CACHE_HEADSET_DEVICE_LIST);
    }

    /**
     * A fresh list on every call, never null.
     */
    public synchronized static List<HeadSetDeviceModel> getDeviceList() {
        String json = CacheManager.INSTANCE.getString(CACHE_HEADSET_DEVICE_LIST);
        List<HeadSetDeviceModel> list = gson.fromJson(json, new TypeToken<List<HeadSetDeviceModel>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(list)) {
            return list;
        }
        return new ArrayList<>();
    }

    private synchronized static void saveList(List<HeadSetDeviceModel> list) {
        CacheManager.INSTANCE.saveString(CACHE_HEADSET_DEVICE_LIST, gson.toJson(list));
    }

    public static void saveLastDeviceMac(String mac) {
        CacheManager.INSTANCE.saveString(CACHE_LAST_HEADSET_MAC, mac);
    }

    private static String getLastDeviceMac() {
        return CacheManager.INSTANCE.getString(CACHE_LAST_HEADSET_MAC);
    }
}

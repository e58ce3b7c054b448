/*
 * Persists known devices as one JSON list in CacheManager and keeps the last used MAC under a
 * separate key. Every change loads the whole list, edits it in memory and writes it all back. The
 * static synchronized methods share the DeviceDao.class lock, so these read-edit-write cycles do
 * not interleave. getCurrentDevice picks a device by combining the MAC key with the list.
 */
package com.tormeria.common.storage;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormeria.common.storage.model.DeviceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceDao {
    public static final String CACHE_LAST_DEVICE_MAC = "CACHE_LAST_DEVICE_MAC";
    private static final String CACHE_DEVICE_LIST = "CACHE_DEVICE_LIST";
    private static final Gson gson = new Gson();

    /**
     * Prefers the device matching the last MAC and otherwise falls back to the list's first entry.
     * For example, with a last MAC of A and a stored list [B, C], it returns B. It returns null
     * only when the list is empty.
     */
    public static DeviceModel getCurrentDevice() {
        String mac = getLastDeviceMac();
        DeviceModel deviceModel = null;
        if (!TextUtils.isEmpty(mac)) {
            deviceModel = getDevice(mac);
        }
        if (deviceModel == null) {
            List<DeviceModel> list = getDeviceList();
            if (!list.isEmpty()) {
                deviceModel = list.get(0);
            }
        }
        return deviceModel;
    }

    public static boolean isSupport(int savePermission) {
        return isSupport(getCurrentDevice(), savePermission);
    }

    /**
     * A null device or an empty supports string counts as supporting everything. Otherwise the
     * requested id must appear in getSupportList.
     */
    public static boolean isSupport(DeviceModel deviceModel, int savePermission) {
        if (deviceModel == null) {
            return true;
        }
        if (TextUtils.isEmpty(deviceModel.getSupports())) {
            return true;
        }
        for (Integer p : deviceModel.getSupportList()) {
            if (savePermission == p) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first entry whose MAC equals the argument, or null if there is none.
     */
    public static DeviceModel getDevice(String mac) {
        if (mac == null) {
            return null;
        }
        List<DeviceModel> list = getDeviceList();
        for (DeviceModel deviceModel : list) {
            if (deviceModel.getMac().equals(mac)) {
                return deviceModel;
            }
        }
        return null;
    }

    /**
     * Drops every non-temp entry, then adds each input device. Temp entries survive. Because
     * addDevice inserts at the front, input order ends up reversed. For example, stored [T(temp),
     * X] plus input [Y, Z] gives [Z, Y, T]. The nested synchronized calls reenter the same class
     * lock, and every device costs one full save.
     */
    public synchronized static void addDevice(List<DeviceModel> list) {
        removeCommonDevice();
        for (DeviceModel deviceModel : list) {
            addDevice(deviceModel);
        }
    }

    /**
     * An existing MAC is replaced at its position, and only the first match is changed. A new MAC
     * is inserted at index 0.
     */
    public synchronized static void addDevice(DeviceModel deviceModel) {
        boolean hasMac = false;
        List<DeviceModel> list = getDeviceList();
        for (DeviceModel d : list) {
            if (d.getMac().equals(deviceModel.getMac())) {
                list.set(list.indexOf(d), deviceModel);
                hasMac = true;
                break;
            }
        }
        if (!hasMac) {
            list.add(0, deviceModel);
        }
        saveList(list);
    }

    /**
     * Removes every entry with this MAC, and saves even when none matched.
     */
    public synchronized static void removeDevice(String mac) {
        List<DeviceModel> list = getDeviceList();
        Iterator<DeviceModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            DeviceModel d = iterator.next();
            if (d.getMac().equals(mac)) {
                iterator.remove();
            }
        }
        saveList(list);
    }

    /**
     * Entries marked temp are kept, and everything else is removed.
     */
    public synchronized static void removeCommonDevice() {
        List<DeviceModel> list = getDeviceList();
        Iterator<DeviceModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            DeviceModel d = iterator.next();
            if (!d.isTemp()) {
                iterator.remove();
            }
        }
        saveList(list);
    }

    /**
     * Clears only the list; the last MAC key is left, and getCurrentDevice then returns null.
     */
    public synchronized static void removeAllDevice() {
        CacheManager.INSTANCE.remove(CACHE_DEVICE_LIST);
    }

    /**
     * Gson returns null for a missing string, so a null or empty result becomes a new ArrayList.
     * Callers always get a mutable list, and their edits are stored only through saveList.
     */
    public synchronized static List<DeviceModel> getDeviceList() {
        String json = CacheManager.INSTANCE.getString(CACHE_DEVICE_LIST);
        List<DeviceModel> list = gson.fromJson(json, new TypeToken<List<DeviceModel>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(list)) {
            return list;
        }
        return new ArrayList<>();
    }

    private synchronized static void saveList(List<DeviceModel> list) {
        String json = gson.toJson(list);
        CacheManager.INSTANCE.saveString(CACHE_DEVICE_LIST, json);
    }


    /**
     * Stored independently of the list, so it may name a device no longer in it; getCurrentDevice
     * handles that by falling back.
     */
    public static String getLastDeviceMac() {
        return CacheManager.INSTANCE.getString(CACHE_LAST_DEVICE_MAC);
    }

    public static void saveLastDeviceMac(String lastMac) {
        CacheManager.INSTANCE.saveString(CACHE_LAST_DEVICE_MAC, lastMac);
    }


    public static void clearLastMac() {
        CacheManager.INSTANCE.remove(CACHE_LAST_DEVICE_MAC);
    }
}

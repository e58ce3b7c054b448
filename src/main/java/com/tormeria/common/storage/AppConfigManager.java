/*
 * Keeps one AppConfig object in CacheManager under a single key. init writes defaults when nothing
 * is stored. getConfig reads again after that, and setters read, change and write back the whole
 * object.
 */
package com.tormeria.common.storage;

import com.tormeria.common.storage.model.AppConfig;

public class AppConfigManager {

    private static final String CACHE_KEY = "cache_app_config";

    public static void init() {
        AppConfig appConfig = CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
        if (appConfig == null) {
            // Defaults written on first use: four false flags and "aMap" in the third slot.
            appConfig = new AppConfig(false, false, "aMap",
                    false, false);
            CacheManager.INSTANCE.saveData(CACHE_KEY, appConfig);
        }
    }

    public static AppConfig getConfig() {
        AppConfig appConfig = CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
        if (appConfig == null) {
            init();
        }
        // Read again after init, because init saves the defaults but does not return them.
        return CacheManager.INSTANCE.getData(CACHE_KEY, AppConfig.class);
    }

    public static void edit(AppConfig appConfig) {
        CacheManager.INSTANCE.saveData(CACHE_KEY, appConfig);
    }

    public static void removeConfig() {
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }

    public static boolean isHeadset() {
        return getConfig().isHeadset();
    }

    /**
     * Read-modify-write with no locking, so two concurrent edits can overwrite each other.
     */
    public static void setHeadset(boolean val) {
        AppConfig appConfig = getConfig();
        appConfig.setHeadset(val);
        edit(appConfig);
    }
}

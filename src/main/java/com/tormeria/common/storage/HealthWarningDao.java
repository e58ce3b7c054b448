package com.tormeria.common.storage;

import com.tormeria.common.network.entity.healthwarning.HealthWarningModel;

/**
 * The user's health-warning service (state, contact and the remaining free and bought alert
 * counts), stored as one object under CACHE_KEY.
 */
public class HealthWarningDao {

    private static final String CACHE_KEY = "cache_health_warning";

    /**
     * Null until a model has been saved; changes to the returned model are kept only through
     * editHealthWarning.
     */
    public static HealthWarningModel getHealthWarningModel() {
        return CacheManager.INSTANCE.getData(CACHE_KEY, HealthWarningModel.class);
    }

    /**
     * Stores the model returned after the contact was set.
     */
    public static void saveHealthWarning(HealthWarningModel model) {
        CacheManager.INSTANCE.saveData(CACHE_KEY, model);
    }

    /**
     * Stores the model as the server last reported it, replacing the local one.
     */
    public static void saveHealthWarningInfo(HealthWarningModel model) {
        CacheManager.INSTANCE.saveData(CACHE_KEY, model);
    }

    /**
     * Writes back a locally changed model, such as one with an alert count used up.
     */
    public static void editHealthWarning(HealthWarningModel model) {
        CacheManager.INSTANCE.saveData(CACHE_KEY, model);
    }

    public static void removeHealthWarning() {
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }
}

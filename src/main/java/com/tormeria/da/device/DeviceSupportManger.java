/*
 * Stores the current device's supported abilities as one comma-separated string in CacheManager
 * and answers whether a given ability is listed.
 */
package com.tormeria.da.device;

import android.text.TextUtils;

import com.tormeria.common.storage.CacheManager;

public class DeviceSupportManger {

    //当前手表支持的功能
    private static final String SUPPORT_KEY = "SUPPORT_KEY";

    private DeviceSupportManger() {

    }

    private static final class Holder {
        private static final DeviceSupportManger INSTANCE = new DeviceSupportManger();
    }

    public static DeviceSupportManger getInstance() {
        return Holder.INSTANCE;
    }

    public void saveSupport(String support) {
        CacheManager.INSTANCE.saveString(SUPPORT_KEY, support);
    }

    public boolean getSupport(String ability) {
        String supportAbility = CacheManager.INSTANCE.getString(SUPPORT_KEY);
        // A null or empty cache entry means no ability is supported.
        if(TextUtils.isEmpty(supportAbility)){
            return false;
        }

        // Entries are matched whole and without trimming: for "a,b" getSupport("b") is true, but
        // for "a, b" the entry is " b" and the result is false.
        String[] abilityEnums = supportAbility.split(",");
        for(String enumItem : abilityEnums){
            if(enumItem.equals(ability)){
                return true;
            }
        }

        return false;
    }
}

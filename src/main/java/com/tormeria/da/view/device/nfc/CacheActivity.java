package com.tormeria.da.view.device.nfc;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 门卡录入流程中打开的页面: each step of the access-card flow adds itself here, and the last step
 * closes them all at once.
 */
public class CacheActivity {

    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 关闭所有缓存的页面并清空列表
     */
    public static void finishActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}

package com.tormeria.da.view.device.nfc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 门卡录入流程中打开的页面: each step of the access-card flow adds itself here, and the last step
 * closes them all at once.
 */
public class CacheActivity {

    public static List<Activity> activityList = new ArrayList<>();

    /** The application whose lifecycle callbacks drop destroyed screens from the list. */
    private static Application callbacksApplication;

    public static void addActivity(Activity activity) {
        if (callbacksApplication != activity.getApplication()) {
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { activityList.remove(a); }
            });
            callbacksApplication = activity.getApplication();
        }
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

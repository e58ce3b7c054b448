package com.tormeria.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.tormeria.common.base.BaseApplication;

import java.util.Locale;

/**
 * system info util
 */
public class SystemUtils {

    private SystemUtils() {

    }

    /**
     * isAvailable 是否有网络
     * @return boolean
     */
    public static boolean hasNetwork() {
        // Only checks that the active network reports itself available; a null network, as with no
        // connection, returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * 获取默认语言/地区
     * @return Locale
     */
    public static Locale getLanguage() {
        // From N on, the system locale list is used and its first entry is the top preference.
        // Resources.getSystem() gives the device setting, not any locale set for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            return Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * 获取进程名
     * @return process name, or an empty string if not found
     */
    public static String getCurrentProcessName() {
        // Finds this process by matching its pid in the running process list; returns "" when no
        // entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) BaseApplication.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * The text to show for a failed request: the network-error message when there is no network
     * or no message, otherwise the error's own message.
     */
    public static String getErrorLanguage(String message) {
        if (!hasNetwork() || message == null) {
            return BaseApplication.getContext().getString(com.tormeria.common.R.string.tip_1026_1);
        }
        return message;
    }
}

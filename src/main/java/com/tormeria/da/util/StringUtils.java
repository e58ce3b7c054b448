/*
 * Small string helpers: trimming at the last separator, reading formatted or plain string
 * resources from the app context, a MAC prefix test and a loose URL test.
 */
package com.tormeria.da.util;

import android.text.TextUtils;

import com.tormeria.da.remote.MyApp;

public class StringUtils {
    /**
     * 截取字符串中 split 最后一次出现之前的部分
     */
    public static String substringBeforeLast(String str, String split) {

        // Null or empty input, or a separator that is not found, returns str unchanged. For
        // example, ("a/b/c", "/") gives "a/b".
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(split)) {
            int index = str.lastIndexOf(split);
            if (index != -1) {
                str = str.substring(0, index);
            }
        }
        return str;
    }

    public static String getString(int resId, String holder) {
        // An empty or null holder is returned as it is, null or "", and is not formatted into the
        // resource.
        if (!TextUtils.isEmpty(holder)) {
            return MyApp.getContext().getString(resId, holder);
        }
        return holder;
    }

    public static @Deprecated
    String getString(int resId) {
        String value = "";
        // Resource id 0 yields "" and the context is not looked up.
        if (resId != 0) {
            value = MyApp.getContext().getString(resId);
        }
        return value;
    }

    public static boolean contrastMac(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            // Leading spaces are trimmed before the prefix check. Null or empty input gives false.
            return mac.trim().startsWith("41:42");
        }
        return false;
    }

    // 匹配网址
    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return url.contains("http") || url.contains("www") || url.contains("https");
        }
    }
}

package com.tormeria.common.log;

import android.content.Context;
import android.util.Log;

import com.tormeria.common.base.BaseApplication;

/**
 * The app's logging facade. Every call goes to android.util.Log; the one-argument forms log under
 * the default tag, which init sets to the application's package name.
 */
public class LogUtils {

    private static String sDefaultTag = "LogUtils";

    /**
     * Called once from the application's init, after attachBaseContext, so the context is set.
     */
    public static void init() {
        Context context = BaseApplication.getContext();
        if (context != null) {
            sDefaultTag = context.getPackageName();
        }
    }

    public static void d(String msg) {
        d(sDefaultTag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(sDefaultTag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Logs the parts joined with nothing between them, e.g. ("size: ", 3) logs "size: 3".
     */
    public static void i(String tag, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.i(tag, sb.toString());
    }

    public static void w(String msg) {
        w(sDefaultTag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(sDefaultTag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

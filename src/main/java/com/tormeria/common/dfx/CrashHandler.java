package com.tormeria.common.dfx;

import android.util.Log;

import com.tormeria.common.log.LogUtils;

/**
 * Default uncaught-exception handler: logs the crash with its stack trace, then hands it on to the
 * handler that was installed before, so the process still ends the usual way.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    public CrashHandler() {
        // Captured at construction, i.e. before setDefaultUncaughtExceptionHandler replaces it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtils.e(TAG, "uncaught exception in thread " + t.getName() + "\n" + Log.getStackTraceString(e));
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}

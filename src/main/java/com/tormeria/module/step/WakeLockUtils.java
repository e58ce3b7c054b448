package com.tormeria.module.step;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake while the step service counts or locates. getLock hands back the one
 * partial wake lock, acquiring it when it is not held.
 */
public class WakeLockUtils {

    private static PowerManager.WakeLock mWakeLock;

    public static synchronized PowerManager.WakeLock getLock(Context context) {
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tormeria:StepService");
            mWakeLock.setReferenceCounted(false);
        }
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        return mWakeLock;
    }
}

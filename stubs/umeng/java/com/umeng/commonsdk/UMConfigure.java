// Stand-in for the Umeng common SDK (com.umeng.commonsdk): no registry serves it. Only the members
// the app calls, written from those calls. Keeps the settings; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sInitialized;
    private static boolean sProcessEvent;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sInitialized = true;
    }

    public static void setProcessEvent(boolean enable) {
        sProcessEvent = enable;
    }
}

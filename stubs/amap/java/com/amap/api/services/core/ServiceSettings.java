// Stand-in for the AMap search SDK (com.amap.api.services): the served com.amap.api:search 6.9.2
// has no privacy calls, and later versions are not served. Only the members the app calls,
// written from those calls; records the user's privacy choices.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static boolean sPrivacyShown;
    private static boolean sPrivacyContained;
    private static boolean sPrivacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyContained = isContains;
        sPrivacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }
}

// Stand-in for the Umeng analytics SDK (com.umeng.analytics): no registry serves it. Only the
// members the app calls, written from those calls. Keeps the page mode; events are recorded
// nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode sPageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void onEventObject(Context context, String eventId, Map<String, String> map) {
    }
}

package com.tormeria.da.remote;

import com.tormeria.common.storage.UserDao;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values shared by the local stores.
 */
public class Constants {

    // 血糖校准值 (preference key)
    public static final String BLO0D_SUGAR_CALIBRATION = "BLO0D_SUGAR_CALIBRATION";

    /**
     * Every DAO stamps its rows with this key, so each signed-in user only sees his own rows. With
     * nobody signed in the key is "0".
     */
    public static String getDataBaseKey() {
        return String.valueOf(UserDao.getUid());
    }

    /**
     * 消息提醒编号表: key is an app's package name, or "Call" / "Messages" for the phone's own
     * incoming call and SMS; value is the message id the watch shows that notice under
     * (BleOrderBiz.setSmartWarnCarryContent). Ids run 1..n in this fixed order, so a new app goes
     * at the end and existing ids never move. "Call" is 1 because PhoneStateUtil sends incoming
     * calls with id 1.
     */
    private static final Map<String, Integer> APP_NOTICE_MAP;

    static {
        String[] keys = {
                "Call",                          // 来电
                "Messages",                      // 短信
                "com.tencent.mm",                // WeChat
                "com.tencent.mobileqq",          // QQ
                "com.whatsapp",
                "com.facebook.katana",           // Facebook
                "com.facebook.orca",             // Messenger
                "com.twitter.android",
                "com.instagram.android",
                "jp.naver.line.android",         // LINE
                "com.skype.raider",
                "org.telegram.messenger",
                "com.linkedin.android",
                "com.snapchat.android",
                "com.viber.voip",
                "com.kakao.talk",
                "com.google.android.gm",         // Gmail
                "com.alibaba.android.rimet",     // DingTalk
        };
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], i + 1);
        }
        APP_NOTICE_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * The notice ids for the watch with this mac. Every watch uses the same table for now, so mac
     * does not change the result. The map is read-only.
     */
    public static Map<String, Integer> getAppNoticeMap(String mac) {
        return APP_NOTICE_MAP;
    }
}

/*
 * Holds integer codes and string keys for headphone features: mode ids, dialog positions, device
 * types, ear gesture codes and a low battery threshold, plus two static flags that are not final
 * and so can be changed at run time.
 */
package com.tormeria.da.remote;

/**
 * 蓝牙耳机常量类
 */
public class HeadPhoneConstants {

    /**
     * Mode codes run from 1 to 7 with no gaps.
     */
    public static final int NOISE_REDUCTION_MODE = 1;
    public static final int EQ_MODE = 2;
    public static final int FIND_HEADPHONE_MODE = 3;
    public static final int SLEEP_MODE = 4;
    public static final int IN_EAR_TEXT_MODE = 5;
    public static final int HEADPHONE_UPGRADE_MODE = 6;
    public static final int LANGUAGE_MODE = 7;

    //弹窗显示位置
    public static final int HEAD_PHONE_DIALOG_LOCATION_MIDDLE = 1;
    /**
     * Bottom is 0 and middle 1, so the values don't follow on-screen order.
     */
    public static final int HEAD_PHONE_DIALOG_LOCATION_BOTTOM = 0;
    public static final int HEAD_PHONE_DIALOG_LOCATION_TOP = 2;

    //设备类型
    public static final int HEAD_PHONE_DEV = 3;
    /**
     * Device types: band 1, watch 2, headphone 3.
     */
    public static final int WATCH_DEV = 2;
    public static final int WRIST_BAND_DEV = 1;

    /**
     * Not final, so this is process-wide state any caller may write; it starts false.
     */
    public static boolean IS_SEARCH_PAGE = false;
    public static final String NOISE_REDUCTION_MODE_KEY = "noiseReductionModeKey";
    public static final String EQ_MODE_KEY = "eQModeKey";


    /**
     * Kept as a plain int with no unit stated in the code.
     */
    public static final int MIN_BATTERY_VAL = 10;

    public static final String HEAD_PHONE_EMPTY_STR = "";
    public static final String IN_EAR_MODE_KEY = "inEarModeKey";
    public static final String SHOW_DOWN_TIME_SET_KEY = "showDownTimeSetKey";




    //左耳的控制值(单击 双击 三击 四击 五击 长按)
    public static final int LEFT_EAR_SHORT_PRESS = 1;
    /**
     * Left-ear gestures use 1 to 6 and right-ear gestures 7 to 12, so one int identifies both ear
     * and gesture; each right code is the matching left code plus 6, e.g. double click 2 becomes
     * 8.
     */
    public static final int LEFT_EAR_DOUBLE_CLICK = 2;
    public static final int LEFT_EAR_THREE_CLICK = 3;
    public static final int LEFT_EAR_FOUR_CLICK = 4;
    public static final int LEFT_EAR_FIVES_CLICK = 5;
    public static final int LEFT_EAR_LONG_PRESS = 6;

    //右耳的控制值(单击 双击 三击 四击 五击 长按)
    public static final int RIGHT_EAR_SHORT_PRESS = 7;
    public static final int RIGHT_EAR_DOUBLE_CLICK = 8;
    public static final int RIGHT_EAR_THREE_CLICK = 9;
    public static final int RIGHT_EAR_FOUR_CLICK = 10;
    public static final int RIGHT_EAR_FIVES_CLICK = 11;
    public static final int RIGHT_EAR_LONG_PRESS = 12;

    /**
     * Another writable process-wide flag, starting false.
     */
    public static boolean isVoiceBroadcast = false;

}

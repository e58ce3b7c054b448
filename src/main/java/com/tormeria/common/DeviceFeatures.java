/*
 * Defines the integer feature codes as public static final int constants on one class with no
 * methods or state, so callers compare or switch on these plain numbers. The codes are not
 * contiguous, and the declaration order does not follow numeric order. A separate block starting
 * at 10001 sits far above all the rest.
 */
package com.tormeria.common;

/**
 * Every member is a compile-time constant, so the Java compiler inlines these values into calling
 * classes, and changing a value means recompiling those callers too.
 */
public class DeviceFeatures {

    /**
     * 计步
     */
    public static final int STEP = 1;

    /**
     * 心率
     */
    public static final int HEARTRATE = 5;

    /**
     * 天气
     */
    public static final int WEATHER = 6;

    /**
     * 睡眠
     */
    public static final int SLEEP = 7;

    /**
     * 测量
     */
    public static final int MEASUREMENT = 8;

    /**
     * 联系人
     */
    public static final int CONTACT = 10;

    /**
     * 通知
     */
    public static final int NOTIFICATION = 11;

    /**
     * 静坐提醒
     */
    public static final int SEDENTARY_REMINDER = 12;

    /**
     * 闹钟
     */
    public static final int ALARM_CLOCK = 13;

    /**
     * 查找绑定的手机
     */
    public static final int FIND_BOND = 14;

    /**
     * 恢复出厂设置
     */
    public static final int RESET = 15;

    /**
     * 查找手机
     */
    public static final int FIND_PHONE = 16;

    /**
     * 摇一摇拍照
     */
    public static final int SHAKE_TO_TAKE_PICTURES = 17;

    /**
     * 音乐控制
     */
    public static final int MUSIC_CONTROL = 18;

    /**
     * 息屏显示
     */
    public static final int BRIGHT_SCREEN = 19;

    /**
     * OTA升级
     */
    public static final int OTA = 21;

    /**
     * 健康报告
     */
    public static final int HEALTH_REPORT = 23;

    /**
     * 运动
     */
    public static final int SPORTS = 27;

    /**
     * 心电图
     */
    public static final int ECG = 28;

    /**
     * 温度
     */
    public static final int TEMPERATURE = 30;

    /**
     * 免疫力
     */
    public static final int IMMUNITY = 31;

    /**
     * 月经助手
     */
    public static final int MENSTRUATION_ASSISTANT = 34;

    /**
     * 屏保
     */
    public static final int SCREENSAVER = 36;

    /**
     * 应用市场
     */
    public static final int APP_MARKET = 45;

    /**
     * 表盘市场
     */
    public static final int DIAL_MARKET = 44;

    /**
     * 体重
     */
    public static final int WEIGHT = 46;

    /**
     * 运动记录
     */
    public static final int MOTION_RECORD = 47;
    /**
     * 疲劳度
     */
    public static final int FATIGUE = 48;

    /**
     * 有效活动
     */
    public static final int VALID_ACTIVITY = 49;

    /**
     * 排名
     */
    public static final int RANKING = 50;

    /**
     * 勋章
     */
    public static final int MEDAL = 51;

    /**
     * 升级显示
     */
    public static final int GRADE = 52;

    /**
     * SCAN_CODE and QR_CODE carry on the consecutive run of codes that goes from DIAL_MARKET at 44
     * up to BLOOD_SUGAR at 64.
     */
    public static final int SCAN_CODE = 53;

    public static final int QR_CODE = 54;


    /**
     * Codes 55 through 61 form a block of reminder entries, DrinkWater and the REMIND_ constants,
     * each one greater than the last.
     */
    public static final int DrinkWater = 55;

    public static final int REMIND_HR = 56;

    public static final int REMIND_LOOK = 57;

    public static final int REMIND_SPORT = 58;

    public static final int REMIND_EAT = 59;

    public static final int REMIND_BOOK = 60;

    public static final int REMIND_TRAVEL = 61;

    public static final int QIAN_BAO = 62;

    public static final int TIME_MANAGER = 63;

    public static final int MING_PIAN = 63;


    /**
     * BLOOD_SUGAR closes the consecutive run at 64; BLOOD_OXYGEN just below drops back into the
     * low codes next to BLOOD_PRESSURE.
     */
    public static final int BLOOD_SUGAR = 64;
    /**血氧
     *
     */
    public static final int BLOOD_OXYGEN = 4;


    /**
     * 温度单位切换
     */
    final public static int TEMPERATURE_UNIT_SWITCH = 65;

    /**
     * BLOOD_PRESSURE (3) and BLOOD_OXYGEN (4) lie numerically between STEP (1) and HEARTRATE (5),
     * even though they are declared much later.
     */
    public static final int BLOOD_PRESSURE = 3; //血压

    //远程拍照
    public static final int REMOTE_CAMERA = 71;

    /**
     * From here the codes use only odd values, such as 73, 75 and 77, and the entries declared
     * below from 89 to 123 keep that pattern.
     */
    public static final int TIME_TO_WASH = 73; //刷牙洗手

    public static final int SET_THE_LANGUAGE = 75; //设置语言

    public static final int DND_MODE = 77; //勿扰模式

    public static final int MEDICAL_EMMERGENCY_CARD = 79;//医疗急救卡

    public static final int SLEEP_MODE = 81; //睡眠模式

    public static final int EMS_MODE = 83; //电量节省模式

    public static final int WAKE_UP_THE_SCREENE = 85; //唤醒屏幕

    public static final int PHYSICAL_TRAINING_ON_0FF = 87; //体能训练开关

    /**
     * 异常心率提醒
     */
    public static final int HR_MONITOR_WARNING = 89; //异常心率提醒

    /**
     * 体能训练完成
     */
    public static final int PHYSICAL_TRAINING_COMPLETE = 91; //体能训练完成

    /*
     *女性助手
     */
    public static final int WOMAN_ASSISTANT = 113; //女性助手

    /*
     *天气推送
     */
    public static final int WEATHER_PUSH = 115; //天气推送


    public static final int NFC_CARD = 121; //NFC功能设置

    /**
     * HealthReminder through UseGuidance use 10001 to 10004, a range far from every other code in
     * the class, all of which stay below 125.
     */
    public static final int HealthReminder = 10001;  //健康提醒
    public static final int OtherSettings = 10002; //其他设置

    public static final int BackgroundProtection = 10003; //后台保活

    public static final int UseGuidance = 10004; //使用指导

    /**
     * EVERY_DAY_REMIND and the entries after it are declared out of numeric order (99, 97, 101,
     * 103, 109, 107 and so on), so look up a free code by its value, not by its position in the
     * file.
     */
    public static final int EVERY_DAY_REMIND = 99; //每日提醒

    /** 有规律久坐提醒 */
    public static final int STAND_UP_TO_REMIND = 97; //久坐提醒

    public static final int GOAL_COMPLETION = 101; //目标完成

    public static final int SPECIAL_CHAlLLENGE = 103; //特殊挑战

    public static final int EXERCISE_TIME = 109; //运动时间

    public static final int PHYSICAL_condition = 107; //体能状况

    public static final int STAND_UP_GOAL = 111; //站立目标

    public static final int BED_CLOCK_MODE = 93; //床头时钟模式

    public static final int BLOOD_OXYGEN_MEASUREMENT = 95; //血氧测量升级

    public static final int IS_SICHE_OTA = 123; //是否是希泰OTA

    /**
     * SHORT_VIDEO_NUM at 124 is the only even code from 73 upward and the highest code outside the
     * 10001 block.
     */
    public static final int SHORT_VIDEO_NUM = 124; //工作模式下短视频拍摄数设置


    /**
     * TIME_SYSTEM, UNIT_SWITCH, LOCATION and BREATHE fill gaps in the lower range (25, 26, 67,
     * 66), next to SPORTS at 27 and TEMPERATURE_UNIT_SWITCH at 65.
     */
    public static final int TIME_SYSTEM = 25; //时间制功能

    public static final int UNIT_SWITCH = 26; //单位切换功能

    public static final int LOCATION = 67; //是否支持定位

    public static final int BREATHE = 66; //呼吸训练


    /**
     * 是否支持RTT功能
     */
    public static final int IS_RTT = 119; //是否是RTT功能


}

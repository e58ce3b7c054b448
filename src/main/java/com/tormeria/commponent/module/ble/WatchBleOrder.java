/*
 * Defines string constants whose values are Chinese text labels naming watch operations, such as
 * settings, data pushes, data syncs, measurements, reminders and speed or MTU changes. The
 * interface has no methods and no state. Any code that uses it only reads these constants, so
 * whatever it does with them depends on the label text being compared or shown.
 */
package com.tormeria.commponent.module.ble;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers add nothing.
 * These are compile-time constant strings, so their values are copied into each class that reads
 * them. Editing a label therefore takes effect only after those classes are recompiled as well.
 */
public interface WatchBleOrder {
    public final static String SEND_USERINFO_REQUEST = "发送用户头像和昵称";
    public final static String VERIFY_FRIEND_INFO = "校验好友信息";
    public final static String SEND_FRIEND_ADDRESS_AND_LOCATION = "发送好友位置数据";
    public final static String SEND_FRIEND_NAME_AND_DATE = "发送好友名称和时间";
    public final static String SEND_FRIEND_IMAGE = "发送好友头像";
    public final static String SEND_FRIEND_IMAGE_DATA = "发送好友头像数据";
    public final static String SEND_FRIEND_HEALTH_DATA = "发送好友健康数据";
    public final static String SEND_PIC_ORDER = "发送图片";
    public final static String SEND_PIC_CONTENT_ORDER = "发送图片信息";
    public final static String SEND_WEATHER_INFO_ORDER = "设置天气信息";
    public final static String SEND_CITY_WEATHER = "发送天气";
    public final static String SEND_CITY= "发送城市";
    public final static String SET_SLEEP_TIME_RANGE_ORDER = "设置睡眠范围";
    public final static String SET_12HOUR_SYSTEM_ORDER = "设置时间制切换";
    public final static String SET_BAND_LANGUAGE_ORDER = "设置中英文切换";
    public final static String SET_ALERT_CLOCK_ORDER = "设置闹钟";
    public final static String SET_CONTACT_NUM_ORDER = "设置联系人个数和谁是SOS";
    public final static String SEND_CONTACT_PHONE_ORDER = "设置联系人电话号码";
    public final static String SEND_CONTACT_NAME_ORDER  = "设置联系人姓名";
    public final static String REMINDER_SWITCH_ORDER  = "设置提醒开关";
    public final static String FIND_BAND_ORDER  = "查找手环";
    /**
     * The labels of this constant and the next number them as step one and step two of entering
     * the bootloader: fetching the MAC, then sending 0x25.
     */
    public final static String BOOTLOADER_MAC_ORDER = "进入Bootloader第一步：获取Mac";
    public final static String BOOTLOADER0X25_ORDER = "进入Bootloader第二步：发0x25";
    public final static String MEASURE_ORDER  = "单次与实时测量";
    public final static String ONCE_KEY_MEASURE_ORDER  = "一键测量";
    /**
     * The labels of this constant and the next differ only in the trailing 1.0 and 2.0. That
     * suffix is the only thing telling the two sync variants apart when their text is shown or
     * compared.
     */
    public final static String SYNC_DATA_ORDER1  = "下拉同步时间数据1.0";
    public final static String SYNC_DATA_ORDER2  = "下拉同步时间数据2.0";
    public final static String SMART_WARN_NO_CONTENT_ORDER  = "设置智能提醒";
    public final static String SMART_WARN_NO_CONTENT_CARRY_CONTENT_ORDER  = "设置智能提醒带内容";
    public final static String UNBIND_ORDER  = "解绑13003通话手环";
    public final static String GET_CLASSIC_BLE_MAC_ORDER  = "获取经典蓝牙MAC";
    public final static String LOW_SPEED_SWITCH_ORDER  = "BLE低速传输";
    public final static String HIGH_SPEED_SWITCH_ORDER  = "BLE高速传输";
    public final static String SEND_DIAL_REQ  = "发送表盘市场序号";
    public final static String SEND_DIAL_SERIAL_NUM  = "发送表盘序号";
    public final static String SEND_DIAL_DATA  = "发送表盘市场数据";
    public final static String SEND_MES_PUSH  = "消息推送";
    public final static String SEND_PHONE_SYSTEM = "发送手机系统";
    /**
     * SEND_STYLE_ORDER and SEND_STYLE hold exactly the same label. Code using equals, a switch on
     * the string or a map keyed by it treats them as one value.
     */
    public final static String SEND_STYLE_ORDER = "发送样式";
    public final static String SEND_STYLE = "发送样式";
    public final static String SEND_SLEEP_SET = "睡眠设置";
    public final static String SEND_HIGH_SWITCH = "发送高速模式开关";
    public final static String SWITCH_SPEED_ENTER = "进入高速模式";
    public final static String SWITCH_SPEED_QUIT = "退出高速模式";
    /**
     * This constant and the next label the two sides of an MTU exchange: the query for the value,
     * and the response carrying it.
     */
    public final static String GET_MTU_GET = "获取MTU值";
    public final static String GET_MTU_RESPONSE = "响应MTU值";
    public final static String SEND_LICENSE_NUM = "获取license号";
    public final static String HEART_REMINDER = "心率、远眺提醒";
    /**
     * REMINDER_SWITCH has a shorter label than REMINDER_SWITCH_ORDER above, so the two are
     * distinct values despite their similar names.
     */
    public final static String REMINDER_SWITCH = "提醒";
    public final static String SCREENSAVER_PUSH_1 = "屏保推送头尾";
    public final static String SCREENSAVER_PUSH_2 = "屏保推送图片";
    public final static String MEASURING_TEMPERATURE = "连续体温";
    public final static String RAISE_YOUR_WRIST_TO_WAKE_UP = "抬腕唤醒";
    public final static String SEND_RTT_SICHE_AVATAR_IMAGE = "思澈专属好友头像CRC";
    public final static String REMIND_4 = "运动吃药看书出行提醒";
    public final static String MARKET_INSTALL = "安装应用";

    public final static String SET_UP_HAND_LIGHT_SCREEN_ORDER  = "设置抬手亮屏";


    public final static String SEND_AIR_UV = "发送气压紫外线";
    public final static String SET_LANGUAGE = "语言更换";
    public final static String SET_QR = "设置二维码";
    public final static String SEND_BREATHE = "发送呼吸";
    public final static String SEND_GLUCOSE = "发送血糖";
    public final static String SEND_BODY_FAT_RATE = "发送体脂率";
    public final static String SEND_MUSCLE_MASS = "发送肌肉含量";
    public final static String SEND_MOISTURE = "发送水分";
    public final static String SEND_BMI = "发送BMI";
    public final static String SYNC_SLEEP_DATA_ORDER = "下拉同步睡眠数据";
    public final static String SEND_HR_PY_WARNING = "心脏预警通知";
    public final static String SEND_WEIGHT = "发送体重";
    public final static String SEND_NOT_DISTURB_MODE = "勿扰设置";
    public final static String SEND_PHYSICAL_TRAINING = "体能训练";
    public final static String SET_CLEAR_DATA_ORDER = "清除数据";
    public final static String SET_DISTURBANCE_MODEL_ORDER = "设置勿扰模式";
    public final static String SET_RESET_BAND_ORDER = "手环恢复出厂设置";
    public final static String SET_ON_TIME_MEASURE_ORDER = "设置整点测量";
    public final static String SET_SHORT_VIDEO_LIKE_NUM_ORDER = "设置短视频点赞";
    public final static String SET_SEDENTARY_WARN_ORDER = "设置久坐提醒";
    public final static String SET_TIME_SYNC_ORDER = "设置同步时间";
    public final static String SET_WEATHER_SYNC_ORDER = "同步天气信息";
    public final static String SET_SHARK_TAKE_PHOTO_ORDER = "设置摇摇拍照";
    public final static String SET_USERINFO_ORDER2 = "设置用户信息2.0";
    public final static String SET_ANTI_LOST_ALERT_ORDER = "设置防丢";
    public final static String DrinkWater_ORDER = "设置喝水提醒";
    public final static String REPLY_ORDER = "应答";
}

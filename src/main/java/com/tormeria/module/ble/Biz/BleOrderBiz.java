package com.tormeria.module.ble.Biz;

import com.tormeria.common.network.entity.other.WeatherAllInfo;
import com.tormeria.commponent.module.ble.BleOrderModel;
import com.tormeria.module.ble.BleWatchServiceImpl;
import com.tormeria.module.ble.Model.Event.BleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 手表指令：每个方法组装一条（或几条）指令并交给 DeviceService 写给手表。
 * The frames are built by BleWatchServiceImpl; each one is posted as a BleEvent, "写数据" when it
 * is written in packets and "不分包写数据" when it is written whole. The write result comes back
 * as a BleWriteResultEvent under the order's label.
 */
public class BleOrderBiz {

    /**
     * When high-speed mode was entered; null while it is not on. Set by WatchWriteHandler.
     */
    public static Long mHighSpeedModeTimestamp = null;

    private static final BleWatchServiceImpl sWatchService = new BleWatchServiceImpl();

    private static void send(BleOrderModel... orders) {
        for (BleOrderModel order : orders) {
            EventBus.getDefault().post(new BleEvent(order.isSplit() ? "写数据" : "不分包写数据", order.getType(), order.getBytes()));
        }
    }

    /**
     * 每步距离（米）：男 身高×0.415，女 身高×0.413；没有身高时 0.7 米
     */
    public static Float getStepDistance(int gender, int height) {
        float stepSize = 0.7f;
        if (height == 0) {
            stepSize = 0.7f;
        } else if (gender == 1) {
            stepSize = ((float) (height * 0.415)) / 100;
        } else if (gender == 0) {
            stepSize = ((float) (height * 0.413)) / 100;
        }
        return stepSize;
    }

    /**
     * 获取MTU，type 0 请求，1 响应
     */
    public static void getMtu(int type) {
        send(sWatchService.getMtu(type));
    }

    /**
     * 同步心率等整点数据
     */
    public static void setSyncDataHr(long timeInMillis) {
        send(sWatchService.setSyncDataHr(timeInMillis));
    }

    /**
     * 同步睡眠数据
     */
    public static void syncSleepData(long timeInMillis) {
        send(sWatchService.syncSleepData(timeInMillis));
    }

    /**
     * 抬手亮屏
     */
    public static void setUpHandLightScreen(int control) {
        send(sWatchService.setUpHandLightScreen(control));
    }

    /**
     * 设置12小时制
     */
    public static void set12HourSystem(int control) {
        send(sWatchService.set12HourSystem(control));
    }

    /**
     * 运动模式设置
     */
    public static void setPhysicalTraining(int autoPauseResume, int startPrompt, int stopPrompt, int keyPauseResume) {
        send(sWatchService.setPhysicalTraining(autoPauseResume, startPrompt, stopPrompt, keyPauseResume));
    }

    /**
     * 速度切换：1 进入高速模式，0 退出高速模式
     */
    public static void switchSpeed(int control) {
        send(sWatchService.switchSpeed(control));
    }

    /**
     * 摇一摇拍照开关
     */
    public static void setSharkTakePhoto(int control) {
        send(sWatchService.setSharkTakePhoto(control));
    }

    /**
     * 连续体温测量开关
     */
    public static void bodyTempMeasure(int control) {
        send(sWatchService.bodyTempMeasure(control));
    }

    /**
     * 市场应用安装设置
     */
    public static void marketInstall(int typeId, int data) {
        send(sWatchService.marketInstall(typeId, data));
    }

    /**
     * 手表恢复出厂
     */
    public static void setResetBand() {
        send(sWatchService.setResetBand());
    }

    /**
     * 校验亲友信息
     */
    public static void verifyFriendInfo(int friendIndex, int checkResult) {
        send(sWatchService.verifyFriendInfo(friendIndex, checkResult));
    }

    /**
     * 高频传输开关
     */
    public static void postDataForHighFrequency(boolean on) {
        send(sWatchService.postDataForHighFrequency(on));
    }

    /**
     * 清除手表数据
     */
    public static void setClearData() {
        send(sWatchService.setClearData());
    }

    /**
     * 发送手机系统
     */
    public static void setSendPhoneSystem() {
        send(sWatchService.setSendPhoneSystem());
    }

    /**
     * 获取license号
     */
    public static void setSendLicenseNum() {
        send(sWatchService.setSendLicenseNum());
    }

    /**
     * 时间同步
     */
    public static void setTimeSync() {
        send(sWatchService.setTimeSync());
    }

    /**
     * 发送BMI（整帧）
     */
    public static void setSendBmi(byte[] bytes) {
        send(sWatchService.setSendBmi(bytes));
    }

    /**
     * 发送体重（整帧）
     */
    public static void setSendWeight(byte[] bytes) {
        send(sWatchService.setSendWeight(bytes));
    }

    /**
     * 发送呼吸（整帧）
     */
    public static void sendBreathe(byte[] bytes) {
        send(sWatchService.sendBreathe(bytes));
    }

    /**
     * 发送血糖（整帧）
     */
    public static void sendGlucose(byte[] bytes) {
        send(sWatchService.sendGlucose(bytes));
    }

    /**
     * 发送用户头像CRC和昵称
     */
    public static void setSendUserinfoRequest(int imageCrc, String name) {
        send(sWatchService.setSendUserinfoRequest(imageCrc, name));
    }

    /**
     * 通知手表启动语言同步
     */
    public static void setBandLanguage(int language) {
        send(sWatchService.setBandLanguage(language));
    }

    /**
     * 设置语言
     */
    public static void setSetLanguageSettings(int language) {
        send(sWatchService.setSetLanguageSettings(language));
    }

    /**
     * 心率异常提醒
     */
    public static void setHrEarlyWarning(int aerobicFitnessNotificationControl, int aerobicFitnessNotificationVal,
                                         int control, int restingHrNotificationMinVal, int restingHrNotificationMaxVal,
                                         int sleepHrNotificationControl, int sleepHrNotificationMinVal, int sleepHrNotificationMaxVal) {
        send(sWatchService.setHrEarlyWarning(aerobicFitnessNotificationControl, aerobicFitnessNotificationVal,
                control, restingHrNotificationMinVal, restingHrNotificationMaxVal,
                sleepHrNotificationControl, sleepHrNotificationMinVal, sleepHrNotificationMaxVal));
    }

    /**
     * 消息通知推送设置
     */
    public static void MesNotifyPush(int iconPrompt, int notifyDisplay, int hideNotifyDetail) {
        send(sWatchService.mesNotifyPush(iconPrompt, notifyDisplay, hideNotifyDetail));
    }

    /**
     * 短视频点赞数
     */
    public static void setShortVideoLikeNum(int likes) {
        send(sWatchService.getShortVideoLikeNumOrder(likes));
    }

    /**
     * 设置闹钟
     */
    public static void setAlertClock(int id, int status, int hour, int minute, int repeat, int remindFlags) {
        send(sWatchService.setAlertClock(id, status, hour, minute, repeat, remindFlags));
    }

    /**
     * 查找手表
     */
    public static void findBand() {
        send(sWatchService.findBand());
    }

    /**
     * 设置二维码
     */
    public static void setQr(String qr, int type) {
        send(sWatchService.setQr(qr, type));
    }

    /**
     * 发送联系人个数和SOS
     */
    public static void setContactNum(int id, int num) {
        send(sWatchService.setContactNum(id, num));
    }

    /**
     * 发送联系人名字
     */
    public static void sendContactName(int id, String name) {
        send(sWatchService.sendContactName(id, name));
    }

    /**
     * 发送联系人电话
     */
    public static void sendContactPhone(int id, String phone) {
        send(sWatchService.sendContactPhone(id, phone));
    }

    /**
     * 智能提醒-携带内容
     */
    public static void setSmartWarnCarryContent(int messageId, int type, String content) {
        send(sWatchService.setSmartWarnCarryContent(messageId, type, content));
    }

    /**
     * 智能提醒-无携带内容
     */
    public static void smartWarnNoContent(int messageId, int type) {
        send(sWatchService.smartWarnNoContent(messageId, type));
    }

    /**
     * 喝水提醒（先发提醒开关）
     */
    public static void setDrinkWater(String controlStr, int control, int startHour, int startMin, int endHour, int endMin, int interval) {
        send(sWatchService.setDrinkWater(controlStr, control, startHour, startMin, endHour, endMin, interval));
    }

    /**
     * 运动、吃药、看书、出行提醒（先发提醒开关）
     */
    public static void setRemind(String controlStr, int type, int index, int control, int hour, int min, int other) {
        send(sWatchService.setRemind(controlStr, type, index, control, hour, min, other));
    }

    /**
     * 久坐提醒（先发提醒开关）
     */
    public static void setSedentarinessWarn(String controlStr, int control, int startHour, int startMinute, int endHour, int endMinute, int interval) {
        send(sWatchService.setSedentaryWarn(controlStr, control, startHour, startMinute, endHour, endMinute, interval));
    }

    /**
     * 心率、远眺提醒（先发提醒开关）
     */
    public static void heartReminder(String controlStr, int type, int num) {
        send(sWatchService.heartReminder(controlStr, type, num));
    }

    /**
     * 发送表盘请求（每块的头）
     */
    public static void sendDialReq(int dataLength, int req, int crc, int status, int fileSize) {
        send(sWatchService.sendDialReq(dataLength, req, crc, status, fileSize));
    }

    /**
     * 发送表盘数据
     */
    public static void sendDialData(byte[] bytes) {
        send(sWatchService.sendDialData(bytes));
    }

    /**
     * 发送用户信息
     */
    public static void sendUserInfo(int unit, int temperatureUnit, long birthday, int height, float weight, int goalNum, int gender, int energyUnit) {
        send(sWatchService.sendUserInfo(unit, temperatureUnit, birthday, height, weight, goalNum, gender, energyUnit));
    }

    /**
     * 整点测量开关
     */
    public static void setOnTimeMeasure(int control) {
        send(sWatchService.setOnTimeMeasure(control));
    }

    /**
     * 单次或实时测量
     */
    public static void setOnceOrRealTimeMeasure(int status, int control) {
        send(sWatchService.setOnceOrRealTimeMeasure(status, control));
    }

    /**
     * 发送城市名称
     */
    public static void sendCityName(String cityName) {
        send(sWatchService.sendCityName(cityName));
    }

    /**
     * 下发今日天气
     */
    public static void sendCityWeather(WeatherAllInfo weatherAllInfo) {
        send(sWatchService.sendCityWeather(weatherAllInfo));
    }

    /**
     * 发送未来天气
     */
    public static void sendWeatherInfo(WeatherAllInfo weatherAllInfo) {
        send(sWatchService.sendWeatherInfo(weatherAllInfo));
    }

    /**
     * 发送生活指数天气
     */
    public static void sendWeatherInfo2(WeatherAllInfo weatherAllInfo) {
        send(sWatchService.sendWeatherInfo2(weatherAllInfo));
    }

    /**
     * 发送气压、紫外线强度
     */
    public static void sendAirPressureAndUV(WeatherAllInfo weatherAllInfo) {
        send(sWatchService.sendAirPressureAndUV(weatherAllInfo));
    }

    /**
     * 开始推送亲友头像
     */
    public static void sendFriendImage(int imageCrc, long packageSize, int friendIndex) {
        send(sWatchService.sendFriendImage(imageCrc, packageSize, friendIndex));
    }

    /**
     * 推送亲友头像数据
     */
    public static void sendFriendImageData(byte[] imageData, int packageNo) {
        send(sWatchService.sendFriendImageData(imageData, packageNo));
    }
}

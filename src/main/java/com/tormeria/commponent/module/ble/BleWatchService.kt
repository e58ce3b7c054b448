/*
 * Declares the watch order API as an ARouter IProvider, so callers obtain an implementation by
 * route path, as BleOrderManager does with BLE_WATCH_SERVICE. Nearly every method turns plain
 * settings, user data or content into one BleOrderModel. The four reminder methods setDrinkWater,
 * setRemind, setSedentaryWarn and heartReminder return an array of them instead, and
 * assemblyImageContent returns raw bytes. Larger payloads come as paired calls: one carries CRC
 * and size, and a separate one carries the content bytes. The pairs are startSendPic with
 * sendImageContent, sendDialReq with sendDialData, and sendFriendImage with sendFriendImageData,
 * the last taking a packageNo for each chunk.
 */
package com.tormeria.commponent.module.ble

import com.alibaba.android.arouter.facade.template.IProvider
import com.tormeria.common.network.entity.other.WeatherAllInfo

/**
 * Switches are mostly Int codes, not Boolean. postDataForHighFrequency takes a Boolean? that also
 * admits null, and reminderSwitch, like the three reminder setters and heartReminder, takes a
 * String controlStr. friendIndex is shared by verifyFriendInfo, sendFriendImage,
 * sendFriendNameAndDate, sendFriendAddressAndLocation and sendRTTAvatarImgWithIndex. id is shared
 * by setContactNum, sendContactName and sendContactPhone. The four weather methods all read one
 * WeatherAllInfo, while sendCityName takes the name alone. Several ByteArray parameters are
 * nullable, so implementations must accept null there. startSendPic and sendFriendImage take sizes
 * as Long, but sendDialReq takes fileSize as Int, so dial files must fit in Int.
 */
interface BleWatchService : IProvider {
    /**
     * 获取设备最大传输单元。
     */
    fun getMtu(type: Int): BleOrderModel

    /**
     * 获取MAC地址。
     */
    fun getClassicMac(): BleOrderModel

    /**
     * 同步心率数据
     */
    fun setSyncDataHr(timeInMillis: Long): BleOrderModel

    /**
     * 抬手亮屏
     */
    fun setUpHandLightScreen(control: Int): BleOrderModel

    /**
     * 唤醒屏幕设置
     */
    fun setWakeUpScreenSettings(knobTwiddleUp: Int, backToHome: Int): BleOrderModel

    /**
     * 设置12小时制
     */
    fun set12HourSystem(control: Int): BleOrderModel

    /**
     * 同步睡眠时间段
     */
    fun setSleepTimeRange(
        control: Int,
        sleepHour: Int,
        sleepMinute: Int,
        soberHour: Int,
        soberMinute: Int
    ): BleOrderModel

    /**
     * 同步睡眠数据
     */
    fun syncSleepData(timeInMillis: Long): BleOrderModel

    /**
     * 运动模式设置
     */
    fun setPhysicalTraining(
        autoPauseResume: Int,
        startPrompt: Int,
        stopPrompt: Int,
        keyPauseResume: Int
    ): BleOrderModel

    /**
     * 速度切换
     */
    fun switchSpeed(control: Int): BleOrderModel

    /**
     * 摇一摇拍照开关
     */
    fun setSharkTakePhoto(control: Int): BleOrderModel

    /**
     * 设置体温测量开启或关闭
     */
    fun bodyTempMeasure(control: Int): BleOrderModel

    /**
     * 安装设置
     */
    fun marketInstall(typeId: Int, data: Int): BleOrderModel

    /**
     * 手表恢复出厂
     */
    fun setResetBand(): BleOrderModel

    /**
     * 解除绑定
     */
    fun unbind(): BleOrderModel

    /**
     * 校验亲友信息
     */
    fun verifyFriendInfo(friendIndex: Int, checkResult: Int): BleOrderModel

    /**
     * 设置采集高频数据。
     */
    fun postDataForHighFrequency(on: Boolean?): BleOrderModel

    /**
     * 清除手表数据
     */
    fun setClearData(): BleOrderModel

    /**
     * 设置手机系统
     */
    fun setSendPhoneSystem(): BleOrderModel

    /**
     * 获取授权码
     */
    fun setSendLicenseNum(): BleOrderModel

    /**
     * 时间同步
     */
    fun setTimeSync(): BleOrderModel

    /**
     * 发送体重指数
     */
    fun setSendBmi(bytes: ByteArray): BleOrderModel

    /**
     * 发送用户信息请求
     */
    fun setSendUserinfoRequest(imageCrc: Int, name: String): BleOrderModel

    /**
     * 发送图片文件
     * 头部信息
     */
    fun startSendPic(
        dataLength: Int,
        req: Int,
        crc: Int,
        end: Int,
        fileSize: Long
    ): BleOrderModel

    /**
     * 通知手表启动语言同步
     */
    fun setBandLanguage(language: Int): BleOrderModel

    /**
     * 发送身高体重
     */
    fun setSendWeight(bytes: ByteArray): BleOrderModel

    /**
     * 发送体脂率
     */
    fun setSendBodyFatRate(rate: Int, flag: Int, state: Int, fatRate7Integer: Int): BleOrderModel

    /**
     * 发送肌肉量
     */
    fun setSendMuscleMass(rate: Int, flag: Int, state: Int, value: Int): BleOrderModel

    /**
     * 心率异常提醒
     */
    fun setHrEarlyWarning(
        aerobicFitnessNotificationControl: Int,
        aerobicFitnessNotificationVal: Int,
        control: Int,
        restingHrNotificationMinVal: Int,
        restingHrNotificationMaxVal: Int,
        sleepHrNotificationControl: Int,
        sleepHrNotificationMinVal: Int,
        sleepHrNotificationMaxVal: Int
    ): BleOrderModel

    /**
     * 消息通知推送。
     */
    fun mesNotifyPush(iconPrompt: Int, notifyDisplay: Int, hideNotifyDetail: Int): BleOrderModel

    /**
     * Has no doc comment of its own. It takes a like count as a plain Int and returns a single
     * BleOrderModel, like the settings methods around it. It is the only member whose name ends in
     * Order, and nothing in its signature ties it to the friend, contact or transfer groups.
     */
    fun getShortVideoLikeNumOrder(likes: Int): BleOrderModel

    /**
     * 设置蓝牙语言
     */
    fun setSetLanguageSettings(language: Int): BleOrderModel

    /**
     * 设置勿扰模型
     */
    fun setDisturbanceModel(
        isOpen: Int,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int
    ): BleOrderModel

    /**
     * 运动免受侵扰
     */
    fun notDisturbMode(
        allDay: Int,
        sportDisturb: Int
    ): BleOrderModel

    /**
     * 睡眠
     */
    fun setSleepMode(
        autoOpen: Int,
        sleepMode: Int,
        sleepTracking: Int,
        chargeMind: Int
    ): BleOrderModel

    /**
     * 设置闹钟
     */
    fun setAlertClock(
        id: Int,
        status: Int,
        hour: Int,
        minute: Int,
        repeat: Int,
        remindFlags: Int
    ): BleOrderModel

    /**
     * 查找手表。
     */
    fun findBand(): BleOrderModel

    /**
     * 设置二维码
     */
    fun setQr(qr: String, type: Int): BleOrderModel

    /**
     * 发送联系人个数
     */
    fun setContactNum(id: Int, num: Int): BleOrderModel

    /**
     * 发送联系人名字
     */
    fun sendContactName(id: Int, name: String): BleOrderModel

    /**
     * 发送联系人电话
     */
    fun sendContactPhone(id: Int, phone: String): BleOrderModel

    /**
     * 智能提醒-携带内容
     */
    fun setSmartWarnCarryContent(
        messageId: Int,
        type: Int,
        content: String
    ): BleOrderModel

    /**
     * 智能提醒-无携带内容
     */
    fun smartWarnNoContent(
        messageId: Int,
        type: Int
    ): BleOrderModel

    /**
     * 发送背景
     */
    fun sendStyle(
        first: Int,
        second: Int,
        third: Int,
        style: Int,
        location: Int
    ): BleOrderModel

    /**
     * 喝水提醒
     */
    fun setDrinkWater(
        controlStr: String,
        control: Int,
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int,
        interval: Int
    ): Array<BleOrderModel>

    /**
     * 服药提醒
     */
    fun setRemind(
        controlStr: String,
        type: Int,
        index: Int,
        control: Int,
        hour: Int,
        min: Int,
        other: Int
    ): Array<BleOrderModel>

    /**
     * 久坐提醒
     */
    fun setSedentaryWarn(
        controlStr: String,
        control: Int,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
        interval: Int
    ): Array<BleOrderModel>

    /**
     * 长连接提醒开关
     */
    fun reminderSwitch(controlStr: String): BleOrderModel

    /**
     * 喝水提醒和久坐提醒和按药提醒  开关
     */
    fun heartReminder(
        controlStr: String,
        type: Int,
        num: Int
    ): Array<BleOrderModel>

    /**
     * 发送表盘请求
     */
    fun sendDialReq(
        dataLength: Int,
        req: Int,
        crc: Int,
        status: Int,
        fileSize: Int
    ): BleOrderModel

    /**
     * 发送表盘数据
     */
    fun sendDialData(bytes: ByteArray): BleOrderModel

    /**
     * 发送呼吸数据
     */
    fun sendBreathe(data: ByteArray): BleOrderModel

    /**
     * 发送血糖数据
     */
    fun sendGlucose(data: ByteArray): BleOrderModel

    /**
     * 发送体重数据
     */
    fun sendWeight(data: ByteArray): BleOrderModel

    /**
     * 发送用户信息
     */
    fun sendUserInfo(
        unit: Int,
        temperatureUnit: Int,
        birthday: Long,
        height: Int,
        weight: Float,
        goalNum: Int,
        gender: Int,
        energyUnit: Int
    ): BleOrderModel

    /**
     * 定时型测量 单测量
     */
    fun setOnTimeMeasure(control: Int): BleOrderModel

    /**
     * 单次或实时测量
     */
    fun setOnceOrRealTimeMeasure(
        status: Int,
        control: Int
    ): BleOrderModel

    /**
     * 下发今日天气
     */
    fun sendCityWeather(weatherAllInfo: WeatherAllInfo): BleOrderModel

    /**
     * 发送城市名称
     */
    fun sendCityName(cityName: String): BleOrderModel

    /**
     * 发送未来天气
     */
    fun sendWeatherInfo(weatherAllInfo: WeatherAllInfo): BleOrderModel

    /**
     * 发送生活指数天气
     */
    fun sendWeatherInfo2(weatherAllInfo: WeatherAllInfo): BleOrderModel

    /**
     * 发送气压、紫外线强度
     */
    fun sendAirPressureAndUV(weatherAllInfo: WeatherAllInfo): BleOrderModel

    /**
     * 发送亲友图片数据
     *
     * @param imageCrc 图片CRC
     * @param packageSize 数据位总大小
     * @param friendIndex 好友编号
     */
    fun sendFriendImage(
        imageCrc: Int, packageSize:
        Long, friendIndex: Int
    ): BleOrderModel

    /**
     * 发送亲友图片数据
     */
    fun sendFriendImageData(
        imageData: ByteArray?, packageNo: Int
    ): BleOrderModel

    /**
     * 发送亲友名字
     */
    fun sendFriendNameAndDate(
        friendIndex: Int, year: Int, month: Int, day: Int, hour: Int, min: Int,
        name: String
    ): BleOrderModel

    /**
     * 发送亲友位置和地址
     */
    fun sendFriendAddressAndLocation(
        data: ByteArray?,
        friendIndex: Int, type: Int
    ): BleOrderModel

    /**
     * 发送亲友健康数据
     */
    fun sendFriendHealthData(data: ByteArray?): BleOrderModel

    /**
     * 通过指定id查询接收远程通话头像
     */
    fun sendRTTAvatarImgWithIndex(
        friendIndex: Int,
        imageCrc: Int
    ): BleOrderModel

    /**
     * Unlike every other member, this returns raw bytes instead of a BleOrderModel, built from a
     * sequence number and a payload. Its result has the ByteArray type that sendImageContent
     * accepts. data may be null here, but sendImageContent does not accept null, so a null payload
     * can only be handled on this side.
     */
    fun assemblyImageContent(seq: Int, data: ByteArray?): ByteArray

    /**
     * 发送图片内容
     */
    fun sendImageContent(data: ByteArray): BleOrderModel
}

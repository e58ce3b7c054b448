package com.tormeria.module.ble

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tormeria.common.network.entity.other.WeatherAllInfo
import com.tormeria.commponent.module.ble.BleOrderModel
import com.tormeria.commponent.module.ble.BleWatchService
import com.tormeria.commponent.module.ble.WatchBleOrder
import com.tormeria.module.ble.Util.BleUtil
import java.util.Calendar

/**
 * Builds the watch command frames. BleOrderBiz calls these builders and sends the result.
 *
 * Frame: 0xAB, a big-endian 2-byte length of everything after these three bytes, 0xFF, the command
 * byte, the sub-command byte, then the payload. Setting commands use sub-command 0x80. Times are
 * year-2000, month, day, hour, minute (and second), one byte each. Multi-byte numbers are
 * big-endian. Strings are UTF-8.
 */
class BleWatchServiceImpl : BleWatchService {

    override fun init(context: Context?) {
    }

    companion object {
        const val HEAD = 0xAB
        const val FIX = 0xFF
        const val SET = 0x80

        //名称、城市等文字最多字节数
        private const val MAX_NAME_BYTES = 60

        /**
         * 组装一帧指令
         */
        @JvmStatic
        fun frame(cmd: Int, sub: Int, vararg payload: Int): ByteArray {
            val body = ByteArray(payload.size)
            for (i in payload.indices) {
                body[i] = payload[i].toByte()
            }
            return frame(cmd, sub, body)
        }

        @JvmStatic
        fun frame(cmd: Int, sub: Int, payload: ByteArray): ByteArray {
            val bytes = ByteArray(payload.size + 6)
            val length = bytes.size - 3
            bytes[0] = HEAD.toByte()
            bytes[1] = (length shr 8 and 0xFF).toByte()
            bytes[2] = (length and 0xFF).toByte()
            bytes[3] = FIX.toByte()
            bytes[4] = cmd.toByte()
            bytes[5] = sub.toByte()
            System.arraycopy(payload, 0, bytes, 6, payload.size)
            return bytes
        }

        private fun int16(value: Int): ByteArray =
            byteArrayOf((value shr 8 and 0xFF).toByte(), (value and 0xFF).toByte())

        private fun int32(value: Long): ByteArray = byteArrayOf(
            (value shr 24 and 0xFF).toByte(), (value shr 16 and 0xFF).toByte(),
            (value shr 8 and 0xFF).toByte(), (value and 0xFF).toByte()
        )

        private fun bytes(vararg values: Int): ByteArray = ByteArray(values.size) { values[it].toByte() }

        /**
         * year-2000, month, day, hour, minute, second of the time
         */
        private fun time(timeInMillis: Long): ByteArray {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeInMillis
            return bytes(
                calendar.get(Calendar.YEAR) - 2000,
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)
            )
        }

        /**
         * UTF-8 bytes cut to at most max bytes without splitting a character.
         */
        private fun text(value: String?, max: Int): ByteArray {
            val source = value ?: ""
            var end = source.length
            var data = source.toByteArray(Charsets.UTF_8)
            while (data.size > max && end > 0) {
                end--
                if (end > 0 && Character.isHighSurrogate(source[end - 1])) end--
                data = source.substring(0, end).toByteArray(Charsets.UTF_8)
            }
            return data
        }

        private fun order(type: String, bytes: ByteArray, split: Boolean = false) = BleOrderModel(type, bytes, split)
    }

    override fun getMtu(type: Int): BleOrderModel =
        order(if (type == 0) WatchBleOrder.GET_MTU_GET else WatchBleOrder.GET_MTU_RESPONSE, frame(0xA7, SET, type))

    override fun getClassicMac(): BleOrderModel =
        order(WatchBleOrder.GET_CLASSIC_BLE_MAC_ORDER, frame(0x95, SET))

    override fun setSyncDataHr(timeInMillis: Long): BleOrderModel =
        order(WatchBleOrder.SYNC_DATA_ORDER2, frame(0x51, SET, time(timeInMillis)))

    override fun setUpHandLightScreen(control: Int): BleOrderModel =
        order(WatchBleOrder.SET_UP_HAND_LIGHT_SCREEN_ORDER, frame(0x77, SET, control))

    override fun setWakeUpScreenSettings(knobTwiddleUp: Int, backToHome: Int): BleOrderModel =
        order(WatchBleOrder.RAISE_YOUR_WRIST_TO_WAKE_UP, frame(0x78, SET, knobTwiddleUp, backToHome))

    override fun set12HourSystem(control: Int): BleOrderModel =
        order(WatchBleOrder.SET_12HOUR_SYSTEM_ORDER, frame(0x7B, SET, control))

    override fun setSleepTimeRange(
        control: Int,
        sleepHour: Int,
        sleepMinute: Int,
        soberHour: Int,
        soberMinute: Int
    ): BleOrderModel = order(
        WatchBleOrder.SET_SLEEP_TIME_RANGE_ORDER,
        frame(0x7A, SET, control, sleepHour, sleepMinute, soberHour, soberMinute)
    )

    override fun syncSleepData(timeInMillis: Long): BleOrderModel =
        order(WatchBleOrder.SYNC_SLEEP_DATA_ORDER, frame(0x52, SET, time(timeInMillis)))

    override fun setPhysicalTraining(
        autoPauseResume: Int,
        startPrompt: Int,
        stopPrompt: Int,
        keyPauseResume: Int
    ): BleOrderModel = order(
        WatchBleOrder.SEND_PHYSICAL_TRAINING,
        frame(0x88, SET, autoPauseResume, startPrompt, stopPrompt, keyPauseResume)
    )

    /**
     * 1 enters high-speed mode, 0 quits it; WatchWriteHandler keeps the time by these labels.
     */
    override fun switchSpeed(control: Int): BleOrderModel = order(
        if (control == 1) WatchBleOrder.SWITCH_SPEED_ENTER else WatchBleOrder.SWITCH_SPEED_QUIT,
        frame(0xB1, SET, control)
    )

    override fun setSharkTakePhoto(control: Int): BleOrderModel =
        order(WatchBleOrder.SET_SHARK_TAKE_PHOTO_ORDER, frame(0x79, SET, control))

    override fun bodyTempMeasure(control: Int): BleOrderModel =
        order(WatchBleOrder.MEASURING_TEMPERATURE, frame(0x86, SET, control))

    /**
     * typeId 3 asks which market apps the watch supports (answered by 0xC9); 2 sets the installed
     * app bits.
     */
    override fun marketInstall(typeId: Int, data: Int): BleOrderModel =
        order(WatchBleOrder.MARKET_INSTALL, frame(0xC9, typeId, data))

    override fun setResetBand(): BleOrderModel =
        order(WatchBleOrder.SET_RESET_BAND_ORDER, frame(0x24, SET))

    override fun unbind(): BleOrderModel =
        order(WatchBleOrder.UNBIND_ORDER, frame(0x70, SET))

    override fun verifyFriendInfo(friendIndex: Int, checkResult: Int): BleOrderModel =
        order(WatchBleOrder.VERIFY_FRIEND_INFO, frame(0xD0, SET, friendIndex, checkResult))

    override fun postDataForHighFrequency(on: Boolean?): BleOrderModel =
        order(WatchBleOrder.SEND_HIGH_SWITCH, frame(0xB2, SET, if (on == true) 1 else 0))

    override fun setClearData(): BleOrderModel =
        order(WatchBleOrder.SET_CLEAR_DATA_ORDER, frame(0x23, SET))

    /**
     * 1 tells the watch the phone runs Android.
     */
    override fun setSendPhoneSystem(): BleOrderModel =
        order(WatchBleOrder.SEND_PHONE_SYSTEM, frame(0x94, SET, 1))

    /**
     * Answered by 0xCB with the 8-byte licence.
     */
    override fun setSendLicenseNum(): BleOrderModel =
        order(WatchBleOrder.SEND_LICENSE_NUM, frame(0xCB, SET))

    override fun setTimeSync(): BleOrderModel =
        order(WatchBleOrder.SET_TIME_SYNC_ORDER, frame(0x93, SET, time(System.currentTimeMillis())))

    /**
     * The caller builds the whole 0xC8 frame.
     */
    override fun setSendBmi(bytes: ByteArray): BleOrderModel = order(WatchBleOrder.SEND_BMI, bytes)

    override fun setSendUserinfoRequest(imageCrc: Int, name: String): BleOrderModel =
        order(WatchBleOrder.SEND_USERINFO_REQUEST, frame(0x74, SET, int16(imageCrc) + text(name, MAX_NAME_BYTES)), true)

    override fun startSendPic(dataLength: Int, req: Int, crc: Int, end: Int, fileSize: Long): BleOrderModel =
        order(
            WatchBleOrder.SEND_PIC_ORDER,
            frame(0xAD, SET, int16(dataLength) + int16(req) + int16(crc) + bytes(end) + int32(fileSize))
        )

    override fun setBandLanguage(language: Int): BleOrderModel =
        order(WatchBleOrder.SET_BAND_LANGUAGE_ORDER, frame(0x84, SET, language))

    /**
     * The caller builds the whole 0xC8 frame.
     */
    override fun setSendWeight(bytes: ByteArray): BleOrderModel = order(WatchBleOrder.SEND_WEIGHT, bytes)

    override fun setSendBodyFatRate(rate: Int, flag: Int, state: Int, fatRate7Integer: Int): BleOrderModel =
        order(WatchBleOrder.SEND_BODY_FAT_RATE, frame(0xC8, 0x04, rate, flag, state, fatRate7Integer))

    override fun setSendMuscleMass(rate: Int, flag: Int, state: Int, value: Int): BleOrderModel =
        order(WatchBleOrder.SEND_MUSCLE_MASS, frame(0xC8, 0x05, rate, flag, state, value))

    override fun setHrEarlyWarning(
        aerobicFitnessNotificationControl: Int,
        aerobicFitnessNotificationVal: Int,
        control: Int,
        restingHrNotificationMinVal: Int,
        restingHrNotificationMaxVal: Int,
        sleepHrNotificationControl: Int,
        sleepHrNotificationMinVal: Int,
        sleepHrNotificationMaxVal: Int
    ): BleOrderModel = order(
        WatchBleOrder.SEND_HR_PY_WARNING,
        frame(
            0xA5, SET,
            aerobicFitnessNotificationControl, aerobicFitnessNotificationVal,
            control, restingHrNotificationMinVal, restingHrNotificationMaxVal,
            sleepHrNotificationControl, sleepHrNotificationMinVal, sleepHrNotificationMaxVal
        )
    )

    override fun mesNotifyPush(iconPrompt: Int, notifyDisplay: Int, hideNotifyDetail: Int): BleOrderModel =
        order(WatchBleOrder.SEND_MES_PUSH, frame(0x75, SET, iconPrompt, notifyDisplay, hideNotifyDetail))

    override fun getShortVideoLikeNumOrder(likes: Int): BleOrderModel =
        order(WatchBleOrder.SET_SHORT_VIDEO_LIKE_NUM_ORDER, frame(0x87, SET, int32(likes.toLong())))

    override fun setSetLanguageSettings(language: Int): BleOrderModel =
        order(WatchBleOrder.SET_LANGUAGE, frame(0x83, SET, language))

    override fun setDisturbanceModel(
        isOpen: Int,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int
    ): BleOrderModel = order(
        WatchBleOrder.SET_DISTURBANCE_MODEL_ORDER,
        frame(0x76, SET, isOpen, startHour, startMinute, endHour, endMinute)
    )

    override fun notDisturbMode(allDay: Int, sportDisturb: Int): BleOrderModel =
        order(WatchBleOrder.SEND_NOT_DISTURB_MODE, frame(0x89, SET, allDay, sportDisturb))

    override fun setSleepMode(autoOpen: Int, sleepMode: Int, sleepTracking: Int, chargeMind: Int): BleOrderModel =
        order(WatchBleOrder.SEND_SLEEP_SET, frame(0x8A, SET, autoOpen, sleepMode, sleepTracking, chargeMind))

    override fun setAlertClock(
        id: Int,
        status: Int,
        hour: Int,
        minute: Int,
        repeat: Int,
        remindFlags: Int
    ): BleOrderModel = order(
        WatchBleOrder.SET_ALERT_CLOCK_ORDER,
        frame(0x7C, SET, id, status, hour, minute, repeat, remindFlags)
    )

    override fun findBand(): BleOrderModel = order(WatchBleOrder.FIND_BAND_ORDER, frame(0x71, SET))

    /**
     * Answered by 0xA8 with the type and the result.
     */
    override fun setQr(qr: String, type: Int): BleOrderModel =
        order(WatchBleOrder.SET_QR, frame(0xA8, type, qr.toByteArray(Charsets.UTF_8)), true)

    /**
     * @param id the SOS contact's index
     */
    override fun setContactNum(id: Int, num: Int): BleOrderModel =
        order(WatchBleOrder.SET_CONTACT_NUM_ORDER, frame(0xB8, 0x01, id, num))

    override fun sendContactName(id: Int, name: String): BleOrderModel =
        order(WatchBleOrder.SEND_CONTACT_NAME_ORDER, frame(0xB8, 0x02, bytes(id) + text(name, MAX_NAME_BYTES)), true)

    override fun sendContactPhone(id: Int, phone: String): BleOrderModel =
        order(WatchBleOrder.SEND_CONTACT_PHONE_ORDER, frame(0xB8, 0x03, bytes(id) + text(phone, MAX_NAME_BYTES)), true)

    override fun setSmartWarnCarryContent(messageId: Int, type: Int, content: String): BleOrderModel =
        order(
            WatchBleOrder.SMART_WARN_NO_CONTENT_CARRY_CONTENT_ORDER,
            frame(0x73, SET, bytes(messageId, type) + text(content, 180)), true
        )

    override fun smartWarnNoContent(messageId: Int, type: Int): BleOrderModel =
        order(WatchBleOrder.SMART_WARN_NO_CONTENT_ORDER, frame(0x72, SET, messageId, type))

    override fun sendStyle(first: Int, second: Int, third: Int, style: Int, location: Int): BleOrderModel =
        order(WatchBleOrder.SEND_STYLE_ORDER, frame(0xB5, SET, first, second, third, style, location))

    /**
     * Bits from the eight reminder switches, first character the highest bit (walk, book, eat,
     * sport, look, heart rate, drink, sedentary), as 0xA0 reports them.
     */
    override fun reminderSwitch(controlStr: String): BleOrderModel =
        order(WatchBleOrder.REMINDER_SWITCH_ORDER, frame(0xA0, SET, Integer.parseInt(controlStr, 2)))

    override fun setDrinkWater(
        controlStr: String,
        control: Int,
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int,
        interval: Int
    ): Array<BleOrderModel> = arrayOf(
        reminderSwitch(controlStr),
        order(
            WatchBleOrder.DrinkWater_ORDER,
            frame(0xA2, SET, bytes(control, startHour, startMin, endHour, endMin) + int16(interval))
        )
    )

    /**
     * @param type 0 sport, 1 medicine, 2 reading, 3 going out
     * @param other the repeat days
     */
    override fun setRemind(
        controlStr: String,
        type: Int,
        index: Int,
        control: Int,
        hour: Int,
        min: Int,
        other: Int
    ): Array<BleOrderModel> = arrayOf(
        reminderSwitch(controlStr),
        order(WatchBleOrder.REMIND_4, frame(0xA3, type, index, control, hour, min, other))
    )

    override fun setSedentaryWarn(
        controlStr: String,
        control: Int,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
        interval: Int
    ): Array<BleOrderModel> = arrayOf(
        reminderSwitch(controlStr),
        order(
            WatchBleOrder.SET_SEDENTARY_WARN_ORDER,
            frame(0xA1, SET, bytes(control, startHour, startMinute, endHour, endMinute) + int16(interval))
        )
    )

    /**
     * @param type 1 the heart-rate warning value, 2 the look-away interval
     */
    override fun heartReminder(controlStr: String, type: Int, num: Int): Array<BleOrderModel> = arrayOf(
        reminderSwitch(controlStr),
        order(WatchBleOrder.HEART_REMINDER, frame(0xA4, type, int16(num)))
    )

    /**
     * The header of one dial chunk; the watch answers each chunk with a 0xB0 packet.
     */
    override fun sendDialReq(dataLength: Int, req: Int, crc: Int, status: Int, fileSize: Int): BleOrderModel =
        order(
            WatchBleOrder.SEND_DIAL_REQ,
            frame(0xB0, SET, int16(dataLength) + int16(req) + int16(crc) + bytes(status) + int32(fileSize.toLong()))
        )

    /**
     * The chunk body goes as it is, in packets.
     */
    override fun sendDialData(bytes: ByteArray): BleOrderModel = order(WatchBleOrder.SEND_DIAL_DATA, bytes, true)

    override fun sendBreathe(data: ByteArray): BleOrderModel = order(WatchBleOrder.SEND_BREATHE, data)

    override fun sendGlucose(data: ByteArray): BleOrderModel = order(WatchBleOrder.SEND_GLUCOSE, data)

    override fun sendWeight(data: ByteArray): BleOrderModel = setSendWeight(data)

    /**
     * @param birthday in ms
     * @param weight in kg, sent in tenths
     */
    override fun sendUserInfo(
        unit: Int,
        temperatureUnit: Int,
        birthday: Long,
        height: Int,
        weight: Float,
        goalNum: Int,
        gender: Int,
        energyUnit: Int
    ): BleOrderModel {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = birthday
        return order(
            WatchBleOrder.SET_USERINFO_ORDER2,
            frame(
                0x85, SET,
                bytes(unit, temperatureUnit) + int16(calendar.get(Calendar.YEAR)) +
                        bytes(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), height) +
                        int16(Math.round(weight * 10)) + int32(goalNum.toLong()) + bytes(gender, energyUnit)
            )
        )
    }

    override fun setOnTimeMeasure(control: Int): BleOrderModel =
        order(WatchBleOrder.SET_ON_TIME_MEASURE_ORDER, frame(0x7E, SET, control))

    /**
     * @param status the reading, as the 0x31 reply's sub-command (0x09 heart rate, 0x0A real-time
     * heart rate, 0x11 SpO2, 0x21 blood pressure, ...)
     * @param control 1 start, 0 stop
     */
    override fun setOnceOrRealTimeMeasure(status: Int, control: Int): BleOrderModel =
        order(WatchBleOrder.MEASURE_ORDER, frame(0x31, status, control))

    /**
     * Today: weather code, temperature, highest, lowest, humidity.
     */
    override fun sendCityWeather(weatherAllInfo: WeatherAllInfo): BleOrderModel {
        val json = weatherJson(weatherAllInfo)
        return order(
            WatchBleOrder.SEND_CITY_WEATHER,
            frame(
                0xCC, 0x02,
                getInt(json, "weatherCode"), getInt(json, "temperature"),
                getInt(json, "tempMax"), getInt(json, "tempMin"), getInt(json, "humidity")
            )
        )
    }

    override fun sendCityName(cityName: String): BleOrderModel =
        order(WatchBleOrder.SEND_CITY, frame(0xCC, 0x01, text(cityName, MAX_NAME_BYTES)), true)

    /**
     * The coming days, up to seven: weather code, highest, lowest for each.
     */
    override fun sendWeatherInfo(weatherAllInfo: WeatherAllInfo): BleOrderModel {
        val json = weatherJson(weatherAllInfo)
        val days = ArrayList<Int>()
        val future = if (json.has("future") && json.get("future").isJsonArray) json.getAsJsonArray("future") else null
        if (future != null) {
            for (i in 0 until minOf(future.size(), 7)) {
                val day = future.get(i).asJsonObject
                days.add(getInt(day, "weatherCode"))
                days.add(getInt(day, "tempMax"))
                days.add(getInt(day, "tempMin"))
            }
        }
        return order(
            WatchBleOrder.SEND_WEATHER_INFO_ORDER,
            frame(0xCC, 0x03, bytes(days.size / 3) + ByteArray(days.size) { days[it].toByte() }),
            true
        )
    }

    /**
     * Life indexes: air quality index, wind level, wind direction.
     */
    override fun sendWeatherInfo2(weatherAllInfo: WeatherAllInfo): BleOrderModel {
        val json = weatherJson(weatherAllInfo)
        return order(
            WatchBleOrder.SET_WEATHER_SYNC_ORDER,
            frame(0xCC, 0x04, int16(getInt(json, "aqi")) + bytes(getInt(json, "windLevel"), getInt(json, "windDirection")))
        )
    }

    /**
     * Air pressure in hPa and the UV index.
     */
    override fun sendAirPressureAndUV(weatherAllInfo: WeatherAllInfo): BleOrderModel {
        val json = weatherJson(weatherAllInfo)
        return order(
            WatchBleOrder.SEND_AIR_UV,
            frame(0xCC, 0x05, int16(getInt(json, "pressure")) + bytes(getInt(json, "uv")))
        )
    }

    /**
     * The weather as its JSON fields, the names the weather API answers with.
     */
    private fun weatherJson(weatherAllInfo: WeatherAllInfo): JsonObject =
        Gson().toJsonTree(weatherAllInfo).asJsonObject

    /**
     * A field as a whole number; 0 when the weather has no such field.
     */
    private fun getInt(json: JsonObject, key: String): Int {
        val element = json.get(key)
        if (element == null || element.isJsonNull || !element.isJsonPrimitive) return 0
        return element.asNumber.toDouble().let { Math.round(it).toInt() }
    }

    override fun sendFriendImage(imageCrc: Int, packageSize: Long, friendIndex: Int): BleOrderModel =
        order(
            WatchBleOrder.SEND_FRIEND_IMAGE,
            frame(0xD1, SET, bytes(friendIndex) + int16(imageCrc) + int32(packageSize))
        )

    override fun sendFriendImageData(imageData: ByteArray?, packageNo: Int): BleOrderModel =
        order(
            WatchBleOrder.SEND_FRIEND_IMAGE_DATA,
            frame(0xD2, SET, int16(packageNo) + (imageData ?: ByteArray(0))), true
        )

    override fun sendFriendNameAndDate(
        friendIndex: Int,
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        min: Int,
        name: String
    ): BleOrderModel = order(
        WatchBleOrder.SEND_FRIEND_NAME_AND_DATE,
        frame(0xD3, SET, bytes(friendIndex, year - 2000, month, day, hour, min) + text(name, MAX_NAME_BYTES)), true
    )

    override fun sendFriendAddressAndLocation(data: ByteArray?, friendIndex: Int, type: Int): BleOrderModel =
        order(
            WatchBleOrder.SEND_FRIEND_ADDRESS_AND_LOCATION,
            frame(0xD4, type, bytes(friendIndex) + (data ?: ByteArray(0))), true
        )

    override fun sendFriendHealthData(data: ByteArray?): BleOrderModel =
        order(WatchBleOrder.SEND_FRIEND_HEALTH_DATA, frame(0xD5, SET, data ?: ByteArray(0)), true)

    override fun sendRTTAvatarImgWithIndex(friendIndex: Int, imageCrc: Int): BleOrderModel =
        order(WatchBleOrder.SEND_RTT_SICHE_AVATAR_IMAGE, frame(0xD6, SET, bytes(friendIndex) + int16(imageCrc)))

    /**
     * One image packet: sequence number, the data and its CRC.
     */
    override fun assemblyImageContent(seq: Int, data: ByteArray?): ByteArray {
        val content = data ?: ByteArray(0)
        return frame(0xAE, SET, int16(seq) + content + int16(BleUtil.crcTable(content)))
    }

    override fun sendImageContent(data: ByteArray): BleOrderModel =
        order(WatchBleOrder.SEND_PIC_CONTENT_ORDER, data, true)
}

/*
 * Holds one event record combining device details, the current user, location and the event's key
 * and type. The companion factory builds a record by reading the device fields from Build, the
 * time from the system clock and the user fields from UserDao's current user, and takes everything
 * else from its arguments.
 */
package com.tormeria.commponent.module.data

import android.os.Build
import com.tormeria.common.storage.UserDao
import com.tormeria.common.utils.DateUtils
import org.json.JSONObject

data class EventData @JvmOverloads constructor(
    val brand: String = "",
    val model: String = "",
    var versionSdk: Int = 0,
    var optKey: String = "",
    var optType: Int = 0,
    var otherValue: String = "",
    var timeStamp: Long = 0,
    var create_time: String = "",
    var userId: Int = 0,
    val userName: String = "",
    val cityName: String = "", //城市
    var provinceName: String = "",//省市
    var deviceNumber: String = "", //设备id
    var remainIntegral: Int = 0,//积分
    var residenceTime: Long =0,
    var app_version: String ="",
    var os_type: Int = 1,//os_type 1 Android
    val areaType: Int = 1,   //1 海外 2国内
    var countryName:String ="",
    var countryCode:String ="",
    var provinceCode:String ="",
    var cityCode:String ="",
    var defaultValue: JSONObject = JSONObject()

) {
    companion object {
        /**
         * With no stored user, the record gets userId 0, an empty userName and remainIntegral 0.
         * isOverseas maps to areaType, so false gives 2. timeStamp and create_time read the clock
         * separately, so they can differ by a millisecond.
         */
        fun createEventData(optType: Int, eventId:String,residenceTime:Long, otherValue: String, deviceNumber:String, cityName:String, provinceName:String, app_version:String, isOverseas:Boolean, countryName:String, countryCode:String, provinceCode:String, cityCode:String): EventData = EventData( brand = Build.BRAND, model = Build.MODEL, versionSdk = Build.VERSION.SDK_INT,
            timeStamp = System.currentTimeMillis(), create_time = DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"),
            userId = if (UserDao.getUser() != null) UserDao.getUser().uid else 0,
            userName = if (UserDao.getUser() != null) UserDao.getUser().nickname else "",
            remainIntegral = if (UserDao.getUser() != null) UserDao.getUser().integralScore else 0,
            optType = optType, otherValue = otherValue, deviceNumber =deviceNumber, cityName=cityName, provinceName= provinceName, app_version = app_version,
            residenceTime = residenceTime, os_type = 1, areaType = if(isOverseas) 1 else 2, countryName= countryName, countryCode= countryCode, provinceCode= provinceCode, cityCode= cityCode, optKey = eventId, defaultValue = JSONObject())
    }
}

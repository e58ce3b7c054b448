/*
 * Turns friend location and sleep values into display text. It formats relative time since the
 * last location fix, straight-line distance to the device's own cached position, and address text,
 * and builds a sleep label with bold numbers. Distances come from AMapUtils measured against
 * AMapLocationService.locationPoint. When that point is empty, distance text falls back to "--"
 * and getDistanceToMe returns 0. getAgoString combines getAgoTime and getDistanceToMe into one
 * line.
 */
package com.tormeria.da.module.friend.tool

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.tormeria.common.network.entity.friend.FriendHomeBean
import com.tormeria.common.utils.TimeUtils
import com.tormeria.da.R
import com.tormeria.da.service.AMapLocationService
import com.tormeria.da.util.StringUtils

/**
 * 用于其他所有地方的快捷工具类
 */
object OtherTool {

    /**
     * 用于计算距离
     */
    fun getDistance(latLng1: LatLng, latLng2: LatLng): Float =
        AMapUtils.calculateLineDistance(latLng1, latLng2)

    /**
     * 首页设备定位时间，以及与自己的距离
     */
    fun getAgoString(
        isMe: Boolean,
        locationBean: FriendHomeBean.FriendLocationBean?
    ): String {
        var agoString = "--"
        var distanceString = StringUtils.getString(R.string.sport_mi)
        var distance = "--"
        if (locationBean != null) {
            // The timestamp is multiplied by 1000 to get milliseconds for getAgoTime; a null
            // timestamp stays null, so the time text becomes "--".
            agoString = getAgoTime(locationBean.locationTimestamp?.times(1000))
            locationBean.latLng?.let {
                var meterDistance = getDistanceToMe(it)
                // Past 1000 metres the value is integer-divided and the unit string is switched,
                // so the result is truncated; for example, 2500 becomes 2.
                if (meterDistance > 1000) {
                    meterDistance /= 1000
                    distanceString = StringUtils.getString(R.string.unit_gongli)
                }
                // Without an own location, getDistanceToMe returned 0, so the text stays "--"
                // instead of showing a misleading 0.
                if (!AMapLocationService.locationPoint.isEmpty()) {
                    distance = meterDistance.toString()
                }
            }
        }
        // For other users the time is followed by the distance text; for oneself only the time is
        // returned.
        return if (!isMe) {
            agoString + "，" + StringUtils.getString(R.string.ke_21_8_20_2) + distance + distanceString
        } else agoString
    }

    fun getAgoTime(locationTimestamp: Long?): String {
        var agoString = "--"
        if (!(locationTimestamp == null || locationTimestamp == 0L)) {
            // Walks the map returned by TimeUtils.time2MaxUtil for the elapsed milliseconds,
            // checking each entry's unit value. The first entry whose value is S, MS, M or H
            // decides the text, and other values continue the loop. If nothing matches, the text
            // stays "--".
            val agoMap = TimeUtils.time2MaxUtil(System.currentTimeMillis() - locationTimestamp)
            for ((key, value) in agoMap) {
                agoString = when (value) {
                    "S", "MS" -> {
                        "1" + StringUtils.getString(R.string.ke_21_8_20_1)
                    }
                    "M" -> {
                        "$key" + StringUtils.getString(R.string.ke_21_8_20_1)
                    }
                    "H" -> {
                        "$key" + StringUtils.getString(R.string.ke_21_8_31_2)
                    }
                    else -> {
                        continue
                    }
                }
                // Stops at the first matched unit so a later entry can't overwrite it.
                break
            }
        }
        return agoString
    }

    fun getAddressString(
        isMe: Boolean,
        locationBean: FriendHomeBean.FriendLocationBean?
    ): String {
        var agoString =
            if (isMe) StringUtils.getString(R.string.ke_21_8_26_11)
            else StringUtils.getString(R.string.ke_21_8_26_11)
        if (locationBean != null) {
            // A non-empty address replaces the default text; a null or empty address keeps it.
            if (!locationBean.address.isNullOrEmpty()) agoString =
                locationBean.address!!
        }
        return agoString
    }

    /**
     * 用于计算和外部传进来的经纬度与本地经纬度的距离
     */
    fun getDistanceToMe(commonLatLng: LatLng): Int {
        var distance = AMapUtils.calculateLineDistance(
            LatLng(commonLatLng.latitude, commonLatLng.longitude),
            LatLng(
                AMapLocationService.locationPoint.latData,
                AMapLocationService.locationPoint.lonData
            )
        )
        // An empty own location still gives AMapUtils a point, so the result is forced to 0 rather
        // than measured against it.
        if (distance < 0 || AMapLocationService.locationPoint.isEmpty())
            distance = 0f
        return distance.toInt()
    }

    /**
     * 用于好友睡眠数据，格式化数据使用
     */
    fun getSleepStringBuilder(context: Context, sleepData: String): SpannableStringBuilder {
        var sleepMin = "--"
        var sleepSec = "--"
        if (sleepData == "--") {
            sleepMin = "--"
            sleepSec = "--"
        } else {
            // Any input other than "--" must parse as an integer, or toInt throws. The value is
            // split by 60 into a quotient and a remainder; for example, 135 gives "2" and "15".
            val sleep = sleepData.toInt()
            val s = sleep / 60
            sleepMin = s.toString()
            sleepSec = (sleep - s * 60).toString()
        }
        val hour = StringUtils.getString(R.string.shuimian_xiaoshi)
        val min = StringUtils.getString(R.string.shuimian_fenzhong)
        val ssb = SpannableStringBuilder(
            sleepMin
                    + hour + sleepSec + min
        ) //实例化SpannableStringBuilder并传值

        // Span offsets come from the part lengths. With "2" and "15", the first span covers 0..1
        // and the second starts at 1 plus the first unit string's length, so only the numbers are
        // coloured and bolded.
        ssb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            ), 0, sleepMin.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ssb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            ), sleepMin.length + hour.length,
            sleepMin.length + hour.length + sleepSec.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            sleepMin.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )// 设置粗体
        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            sleepMin.length + hour.length,
            sleepMin.length + hour.length + sleepSec.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssb
    }
}

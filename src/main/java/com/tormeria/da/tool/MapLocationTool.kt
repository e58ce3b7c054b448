/*
 * Decides whether a new location point should be reported by comparing it with the last reported
 * point. That point is kept in preferences under the user id followed by lastPosition, as a
 * lat,lon,time string. checkSendServer reads the record, and when a report is due,
 * sendPositionToServer logs the point and overwrites the record, making it the reference for the
 * next check.
 */
package com.tormeria.da.tool

import com.amap.api.maps.model.LatLng
import com.tormeria.common.log.LogUtils
import com.tormeria.common.network.entity.friend.LocationPoint
import com.tormeria.common.storage.UserDao
import com.tormeria.da.module.friend.tool.OtherTool
import com.tormeria.da.util.PreferencesUtils

class MapLocationTool private constructor() {

    private val TAG = "MapLocationTool"

    private object SingletonHolder {
        val holder = MapLocationTool()
    }

    companion object {
        /**
         * SingletonHolder is initialized on first access, so every caller shares one instance.
         */
        val instance: MapLocationTool = SingletonHolder.holder
    }

    fun checkSendServer(locationPoint: LocationPoint) {
        val uid = UserDao.getUid()
        if (uid.isEmpty()) {
            return
        }
        // Expects the lat,lon,time format written by sendPositionToServer; fewer than three parts,
        // or non-numeric parts, throw.
        val position = PreferencesUtils.getString(UserDao.getUid() + "lastPosition")
        if (position.isNotEmpty()) {
            val lastPosition = position.split(",")
            val lastPositionInfo = LocationPoint(
                0.0, 0.0, "", 0L
            )
            lastPositionInfo.latData = lastPosition[0].toDouble()
            lastPositionInfo.lonData = lastPosition[1].toDouble()
            lastPositionInfo.time = lastPosition[2].toLong()
            // 距上次记录超过300米或超过10分钟时重新记录
            if (lastPositionInfo.isEmpty() || OtherTool.getDistance(
                    LatLng(lastPositionInfo.latData, lastPositionInfo.lonData),
                    LatLng(locationPoint.latData, locationPoint.lonData)
                ) > 300 || locationPoint.time - lastPositionInfo.time > 1000 * 60 * 10) {
                // Example: stored time 1,000,000 and new time 1,700,000 differ by 700,000 ms,
                // which is above 600,000, so the point is sent even if it has not moved.
                sendPositionToServer(locationPoint)
            }
        } else {
            // With no stored record, the first point is always sent.
            sendPositionToServer(locationPoint)
        }
    }

    private fun sendPositionToServer(locationPoint: LocationPoint) {
        LogUtils.i(TAG,
            "发送坐标，坐标地址" + locationPoint.address+ "坐标经纬度:location" + locationPoint.latData + "," + locationPoint.lonData
        )
        PreferencesUtils.putString(UserDao.getUid() + "lastPosition", locationPoint.latData.toString() + "," + locationPoint.lonData + "," + locationPoint.time)
    }
}

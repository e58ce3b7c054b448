/*
 * Room row for one recorded sport session of a user on a device, holding summary totals plus
 * per-session series and extra data kept as org.json arrays and objects.
 */
package com.tormeria.module.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import org.json.JSONArray
import org.json.JSONObject

@Entity(tableName = "tab_sport")
data class SportEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    val uid: Int,//用户id
    val mac: String = "",//设备mac地址
    var time: Long,//运动开始时间
    val type: Int,//运动类型
    val distance: Int,//里程（米）
    val step: Int,//步数
    val duration: Long,//时长（秒）
    val kcal: Float,//消耗（卡路里）
    val altitudes: JSONArray = JSONArray(),//海拔数据（分钟），单位：米
    val paces: JSONArray = JSONArray(),//配速，单位：秒
    val heartRates: JSONArray = JSONArray(),//心率
    val locations: JSONArray = JSONArray(),//定位信息，Lat：Lng
    val stepFrequencs: JSONArray = JSONArray(),//步频，单位：step/min
    val second: JSONObject = JSONObject(),//扩展
    val courseRecord: JSONObject = JSONObject(),//骑行记录
    val expand: JSONObject = JSONObject(),//扩展
    var syncState: Int,//数据同步状态标识
)

package com.tormeria.commponent.module.data

/**
 * One sport record as the device reports it. uid is not part of it: the sport service adds the
 * uid set through setUid when it stores the record.
 */
data class SportData(
    val mac: String = "",//设备mac地址
    val time: Long,//运动开始时间
    val type: Int,//运动类型
    val distance: Int,//里程（米）
    val step: Int,//步数
    val duration: Long,//时长（秒）
    val kcal: Float//消耗（卡路里）
)

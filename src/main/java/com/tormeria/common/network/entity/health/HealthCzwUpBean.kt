/*
 * Groups plain data holders for health records, two small request shapes and one response shape,
 * with no behaviour beyond what Kotlin data classes generate (equals, hashCode, toString, copy).
 * The sports, sleep, blood oxygen, blood pressure and heart records each carry uid, recordTime and
 * measureMode; recordTime is a Long only in SportsDataBean and a String in the rest.
 * BatchResponseBean pairs a code and msg with a Boolean data field.
 */
package com.tormeria.common.network.entity.health

/**
 * As an object it holds no state; it only namespaces the nested classes, which are referenced as
 * HealthCzwUpBean.LikeBean and so on.
 */
object HealthCzwUpBean {

    /**
     * All three fields are val, so changing one needs copy(); generated equality compares all
     * three Ints.
     */
    data class LikeBean(
        val otherId: Int,
        val type: Int,
        val likeType: Int
    )

    /**
     * Fields are val and non-null, so locale must be a non-null String at construction.
     */
    data class AdBean(
        val advertisingPositionId: Int,
        val locale: String,
        val platform: Int
    )

    /**
     * 运动数据上传实体类
     */
    data class SportsDataBean(
        var uid: String,
        var startTime: Long,
        var endTime: Long,
        var duration: Int,
        var step: Int,
        var sportTimes: Int,
        var calorie: Double,
        var distance: Double,
        var recordCount: Int,
        var pauseCount: Int,
        var pauseTime: Int,
        var speed: Double,
        var oxTime: Int,
        var heartRate: Double,
        var maxHeartRate: Double,
        var minHeartRate: Double,
        var activityType: Int,
        var activityName: String,
        var walkRate: Double,
        var metValue: Double,
        var measureMode: Int,
        var recordTime: Long
    )

    /**
     * 睡眠数据上传实体类
     */
    data class SleepDataBean(
        var allSleepTime: Int,
        var sleepDate: String,
        var lowSleepTime: Int,
        var deepSleepTime: Int,
        var sleepQuality: Int,
        var wakeCount: Int,
        var sleepDown: Long,
        var sleepUp: Long,
        var recordTime: String,
        var measureMode: Int,
        var uid: String
    )

    /**
     *  血氧数据上传实体类
     */
    data class BloodOxygenDataBean(
        var oxygen: Int,
        var uid: String,
        var recordTime: String,
        var measureMode: Int
    )

    /**
     *  血压数据上传实体类
     */
    data class BloodPressureDataBean(
        var sbp: Int,
        var dbp: Int,
        var uid: String,
        var recordTime: String,
        var measureMode: Int
    )

    /**
     * 心跳数据上传实体类
     */
    data class HeartDataBean(
        var heartRate: Int,
        val uid: String,
        val recordTime: String,
        val measureMode: Int
    )

    /**
     * 批量上传成功解析实体类
     */
    data class BatchResponseBean(
        var code: Int,
        var msg: String,
        var data: Boolean
    )

}

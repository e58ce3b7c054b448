/*
 * Holds plain data classes for per-day health summaries (steps, heart rate, oxygen, sleep, weight
 * and similar) and for single measured records keyed by uid. The object has no state or methods,
 * so it only groups the types. Each Kotlin data class derives equals, hashCode, copy and toString
 * from its constructor properties alone.
 */
package com.tormeria.module.data.entity

object HealthDataCounter {

    // 步数
    data class Step(
        var appTime: Long,
        val dayNo: Long,
        var distance: Double,
        val kcal: Int,
        var stepCount: Int
    )

    /**
     * Immunity, HeartBeat, HealthCommon, BloodOxygen, Breathe and Stress have the same Int fields,
     * but data class equality also checks the class, so equal values in two of these types never
     * compare equal.
     */
    data class Immunity(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    data class HeartBeat(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    data class HealthCommon(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    /**
     * Float twin of HealthCommon; unusually stays an Int here, as it does in BloodGlucose and
     * Temperature.
     */
    data class HealthCommonFloat(
        var appTime: Long,
        var average: Float,
        var dayNo: Long,
        var highest: Float,
        var lowest: Float,
        var recently: Float,
        var unusually: Int
    )

    data class BloodOxygen(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    data class BloodGlucose(
        var appTime: Long,
        var average: Float,
        var dayNo: Long,
        var highest: Float,
        var lowest: Float,
        var recently: Float,
        var unusually: Int
    )

    data class Breathe(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    /**
     * Keeps systolic and diastolic as separate average and recent pairs, with no highest or lowest
     * fields.
     */
    data class BloodPressure(
        var appTime: Long,
        var averageDiastolic: Int,
        var averageSystolic: Int,
        var dayNo: Long,
        var recentlyDiastolic: Int,
        var recentlySystolic: Int,
        var unusually: Int
    )

    data class Temperature(
        var appTime: Long,
        var average: Float,
        var dayNo: Long,
        var highest: Float,
        var lowest: Float,
        var recently: Float,
        var unusually: Int
    )

    data class Stress(
        var appTime: Long,
        var average: Int,
        var dayNo: Long,
        var highest: Int,
        var lowest: Int,
        var recently: Int,
        var unusually: Int
    )

    data class Met(
        var appTime: Long,
        var dayNo: Long,
        var met: Int,
        var unusually: Int
    )

    /**
     * sumDuration is stored on its own and is not computed from the other three durations here, so
     * nothing keeps it equal to their sum.
     */
    data class Sleep(
        var appTime: Long,
        var awakeDuration: Int,
        var dayNo: Long,
        var deepDuration: Int,
        var shallowDuration: Int,
        var sumDuration: Int
    )

    /**
     * The only summary class with a userId field.
     */
    data class Weight(
        var appTime: Long,
        var dayNo: Long,
        var userId: Int,
        var weight: Double
    )


    /**
     * uid and recordTime are val while heartRate is var, so copy is the only way to change the key
     * fields.
     */
    data class HeartCzwDataBean(var heartRate: Int, val uid: String, val recordTime: Long, val measureMode: Int)

    data class BloodPressureCzwDataBean(var sbp: Int, var dbp: Int, var uid: String, var recordTime: Long, var measureMode: Int)

    data class BloodOxygenCzwDataBean(var oxygen: Int, var uid: String, var recordTime: Long, var measureMode: Int)

    /**
     * Unlike the other beans, recordTime and sleepDate are Strings here, while sleepDown and
     * sleepUp are Longs.
     */
    data class SleepCzwDataBean(var allSleepTime: Int, var sleepDate: String, var lowSleepTime: Int, var deepSleepTime: Int, var sleepQuality: Int, var wakeCount: Int, var sleepDown: Long, var sleepUp: Long, var recordTime: String, var measureMode: Int, var uid: String)

}

/*
 * Holds one timestamped health record from the device identified by mac, with its readings kept in
 * a JSON object under the VALUE_* keys and secondary values in a second JSON object. Companion
 * factories build that JSON for plain, blood-pressure, sleep and step readings, and the getters
 * read it back, turning a missing key into zero. Both JSON objects are mutable and returned
 * directly, so writes through the setters or through getValues() change the record in place.
 */
package com.tormeria.commponent.module.data

import org.json.JSONObject

/**
 * JSONObject does not override equals, so the generated equals and hashCode compare the two JSON
 * fields by identity. copy() also shares those same JSON objects with the original.
 */
data class HealthData @JvmOverloads constructor(
    var time: Long = 0L,
    var type: Int,
    val mac:String = "",
    private var values: JSONObject = JSONObject(),
    //其次存储的值
    private val otherValue:JSONObject = JSONObject(),
    //同步状态
    var syncState: Int = 0,
    //详细数据列表
    val detailList: List<HealthItem> = emptyList()
) {

    fun getValues():JSONObject{
        return values
    }

    fun getOtherValues():JSONObject{
        return otherValue
    }

    //取默认取值
    fun getValue() : Int{
       // optInt coerces a present number, so a stored 36.5 reads as 36.
       return if(!values.has(VALUE_DEFAULT)){
           0
        }else{
            values.optInt(VALUE_DEFAULT)
        }
    }

    //取默认取值
    fun getValueF() : Double {
        // The has() check matters here because optDouble gives NaN for a missing key; this returns
        // 0.0 instead.
        return if(!values.has(VALUE_DEFAULT)){
            0.0
        }else{
            values.optDouble(VALUE_DEFAULT)
        }
    }

    //取值
    fun getValue(valueType:String) : Int {
        return if(!values.has(valueType)){
            0
        }else{
            values.optInt(valueType)
        }
    }

    //取值
    fun getValueF(valueType:String) : Double {
        return if(!values.has(valueType)){
            0.0
        }else{
            values.optDouble(valueType)
        }
    }

    /**
     * put returns the same values object, so callers can chain further puts. Any earlier default
     * value is replaced.
     */
    fun setValue(value:Int):JSONObject{
        return values.put(VALUE_DEFAULT,value)
    }


    fun setValue(valueType:String,value:Int):JSONObject{
        return values.put(valueType,value)
    }

    /**
     * Kotlin has no Float overload of put, so the value is stored as a boxed Float; a NaN or
     * infinite value makes put throw JSONException.
     */
    fun setValue(valueType:String,value:Float):JSONObject{
        return values.put(valueType,value)
    }

    //取其次值
    fun getOtherValue(valueType:String) : Int{
        // Applies the same zero-on-missing rule as getValue, but reads the secondary JSON object.
        return if(!otherValue.has(valueType)){
            0
        }else{
            otherValue.optInt(valueType)
        }
    }

    //设置其次值
    fun setOtherValue(valueType:String,value:Int):JSONObject{
        return otherValue.put(valueType,value)
    }

    companion object {
        //心跳
        const val DATA_TYPE_HEART = 10001

        //血压
        const val DATA_TYPE_BP = 10002

        //血氧
        const val DATA_TYPE_BO = 10003

        //血糖
        const val DATA_TYPE_BS = 10004

        //睡眠
        const val DATA_TYPE_SLEEP = 10005

        //压力
        const val DATA_TYPE_PRESSURE = 10006

        //温度
        const val DATA_TYPE_TEMPERATURE = 10007

        // 呼吸率
        const val DATA_TYPE_BREATHE = 10008

        //免疫
        const val DATA_TYPE_IMMUNITY = 10009

        //新运动
        const val DATA_TYPE_MET = 10010

        //体重
        const val DATA_TYPE_WEIGHT = 10011

        //计步
        const val DATA_TYPE_STEP = 10000

        //GPS 位置 也是运动
        const val DATA_TYPE_GPS = 99999

        //睡眠类型浅睡-value值
        const val TYPE_SHALLOW = 1
        //睡眠类型深睡
        const val TYPE_DEEP = 2
        //睡眠类型清醒
        const val TYPE_AWAKE = 3

        /**
         * These are keys into the values JSON. VALUE_DEFAULT is the key that the no-argument
         * getters and setValue(Int) read and write.
         */
        const val VALUE_DEFAULT = "value"
        const val VALUE_SLEEP_DURATION = "value_duration"
        const val VALUE_SLEEP_TYPE = "value_sleep_type"
        const val VALUE_STEP_TOTAL = "value_step_total"
        const val VALUE_STEP_KCAL = "value_step_kcal"
        const val VALUE_STEP_INTERVAL = "value_step_shallow"
        const val VALUE_SYSTOLIC = "value_systolic"
        const val VALUE_DIASTOLIC = "value_diastolic"

        /**
         * These are key names for statistic results; nothing in this type reads or writes them.
         */
        const val STATISTICS_MAXIMUM = "maximum"
        const val STATISTICS_MINIMUM = "minimum"
        const val STATISTICS_RECENTLY = "recently"
        const val STATISTICS_AVERAGE = "average"
        const val STATISTICS_AWAKE_RATIO = "awakeRatio"
        const val STATISTICS_SHALLOW_RATIO = "shallowRatio"
        const val STATISTICS_DEEP_RATIO = "deepRatio"
        const val STATISTICS_GOAL_MET = "goalMet"
        const val STATISTICS_AVG_STEP = "avgStep"
        const val STATISTICS_STEP_TOTAL = "countStep"
        const val STATISTICS_DISTANCE_TOTAL = "countDistance"
        const val STATISTICS_KCAL_TOTAL = "countKcal"
        //新运动
        const val STATISTICS_AVG_MET = "avgMet"
        const val STATISTICS_SUM_MET = "sumMet"
        const val STATISTICS_AVG_SBP = "averageSystolic"
        const val STATISTICS_AVG_DBP = "averageDiastolic"
        //体重
        const val STATISTICS_BMI = "bmi"
        const val STATISTICS_WEIGHT = "weight"
        const val STATISTICS_LAST_WEIGHT = "lastWeight"
        const val STATISTICS_AVG_WEIGHT = "avgWeight"
        const val STATISTICS_SUM_DURATION = "sumDuration"
        const val OTHER_VALUE_SEND_WARNING = "other_value_send_warning"

        /**
         * Each factory leaves syncState at 0 and otherValue and detailList empty. It stores type
         * as given, with no check against the DATA_TYPE_* codes.
         */
        fun create(type: Int, time:Long, mac:String, value:Int):HealthData{
            val json = JSONObject()
            json.put(VALUE_DEFAULT,value)
            return HealthData(time, type, mac, json)
        }

        fun create(type: Int, time:Long, mac:String, value:Float) : HealthData {
            val json = JSONObject()
            json.put(VALUE_DEFAULT,value)
            return HealthData(time, type, mac, json)
        }

        /**
         * Only the diastolic and systolic keys are set, so getValue() on the result returns 0,
         * while getValue(VALUE_SYSTOLIC) returns the systolic figure.
         */
        fun createBP(type: Int, time:Long, mac:String, diastolic:Int, systolic:Int) : HealthData {
            val json = JSONObject()
            json.put(VALUE_DIASTOLIC,diastolic)
            json.put(VALUE_SYSTOLIC,systolic)
            return HealthData(time, type, mac,json)
        }

        fun createSleep(type: Int, time:Long, mac:String, sleepType:Int, duration:Int) : HealthData {
            val json = JSONObject()
            json.put(VALUE_SLEEP_TYPE,sleepType)
            json.put(VALUE_SLEEP_DURATION,duration)
            return HealthData(time, type, mac,json)
        }

        fun createStep(type: Int, time:Long, mac:String, step:Int, kcal:Int) : HealthData {
            val json = JSONObject()
            json.put(VALUE_STEP_TOTAL,step)
            json.put(VALUE_STEP_KCAL,kcal)
            return HealthData(time, type, mac,json)
        }
    }
}

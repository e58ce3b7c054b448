/*
 * Holds one chart point at a position, with its y readings kept in a JSON object under the TYPE_*
 * keys. The getters return 0 for a missing key and otherwise cast the stored object directly, so
 * each key must be read with the getter that matches the setter used to store it.
 */
package com.tormeria.commponent.module.data

import org.json.JSONObject

data class HealthItem(val position:Int = 0, private var values:JSONObject = JSONObject()) {
    fun getValueY(valueType:String): Int {
        return if(!values.has(valueType)){
            0
        }else{
            values.get(valueType) as Int
        }
    }

    fun getValueF(valueType:String): Float {
        return if(!values.has(valueType)){
            0F
        }else{
            // The cast needs a boxed Float, which is what setValue(String, Float) stores. A key
            // set through the Int setter makes this cast throw ClassCastException.
            values.get(valueType) as Float
        }
    }

    fun setValue(valueType:String,value:Int): JSONObject {
        return values.put(valueType,value)
    }

    fun setValue(valueType:String,value:Float): JSONObject {
        return values.put(valueType,value)
    }

    companion object {
        //点的y轴
        const val TYPE_Y = "y"

        //睡眠类型的最深睡眠
        const val TYPE_DEEP_Y = "deepY"

        //睡眠类型的浅睡眠
        const val TYPE_SHALLOW_Y = "shallowY"

        //睡眠类型的清醒
        const val TYPE_AWAKE_Y = "awakeY"

        //当前点的最大值
        const val TYPE_MAX_Y = "maxY"

        //当前点的最小值
        const val TYPE_MIN_Y = "minY"

        //血压的系统平均值
        const val TYPE_AVG_SBP_Y = "averageSystolicY"

        //血压的系统舒张压
        const val TYPE_AVG_DBP_Y = "averageDiastolicY"
    }
}

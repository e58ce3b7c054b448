/*
 * Glucose data from the interface: the latest value with its time, a list of points, and a flag
 * marking real measurements.
 */
package com.tormeria.common.network.entity.health

data class BloodGlucoseDataInfoBean(
    var nearGlucose: Float = 0f,  //数据接口中返回的最近血糖值
    var nearGlucoseAppTime: Long = 0,           //最近血糖所在的时间
    var pointList: MutableList<ListBean> = arrayListOf(),
    var isTrueData: Boolean = false             //是否是真实测量数据
) {
    data class ListBean(
        var x: Long = 0,
        var y: Float = DEFAULT_GLUCOSE,
        var z: Float = 0f
    )
}

package com.tormeria.common.network.entity.health

/**
 * Shared statistics shape for heart rate, oxygen, breathing, immunity, temperature, stress and
 * blood sugar. Range types fill maxY/minY per point; blood sugar fills y.
 */
data class HealthCommonStatistics(
    var average: Int = 0,
    var maximum: Int = 0,
    var minimum: Int = 0,
    var recently: Int = 0,  //最近一次的值
    var list: List<ResultXy> = arrayListOf()
) {
    data class ResultXy(
        var x: Int = 0,
        var maxY: Int = 0,
        var minY: Int = 0,
        var y: Int = 0
    )
}

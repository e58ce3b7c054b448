package com.tormeria.common.network.entity.health

/**
 * Shared statistics shape for heart rate, oxygen, breathing, immunity, temperature, stress and
 * blood sugar. Range types fill maxY/minY per point; blood sugar fills y. The period's values and
 * y are Float because blood sugar's have decimals.
 */
data class HealthCommonStatistics(
    var average: Float = 0f,
    var maximum: Float = 0f,
    var minimum: Float = 0f,
    var recently: Float = 0f,  //最近一次的值
    var list: List<ResultXy> = arrayListOf()
) {
    data class ResultXy(
        var x: Int = 0,
        var maxY: Int = 0,
        var minY: Int = 0,
        var y: Float = 0f
    )
}

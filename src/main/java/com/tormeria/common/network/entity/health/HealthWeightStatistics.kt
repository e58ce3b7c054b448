package com.tormeria.common.network.entity.health

/**
 * Weight statistics for one period. The summary values keep decimals; each point's y is whole.
 */
data class HealthWeightStatistics(
    var avgWeight: Double = 0.0,
    var bmi: Double = 0.0,
    var lastWeight: Double = 0.0,
    var weight: Double = 0.0,
    var list: List<ResultXy> = arrayListOf()
) {
    data class ResultXy(
        var x: Int = 0,
        var y: Int = 0
    )
}

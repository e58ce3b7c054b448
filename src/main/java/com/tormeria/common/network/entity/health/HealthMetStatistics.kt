package com.tormeria.common.network.entity.health

/**
 * Valid activity (MET) statistics for one period; all three totals 0 means the period has no data.
 */
data class HealthMetStatistics(
    var avgMet: Int = 0,
    var goalMet: Int = 0,
    var sumMet: Int = 0,
    var list: List<ResultXy> = arrayListOf()
) {
    data class ResultXy(
        var x: Int = 0,
        var y: Int = 0
    )
}

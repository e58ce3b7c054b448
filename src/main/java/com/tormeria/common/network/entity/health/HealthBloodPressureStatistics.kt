package com.tormeria.common.network.entity.health

/**
 * Blood pressure statistics for one period.
 */
data class HealthBloodPressureStatistics(
    var averageDiastolic: Int = 0,   //平均舒张压
    var averageSystolic: Int = 0,    //平均收缩压
    var list: List<ResultXyBlutdruck> = arrayListOf()
) {
    data class ResultXyBlutdruck(
        var x: Int = 0,
        var averageDiastolicY: Int = 0,
        var averageSystolicY: Int = 0
    )
}

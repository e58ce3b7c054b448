package com.tormeria.common.network.entity.health

/**
 * Step statistics for one period from healthStatistics/show/auth/getStepList.
 */
data class HealthStepStatistics(
    var countStep: Int = 0,
    var countKcal: Int = 0,
    var countDistance: Double = 0.0,
    var avgStep: Int = 0,
    var list: List<ResultXy> = arrayListOf()
) {
    data class ResultXy(
        var x: Int = 0,
        var y: Int = 0
    )
}

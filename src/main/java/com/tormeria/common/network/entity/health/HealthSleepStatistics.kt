package com.tormeria.common.network.entity.health

/**
 * Sleep statistics for one period. Each point carries the awake, shallow and deep values of one x.
 */
data class HealthSleepStatistics(
    var awakeRatio: Int = 0,
    var deepRatio: Int = 0,
    var shallowRatio: Int = 0,
    var sumDuration: Int = 0,
    var list: List<ResultXySleep> = arrayListOf()
) {
    data class ResultXySleep(
        var x: Int = 0,
        var awakeY: Int = 0,
        var shallowY: Int = 0,
        var deepY: Int = 0
    )
}

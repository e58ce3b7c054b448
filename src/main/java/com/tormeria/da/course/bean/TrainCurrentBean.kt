/*
 * Training totals: duration, calories and a timestamp.
 */
package com.tormeria.da.course.bean

data class TrainCurrentBean(
    var totalDuration: Int,
    var calorie: Double,
    var timeStamp: Long
) {
}

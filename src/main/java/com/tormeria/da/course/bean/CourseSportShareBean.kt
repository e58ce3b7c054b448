/*
 * Serializable data for sharing a finished course action, so it can be passed in an Intent or
 * Bundle; heart rate, image and time are optional.
 */
package com.tormeria.da.course.bean

import java.io.Serializable

data class CourseSportShareBean(
    val videoUrl: String,
    val tip: String,
    val actionName: String,
    val actionType: Int,
    val actionCount: Int,
    val kcal: Double,
    val heartRate: Int? = null,
    val shareImg: String? = null,
    val actionTime: Long? = null,
) : Serializable {
}

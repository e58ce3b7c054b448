/*
 * Holds one calendar cell. type drives styling and is mutable; planTyp picks the small or large
 * background.
 */
package com.tormeria.da.course.bean

data class TrainPlanCalendarBean(
    /**
     * 0: 默认显示；1：当前；2：上一节; 3:完成态
     */
    var type: Int,
    val content: String,
    val planTyp: Int,
    val timeStamp: Long,
) {
}

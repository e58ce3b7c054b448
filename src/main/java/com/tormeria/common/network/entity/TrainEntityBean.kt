/*
 * Nests two data classes in one object: a sport movement record, and a training plan with a start
 * date and two integer lists.
 */
package com.tormeria.common.network.entity

object TrainEntityBean {

    /**
     * Only avgHeartRate has a default (null), so every other field must be passed.
     */
    data class SaveSportMovementBean(
        val userId: Int,
        val courseId: Long,
        val courseType: Int,
        val courseActionId: Int,
        val name: String,
        val avgHeartRate: Int? = null,
        val keyword: String,
        val saveType: Int,
        val actionCount: Int,
        val motionDuration: Long,
        val fromType: Int,
        val appTime: Long,
        val consumeKcal: Double,
        val createTime: Long
    )

    //添加训练计划
    data class RequestAddTrainPlanBean(
        var startDate: Long,
        val runningList: List<Int>,
        val courseList: List<Int>
    )

}

package com.tormeria.common.network.entity.course

/**
 * Reply of movement/auth/geMovementCourseDetails: a saved course workout (as
 * TrainEntityBean.SaveSportMovementBean sent it) with the course's video and share image.
 */
data class CourseShareDetailBean(
    var video: String = "",
    var keyword: String = "",
    var name: String = "",
    var motionDuration: Long = 0,   //秒
    var saveType: Int = 0,
    var actionCount: Int = 0,
    var consumeKcal: Double = 0.0,
    var avgHeartRate: Int? = null,
    var shareImg: String? = null,
    var createTime: Long? = null
)

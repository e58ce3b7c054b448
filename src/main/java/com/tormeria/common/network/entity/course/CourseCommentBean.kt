package com.tormeria.common.network.entity.course

/**
 * One comment on a course.
 */
data class CourseCommentBean(
    var id: Int = 0,
    var avatar: String = "",
    var nickname: String = "",
    var content: String = "",
    var commentDate: String = "",   //yyyy-MM-dd
    var likeNum: Int = 0,
    var isLike: Int = 0             //1 已点赞
)

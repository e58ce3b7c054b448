package com.tormeria.common.network.entity.course

/**
 * One page of course/getCommentList.
 */
data class CommentBean(
    val records: List<CourseCommentBean>? = null
)

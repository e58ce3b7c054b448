package com.tormeria.common.network.entity.course

/**
 * Body of course/sendComment.
 */
data class SendCommentBean(
    val courseId: Int,
    val content: String
)

package com.tormeria.common.network.entity.course

/**
 * One page of course/getCourseList.
 */
data class CourseListBean(
    val records: MutableList<CourseMainSection> = arrayListOf()
)

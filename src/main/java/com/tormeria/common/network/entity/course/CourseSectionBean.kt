package com.tormeria.common.network.entity.course

/**
 * One section of course/getAllCourseList: a name and its courses.
 */
data class CourseSectionBean(
    val name: String = "",
    val courseVOList: List<CourseMainSection> = arrayListOf()
)

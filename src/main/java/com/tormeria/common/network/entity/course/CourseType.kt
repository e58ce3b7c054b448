package com.tormeria.common.network.entity.course

import java.io.Serializable

/**
 * A course type tab. Serializable, because the list is cached with SerializableUtil.
 */
data class CourseType(
    val id: Int = 0,
    val name: String = ""
) : Serializable

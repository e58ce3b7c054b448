package com.tormeria.common.network.entity.course

/**
 * Reply of course/getBackgroundImage; nothing reads its fields yet.
 */
class CourseCardShareImageBean

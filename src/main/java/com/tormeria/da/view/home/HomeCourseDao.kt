/*
 * Reads and writes the home course section list as one serialized object in the file
 * home_course_list, through SerializableUtil, behind a single lazily created instance.
 */
package com.tormeria.da.view.home

import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.CourseMainSection
import com.tormeria.common.utils.SerializableUtil

class HomeCourseDao {

    private val fileName = "home_course_list"

    companion object {
        @Volatile
        private var localData: HomeCourseDao? = null

        fun getInstance(): HomeCourseDao {
            // Double-checked locking: the volatile field lets callers skip the lock once the
            // instance exists, while the lock stops two threads from creating separate instances.
            return localData ?: synchronized(this) {
                localData ?: HomeCourseDao().also { localData = it }
            }
        }
    }

//query
    suspend fun getData(): MutableList<CourseMainSection>? {
        return SerializableUtil.readObjectForList(Utils.getApp(), fileName)
    }

//insert
    suspend fun insertData(data: MutableList<CourseMainSection>): Boolean {
        return SerializableUtil.saveSerializable(Utils.getApp(), data, fileName)
    }
}

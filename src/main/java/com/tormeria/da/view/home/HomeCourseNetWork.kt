/*
 * Fetches the recommended course list from the server through a CourseService that is built on
 * first use, behind one shared instance.
 */
package com.tormeria.da.view.home

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.api.CourseService
import com.tormeria.common.network.entity.course.CourseMainSection

class HomeCourseNetWork{

    private val mService: CourseService by lazy { RetrofitManager.getInstance().apiWakeTrain() }

    companion object {
        @Volatile
        private var netWork: HomeCourseNetWork? = null

        fun getInstance(): HomeCourseNetWork {
            return netWork ?: synchronized(this) {
                netWork ?: HomeCourseNetWork().also { netWork = it }
            }
        }
    }

    suspend fun getData(): BaseResult<MutableList<CourseMainSection>>{
        // Generic types are erased, so the cast does not check the list's element type at runtime.
        @Suppress("UNCHECKED_CAST")
        return mService.getRecommendList() as BaseResult<MutableList<CourseMainSection>>
    }
}

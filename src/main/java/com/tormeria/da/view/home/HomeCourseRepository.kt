/*
 * Joins the network and local file sources for the recommended course list through the base
 * class's cacheNetCall.
 */
package com.tormeria.da.view.home

import com.tormeria.common.base.BaseModel
import com.tormeria.common.network.entity.course.CourseMainSection

class HomeCourseRepository private constructor(
    private val netWork: HomeCourseNetWork,
    private val localData: HomeCourseDao,
) : BaseModel() {

    companion object {
        @Volatile
        private var INSTANCE: HomeCourseRepository? = null

        /**
         * The arguments only matter on the first call. Later calls return the first instance and
         * ignore them.
         */
        fun getInstance(
            netWork: HomeCourseNetWork,
            localData: HomeCourseDao,
        ): HomeCourseRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: HomeCourseRepository(netWork, localData).also { INSTANCE = it }
            }
        }
    }


    suspend fun getData(refresh: Boolean): MutableList<CourseMainSection>? {
        return cacheNetCall({
            netWork.getData()
        }, {
            localData.getData()
        }, {
            localData.insertData(it)
        }, {
            // True only for a non-empty cached list when refresh is false. With refresh true it is
            // always false.
            it != null && it.isNotEmpty() && !refresh
        })
    }

}

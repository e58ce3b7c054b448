/*
 * Loads the recommended course list from the shared repository into LiveData that the fragment
 * observes.
 */
package com.tormeria.da.view.home

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.entity.course.CourseMainSection

class HomeCourseViewModel : BaseViewModel() {

    private val repository: HomeCourseRepository by lazy {
        HomeCourseRepository.getInstance(
            HomeCourseNetWork.getInstance(),
            HomeCourseDao.getInstance()
        )
    }

    private val recommendListData = MutableLiveData<MutableList<CourseMainSection>?>()

    fun getRecommendListData() = recommendListData


    fun getRecommendList(refresh: Boolean) {
        launchGo {
            repository.getData(refresh).apply {
                // LiveData's value setter must run on the main thread. A null result is set as
                // null.
                recommendListData.value = this
            }


        }
    }


}

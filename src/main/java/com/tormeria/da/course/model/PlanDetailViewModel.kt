package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.course.PlanDetailBean

/**
 * Plan detail by week: weekNumList null loads every week, otherwise the listed weeks (the earlier
 * or later week the list pulls in). Deleting takes the plan's start date from getPlanInfo.
 */
class PlanDetailViewModel : BaseViewModel() {

    val planDetailBeanData = MutableLiveData<List<PlanDetailBean>>()

    val deleteResult = MutableLiveData<Boolean>()

    fun requestPlanDetailList(weekNumList: MutableList<Int>? = null) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiWakeTrain().requestPlanDetailList(
                weekNumList = weekNumList,
                isWholeWeek = 1,
                startDate = System.currentTimeMillis() / 1000
            )
        }, {
            planDetailBeanData.value = it ?: arrayListOf()
        }, {
            // Ends a running refresh or load.
            planDetailBeanData.value = arrayListOf()
        }, isShowError = true)
    }

    fun deletePlanDetail() {
        launchOnlyResult({
            val api = RetrofitManager.getInstance().apiWakeTrain()
            // Without a current plan there is nothing to delete; the throw ends in the error branch.
            api.deleteTrainPlan(api.getPlanInfo().data!!.startDate)
        }, {
            deleteResult.value = true
        }, {
            deleteResult.value = false
        }, isShowError = true, showLoading = true)
    }
}

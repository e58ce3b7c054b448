/*
 * Loads the user's weekly training plan. Any cached list on disk is posted first if it is not
 * empty, and then the whole week is requested, starting from now. The result is flattened into one
 * list of weekly details, which replaces the cache, is published through planDetailData and, when
 * not empty, is sent to the watch.
 */
package com.tormeria.da.course.model

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.Utils
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.course.PlanDetailTitleBean
import com.tormeria.common.utils.SerializableUtil
import com.tormeria.da.course.CourseBizManager

class TrainingPlanViewModel : BaseViewModel() {
    val planDetailData = MutableLiveData<MutableList<PlanDetailTitleBean>>()
    private val fileName = "user_tran_plan_list"
    fun requestPlanDetailList() {
        launchOnlyResult({
            // Because the cache is read before the request, observers may see stale data first and
            // then the fresh list.
            val planTempList = SerializableUtil.readObjectForList<PlanDetailTitleBean>(Utils.getApp(), fileName)
            if (planTempList.isNotEmpty()) planDetailData.postValue(planTempList)
            RetrofitManager.getInstance().apiWakeTrain().requestPlanDetailList(
                isWholeWeek = 1,
                startDate = System.currentTimeMillis() / 1000
            )
        }, {
            // For example, two plan entries with 3 and 4 weekly details give one list of 7.
            val tempList: MutableList<PlanDetailTitleBean> = arrayListOf()
            for (t in it) {
                tempList.addAll(t.exercisePlanWeekDetailsVOList)
            }
            // An empty list is saved too, so it replaces any older cache, and the next load posts
            // nothing from disk.
            SerializableUtil.saveSerializable(Utils.getApp(), tempList, fileName)
            planDetailData.value = tempList
            if (tempList.isNotEmpty()) {
                //计划方案传给手表
                CourseBizManager.getInstance().sendTrainPlanInfo(tempList)
            }
        })
    }
}

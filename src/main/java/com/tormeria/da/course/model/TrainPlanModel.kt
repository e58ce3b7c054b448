package com.tormeria.da.course.model

import com.tormeria.common.network.BaseResult
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.TrainEntityBean

/**
 * 训练计划的网络请求：添加、修改、获取当前计划。
 */
class TrainPlanModel private constructor() {

    private val api by lazy { RetrofitManager.getInstance().apiWakeTrain() }

    suspend fun addTrainPlan(bean: TrainEntityBean.RequestAddTrainPlanBean): BaseResult<String> {
        return api.addTrainPlan(bean)
    }

    suspend fun editTrainPlan(bean: TrainEntityBean.RequestAddTrainPlanBean): BaseResult<String> {
        return api.updateTrainPlan(bean)
    }

    suspend fun requestTrainPlanInfo(): BaseResult<TrainEntityBean.RequestAddTrainPlanBean> {
        return api.getPlanInfo()
    }

    companion object {
        private val model by lazy { TrainPlanModel() }

        fun getInstance(): TrainPlanModel = model
    }
}

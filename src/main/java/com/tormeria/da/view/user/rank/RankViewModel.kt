package com.tormeria.da.view.user.rank

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.RankingModel
import com.tormeria.da.biz.IntegralTaskBiz

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The global step ranking, one page at a time, and likes on its entries.
 */
class RankViewModel : BaseViewModel() {

    val rankResult = MutableLiveData<RankingModel>()

    /**
     * Posted only when the server accepts the like or its withdrawal.
     */
    val rankPraiseResult = MutableLiveData<Boolean>()

    fun rank(page: Int) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiWake().rank(page.toString())
            }, {
                rankResult.value = it
            }, isShowError = true
        )
    }

    /**
     * @param type   "1" likes, "0" withdraws a like
     * @param userId the liked user's id
     */
    fun rankPraise(type: String, userId: String) {
        val json = JsonObject()
        json.addProperty("type", type)
        json.addProperty("userId", userId)
        launchOnlyResult(
            {
                val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                RetrofitManager.getInstance().apiWake().rankPraise(body)
            }, {
                // A new like counts toward the daily "like 3 rankings" task.
                if (type == "1") {
                    IntegralTaskBiz.integralTaskDone(IntegralTaskBiz.TASK_EVERYDAY_3LIKE)
                }
                rankPraiseResult.value = true
            }, isShowError = true
        )
    }
}

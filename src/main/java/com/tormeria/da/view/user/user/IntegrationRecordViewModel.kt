package com.tormeria.da.view.user.user

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.BasicRequest
import com.tormeria.common.network.entity.user.UserIntegralRecordModel
import com.tormeria.common.utils.SystemUtils

/**
 * The user's points records, newest first, one page at a time. A failed page posts null.
 */
class IntegrationRecordViewModel : BaseViewModel() {

    val recordListResult = MutableLiveData<List<UserIntegralRecordModel>?>()

    fun getRecordList(curPage: Int, pageSize: Int) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiWake().userIntegralRecordList(
                    BasicRequest.IntegrationRecord(
                        (System.currentTimeMillis() / 1000).toString(),
                        SystemUtils.getLanguage().language,
                        curPage,
                        pageSize
                    )
                )
            }, { data ->
                // recordList arrives untyped, so each row is read again as a record model.
                val gson = Gson()
                recordListResult.value = data.recordList?.map {
                    gson.fromJson(gson.toJson(it), UserIntegralRecordModel::class.java)
                } ?: emptyList()
            }, {
                recordListResult.value = null
            }, isShowError = true
        )
    }
}

/*
 * Loads movement records created around a given time and publishes them through LiveData, paired
 * with the caller's index.
 */
package com.tormeria.da.view.sport.motionRecord

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.MovementModel

class MotionRecordViewModel : BaseViewModel() {

    // Each month's records, with the section index they were asked for.
    val motionData = MutableLiveData<Pair<Int, List<MovementModel>>>()

    /**
     * 运动记录列表
     */
    fun getMotion(index: Int, createTime: Long) {
        launchOnlyResult(
            {
                // The first argument is always "0", and createTime goes out as its decimal string.
                RetrofitManager.instance.apiHealth().movementRecord("0", createTime.toString())
            },
            {
                motionData.value = Pair(index, it)
            })

    }

}

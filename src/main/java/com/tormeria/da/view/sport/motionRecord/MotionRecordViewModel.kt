package com.tormeria.da.view.sport.motionRecord

import androidx.lifecycle.MutableLiveData
import com.tormeria.common.base.BaseViewModel
import com.tormeria.common.network.RetrofitManager
import com.tormeria.common.network.entity.MovementModel

class MotionRecordViewModel : BaseViewModel() {

    val motionData = MutableLiveData<List<MovementModel>>()

    /**
     * 运动记录列表
     */
    fun getMotion(createTime: Long) {
        launchOnlyResult(
            {
                // createTime is sent as its decimal string.
                RetrofitManager.instance.apiHealth().movementRecord("0", createTime.toString())
            },
            {
                // Only a result passed on by launchOnlyResult reaches motionData.
                motionData.value = it
            })

    }

}

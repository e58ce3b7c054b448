/*
 * Shows each points-record row: task name, appTime as yyyy-MM-dd HH:mm:ss, and a signed score.
 */
package com.tormeria.da.view.adapter

import com.blankj.utilcode.util.TimeUtils
import com.tormeria.common.network.entity.user.UserIntegralRecordModel
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.databinding.ItemIntegrationrecordBinding

class IntegrationRecordAdapter(mList: MutableList<UserIntegralRecordModel>?=null) : BaseAdapter<UserIntegralRecordModel,ItemIntegrationrecordBinding>(ItemIntegrationrecordBinding::inflate,mList){
    override fun convert(holder: BaseViewHolder<ItemIntegrationrecordBinding>, item: UserIntegralRecordModel) {
       val binding=holder.binding
        binding.apply {
            tvTask.text=item.taskName
            // millis2String takes milliseconds, so appTime is scaled by 1000; 1600000000 becomes
            // 1600000000000.
            tvDate.text= TimeUtils.millis2String(item.appTime * 1000, "yyyy-MM-dd HH:mm:ss")
            // Non-negative scores get a "+", so 5 shows "+5" and 0 shows "+0". Negatives already
            // carry their minus, so -3 shows "-3".
            val prefix = if (item.taskScore >= 0) "+" else {
                ""
            }
            tvNum.text="$prefix${item.taskScore}"
        }
    }
}

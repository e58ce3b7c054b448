/*
 * Binds one health-warning history row from a HealthWaringHistoryBean, filling four text views
 * only for heart-rate warnings. The warning line, the warning-type label and the warning time all
 * come from the bean.
 */
package com.tormeria.da.view.adapter

import com.tormeria.common.network.entity.healthwarning.HealthWaringHistoryBean
import com.tormeria.common.utils.TimeUtils
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemHealthHistroyBinding
import com.tormeria.da.util.StringUtils

class HealthWarningHistoryAdapter:BaseAdapter<HealthWaringHistoryBean,ItemHealthHistroyBinding>(ItemHealthHistroyBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemHealthHistroyBinding>, item: HealthWaringHistoryBean) {
        val binding = holder.binding
        when(item.hearthType){
            // Only hearthType 1 is bound. Other types clear every field.
            1 -> {//心率
                // Builds a leading space, the heart-rate label, three spaces, warnValue, a slash
                // and the shuimian_fenzhong string, so warnValue 120 shows the label, then "120/"
                // and that string.
                binding.tvWarningInfo.text = " " + StringUtils.getString(R.string.heart_rate) + "   " + item.warnValue + "/" + StringUtils.getString(R.string.shuimian_fenzhong)
                val warnType = item.warnType
                // warnType 1 picks ke_21_7_31_1; any other value, not only 2, picks ke_21_7_31_2.
                if (warnType == 1) {
                    binding.tvWarningType.text = StringUtils.getString(R.string.ke_21_7_31_1)
                } else {
                    binding.tvWarningType.text = StringUtils.getString(R.string.ke_21_7_31_2)
                }
                binding.tv1.text = StringUtils.getString(R.string.tip_21_0728_14)
                // warnTime is scaled by 1000, so 1600000000 is passed as 1600000000000.
                binding.tvTime.text = TimeUtils.toTimeString(item.warnTime * 1000)

            }
            else -> {
                // Blanking all four views keeps a reused row from showing a previous item's
                // warning.
                binding.tvWarningInfo.text = ""
                binding.tvWarningType.text = ""
                binding.tv1.text = ""
                binding.tvTime.text = ""
            }
        }
    }
}

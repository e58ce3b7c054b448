/*
 * Binds course-plan entries into three row layouts, each registered in init under its own
 * view-type key. convert then picks what to fill by checking which binding class the holder
 * carries. Every layout shows the item name, but only the second binding adds calorie text, an
 * image, a date-based lock and a status icon.
 */
package com.tormeria.da.course.adapter

import android.view.View
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.PlanDetailContentBean
import com.tormeria.commonui.viewHolder.BaseMultiAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemCoursePlanFirstBinding
import com.tormeria.da.databinding.ItemCoursePlanSecondBinding
import com.tormeria.da.databinding.ItemCoursePlanThirdBinding
import com.tormeria.da.util.ImageUtil

class CoursePlanMultipleAdapter(data: MutableList<PlanDetailContentBean>? = null)
    : BaseMultiAdapter<PlanDetailContentBean>(data) {

    /**
     * Registration runs once at construction, before any row is bound, so every later convert call
     * meets one of these three binding classes.
     */
    init {
        addViewBinding(-1, ItemCoursePlanFirstBinding::inflate)
        addViewBinding(5, ItemCoursePlanSecondBinding::inflate)
        addViewBinding(2, ItemCoursePlanThirdBinding::inflate)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: PlanDetailContentBean) {
        when (val binding = holder.binding) {
            is ItemCoursePlanFirstBinding -> {
                binding.tvName.text = item.name
            }
            is ItemCoursePlanThirdBinding -> {
                binding.tvName.text = item.name
                // Rows of this layout always get the black lock icon, with no date check.
                binding.ivLock.setImageResource(R.drawable.ic_plan_lock_black)
            }
            is ItemCoursePlanSecondBinding -> {
                binding.tvName.text = item.name
                // Type 1 uses a template filled with two values, kcal then min; any other type
                // uses course_tip_26 with kcal, min and grade, so each template must expect that
                // many arguments.
                if(item.exerciseType == 1){
                    binding.tvKcal.text = String.format(Utils.getApp().getString(R.string.course_tip_31), item.kcal, item.min)
                }else{
                    binding.tvKcal.text = String.format(Utils.getApp().getString(R.string.course_tip_26), item.kcal, item.min, item.grade)
                }
                ImageUtil.load(binding.imageView, item.planImg, R.drawable.ic_course_default_placeholder, R.drawable.ic_course_default_placeholder)

                // Days from now until the plan day; future days are shown locked
                val days = TimeUtils.getTimeSpanByNow(item.day, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), TimeConstants.DAY)
                // The lock image is set on every bind because recycled holders may come from any
                // earlier item.
                binding.ivLock.setImageResource(R.drawable.ic_plan_lock)
                // Past and current days give zero or a negative span and hide the lock. For
                // example, a day two days ahead parsed as midnight, checked at noon, is 36 hours
                // away, which truncates to 1 and shows the lock.
                binding.ivLock.visibility = if(days < 1) View.GONE else View.VISIBLE
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift between status 1 and other statuses.
                binding.ivState.visibility = if(item.status != 1) View.INVISIBLE else View.VISIBLE
            }
        }
    }

}

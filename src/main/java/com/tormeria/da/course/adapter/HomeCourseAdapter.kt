/*
 * Binds each CourseMainSection to one horizontal recommendation row. The base adapter inflates the
 * view binding and calls convert for each bound item, which fills the cover image, the name and
 * one formatted summary line.
 */
package com.tormeria.da.course.adapter

import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.CourseMainSection
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemRecommendHorizontalBinding
import com.tormeria.da.util.ImageUtil

class HomeCourseAdapter(val list: MutableList<CourseMainSection>? = null) : BaseAdapter<CourseMainSection, ItemRecommendHorizontalBinding>(ItemRecommendHorizontalBinding::inflate, list) {

    override fun convert(holder: BaseViewHolder<ItemRecommendHorizontalBinding>, item: CourseMainSection) {
        ImageUtil.load(holder.binding.imageView, item.outsideImg, R.drawable.ic_course_default_placeholder, R.drawable.ic_course_default_placeholder)
        holder.binding.tvName.text = item.name
        // The course_tip_26 template takes kcal, minutes and grade in that order;
        // PlanDetailAdapter fills the same template in the same order for exercises whose type is
        // not 1.
        holder.binding.tvKcal.text = String.format(Utils.getApp().getString(R.string.course_tip_26),
            item.kcal, item.min, item.grade)
    }
}

/*
 * Binds the course main screen's mixed list of section headers, course cards and plan-style rows,
 * each inflated from a binding registered in init under keys 0, 1 and 2. convert dispatches on the
 * holder's binding class. Course cards load the outside image, fill the calorie line from kcal,
 * min and grade, and show a participant count whose digits are grouped by formatInt.
 */
package com.tormeria.da.course.adapter

import android.view.View
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.CourseMainSection
import com.tormeria.commonui.viewHolder.BaseMultiAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemCourseContentBinding
import com.tormeria.da.databinding.ItemCourseSectionBinding
import com.tormeria.da.databinding.ItemCoursePlanFirstBinding
import com.tormeria.da.util.ImageUtil

import java.text.DecimalFormat

class CourseSectionAdapter(list: MutableList<CourseMainSection>? = null)
    : BaseMultiAdapter<CourseMainSection>(list) {

    init {
        addViewBinding(0, ItemCourseSectionBinding::inflate)
        addViewBinding(1, ItemCourseContentBinding::inflate)
        addViewBinding(2, ItemCoursePlanFirstBinding::inflate)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: CourseMainSection) {
        when (val binding = holder.binding) {
            is ItemCourseSectionBinding -> {
                binding.tvSectionName.text = item.name
            }
            is ItemCourseContentBinding -> {
                ImageUtil.load(binding.imageView, item.outsideImg, R.drawable.ic_course_default_placeholder, R.drawable.ic_course_default_placeholder)
                binding.tvName.text = item.name
                binding.tvKcal.text = String.format(Utils.getApp().getString(R.string.course_tip_26), item.kcal, item.min, item.grade)
                // A count of zero or below hides the label but keeps its space; the text below is
                // still set either way.
                binding.tvJoinNum.visibility = if (item.num > 0) View.VISIBLE else View.INVISIBLE
                // The number is inserted by getString's own format arguments, after formatInt
                // turns it into a grouped string.
                binding.tvJoinNum.text = String.format(Utils.getApp().getString(R.string.course_tip_27, formatInt(item.num)))
            }
            is ItemCoursePlanFirstBinding -> {
                binding.tvName.text = item.name
            }
        }
    }

    /**
     * Groups digits in threes with the default locale's separator, for example 12345 becomes
     * "12,345" and 999 stays "999".
     */
    private fun formatInt(value: Int): String {
        val myformat = DecimalFormat(",###") //将格式应用于格式化器
        return myformat.format(value)
    }
}

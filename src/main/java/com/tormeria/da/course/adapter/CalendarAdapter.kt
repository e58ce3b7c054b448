/*
 * Binds one calendar day per row, showing a weekday label and the day of the month, and marks
 * today, the selected row and days that have exercise plans. convert resets every view to its
 * default look first, then applies the today, selected and has-plan cases in that order, so later
 * cases override earlier ones. selectPos is the only shared state: setSelected writes it and
 * rebinds every row, and convert compares each row's layout position against it. Every item.day is
 * parsed with the yyyy-MM-dd pattern.
 */
package com.tormeria.da.course.adapter

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.PlanDetailTitleBean
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemCourseCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class CalendarAdapter(list: MutableList<PlanDetailTitleBean>? = null) : BaseAdapter<PlanDetailTitleBean, ItemCourseCalendarBinding>(
    ItemCourseCalendarBinding::inflate, list) {

    /**
     * -1 means no row is selected, because layout positions start at 0.
     */
    private var selectPos = -1
    override fun convert(
        holder: BaseViewHolder<ItemCourseCalendarBinding>,
        item: PlanDetailTitleBean
    ) {
        // Selection is tracked by position, not by item, so it stays on the same index if the list
        // changes.
        val pos = holder.layoutPosition
        // 设置week
        holder.binding.root.isSelected = false
        holder.binding.tvWeek.text = getWeek(item.day)
        holder.binding.tvWeek.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.color_999999))
        // Recycled holders may still carry bold text or colors from a today or selected binding,
        // so these defaults are set on every bind before the special cases.
        holder.binding.tvWeek.paint.isFakeBoldText = false
        // 设置日期
        holder.binding.tvDay.text = TimeUtils.getValueByCalendarField(item.day, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), Calendar.DAY_OF_MONTH).toString()
        holder.binding.tvDay.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.color_FF666666))
        holder.binding.tvDay.setBackgroundResource(R.drawable.bg_item_day_nor)

        //如果是今天
        if (TimeUtils.isToday(item.day, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
            // For today, the weekday label is replaced with the course_today string and shown
            // darker and bold.
            holder.binding.root.isSelected = false
            holder.binding.tvWeek.text = Utils.getApp().getText(R.string.course_today)
            holder.binding.tvWeek.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.color_333333))
            holder.binding.tvWeek.paint?.run {
                isFakeBoldText = true
            }
            holder.binding.tvDay.setBackgroundResource(R.drawable.bg_item_day_nor)
        }

        // 选中状态
        if(pos == selectPos){
            // This runs after the today block, so a selected today row keeps the today label but
            // takes the selected color.
            holder.binding.root.isSelected = true
            holder.binding.tvWeek.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.color_F96623))
            holder.binding.tvWeek.paint?.run {
                isFakeBoldText = true
            }
            holder.binding.tvDay.setBackgroundResource(R.drawable.bg_item_day_nor)
        }

        // 是否有健身计划
        if(item.exercisePlanDetailsVOList?.isNotEmpty() == true){
            // The plan check runs last, so its white text and filled background override the day
            // styling from the cases above.
            holder.binding.tvDay.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white))
            holder.binding.tvDay.setBackgroundResource(R.drawable.bg_item_day_has)
            // 选中状态
            if(pos == selectPos){
                // A row that is both selected and has a plan gets the selected drawable instead of
                // the plain has-plan one.
                holder.binding.tvDay.setBackgroundResource(R.drawable.bg_item_day_selected)
            }
        }

    }
    open fun setSelected(pos: Int){
        selectPos = pos
        // Every row is rebound, so the previously selected row also returns to its unselected
        // look.
        notifyDataSetChanged()
    }

    /**
     * Parses the yyyy-MM-dd date and formats its short weekday name with the Chinese locale, then
     * returns only the second character of that name.
     */
    private fun getWeek(date: String): String {
        val sdf1 = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        val datet = TimeUtils.string2Date(date, sdf1) //日期转换
        val sdf = SimpleDateFormat("E", Locale.CHINA)
        val week = sdf.format(datet)
        return week[1].toString()
    }
}

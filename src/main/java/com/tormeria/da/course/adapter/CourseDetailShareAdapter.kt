package com.tormeria.da.course.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.CourseDetailBean
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemCourseDetailShareBinding
import com.tormeria.da.util.ImageUtil

class CourseDetailShareAdapter(list: MutableList<CourseDetailBean.CourseActionVoBean>? = null) : BaseAdapter<CourseDetailBean.CourseActionVoBean, ItemCourseDetailShareBinding>(
    ItemCourseDetailShareBinding::inflate, list) {
    override fun convert(
        holder: BaseViewHolder<ItemCourseDetailShareBinding>,
        item: CourseDetailBean.CourseActionVoBean
    ) {
        // lastItem is the item just above this row in the list. A row named like it collapses, so
        // a whole run of same-named rows collapses after the first.
        val lastItem = data.getOrNull(holder.layoutPosition - 1)
        if(lastItem != null && lastItem.name.equals(item.name)){
            val lp = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            holder.binding.root.layoutParams.height = 0
            lp.topMargin = 0
            lp.bottomMargin = 0
            return
        }
        // A reused row that was collapsed gets its own height back (the layout sets no margins).
        holder.binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val pos = holder.layoutPosition
        ImageUtil.loadImageWithRoundedCorners(holder.binding.ivIcon, item.coverImg)
        holder.binding.tvCourseTrainTitle.text = item.name
        holder.binding.tvCourseTrainContent.text = String.format(Utils.getApp().getString(if(item.actionType == 0 ) R.string.course_tip_30 else R.string.course_tip_32), item.actionCount,item.rest)
        // The badge shows only for two or more videos; INVISIBLE keeps its space.
        holder.binding.tvVideoNum.visibility = if (item.videoNum >= 2) View.VISIBLE else View.INVISIBLE
        holder.binding.tvVideoNum.text = String.format(Utils.getApp().getString(R.string.course_tip_45), item.videoNum)
        holder.binding.divider.visibility = if (pos == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }

}

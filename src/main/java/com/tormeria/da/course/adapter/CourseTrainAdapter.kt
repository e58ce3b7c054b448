package com.tormeria.da.course.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.CourseDetailBean.CourseActionVoBean
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemCourseTrainBinding
import com.tormeria.da.util.ImageUtil

class CourseTrainAdapter(list: MutableList<CourseActionVoBean>? = null) : BaseAdapter<CourseActionVoBean, ItemCourseTrainBinding>(ItemCourseTrainBinding::inflate, list) {
    /*上一条数据*/
    private var lastItem: CourseActionVoBean? = null

    /**
     * lastItem holds whichever item the previous convert call bound, so hiding depends on binding
     * order rather than on list position.
     */
    override fun convert(holder: BaseViewHolder<ItemCourseTrainBinding>, item: CourseActionVoBean) {
        // 如果相邻两组数据名称都一样，就隐藏第二组数据
        lastItem?.let { last ->
            if (last.name == item.name) {
                // A zero height and zero vertical margins collapse the row so that it takes no
                // space in the list.
                val lp = holder.binding.root.layoutParams as RecyclerView.LayoutParams
                lp.apply {
                    holder.binding.root.layoutParams.height = 0
                    topMargin = 0
                    bottomMargin = 0
                }
                // Returning here leaves lastItem unchanged, so every item in a run of equal names
                // is compared with the first item of that run.
                return
            }
        }

        ImageUtil.loadImageWithRoundedCorners(holder.binding.ivIcon, item.coverImg)
        holder.binding.tvCourseTrainTitle.text = item.name
        // A rest of zero or less appends nothing to the action text.
        holder.binding.tvCourseTrainContent.text =
            Utils.getApp().getString(if (item.actionType == 0) R.string.course_tip_30 else R.string.course_tip_32, item.actionCount) + (if (item.rest <= 0) "" else Utils.getApp().getString(R.string.course_tip_61, item.rest))
        // The video count shows only from 2 upward; INVISIBLE still keeps its space in the layout.
        holder.binding.tvVideoNum.visibility = if (item.videoNum >= 2) View.VISIBLE else View.INVISIBLE
        holder.binding.tvVideoNum.text = String.format(Utils.getApp().getString(R.string.course_tip_45), item.videoNum)
        this.lastItem = item
    }
}

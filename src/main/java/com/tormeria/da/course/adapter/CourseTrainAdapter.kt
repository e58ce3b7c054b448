package com.tormeria.da.course.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.CourseDetailBean.CourseActionVoBean
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemCourseTrainBinding
import com.tormeria.da.util.ImageUtil

class CourseTrainAdapter(list: MutableList<CourseActionVoBean>? = null) : BaseAdapter<CourseActionVoBean, ItemCourseTrainBinding>(ItemCourseTrainBinding::inflate, list) {
    /**
     * A row is compared with the item just above it in the list (the header does not count), so
     * every item after the first of a run of equal names is hidden.
     */
    override fun convert(holder: BaseViewHolder<ItemCourseTrainBinding>, item: CourseActionVoBean) {
        // 如果相邻两组数据名称都一样，就隐藏第二组数据
        /*上一条数据*/
        val lastItem = data.getOrNull(holder.layoutPosition - headerLayoutCount - 1)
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
                return
            }
        }
        // A reused row that was collapsed gets its own height back (the layout sets no margins).
        holder.binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        ImageUtil.loadImageWithRoundedCorners(holder.binding.ivIcon, item.coverImg)
        holder.binding.tvCourseTrainTitle.text = item.name
        // A rest of zero or less appends nothing to the action text.
        holder.binding.tvCourseTrainContent.text =
            Utils.getApp().getString(if (item.actionType == 0) R.string.course_tip_30 else R.string.course_tip_32, item.actionCount) + (if (item.rest <= 0) "" else Utils.getApp().getString(R.string.course_tip_61, item.rest))
        // The video count shows only from 2 upward; INVISIBLE still keeps its space in the layout.
        holder.binding.tvVideoNum.visibility = if (item.videoNum >= 2) View.VISIBLE else View.INVISIBLE
        holder.binding.tvVideoNum.text = String.format(Utils.getApp().getString(R.string.course_tip_45), item.videoNum)
    }
}

/*
 * Shows each PlanDetailBean as a week card holding a nested RecyclerView of that week's day
 * headers and exercises. Each bind creates a new PlanDetailAdapter, loads the week's node list
 * into it, and forwards taps on exercise images to the single listener set through
 * setOnItemClickListener.
 */
package com.tormeria.da.course.adapter

import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.PlanDetailBean
import com.tormeria.common.network.entity.course.PlanDetailContentBean
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.course.adapter.decoration.RVItemDecoration
import com.tormeria.da.databinding.ItemPlanDetailBinding

open class PlanDetailListAdapter(list: MutableList<PlanDetailBean>? = null) : BaseAdapter<PlanDetailBean, ItemPlanDetailBinding>(ItemPlanDetailBinding::inflate, list) {
    /*课程*/
    private var mListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder<ItemPlanDetailBinding>, item: PlanDetailBean) {
        holder.binding.tvWeek.text = String.format(Utils.getApp().getString(R.string.course_tip_46), item.weekNum)
        /*课程计划适配器*/
        val detailAdapter = PlanDetailAdapter()
        detailAdapter.setList(item.exercisePlanWeekDetailsVOList)
        holder.binding.recyclerview.adapter = detailAdapter
        // Recycled holders keep their decorations, so adding one on every bind would stack the
        // spacing; the count check adds it only once.
        if (holder.binding.recyclerview.itemDecorationCount == 0) {
            holder.binding.recyclerview.addItemDecoration(RVItemDecoration(Utils.getApp()))
        }
        // detail_image is the only registered child-click view and belongs to exercise rows, so
        // the item at this nested position is cast to PlanDetailContentBean.
        detailAdapter.setOnItemChildClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as PlanDetailContentBean
            mListener?.onItemClick(bean)
        }
    }

    interface OnItemClickListener {
        /**
         * 子项图片点击事件
         */
        fun onItemClick(bean: PlanDetailContentBean)
    }

    /**
     * Replaces any earlier listener. It is read when the click happens, so it can be set after
     * rows are bound.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }
}

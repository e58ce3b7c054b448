/*
 * Shows a two-level expandable list on BaseNodeAdapter: PlanDetailTitleBean nodes become day
 * header rows and PlanDetailContentBean nodes become exercise rows beneath them. getItemType maps
 * each node to the view type that picks one of the two registered providers. Tapping a header
 * whose status arrow is visible toggles its children through expandOrCollapse with
 * EXPAND_COLLAPSE_PAYLOAD. The payload-aware convert then animates the arrow instead of rebinding
 * the row. Taps on an exercise image are reported as child clicks for the host adapter to handle.
 */
package com.tormeria.da.course.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tormeria.common.network.entity.course.PlanDetailContentBean
import com.tormeria.common.network.entity.course.PlanDetailTitleBean
import com.tormeria.da.R
import com.tormeria.da.util.ImageUtil

class PlanDetailAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(FirstDetailProvider())
        addNodeProvider(SecondDetailProvider())
        // Clicks on detail_image go to the item child click listener rather than the provider's
        // onClick; PlanDetailListAdapter registers that listener.
        addChildClickViewIds(R.id.detail_image)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is PlanDetailTitleBean) {
            TYPE_LEVEL_0
        } else if (node is PlanDetailContentBean) {
            TYPE_LEVEL_1
        } else -1
    }


    class FirstDetailProvider : BaseNodeProvider() {
        override val itemViewType: Int = TYPE_LEVEL_0

        override val layoutId: Int = R.layout.adapter_plan_detail_level_0

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val data = item as PlanDetailTitleBean
            helper.setText(R.id.weekNumber, getWeek(data.week))
            helper.setText(R.id.date, formatDay(data.day))
            helper.setText(R.id.name, data.name)

            // The arrow is hidden when status is false, and onClick only toggles when the arrow is
            // visible, so such a day cannot be expanded.
            helper.setGone(R.id.status, !data.status)
            // A full bind sets the angle without animation, so a recycled row shows the current
            // expanded state at once.
            setArrowSpin(helper, item, false)
        }

        /**
         * Parses a yyyy-MM-dd string and keeps only the month and day, so the header shows MM-dd.
         */
        private fun formatDay(day: String): String {
            val originalDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            val desiredDateFormat = TimeUtils.getSafeDateFormat("MM-dd")

            // 解析原始日期字符串为Date对象
            val originalDate = TimeUtils.string2Date(day, originalDateFormat)

            // 将Date对象格式化为所需的格式
            return desiredDateFormat.format(originalDate)
        }

        /**
         * By the time this payload arrives, expandOrCollapse has already flipped isExpanded, so
         * the arrow animates toward the new state. Any payload other than EXPAND_COLLAPSE_PAYLOAD
         * is ignored here.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            payloads.forEach { it ->
                if (it is Int) {
                    if (it == EXPAND_COLLAPSE_PAYLOAD) {
                        setArrowSpin(helper, item, true)
                    }
                }
            }
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            if (helper.getView<ImageView>(R.id.status).visibility == View.VISIBLE)
                // The arguments ask for an animated change, a notify, and the payload that routes
                // the refresh to the payload convert above.
                getAdapter()!!.expandOrCollapse(position, true, true, PlanDetailAdapter.EXPAND_COLLAPSE_PAYLOAD)
        }


        //设置箭头方向
        private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
            val entity = data as PlanDetailTitleBean
            val imageView = helper.getView<ImageView>(R.id.status)
            // Expanded rows point the arrow at 180 degrees and collapsed rows at 0, with a 200 ms
            // decelerating turn when animated.
            if (entity.isExpanded) {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(DecelerateInterpolator()).rotation(180f).start()
                } else {
                    imageView.rotation = 180f
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(DecelerateInterpolator()).rotation(0f).start()
                } else {
                    imageView.rotation = 0f
                }
            }
        }

        /**
         * Values 1 to 6 give the matching Chinese numeral, and any other value, such as 7 or 0,
         * gives the Sunday character.
         */
        private fun getWeek(week: Int) =
            when (week) {
                1 -> "一"
                2 -> "二"
                3 -> "三"
                4 -> "四"
                5 -> "五"
                6 -> "六"
                else -> "日"
            }
    }

    class SecondDetailProvider : BaseNodeProvider() {
        override val itemViewType: Int = TYPE_LEVEL_1

        override val layoutId: Int = R.layout.adapter_plan_detail_level_1

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val data = item as PlanDetailContentBean
            ImageUtil.load(helper.getView(R.id.detail_image), data.planImg, R.drawable.ic_course_default_placeholder, R.drawable.ic_course_default_placeholder)
            // Exercise type 1 uses course_tip_31, which takes kcal and minutes only; every other
            // type also passes grade to course_tip_26.
            if (data.exerciseType == 1)
                helper.setText(R.id.detail_desc, String.format(Utils.getApp().getString(R.string.course_tip_31), data.kcal, data.min))
            else
                helper.setText(R.id.detail_desc, String.format(Utils.getApp().getString(R.string.course_tip_26), data.kcal, data.min, data.grade))
            helper.setText(R.id.detail_name, data.name)
            // The finish mark shows only when status equals exactly 1.
            helper.setGone(R.id.detail_finish, data.status != 1)
            // getTimeSpanByNow returns the day minus now in whole days, with the fraction dropped.
            // The lock shows only when the date is at least 24 hours after the current moment, so
            // today, past days and anything less than a full day ahead stay unlocked.
            helper.getView<ImageView>(R.id.ivLock).visibility = if (TimeUtils.getTimeSpanByNow(data.day, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), TimeConstants.DAY) < 1) View.GONE else View.VISIBLE
        }
    }


    companion object {
        const val TYPE_LEVEL_0 = 0
        const val TYPE_LEVEL_1 = 1
        /**
         * Sent as the notify payload so that FirstDetailProvider's payload convert can tell an
         * expand or collapse refresh from other partial updates.
         */
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }
}

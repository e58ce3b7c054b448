/*
 * Lays out and styles the cells of a training-plan calendar grid, one TrainPlanCalendarBean per
 * cell. When a view holder is created, the cell is sized from the screen width and a fixed 150 dp
 * height, each divided by the column count widthCount and the row count heightCount. Both counts
 * must be above zero before the first holder is created, since integer division by zero throws.
 * convert then sets the text and picks the visible background and text color from planTyp and
 * type.
 */
package com.tormeria.da.course.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.course.bean.TrainPlanCalendarBean

class TrainPlanAdapter() :
    BaseQuickAdapter<TrainPlanCalendarBean, BaseViewHolder>(R.layout.adapter_plan_calendar_item) {

    var widthCount = 0
    var heightCount = 0

    constructor(widthCount: Int, heightCount: Int) : this() {
        this.widthCount = widthCount
        this.heightCount = heightCount
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        view.layoutParams?.also {
            // Eight 10 dp gaps come off the screen width before it is split. At 1080 px and 3x
            // density that is 1080 - 240 = 840, so 7 columns give 120 px per cell.
            it.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 8) / widthCount
            // Two 5 dp margins come off the 150 dp height. At 3x density that is 450 - 30 = 420,
            // so 2 rows give 210 px per cell.
            it.height =
                (SizeUtils.dp2px(150f) - SizeUtils.dp2px(5f) * 2) / heightCount
        }
        return super.createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: TrainPlanCalendarBean) {
        val tvText = holder.getView<TextView>(R.id.text)
        val bgView = holder.getView<View>(R.id.bgView)
        val normalBgView = holder.getView<View>(R.id.normalBgView)
        val smallBgView = holder.getView<View>(R.id.smallBgView)
        tvText.text = item.content

        // When planTyp is 0, both larger backgrounds are hidden. bgView is left alone here for
        // other plan types, because every branch below sets it.
        if (item.planTyp == 0) {
            normalBgView.visibility = View.GONE
            bgView.visibility = View.GONE
        } else {
            normalBgView.visibility = View.VISIBLE
        }

        // Each branch sets smallBgView (planTyp 0) or bgView and normalBgView (otherwise). This
        // keeps a recycled holder from keeping a previous item's backgrounds. Type 2 shows the
        // highlighted background.
        when (item.type) {
            2 -> {
                if (item.planTyp == 0) {
                    smallBgView.visibility = View.VISIBLE
                } else {
                    bgView.visibility = View.VISIBLE
                    normalBgView.visibility = View.GONE
                }

                tvText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_F96623
                    )
                )
            }
            3 -> {
                //               完成
                if (item.planTyp == 0) {
                    smallBgView.visibility = View.GONE
                } else {
                    bgView.visibility = View.GONE
                    normalBgView.visibility = View.VISIBLE
                }
                tvText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_333333
                    )
                )
            }
            else -> {
                //               默认
                if (item.planTyp == 0) {
                    smallBgView.visibility = View.GONE
                } else {
                    bgView.visibility = View.GONE
                    normalBgView.visibility = View.VISIBLE
                }
                tvText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_999999
                    )
                )
            }
        }
    }
}

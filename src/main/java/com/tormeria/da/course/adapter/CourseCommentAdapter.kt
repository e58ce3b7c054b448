/*
 * Binds course comments: avatar, nickname, content, a shortened date, and a like count with a
 * liked or not-liked icon beside it. The praise text view is registered for child clicks, and the
 * comment date is turned from yyyy-MM-dd into MM-dd.
 */
package com.tormeria.da.course.adapter

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.tormeria.common.network.entity.course.CourseCommentBean
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemCourseCommentBinding
import com.tormeria.da.util.ImageUtil
import java.text.SimpleDateFormat
import java.util.Locale

class CourseCommentAdapter(list: MutableList<CourseCommentBean>? = null) : BaseAdapter<CourseCommentBean, ItemCourseCommentBinding>(
    ItemCourseCommentBinding::inflate, list) {
    init {
        // Registers the praise text view as a child click target for this adapter.
        addChildClickViewIds(R.id.tv_comment_praise)
    }
    override fun convert(holder: BaseViewHolder<ItemCourseCommentBinding>, item: CourseCommentBean) {
        ImageUtil.load(holder.binding.ivHead, item.avatar)
        holder.binding.tvCommentTitle.text = item.nickname
        holder.binding.tvCommentContent.text = item.content
        holder.binding.tvCommentDate.text = formattedDateFromString("yyyy-MM-dd", "MM-dd", item.commentDate)
        holder.binding.tvCommentPraise.text = item.likeNum.toString()

        // Only isLike == 1 shows the liked icon. Any other value shows the not-liked icon.
        val drawable = ContextCompat.getDrawable(Utils.getApp(), if(item.isLike == 1) R.mipmap.ic_zan_on else R.mipmap.ic_zan_off)!!
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size here. Without bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        holder.binding.tvCommentPraise.setCompoundDrawables(null, null, drawable, null)
    }
    /**
     * Parses inputDate with inputFormat and re-formats it with outputFormat. If parsing fails, or
     * the result is blank, the original string is returned unchanged.
     */
    private fun formattedDateFromString(inputFormat: String, outputFormat: String, inputDate: String): String {
        return try {
            val inputSdf = SimpleDateFormat(inputFormat, Locale.getDefault())
            val outputSdf = SimpleDateFormat(outputFormat, Locale.getDefault())
            val date = inputSdf.parse(inputDate)
            outputSdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            inputDate
        }.takeIf { !it.isNullOrBlank() } ?: inputDate
    }
}

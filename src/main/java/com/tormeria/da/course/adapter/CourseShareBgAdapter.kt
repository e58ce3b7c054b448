/*
 * Shows share-background choices in a single-layout list, where each item is either a local
 * drawable or a remote image loaded through ImageUtil.
 */
package com.tormeria.da.course.adapter

import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.databinding.ItemShareBgBinding
import com.tormeria.da.util.ImageUtil

class CourseShareBgAdapter(list: MutableList<Any>? = null)
    : BaseAdapter<Any, ItemShareBgBinding>(ItemShareBgBinding::inflate, list) {

    override fun convert(holder: BaseViewHolder<ItemShareBgBinding>, item: Any) {
        val position: Int = holder.layoutPosition
        val binding = holder.binding
        // Items are either drawable resource ids or image URLs
        if (item is Int) {
            binding.imageView.setImageResource(item)
        } else {
            // Any item that is neither an Int nor a String fails this cast.
            ImageUtil.load(binding.imageView, item as String)
        }
    }

}

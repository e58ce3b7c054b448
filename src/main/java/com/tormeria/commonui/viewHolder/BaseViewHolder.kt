package com.tormeria.commonui.viewHolder

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A holder that keeps the ViewBinding its item view was inflated from.
 */
open class BaseViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)

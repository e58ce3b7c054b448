package com.tormeria.commonui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Single-type adapter: every row is inflated with the ViewBinding inflater given here, and
 * convert() gets a holder that carries that binding.
 */
abstract class BaseAdapter<T, VB : ViewBinding> @JvmOverloads constructor(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return BaseViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

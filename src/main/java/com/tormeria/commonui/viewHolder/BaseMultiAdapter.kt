/*
 * Creates list item holders from per-type binding inflaters: subclasses register an inflate
 * function per view type with addViewBinding, and onCreateDefViewHolder looks that type up,
 * inflates and wraps the binding. Each type must be registered before its first item is created.
 */
package com.tormeria.commonui.viewHolder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.LazyThreadSafetyMode

abstract class BaseMultiAdapter<T : MultiItemEntity>(
    data: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, BaseViewHolder<ViewBinding>>(data) {

    /**
     * Built without locking, so registration and lookup must stay on one thread.
     */
    private val bindings by lazy(LazyThreadSafetyMode.NONE) {
        SparseArray<(LayoutInflater, ViewGroup, Boolean) -> ViewBinding>()
    }

    fun addViewBinding(type: Int, inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) {
        bindings.put(type, inflate)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewBinding> {
        val inflate = bindings[viewType]
        inflate ?: throw IllegalArgumentException("ViewType: $viewType found ViewBinding，please use addViewBinding() first!")

        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching to the list, while the parent still supplies layout
        // params.
        val viewBinding = inflate(inflater, parent, false)
        return BaseViewHolder(viewBinding)
    }
}

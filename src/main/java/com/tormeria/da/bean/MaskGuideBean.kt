/*
 * Wraps one Int so a BaseRecyclerViewAdapterHelper multi-item adapter can choose its layout.
 */
package com.tormeria.da.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 屏幕引导项，type 即列表条目类型
 */
data class MaskGuideBean(val type: Int) : MultiItemEntity {
    override val itemType: Int
        get() = type
}

package com.tormeria.da.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Wraps any record for a multi-type list; type is returned as the item type and matches one of the
 * *_LAYOUT constants.
 */
class HealthMultiItemEntity(var entity: Any, // 实体
                            var dataType: Int,
                            var type: Int
) : Serializable, MultiItemEntity {
    override val itemType: Int get() {
        return type
    }

    companion object {
        const val NORMAL_LAYOUT = 0
        const val SLEEP_LAYOUT = 1
        const val VALID_LAYOUT = 2
        const val NONE_LAYOUT = 3
        const val WEIGHT_LAYOUT = 4
        const val BLOOD_PRESSURE_LAYOUT = 5
    }
}

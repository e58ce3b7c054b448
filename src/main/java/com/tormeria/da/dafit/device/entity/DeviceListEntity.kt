/*
 * A list row that wraps a DeviceModel and reports its type field as the adapter item type, either
 * DATA_LAYOUT or NO_DATA_LAYOUT.
 */
package com.tormeria.da.dafit.device.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tormeria.common.storage.model.DeviceModel

import java.io.Serializable

class DeviceListEntity(var deviceModel: DeviceModel, var type: Int): Serializable, MultiItemEntity {
    companion object {
        const val DATA_LAYOUT = 0
        const val NO_DATA_LAYOUT = 1
    }

    override val itemType: Int get() {
        return type
    }
}

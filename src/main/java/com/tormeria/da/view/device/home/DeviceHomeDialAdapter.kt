package com.tormeria.da.view.device.home

import com.tormeria.common.network.entity.device.DialModel
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.databinding.ItemDeviceHomeDialBinding
import com.tormeria.da.util.ImageUtil

/**
 * Binds each DialModel to a row. It sets the dial name and loads the image from imgUrl into
 * dialImg through ImageUtil, using the adapter's context.
 */
class DeviceHomeDialAdapter : BaseAdapter<DialModel, ItemDeviceHomeDialBinding>(ItemDeviceHomeDialBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemDeviceHomeDialBinding>, item: DialModel) {
        holder.binding.apply {
            dialName.text = item.name
            ImageUtil.load(context, item.imgUrl, dialImg)
            dialName.text = item.name
        }
    }
}

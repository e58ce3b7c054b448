/*
 * Binds each HomeCardModel to a row in a draggable list of home cards, taking the title and icon
 * from the card's type and the row's controls from its position. The init block registers the
 * ivDel view for child clicks, so the adapter's child-click listener gets taps on it. Rows whose
 * position is above zero show the drag handle and a delete icon. All other rows hide the handle
 * and show an add icon. DraggableModule mixes in the list library's drag support.
 */
package com.tormeria.da.view.adapter

import android.view.View

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.module.DraggableModule
import com.tormeria.common.storage.model.HomeCardModel
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemCustomizehomeBinding
import com.tormeria.da.util.ImageUtil

class CustomizeHomeAdapter(data: MutableList<HomeCardModel>? = null) :
    BaseAdapter<HomeCardModel, ItemCustomizehomeBinding>(ItemCustomizehomeBinding::inflate, data), DraggableModule {

    init {
        // Registering the id here routes ivDel taps to the child-click listener instead of the
        // row's item click.
        addChildClickViewIds(R.id.ivDel)
    }

    override fun convert(holder: BaseViewHolder<ItemCustomizehomeBinding>, item: HomeCardModel) {
        // INVISIBLE keeps the handle's space so rows stay aligned; a position of 0 or below hides
        // it.
        holder.binding.IvMove.visibility = if (item.position > 0) View.VISIBLE else View.INVISIBLE

        // This default title stays for any type outside 0..11, and in that case imgId remains 0
        // when passed to ImageUtil.load.
        var nameStr = Utils.getApp().getString(R.string.home_xinlv)
        var imgId = 0
        when (item.type) {
            // Types 0 and 2 share the ic_home_hr icon but show different titles.
            0 -> {
                nameStr = Utils.getApp().getString(R.string.home_yundongjilv)
                imgId = R.mipmap.ic_home_hr
            }

            1 -> {
                nameStr = Utils.getApp().getString(R.string.home_shuimian)
                imgId = R.mipmap.ic_home_sleep
            }

            2 -> {
                nameStr = Utils.getApp().getString(R.string.home_xinlv)
                imgId = R.mipmap.ic_home_hr
            }

            3 -> {
                nameStr = Utils.getApp().getString(R.string.home_tizhong)
                imgId = R.mipmap.ic_home_weight
            }

            4 -> {
                nameStr = Utils.getApp().getString(R.string.blood_pressure)
                imgId = R.mipmap.ic_home_bloodpressure
            }

            5 -> {
                nameStr = Utils.getApp().getString(R.string.home_xueyang)
                imgId = R.mipmap.ic_home_bloodoxygen
            }

            6 -> {
                nameStr = Utils.getApp().getString(R.string.tip_21_0427_06)
                imgId = R.mipmap.ic_home_bloodglucose
            }

            7 -> {
                nameStr = Utils.getApp().getString(R.string.home_pilaodu)
                imgId = R.mipmap.ic_home_fatigue
            }

            8 -> {
                nameStr = Utils.getApp().getString(R.string.tiwen)
                imgId = R.mipmap.ic_home_temperature
            }

            9 -> {
                nameStr = Utils.getApp().getString(R.string.tip_21_0628_liu_1)
                imgId = R.mipmap.ic_home_hx
            }

            10 -> {
                nameStr = Utils.getApp().getString(R.string.mianyili)
                imgId = R.mipmap.ic_home_immunity
            }

			11 -> {
				nameStr = Utils.getApp().getString(R.string.youxiaohuodong)
				imgId = R.mipmap.ic_home_validactivity
			}
        }
        ImageUtil.load(holder.binding.ivItem, imgId)
        holder.binding.tvName.text = nameStr
        // Uses the same position test as the handle: position 3 shows the delete icon and position
        // 0 the add icon, so one ivDel click serves both actions.
        holder.binding.ivDel.setImageResource(if (item.position > 0) R.mipmap.ic_contact_del else R.drawable.setting_add)
    }
}

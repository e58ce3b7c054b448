/*
 * Lists medal groups; each row shows its typeTitle and a grid fed by a new MedalItemAdapter over
 * that group's medalList. Clicks in a grid are passed up through the callback set by
 * setItemListener.
 */
package com.tormeria.da.view.adapter

import com.tormeria.common.network.entity.mine.MedalModel
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.databinding.ItemMedalBinding

class MedalAdapter(list: MutableList<MedalModel>?=null):BaseAdapter<MedalModel,ItemMedalBinding>(ItemMedalBinding::inflate,list) {
    /**
     * Stays null until setItemListener is called; while it is null, medal clicks do nothing.
     */
    private var callBack:OnMedalAdapterCallBack?=null
    override fun convert(holder: BaseViewHolder<ItemMedalBinding>, item: MedalModel) {

        val binding = holder.binding
        binding.tvTitle.text=item.typeTitle
        val adapter = MedalItemAdapter(item.medalList)
        binding.mGridView.adapter=adapter
        // The position is the grid's own index and picks the medal from this row's medalList.
        adapter.setOnItemClickListener { adapter, view, position ->
            callBack?.onClickItem(item.medalList[position],position)
        }
    }

    /**
     * 勋章点击事件
     */
    fun setItemListener(listener: OnMedalAdapterCallBack){
        this.callBack=listener
    }

    interface OnMedalAdapterCallBack{
        fun onClickItem(bean: MedalModel.MedalListBean,position: Int)
    }
}

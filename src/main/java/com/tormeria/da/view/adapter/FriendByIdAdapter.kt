/*
 * Binds family members found by ID into rows showing avatar, nickname and user ID, plus a status
 * button whose text and click action depend on status. Only status 2 wires the button to the
 * onAddFamilyInvoke callback passed in by the owner, while statuses 0 and 1 show a label with an
 * empty listener.
 */
package com.tormeria.da.view.adapter

import com.tormeria.common.network.entity.friend.FamilyMemberModel
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemAddfamilyBinding
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.StringUtils

/**
 * 按ID查找亲友的列表适配器
 */
class FriendByIdAdapter(private val onAddFamilyInvoke: (FamilyMemberModel) -> Unit) :
    BaseAdapter<FamilyMemberModel, ItemAddfamilyBinding>(ItemAddfamilyBinding::inflate) {

    override fun convert(
        holder: BaseViewHolder<ItemAddfamilyBinding>, item: FamilyMemberModel
    ) {
        holder.binding.let { binding ->
            ImageUtil.load(
                context, item.avatar, binding.ivAvatar
            )
            binding.tvName.text = item.nickname
            // The format uses a full-width colon; userId 1024 gives "ID：1024".
            binding.tvId.text = String.format("ID：%s", item.userId)
            when (item.status) {
                2 -> {
                    // Passes the whole item back, so the caller decides what adding does.
                    binding.tvStatus.setOnClickListener { onAddFamilyInvoke(item) }
                    binding.tvStatus.text = StringUtils.getString(R.string.contact_tianjia)
                }

                0 -> {
                    // An empty listener replaces any add listener left from a recycled row, so
                    // this row cannot trigger the callback.
                    binding.tvStatus.setOnClickListener { }
                    binding.tvStatus.text = StringUtils.getString(R.string.tip_21_0712_)
                }

                1 -> {
                    binding.tvStatus.setOnClickListener { }
                    binding.tvStatus.text = StringUtils.getString(R.string.qinyou_yitianjia)
                }
            }
        }
    }
}

/*
 * Binds DialModel items into ItemWatchBinding rows. Each row shows the item's image and name, then
 * an install button whose background, text color, text and visibility are chosen by dialType; for
 * paid items the text also uses price or dollar, depending on CommonUtil.isZh(). Each recognised
 * dialType sets all four of these button properties, so a recycled row does not keep the previous
 * item's look. Any unrecognised type only hides the button. The class also implements the
 * library's LoadMoreModule interface.
 */
package com.tormeria.da.dafit.device.adapter

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.module.LoadMoreModule
import com.tormeria.common.network.entity.device.DialModel
import com.tormeria.commonui.viewHolder.BaseAdapter
import com.tormeria.commonui.viewHolder.BaseViewHolder
import com.tormeria.da.R
import com.tormeria.da.databinding.ItemWatchBinding
import com.tormeria.da.util.CommonUtil
import com.tormeria.da.util.ImageUtil
import com.tormeria.da.util.StringUtils

class WatchAdapter @JvmOverloads constructor(
    list: MutableList<DialModel>? = null
) : BaseAdapter<DialModel, ItemWatchBinding>(ItemWatchBinding::inflate, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder<ItemWatchBinding>, item: DialModel) {
        ImageUtil.load(context, item.imgUrl, holder.binding.ivWatchIcon)
        holder.binding.tvWatchTitle.text = item.name
        Log.i("info", "--->>> ${item.name} ${item.dialType}")
        // dialType is matched against exact literal values. Any other value, including null,
        // hides the install button.
        when (item.dialType) {
            "请支付" -> {
                holder.binding.install.setBackgroundResource(R.drawable.shape_price)
                holder.binding.install.setTextColor(ContextCompat.getColor(context, R.color.white))
                // When isZh() is true, the price field is shown. Otherwise the dollar field is
                // shown, with a different prefix.
                if (CommonUtil.isZh()) {
                    holder.binding.install.text = String.format(
                        "\uffe5"
                                + " %.2f",
                        item.price
                    )
                } else {
                    holder.binding.install.text = String.format(
                        "\uff04"
                                + " %.2f",
                        item.dollar
                    )
                }
                holder.binding.install.visibility = View.VISIBLE
            }


            "VIP免费" -> {
                // Uses a lighter background and the color_ec7445 text color, in place of the
                // shape_price and white style used by the paid and progress states.
                holder.binding.install.setBackgroundResource(R.drawable.shape_ebedf2_r12)
                holder.binding.install.setTextColor(context.resources.getColor(R.color.color_ec7445))
                holder.binding.install.text =
                    StringUtils.getString(R.string.tip_21_0623_03)
                holder.binding.install.visibility = View.VISIBLE
            }

            "请安装" -> {
                // The install, installing and downloading states share shape_price with white
                // text. They differ only in which tip string they show.
                holder.binding.install.setBackgroundResource(R.drawable.shape_price)
                holder.binding.install.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.binding.install.text = StringUtils.getString(R.string.tip56)
                holder.binding.install.visibility = View.VISIBLE
            }

            "已安装" -> {
                // Uses its own shape_installed background and color_999999 text, which sets this
                // state apart from the shape_price states.
                holder.binding.install.setBackgroundResource(R.drawable.shape_installed)
                holder.binding.install.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_999999
                    )
                )
                holder.binding.install.text = StringUtils.getString(R.string.tip77)
                holder.binding.install.visibility = View.VISIBLE
            }

            "安装中" -> {
                holder.binding.install.setBackgroundResource(R.drawable.shape_price)
                holder.binding.install.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.binding.install.text = StringUtils.getString(R.string.tip75)
                holder.binding.install.visibility = View.VISIBLE
            }

            "下载中" -> {
                holder.binding.install.setBackgroundResource(R.drawable.shape_price)
                holder.binding.install.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.binding.install.text = StringUtils.getString(R.string.tip85)
                holder.binding.install.visibility = View.VISIBLE
            }

            else -> {
                holder.binding.install.visibility = View.GONE
            }
        }
    }

}

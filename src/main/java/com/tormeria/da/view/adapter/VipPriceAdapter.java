/*
 * Binds each VipPriceModel to one plan card: a fixed width, a background that marks the selected
 * plan, a title from the member type and app language, and a current price beside a struck-through
 * shown price in one of two currencies.
 */
package com.tormeria.da.view.adapter;

import android.graphics.Paint;

import com.tormeria.common.network.entity.user.VipPriceModel;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.biz.LanguageBiz;
import com.tormeria.da.databinding.ItemVippriceBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;

import java.util.List;

public class VipPriceAdapter extends BaseAdapter<VipPriceModel, ItemVippriceBinding> {
    private final int itemWidth;

    public VipPriceAdapter(int itemWidth, List<VipPriceModel> list) {
        super(ItemVippriceBinding::inflate, list);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder<ItemVippriceBinding> holder, VipPriceModel item) {
        UIHelper.setViewSize(holder.getBinding().llMain, itemWidth, -1);
        // The background is set on every bind, so a recycled row never keeps a previous item's
        // selected look.
        holder.getBinding().llMain.setBackgroundResource(item.isSelect() ? R.drawable.shape_fff4f2_r8_line_e1a782 : R.drawable.shape_white_r8_line_eeeeee);
        String language = LanguageBiz.getLanguage();
        // Types 1, 2 and 3 each pick between two string resources, the first when the language is
        // "zh" or "zh-tw" and the second otherwise; e.g. type 3 with "en" shows qinyou_nian. Any
        // other type shows the model's own members name.
        switch (item.getMomberType()) {
            case 1:
                holder.getBinding().tvTitle.setText(StringUtils.getString(language.equals("zh") || language.equals("zh-tw") ? R.string.tip_21_0602_liu_20 : R.string.qinyou_yue));
                break;
            case 2:
                holder.getBinding().tvTitle.setText(StringUtils.getString(language.equals("zh") || language.equals("zh-tw") ? R.string.tip_21_0602_liu_21 : R.string.tip_21_0604_liu_2));
                break;
            case 3:
                holder.getBinding().tvTitle.setText(StringUtils.getString(language.equals("zh") || language.equals("zh-tw") ? R.string.tip_21_0602_liu_22 : R.string.qinyou_nian));
                break;
            default:
                holder.getBinding().tvTitle.setText(item.getMembersName());
        }
        // The currency comes from CommonUtil.isZh(), which is a separate check from the language
        // string used for the title.
        if (CommonUtil.isZh()) {
            holder.getBinding().tvUnit.setText("\uffe5");
            holder.getBinding().tvPrice.setText(String.valueOf(item.getAndroidPriceCn()));
            holder.getBinding().tvOriginalPrice.setText("\uffe5" + item.getShowAndroidPriceCn());
        } else {
            holder.getBinding().tvUnit.setText("$");
            holder.getBinding().tvPrice.setText(String.valueOf(item.getAndroidPriceEn()));
            holder.getBinding().tvOriginalPrice.setText("$" + item.getShowAndroidPriceEn());
        }

        // OR-ing keeps the view's other paint flags, and setting the strike flag again on a reused
        // row changes nothing.
        holder.getBinding().tvOriginalPrice.setPaintFlags(holder.getBinding().tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}

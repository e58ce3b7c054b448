package com.tormeria.da.view.adapter;

import android.graphics.drawable.Drawable;

import com.tormeria.common.network.entity.mine.MedalModel;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.databinding.ItemMedalitemBinding;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.MedalUtils;

import java.util.List;

/**
 * A grid of medals, each named under its picture. Known medal ids use the bundled obtained or
 * greyed icon; other ids load the medal's image and are faded while not obtained.
 */
public class MedalItemAdapter extends BaseAdapter<MedalModel.MedalListBean, ItemMedalitemBinding> {

    public MedalItemAdapter(List<MedalModel.MedalListBean> data) {
        super(ItemMedalitemBinding::inflate, data);
    }

    @Override
    protected void convert(BaseViewHolder<ItemMedalitemBinding> holder, MedalModel.MedalListBean item) {
        holder.getBinding().tvTitle.setText(item.getMedalName());
        Drawable drawable = item.getMedalId() == null ? null : MedalUtils.getMedalDrawable(getContext(), item);
        if (drawable != null) {
            holder.getBinding().ivImage.setImageDrawable(drawable);
            holder.getBinding().ivImage.setAlpha(1f);
        } else {
            ImageUtil.load(getContext(), item.getMedalImage(), holder.getBinding().ivImage);
            holder.getBinding().ivImage.setAlpha(item.isIsObtain() ? 1f : 0.4f);
        }
    }
}

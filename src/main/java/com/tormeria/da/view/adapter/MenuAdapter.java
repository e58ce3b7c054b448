package com.tormeria.da.view.adapter;

import com.tormeria.common.network.entity.other.HomeMenuEntity;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.databinding.ItemMenuBinding;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

/**
 * Home menu entries: the icon above the menu name. Taps are handled by the home page through
 * setOnItemClickListener.
 */
public class MenuAdapter extends BaseAdapter<HomeMenuEntity, ItemMenuBinding> {

    public MenuAdapter(List<HomeMenuEntity> list) {
        super(ItemMenuBinding::inflate, list);
    }

    @Override
    protected void convert(BaseViewHolder<ItemMenuBinding> holder, HomeMenuEntity item) {
        ImageUtil.load(holder.getBinding().ivMenuIcon, item.getImg());
        holder.getBinding().tvMenuLabel.setText(item.getMenuName());
    }
}

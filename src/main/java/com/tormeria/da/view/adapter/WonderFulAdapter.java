package com.tormeria.da.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.network.entity.AdModel;
import com.tormeria.da.R;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

/**
 * The "wonderful" ad list on the home page: one image per ad. Taps are handled by the home page
 * through setOnItemClickListener.
 */
public class WonderFulAdapter extends BaseQuickAdapter<AdModel, BaseViewHolder> {

    public WonderFulAdapter(List<AdModel> data) {
        super(R.layout.item_home_wonderful, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AdModel item) {
        ImageUtil.loadImageWithRoundedCorners(holder.getView(R.id.iv_wonderful), item.getImg());
    }
}

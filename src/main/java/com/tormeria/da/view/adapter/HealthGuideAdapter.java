package com.tormeria.da.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.network.entity.other.HeathInfoModel;
import com.tormeria.da.R;

import java.util.List;

/**
 * Health guide articles under a health screen: one title per row. A tap on a row is passed to the
 * callback with that row's position and article.
 */
public class HealthGuideAdapter extends BaseQuickAdapter<HeathInfoModel, BaseViewHolder> {

    private final OnHealthGuideAdapterCallBack callBack;

    public HealthGuideAdapter(Context context, List<HeathInfoModel> data, OnHealthGuideAdapterCallBack callBack) {
        super(R.layout.item_health_guide, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HeathInfoModel item) {
        holder.setText(R.id.tv_guide_title, item.getInfoTitle());
        // The divider is hidden under the last row only.
        holder.getView(R.id.v_guide_line).setVisibility(getItemPosition(item) + 1 != getData().size() ? View.VISIBLE : View.INVISIBLE);
        // The position is looked up when the tap happens, not when the row is bound.
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickItem(getItemPosition(item), item);
            }
        });
    }

    public interface OnHealthGuideAdapterCallBack {
        void onClickItem(int position, HeathInfoModel model);
    }
}

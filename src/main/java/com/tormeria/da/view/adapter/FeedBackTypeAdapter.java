package com.tormeria.da.view.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.model.entity.other.FeedBackTypeModel;

import java.util.List;

/**
 * Feedback types: the type name with its optional tip underneath. A tap returns the row.
 */
public class FeedBackTypeAdapter extends BaseQuickAdapter<FeedBackTypeModel, BaseViewHolder> {

    private final OnFeedBackTypeCallBack callBack;

    public FeedBackTypeAdapter(List<FeedBackTypeModel> data, OnFeedBackTypeCallBack callBack) {
        super(R.layout.item_feedbacktype, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FeedBackTypeModel item) {
        holder.setText(R.id.tv_type_name, item.getTypeName());
        // Types without a tip show only their name.
        if (TextUtils.isEmpty(item.getTypeTip())) {
            holder.getView(R.id.tv_type_tip).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_type_tip).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_type_tip, item.getTypeTip());
        }
        holder.getView(R.id.ll_main).setOnClickListener(v -> callBack.toFeedBackType(getItemPosition(item), item));
    }

    public interface OnFeedBackTypeCallBack {
        void toFeedBackType(int position, FeedBackTypeModel model);
    }
}

package com.tormeria.da.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.model.entity.sql.DialBgModel;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

/**
 * Screensaver backgrounds in a square grid. The entry flagged isAdd is the add button; every other
 * entry shows its picture, a tick when selected and a delete button.
 */
public class DialBgAdapter extends BaseQuickAdapter<DialBgModel, BaseViewHolder> {

    private final Context context;
    private final int itemWidth;
    private final OnDialBgAdapterCallBack callBack;

    public DialBgAdapter(Context context, List<DialBgModel> data, int itemWidth, OnDialBgAdapterCallBack callBack) {
        super(R.layout.item_dialbg, data);
        this.context = context;
        this.itemWidth = itemWidth;
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DialBgModel item) {
        UIHelper.setViewSize(holder.getView(R.id.fl_main), itemWidth, itemWidth);
        ImageView ivImage = holder.getView(R.id.iv_image);
        if (item.isAdd()) {
            ivImage.setScaleType(ImageView.ScaleType.CENTER);
            ivImage.setImageResource(android.R.drawable.ic_input_add);
            holder.getView(R.id.iv_select).setVisibility(View.GONE);
            holder.getView(R.id.iv_del).setVisibility(View.GONE);
        } else {
            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.load(context, item.getPath(), ivImage);
            holder.getView(R.id.iv_select).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            holder.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        }
        // Positions are looked up at click time, so they follow removals from the list.
        holder.getView(R.id.fl_main).setOnClickListener(v -> callBack.onClickItem(getItemPosition(item), item));
        holder.getView(R.id.iv_del).setOnClickListener(v -> callBack.onDelItem(getItemPosition(item), item));
    }

    public interface OnDialBgAdapterCallBack {
        void onClickItem(int position, DialBgModel model);

        void onDelItem(int position, DialBgModel model);
    }
}

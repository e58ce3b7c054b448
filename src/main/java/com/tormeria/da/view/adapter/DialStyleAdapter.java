package com.tormeria.da.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.network.entity.device.DialStyleModel;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

/**
 * Screensaver time styles in a square grid: the style's preview image, ticked when selected.
 */
public class DialStyleAdapter extends BaseQuickAdapter<DialStyleModel, BaseViewHolder> {

    private final Context context;
    private final int itemWidth;
    private final OnDialStyleAdapterCallBack callBack;

    public DialStyleAdapter(Context context, List<DialStyleModel> data, int itemWidth, OnDialStyleAdapterCallBack callBack) {
        super(R.layout.item_dialstyle, data);
        this.context = context;
        this.itemWidth = itemWidth;
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DialStyleModel item) {
        UIHelper.setViewSize(holder.getView(R.id.fl_main), itemWidth, itemWidth);
        ImageUtil.load(context, item.getImgUrl(), holder.getView(R.id.iv_image));
        holder.getView(R.id.iv_select).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.fl_main).setOnClickListener(v -> callBack.onClickItem(getItemPosition(item), item));
    }

    public interface OnDialStyleAdapterCallBack {
        void onClickItem(int pos, DialStyleModel model);
    }
}

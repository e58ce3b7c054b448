package com.tormeria.da.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.model.entity.other.ImageTextModel;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

/**
 * Step-by-step guide rows: the step text above its screenshot.
 */
public class ImageTextAdapter extends BaseQuickAdapter<ImageTextModel, BaseViewHolder> {

    private final Context context;

    public ImageTextAdapter(Context context, List<ImageTextModel> data) {
        super(R.layout.item_imagetext, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ImageTextModel item) {
        holder.setText(R.id.tv_text, item.getText());
        ImageUtil.load(context, item.getImageUrl(), holder.getView(R.id.iv_image));
    }
}

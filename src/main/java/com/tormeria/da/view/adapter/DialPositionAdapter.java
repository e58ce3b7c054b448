package com.tormeria.da.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.network.entity.device.DialPositionModel;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.util.StringUtils;

import java.util.List;

/**
 * Where the time sits on the screensaver: 1 top, 2 middle, 3 bottom. The selected entry is drawn
 * filled, the others outlined.
 */
public class DialPositionAdapter extends BaseQuickAdapter<DialPositionModel, BaseViewHolder> {

    private final Context context;
    private final int itemWidth;
    private final OnDialPositionAdapterCallBack callBack;

    public DialPositionAdapter(Context context, List<DialPositionModel> data, int itemWidth, OnDialPositionAdapterCallBack callBack) {
        super(R.layout.item_dialposition, data);
        this.context = context;
        this.itemWidth = itemWidth;
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DialPositionModel item) {
        UIHelper.setViewSize(holder.getView(R.id.fl_main), itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvPosition = holder.getView(R.id.tv_position);
        switch (item.getPosition()) {//时间位置 1 上 2 中 3 下
            case 1:
                tvPosition.setText(StringUtils.getString(R.string.s3_dial_position_top));
                break;
            case 2:
                tvPosition.setText(StringUtils.getString(R.string.s3_dial_position_middle));
                break;
            case 3:
                tvPosition.setText(StringUtils.getString(R.string.s3_dial_position_bottom));
                break;
        }
        if (item.isSelect()) {
            tvPosition.setBackgroundResource(R.drawable.shape_00bbff_r12);
            tvPosition.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvPosition.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r12);
            tvPosition.setTextColor(context.getResources().getColor(R.color.color_00bbff));
        }
        holder.getView(R.id.fl_main).setOnClickListener(v -> callBack.onClickItem(getItemPosition(item), item));
    }

    public interface OnDialPositionAdapterCallBack {
        void onClickItem(int pos, DialPositionModel model);
    }
}

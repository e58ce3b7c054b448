package com.tormeria.da.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.network.entity.other.MyOrderModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;

import java.util.List;

/**
 * One row per order: name, paid or not-synced status, order time and amount. A tap opens the
 * order's detail through the callback.
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderModel, BaseViewHolder> {

    private final OnToOrderDetailCallBack callBack;

    public MyOrderAdapter(List<MyOrderModel> data, OnToOrderDetailCallBack callBack) {
        super(R.layout.item_myorder, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyOrderModel item) {
        holder.setText(R.id.tv_order_name, item.getOrderName());
        // Status 1 is paid, as on the detail screen; anything else still needs a sync.
        if ("1".equals(item.getOrderStatus())) {
            holder.setText(R.id.tv_status, StringUtils.getString(R.string.tip_21_0519_28));
            holder.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.color_999999));
        } else {
            holder.setText(R.id.tv_status, StringUtils.getString(R.string.tip_21_0630_liu_1));
            holder.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.normal_color));
        }
        // Order time is in seconds.
        holder.setText(R.id.tv_date, DateUtils.toString(item.getOrderTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_amount, String.format(CommonUtil.isZh() ? "￥ %s" : "＄ %s", item.getAndroidOrderPrice()));
        holder.getView(R.id.ll_main).setOnClickListener(v -> callBack.toOrderDetail(getItemPosition(item), item));
    }

    public interface OnToOrderDetailCallBack {
        void toOrderDetail(int position, MyOrderModel model);
    }
}

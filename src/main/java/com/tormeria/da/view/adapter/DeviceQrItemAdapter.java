package com.tormeria.da.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.device.QrListActivity;

import java.util.List;

/**
 * Wallet and business-card entries for the watch QR screen. Each item is one of the QrListActivity
 * ITEM_ names; a tap hands the name back.
 */
public class DeviceQrItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context context;
    private final OnDeviceQrItemAdapterCallBack callBack;

    public DeviceQrItemAdapter(Context context, List<String> data, OnDeviceQrItemAdapterCallBack callBack) {
        super(R.layout.item_deviceqritem, data);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // Names and icons match the ones SetQrActivity uses for the same item.
        switch (item) {
            case QrListActivity.ITEM_WECHATPAY:
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_qritem_wechat);
                holder.setText(R.id.tv_name, StringUtils.getString(R.string.tip_21_0414_08));
                break;
            case QrListActivity.ITEM_ALIPAY:
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_qritem_alipay);
                holder.setText(R.id.tv_name, StringUtils.getString(R.string.tip_21_0414_09));
                break;
            case QrListActivity.ITEM_PAYPAL:
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_qritem_paypal);
                holder.setText(R.id.tv_name, StringUtils.getString(R.string.tip_21_0414_10));
                break;
            case QrListActivity.ITEM_WECHAT:
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_qritem_wechat);
                holder.setText(R.id.tv_name, StringUtils.getString(R.string.tip_21_0414_11));
                break;
            case QrListActivity.ITEM_QQ:
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_qritem_qq);
                holder.setText(R.id.tv_name, StringUtils.getString(R.string.tip_21_0414_12));
                break;
            case QrListActivity.ITEM_FACEBOOK:
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_qritem_facebook);
                holder.setText(R.id.tv_name, StringUtils.getString(R.string.tip_21_0414_13));
                break;
            case QrListActivity.ITEM_WHATSAPP:
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_qritem_whatsapp);
                holder.setText(R.id.tv_name, StringUtils.getString(R.string.tip_21_0414_14));
                break;
            case QrListActivity.ITEM_TWITTER:
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_qritem_twitter);
                holder.setText(R.id.tv_name, StringUtils.getString(R.string.tip_21_0414_15));
                break;
            default:
                holder.setText(R.id.tv_name, item);
                break;
        }
        holder.getView(R.id.ll_main).setOnClickListener(v -> callBack.onClickItem(item));
    }

    public interface OnDeviceQrItemAdapterCallBack {
        void onClickItem(String item);
    }
}

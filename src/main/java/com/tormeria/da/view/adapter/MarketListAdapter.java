package com.tormeria.da.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.FileUtils;
import com.tormeria.common.network.entity.device.DialModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemMarketlistBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;

import java.util.List;

/**
 * Dial market grid: preview, name and a status button. While a dial downloads or installs the
 * progress bar replaces the button. A paid dial for a non-VIP user shows its price and goes to
 * payment; every other dial that is not in use goes to the install queue.
 */
public class MarketListAdapter extends BaseAdapter<DialModel, ItemMarketlistBinding> {

    private final Context context;
    private final int itemWidth;
    private final OnMarketListAdapterCallBack callBack;

    public MarketListAdapter(Context context, List<DialModel> data, int itemWidth, OnMarketListAdapterCallBack callBack) {
        super(ItemMarketlistBinding::inflate, data);
        this.context = context;
        this.itemWidth = itemWidth;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemMarketlistBinding> holder, DialModel item) {
        UIHelper.setViewSize(holder.getBinding().llMain, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageUtil.load(context, item.getImgUrl(), holder.getBinding().ivImage);
        holder.getBinding().tvTitle.setText(item.getName());
        holder.getBinding().llMain.setOnClickListener(v -> callBack.onClickItem(getItemPosition(item), item));

        // "下载中" and "安装中" come from the download and OTA events; the bar shows their progress.
        if ("下载中".equals(item.getDialType()) || "安装中".equals(item.getDialType())) {
            holder.getBinding().mProgressBar.setVisibility(View.VISIBLE);
            holder.getBinding().mProgressBar.setProgress(Math.max(item.getProgress(), 0));
            holder.getBinding().rlTip.setVisibility(View.GONE);
            holder.getBinding().tvTip.setText(StringUtils.getString(R.string.tip85));
            holder.getBinding().tvTip.setOnClickListener(null);
            return;
        }
        holder.getBinding().mProgressBar.setVisibility(View.GONE);
        holder.getBinding().rlTip.setVisibility(View.VISIBLE);

        // Same order as the detail screen: paid, in use, downloaded, VIP, free.
        if (item.getType() == 2) {//付费表盘
            if (UserDao.isVip()) {
                holder.getBinding().tvTip.setText(StringUtils.getString(R.string.tip_21_0623_03));
                holder.getBinding().tvTip.setOnClickListener(v -> callBack.onClickInstall(getItemPosition(item), item));
            } else {
                holder.getBinding().tvTip.setText(CommonUtil.isZh() ? "￥ " + String.format("%.2f", item.getPrice()) : "＄ " + String.format("%.2f", item.getDollar()));
                holder.getBinding().tvTip.setOnClickListener(v -> callBack.onClickPay(getItemPosition(item), item));
            }
        } else if (item.getIsStep() == 1 || "已安装".equals(item.getDialType())) {//已安装
            holder.getBinding().tvTip.setText(StringUtils.getString(R.string.tip77));
            holder.getBinding().tvTip.setOnClickListener(null);
        } else if (FileUtils.isFileExists(item.getFilePath())) {//文件已存在
            holder.getBinding().tvTip.setText(StringUtils.getString(R.string.tip56));
            holder.getBinding().tvTip.setOnClickListener(v -> callBack.onClickInstall(getItemPosition(item), item));
        } else {
            holder.getBinding().tvTip.setText(StringUtils.getString(UserDao.isVip() ? R.string.tip_21_0623_03 : R.string.tip76));
            holder.getBinding().tvTip.setOnClickListener(v -> callBack.onClickInstall(getItemPosition(item), item));
        }
    }

    public interface OnMarketListAdapterCallBack {
        void onClickItem(int position, DialModel dialModel);

        void onClickPay(int position, DialModel dialModel);

        void onClickInstall(int position, DialModel dialModel);
    }
}

package com.tormeria.da.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.network.entity.RankingModel;
import com.tormeria.da.R;
import com.tormeria.da.util.ImageUtil;

/**
 * Global step ranking rows: place, avatar, name, steps and the like count. The like area is a
 * child click view, so the ranking screen decides whether a tap likes or withdraws.
 */
public class RankAdapter2 extends BaseQuickAdapter<RankingModel.ListBean, BaseViewHolder> {

    public RankAdapter2() {
        super(R.layout.item_rank);
        addChildClickViewIds(R.id.ll_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RankingModel.ListBean item) {
        holder.setText(R.id.tv_rank, String.valueOf(item.getRankingNumber()));
        ImageUtil.loadImageWithCircleCrop(holder.getView(R.id.iv_avatar), item.getAvatar());
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_step_count, String.valueOf(item.getStepCount()));
        holder.setText(R.id.tv_like, String.valueOf(item.getPraiseCount()));
        holder.setImageResource(R.id.iv_like, item.getIsPraise() == 1 ? R.drawable.like : R.drawable.like_not);
    }
}

package com.tormeria.da.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.network.entity.user.GradeModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;

import java.util.List;

/**
 * The levels of one grade ladder. type 0 is the user grade, counted in growth points; the sport
 * types (1 to 5) count distance in km, shown in miles when the user's unit is not metric. Levels
 * not reached yet are drawn faded.
 */
public class GradeAdapter extends BaseQuickAdapter<GradeModel.ListBean, BaseViewHolder> {

    private final Context context;
    private final int type;

    public GradeAdapter(Context context, List<GradeModel.ListBean> data, int type) {
        super(R.layout.item_grade, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GradeModel.ListBean item) {
        ImageUtil.load(context, item.getImgUrl(), holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_level, item.getLevelNum());
        if (type == 0) {
            holder.setText(R.id.tv_experience, item.getExperienceNum() + StringUtils.getString(R.string.chengzhangzhi));
        } else if (UnitConvertUtils.getInstance().getUnit() == 1) {
            holder.setText(R.id.tv_experience, item.getExperienceNum() + StringUtils.getString(R.string.unit_gongli));
        } else {
            holder.setText(R.id.tv_experience, String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(item.getExperienceNum()))
                    + StringUtils.getString(R.string.mile));
        }
        boolean got = item.getIsGot() == 1;
        // gotTime is in seconds.
        holder.setText(R.id.tv_got_time, got ? DateUtils.toString(item.getGotTime() * 1000L, "yyyy-MM-dd") : "");
        holder.getView(R.id.ll_main).setAlpha(got ? 1f : 0.5f);
    }
}

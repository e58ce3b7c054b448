package com.tormeria.da.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.network.entity.MovementModel;
import com.tormeria.common.network.entity.sport.MovementByMonthModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Workout history by month. The month header is a child click view, so the screen decides whether
 * a tap loads the month or folds it; an open month lists its workouts, and a workout tap goes to
 * the callback.
 */
public class MotionRecordTimeAdapter extends BaseQuickAdapter<MovementByMonthModel, BaseViewHolder> {

    private OnMotionRecordTimeAdapterCallBack callBack;

    public MotionRecordTimeAdapter() {
        super(R.layout.item_motionrecordtime);
        addChildClickViewIds(R.id.ll_section);
    }

    public void setCallBack(OnMotionRecordTimeAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MovementByMonthModel item) {
        holder.setText(R.id.tv_month, item.getDate());
        holder.getView(R.id.iv_arrow).setRotation(item.isShow() ? 180f : 0f);
        RecyclerView rvItems = holder.getView(R.id.rv_items);
        boolean open = item.isShow() && item.getItem() != null && !item.getItem().isEmpty();
        rvItems.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            if (rvItems.getLayoutManager() == null) {
                rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            MotionRecordAdapter adapter = new MotionRecordAdapter(new ArrayList<>(item.getItem()));
            adapter.setOnItemClickListener((a, view, position) -> {
                if (callBack != null) {
                    callBack.onClickItem(position, adapter.getItem(position));
                }
            });
            rvItems.setAdapter(adapter);
        }
    }

    public interface OnMotionRecordTimeAdapterCallBack {
        void onClickItem(int position, MovementModel movementModel);
    }

    /**
     * One workout: its kind, start time, distance, duration and calories.
     */
    private static class MotionRecordAdapter extends BaseQuickAdapter<MovementModel, BaseViewHolder> {

        MotionRecordAdapter(List<MovementModel> data) {
            super(R.layout.item_motionrecord, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MovementModel item) {
            // Types follow StartSportActivity (1 indoor run to 5 climbing); 6 is a course.
            int name;
            switch (item.getMovementType()) {
                case 1:
                    name = R.string.sport_shineipao;
                    break;
                case 2:
                    name = R.string.sport_huwaipao;
                    break;
                case 3:
                    name = R.string.sport_buxing;
                    break;
                case 4:
                    name = R.string.sport_qixing;
                    break;
                case 5:
                    name = R.string.sport_pashan;
                    break;
                default:
                    name = R.string.s3_motion_course;
                    break;
            }
            holder.setText(R.id.tv_type, StringUtils.getString(name));
            // createTime and motionDuration are in seconds.
            holder.setText(R.id.tv_date, DateUtils.toString(item.getCreateTime() * 1000L, "MM-dd HH:mm"));
            long duration = item.getMotionDuration();
            String time = String.format("%02d:%02d:%02d", duration / 3600, duration % 3600 / 60, duration % 60);
            String distance = UnitConvertUtils.getInstance().getUnit() == 1
                    ? String.format("%.2f", item.getDistance()) + StringUtils.getString(R.string.unit_gongli)
                    : String.format("%.2f", UnitConvertUtils.getInstance().Km2Mile(item.getDistance())) + StringUtils.getString(R.string.mile);
            holder.setText(R.id.tv_data, distance + "  " + time + "  " + String.format("%.0f kcal", item.getConsumeKcal()));
        }
    }
}

package com.tormeria.da.view.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeria.common.storage.model.IntegralTask;
import com.tormeria.da.R;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.util.StringUtils;

import java.util.List;

/**
 * Points tasks: name, reward and one button. A claimed task (over 1) shows done; a task that has
 * reached its target offers the claim; any other task offers a jump to where it is done.
 */
public class IntegrationAdapter extends BaseQuickAdapter<IntegralTask, BaseViewHolder> {

    private final OnIntegrationAdapterCallBack callBack;

    public IntegrationAdapter(List<IntegralTask> data, OnIntegrationAdapterCallBack callBack) {
        super(R.layout.item_integration, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IntegralTask item) {
        String name = IntegralTaskBiz.getTaskName(item);
        // Counted tasks also show their progress, e.g. "Like 3 rankings a day (1/3)".
        if (item.getComparingValue() > 1) {
            name = String.format("%s (%d/%d)", name,
                    (int) Math.min(item.getCurrentValue(), item.getComparingValue()), (int) item.getComparingValue());
        }
        holder.setText(R.id.tv_task_name, name);
        holder.setText(R.id.tv_task_score, "+" + item.getTaskScore());

        TextView tvButton = holder.getView(R.id.tv_task_button);
        if (item.isOver() == 1) {
            tvButton.setText(StringUtils.getString(R.string.device_wancheng));
            tvButton.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            tvButton.setBackgroundResource(R.drawable.shape_ebedf2_r12);
            tvButton.setOnClickListener(null);
        } else if (item.getCurrentValue() >= item.getComparingValue()) {
            tvButton.setText(StringUtils.getString(R.string.s3_integration_receive));
            tvButton.setTextColor(getContext().getResources().getColor(R.color.white));
            tvButton.setBackgroundResource(R.drawable.shape_ec7445_r12);
            tvButton.setOnClickListener(v -> callBack.onClickReceive(getItemPosition(item), item));
        } else {
            tvButton.setText(StringUtils.getString(R.string.s3_integration_go));
            tvButton.setTextColor(getContext().getResources().getColor(R.color.white));
            tvButton.setBackgroundResource(R.drawable.shape_00bbff_r12);
            tvButton.setOnClickListener(v -> callBack.onClickGo(getItemPosition(item), item));
        }
    }

    public interface OnIntegrationAdapterCallBack {
        void onClickReceive(int position, IntegralTask integralTask);

        void onClickGo(int position, IntegralTask integralTask);
    }
}

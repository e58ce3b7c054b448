/*
 * Binds risk record items into list rows: each row gets a cover image, title and source, a divider
 * on every row but the last, and a click listener that passes the row's position and model to the
 * callback supplied by the owner.
 */
package com.tormeria.da.view.health;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.tormeria.common.network.entity.health.RiskRecordsModel;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.databinding.ItemRiskhealthBinding;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

public class RiskHealthAdapter extends BaseAdapter<RiskRecordsModel, ItemRiskhealthBinding> {

    private final Activity activity;
    private final OnRiskHealthAdapterCallBack callBack;

    public RiskHealthAdapter(Activity activity, List<RiskRecordsModel> data, OnRiskHealthAdapterCallBack callBack) {
        super(ItemRiskhealthBinding::inflate, data);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder<ItemRiskhealthBinding> baseViewHolder, RiskRecordsModel model) {

        ImageUtil.load(activity, model.getCovers(), baseViewHolder.getBinding().ivImage);

        baseViewHolder.getBinding().tvContent.setText(model.getTitle());
        baseViewHolder.getBinding().tvSource.setText(model.getSource());
        // The divider is hidden only when position plus one equals the list size; with 5 items the
        // row at index 4 gets INVISIBLE, which keeps the divider's space, unlike GONE.
        baseViewHolder.getBinding().line.setVisibility(getItemPosition(model) + 1 != getData().size() ? View.VISIBLE : View.INVISIBLE);

        // The position is looked up when the click happens, not when the row was bound.
        baseViewHolder.getBinding().llMain.setOnClickListener(v -> callBack.onClickItem(getItemPosition(model), model));
    }

    public interface OnRiskHealthAdapterCallBack {
        void onClickItem(int position, RiskRecordsModel model);
    }

}

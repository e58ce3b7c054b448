/*
 * Binds headset function entries to list rows, each showing either a single find-headphones label
 * or a title with its value. convert compares the entry's name with the localized find-headphones
 * string to choose the layout, and reports row taps to the caller through one callback with the
 * item's position, looked up when the tap happens.
 */
package com.tormeria.da.newframe.module.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemHeadsetFunBinding;
import com.tormeria.da.newframe.module.main.model.HeadphoneFunctionBean;
import com.tormeria.da.util.StringUtils;

import java.util.List;

/**
 * @function 耳机功能适配器
 */
public class BleHeadSetFunAdapter extends BaseAdapter<HeadphoneFunctionBean, ItemHeadsetFunBinding> {

    public Context context;
    public Activity activity;
    public OnHeadFunAdapterCallBack onCallBack;


    public BleHeadSetFunAdapter(Context context, Activity activity, List<HeadphoneFunctionBean> arrayList,
                                OnHeadFunAdapterCallBack onCallBack) {
        // The activity is stored but not read by convert.
        super(ItemHeadsetFunBinding::inflate, arrayList);
        this.context = context;
        this.activity = activity;

        this.onCallBack = onCallBack;
    }

    /**
     * Both layout branches set visibility on all three text views, so a holder reused for the
     * other kind of entry shows the right views.
     */
    @Override
    protected void convert(BaseViewHolder<ItemHeadsetFunBinding> holder, HeadphoneFunctionBean headphoneFunctionBean) {

        // 功能名称
        String functionName = headphoneFunctionBean.getFunctionName();
        //功能值
        String functionVal = headphoneFunctionBean.getFunctionVal();

        // A null or empty name clears the row's texts and its click listener.
        if (TextUtils.isEmpty(functionName)) {
            holder.getBinding().tvFindHeadphone.setText("");
            holder.getBinding().tvFunTitle.setText("");
            holder.getBinding().tvFunVal.setText("");
            holder.getBinding().clFunItem.setOnClickListener(null);
            return;
        }

        // Matching is by exact equality with the localized string, so an entry whose name differs
        // only in case or spacing gets the title-and-value layout.
        if (functionName.equals(StringUtils.getString(R.string.headphone_find_headphones))) {
            holder.getBinding().tvFindHeadphone.setVisibility(View.VISIBLE);
            holder.getBinding().tvFunTitle.setVisibility(View.GONE);
            holder.getBinding().tvFunVal.setVisibility(View.GONE);

            holder.getBinding().tvFindHeadphone.setText(functionName);
        }
        else {
            holder.getBinding().tvFindHeadphone.setVisibility(View.GONE);
            holder.getBinding().tvFunTitle.setVisibility(View.VISIBLE);
            holder.getBinding().tvFunVal.setVisibility(View.VISIBLE);

            holder.getBinding().tvFunTitle.setText(functionName);

            holder.getBinding().tvFunVal.setText(functionVal);
        }

        // Only rows with a non-empty name get here, so empty rows never trigger the callback.
        holder.getBinding().clFunItem.setOnClickListener(v -> {
          onCallBack.onClickItem(getItemPosition(headphoneFunctionBean));
        });
    }

    public interface OnHeadFunAdapterCallBack{
        void onClickItem(int position);
    }
}

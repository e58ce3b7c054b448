/*
 * Binds alarm rows: a zero-padded time, an optional tip, a repeat summary decoded from the repeat
 * string, and an on/off switch that updates the model and calls back.
 */
package com.tormeria.da.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemClockBinding;
import com.tormeria.da.model.entity.other.ClockModel;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;

import java.util.List;

public class ClockAdapter extends BaseAdapter<ClockModel, ItemClockBinding> {

    private final OnClockAdapterCallBack callBack;

    public ClockAdapter(List<ClockModel> data, OnClockAdapterCallBack callBack) {
        super(ItemClockBinding::inflate, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemClockBinding> holder, ClockModel item) {
        // Hour and minute are padded to two digits, e.g. 7 and 5 give "07:05".
        holder.getBinding().tvTime.setText(String.format("%02d:%02d", item.getHour(), item.getMin()));
        if (TextUtils.isEmpty(item.getTip())) {
            holder.getBinding().tvTip.setVisibility(View.GONE);
        } else {
            holder.getBinding().tvTip.setVisibility(View.VISIBLE);
            holder.getBinding().tvTip.setText(item.getTip());
        }
        String repeat = item.getRepeat();
        // Hours 12 and above take the afternoon label, lower hours the morning one. The label is
        // used only for the single and every-day texts.
        String label = StringUtils.getString(item.getHour() >= 12 ? R.string.clock_afternoon : R.string.clock_morning);
        // repeat must be non-null and non-empty, or this throws. A leading '1' means a one-time
        // alarm, whatever the other characters are.
        if (repeat.subSequence(0, 1).equals("1")) {
            holder.getBinding().tvFrequency.setText(label.concat(".").concat(StringUtils.getString(R.string.clock_single)));
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // Matches "01111111" anywhere in the string, so a longer string that contains it also
            // counts as every day.
            if (repeat.contains("01111111")) {
                holder.getBinding().tvFrequency.setText(label.concat(".").concat(StringUtils.getString(R.string.clock_everyDay)));
            } else {
                // Reads indices 7 down to 1; index 0 is never read here, and only i from 2 to 8
                // has a case. Example: "00100010" has '1' at index 6 (i=7), giving week 2, and at
                // index 2 (i=3), giving week 6. The two strings are joined with no separator.
                for (int i = repeat.length(); i > 1; i--) {
                    if (item.getRepeat().charAt(i - 1) == '1')
                        switch (i) {
                            case 8:
                                stringBuilder.append(CommonUtil.getWeekStr(1, getContext()));
                                break;
                            case 7:
                                stringBuilder.append(CommonUtil.getWeekStr(2, getContext()));
                                break;
                            case 6:
                                stringBuilder.append(CommonUtil.getWeekStr(3, getContext()));
                                break;
                            case 5:
                                stringBuilder.append(CommonUtil.getWeekStr(4, getContext()));
                                break;
                            case 4:
                                stringBuilder.append(CommonUtil.getWeekStr(5, getContext()));
                                break;
                            case 3:
                                stringBuilder.append(CommonUtil.getWeekStr(6, getContext()));
                                break;
                            case 2:
                                stringBuilder.append(CommonUtil.getWeekStr(7, getContext()));
                                break;
                        }
                }
                holder.getBinding().tvFrequency.setText(stringBuilder.toString());
            }

        }
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // fire onChangeSwitch for this item.
        holder.getBinding().mSwitch.setOnCheckedChangeListener(null);
        holder.getBinding().mSwitch.setChecked(item.isOpen());
        holder.getBinding().llMain.setOnClickListener(v -> callBack.onClickItem(getItemPosition(item), item));
        // The model is changed before the callback, so the callback sees the new open state.
        holder.getBinding().mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setOpen(isChecked);
            callBack.onChangeSwitch(item);
        });

    }

    public interface OnClockAdapterCallBack {
        public void onClickItem(int index, ClockModel clockModel);

        public void onChangeSwitch(ClockModel clockModel);
    }
}

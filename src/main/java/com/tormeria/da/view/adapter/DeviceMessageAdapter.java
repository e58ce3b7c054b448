/*
 * Binds per-app notification rows: an icon, the app name, and a switch. Mail, Messages, Calendar
 * and Call use bundled icons; other packages use the model's own drawable. Taps on the row or the
 * switch update the model's open flag and report the position and new state to the callback.
 */
package com.tormeria.da.view.adapter;

import android.app.Activity;

import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemDevicemessageBinding;
import com.tormeria.da.model.entity.sql.AppMessageModel;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

public class DeviceMessageAdapter extends BaseAdapter<AppMessageModel, ItemDevicemessageBinding> {

    private final OnDeviceMessageAdapterCallBack callBack;
    private final Activity activity;

    public DeviceMessageAdapter(Activity activity, List<AppMessageModel> list, OnDeviceMessageAdapterCallBack callBack) {
        super(ItemDevicemessageBinding::inflate, list);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemDevicemessageBinding> holder, AppMessageModel item) {
        // Matches exact package names. A null name throws here.
        switch (item.getPackageName()) {
            case "Mail":
                ImageUtil.load(activity, R.mipmap.ic_msg_mail, holder.getBinding().ivIcon);
                break;
            case "Messages":
                ImageUtil.load(activity, R.mipmap.ic_msg_message, holder.getBinding().ivIcon);
                break;
            case "Calendar":
                ImageUtil.load(activity, R.mipmap.ic_msg_calendar, holder.getBinding().ivIcon);
                break;
            case "Call":
                ImageUtil.load(activity, R.mipmap.ic_msg_tel, holder.getBinding().ivIcon);
                break;
            default:
                holder.getBinding().ivIcon.setImageDrawable(item.getAppIcon());
                break;
        }
        holder.getBinding().tvName.setText(item.getAppName());
        // The listener is removed before setChecked, so binding a recycled row reports no change.
        holder.getBinding().mSwitch.setOnCheckedChangeListener(null);
        holder.getBinding().mSwitch.setChecked(item.isOpen());
        // Tapping the row flips the switch, which fires the listener set below, so row and switch
        // taps take the same path.
        holder.getBinding().llMain.setOnClickListener(v -> {
            holder.getBinding().mSwitch.setChecked(!item.isOpen());
        });
        holder.getBinding().mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setOpen(isChecked);
            // The model is updated before the callback. The position is looked up at change time.
            callBack.onSwitchChange(getItemPosition(item), isChecked);
        });
    }

    public interface OnDeviceMessageAdapterCallBack {
        public void onSwitchChange(int index, boolean isOpen);
    }
}

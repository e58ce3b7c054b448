/*
 * Shows each scanned BLE device's name and MAC, and sends a row tap to the callback with the
 * device and a fixed type of 1.
 */
package com.tormeria.da.view.adapter;

import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.commponent.module.device.ScanDevice;
import com.tormeria.da.databinding.ItemBledevicemacBinding;

public class BleDeviceMacAdapter extends BaseAdapter<ScanDevice, ItemBledevicemacBinding> {

    private final OnBleDeviceMacAdapterCallBack callBack;

    public BleDeviceMacAdapter(OnBleDeviceMacAdapterCallBack callBack) {
        super(ItemBledevicemacBinding::inflate);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemBledevicemacBinding> holder, ScanDevice item) {
        holder.getBinding().tvName.setText(item.getBleName());
        holder.getBinding().tvMac.setText(item.getMac());
        // The type argument is always 1 from this adapter.
        holder.getBinding().llMain.setOnClickListener(v -> callBack.onClickItem(item, 1));
    }


    public interface OnBleDeviceMacAdapterCallBack {
        public void onClickItem(ScanDevice device, int type);
    }
}

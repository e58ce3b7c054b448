/*
 * Lists scanned headsets in a dialog, showing each one's name and head image with a connect
 * button. Tapping the button reports the row's position, looked up at tap time, to the single
 * callback passed to the constructor.
 */
package com.tormeria.da.newframe.module.main.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.databinding.ItemBleheadsetDeviceBinding;
import com.tormeria.da.newframe.module.main.model.HeadPhoneScanDevBean;
import com.tormeria.da.util.ImageUtil;

import java.util.List;

/**
 * @function 弹窗适配器
 */
public class HeadSetDialogAdapter extends BaseAdapter<HeadPhoneScanDevBean, ItemBleheadsetDeviceBinding> {

    private final Activity mContext;
    public OnAddDeviceAdapterCallBack onCallBack;


    public HeadSetDialogAdapter(Activity context, List<HeadPhoneScanDevBean> bleHeadsetDeviceBeanList,
                                OnAddDeviceAdapterCallBack onCallBack) {
        super(ItemBleheadsetDeviceBinding::inflate, bleHeadsetDeviceBeanList);
        this.mContext = context;
        this.onCallBack = onCallBack;
    }


    /**
     * The image view is always either loaded or cleared, so a reused holder never shows the
     * previous headset's picture.
     */
    @Override
    protected void convert(BaseViewHolder<ItemBleheadsetDeviceBinding> holder, HeadPhoneScanDevBean item) {
        holder.getBinding().tvHeadsetName.setText(item.getScanDevName());
        // With no image URL the image view is cleared.
        if (!TextUtils.isEmpty(item.getScanDevHeadImg())){
            ImageUtil.load(mContext,item.getScanDevHeadImg(), holder.getBinding().ivHeadset);
        } else {
            holder.getBinding().ivHeadset.setImageDrawable(null);
        }
        // Only the connect button is clickable; the callback must be non-null because it is
        // invoked without a check.
        holder.getBinding().btnConnect.setOnClickListener(v -> {
            onCallBack.onClickItem(getItemPosition(item));
        });
    }


    public interface OnAddDeviceAdapterCallBack {
        void onClickItem(int position);
    }
}

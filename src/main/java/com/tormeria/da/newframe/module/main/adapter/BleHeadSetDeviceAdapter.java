/*
 * Binds each saved headset record to a list row and sends taps to four caller-supplied callbacks.
 * convert picks the name to show, asks DeviceManager whether the record's MAC is connected, and
 * styles the row as either connected or disconnected. Each callback gets the item's position from
 * getItemPosition, called when the tap happens rather than when the row is bound. Callbacks are
 * stored as given and invoked with no null check, so any callback that can fire must be non-null.
 */
package com.tormeria.da.newframe.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemHeadsetDeviceBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.StringUtils;

import java.util.List;

/**
 * @function 耳机设备列表适配器
 */
public class BleHeadSetDeviceAdapter extends BaseAdapter<HeadSetDeviceInfo, ItemHeadsetDeviceBinding> {

    /**
     * Used by convert for image loading and for resolving text colours.
     */
    public Context context;
    private static final String TAG = "BleHeadSetDeviceAdapter";
    public OnHeadSetDeviceAdapterCallBack onCallBack;
    public OnHeadDelSetDeviceCallBack onDelCallBack;
    public OnHeadReConnectSetDeviceCallBack onReConnectCallBack;
    public OnHeadEdNameCallBack onHeadEdNameCallBack;


    public BleHeadSetDeviceAdapter(Context context,
                                   List<HeadSetDeviceInfo> bleHeadsetDeviceBeanList,
                                   OnHeadSetDeviceAdapterCallBack onCallBack,
                                   OnHeadDelSetDeviceCallBack onDelCallBack,
                                   OnHeadReConnectSetDeviceCallBack onReConnectCallBack,
                                   OnHeadEdNameCallBack onHeadEdNameCallBack
    ) {
        // Hands the row binding factory and the backing list to BaseAdapter; the four callbacks
        // are kept for the click listeners set in convert.
        super(ItemHeadsetDeviceBinding::inflate, bleHeadsetDeviceBeanList);
        this.context = context;
        this.onCallBack = onCallBack;
        this.onDelCallBack = onDelCallBack;
        this.onReConnectCallBack = onReConnectCallBack;
        this.onHeadEdNameCallBack = onHeadEdNameCallBack;
    }


    /**
     * Every row view property changed in one connection branch is also set in the other branch, so
     * a holder bound earlier for a device in the other state does not keep stale styling or
     * listeners.
     */
    @Override
    protected void convert(BaseViewHolder<ItemHeadsetDeviceBinding> holder, HeadSetDeviceInfo headSetDeviceInfo) {

        //获取当前的设备的mac地址进行判断显示
        String mac = headSetDeviceInfo.getMac();
        LogUtils.i(TAG,"mac:"+mac);
        // This logging call queries DeviceManager separately from the check below, so the logged
        // value and the chosen branch are two distinct reads.
        LogUtils.i(TAG,"DeviceService.isConnected(mac) = "+ DeviceManager.getInstance().isConnected(mac));
        LogUtils.i(TAG,"box = " + headSetDeviceInfo.getBox_dl());

        //获取本地的蓝牙名称
        String edBleName = HeadPhoneModuleUtils.getInstance().getEdBleNameByMac(headSetDeviceInfo.getMac());
        // A locally stored name for this MAC wins; for example, an empty stored name falls back to
        // getBluetoothName().
        if (TextUtils.isEmpty(edBleName)) {
            holder.getBinding().tvDeviceName.setText(headSetDeviceInfo.getBluetoothName());
        } else {
            holder.getBinding().tvDeviceName.setText(edBleName);
        }

        //加载耳机图片
        ImageUtil.load(context,headSetDeviceInfo.getEntiretyImg(),holder.getBinding().ivHeadsetBox);

        // Connected rows show the image at full opacity, hide the delete button, use darker text
        // and show an end drawable plus tap-to-rename on the name.
        if(DeviceManager.getInstance().isConnected(mac)) {

            holder.getBinding().ivHeadsetBox.setAlpha(1.0f);

            holder.getBinding().ivDel.setVisibility(View.GONE);

            holder.getBinding().tvDeviceName.setCompoundDrawablePadding(4);
            holder.getBinding().tvDeviceName.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.getBinding().tvConnectState.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.getBinding().tvDeviceName.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.mipmap.ic_ed_headphone_name, 0);
            holder.getBinding().ivBluetooth.setImageResource(R.mipmap.ic_headphone_ble_link);
            holder.getBinding().tvConnectState.setText(StringUtils.getString(R.string.device_yilianjie));

            // Renaming is offered only while connected, and the disconnected branch removes this
            // listener again.
            holder.getBinding().tvDeviceName.setOnClickListener(view ->{
                // 需要显示编辑蓝牙名称框
                onHeadEdNameCallBack.onEdNameItem(getItemPosition(headSetDeviceInfo));
            } );

        }

        else {

            // Disconnected rows dim the image to 60% opacity and expose the delete button.
            holder.getBinding().ivHeadsetBox.setAlpha(0.6f);

            holder.getBinding().ivDel.setVisibility(View.VISIBLE);

            holder.getBinding().tvDeviceName.setTextColor(context.getResources().getColor(R.color.textGray));
            holder.getBinding().tvConnectState.setTextColor(context.getResources().getColor(R.color.textGray));

            // Clears the end drawable the connected branch may have set on this holder.
            holder.getBinding().tvDeviceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);

            holder.getBinding().tvConnectState.setText(StringUtils.getString(R.string.device_yiduankai));

            holder.getBinding().ivBluetooth.setImageResource(R.mipmap.ic_headphone_ble_unlink);

            // Without this, a holder previously bound as connected would still open the rename
            // callback.
            holder.getBinding().tvDeviceName.setOnClickListener(null);

        }

        holder.getBinding().llBleItem.setOnClickListener(v -> {
            // Connection state is read again at tap time, so a device that connected or dropped
            // after binding is routed to the matching callback: open when connected, reconnect
            // otherwise.
            if(DeviceManager.getInstance().isConnected(headSetDeviceInfo.getMac())) {
                onCallBack.onClickItem(getItemPosition(headSetDeviceInfo));
            }
            else {
                onReConnectCallBack.onReConnectItem(getItemPosition(headSetDeviceInfo));
            }
        });

        // Delete is only visible in the disconnected state, but the listener is set for every row.
        holder.getBinding().ivDel.setOnClickListener(v -> {
            onDelCallBack.onDelItem(getItemPosition(headSetDeviceInfo));
        });
    }

    public interface OnHeadSetDeviceAdapterCallBack{
        void onClickItem(int position);
    }

    public interface OnHeadDelSetDeviceCallBack{
        void onDelItem(int position);
    }

    public interface OnHeadReConnectSetDeviceCallBack{
        void onReConnectItem(int position);
    }

    public interface OnHeadEdNameCallBack{
        void onEdNameItem(int position);
    }
}

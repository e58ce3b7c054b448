/*
 * Binds each DeviceModel row of the device list into an ItemMinedeviceBinding and forwards taps to
 * an OnMineDeviceAdapterCallBack. Rows with adapter type 2 are drawn as the add-device card, and
 * every other row shows the device image, name and connection status. Connection state is read
 * from the DeviceManager singleton and battery level from preferences keyed by MAC, not from the
 * model, so only a rebind refreshes them. The six battery drawables are loaded once in the
 * constructor and reused by all rows.
 */
package com.tormeria.da.view.device.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tormeria.common.storage.DeviceInfoDao;
import com.tormeria.common.storage.model.DeviceInfoModel;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemMinedeviceBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.DeviceKeyInfo;
import com.tormeria.da.util.ImageUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;

import java.util.List;

public class MineDeviceAdapter extends BaseAdapter<DeviceModel, ItemMinedeviceBinding> {

    /**
     * Used for image loading and string colours alongside the getContext() inherited from
     * BaseAdapter, which convert also calls.
     */
    private final Context context;

    /**
     * Receives every tap from a row; each listener passes that row's own model.
     */
    private final OnMineDeviceAdapterCallBack callBack;

    public MineDeviceAdapter(Context context, List<DeviceModel> data, OnMineDeviceAdapterCallBack callback) {
        super(ItemMinedeviceBinding::inflate, data);
        this.context = context;
        this.callBack = callback;

        // Drawables are fetched once here rather than on each bind; the same instances are then
        // set on the battery icon of every connected row.
        batteryDrawable1 = ContextCompat.getDrawable(context, R.drawable.ic_device_battery_1);
        batteryDrawable2 = ContextCompat.getDrawable(context, R.drawable.ic_device_battery_2);
        batteryDrawable3 = ContextCompat.getDrawable(context, R.drawable.ic_device_battery_3);
        batteryDrawable4 = ContextCompat.getDrawable(context, R.drawable.ic_device_battery_4);
        batteryDrawable5 = ContextCompat.getDrawable(context, R.drawable.ic_device_battery_5);
        batteryDrawable6 = ContextCompat.getDrawable(context, R.drawable.ic_device_battery_6);

    }

    /**
     * One drawable per battery band, from lowest (1) to full (6), picked in convert by the level
     * ranges.
     */
    private final Drawable batteryDrawable1, batteryDrawable2, batteryDrawable3, batteryDrawable4, batteryDrawable5, batteryDrawable6;

    @Override
    protected void convert(BaseViewHolder<ItemMinedeviceBinding> holder, DeviceModel model) {
        // Position comes from the model's place in the data, and decides below which row may show
        // the connecting text.
        final int position = getItemPosition(model);
        ItemMinedeviceBinding binding = holder.getBinding();
        binding.tvAdd.setText(StringUtils.getString(R.string.device_tianjiashebei));
        // Listeners are set on every bind, replacing those of whatever model the holder showed
        // before.
        binding.llMain.setOnClickListener(v -> {
            // For the add-device card the page event is fired first, then the same onClickDevice
            // callback that real devices use.
            if (model.getAdapterType() == 2) {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_ADD_DEVICE);
            }
            callBack.onClickDevice(model);
        });
        binding.ivDel.setOnClickListener(v -> {
            callBack.removeDevice(model);
        });
        binding.tvConnect.setOnClickListener(v -> {
            callBack.onClickConnect(model);
        });

        // adapter type 2 is the "add device" placeholder item
        if (model.getAdapterType() == 2) {
            binding.llMain.setBackgroundResource(R.drawable.image_add_device);
            binding.tvAdd.setVisibility(View.VISIBLE);
            binding.ivImage.setVisibility(View.GONE);
            binding.llRight.setVisibility(View.GONE);

            // The image view is hidden here, but loading device_not still replaces any dial image
            // left from an earlier bind.
            ImageUtil.load(context, R.drawable.device_not, binding.ivImage);
            binding.tvName.setText(StringUtils.getString(R.string.device_weitianjiashebei));
            binding.tvBle.setText(StringUtils.getString(R.string.device_wulianjie));
            binding.tvBattery.setVisibility(View.GONE);
            binding.ivBattery.setVisibility(View.GONE);
            binding.ivDel.setVisibility(View.GONE);
            binding.llMain.setAlpha(1f);
        } else {
            binding.llMain.setBackgroundResource(R.drawable.shape_white_r12_line_eeeeee);
            binding.ivImage.setVisibility(View.VISIBLE);
            binding.llRight.setVisibility(View.VISIBLE);
            binding.tvAdd.setVisibility(View.GONE);

            // Without a URL, the default dial image comes from the stored screen type: 0 gives the
            // circle image, anything else the rectangle. The image, and any load still pending for
            // it, is cleared when no DeviceInfoModel is stored for the MAC.
            if (TextUtils.isEmpty(model.getUrl())) {
                DeviceInfoModel dialInfoModel = DeviceInfoDao.getDeviceInfoModel(model.getMac());
                if (dialInfoModel != null) {
                    DeviceInfoModel.Byte18Model byte18 = dialInfoModel.analyzeByte18();
                    ImageUtil.load(getContext(), byte18.getScreenType() == 0 ? R.drawable.def_dial_circle : R.drawable.def_dial_rect, binding.ivImage);
                } else {
                    Glide.with(getContext()).clear(binding.ivImage);
                }
            } else {
                ImageUtil.load(context, model.getUrl(), binding.ivImage);
            }
            binding.tvName.setText(model.getName());
            // Connection is asked of DeviceManager by MAC at bind time; no connection flag on the
            // model is used here.
            boolean isConnect = DeviceManager.getInstance().isConnected(model.getMac());
            if (isConnect) {
                binding.ivBleStatus.setImageResource(R.drawable.ic_ble_link);
                binding.tvBle.setText(StringUtils.getString(R.string.device_yilianjie));
                binding.tvBattery.setVisibility(View.VISIBLE);
                binding.ivBattery.setVisibility(View.VISIBLE);
                // A missing battery key reads as 0, which is shown as "--%" and drawn with the
                // lowest icon, since 0 falls in the first band.
                int battery = PreferencesUtils.getInt(getContext(), DeviceKeyInfo.getBatteryKey(model.getMac()), 0);
                binding.tvBattery.setText(battery == 0 ? "--%" : battery + "%");
                // Bands are up to 19, 20–39, 40–59, 60–79, 80–99 and anything else; for example 45
                // picks batteryDrawable3, and 100 or more falls through to batteryDrawable6.
                if (battery <= 19) {
                    binding.ivBattery.setImageDrawable(batteryDrawable1);
                } else if (battery >= 20 && battery <= 39) {
                    binding.ivBattery.setImageDrawable(batteryDrawable2);
                } else if (battery >= 40 && battery <= 59) {
                    binding.ivBattery.setImageDrawable(batteryDrawable3);
                } else if (battery >= 60 && battery <= 79) {
                    binding.ivBattery.setImageDrawable(batteryDrawable4);
                } else if (battery >= 80 && battery <= 99) {
                    binding.ivBattery.setImageDrawable(batteryDrawable5);
                } else {
                    binding.ivBattery.setImageDrawable(batteryDrawable6);
                }
                // While connected, tvConnect shows the MAC in grey next to the MAC icon, and the
                // delete icon is hidden.
                binding.tvConnect.setTextColor(getContext().getResources().getColor(R.color.color_666666));

                binding.ivMac.setVisibility(View.VISIBLE);
                binding.tvConnect.setText(model.getMac());
                binding.llMain.setAlpha(1f);
                binding.ivDel.setVisibility(View.GONE);
            } else {
                // Only disconnected devices show the delete icon, and tvConnect becomes a red
                // reconnect label.
                binding.ivDel.setVisibility(View.VISIBLE);

                binding.tvConnect.setTextColor(getContext().getResources().getColor(R.color.color_ff3333));
                binding.ivMac.setVisibility(View.GONE);
                binding.tvConnect.setText(StringUtils.getString(R.string.device_chongxinlianjie));
                // The first row keeps full opacity even when disconnected; later disconnected rows
                // are dimmed to half.
                binding.llMain.setAlpha(getItemPosition(model) == 0 ? 1f : 0.5f);
                binding.ivBleStatus.setImageResource(R.drawable.bluetooth_not);
                // getDeviceState takes no MAC, so the connecting text is given only to the row at
                // position 0; other disconnected rows show the disconnected text.
                if (position == 0 && DeviceState.STATE_CONNECTING == DeviceManager.getInstance().getDeviceState()) {
                    binding.tvBle.setText(StringUtils.getString(R.string.tip59));
                } else {
                    binding.tvBle.setText(StringUtils.getString(R.string.device_yiduankai));
                }
                binding.tvBattery.setVisibility(View.GONE);
                binding.ivBattery.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each method receives the DeviceModel of the row that was tapped: the whole card, the delete
     * icon or the connect text.
     */
    public interface OnMineDeviceAdapterCallBack {
        void onClickDevice(DeviceModel model);

        void removeDevice(DeviceModel model);

        void onClickConnect(DeviceModel model);

    }

}

package com.tormeria.da.view.device.home;

import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemDeviceFeaturesBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.util.StringUtils;

import java.util.List;

/**
 * Binds one DeviceFeatureModel per row; the row's name, icon and click action are all chosen by
 * bean.getType(), so a type code has to be handled in both switches below.
 */
public class DeviceFeaturesAdapter extends BaseAdapter<DeviceFeatureModel, ItemDeviceFeaturesBinding> {
    private final OnDeviceMenuAdapterCallBack callBack;

    /**
     * The callback is held for the adapter's lifetime and called from every row click; the click
     * handler does not check it for null.
     */
    public DeviceFeaturesAdapter(List<DeviceFeatureModel> data, OnDeviceMenuAdapterCallBack callBack) {
        super(ItemDeviceFeaturesBinding::inflate, data);
        this.callBack = callBack;
    }

    /**
     * A type with no case here leaves tvName and ivIcon exactly as they were before this bind.
     */
    @Override
    protected void convert(BaseViewHolder<ItemDeviceFeaturesBinding> holder, DeviceFeatureModel bean) {

        // Name and icon depend on the feature type reported for the device
        switch (bean.getType()) {
            // Type 45 shows the same icon as type 73, but a click on it calls appMarket(), not
            // washHandTime().
            case 45:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0817_01));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_wash_hand_time);
                break;
            case 6:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_tianqituisong));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_weather);
                break;
            case 11:
            // Types 11 and 83 share one name and icon, and a click on either opens notifications.
            case 83:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_xiaoxitongzhi));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_msg);
                break;
            case 73:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_05));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_wash_hand_time);
                break;
            case 121:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_card_holder));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_cardbag);
                break;
            case 62:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0414_01));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_qianbao);
                break;
            case 63:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0414_02));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_mingpian);
                break;
            case 13:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.clock_naozhong));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_clock);
                break;
            case 17:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_yaoyaopaizhao));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_takepicture);
                break;
            case 10:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_changyonglianxiren));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_contact);
                break;
            // 10001 and 10002 are handled like any other type code; each needs a matching case in
            // the click switch to do anything when tapped.
            case 10002:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0125_02));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_othersettings);
                break;
            case 10001:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0125_01));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_healthreminder);
                break;
            case 81:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_03));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_sleep);
                break;
            case 77:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_02));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_not_disturb);
                break;
            case 89:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_01));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_warning);
                break;
            case 87:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_04));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_physical);
                break;
            case 14:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip93));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_checkbond);
                break;
        }
        // The listener is set again on every bind, so the lambda always captures the bean bound
        // most recently.
        initListener(holder, bean);
    }

    /**
     * Runs on tap, not at bind time, so isEnabled() and the connected device are read when the row
     * is clicked.
     */
    private void initListener(BaseViewHolder<ItemDeviceFeaturesBinding> holder, DeviceFeatureModel bean) {
        holder.getBinding().rlMain.setOnClickListener(v -> {
            // A disabled feature never reaches the callback; the user only sees a toast.
            if (!bean.isEnabled()) {
                // With no connected device the toast gives one message; with a device connected
                // but the feature disabled, it gives another.
                if (DeviceManager.getInstance().getConnectedDevice() == null)
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0204_01));
                else
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0204_02));
                return;
            }
            // A type with a name and icon but no case here does nothing when tapped.
            switch (bean.getType()) {
                case 73:
                    //洗手提醒
                    callBack.washHandTime();
                    break;
                case 6:
                    callBack.openWeather();
                    break;
                case 11:
                case 83:
                    callBack.openNotification();
                    break;
                case 13:
                    callBack.openAlarmClock();
                    break;
                case 62:
                    callBack.openWallet();
                    break;
                case 63:
                    callBack.openBusiness();
                    break;
                case 10:
                    callBack.openContact();
                    break;
                case 17:
                    callBack.takePicture();
                    break;
                case 14:
                    callBack.findBand();
                    break;
                case 121:
                    callBack.nfcCard();
                    break;

                case 10002:
                    callBack.otherSettings();
                    break;

                case 45:
                    callBack.appMarket();
                    break;
                case 10001:
                    callBack.healthReminder();
                    break;

                case 77:
                    callBack.notDisturbMode();
                    break;

                case 89:
                    callBack.heartWarning();
                    break;

                case 81:
                    callBack.sleepMode();
                    break;

                case 87:
                    callBack.phyOnOff();
                    break;
            }
        });
    }

    /**
     * One method per feature. Each is reached only from an enabled row whose type has a case in
     * the click switch.
     */
    public interface OnDeviceMenuAdapterCallBack {
        void openWallet();

        void openBusiness();

        void openWeather();

        void openNotification();

        void openAlarmClock();

        void openContact();

        void takePicture();

        void findBand();

        void otherSettings();

        void appMarket();

        void healthReminder();

        void heartWarning();

        void notDisturbMode();

        void sleepMode();

        void phyOnOff();

        void washHandTime();

        void nfcCard();

    }
}

/*
 * Renders each device feature as a row with a name and icon, and routes a tap on the row to one
 * OnDeviceMenuAdapterCallBack method. Both the display and the click depend on the integer type
 * from DeviceFeatureModel.getType(). Two separate switches use that type, one in convert and one
 * in initListener, so a new type needs a case in each. convert runs for each bound item and
 * attaches a fresh click listener after setting the text and icon. Disabled items never reach the
 * callback; they only show a toast, and its text depends on whether DeviceManager reports a
 * connected device.
 */
package com.tormeria.da.view.device.home;

import com.tormeria.common.DeviceFeatures;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commonui.viewHolder.BaseAdapter;
import com.tormeria.commonui.viewHolder.BaseViewHolder;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ItemDeviceFeaturesBinding;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.util.StringUtils;

import java.util.List;

/**
 * The generic parameters bind DeviceFeatureModel items to ItemDeviceFeaturesBinding rows.
 * BaseAdapter supplies the holder, and its getBinding() gives access to tvName, ivIcon and rlMain.
 */
public class DeviceFeaturesAdapter extends BaseAdapter<DeviceFeatureModel, ItemDeviceFeaturesBinding> {
    /**
     * Receives every tap on an enabled row and is shared by all rows. It must be non-null before
     * an enabled row with a handled type is tapped.
     */
    private final OnDeviceMenuAdapterCallBack callBack;

    public DeviceFeaturesAdapter(List<DeviceFeatureModel> data, OnDeviceMenuAdapterCallBack callBack) {
        // The inflate method reference lets BaseAdapter create each row's binding. The data list
        // goes straight to the base class.
        super(ItemDeviceFeaturesBinding::inflate, data);
        this.callBack = callBack;
    }

    /**
     * Called for each item bound to a holder. It sets the label and icon first, then replaces the
     * row's click listener so the listener captures this bean rather than one bound earlier.
     */
    @Override
    protected void convert(BaseViewHolder<ItemDeviceFeaturesBinding> holder, DeviceFeatureModel bean) {

        // Name and icon depend on the feature type reported for the device
        switch (bean.getType()) {
            // If a type has no case below, this method leaves tvName and ivIcon untouched,
            // whatever they held before.
            case DeviceFeatures.APP_MARKET:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0817_01));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_wash_hand_time);
                break;
            case DeviceFeatures.WEATHER:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_tianqituisong));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_weather);
                break;
            case DeviceFeatures.NOTIFICATION:
            // NOTIFICATION and 83 share one name and icon, and a click on either opens notifications.
            case 83:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_xiaoxitongzhi));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_msg);
                break;
            case DeviceFeatures.TIME_TO_WASH:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_05));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_wash_hand_time);
                break;
            case DeviceFeatures.NFC_CARD:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_card_holder));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_cardbag);
                break;
            case DeviceFeatures.QIAN_BAO:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0414_01));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_qianbao);
                break;
            case DeviceFeatures.MING_PIAN:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0414_02));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_mingpian);
                break;
            case DeviceFeatures.ALARM_CLOCK:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.clock_naozhong));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_clock);
                break;
            case DeviceFeatures.SHAKE_TO_TAKE_PICTURES:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_yaoyaopaizhao));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_takepicture);
                break;
            case DeviceFeatures.CONTACT:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.device_changyonglianxiren));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_contact);
                break;
            // OtherSettings and HealthReminder are handled like any other type code; each needs a matching case in
            // the click switch to do anything when tapped.
            case DeviceFeatures.OtherSettings:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0125_02));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_othersettings);
                break;
            case DeviceFeatures.HealthReminder:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip_21_0125_01));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_healthreminder);
                break;
            case DeviceFeatures.SLEEP_MODE:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_03));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_sleep);
                break;
            case DeviceFeatures.DND_MODE:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_02));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_not_disturb);
                break;
            case DeviceFeatures.HR_MONITOR_WARNING:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_01));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_warning);
                break;
            case DeviceFeatures.PHYSICAL_TRAINING_ON_0FF:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.lrh_21_1026_04));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_device_physical);
                break;
            // Type 14 is a literal with no named constant. It is labelled from R.string.tip93, and
            // in the click switch it calls findBand.
            case 14:
                holder.getBinding().tvName.setText(StringUtils.getString(R.string.tip93));
                holder.getBinding().ivIcon.setImageResource(R.mipmap.ic_checkbond);
                break;
        }
        // The listener is attached after the switch, so it is set even for types with no display
        // case. Such a row still goes through the enabled check when tapped.
        initListener(holder, bean);
    }

    /**
     * Builds the row's click handler around the bean passed in. Enabled state and type are read
     * from that bean when the tap happens, not when the row is bound.
     */
    private void initListener(BaseViewHolder<ItemDeviceFeaturesBinding> holder, DeviceFeatureModel bean) {
        holder.getBinding().rlMain.setOnClickListener(v -> {
            // A disabled feature stops here. With no connected device the user sees
            // tip_21_0204_01, otherwise tip_21_0204_02, and no callback runs.
            if (!bean.isEnabled()) {
                if (DeviceManager.getInstance().getConnectedDevice() == null)
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0204_01));
                else
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0204_02));
                return;
            }
            // Each case calls exactly one callback. A type with no case here does nothing on tap,
            // even if convert gave it a label.
            switch (bean.getType()) {
                case DeviceFeatures.TIME_TO_WASH:
                    //洗手提醒
                    callBack.washHandTime();
                    break;
                case DeviceFeatures.WEATHER:
                    callBack.openWeather();
                    break;
                case DeviceFeatures.NOTIFICATION:
                case 83:
                    callBack.openNotification();
                    break;
                case DeviceFeatures.ALARM_CLOCK:
                    callBack.openAlarmClock();
                    break;
                case DeviceFeatures.QIAN_BAO:
                    callBack.openWallet();
                    break;
                case DeviceFeatures.MING_PIAN:
                    callBack.openBusiness();
                    break;
                case DeviceFeatures.CONTACT:
                    callBack.openContact();
                    break;
                case DeviceFeatures.SHAKE_TO_TAKE_PICTURES:
                    callBack.takePicture();
                    break;
                // This literal 14 must match the one in convert's switch for the row to be both
                // labelled and clickable.
                case 14:
                    callBack.findBand();
                    break;
                case DeviceFeatures.NFC_CARD:
                    callBack.nfcCard();
                    break;

                case DeviceFeatures.OtherSettings:
                    callBack.otherSettings();
                    break;

                case DeviceFeatures.APP_MARKET:
                    callBack.appMarket();
                    break;
                case DeviceFeatures.HealthReminder:
                    callBack.healthReminder();
                    break;

                case DeviceFeatures.DND_MODE:
                    callBack.notDisturbMode();
                    break;

                case DeviceFeatures.HR_MONITOR_WARNING:
                    callBack.heartWarning();
                    break;

                case DeviceFeatures.SLEEP_MODE:
                    callBack.sleepMode();
                    break;

                case DeviceFeatures.PHYSICAL_TRAINING_ON_0FF:
                    callBack.phyOnOff();
                    break;
            }
        });
    }

    /**
     * Implemented by the screen that hosts the list. Each method is invoked from the click switch
     * on the thread that delivered the click, for the feature type or types mapped to it there.
     */
    public interface OnDeviceMenuAdapterCallBack {
        void openWallet();

        void openBusiness();

        void openWeather();

        void openNotification();

        void openAlarmClock();

        void openContact();

        void takePicture();

        /**
         * Reached only through the literal type 14.
         */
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

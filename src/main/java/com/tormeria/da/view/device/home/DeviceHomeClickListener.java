/*
 * Carries out the actions behind the device home screen. Clicks on its fixed layout rows are
 * forwarded to DeviceHomeFragment methods, and feature taps from DeviceFeaturesAdapter open the
 * matching activity through Navigator. Most feature handlers read the fragment's current
 * DeviceModel and stop quietly if it is null. They then put its mac, or a DeviceSettingModel
 * loaded by that mac, into a Bundle, start the activity and call MyApp.showAd. The notification
 * and camera entries first go through PermissionsManager and only navigate from onGranted.
 * findBand sends a BLE command instead of navigating, and nfcCard and appMarket navigate without
 * the device check or the ad.
 */
package com.tormeria.da.view.device.home;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.permissions.PermissionGroup;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.module.event.PageEventConstants;
import com.tormeria.da.module.event.PageEventManager;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.view.app.CameraActivity;
import com.tormeria.da.view.device.ApplicationMarketActivity;
import com.tormeria.da.view.device.CardBagActivity;
import com.tormeria.da.view.device.CardBagNoCardActivity;
import com.tormeria.da.view.device.DeviceOtherSettingActivity;
import com.tormeria.da.view.device.HealthReminderActivity;
import com.tormeria.da.view.device.HrEarlyWarningActivity;
import com.tormeria.da.view.device.NotDisturbActivity;
import com.tormeria.da.view.device.PhyOnOffActivity;
import com.tormeria.da.view.device.QrListActivity;
import com.tormeria.da.view.device.SleepModeActivity;
import com.tormeria.da.view.device.WashHandTiemActivity;
import com.tormeria.da.view.device.nfc.CardInfoDao;
import com.tormeria.da.view.dialog.CommonTipDialog;
import com.tormeria.da.view.user.device.ContactActivity;
import com.tormeria.da.view.user.device.DeviceMessageActivity;
import com.tormeria.da.view.user.device.WeatherActivity;
import com.tormeria.da.view.user.device.clock.ClockActivity;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.List;

/**
 * One instance serves as both the adapter callback and the click listener for the fragment's fixed
 * rows, so both kinds of tap share the fragment reference it holds.
 */
public class DeviceHomeClickListener implements DeviceFeaturesAdapter.OnDeviceMenuAdapterCallBack, View.OnClickListener {
    /**
     * Source of getDeviceModel(), the mContext passed to Navigator and applicationMarket. Every
     * handler reads these at tap time, so they reflect the fragment's state at that moment.
     */
    private final DeviceHomeFragment mFragment;

    /**
     * Protected, so it can only be created from this package or a subclass.
     */
    protected DeviceHomeClickListener(DeviceHomeFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Any view registered with this listener whose id is not one of
        // these five is ignored.
        switch (v.getId()) {
            case R.id.device_guide_layout:
                mFragment.openDeviceGuide();
                break;
            case R.id.device_keep_alive_layout:
                mFragment.openKeepAlivePage();
                break;
            case R.id.device_reset_layout:
                mFragment.resetDevice();
                break;
            case R.id.device_update_layout:
                mFragment.updateDevice();
                break;
            case R.id.tv_del_device:
                mFragment.deleteDevice();
                break;
        }
    }

    /**
     * Wallet and business cards open the same QrListActivity and differ only in the int stored
     * under the key type. Neither needs a device.
     */
    @Override
    public void openWallet() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", QrListActivity.TYPE_WALLET);
        Navigator.INSTANCE.start(mFragment.mContext, QrListActivity.class, bundle);
        MyApp.showAd();
    }

    @Override
    public void openBusiness() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", QrListActivity.TYPE_BUSINESS);
        Navigator.INSTANCE.start(mFragment.mContext, QrListActivity.class, bundle);
        MyApp.showAd();
    }

    @Override
    public void openWeather() {
        // Weather, alarm clock and contacts follow the simplest pattern. A null device cancels the
        // tap silently; otherwise only the mac string is passed.
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceModel.getMac());
        Navigator.INSTANCE.start(mFragment.mContext, WeatherActivity.class, bundle);
        MyApp.showAd();

    }

    @Override
    public void openNotification() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        // Navigation waits for READ_PHONE_STATE. The callback captures the deviceModel read at tap
        // time, so a later change of the fragment's device does not affect a grant already
        // pending.
        PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", deviceModel.getMac());
                Navigator.INSTANCE.start(mFragment.mContext, DeviceMessageActivity.class, bundle);
                MyApp.showAd();
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mFragment.mContext, null);
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void openAlarmClock() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceModel.getMac());
        Navigator.INSTANCE.start(mFragment.mContext, ClockActivity.class, bundle);
        MyApp.showAd();
    }

    @Override
    public void openContact() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceModel.getMac());
        Navigator.INSTANCE.start(mFragment.mContext, ContactActivity.class, bundle);
        MyApp.showAd();
    }

    @Override
    public void takePicture() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        // Same grant-then-navigate flow as notifications, but it asks for the CAMERA_PERMISSIONS
        // group before opening CameraActivity with the mac.
        PermissionsManager.INSTANCE.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", deviceModel.getMac());
                Navigator.INSTANCE.start(mFragment.mContext, CameraActivity.class, bundle);
                MyApp.showAd();
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mFragment.mContext, null);
            }
        }, PermissionGroup.CAMERA_PERMISSIONS);
    }

    /**
     * Does not check for a device or open a screen. It sends the find command through BleOrderBiz,
     * shows the ad and records a page-start event for the find-device page.
     */
    @Override
    public void findBand() {
        //发送找手环指令
        BleOrderBiz.findBand();
        MyApp.showAd();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_FIND_DEVICE);
    }

    @Override
    public void otherSettings() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        // From here on, handlers also reject an empty mac, because the mac keys the page bundle or
        // the settings lookup that follows.
        if (TextUtils.isEmpty(deviceModel.getMac())) return;
        Bundle bundle = new Bundle();
        bundle.putString("mac", deviceModel.getMac());
        // Unlike the other pages, this one also receives the full DeviceModel in the bundle, which
        // requires DeviceModel to be Serializable.
        bundle.putSerializable("DeviceModel", deviceModel);
        Navigator.INSTANCE.start(mFragment.mContext, DeviceOtherSettingActivity.class, bundle);
        MyApp.showAd();
    }

    @Override
    public void healthReminder() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (TextUtils.isEmpty(deviceModel.getMac())) return;
        // Health reminder and the five handlers after it share one shape. Each loads the stored
        // DeviceSettingModel for this mac and passes only that object; no mac key goes into the
        // bundle.
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        // If the settings lookup returns null, the tap does nothing and no feedback is shown.
        if (deviceSettingModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.INSTANCE.start(mFragment.mContext, HealthReminderActivity.class, bundle);
        MyApp.showAd();
    }

    @Override
    public void heartWarning() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (TextUtils.isEmpty(deviceModel.getMac())) return;
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        if (deviceSettingModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.INSTANCE.start(mFragment.mContext, HrEarlyWarningActivity.class, bundle);
        MyApp.showAd();

    }

    @Override
    public void notDisturbMode() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (TextUtils.isEmpty(deviceModel.getMac())) return;
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        if (deviceSettingModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.INSTANCE.start(mFragment.mContext, NotDisturbActivity.class, bundle);
        MyApp.showAd();

    }

    @Override
    public void sleepMode() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (TextUtils.isEmpty(deviceModel.getMac())) return;
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        if (deviceSettingModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.INSTANCE.start(mFragment.mContext, SleepModeActivity.class, bundle);
        MyApp.showAd();
    }

    @Override
    public void phyOnOff() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (TextUtils.isEmpty(deviceModel.getMac())) return;
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        if (deviceSettingModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.INSTANCE.start(mFragment.mContext, PhyOnOffActivity.class, bundle);
        MyApp.showAd();
    }

    @Override
    public void washHandTime() {
        DeviceModel deviceModel = mFragment.getDeviceModel();
        if (deviceModel == null) return;
        if (TextUtils.isEmpty(deviceModel.getMac())) return;
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        if (deviceSettingModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.INSTANCE.start(mFragment.mContext, WashHandTiemActivity.class, bundle);
        MyApp.showAd();
    }

    @Override
    public void nfcCard() {
        // Chooses between two card pages by what CardInfoDao.queryAllCard returns. A non-empty
        // list opens CardBagActivity and an empty one opens CardBagNoCardActivity.
        List<?> cardInfoList = CardInfoDao.queryAllCard();
        if (cardInfoList != null) {
            LogUtils.d("cardInfoList 长度:" + cardInfoList.size());
            if (cardInfoList.size() > 0) {
                Bundle bundle = new Bundle();
                // Both branches pass an empty Bundle, so neither page gets the device or its mac
                // from here.
                Navigator.INSTANCE.start(mFragment.mContext, CardBagActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                Navigator.INSTANCE.start(mFragment.mContext, CardBagNoCardActivity.class, bundle);
            }

        } else {
            // A null result only writes a debug log, so the tap has no visible effect.
            LogUtils.d("cardInfoList TextUtils null");
        }

    }

    /**
     * Opens with the market list the device page fetched for the watch; no device check and no ad.
     */
    @Override
    public void appMarket() {
        Bundle bundle = new Bundle();
        // applicationMarket is read from the fragment at tap time and put in the bundle as it
        // stands, even if it is null.
        bundle.putSerializable("deviceApplicationModel", mFragment.applicationMarket);
        Navigator.INSTANCE.start(mFragment.mContext, ApplicationMarketActivity.class, bundle);
    }


}

/*
 * Builds the ordered list of device feature entries that DeviceHomeFragment shows, and tells that
 * fragment to redraw after each rebuild. refreshFeatures clears the list and refills it from the
 * fragment's connected device and the DeviceDao support checks. setHashAppMarket stores the
 * app-market flag and rebuilds at once. getFeatureList hands out the same list instance, so its
 * contents change whenever a refresh runs.
 */
package com.tormeria.da.view.device.home;

import com.tormeria.common.DeviceFeatures;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.model.DeviceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 设备功能数据构建类
 */
public class DeviceFeatureHelper {
    /**
     * Reused across refreshes: it is cleared and refilled, never replaced.
     */
    private final List<DeviceFeatureModel> mList = new ArrayList<>();
    private static final String TAG = "DeviceFeatureHelper";

    private final DeviceHomeFragment mFragment;
    /**
     * Read only in the connected branch; while no device is connected, the app-market entry is
     * never added.
     */
    private boolean hashAppMarket = false;
    /**
     * The helper keeps this fragment for its whole lifetime and calls back into it on every
     * refresh.
     */
    public DeviceFeatureHelper(DeviceHomeFragment fragment) {
        mFragment = fragment;
    }

    /**
     * 刷新功能列表
     */
    public void refreshFeatures(){
        // Clearing first makes each call a full rebuild, so repeated calls never duplicate
        // entries.
        mList.clear();
        // Null when nothing is connected or the connected MAC has no stored record, following
        // getDeviceModel.
        DeviceModel deviceModel = mFragment.getDeviceModel();
        LogUtils.d("connectedDeviceModel = " + deviceModel);
        // With no connected device, a fixed set of eight entries flagged false is built. The
        // fragment is refreshed before the method returns in this branch.
        if(deviceModel == null){
            //未连接状态
            mList.add(new DeviceFeatureModel(DeviceFeatures.WEATHER,false));
            mList.add(new DeviceFeatureModel(DeviceFeatures.NOTIFICATION,false));
            mList.add(new DeviceFeatureModel(DeviceFeatures.ALARM_CLOCK,false));
            mList.add(new DeviceFeatureModel(DeviceFeatures.HealthReminder,false));
            mList.add(new DeviceFeatureModel(DeviceFeatures.SHAKE_TO_TAKE_PICTURES,false));
            mList.add(new DeviceFeatureModel(14,false));
            mList.add(new DeviceFeatureModel(DeviceFeatures.OtherSettings,false));
            mList.add(new DeviceFeatureModel(DeviceFeatures.CONTACT,false));
            mFragment.refreshFeature();
            return;
        }
        // Connected: HealthReminder and OtherSettings always come first, then each entry appears only if supported,
        // in this order.
        mList.add(new DeviceFeatureModel(DeviceFeatures.HealthReminder,true));
        mList.add(new DeviceFeatureModel(DeviceFeatures.OtherSettings,true));
        // QIAN_BAO and MING_PIAN are checked against this deviceModel. The later checks use the one-argument
        // isSupport overload.
        if(DeviceDao.isSupport(deviceModel, DeviceFeatures.QIAN_BAO)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.QIAN_BAO,true));
        }
        if(DeviceDao.isSupport(deviceModel, DeviceFeatures.MING_PIAN)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.MING_PIAN,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.WEATHER)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.WEATHER,true));
        }
        // Either NOTIFICATION or 83 adds a single NOTIFICATION entry.
        if(DeviceDao.isSupport(DeviceFeatures.NOTIFICATION) || DeviceDao.isSupport(83)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.NOTIFICATION,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.ALARM_CLOCK)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.ALARM_CLOCK,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.SHAKE_TO_TAKE_PICTURES)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.SHAKE_TO_TAKE_PICTURES,true));
        }
        if(DeviceDao.isSupport(14)){
            mList.add(new DeviceFeatureModel(14,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.CONTACT)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.CONTACT,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.HR_MONITOR_WARNING)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.HR_MONITOR_WARNING,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.DND_MODE)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.DND_MODE,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.SLEEP_MODE)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.SLEEP_MODE,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.PHYSICAL_TRAINING_ON_0FF)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.PHYSICAL_TRAINING_ON_0FF,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.TIME_TO_WASH)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.TIME_TO_WASH,true));
        }
        if(DeviceDao.isSupport(DeviceFeatures.NFC_CARD)){
            mList.add(new DeviceFeatureModel(DeviceFeatures.NFC_CARD,true));
        }

        // Appended last, so when present the app-market entry always ends the connected list.
        if(hashAppMarket){
            mList.add(new DeviceFeatureModel(DeviceFeatures.APP_MARKET,true));
        }
        mFragment.refreshFeature();
    }

    /**
     * Returns the live list rather than a copy; callers see it cleared and refilled by the next
     * refresh.
     */
    public List<DeviceFeatureModel> getFeatureList() {
        return mList;
    }

    /**
     * Every call triggers a full rebuild and a fragment redraw, even when the flag is unchanged.
     */
    public void setHashAppMarket(boolean hashAppMarket) {
        this.hashAppMarket = hashAppMarket;
        refreshFeatures();
    }
}

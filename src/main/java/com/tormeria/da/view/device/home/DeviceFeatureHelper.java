package com.tormeria.da.view.device.home;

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
     * Live list returned by getFeatureList. It is cleared and rebuilt on every refreshFeatures
     * call.
     */
    private final List<DeviceFeatureModel> mList = new ArrayList<>();
    private static final String TAG = "DeviceFeatureHelper";

    private final DeviceHomeFragment mFragment;
    private boolean hashAppMarket = false;
    public DeviceFeatureHelper(DeviceHomeFragment fragment) {
        mFragment = fragment;
    }

    /**
     * 刷新功能列表
     */
    public void refreshFeatures(){
        mList.clear();
        DeviceModel deviceModel = mFragment.getDeviceModel();
        LogUtils.d("connectedDeviceModel = " + deviceModel);
        // With no connected device, a fixed set of eight entries flagged false is built. The
        // fragment is refreshed before the method returns in this branch.
        if(deviceModel == null){
            //未连接状态
            mList.add(new DeviceFeatureModel(6,false));
            mList.add(new DeviceFeatureModel(11,false));
            mList.add(new DeviceFeatureModel(13,false));
            mList.add(new DeviceFeatureModel(10001,false));
            mList.add(new DeviceFeatureModel(17,false));
            mList.add(new DeviceFeatureModel(14,false));
            mList.add(new DeviceFeatureModel(10002,false));
            mList.add(new DeviceFeatureModel(10,false));
            mFragment.refreshFeature();
            return;
        }
        // Connected: 10001 and 10002 always come first, then each entry appears only if supported,
        // in this order.
        mList.add(new DeviceFeatureModel(10001,true));
        mList.add(new DeviceFeatureModel(10002,true));
        // 62 and 63 are checked against this deviceModel. The later checks use the one-argument
        // isSupport overload.
        if(DeviceDao.isSupport(deviceModel, 62)){
            mList.add(new DeviceFeatureModel(62,true));
        }
        if(DeviceDao.isSupport(deviceModel, 63)){
            mList.add(new DeviceFeatureModel(63,true));
        }
        if(DeviceDao.isSupport(6)){
            mList.add(new DeviceFeatureModel(6,true));
        }
        // Either 11 or 83 adds a single entry with id 11.
        if(DeviceDao.isSupport(11) || DeviceDao.isSupport(83)){
            mList.add(new DeviceFeatureModel(11,true));
        }
        if(DeviceDao.isSupport(13)){
            mList.add(new DeviceFeatureModel(13,true));
        }
        if(DeviceDao.isSupport(17)){
            mList.add(new DeviceFeatureModel(17,true));
        }
        if(DeviceDao.isSupport(14)){
            mList.add(new DeviceFeatureModel(14,true));
        }
        if(DeviceDao.isSupport(10)){
            mList.add(new DeviceFeatureModel(10,true));
        }
        if(DeviceDao.isSupport(89)){
            mList.add(new DeviceFeatureModel(89,true));
        }
        if(DeviceDao.isSupport(77)){
            mList.add(new DeviceFeatureModel(77,true));
        }
        if(DeviceDao.isSupport(81)){
            mList.add(new DeviceFeatureModel(81,true));
        }
        if(DeviceDao.isSupport(87)){
            mList.add(new DeviceFeatureModel(87,true));
        }
        if(DeviceDao.isSupport(73)){
            mList.add(new DeviceFeatureModel(73,true));
        }
        if(DeviceDao.isSupport(121)){
            mList.add(new DeviceFeatureModel(121,true));
        }

        if(hashAppMarket){
            mList.add(new DeviceFeatureModel(45,true));
        }
        mFragment.refreshFeature();
    }

    public List<DeviceFeatureModel> getFeatureList() {
        return mList;
    }

    /**
     * Changing the flag rebuilds the whole list right away.
     */
    public void setHashAppMarket(boolean hashAppMarket) {
        this.hashAppMarket = hashAppMarket;
        refreshFeatures();
    }
}

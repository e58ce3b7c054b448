/*
 * Wraps the headset Retrofit service for activating, listing, unbinding and looking up headsets,
 * for their bound address details and for OTA update info. Each method forwards its arguments to
 * the matching service call, applies the shared NetworkScheduler transformer and subscribes the
 * caller's BaseObserver, so results and errors reach the caller only through that observer.
 */
package com.tormeria.da.net;

import com.blankj.utilcode.util.LanguageUtils;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.NetworkScheduler;
import com.tormeria.common.network.RetrofitManager;
import com.tormeria.common.network.api.HeadsetService;
import com.tormeria.common.network.entity.device.HeadsetDeviceList;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.network.entity.headset.HeadSetUpdateInfo;

import java.util.List;
import java.util.Map;

/**
 * 耳机相关的网络路由
 */
public class HeadSetBleNet {

    private static final String TAG = "HeadSetBleNet";

    /**
     * Headset API proxy, assigned once in the constructor and used by every call in this class.
     */
    private final HeadsetService service;

    public HeadSetBleNet() {
        service = RetrofitManager.Companion.getInstance().apiHeadset();
    }


    /**
     * 激活耳机
     *
     * @param params       params
     * @param baseObserver BaseObserver
     */
    public void activateHeadSetDevice(Map<String, String> params, BaseObserver<Object> baseObserver) {
        // The params map is sent as given; its keys and values are chosen by the caller.
        service.activateHeadSetDevice(params)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }


    /**
     * 获取用户的设备列表
     *
     * @param baseObserver BaseObserver
     */
    public void getUserDeviceList(BaseObserver<List<HeadsetDeviceList>> baseObserver) {
        service.getUserDeviceList()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }


    /**
     * 获取最近绑定耳机记录
     */
    public void getRecordDeviceList(BaseObserver<List<HeadSetDeviceInfo>> baseObserver) {
        service.getRecordDeviceList()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * 根据蓝牙名获取设备信息
     */
    public void getDeviceInfoForBleName(String bleName, BaseObserver<HeadSetDeviceInfo> baseObserver) {
        service.getDeviceInfoForBleName(bleName)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * 解绑耳机
     */
    public void unBoundHeadSetDevice(String id, BaseObserver<Object> baseObserver) {
        service.unBoundHeadSetDevice(id)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }


    /**
     * 获取耳机和用户绑定的地址等详细信息
     */
    public void getHeadsetAddressInfo(String id, BaseObserver<HeadSetDeviceInfo> baseObserver) {
        service.getHeadsetAddressInfo(id)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }


    /**
     * 保存或修改耳机和用户绑定的地址等详细信息
     */
    public void saveHeadsetAddressInfo(Map<String, String> params, BaseObserver<Object> baseObserver) {
        // Same map-based request as activateHeadSetDevice, sent to the save endpoint.
        service.saveHeadsetAddressInfo(params)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

    /**
     * 固件升级
     *
     * @param headSetType  设备的种类
     * @param dbBuildId    固件版本号
     * @param baseObserver BaseObserver
     */
    public void update(String headSetType, String dbBuildId, BaseObserver<HeadSetUpdateInfo> baseObserver) {
        // The language comes from LanguageUtils' system language, not from SystemUtils as in
        // BleNet, and is followed by the headset type and the build id.
        service.updateOta(LanguageUtils.getSystemLanguage().getLanguage(), headSetType, dbBuildId)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(baseObserver);
    }

}

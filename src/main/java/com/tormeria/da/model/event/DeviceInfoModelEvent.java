/*
 * Holds one DeviceInfoModel given at construction, which the setter can replace later. Neither the
 * constructor nor the setter rejects null, so getDeviceInfoModel may return null.
 */
package com.tormeria.da.model.event;

import com.tormeria.common.storage.model.DeviceInfoModel;

/**
 * <pre>
 *     @description: 信息接收事件
 * </pre>
 */
public class DeviceInfoModelEvent {

    private DeviceInfoModel mDeviceInfoModel;

    public DeviceInfoModelEvent(DeviceInfoModel mDeviceInfoModel) {
        this.mDeviceInfoModel = mDeviceInfoModel;
    }

    public DeviceInfoModel getDeviceInfoModel() {
        return mDeviceInfoModel;
    }

    public void setDeviceInfoModel(DeviceInfoModel deviceInfoModel) {
        mDeviceInfoModel = deviceInfoModel;
    }
}

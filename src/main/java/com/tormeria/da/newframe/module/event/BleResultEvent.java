package com.tormeria.da.newframe.module.event;

import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;

/**
 * 耳机连接流程事件：type 为 BleConstant 中的文字（如 "获取耳机设备sn"、"获取耳机电量"、"通知更新连接记录列表"），
 * sn 与电量回复带 HeadSetDeviceInfo。
 */
public class BleResultEvent {

    private String type;
    private HeadSetDeviceInfo headSetDeviceInfo;

    public BleResultEvent(String type) {
        this.type = type;
    }

    public BleResultEvent(String type, HeadSetDeviceInfo headSetDeviceInfo) {
        this.type = type;
        this.headSetDeviceInfo = headSetDeviceInfo;
    }

    public String getType() {
        return type;
    }

    public HeadSetDeviceInfo getHeadSetDeviceInfo() {
        return headSetDeviceInfo;
    }
}

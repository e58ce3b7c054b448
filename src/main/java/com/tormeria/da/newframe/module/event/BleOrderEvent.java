package com.tormeria.da.newframe.module.event;

import com.tormeria.da.newframe.module.main.model.GestureInfo;
import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;

/**
 * 耳机指令回复事件：type 为回复的指令头（如 "55aa41424800"）或 BleConstant 中的状态文字，
 * value 为回复内容（十进制数字、字符串或原始十六进制），电量与手势回复分别带 HeadSetDeviceInfo 与 GestureInfo。
 */
public class BleOrderEvent {

    private String type;
    private String value;
    private HeadSetDeviceInfo headSetDeviceInfo;
    private GestureInfo gestureInfo;

    public BleOrderEvent(String type) {
        this.type = type;
    }

    public BleOrderEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public BleOrderEvent(String type, HeadSetDeviceInfo headSetDeviceInfo) {
        this.type = type;
        this.headSetDeviceInfo = headSetDeviceInfo;
    }

    public BleOrderEvent(String type, GestureInfo gestureInfo) {
        this.type = type;
        this.gestureInfo = gestureInfo;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public HeadSetDeviceInfo getHeadSetDeviceInfo() {
        return headSetDeviceInfo;
    }

    public GestureInfo getGestureInfo() {
        return gestureInfo;
    }
}

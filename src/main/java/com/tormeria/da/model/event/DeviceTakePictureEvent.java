package com.tormeria.da.model.event;

/**
 * <pre>
 *     @description: 设备拍照事件
 * </pre>
 */
public class DeviceTakePictureEvent {
}

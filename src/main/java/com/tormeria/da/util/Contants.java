package com.tormeria.da.util;

import java.util.UUID;

/**
 * BLE ids of the PersimWear byte link (watches that C18Utils.isC18 accepts). BluetoothLifeCycle
 * writes PersimWear's outgoing bytes to UPRC_LINK_CHARACTERISTIC_UUID and feeds that same
 * characteristic's notifications back to PersimWear, so one characteristic carries both ways.
 */
public class Contants {

    //设备信息服务 (the standard Device Information service, 0x180A)
    public static final UUID DEVICE_INFO_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");

    //UPRC链路特征 (write + notify, vendor id 0xFF01 under the same service)
    public static final UUID UPRC_LINK_CHARACTERISTIC_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
}

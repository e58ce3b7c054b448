/*
 * Constant GATT UUID strings for two device kinds: a watch with one service plus write and notify
 * characteristics, and a headset whose UUIDs follow the Bluetooth base pattern with 16-bit short
 * ids aaf1 to aaf5.
 */
package com.tormeria.commponent.module.device;

/**
 * The headset OTA write and OTA indicate constants hold the same aaf4 value, so code that matches
 * a characteristic by UUID cannot tell them apart.
 */
public interface BleUUID {

    /*****************************************智能手表************************************************/
    //智能手表UUID
    //手表服务
    String WATCH_SERVICE_UUID = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    //手表写特征
    String WATCH_WRITE_CHARACTERISTIC_UUID = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    //手表通知特征
    String WATCH_NOTIFY_CHARACTERISTIC_UUID = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";

    /**************************************智能蓝牙耳机UUID*******************************************/
    //服务
    String HEADSET_SERVICE_UUID = "0000aaf1-0000-1000-8000-00805f9b34fb";
    //智能蓝牙耳机，写特征
    String HEADSET_WRITE_CHARACTERISTIC_UUID = "0000aaf2-0000-1000-8000-00805f9b34fb";
    //智能蓝牙耳机，OTA特征
    String HEADSET_CHARACTERISTIC_OTA_WRITE_UUID = "0000aaf4-0000-1000-8000-00805f9b34fb";
    //智能蓝牙耳机，通知特征
    String HEADSET_NOTIFY_CHARACTERISTIC_UUID= "0000aaf5-0000-1000-8000-00805f9b34fb";
    //智能耳机，指示特征
    String HEADSET_INDICATE_CHARACTERISTIC_UUID="0000aaf3-0000-1000-8000-00805f9b34fb";
    /**
     * 蓝牙耳机OTA指示
     */
    String OTA_CHARACTERISTIC_INDICATE_UUID = "0000aaf4-0000-1000-8000-00805f9b34fb";

}

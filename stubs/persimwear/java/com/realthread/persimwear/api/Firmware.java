/*
 * Stand-in for the PersimWear watch SDK (com.realthread.persimwear), which no registry serves.
 * Written from the app's calls only; requests go to the watch through PersimWear's byte bridge.
 */
package com.realthread.persimwear.api;

import com.realthread.persimwear.PersimWear;
import com.realthread.persimwear.common.Promise;
import com.realthread.persimwear.common.WearCallbackHelper;

import org.json.JSONObject;

public class Firmware {

    /**
     * Sends the firmware package and asks the watch to flash it; progress comes as events.
     */
    public static void otaUpdate(String path, WearCallbackHelper.WearCallback callback) {
        Files.install("firmware", "ota", "firmware.ota", path, "/firmware/" + new java.io.File(path).getName(), null, callback);
    }

    public static Promise noticeWearDownloadProgress(JSONObject progress) {
        return PersimWear.request("firmware", "download_progress", progress);
    }

    public static Promise getCurrentFirmwareVersion() {
        return PersimWear.request("firmware", "version", null);
    }

    public static Promise noticeWearEnterOTAState() {
        return PersimWear.request("firmware", "enter_ota", null);
    }

    public static Promise getFirmwareUpgradeStatus() {
        return PersimWear.request("firmware", "upgrade_status", null);
    }
}

/*
 * Stand-in for the PersimWear watch SDK (com.realthread.persimwear), which no registry serves.
 * Written from the app's calls only; requests go to the watch through PersimWear's byte bridge.
 */
package com.realthread.persimwear.api;

import com.realthread.persimwear.PersimWear;
import com.realthread.persimwear.common.Promise;
import com.realthread.persimwear.common.WearCallbackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DialManager {

    public static void dialInstall(String src, String dest, String dialId, WearCallbackHelper.WearCallback callback) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("id", dialId);
        } catch (JSONException ignored) {
        }
        Files.install("dial", "install", "dial.install", src, dest, extra, callback);
    }

    public static Promise dialUninstall(String dialId) {
        JSONObject args = new JSONObject();
        try {
            args.put("id", dialId);
        } catch (JSONException ignored) {
        }
        return PersimWear.request("dial", "uninstall", args);
    }

    /**
     * Answered with "values": the installed dials, each with "group" and "id".
     */
    public static Promise syncDialInfo() {
        return PersimWear.request("dial", "list", null);
    }
}

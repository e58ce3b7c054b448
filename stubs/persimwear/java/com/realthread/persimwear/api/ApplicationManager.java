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

public class ApplicationManager {

    public static void appInstall(String src, String dest, boolean overwrite, WearCallbackHelper.WearCallback callback) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("overwrite", overwrite);
        } catch (JSONException ignored) {
        }
        Files.install("app", "install", "app.install", src, dest, extra, callback);
    }

    public static Promise appUninstall(String appId) {
        JSONObject args = new JSONObject();
        try {
            args.put("id", appId);
        } catch (JSONException ignored) {
        }
        return PersimWear.request("app", "uninstall", args);
    }

    /**
     * Answered with "values": the installed apps, each with "id".
     */
    public static Promise syncAppInfo() {
        return PersimWear.request("app", "list", null);
    }
}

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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Base64;

public class Files {

    /**
     * Events of file transfers ("onProcess", "onSuccess", "onFailed", ...) come under this name.
     */
    public static final String TRANSMISSION = "file.sync.trans.push";

    public static void setFileTransmissionCallback(WearCallbackHelper.WearCallback callback) {
        WearCallbackHelper.register(TRANSMISSION, callback);
    }

    /**
     * Sends the local file's bytes to the watch, stored there under remote.
     */
    public static Promise pushFile(String local, String remote, boolean overwrite) {
        JSONObject args;
        try {
            args = fileArgs(local, remote);
            args.put("overwrite", overwrite);
        } catch (IOException | JSONException e) {
            Promise promise = new Promise();
            promise.reject(e);
            return promise;
        }
        return PersimWear.request("file", "push", args);
    }

    public static Promise deleteFile(String remote) {
        JSONObject args = new JSONObject();
        try {
            args.put("path", remote);
        } catch (JSONException e) {
            Promise promise = new Promise();
            promise.reject(e);
            return promise;
        }
        return PersimWear.request("file", "delete", args);
    }

    /**
     * {"src", "path", "total_size", "data" (Base64 of the file)}
     */
    static JSONObject fileArgs(String local, String remote) throws IOException, JSONException {
        File file = new File(local);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        JSONObject args = new JSONObject();
        args.put("src", local);
        args.put("path", remote);
        args.put("total_size", data.length);
        args.put("data", Base64.getEncoder().encodeToString(data));
        return args;
    }

    /**
     * Sends the file with an install request; callback gets the watch's events under name, and an
     * "onFailed" event when the request cannot be sent or is refused.
     */
    static void install(String module, String method, String name, String local, String remote,
                        JSONObject extra, WearCallbackHelper.WearCallback callback) {
        WearCallbackHelper.register(name, callback);
        JSONObject args;
        try {
            args = fileArgs(local, remote);
            if (extra != null) {
                java.util.Iterator<String> keys = extra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    args.put(key, extra.get(key));
                }
            }
        } catch (IOException | JSONException e) {
            failed(name, local, e);
            return;
        }
        PersimWear.request(module, method, args).error(e -> failed(name, local, e));
    }

    private static void failed(String name, String local, Exception e) {
        JSONObject args = new JSONObject();
        try {
            args.put("path", local);
            args.put("error", String.valueOf(e.getMessage()));
        } catch (JSONException ignored) {
        }
        WearCallbackHelper.execCallback(name, "onFailed", args);
    }
}

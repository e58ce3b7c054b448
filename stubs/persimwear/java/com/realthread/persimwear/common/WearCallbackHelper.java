/*
 * Stand-in for the PersimWear watch SDK (com.realthread.persimwear), which no registry serves.
 * Written from the app's calls only: callback interfaces and the registry of event callbacks.
 */
package com.realthread.persimwear.common;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WearCallbackHelper {

    /**
     * Carries the SDK's outgoing bytes to the watch; returns 0 when handed over.
     */
    public interface WriteBluetooth {
        int writeByte(byte[] bytes);
    }

    /**
     * An event from the watch: (name, event, arguments); returns true when handled.
     */
    public interface WearCallback {
        boolean onEvent(String name, String event, JSONObject args);
    }

    private static final Map<String, WearCallback> CALLBACKS = new HashMap<>();

    public static synchronized void register(String name, WearCallback callback) {
        if (callback == null) {
            CALLBACKS.remove(name);
        } else {
            CALLBACKS.put(name, callback);
        }
    }

    /**
     * Runs the callback registered under name with the event; null when none is registered.
     */
    public static Object execCallback(String name, String event, JSONObject args) {
        WearCallback callback;
        synchronized (WearCallbackHelper.class) {
            callback = CALLBACKS.get(name);
        }
        if (callback == null) {
            return null;
        }
        return callback.onEvent(name, event, args == null ? new JSONObject() : args);
    }
}

/*
 * Stand-in for the PersimWear watch SDK (com.realthread.persimwear), which no registry serves.
 * Written from the app's calls only: the answer to one request, settled once by the watch's reply.
 */
package com.realthread.persimwear.common;

import org.json.JSONObject;

public class Promise {

    public interface ThenCallback {
        void call(JSONObject response);
    }

    public interface ErrorCallback {
        void call(Exception error);
    }

    private ThenCallback thenCallback;
    private ErrorCallback errorCallback;
    private boolean settled;
    private JSONObject response;
    private Exception error;

    public Promise then(ThenCallback callback) {
        boolean fire;
        synchronized (this) {
            thenCallback = callback;
            fire = settled && error == null;
        }
        if (fire) {
            callback.call(response);
        }
        return this;
    }

    public Promise error(ErrorCallback callback) {
        boolean fire;
        synchronized (this) {
            errorCallback = callback;
            fire = settled && error != null;
        }
        if (fire) {
            callback.call(error);
        }
        return this;
    }

    public void resolve(JSONObject value) {
        ThenCallback callback;
        synchronized (this) {
            if (settled) return;
            settled = true;
            response = value;
            callback = thenCallback;
        }
        if (callback != null) {
            callback.call(value);
        }
    }

    public void reject(Exception e) {
        ErrorCallback callback;
        synchronized (this) {
            if (settled) return;
            settled = true;
            error = e;
            callback = errorCallback;
        }
        if (callback != null) {
            callback.call(e);
        }
    }
}

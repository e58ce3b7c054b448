/*
 * Stand-in for the PersimWear watch SDK (com.realthread.persimwear), which no registry serves.
 * Written from the app's calls only. It carries JSON messages over the byte bridge the app gives
 * it: each message is a 4-byte big-endian length and UTF-8 JSON, written in 20-byte pieces through
 * the WriteBluetooth callback; bytes from the watch come back through readBluetooth.
 * A request is {"id", "module", "method", "args"}; the watch answers {"id", "values"} or
 * {"id", "error"}, and sends events as {"name", "event", "args"}.
 */
package com.realthread.persimwear;

import com.realthread.persimwear.common.Promise;
import com.realthread.persimwear.common.WearCallbackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PersimWear {

    private static final int PIECE_SIZE = 20;

    private static WearCallbackHelper.WriteBluetooth sWriteBluetooth;
    private static boolean sConnected;
    private static int sNextId = 1;
    private static final Map<Integer, Promise> PENDING = new HashMap<>();
    private static final ByteArrayOutputStream RECEIVED = new ByteArrayOutputStream();

    public static synchronized void noticeBluetoothConnected() {
        sConnected = true;
        RECEIVED.reset();
    }

    public static synchronized void setWriteCallback(WearCallbackHelper.WriteBluetooth writeBluetooth) {
        sWriteBluetooth = writeBluetooth;
    }

    /**
     * Sends a request; the promise settles with the watch's answer, or fails at once when there is
     * no bridge.
     */
    public static Promise request(String module, String method, JSONObject args) {
        Promise promise = new Promise();
        WearCallbackHelper.WriteBluetooth writer;
        int id;
        synchronized (PersimWear.class) {
            writer = sWriteBluetooth;
            id = sNextId++;
            if (writer != null && sConnected) {
                PENDING.put(id, promise);
            }
        }
        if (writer == null || !sConnected) {
            promise.reject(new IllegalStateException("watch is not connected"));
            return promise;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("id", id);
            message.put("module", module);
            message.put("method", method);
            message.put("args", args == null ? new JSONObject() : args);
            write(writer, message);
        } catch (JSONException e) {
            synchronized (PersimWear.class) {
                PENDING.remove(id);
            }
            promise.reject(e);
        }
        return promise;
    }

    private static void write(WearCallbackHelper.WriteBluetooth writer, JSONObject message) {
        byte[] json = message.toString().getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[json.length + 4];
        data[0] = (byte) (json.length >> 24);
        data[1] = (byte) (json.length >> 16);
        data[2] = (byte) (json.length >> 8);
        data[3] = (byte) json.length;
        System.arraycopy(json, 0, data, 4, json.length);
        for (int start = 0; start < data.length; start += PIECE_SIZE) {
            int length = Math.min(PIECE_SIZE, data.length - start);
            byte[] piece = new byte[length];
            System.arraycopy(data, start, piece, 0, length);
            writer.writeByte(piece);
        }
    }

    /**
     * Bytes from the watch; every complete message is answered or dispatched.
     */
    public static void readBluetooth(byte[] bytes) {
        if (bytes == null) return;
        java.util.List<JSONObject> messages = new java.util.ArrayList<>();
        synchronized (PersimWear.class) {
            RECEIVED.write(bytes, 0, bytes.length);
            byte[] buffer = RECEIVED.toByteArray();
            int offset = 0;
            while (buffer.length - offset >= 4) {
                int length = ((buffer[offset] & 0xFF) << 24) | ((buffer[offset + 1] & 0xFF) << 16)
                        | ((buffer[offset + 2] & 0xFF) << 8) | (buffer[offset + 3] & 0xFF);
                if (buffer.length - offset - 4 < length) break;
                String json = new String(buffer, offset + 4, length, StandardCharsets.UTF_8);
                offset += 4 + length;
                try {
                    messages.add(new JSONObject(json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            RECEIVED.reset();
            RECEIVED.write(buffer, offset, buffer.length - offset);
        }
        for (JSONObject message : messages) {
            dispatch(message);
        }
    }

    private static void dispatch(JSONObject message) {
        if (message.has("id")) {
            Promise promise;
            synchronized (PersimWear.class) {
                promise = PENDING.remove(message.optInt("id"));
            }
            if (promise == null) return;
            if (message.has("error")) {
                promise.reject(new Exception(message.optString("error")));
            } else {
                promise.resolve(message);
            }
        } else {
            WearCallbackHelper.execCallback(message.optString("name"), message.optString("event"), message.optJSONObject("args"));
        }
    }
}

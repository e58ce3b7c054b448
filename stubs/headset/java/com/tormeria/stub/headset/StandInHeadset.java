/*
 * Stand-in for the earphones (test-only). A BLE headset behind Robolectric's Bluetooth shadows:
 * it advertises its name to LE scans, serves GATT service aaf1 (write aaf2, firmware write aaf4,
 * notify aaf3) to the app's BluetoothGatt, and answers each 55 aa 41 42 command from its own
 * state with a reply frame 55 aa 41 42 + command + length + data on aaf3. A firmware image (a0 offer,
 * a2/a3 blocks) is acknowledged per block and, when whole and its CRC matches, run: its version is reported.
 *
 *   StandInHeadset headset = new StandInHeadset("11:22:33:44:55:66", "Buds One", "SN0001");
 *   headset.switchOn();        // Bluetooth on, the headset in range
 *   ... the app scans, connects and sends commands ...
 *   headset.noiseMode();       // what the app has set on it
 */
package com.tormeria.stub.headset;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.zip.CRC32;

public final class StandInHeadset {

    static final UUID SERVICE = UUID.fromString("0000aaf1-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000aaf2-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000aaf3-0000-1000-8000-00805f9b34fb");
    static final UUID OTA = UUID.fromString("0000aaf4-0000-1000-8000-00805f9b34fb");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final byte[] HEAD = {0x55, (byte) 0xaa, 0x41, 0x42};
    /** Firmware bytes acknowledged at a time. */
    private static final int BLOCK = 512;

    private final String mac;
    private final String sn;
    private String firmware;
    /** The firmware image being received: its announced CRC32 and length, the bytes so far, the current block's count. */
    private long imageCrc;
    private int imageLength;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int blockBytes;
    private byte[] report;
    private String name;
    private int left = 80;
    private int right = 75;
    private int box = 60;
    private int noiseMode;
    private int eq;
    private int offTime;
    private int inEar = 1;
    private int language;
    private byte[] earState = {0x01, 0x01};
    private final int[][] gestures = new int[2][];
    private boolean ringing;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private BluetoothGatt gatt;

    public StandInHeadset(String mac, String name, String sn) {
        this.mac = mac;
        this.name = name;
        this.sn = sn;
        this.firmware = "1.2.0";
        factoryState();
    }

    /** Turns the phone's Bluetooth on and puts the headset in range: scans find it, connects reach it. */
    public void switchOn() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothAdapter adapter = adapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        ScanResult result = new ScanResult(device, null, -50, System.nanoTime());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
        for (ScanCallback running : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            running.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The headset goes out of range: the link drops. */
    public void switchOff() {
        if (gatt != null) {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            shadow.notifyDisconnection(mac);
            gatt = null;
        }
    }

    private static BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        return manager.getAdapter();
    }

    /** A new GATT client: offer the services, listen to its writes, and accept the connection. */
    private void accept(BluetoothGatt g) {
        ShadowBluetoothGatt shadow = shadowOf(g);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic ota = new BluetoothGattCharacteristic(OTA,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        service.addCharacteristic(ota);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new Link(app, notify));
        gatt = g;
        shadow.notifyConnection(mac);
    }

    /** Passes every GATT event to the app and answers what the app wrote. */
    private final class Link extends ForwardingGattCallback {
        private final BluetoothGattCharacteristic notify;

        Link(BluetoothGattCallback app, BluetoothGattCharacteristic notify) {
            super(app);
            this.notify = notify;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] frame = c.getValue() == null ? new byte[0] : c.getValue().clone();
            super.onCharacteristicWrite(g, c, status);
            byte[] reply = answer(frame);
            if (reply != null) {
                app.onCharacteristicChanged(g, notify, reply);
            }
            byte[] pushed = takeReport();
            if (pushed != null) {
                app.onCharacteristicChanged(g, notify, pushed);
            }
        }
    }

    /** The reply to one command frame, or null when the command has none. */
    synchronized byte[] answer(byte[] frame) {
        received.add(hex(frame));
        if (frame.length < 6 || !Arrays.equals(Arrays.copyOf(frame, 4), HEAD)) {
            return null;
        }
        int cmd = frame[4] & 0xff;
        byte[] data = Arrays.copyOfRange(frame, 6, frame.length);
        int value = data.length > 0 ? data[data.length - 1] & 0xff : 0;
        switch (cmd) {
            case 0x12: return reply(cmd, sn.getBytes(StandardCharsets.UTF_8));
            case 0x50: return reply(cmd, left, right, box);
            case 0x51: return reply(cmd, firmware.getBytes(StandardCharsets.UTF_8));
            case 0x52: return reply(cmd, name.getBytes(StandardCharsets.UTF_8));
            case 0x53: return reply(cmd, gestures[0]);
            case 0x54: return reply(cmd, gestures[1]);
            case 0x55: return reply(cmd, eq);
            case 0x59: return reply(cmd, inEar);
            case 0x5a: return reply(cmd, language);
            case 0x5b: return reply(0x48, noiseMode);
            case 0x5c: return reply(cmd, earState);
            case 0x5f: return reply(cmd, offTime);
            case 0x41:
                factoryState();
                return ok(cmd, true);
            case 0x42: {
                int ear = data.length > 0 ? data[0] : -1;
                int gesture = data.length > 1 ? data[1] : -1;
                boolean valid = data.length == 3 && (ear == 0 || ear == 1) && gesture >= 0 && gesture < 6;
                if (valid) gestures[ear][gesture] = value;
                return ok(cmd, valid);
            }
            case 0x43:
                if (value <= 1) inEar = value;
                return ok(cmd, value <= 1);
            case 0x44:
                if (value <= 5) eq = value;
                return ok(cmd, value <= 5);
            case 0x45:
                if (value <= 1) language = value;
                return ok(cmd, value <= 1);
            case 0x46: {
                boolean valid = value == 0 || value == 15 || value == 30 || value == 40;
                if (valid) offTime = value;
                return ok(cmd, valid);
            }
            case 0x47:
                ringing = value == 1;
                return null;
            case 0x48:
                if (value <= 2) noiseMode = value;
                return reply(0x48, noiseMode);
            case 0x49: {
                int len = frame[5] & 0xff;
                boolean valid = len > 0 && len <= 32 && data.length == len;
                if (valid) name = new String(data, StandardCharsets.UTF_8);
                return ok(cmd, valid);
            }
            case 0xa0: {
                // Offer: version code, CRC32 (high byte first), length (low byte first). Answer the address to
                // start from, the block size (both low byte first) and whether the image is accepted.
                if (data.length < 8) return null;
                imageCrc = ByteBuffer.wrap(data, data.length - 8, 4).getInt() & 0xffffffffL;
                imageLength = ByteBuffer.wrap(data, data.length - 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                image.reset();
                boolean allowed = imageLength >= 60;
                return reply(cmd, 0, 0, 0, 0, BLOCK & 0xff, BLOCK >> 8, 0, 0, allowed ? 1 : 0);
            }
            case 0xa2:
                // A block's header: seq, start address, block size. The data follows in a3 frames.
                blockBytes = 0;
                return null;
            case 0xa3: {
                // seq + data; a full block (or the image's end) is acknowledged with a4: status, received, total.
                int n = Math.min(data.length - 1, imageLength - image.size());
                if (imageLength == 0 || n <= 0) return null;
                image.write(data, 1, n);
                blockBytes += n;
                if (blockBytes < BLOCK && image.size() < imageLength) return null;
                int status = 0;
                if (image.size() == imageLength) {
                    status = install() ? 1 : 2;
                }
                return reply(cmd + 1, status, image.size() & 0xff, image.size() >> 8 & 0xff, image.size() >> 16 & 0xff,
                        image.size() >>> 24, imageLength & 0xff, imageLength >> 8 & 0xff, imageLength >> 16 & 0xff, imageLength >>> 24);
            }
            default:
                return null;
        }
    }

    /**
     * A whole image arrived: if the CRC32 of its body (from byte 60) is the one offered, run it, taking its
     * version from the text at its start, and report that version (5100's reply) unasked.
     */
    private boolean install() {
        byte[] bytes = image.toByteArray();
        CRC32 crc = new CRC32();
        crc.update(bytes, 60, bytes.length - 60);
        if (crc.getValue() != imageCrc) return false;
        int end = 0;
        while (end < 56 && bytes[end] != 0) end++;
        firmware = new String(bytes, 0, end, StandardCharsets.UTF_8);
        report = reply(0x51, firmware.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private synchronized byte[] takeReport() {
        byte[] r = report;
        report = null;
        return r;
    }

    private void factoryState() {
        noiseMode = 0;
        eq = 0;
        offTime = 0;
        inEar = 1;
        language = 0;
        gestures[0] = new int[]{1, 2, 3, 0, 0, 4};
        gestures[1] = new int[]{1, 2, 3, 0, 0, 5};
    }

    private static byte[] ok(int cmd, boolean success) {
        return reply(cmd, success ? 0 : 1);
    }

    private static byte[] reply(int cmd, int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) data[i] = (byte) values[i];
        return reply(cmd, data);
    }

    private static byte[] reply(int cmd, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(HEAD, 0, HEAD.length);
        out.write(cmd);
        out.write(data.length);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    // ---- what the app has done to the headset ----

    public String mac() { return mac; }
    public synchronized String name() { return name; }
    public synchronized int noiseMode() { return noiseMode; }
    public synchronized int eq() { return eq; }
    public synchronized int offTime() { return offTime; }
    public synchronized boolean ringing() { return ringing; }
    public synchronized String firmware() { return firmware; }
    public synchronized void setBattery(int left, int right, int box) {
        this.left = left;
        this.right = right;
        this.box = box;
    }
    /** Every frame the app wrote, as lower-case hex, oldest first. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Hands each GATT event the shadow raises on to the app's own callback. */
    private static class ForwardingGattCallback extends BluetoothGattCallback {
        final BluetoothGattCallback app;

        ForwardingGattCallback(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
        }
    }
}

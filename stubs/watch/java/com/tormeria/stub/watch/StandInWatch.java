/*
 * Stand-in for the watch (test-only): a watch on the Nordic UART service behind Robolectric's
 * Bluetooth shadows. It advertises under its Bluetooth name, accepts a GATT connection, serves
 * 6E400001 (write 6E400002, notify 6E400003), sends its device info (0x92) once notify is on and
 * answers the command frames it is written from its own state: battery, steps, heart rate, blood
 * pressure, SpO2, sleep, its licence (none by default) and the MTU.
 *
 *   StandInWatch watch = StandInWatch.start("C0:11:22:33:44:55", "NWatch 7");
 *   watch.setLicence("0102030405060708");   // a licensed watch; unlicensed by default
 *   watch.drop();                           // the link is lost from the watch's side
 */
package com.tormeria.stub.watch;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public final class StandInWatch {

    public static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID WRITE = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID NOTIFY = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final String mac;
    private final BluetoothDevice device;

    // The watch's own state.
    private byte[] licence;
    private int battery = 76;
    private int steps = 4321;
    private int kcal = 123;
    private int heartRate = 72;
    private int spo2 = 97;
    private int systolic = 118;
    private int diastolic = 76;
    /** Start of last night's sleep (ms), its phase and its length in minutes. */
    private long sleepStart;
    private int sleepPhase = 2;
    private int sleepMinutes = 95;

    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private boolean notifying;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final List<byte[]> received = new ArrayList<>();

    private StandInWatch(String mac, String name) {
        this.mac = mac;
        Calendar night = Calendar.getInstance();
        night.add(Calendar.DAY_OF_MONTH, -1);
        night.set(Calendar.HOUR_OF_DAY, 23);
        night.set(Calendar.MINUTE, 10);
        night.set(Calendar.SECOND, 0);
        night.set(Calendar.MILLISECOND, 0);
        sleepStart = night.getTimeInMillis();

        BluetoothAdapter adapter = adapter();
        // The phone's radio is on, as it must be for any watch to be seen.
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::accept);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(device, null, -58, System.nanoTime()));
    }

    /** A watch in range, advertising under name. */
    public static StandInWatch start(String mac, String name) {
        return new StandInWatch(mac, name);
    }

    private static BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        return manager.getAdapter();
    }

    /** 16 hex digits: the licence the watch reports when asked (0xCB). Null: no licence. */
    public StandInWatch setLicence(String hex) {
        licence = hex == null ? null : hexBytes(hex);
        return this;
    }

    public StandInWatch setBattery(int percent) {
        battery = percent;
        return this;
    }

    public StandInWatch setSteps(int steps, int kcal) {
        this.steps = steps;
        this.kcal = kcal;
        return this;
    }

    public StandInWatch setHeartRate(int bpm) {
        heartRate = bpm;
        return this;
    }

    public StandInWatch setBloodPressure(int systolic, int diastolic) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        return this;
    }

    public StandInWatch setSpo2(int percent) {
        spo2 = percent;
        return this;
    }

    public StandInWatch setSleep(long startMillis, int phase, int minutes) {
        sleepStart = startMillis;
        sleepPhase = phase;
        sleepMinutes = minutes;
        return this;
    }

    public String mac() {
        return mac;
    }

    /** True while a phone holds a GATT link to the watch. */
    public boolean isConnected() {
        return gatt != null;
    }

    /** The command bytes (byte 4) of every whole frame written to the watch, in order. */
    public List<Integer> commands() {
        List<Integer> out = new ArrayList<>();
        for (byte[] frame : received) {
            out.add(frame[4] & 0xFF);
        }
        return out;
    }

    /** The link is lost from the watch's side (out of range, restarted). */
    public void drop() {
        if (gatt != null) {
            ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
            shadowGatt.notifyDisconnection(mac);
        }
    }

    /** A phone opened a GATT client to the watch: serve the UART service and accept the link. */
    private void accept(BluetoothGatt newGatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);

        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notify);
        shadowGatt.setGattCallback(new Link(shadowGatt.getGattCallback()));
        gatt = newGatt;
        phone = ((Link) shadowGatt.getGattCallback()).phone;
        notifyCharacteristic = notify;
        notifying = false;
        pending.reset();
        shadowGatt.notifyConnection(mac);
    }

    /** Sits between the phone's GATT callback and the link, so the watch sees what it is sent. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;

        Link(BluetoothGattCallback phone) {
            this.phone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && g == gatt) {
                gatt = null;
                notifying = false;
            }
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            phone.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(g, descriptor, status);
            if (descriptor.getCharacteristic().getUuid().equals(NOTIFY)
                    && Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                notifying = true;
                send(deviceInfo());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] packet = characteristic.getValue();
            phone.onCharacteristicWrite(g, characteristic, status);
            if (characteristic.getUuid().equals(WRITE) && packet != null) {
                receive(packet);
            }
        }
    }

    /** Packets of one frame are joined until the length in its header is reached. */
    private void receive(byte[] packet) {
        if (pending.size() == 0 && (packet.length < 3 || (packet[0] & 0xFF) != 0xAB)) {
            return;
        }
        pending.write(packet, 0, packet.length);
        byte[] data = pending.toByteArray();
        int whole = (((data[1] & 0xFF) << 8) | (data[2] & 0xFF)) + 3;
        if (data.length < whole) {
            return;
        }
        pending.reset();
        byte[] frame = Arrays.copyOf(data, whole);
        received.add(frame);
        answer(frame);
    }

    private void answer(byte[] frame) {
        if (frame.length < 6) {
            return;
        }
        int command = frame[4] & 0xFF;
        int sub = frame[5] & 0xFF;
        switch (command) {
            case 0xCB: // licence number
                if (licence != null) {
                    send(frame(0xCB, licence));
                }
                break;
            case 0x93: // the phone sets the clock: the watch reports its battery
                send(frame(0x91, 0x80, 0, battery));
                break;
            case 0xA7: // MTU 244, protocol major version 1
                send(frame(0xA7, 0x80, 0x00, 0xF4, 1));
                break;
            case 0x31: // single measurement, when started (control 1)
                if (frame.length > 6 && frame[6] == 1) {
                    if (sub == 0x09) send(frame(0x31, 0x09, heartRate));
                    if (sub == 0x11) send(frame(0x31, 0x11, spo2));
                    if (sub == 0x21) send(frame(0x31, 0x21, systolic, diastolic));
                }
                break;
            case 0x51: // sync: this hour's summary, then the live steps
                Calendar now = Calendar.getInstance();
                send(frame(0x51, 0x20, now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1,
                        now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY),
                        steps >> 16 & 0xFF, steps >> 8 & 0xFF, steps & 0xFF,
                        kcal >> 16 & 0xFF, kcal >> 8 & 0xFF, kcal & 0xFF,
                        heartRate, spo2, systolic, diastolic));
                send(frame(0x51, 0x08, steps >> 16 & 0xFF, steps >> 8 & 0xFF, steps & 0xFF,
                        kcal >> 16 & 0xFF, kcal >> 8 & 0xFF, kcal & 0xFF, 0, 0, 0, 0, 0));
                break;
            case 0x52: // sleep records
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(sleepStart);
                send(frame(0x52, 0x01, start.get(Calendar.YEAR) - 2000, start.get(Calendar.MONTH) + 1,
                        start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE),
                        sleepPhase, sleepMinutes >> 8 & 0xFF, sleepMinutes & 0xFF));
                break;
            default:
                break;
        }
    }

    /** 0x92: firmware 1.05, UI 3; byte 11 is 2 when the watch holds a licence, otherwise 0. */
    private byte[] deviceInfo() {
        return frame(0x92, 0x80, 1, 5, 3, 0, 0, licence == null ? 0 : 2, 0, 0, 0, 0, 0, 0, 0);
    }

    private void send(byte[] frame) {
        if (gatt == null || !notifying) {
            return;
        }
        notifyCharacteristic.setValue(frame);
        phone.onCharacteristicChanged(gatt, notifyCharacteristic, frame.clone());
    }

    /** AB, length of what follows, FF, command, then the rest. */
    private static byte[] frame(int command, byte[] rest) {
        byte[] out = new byte[rest.length + 5];
        int length = out.length - 3;
        out[0] = (byte) 0xAB;
        out[1] = (byte) (length >> 8);
        out[2] = (byte) length;
        out[3] = (byte) 0xFF;
        out[4] = (byte) command;
        System.arraycopy(rest, 0, out, 5, rest.length);
        return out;
    }

    private static byte[] frame(int command, int sub, int... payload) {
        byte[] rest = new byte[payload.length + 1];
        rest[0] = (byte) sub;
        for (int i = 0; i < payload.length; i++) {
            rest[i + 1] = (byte) payload[i];
        }
        return frame(command, rest);
    }

    private static byte[] hexBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}

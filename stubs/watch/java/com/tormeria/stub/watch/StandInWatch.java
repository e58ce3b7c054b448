/*
 * Stand-in for the watch (test-only): a watch on the Nordic UART service behind Robolectric's
 * Bluetooth shadows. It advertises under its Bluetooth name, accepts a GATT connection, serves
 * 6E400001 (write 6E400002, notify 6E400003), sends its device info (0x92) once notify is on and
 * answers the command frames it is written from its own state: battery, steps, heart rate, blood
 * pressure, SpO2, sleep, its licence (none by default) and the MTU. It also keeps what it is set:
 * the wallet and business-card QR codes, the market apps switched on, the remote-camera mode, and
 * market dials sent in 1024-byte blocks (0xB0 header, the block's bytes, acknowledged with the next
 * block's index), and custom screensavers (0xB5 style, then 4096-byte picture blocks: 0xAD header,
 * 0xAE content, acknowledged with the next block's index); and its shutter key can be pressed
 * (pressShutter). Its screen is round, 240 x 240, and takes screensavers.
 * From the settings screens it keeps raise to wake, hourly measuring, the 12 h clock, rings when
 * found, its eight alarm slots, the notices it shows, up to eight contacts with the SOS one, the
 * reminder switches and today's weather; clearing its data (0x23) empties its steps,
 * alarms, notices and contacts.
 * A watch given a body temperature (setTemperature) has a thermometer: its info then comes in two
 * messages (0x92 with byte 11 = 1, then 0x9B saying body and continuous temperature), and while the
 * phone has continuous measuring on (0x86, 1) it sends its temperature (0x86 0x80, whole degrees,
 * tenths) at once and whenever it changes.
 *
 * Watches named "C18" or "NWatch 7" also serve the PersimWear link (service 180A, characteristic
 * FF01, write and notify): JSON messages, each a 4-byte big-endian length and UTF-8 text, asking
 * {"id", "module", "method", "args"} and answered {"id", "values"} or {"id", "error"}; events go
 * out as {"name", "event", "args"}. Over it the watch takes firmware packages, apps and dials. A
 * flashed package's version (the text its bytes start with) becomes the watch's own, reported in its
 * device info and when asked; once the phone has heard of the flash the watch restarts into it: the
 * link drops and the watch is in range again.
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
    public static final UUID WEAR_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID WEAR_LINK = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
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
    /** Body temperature in tenths of a degree, -1 without a thermometer; whether it is measured continuously. */
    private int temperature = -1;
    private boolean measuringTemperature;

    /** What the settings screens set: raise to wake, hourly measuring, the 12 h clock, how often it was made to ring. */
    private boolean raiseToWake;
    private boolean hourlyMeasuring;
    private boolean twelveHour;
    private int rings;
    /** Eight alarm slots, each on, hour, minute, repeat bits, remind flag; null while never set. */
    private final int[][] alarms = new int[8][];
    /** The message ids whose notices the watch shows. */
    private final java.util.Set<Integer> notices = new java.util.TreeSet<>();
    /** The contacts: how many, which one is SOS, each slot's name and phone. */
    private int contactCount;
    private int sos;
    private final String[] contactNames = new String[8];
    private final String[] contactPhones = new String[8];
    /** The eight health reminder switches (walk ... sedentary, highest bit first). */
    private int reminders;
    /** Today's weather: code, temperature, highest, lowest, humidity. */
    private int[] weatherToday;

    /** What the phone has set on the watch. */
    private final java.util.Map<Integer, String> qrCodes = new java.util.HashMap<>();
    private int marketApps;
    private boolean cameraMode;
    private final ByteArrayOutputStream dialFile = new ByteArrayOutputStream();
    private final ByteArrayOutputStream dialBlock = new ByteArrayOutputStream();
    private int dialExpect;
    private int dialIndex;
    private boolean dialLast;
    private int dialSize = -1;
    private final ByteArrayOutputStream screensaver = new ByteArrayOutputStream();
    private boolean screensaverLast;
    private int screensaverSize = -1;
    private int[] screensaverStyle;

    /** The PersimWear side: its link, what it has installed and the firmware it was last sent. */
    private final boolean wearable;
    private BluetoothGattCharacteristic wearCharacteristic;
    private boolean wearNotifying;
    private final ByteArrayOutputStream wearPending = new ByteArrayOutputStream();
    private final List<String> apps = new ArrayList<>();
    private final List<String> dials = new ArrayList<>();
    private int otaState = 0;
    private int otaReady = 2;
    private int flashedFirmwareSize = -1;
    private String firmware = "1.05";

    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private boolean notifying;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final List<byte[]> received = new ArrayList<>();

    private StandInWatch(String mac, String name) {
        this.mac = mac;
        this.wearable = "C18".equals(name) || "NWatch 7".equals(name);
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

    /** The wearer's body temperature in tenths of a degree (368 is 36.8); the watch then has a thermometer. */
    public StandInWatch setTemperature(int tenths) {
        temperature = tenths;
        if (measuringTemperature) {
            send(frame(0x86, 0x80, temperature / 10, temperature % 10));
        }
        return this;
    }

    /** The upgrade status the watch reports once asked to enter OTA state: 2 (ready, the default) takes a package. */
    public StandInWatch setOtaReady(int status) {
        otaReady = status;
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

    /** The QR text the phone stored on the watch under type (0 wallet ... as the phone numbers them), or null. */
    public String qrCode(int type) {
        return qrCodes.get(type);
    }

    /** The five market apps' bits the phone last switched on. */
    public int marketApps() {
        return marketApps;
    }

    /** The size of the last market dial received whole over the UART link, -1 if none. */
    public int dialSize() {
        return dialSize;
    }

    /** The size of the last custom screensaver picture received whole, -1 if none. */
    public int screensaverSize() {
        return screensaverSize;
    }

    /** The screensaver's text style last set: red, green, blue, font, time position; null if none. */
    public int[] screensaverStyle() {
        return screensaverStyle;
    }

    /** True while the phone holds the watch in remote-camera mode (its key then takes photos). */
    public boolean isCameraMode() {
        return cameraMode;
    }

    /** The wearer presses the shutter key: in camera mode the watch tells the phone (0x79). */
    public void pressShutter() {
        if (cameraMode) {
            send(frame(0x79, 0x80, 1));
        }
    }

    /** The ids of the apps installed over the PersimWear link. */
    public List<String> apps() {
        return new ArrayList<>(apps);
    }

    /** The ids of the dials installed over the PersimWear link. */
    public List<String> dials() {
        return new ArrayList<>(dials);
    }

    /** The size of the firmware package last flashed over the PersimWear link, -1 if none. */
    public int flashedFirmwareSize() {
        return flashedFirmwareSize;
    }

    public boolean raiseToWake() {
        return raiseToWake;
    }

    public boolean hourlyMeasuring() {
        return hourlyMeasuring;
    }

    public boolean twelveHour() {
        return twelveHour;
    }

    /** How many times the phone made the watch ring to be found. */
    public int rings() {
        return rings;
    }

    public int steps() {
        return steps;
    }

    /** Alarm slot 0-7 as on, hour, minute, repeat bits, remind flag; null while never set. */
    public int[] alarm(int slot) {
        return alarms[slot];
    }

    /** The message ids whose notices the watch shows. */
    public java.util.Set<Integer> notices() {
        return new java.util.TreeSet<>(notices);
    }

    /** The contacts the watch holds, as "name phone", in slot order. */
    public List<String> contacts() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < contactCount; i++) {
            out.add(contactNames[i] + " " + contactPhones[i]);
        }
        return out;
    }

    /** The slot of the SOS contact. */
    public int sos() {
        return sos;
    }

    public int reminders() {
        return reminders;
    }

    public int[] weatherToday() {
        return weatherToday;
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
        if (wearable) {
            BluetoothGattService wear = new BluetoothGattService(WEAR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            wearCharacteristic = new BluetoothGattCharacteristic(WEAR_LINK, BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
            wearCharacteristic.addDescriptor(new BluetoothGattDescriptor(CCC,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            wear.addCharacteristic(wearCharacteristic);
            shadowGatt.addDiscoverableService(wear);
            shadowGatt.allowCharacteristicNotification(wearCharacteristic);
            wearNotifying = false;
            wearPending.reset();
        }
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
                wearNotifying = false;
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
            if (descriptor.getCharacteristic().getUuid().equals(WEAR_LINK)) {
                wearNotifying = true;
            }
            if (descriptor.getCharacteristic().getUuid().equals(NOTIFY)
                    && Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                notifying = true;
                send(deviceInfo());
                if (temperature >= 0) { // info 2, byte 5: bit 0 body temperature, bit 1 measured continuously
                    send(frame(0x9B, 0x03, 0, 0));
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] packet = characteristic.getValue();
            phone.onCharacteristicWrite(g, characteristic, status);
            if (characteristic.getUuid().equals(WRITE) && packet != null) {
                receive(packet);
            }
            if (characteristic.getUuid().equals(WEAR_LINK) && packet != null) {
                wearReceive(packet);
            }
        }
    }

    /** Packets of one frame are joined until the length in its header is reached. */
    private void receive(byte[] packet) {
        if (dialExpect > 0) { // the bytes of a dial block announced by its 0xB0 header
            int n = Math.min(packet.length, dialExpect);
            dialBlock.write(packet, 0, n);
            dialExpect -= n;
            if (dialExpect == 0) {
                dialFile.write(dialBlock.toByteArray(), 0, dialBlock.size());
                if (dialLast) dialSize = dialFile.size();
                int next = dialIndex + 1;
                send(new byte[]{(byte) 0xB0, 5, (byte) (next >> 8), (byte) next, 0});
            }
            return;
        }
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
            case 0xA8: // a QR code to keep: type, then its text; the watch confirms it
                qrCodes.put(sub, new String(frame, 6, frame.length - 6, java.nio.charset.StandardCharsets.UTF_8));
                send(frame(0xA8, sub, 1));
                break;
            case 0xC9: // market apps: 2 sets the bits of those switched on, 3 asks which are on
                if (sub == 2 && frame.length > 6) marketApps = frame[6] & 0x1F;
                if (sub == 3) send(frame(0xC9, 3, marketApps));
                break;
            case 0xB0: // a dial block follows: its length, index, CRC, whether it is the last, the file size
                if (frame.length >= 13) {
                    dialExpect = ((frame[6] & 0xFF) << 8) | (frame[7] & 0xFF);
                    dialIndex = ((frame[8] & 0xFF) << 8) | (frame[9] & 0xFF);
                    dialLast = frame[12] == 1;
                    dialBlock.reset();
                    if (dialIndex == 0) dialFile.reset();
                }
                break;
            case 0xB5: // screensaver text style
                if (frame.length >= 11) {
                    screensaverStyle = new int[]{frame[6] & 0xFF, frame[7] & 0xFF, frame[8] & 0xFF, frame[9] & 0xFF, frame[10] & 0xFF};
                }
                break;
            case 0xAD: // a screensaver block follows: its length, index, CRC, whether it is the last, the size
                if (frame.length >= 13) {
                    screensaverLast = frame[12] == 1;
                    if ((((frame[8] & 0xFF) << 8) | (frame[9] & 0xFF)) == 0) screensaver.reset();
                }
                break;
            case 0xAE: // the block: its index, its bytes, their CRC
                if (frame.length >= 10) {
                    int block = ((frame[6] & 0xFF) << 8) | (frame[7] & 0xFF);
                    screensaver.write(frame, 8, frame.length - 10);
                    if (screensaverLast) screensaverSize = screensaver.size();
                    send(new byte[]{(byte) 0xAD, 5, 0, (byte) (block + 1), 0});
                }
                break;
            case 0x79: // remote camera mode on (1) or off (0)
                cameraMode = frame.length > 6 && frame[6] == 1;
                break;
            case 0xA7: // asked (0) for its MTU: 244, protocol major version 1; 1 is the phone's acknowledgement
                if (frame.length > 6 && frame[6] == 0) send(frame(0xA7, 0x80, 0x00, 0xF4, 1));
                break;
            case 0x86: // continuous body temperature on (1) or off (0)
                measuringTemperature = temperature >= 0 && frame.length > 6 && frame[6] == 1;
                if (measuringTemperature) send(frame(0x86, 0x80, temperature / 10, temperature % 10));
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
            case 0x77: // raise to wake on (1) or off (0)
                raiseToWake = frame[6] == 1;
                break;
            case 0x7E: // measure every hour on (1) or off (0)
                hourlyMeasuring = frame[6] == 1;
                break;
            case 0x7B: // 12 h clock (1) or 24 h (0)
                twelveHour = frame[6] == 1;
                break;
            case 0x71: // find the watch: it rings
                rings++;
                break;
            case 0x23: // clear its data: records, alarms, contacts and notices are gone
                steps = 0;
                kcal = 0;
                Arrays.fill(alarms, null);
                notices.clear();
                contactCount = 0;
                break;
            case 0x7C: // alarm slot, on, hour, minute, repeat bits, remind flag
                alarms[frame[6]] = new int[]{frame[7], frame[8], frame[9], frame[10] & 0xFF, frame[11]};
                break;
            case 0x72: // a message id's notices shown (1) or not (0)
                if (frame[7] == 1) notices.add(frame[6] & 0xFF); else notices.remove(frame[6] & 0xFF);
                break;
            case 0xB8: // contacts: 1 SOS slot and count, 2 a slot's name, 3 a slot's phone
                String text = new String(frame, 7, frame.length - 7, java.nio.charset.StandardCharsets.UTF_8);
                if (sub == 1) {
                    sos = frame[6];
                    contactCount = frame[7];
                } else if (sub == 2) {
                    contactNames[frame[6]] = text;
                } else if (sub == 3) {
                    contactPhones[frame[6]] = text;
                }
                break;
            case 0xA0: // the reminder switches
                reminders = frame[6] & 0xFF;
                break;
            case 0xCC: // weather: 2 is today's code, temperature, highest, lowest, humidity
                if (sub == 2) weatherToday = new int[]{frame[6], frame[7], frame[8], frame[9], frame[10]};
                break;
            default:
                break;
        }
    }

    /** PersimWear pieces are joined into messages; each whole message is answered. */
    private void wearReceive(byte[] packet) {
        wearPending.write(packet, 0, packet.length);
        byte[] data = wearPending.toByteArray();
        int offset = 0;
        while (data.length - offset >= 4) {
            int length = ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                    | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
            if (data.length - offset - 4 < length) break;
            String json = new String(data, offset + 4, length, java.nio.charset.StandardCharsets.UTF_8);
            offset += 4 + length;
            try {
                wearRequest(new org.json.JSONObject(json));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        wearPending.reset();
        wearPending.write(data, offset, data.length - offset);
    }

    private void wearRequest(org.json.JSONObject m) throws org.json.JSONException {
        String call = m.getString("module") + "." + m.getString("method");
        org.json.JSONObject args = m.optJSONObject("args");
        if (args == null) args = new org.json.JSONObject();
        org.json.JSONObject reply = new org.json.JSONObject().put("id", m.getInt("id"));
        List<org.json.JSONObject> events = new ArrayList<>();
        String path = args.optString("path");
        String file = path.substring(path.lastIndexOf('/') + 1);
        switch (call) {
            case "firmware.version":
                reply.put("values", firmware);
                break;
            case "firmware.enter_ota": // ready to take a package
                otaState = otaReady;
                reply.put("values", 0);
                break;
            case "firmware.upgrade_status":
                reply.put("values", otaState);
                break;
            case "firmware.download_progress":
                reply.put("values", 0);
                if (otaState == 5) { // told of the finished flash: restart into the new firmware
                    otaState = 0;
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(this::drop);
                }
                break;
            case "firmware.ota":
                if (otaState != 2) {
                    reply.put("error", "not in OTA state");
                    break;
                }
                int size = args.optInt("total_size");
                String image = new String(java.util.Base64.getDecoder().decode(args.optString("data")), java.nio.charset.StandardCharsets.UTF_8);
                if (image.indexOf('\0') > 0) firmware = image.substring(0, image.indexOf('\0'));
                reply.put("values", 0);
                events.add(event(call, "onProcess", new org.json.JSONObject().put("path", path).put("progress", 100)
                        .put("file", new org.json.JSONObject().put("name", path).put("progress", 100))));
                events.add(event(call, "onSuccess", new org.json.JSONObject().put("path", path)));
                flashedFirmwareSize = size;
                otaState = 5;
                break;
            case "app.install":
            case "dial.install":
                List<String> into = call.startsWith("app") ? apps : dials;
                String id = call.startsWith("app") ? file : args.optString("id");
                int total = args.optInt("total_size");
                reply.put("values", 0);
                events.add(event(call, "onProcess", new org.json.JSONObject().put("path", path)
                        .put("total_size", total).put("cur_size", total)));
                events.add(event(call, "onSuccess", new org.json.JSONObject().put("path", path)));
                events.add(event(call, "onInstalling", new org.json.JSONObject().put("path", path)));
                if (!into.contains(id)) into.add(id);
                events.add(event(call, "onInstallSuccess", new org.json.JSONObject().put("path", path)));
                break;
            case "app.uninstall":
            case "dial.uninstall":
                boolean removed = (call.startsWith("app") ? apps : dials).remove(args.optString("id"));
                if (removed) reply.put("values", 0);
                else reply.put("error", "not installed");
                break;
            case "app.list":
            case "dial.list":
                org.json.JSONArray list = new org.json.JSONArray();
                for (String each : call.startsWith("app") ? apps : dials) {
                    list.put(new org.json.JSONObject().put("id", each).put("group", "user"));
                }
                reply.put("values", list);
                break;
            case "file.push":
            case "file.delete":
                reply.put("values", 0);
                break;
            default:
                reply.put("error", "unknown call " + call);
                break;
        }
        wearSend(reply);
        for (org.json.JSONObject e : events) {
            wearSend(e);
        }
    }

    private static org.json.JSONObject event(String name, String event, org.json.JSONObject args) throws org.json.JSONException {
        return new org.json.JSONObject().put("name", name).put("event", event).put("args", args);
    }

    private void wearSend(org.json.JSONObject message) {
        if (gatt == null || !wearNotifying) {
            return;
        }
        byte[] json = message.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] data = new byte[json.length + 4];
        data[0] = (byte) (json.length >> 24);
        data[1] = (byte) (json.length >> 16);
        data[2] = (byte) (json.length >> 8);
        data[3] = (byte) json.length;
        System.arraycopy(json, 0, data, 4, json.length);
        wearCharacteristic.setValue(data);
        phone.onCharacteristicChanged(gatt, wearCharacteristic, data.clone());
    }

    /**
     * 0x92: firmware (1.05 until another is flashed: whole part, then hundredths), UI 3; byte 11 is 2 when the watch holds a licence, otherwise 1 when a 0x9B
     * follows (a watch with a thermometer) or 0; byte 18
     * the screen: round (bit 0 clear), screensavers taken (bit 1), 240 x 240 (bits 4-7 = 0).
     */
    private byte[] deviceInfo() {
        double version = Double.parseDouble(firmware);
        return frame(0x92, 0x80, (int) version, (int) Math.round((version - (int) version) * 100), 3, 0, 0, licence != null ? 2 : temperature >= 0 ? 1 : 0, 0, 0, 0, 0, 0, 0, 0x02);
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

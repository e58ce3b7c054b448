package com.tormeria.commponent.module.device;

/**
 * One scan result: mac, advertised name and signal strength. A device known only from a QR code
 * has no scan behind it and carries an RSSI of 0.
 */
public class ScanDevice {

    private final String mac;
    private final String bleName;
    private final int rssi;

    public ScanDevice(String mac, String bleName, int rssi) {
        this.mac = mac;
        this.bleName = bleName;
        this.rssi = rssi;
    }

    public String getMac() {
        return mac;
    }

    public String getBleName() {
        return bleName;
    }

    /**
     * dBm, so a larger (less negative) value is a stronger signal: -40 is stronger than -70.
     */
    public int getRssi() {
        return rssi;
    }
}

package com.tormeria.da.model.event;

/**
 * Posted when reading the watch's data has finished (or timed out) for the device at mac.
 */
public class GetBleDataOver {
    private String mac;

    public GetBleDataOver(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}

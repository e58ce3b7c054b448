package com.tormeria.da.model.event;

/**
 * The MAC the watch uses in its OTA (ISP) mode.
 */
public class GetOTAMacEvent {
    private String mac;

    public GetOTAMacEvent(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}

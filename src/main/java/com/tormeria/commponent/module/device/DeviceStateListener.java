package com.tormeria.commponent.module.device;

/**
 * Told of every connection state change, with the state's code and payload.
 */
public interface DeviceStateListener {

    void onStateChange(DeviceState state);
}

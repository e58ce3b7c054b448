package com.tormeria.commponent.module.device;

/**
 * Result of one queued write: true once the device has taken the data, false when the write
 * failed.
 */
public interface WriteCallback {

    void onWriteResult(boolean isSuccess);
}

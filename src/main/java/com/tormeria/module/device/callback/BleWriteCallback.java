package com.tormeria.module.device.callback;

import com.tormeria.module.device.exception.BleException;

/**
 * 写数据回调，都在主线程回调
 */
public abstract class BleWriteCallback {

    /**
     * Called once per packet. current counts from 1 and reaches total on the last packet.
     */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}

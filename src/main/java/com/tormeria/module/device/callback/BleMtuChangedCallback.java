package com.tormeria.module.device.callback;

import com.tormeria.module.device.exception.BleException;

/**
 * 设置 MTU 回调，都在主线程回调
 */
public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}

/*
 * Completes one queued headset write: it logs progress, reports the result to the write model's
 * callback, then asks DeviceService to run the next queued write. Success and failure both end in
 * loopExecWrite, so the queue advances either way.
 */
package com.tormeria.da.device.connect;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.device.DeviceService;
import com.tormeria.module.device.WriteQueue;
import com.tormeria.module.device.callback.BleWriteCallback;
import com.tormeria.module.device.exception.BleException;

/**
 * 写设备回调
 */
public class HeadsetWriteHandler extends BleWriteCallback {
    private static final String TAG = "Ble_Order";
    private final DeviceService mService;
    /**
     * The queued write this handler reports on; its order name, split flag and callback are read
     * here.
     */
    private final WriteQueue.WriteModel mWriteModel;

    public HeadsetWriteHandler(DeviceService service, WriteQueue.WriteModel writeModel) {
        this.mService = service;
        this.mWriteModel = writeModel;
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        if (this.mWriteModel.isSplit && total > 1) {
            LogUtils.i(
                    TAG,
                    "writeBytes " + this.mWriteModel.order + " success "
                            + " current = " + current + "    total = " + total);
        } else {
            LogUtils.i(TAG, "writeBytes " + this.mWriteModel.order + " success");
        }

        // For a write split into packets, earlier packets (current below total) only log. The
        // callback and the next write wait for the last packet, for example current 3 of total 3.
        if (current < total) {
            return;
        }

        if (mWriteModel.callback != null) {
            mWriteModel.callback.onWriteResult(true);
        }

        // Runs after the callback, so the next write starts only once this result has been
        // reported.
        mService.loopExecWrite();
    }

    @Override
    public void onWriteFailure(BleException exception) {
        LogUtils.i(TAG, "writeBytes " + mWriteModel.order + " fail"
                + " = " + exception.getCode()
                + "   exception = " + exception.getDescription());

        if (mWriteModel.callback != null) {
            mWriteModel.callback.onWriteResult(false);
        }

        mService.loopExecWrite();
    }
}

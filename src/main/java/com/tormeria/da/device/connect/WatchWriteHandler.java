/*
 * Completes one queued watch write. After the last packet it records entering or leaving
 * high-speed mode in BleOrderBiz, posts a BleWriteResultEvent on the default EventBus, reports to
 * the write model's callback and asks DeviceService for the next write. A failure also posts the
 * event and calls the callback, so the queue advances in both cases.
 */
package com.tormeria.da.device.connect;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.model.event.BleWriteResultEvent;
import com.tormeria.module.ble.Biz.BleOrderBiz;
import com.tormeria.module.device.WriteQueue;
import com.tormeria.module.device.callback.BleWriteCallback;
import com.tormeria.module.device.exception.BleException;

import org.greenrobot.eventbus.EventBus;

/**
 * 写设备回调
 */
public class WatchWriteHandler extends BleWriteCallback {
    private static final String TAG = "Ble_Order";
    private final DeviceService mService;
    private final WriteQueue.WriteModel mWriteModel;

    public WatchWriteHandler(DeviceService service, WriteQueue.WriteModel writeModel) {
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

        // Earlier packets of a split write return here, so the mode update, event and callback
        // happen once, after the final packet.
        if (current < total) {
            return;
        }

        // High-speed mode is recognised by exact order-name text. Entering stores the current
        // time, and leaving clears the timestamp to null.
        if (mWriteModel.order.equals("进入高速模式")) {
            LogUtils.d("进入高速模式");
            BleOrderBiz.mHighSpeedModeTimestamp = System.currentTimeMillis();
        } else if (mWriteModel.order.equals("退出高速模式")) {
            LogUtils.d("退出高速模式");
            BleOrderBiz.mHighSpeedModeTimestamp = null;
        }

        // Result code 1 marks success; onWriteFailure posts 2 for failure.
        EventBus.getDefault().post(new BleWriteResultEvent(mWriteModel.order, 1));

        if (mWriteModel.callback != null) {
            mWriteModel.callback.onWriteResult(true);
        }

        mService.loopExecWrite();
    }

    @Override
    public void onWriteFailure(BleException exception) {
        LogUtils.i(TAG, "writeBytes " + mWriteModel.order + " fail"
                + " = " + exception.getCode()
                + "   exception = " + exception.getDescription());

        EventBus.getDefault().post(new BleWriteResultEvent(mWriteModel.order, 2));

        if (mWriteModel.callback != null) {
            mWriteModel.callback.onWriteResult(false);
        }

        mService.loopExecWrite();
    }
}

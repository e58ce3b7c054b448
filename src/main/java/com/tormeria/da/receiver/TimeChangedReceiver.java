package com.tormeria.da.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.Calendar;

/**
 * 分钟广播：每到整点给连接着的手表同步一次时间
 */
public class TimeChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "TimeChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            return;
        }
        if (Calendar.getInstance().get(Calendar.MINUTE) != 0) {
            return;
        }
        if (!DeviceManager.getInstance().isConnected()) {
            return;
        }
        LogUtils.i(TAG, "整点同步手表时间");
        BleOrderBiz.setTimeSync();
    }
}

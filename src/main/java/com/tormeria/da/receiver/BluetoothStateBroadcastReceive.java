package com.tormeria.da.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormeria.common.log.LogUtils;

/**
 * 蓝牙开关广播：蓝牙打开、关闭时回调
 */
public class BluetoothStateBroadcastReceive extends BroadcastReceiver {

    private static final String TAG = "BluetoothStateBroadcastReceive";

    private final OnBluetoothStateBroadcastReceiveCallBack mCallBack;

    public BluetoothStateBroadcastReceive(OnBluetoothStateBroadcastReceiveCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * ACTION_STATE_CHANGED carries the new state; the literal STATE_ON/STATE_OFF actions name it
     * themselves. Intermediate states (turning on/off) and connection changes are ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || mCallBack == null) {
            return;
        }
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    mCallBack.openBlue();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    mCallBack.closeBlue();
                }
                break;
            case "android.bluetooth.BluetoothAdapter.STATE_ON":
                mCallBack.openBlue();
                break;
            case "android.bluetooth.BluetoothAdapter.STATE_OFF":
                mCallBack.closeBlue();
                break;
            default:
                LogUtils.d(TAG, "onReceive " + action);
                break;
        }
    }

    public interface OnBluetoothStateBroadcastReceiveCallBack {
        //蓝牙打开
        void openBlue();

        //蓝牙关闭
        void closeBlue();
    }
}

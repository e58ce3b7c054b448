package com.tormeria.da.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.tormeria.common.log.LogUtils;

/**
 * 网络变化广播：记录网络连接状态
 */
public class NetWorkChangeBroadcast extends BroadcastReceiver {

    private static final String TAG = "NetWorkChangeBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        LogUtils.i(TAG, "网络变化 isConnected: " + NetworkUtils.isConnected());
    }
}

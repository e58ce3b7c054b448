/*
 * Static helpers that a client uses to connect to StepService and to shut it down again.
 */
package com.tormeria.module.step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.tormeria.common.log.LogUtils;

public class TodayStepManager {


    /**
     * 开启服务
     */
    public static void bindService(
        Context context,
        ServiceConnection serviceConnection
    ) {
        //开启服务
        try {
            Intent intent = new Intent(context, StepService.class);
            // BIND_AUTO_CREATE creates the service if it is not running. Failures are only logged,
            // so the caller learns of success only through its ServiceConnection callback.
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogUtils.e("SportService", "bind error: " + e.getMessage());
        }
    }

    /**
     * 解绑服务
     */
    public static void stopService(
        Context context,
        ServiceConnection serviceConnection
    ) {
        //解绑
        context.unbindService(serviceConnection);

        //停止服务
        Intent intent = new Intent(context, StepService.class);
        // Runs after unbinding, so the service's onUnbind teardown is triggered first. If the
        // connection was never bound, unbindService throws IllegalArgumentException, which is not
        // caught here and skips this stop.
        context.stopService(intent);
    }


}

/*
 * Runs as a bound service that keeps a foreground notification and reports step and location data
 * to a client once per second. A client binds, receives mIBinder and calls startStep or
 * startLocation with a listener. Each call takes a wake lock, stores the listener, starts the
 * step-counter sensor or location updates, and replaces the shared one-second Timer with a
 * callback that sends the elapsed seconds and the current reading to that listener. onUnbind
 * undoes all of this: it releases the wake lock, stops the sensor and location, drops the
 * listeners and cancels the timer. onDestroy removes the notification from the foreground.
 */
package com.tormeria.module.step;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.R;

import java.util.Timer;
import java.util.TimerTask;

public class StepService extends Service {
    private static final String TAG = "StepService";

    /**
     * 计步传感器
     */
    private SensorManager mSensorManager;
    /**
     * 计步传感器监听类
     */
    private StepCounter mStepCounter;
    /**
     * 定位管理类
     */
    private AMapLocationManager mLocationManager;
    /**
     * 计步监听,回调给调用方
     */
    private IStepListener mStepListener;
    /**
     * 定位监听,回调给调用方
     */
    private ILocationListener mLocationListener;
    /**
     * 通知
     */
    private NotificationApiCompat mNotificationApiCompat;

    /**
     * 运行时间
     */
    private int currentTime;
    /**
     * 定时器
     */
    private Timer timer;

    /**
     * Both methods share one Timer through startTimer, so calling the second cancels the first
     * one's callback and restarts currentTime from 0; only the listener of the latest call keeps
     * receiving ticks.
     */
    private final ISportInterface.Stub mIBinder = new ISportInterface.Stub() {
        @Override
        public void startStep(IStepListener listener) throws RemoteException {
            //检查WakeLock并获取
            WakeLockUtils.getLock(StepService.this);
            mStepListener = listener;

            //开始监听计步传感器
            startStepDetector();

            //进行定时任务
            startTimer(() -> {
                try {
                    // Reads the field once into a local, so onUnbind setting it to null between
                    // the check and the call cannot cause a NullPointerException.
                    IStepListener stepListener = mStepListener;
                    if (stepListener == null) {
                        return;
                    }
                    // Reports 0 steps when mStepCounter is null, which is the case when no
                    // step-counter sensor was found before any StepCounter was created.
                    stepListener.onStepChange(currentTime, mStepCounter == null ? 0 : mStepCounter.getCurrentStep());
                } catch (RemoteException e) {
                    // A failing client only causes a log entry; the timer keeps running and tries
                    // again on the next tick.
                    LogUtils.e(TAG, "startStep RemoteException: " + e.getMessage());
                }
            });
        }

        @Override
        public void startLocation(ILocationListener listener) throws RemoteException {
            //检查WakeLock并获取
            WakeLockUtils.getLock(StepService.this);
            mLocationListener = listener;

            //开始监听定位
            mLocationManager.startLocation();
            //进行定时任务
            startTimer(() -> {
                try {
                    ILocationListener locationListener = mLocationListener;
                    if (locationListener == null) {
                        return;
                    }
                    // The location is fetched at each tick rather than cached here.
                    locationListener.onLocationChange(currentTime, mLocationManager.getLocation());
                } catch (RemoteException e) {
                    LogUtils.e(TAG, "startLocation RemoteException: " + e.getMessage());
                }
            });
        }
    };


    @Override
    public void onCreate() {
        // The notification is set up first, so the foreground call happens at creation. The sensor
        // and location managers are only fetched here and are not started until a client calls the
        // binder.
        super.onCreate();
        //初始化通知
        initNotification();

        //注册传感器
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //初始化定位
        mLocationManager = AMapLocationManager.getInstance(this);
    }


    /**
     * 初始化通知
     */
    private synchronized void initNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //获取到图标
        int iconId = getResources().getIdentifier("icon_step_small", "mipmap", getPackageName());
        // getIdentifier returns 0 when this package has no mipmap named icon_step_small, so the
        // launcher icon is used instead.
        if (iconId == 0) {//iconId为0说明没有找到对应的图标
            iconId = R.mipmap.ic_launcher;
        }

        // Request code 100 with an empty Intent and FLAG_IMMUTABLE, so the notification's content
        // intent names no target activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
            100, new Intent(), PendingIntent
                .FLAG_IMMUTABLE
        );

        mNotificationApiCompat = new NotificationApiCompat.Builder(
            this, nm,
            "stepChannelId", "step_channel_name",
            iconId
        ).setContentIntent(pendingIntent)
            .setContentText(getString(R.string.content_notification_bar))
            .setContentTitle(getString(R.string.title_notification_bar))
            .setTicker("")
            .setOngoing(true)
            .setPriority(Notification.PRIORITY_MAX)
            .setOnlyAlertOnce(true)
            .builder();

        //启动前台通知
        mNotificationApiCompat.startForeground(this, 1000);
        // Uses the same id 1000 as startForeground, so both calls address one notification.
        mNotificationApiCompat.notify(1000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same Stub instance; clients in this process get it directly through
        // asInterface, and others get it through a Proxy.
        return mIBinder.asBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        //释放WakeLock
        WakeLockUtils.getLock(this).release();

        //关闭传感器
        mSensorManager.unregisterListener(mStepCounter);
        //关闭定位
        mLocationManager.stopLocation();

        //断开监听
        mStepListener = null;
        // Listeners are cleared before the timer is cancelled, so a tick that fires in between
        // finds a null listener and returns without calling out.
        mLocationListener = null;

        //关闭定时任务
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        cleanNotification();
        super.onDestroy();
    }

    /**
     * 清除通知
     */
    private synchronized void cleanNotification() {
        // Makes a second call harmless: after the first call the field is null and nothing is
        // stopped twice.
        if (mNotificationApiCompat == null) {
            return;
        }
        mNotificationApiCompat.stopForeground(this);
        mNotificationApiCompat = null;
    }


    /**
     * 注册计步传感器监听
     */
    private void startStepDetector() {
        Sensor countSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without a step-counter sensor nothing is registered and mStepCounter keeps its previous
        // value.
        if (countSensor == null) {
            LogUtils.e(TAG, "startStepDetector countSensor is null");
            return;
        }

        mStepCounter = new StepCounter();
        // SENSOR_DELAY_FASTEST asks for events as often as the hardware delivers them. The result
        // is only logged, so after a failed registration mStepCounter is still set and the timer
        // reports its getCurrentStep value.
        boolean isSuccess = mSensorManager.registerListener(
            mStepCounter,
            countSensor,
            SensorManager.SENSOR_DELAY_FASTEST
        );
        LogUtils.i(TAG, "startStepDetector registerListener isSuccess: " + isSuccess);
    }

    /**
     * 启动定时任务
     */
    private synchronized void startTimer(Runnable runnable) {
        // Cancelling the previous timer first keeps at most one timer ticking per service.
        if (timer != null) {
            timer.cancel();
        }
        currentTime = 0;
        timer = new Timer();
        // With delay 0 and period 1000 ms, the callback runs at once with currentTime 0, then
        // about once a second with 1, 2 and so on. After the third callback currentTime is 3,
        // which equals the seconds of reporting.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //回调信息
                runnable.run();

                //计时
                currentTime++;
            }
        }, 0, 1000);
    }

}

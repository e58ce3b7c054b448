/*
 * Runs a repeating Handler timer that tries to reconnect the saved device. startAutoConnect posts
 * the runnable after 3000 ms, and each run reposts itself with getIntervalTime on every path. Each
 * run reads the stored headset or watch device and checks the pause flag, BleManager's
 * auto-connect state, BLE permissions, BLE support and whether Bluetooth is on. When all checks
 * and the strategy allow it, the run asks DeviceManager to autoConnect the device's MAC. For watch
 * devices, a run also posts a WeatherEvent when the last weather send is at least an hour old.
 */
package com.tormeria.da.device;

import android.os.Handler;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.permissions.PermissionGroup;
import com.tormeria.common.permissions.PermissionsManager;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.HeadSetDeviceDao;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.storage.model.HeadSetDeviceModel;
import com.tormeria.common.utils.BleUtils;
import com.tormeria.da.model.event.WeatherEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.howear.device.weather.WeatherManager;
import com.tormeria.module.device.BleManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动连接
 */
public class AutoConnect {
    private static final String TAG = "AutoConnect";
    //应用在桌面-自动扫描间隔时间
    private static final int DESKTOP_INTERVAL = 6 * 1000;
    //应用在后台-自动扫描间隔时间
    private static final int BACKGROUND_INTERVAL = 6 * 1000;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile AutoConnect instance;
    /**
     * Consulted after canConnect on every tick; setOpenStrategy passes its flag straight to it.
     */
    private final ScanAndConnectStrategy mStrategy = new ScanAndConnectStrategy();
    /**
     * The no-argument Handler uses the Looper of the thread that first calls getInstance, so the
     * runnable runs on that thread.
     */
    private final Handler handler = new Handler();
    private Boolean isPause = false;
    /**
     * Pausing or a failed check only skips the connect attempt; the runnable still reposts, so the
     * timer keeps ticking.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String connectMac;
            if (AppConfigManager.isHeadset()) {
                HeadSetDeviceModel currentDevice = HeadSetDeviceDao.getCurrentHeadSetDevice();
                // With no saved device, the tick only reschedules, so polling continues until a
                // device is stored.
                if (currentDevice == null) {
                    LogUtils.i(TAG, "autoConnect return cause device is empty");
                    startAutoConnect(getIntervalTime());
                    return;
                }
                connectMac = currentDevice.getDeviceMac();
            } else {
                DeviceModel currentDevice = DeviceDao.getCurrentDevice();
                if (currentDevice == null) {
                    LogUtils.i(TAG, "autoConnect return cause device is empty");
                    startAutoConnect(getIntervalTime());
                    return;
                }
                // Worked example: a send time of 0 and a current time of 3,600,000 ms give a
                // difference equal to the one-hour threshold, so an event is posted. Later ticks
                // keep posting until getSendTime changes.
                long timeMillis = WeatherManager.INSTANCE.getSendTime();
                if (System.currentTimeMillis() - timeMillis >= 3600 * 1000L) {
                    EventBus.getDefault().post(new WeatherEvent());
                }
                connectMac = currentDevice.getMac();
            }
            // canConnect runs first, so the strategy is asked only when local conditions allow.
            // Both outcomes reschedule with the same interval.
            if (canConnect() && mStrategy.canStartConnect()) {
                LogUtils.i(TAG, "autoConnect start mac: " + connectMac);
                // Goes through DeviceManager.autoConnect, which sends isAuto true and no
                // scan-first to the service.
                DeviceManager.getInstance().autoConnect(connectMac);
                startAutoConnect(getIntervalTime());
            } else {
                startAutoConnect(getIntervalTime());
            }
        }
    };

    private AutoConnect() {
    }

    /**
     * The lock is taken only while instance is null, so later calls read the field without
     * synchronizing.
     */
    public static AutoConnect getInstance() {
        if (instance == null) {
            synchronized (AutoConnect.class) {
                if (instance == null) {
                    instance = new AutoConnect();
                }
            }
        }
        return instance;
    }

    /**
     * The checks run in a fixed order: pause, auto state, permissions, BLE support, adapter
     * enabled. The first failing check logs its reason and returns false.
     */
    private boolean canConnect() {
        if (isPause) {
            LogUtils.i(TAG, "autoConnect return cause pause");
            return false;
        }
        int autoState = BleManager.getInstance().getAutoConnectSate();
        // An attempt that is already scanning, connecting or connected blocks a new one, so
        // repeated ticks do not start overlapping connects.
        if (autoState == BleManager.AUTO_STATE_SCANNING || autoState == BleManager.AUTO_STATE_CONNECTING || autoState == BleManager.AUTO_STATE_CONNECTED) {
            LogUtils.i(TAG, "autoConnect return cause state: " + BleManager.analysisAutoState(autoState));
            return false;
        }
        //检查蓝牙相关权限是否已开启
        if (!PermissionsManager.INSTANCE.checkPermission(PermissionGroup.BLE_PERMISSIONS)) {
            LogUtils.i(TAG, "autoConnect return cause is not permissions");
            return false;
        }
        //检查蓝牙是否支持
        if (!BleUtils.isSupportBle()) {
            LogUtils.i(TAG, "autoConnect return cause not supported ble");
            return false;
        }
        //检查蓝牙是否打开
        if (!BleUtils.isBlueEnable()) {
            LogUtils.i(TAG, "autoConnect return cause no open ble");
            return false;
        }
        return true;
    }
    /**
     * Calling this again restarts the 3000 ms delay, because the pending run is removed before
     * posting.
     */
    public void startAutoConnect() {
        startAutoConnect(3000);
    }

    private void startAutoConnect(long timeMillis) {
        // Removing before posting keeps at most one pending run, so repeated calls reset the delay
        // instead of stacking runs.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, timeMillis);
    }

    private long getIntervalTime() {
        // Both constants equal 6000 ms, so the background check does not change the delay.
        return MyApp.isRunInBackground() ? BACKGROUND_INTERVAL : DESKTOP_INTERVAL;
    }

    public void setOpenStrategy(boolean open) {
        mStrategy.setOpenStrategy(open);
    }

    /**
     * Read only at the start of canConnect, so a pause affects the next tick, not a connect
     * already requested.
     */
    public void setPauseAutoConnect(boolean isPause) {
        this.isPause = isPause;
    }
}

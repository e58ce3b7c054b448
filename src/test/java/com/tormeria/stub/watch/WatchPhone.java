/*
 * Test-side helper for the stand-in watch: the phone's part that Robolectric leaves to the test.
 * Bluetooth LE is present and its permissions are granted, DeviceService is bound as the host
 * would bind it, and at the end the service is destroyed and the app's connections to it dropped,
 * as when the host stops it.
 */
package com.tormeria.stub.watch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.tormeria.da.AppHost;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.device.DeviceService;


import org.robolectric.RuntimeEnvironment;


import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class WatchPhone {

    private WatchPhone() {
    }

    public static DeviceService start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Each test is a fresh start of the app: DeviceManager holds no binder from an earlier one.
        try {
            java.lang.reflect.Field binder = DeviceManager.class.getDeclaredField("mBinder");
            binder.setAccessible(true);
            binder.set(DeviceManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return AppHost.bindDeviceService();
    }

    /** Runs the main looper (its clock moving on) until the condition holds or timeoutMs passes. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    public static void stop(DeviceService service) {
        Application app = RuntimeEnvironment.getApplication();
        service.disconnectDevice(null);
        shadowOf(Looper.getMainLooper()).idle();
        service.onDestroy();
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceDisconnected(new ComponentName(app, DeviceService.class));
        }
    }
}

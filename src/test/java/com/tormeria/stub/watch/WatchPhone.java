/*
 * Test-side helper for the stand-in watch: the phone's part that Robolectric leaves to the test.
 * Bluetooth LE is present and its permissions are granted, DeviceService is bound as the host
 * would bind it, and at the end the service is destroyed and the app's connections to it dropped,
 * as when the host stops it.
 */
package com.tormeria.stub.watch;

import static org.junit.Assert.assertTrue;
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
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.da.view.device.DeviceBindHelper;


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

    /** Links the watch through DeviceManager, as the device tab does, and waits until it is connected. */
    public static StandInWatch connect(StandInWatch watch) throws InterruptedException {
        DeviceManager.getInstance().connectDevice(watch.mac());
        assertTrue(waitFor(() -> DeviceManager.getInstance().getDeviceState() == DeviceState.STATE_CONNECTED
                && DeviceManager.getInstance().isConnected(watch.mac()), 10000));
        return watch;
    }

    /** Connects the watch, then binds it as the add-device flow does: "bound", or the failure's message. */
    public static String bind(StandInWatch watch) throws InterruptedException {
        connect(watch);
        String[] result = {null};
        DeviceBindHelper.getInstance().startBind(new DeviceBindHelper.OnBindCallback() {
            @Override
            public void onSuccess() {
                result[0] = "bound";
            }

            @Override
            public void onFail(String message) {
                result[0] = message;
            }
        });
        assertTrue(waitFor(() -> result[0] != null, 10000));
        return result[0];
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

package com.tormeria.da;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.tormeria.da.device.DeviceService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part that Robolectric leaves to the test: Android would create DeviceService when the
 * app binds to it and hand its binder back; here the service is created once and its binder is
 * what every bindService to it returns.
 */
public final class AppHost {

    private AppHost() {
    }

    public static DeviceService bindDeviceService() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceService service = Robolectric.setupService(DeviceService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DeviceService.class),
                service.onBind(new Intent(app, DeviceService.class)));
        return service;
    }
}

package com.tormeria.da;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import android.os.IBinder;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tormeria.da.device.DeviceService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part that Robolectric leaves to the test: Android would create DeviceService when the
 * app binds to it and hand its binder back; here the service is created once and its binder is
 * what every bindService to it returns.
 */
public final class AppHost {

    private static IBinder downloads;

    private AppHost() {
    }

    /** The file downloader's own process, which outlives each start of the app: one service per JVM. */
    public static void bindDownloader() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        if (downloads == null) {
            downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(bind);
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), downloads);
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

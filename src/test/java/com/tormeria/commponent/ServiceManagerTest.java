package com.tormeria.commponent;

import static org.junit.Assert.assertTrue;

import com.tormeria.commponent.module.ble.BleWatchService;
import com.tormeria.commponent.module.data.service.EventDataService;
import com.tormeria.commponent.module.data.service.HealthDataService;
import com.tormeria.commponent.module.data.service.SportDataService;
import com.tormeria.commponent.module.h5.H5Service;
import com.tormeria.commponent.module.main.MainService;
import com.tormeria.da.remote.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    /** Every path the code asks ServiceManager for gives the service its callers cast it to. */
    @Test
    public void everyPathFindsItsService() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertTrue(ServiceManager.INSTANCE.getService("/h5/api") instanceof H5Service);
        assertTrue(ServiceManager.INSTANCE.getService("/data/health/api") instanceof HealthDataService);
        assertTrue(ServiceManager.INSTANCE.getService("/data/event/api") instanceof EventDataService);
        assertTrue(ServiceManager.INSTANCE.getService("/data/sport/api") instanceof SportDataService);
        assertTrue(ServiceManager.INSTANCE.getService("/ble/watch/api") instanceof BleWatchService);
        assertTrue(ServiceManager.INSTANCE.getService("/main/api") instanceof MainService);
    }
}

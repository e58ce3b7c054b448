package com.tormeria.da.view.app.setting;

import static org.junit.Assert.assertEquals;


import com.tormeria.common.storage.UserDao;
import com.tormeria.da.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    @Before
    public void login() throws Exception {
        Backend.logIn();
    }

    /** Imperial units, then Fahrenheit, each saved on the server and then in the local store. */
    @Test
    public void unitAndTemperatureUnitSaved() throws Exception {
        UnitActivity units = Robolectric.buildActivity(UnitActivity.class).setup().get();
        units.getMBinding().llItem2.performClick();
        Backend.await("screen", () -> UserDao.getUser().getUnit() == 2);
        assertEquals(2, Backend.profile().get("unit").getAsInt());

        TemperatureUnitActivity temperature = Robolectric.buildActivity(TemperatureUnitActivity.class).setup().get();
        temperature.getMBinding().llTemperature.performClick();
        Backend.await("screen", () -> UserDao.getUser().getTemperatureUnit() == 1);
        assertEquals(1, Backend.profile().get("temperatureUnit").getAsInt());
        assertEquals(2, UserDao.getUser().getUnit());
    }
}

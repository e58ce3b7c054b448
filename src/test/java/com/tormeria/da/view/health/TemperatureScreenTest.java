package com.tormeria.da.view.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.view.health.temperature.TemperatureActivity;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pl.droidsonroids.gif.GifDrawable;

/** The body-temperature screen with a live measurement on the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureScreenTest {

    private DeviceService service;

    @Before
    public void setUp() throws Exception {
        Backend.server();
        service = WatchPhone.start();
        Backend.signedIn();
    }

    @After
    public void tearDown() {
        WatchPhone.stop(service);
    }

    /** Opened as the home card opens it, the screen starts continuous measuring and shows the watch's reading. */
    @Test
    public void liveTemperatureFromTheWatch() throws Exception {
        StandInWatch watch = StandInWatch.start("C0:11:22:33:44:86", "NWatch 7").setTemperature(368);
        WatchPhone.connect(watch);

        ActivityController<TemperatureActivity> controller = Robolectric.buildActivity(TemperatureActivity.class).setup();
        TemperatureActivity screen = controller.get();
        TextView value = screen.findViewById(R.id.tvValue);
        assertTrue(value.getText().toString(), WatchPhone.waitFor(() -> "36.8℃".contentEquals(value.getText()), 5000));
        assertTrue(watch.commands().contains(0x86));
        assertTrue(((ImageView) screen.findViewById(R.id.mGifImageView)).getDrawable() instanceof GifDrawable);

        watch.setTemperature(372); // still measuring: the next reading replaces it
        assertTrue(value.getText().toString(), WatchPhone.waitFor(() -> "37.2℃".contentEquals(value.getText()), 5000));
        controller.pause().stop().destroy();
    }

    /** Share on the day tab opens the share card of the day chart. */
    @Test
    public void dayTabSharesTheDayChart() throws Exception {
        ActivityController<TemperatureActivity> controller = Robolectric.buildActivity(TemperatureActivity.class).setup();
        TemperatureActivity screen = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((MyTitleBar) screen.findViewById(R.id.mTopBar)).getTvMenu().performClick();

        Backend.await("share card", () -> Backend.started(screen, ShareChartActivity.class));
        Intent share = shadowOf(screen).getNextStartedActivity();
        TextView day = screen.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.tvDay);
        assertEquals(day.getText().toString(), ((ShareChartInfo) share.getSerializableExtra("shareChartInfo")).getChartTimeStr());
        controller.pause().stop().destroy();
    }
}

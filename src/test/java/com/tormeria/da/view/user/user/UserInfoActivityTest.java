package com.tormeria.da.view.user.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.device.DeviceService;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /** Height in cm and weight picked in lb are saved in kg to the server and the store, and sent to the watch. */
    @Test
    public void heightAndWeightInPoundsAreSaved() throws Exception {
        Backend.server();
        DeviceService service = WatchPhone.start();
        UserModel user = Backend.signedIn();
        user.setUnit(2);
        UserDao.saveUser(user);
        StandInWatch watch = StandInWatch.start("C0:00:00:00:15:01", "NWatch 7");
        DeviceManager.getInstance().connectDevice(watch.mac());
        assertTrue(WatchPhone.waitFor(() -> DeviceManager.getInstance().getDeviceState() == DeviceState.STATE_CONNECTED, 10000));
        int sent = Collections.frequency(watch.commands(), 0x85);

        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        screen.findViewById(R.id.ll_height).performClick();
        Dialog height = ShadowDialog.getLatestDialog();
        pick(height.findViewById(R.id.mWheelView), 179);                  // 180 cm
        height.findViewById(R.id.tv_ok).performClick();
        Backend.await("height", () -> saved("height") == 180 && UserDao.getUser().getHeight() == 180);

        screen.findViewById(R.id.ll_weight).performClick();
        Dialog weight = ShadowDialog.getLatestDialog();
        pick(weight.findViewById(R.id.mWheelView1), 154);                 // 154.0 lb
        pick(weight.findViewById(R.id.mWheelView2), 0);
        weight.findViewById(R.id.tv_ok).performClick();
        // The server's reply is what the app stores: both hold the weight in kg.
        Backend.await("weight", () -> Math.abs(saved("weight") - 69.9f) < 0.05f
                && Math.abs(UserDao.getUser().getWeight() - 69.9f) < 0.05f);
        assertTrue(WatchPhone.waitFor(() -> Collections.frequency(watch.commands(), 0x85) >= sent + 2, 5000));
        WatchPhone.stop(service);
    }

    private static float saved(String field) {
        try {
            return Backend.profile().get(field).getAsFloat();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A tap on the wheel settles it on the given row and reports it, as a drag would. */
    private static void pick(WheelView wheel, int index) {
        wheel.setCurrentItem(index);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}

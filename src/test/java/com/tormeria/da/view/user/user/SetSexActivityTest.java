package com.tormeria.da.view.user.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.StandInLogin;
import com.tormeria.da.view.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetSexActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInLogin.server();
    }

    /** Sex, birthday, height, weight and goal in turn; the last step saves and opens the main screen. */
    @Test
    public void firstRunWizardSavesTheProfile() throws Exception {
        UserModel user = StandInLogin.login();
        // As MainActivity.checkUser starts the wizard.
        Intent start = new Intent().putExtra("token", user.getToken()).putExtra("areaId", user.getAreaId())
                .putExtra("isInit", true);
        Activity step = Robolectric.buildActivity(SetSexActivity.class, start).setup().get();
        pick(step.findViewById(R.id.mWheelView), 1);                    // female
        step = next(step, SetBirthdayActivity.class);                    // keeps 1990-8-1
        step = next(step, SetHeightActivity.class);
        pick(step.findViewById(R.id.mWheelView), 179);                  // 180 cm
        step = next(step, SetWeightActivity.class);
        pick(step.findViewById(R.id.mWheelView1), 71);                  // 72.0 kg
        step = next(step, SetMotionActivity.class);                      // keeps 5000 steps
        Activity last = step;
        last.findViewById(R.id.btn_next).performClick();
        StandInLogin.waitFor(() -> shadowOf(last).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());

        JsonObject saved = StandInLogin.call("GET", "/base/user/auth/personal/allInfo", null, user.getToken())
                .getAsJsonObject("data");
        assertEquals(2, saved.get("gender").getAsInt());
        assertEquals(DateUtils.String2Data("1990-08-01", "yyyy-MM-dd").getTime() / 1000, saved.get("birthday").getAsLong());
        assertEquals(180, saved.get("height").getAsInt());
        assertEquals(72f, saved.get("weight").getAsFloat(), 0.01f);
        assertEquals(5000, saved.get("goalNum").getAsInt());
    }

    /** A tap on the wheel settles it on the given row and reports it, as a drag would. */
    private static void pick(WheelView wheel, int index) {
        wheel.setCurrentItem(index);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static Activity next(Activity step, Class<? extends Activity> type) {
        step.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(step).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}

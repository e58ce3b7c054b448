package com.tormeria.da.view.user.user;

import com.tormeria.da.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.tormeria.common.network.entity.BasicResponse;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.AppHost;
import com.tormeria.da.R;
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
        Backend.server();
    }

    /** Sex, birthday, height, weight and goal in turn; the last step saves and opens the main screen. */
    @Test
    public void firstRunWizardSavesTheProfile() throws Exception {
        UserModel user = Backend.signedIn();                              // a new account: profile not set yet
        AppHost.bindDeviceService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity step = Robolectric.buildActivity(SetSexActivity.class, startedOf(main, SetSexActivity.class)).setup().get();
        pick(step.findViewById(R.id.mWheelView), 1);                    // female
        step = next(step, SetBirthdayActivity.class);                    // keeps 1990-8-1
        step = next(step, SetHeightActivity.class);
        pick(step.findViewById(R.id.mWheelView), 179);                  // 180 cm
        step = next(step, SetWeightActivity.class);
        pick(step.findViewById(R.id.mWheelView1), 71);                  // 72.0 kg
        step = next(step, SetMotionActivity.class);                      // keeps 5000 steps
        Activity last = step;
        last.findViewById(R.id.btn_next).performClick();
        Backend.await("main screen", () -> startedOf(last, MainActivity.class) != null);

        JsonObject saved = Backend.call("GET", "/base/user/auth/personal/allInfo", null, user.getToken())
                .getAsJsonObject("data");
        assertEquals(2, saved.get("gender").getAsInt());
        assertEquals(DateUtils.String2Data("1990-08-01", "yyyy-MM-dd").getTime() / 1000, saved.get("birthday").getAsLong());
        assertEquals(180, saved.get("height").getAsInt());
        assertEquals(72f, saved.get("weight").getAsFloat(), 0.01f);
        assertEquals(5000, saved.get("goalNum").getAsInt());
        // The main screen refreshes the profile and, now set, does not open the wizard again.
        Backend.await("refresh", () -> UserDao.getUser().getInfo() != 1);
        assertNull(startedOf(main, SetSexActivity.class));
    }

    /** The regions are listed by country name; one picked at the first run is carried into the profile wizard as its areaId. */
    @Test
    public void pickedRegionStartsTheWizard() throws Exception {
        Backend.signedIn();
        // As HeadsetActivity opens it for a profile without a region.
        Activity pick = Robolectric.buildActivity(SelectCountryActivity.class, new Intent().putExtra("isInit", true))
                .setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        Backend.await("countries", () -> list.getAdapter().getItemCount() > 1);
        BaseQuickAdapter<BasicResponse.CountryModel, ?> countries = (BaseQuickAdapter<BasicResponse.CountryModel, ?>) list.getAdapter();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        assertEquals("China Mainland", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        countries.getOnItemClickListener().onItemClick(countries, list, 1);
        pick.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(SetSexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(countries.getItem(1).getId(), next.getIntExtra("areaId", -1));
    }

    /** The next activity of type that screen started, dropping the others before it; null when none. */
    private static Intent startedOf(Activity screen, Class<? extends Activity> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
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
        Intent next = startedOf(step, type);
        assertNotNull(type.getName(), next);
        return Robolectric.buildActivity(type, next).setup().get();
    }
}

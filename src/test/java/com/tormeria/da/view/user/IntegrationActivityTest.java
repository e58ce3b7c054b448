package com.tormeria.da.view.user;

import com.tormeria.da.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.view.user.user.IntegrationRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegrationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    /** Signing in adds the day's points once, as its dialog says; a second sign-in the same day is refused. */
    @Test
    public void signInOncePerDay() throws Exception {
        UserModel user = Backend.signedIn();
        IntegrationActivity screen = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        TextView sign = screen.findViewById(R.id.tv_integral_sgin);
        TextView points = screen.findViewById(R.id.tvIntegral);
        Backend.await("state", () -> sign.isEnabled() && "0".contentEquals(points.getText()));

        sign.performClick();
        Backend.await("state", () -> "5".contentEquals(points.getText()));
        assertEquals("5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvIntegral)).getText().toString());
        assertFalse(sign.isEnabled());
        assertEquals(1, UserDao.getUser().getSignCount());

        // A sign-in that gets past the disabled button still counts nothing.
        sign.performClick();
        Backend.await("state", () -> ShadowToast.getLatestToast() != null);
        assertTrue(((TextView) ShadowToast.getLatestToast().getView()).getText().toString().contains("already signed in"));
        assertEquals(5, Backend.call("POST", "/base/vip/integral/getUserIntegralInfo", "{}", user.getToken())
                .getAsJsonObject("data").get("integralScore").getAsInt());
        assertEquals("5", points.getText().toString());
    }

    /** Each task is named by what the app's id means: the first share has no count, the day's steps count to 8000. */
    @Test
    public void tasksAreNamedByTheirIds() throws Exception {
        Backend.signedIn();
        IntegrationActivity screen = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        RecyclerView newUser = screen.findViewById(R.id.mRecyclerView);
        RecyclerView daily = screen.findViewById(R.id.mRecyclerView2);
        Backend.await("tasks", () -> daily.getAdapter().getItemCount() > 0);
        assertEquals(screen.getString(R.string.tip_21_0602_liu_6), taskName(newUser, 2));
        assertEquals(screen.getString(R.string.tip_21_0602_liu_10) + " (0/8000)", taskName(daily, 0));
    }

    private static String taskName(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_task_name)).getText().toString();
    }

    /** A sign-in adds to the points already held; the records screen lists both, newest first. */
    @Test
    public void signInAddsToThePointsAndIsRecorded() throws Exception {
        UserModel user = Backend.signedIn();
        Backend.call("POST", "/base/vip/integral/saveBatchIntegralRecord",
                "[{\"appTime\":1,\"taskId\":1,\"taskScore\":20}]", user.getToken());
        IntegrationActivity screen = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        TextView sign = screen.findViewById(R.id.tv_integral_sgin);
        TextView points = screen.findViewById(R.id.tvIntegral);
        Backend.await("state", () -> sign.isEnabled() && "20".contentEquals(points.getText()));
        sign.performClick();
        Backend.await("signed", () -> !sign.isEnabled());
        assertEquals("25", points.getText().toString());
        assertEquals(25, UserDao.getUser().getIntegralScore());

        screen.findViewById(R.id.ll_integration_record).performClick();
        Activity records = Robolectric.buildActivity(IntegrationRecordActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        Backend.await("records", () -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        assertEquals("+5", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
    }
}

package com.tormeria.da.over;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.tormeria.da.AppHost;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.databinding.ActivityBloodoxygenOverBinding;
import com.tormeria.da.databinding.ActivityHeartOverBinding;
import com.tormeria.da.databinding.ActivitySleepOverBinding;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.dao.DeviceSleepDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;
import com.tormeria.da.over.bloodGlucose.OverBloodGlucoseActivity;
import com.tormeria.da.over.bloodGlucose.OverBloodGlucoseNormalFragment;
import com.tormeria.da.over.bloodOxygen.OverBloodOxygenActivity;
import com.tormeria.da.over.bloodPressure.OverBloodPressureActivity;
import com.tormeria.da.over.heart.OverHeartActivity;
import com.tormeria.da.over.heart.OverHeartNormalFragment;
import com.tormeria.da.over.sleep.OverSleepActivity;
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseAddActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Over overviews (latest reading, the day's high/low/average, the period tabs) and the report-content page. */
@RunWith(RobolectricTestRunner.class)
public class OverScreensTest {

    private static final String MAC = "C1:22:33:44:55:66";
    private long day;

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    @Before
    public void start() throws Exception {
        AppHost.bindDownloader();
        Backend.signedIn();
        HiDataManager.INSTANCE.setUid(UserDao.getUser().getUid());
        day = DateUtils.getDayStartTime() * 1000;
    }

    /** The header reads the local store; the week tab shows the week the server computed from the upload. */
    @Test
    public void heartOverviewShowsLatestDayStatsAndTheWeek() throws Exception {
        storeReading("\u5fc3\u7387", 60, 0, 1);
        storeReading("\u5fc3\u7387", 90, 0, 2);
        storeReading("\u5fc3\u7387", 77, 0, 3);
        // the day as the watch's phone uploads it
        Backend.call("POST", "/health/healthStatistics/save/auth/setHeartbeatDayData", "[{\"dayNo\":"
                + DateUtils.toString(day, "yyyyMMdd") + ",\"highest\":90,\"lowest\":60,\"average\":75}]", UserDao.getToken());

        OverHeartActivity screen = open(OverHeartActivity.class);
        ActivityHeartOverBinding b = screen.getMBinding();
        assertEquals("77", text(b.tvValue));
        assertEquals("90", text(b.tvHighest));
        assertEquals("60", text(b.tvLowest));
        assertEquals("75", text(b.tvAvg));
        assertTabs(screen, R.string.pilao_ri, R.string.pilao_zhou, R.string.pilao_yue, R.string.pilao_nian);

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        OverHeartNormalFragment week = page(screen, OverHeartNormalFragment.class, "week");
        Backend.await("week", () -> "60-90".equals(week.getMBinding().tvRange.getText().toString()));
    }

    /** A 7-hour night with 105 minutes deep: the hours, the completion of 8 hours and the split. */
    @Test
    public void sleepOverviewShowsTheLastNight() throws Exception {
        DeviceSleepDao.saveCommonData(new DeviceSleepModel(MAC, day - 3600000L, 1, 420));
        DeviceSleepDao.saveCommonData(new DeviceSleepModel(MAC, day + 3600000L, 2, 105));

        OverSleepActivity screen = open(OverSleepActivity.class);
        ActivitySleepOverBinding b = screen.getMBinding();
        assertEquals("7", text(b.tvHour));
        assertEquals("0", text(b.tvMin));
        assertTrue(text(b.tvParams), text(b.tvParams).endsWith("87%"));
        assertEquals("25%", text(b.tvDeep));
        assertEquals("75%", text(b.tvShallow));
        assertEquals("--%", text(b.tvSober));
        assertTabs(screen, R.string.pilao_ri, R.string.pilao_zhou, R.string.pilao_yue, R.string.pilao_nian);
    }

    @Test
    public void bloodPressureOverviewShowsLatestAndDayAverages() throws Exception {
        storeReading("\u8840\u538b", 125, 85, 1);
        storeReading("\u8840\u538b", 110, 70, 2);

        OverBloodPressureActivity screen = open(OverBloodPressureActivity.class);
        assertEquals("110/70", text(screen.getMBinding().tvValue));
        assertEquals("117", text(screen.getMBinding().tvShrinkValue));
        assertEquals("77", text(screen.getMBinding().tvDiastolicValue));
        assertTabs(screen, R.string.pilao_ri, R.string.pilao_zhou, R.string.pilao_yue, R.string.pilao_nian);
    }

    /** A zero reading is skipped in the day's statistics. */
    @Test
    public void bloodOxygenOverviewShowsLatestAndDayStats() throws Exception {
        storeReading("\u8840\u6c27", 95, 0, 1);
        storeReading("\u8840\u6c27", 0, 0, 2);
        storeReading("\u8840\u6c27", 98, 0, 3);

        OverBloodOxygenActivity screen = open(OverBloodOxygenActivity.class);
        ActivityBloodoxygenOverBinding b = screen.getMBinding();
        assertEquals("98%", text(b.tvValue));
        assertEquals("98%", text(b.tvHighest));
        assertEquals("95%", text(b.tvLowest));
        assertEquals("96%", text(b.tvAvg));
        assertTabs(screen, R.string.pilao_ri, R.string.pilao_zhou, R.string.pilao_yue, R.string.pilao_nian);
    }

    /** "Add" opens the form; the reading saved there shows on the day page. */
    @Test
    public void bloodGlucoseReadingAddedShowsOnTheDay() throws Exception {
        OverBloodGlucoseActivity screen = Robolectric.buildActivity(OverBloodGlucoseActivity.class).setup().get();
        assertTabs(screen, R.string.pilao_ri, R.string.pilao_zhou, R.string.pilao_yue);
        OverBloodGlucoseNormalFragment today = page(screen, OverBloodGlucoseNormalFragment.class, "day");

        screen.getMBinding().btnSave.performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        BloodGlucoseAddActivity add = Robolectric.buildActivity(BloodGlucoseAddActivity.class, form).setup().get();
        add.getMBinding().llValue.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.mWheelView1), 7);
        pick(dialog.findViewById(R.id.mWheelView2), 2);
        dialog.findViewById(R.id.tv_ok).performClick();
        add.getMBinding().btnSave.performClick();
        Backend.await("saved", add::isFinishing);

        // the app's own day fill stays within 6.0-7.0, so 7.2 is the day's new high
        Backend.await("day page", () -> text(today.getMBinding().tvRange).endsWith("-7.2"));
    }

    /** On a phone the heart and sleep day pages below the header scroll into view, chart and figures whole. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void dayPagesScrollIntoViewOnAPhone() throws Exception {
        storeReading("\u5fc3\u7387", 60, 0, 1);
        storeReading("\u5fc3\u7387", 90, 0, 2);
        DeviceSleepDao.saveCommonData(new DeviceSleepModel(MAC, day - 3600000L, 1, 420));
        DeviceSleepDao.saveCommonData(new DeviceSleepModel(MAC, day + 3600000L, 2, 105));

        View heart = open(OverHeartActivity.class).getSupportFragmentManager().findFragmentByTag("f0").getView();
        assertShown(heart.findViewById(R.id.mBaseScaleView));
        assertShown(heart.findViewById(R.id.tv_avg));
        View sleep = open(OverSleepActivity.class).getSupportFragmentManager().findFragmentByTag("f0").getView();
        assertShown(sleep.findViewById(R.id.tv_sober));
    }

    /** The view, asked onto the screen as focus or a finger would bring it, is seen in full. */
    private static void assertShown(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight());
    }

    /** Reporting content: a reason is picked, commit thanks the user and closes the page. */
    @Test
    public void reportContentIsCommitted() {
        JuBaoActivity screen = Robolectric.buildActivity(JuBaoActivity.class).setup().get();
        assertEquals(screen.getString(R.string.tip_22_0212_05), text(screen.getMBinding().rb3));
        screen.getMBinding().rb3.performClick();
        screen.getMBinding().btCommit.performClick();
        assertEquals(screen.getString(R.string.tip_22_0212_09), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** A reading of the given type at hour h of today, as the watch sync stores it. */
    private void storeReading(String type, float value1, float value2, int h) {
        DeviceOtherDataDao.save(new DeviceOtherDataModel(type, value1, value2, day + h * 3600000L, "\u5355\u6b21\u6570\u636e"));
    }

    private static <T extends FragmentActivity> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("mac", MAC);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The tabs carry the period names in order; each one shows its own page, given the mac when it takes one. */
    private static void assertTabs(FragmentActivity screen, int... names) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(screen.getString(names[i]), tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, ((ViewPager2) screen.findViewById(R.id.viewPage)).getCurrentItem());
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(page != null && page.getView() != null);
            if (page.getArguments() != null && page.getArguments().containsKey("mac")) {
                assertEquals(MAC, page.getArguments().getString("mac"));
            }
        }
    }

    private static <T extends Fragment> T page(FragmentActivity screen, Class<T> type, String period) throws Exception {
        Object[] found = {null};
        Backend.await(period + " page", () -> (found[0] = find(screen.getSupportFragmentManager(), type, period)) != null);
        return type.cast(found[0]);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type, String period) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && period.equals(f.getArguments().getString("type"))) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A wheel turned to item and let go, as the user picks a value. */
    private static void pick(View wheel, int item) {
        ((WheelView) wheel).setCurrentItem(item);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}

package com.tormeria.da.view.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.gson.factory.GsonFactory;
import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.network.entity.health.HealthCommonStatistics;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.AppPath;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.commponent.module.h5.H5Config;
import com.tormeria.da.Backend;
import com.tormeria.da.LocalStore;
import com.tormeria.da.R;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseAddActivity;
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseNormalFragment;
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseShowActivity2;
import com.tormeria.da.view.health.bloodGlucose.BloodGlucoseStatisticsFragment;
import com.tormeria.da.view.health.bloodGlucose.ImproveBloodGlucoseFragment;
import com.tormeria.da.view.health.bloodPressure.BloodPressureActivity;
import com.tormeria.da.view.health.bloodPressure.BloodPressureNormalFragment;
import com.tormeria.da.view.health.bloodPressure.BloodPressureStatisticsFragment;
import com.tormeria.da.view.health.bloodPressure.ImproveBloodPressureFragment;
import com.tormeria.da.view.health.fatigue.FatigueActivity;
import com.tormeria.da.view.health.fatigue.FatigueInfoActivity;
import com.tormeria.da.view.health.heart.HeartActivity;
import com.tormeria.da.view.health.step.StepActivity;
import com.tormeria.da.view.health.step.StepNormalFragment;
import com.tormeria.da.view.health.temperature.TemperatureActivity;
import com.tormeria.da.view.health.temperature.TemperatureNormalFragment;
import com.tormeria.da.view.health.valid.ValidActivity;
import com.tormeria.da.view.health.valid.ValidNormalFragment;
import com.tormeria.da.view.health.weight.WeightActivity;
import com.tormeria.da.view.user.user.SetWeightActivity;
import com.tormeria.da.widget.chart.NormalBarView;
import com.tormeria.module.data.sync.download.WakeDownloadHandler;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The health screens beyond the day pages: week/month/year, adding readings, info pages and sharing. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    private long now;
    private int found = -1;

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    @Before
    public void start() throws Exception {
        Backend.logIn();
        HiDataManager.INSTANCE.setUid(UserDao.getUser().getUid());
        now = System.currentTimeMillis() / 1000;
    }

    /**
     * The day averages uploaded to the server come back as each period's statistics, systolic first;
     * "next" is hidden on the current period and cannot go past it.
     */
    @Test
    public void bloodPressurePeriodsShowTheUploadedDays() throws Exception {
        long yearAgo = DateUtils.addMonth(now * 1000, -12) / 1000;
        Backend.call("POST", "/health/healthStatistics/save/auth/setBlutdruckDayData", "[" + bpDay(now, 84, 125) + ","
                + bpDay(yearAgo, 70, 110) + "]", UserDao.getToken());

        FragmentActivity screen = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        BloodPressureStatisticsFragment statistics = HealthDayScreensTest.find(screen, BloodPressureStatisticsFragment.class);
        String[] periods = {"week", "month", "year"};
        BloodPressureNormalFragment page = null;
        for (int tab = 1; tab <= 3; tab++) {
            statistics.getMBinding().tabLayout.getTabAt(tab).select();
            page = period(statistics.getChildFragmentManager(), BloodPressureNormalFragment.class, periods[tab - 1]);
            BloodPressureNormalFragment shown = page;
            Backend.await(periods[tab - 1], () -> "84/125".equals(text(shown.getMBinding().tvAvgDiastoliEntry)));
            assertEquals("125/84", text(page.getMBinding().tvValue));
            assertEquals("125/125", text(page.getMBinding().tvHighest));
            assertEquals("84/84", text(page.getMBinding().tvLowest));
            assertEquals(View.INVISIBLE, page.getMBinding().ivRight.getVisibility());
            String label = " " + RuntimeEnvironment.getApplication().getString(R.string.qinyou_pingjunshousuoyashuzhangya);
            assertTrue(text(page.getMBinding().tvTime), text(page.getMBinding().tvTime).endsWith(label));
        }

        BloodPressureNormalFragment year = page;
        String thisYear = text(year.getMBinding().tvDay);
        year.getMBinding().ivLast.performClick();
        Backend.await("last year", () -> "110/70".equals(text(year.getMBinding().tvValue)));
        assertEquals("70/110", text(year.getMBinding().tvAvgDiastoliEntry));
        assertEquals(View.VISIBLE, year.getMBinding().ivRight.getVisibility());
        year.getMBinding().ivRight.performClick();
        Backend.await("this year", () -> "125/84".equals(text(year.getMBinding().tvValue)));
        assertEquals(View.INVISIBLE, year.getMBinding().ivRight.getVisibility());
        year.getMBinding().ivRight.performClick();
        assertEquals(thisYear, text(year.getMBinding().tvDay));
    }

    /** A month before the current one gets a slot for each of its own days, no more, no fewer. */
    @Test
    public void bloodPressureMonthHasItsOwnDays() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        BloodPressureStatisticsFragment statistics = HealthDayScreensTest.find(screen, BloodPressureStatisticsFragment.class);
        statistics.getMBinding().tabLayout.getTabAt(2).select();
        BloodPressureNormalFragment month = period(statistics.getChildFragmentManager(), BloodPressureNormalFragment.class, "month");
        Calendar shown = Calendar.getInstance();
        shown.set(Calendar.DAY_OF_MONTH, 1);
        do { // back to a month whose length differs from this one's
            shown.add(Calendar.MONTH, -1);
            month.getMBinding().ivLast.performClick();
        } while (shown.getActualMaximum(Calendar.DAY_OF_MONTH) == Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(DateUtils.toString(shown.getTimeInMillis(), "yyyy.MM"), text(month.getMBinding().tvDay));
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        Backend.await(days + " days", () -> month.getMBinding().mNormalDotView.getChartData().size() == days);
    }

    /**
     * A day's glucose average is picked out on its day in the week and on its month in the year, and
     * the header shows its readings with their decimals; the activity month shows the week's average
     * of what was uploaded.
     */
    @Test
    public void glucoseAndActivityPeriodsShowTheUploadedDay() throws Exception {
        uploadToday("Glucose", "\"average\":6.2,\"highest\":7.4,\"lowest\":5.1,\"recently\":6.0,\"unusually\":0");
        uploadToday("Met", "\"met\":140,\"unusually\":0");

        FragmentActivity screen = Robolectric.buildActivity(BloodGlucoseShowActivity2.class).setup().get();
        BloodGlucoseStatisticsFragment statistics = HealthDayScreensTest.find(screen, BloodGlucoseStatisticsFragment.class);
        String[][] periods = {{"1", "week", "yyyy.MM.dd"}, {"3", "year", "yyyy.MM"}};
        for (String[] p : periods) {
            statistics.getMBinding().tabLayout.getTabAt(Integer.parseInt(p[0])).select();
            BloodGlucoseNormalFragment page = period(statistics.getChildFragmentManager(), BloodGlucoseNormalFragment.class, p[1]);
            Backend.await(p[1], () -> "6.0".equals(text(page.getMBinding().tvValue)));
            assertEquals(DateUtils.toString(now * 1000, p[2]), text(page.getMBinding().tvTime));
            assertEquals("7.40/6.20/5.10", text(page.getMBinding().tvRange) + "/" + text(page.getMBinding().tvAvg)
                    + "/" + text(page.getMBinding().tvLowest));
        }

        FragmentActivity valid = Robolectric.buildActivity(ValidActivity.class).setup().get();
        ValidNormalFragment month = secondTab(valid, ValidNormalFragment.class, "month");
        String weekly = String.valueOf(Math.round(140 / (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) / 7.0)));
        Backend.await("month", () -> weekly.equals(text(month.getMBinding().tvAvg)));
    }

    /** The week page marks a day's glucose reading with its status: 6.0 is in the normal band. */
    @Test
    public void glucoseWeekShowsTheReadingsStatus() throws Exception {
        uploadToday("Glucose", "\"average\":6.2,\"highest\":7.4,\"lowest\":5.1,\"recently\":6.0,\"unusually\":0");

        FragmentActivity screen = Robolectric.buildActivity(BloodGlucoseShowActivity2.class).setup().get();
        BloodGlucoseStatisticsFragment statistics = HealthDayScreensTest.find(screen, BloodGlucoseStatisticsFragment.class);
        statistics.getMBinding().tabLayout.getTabAt(1).select();
        BloodGlucoseNormalFragment week = period(statistics.getChildFragmentManager(), BloodGlucoseNormalFragment.class, "week");
        Backend.await("week", () -> "6.0".equals(text(week.getMBinding().tvValue)));
        assertEquals(View.VISIBLE, week.getMBinding().tvStatus.getVisibility());
        assertEquals(screen.getString(R.string.tip_21_0702_liu_14), text(week.getMBinding().tvStatus));
    }

    /** After the glucose page is recreated, as on rotation, its share menu still opens the share page. */
    @Test
    public void glucoseIsSharedAfterThePageIsRecreated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<BloodGlucoseShowActivity2> page = Robolectric.buildActivity(BloodGlucoseShowActivity2.class).setup();
        HealthDayScreensTest.find(page.get(), BloodGlucoseStatisticsFragment.class);
        page.recreate();
        HealthDayScreensTest.find(page.get(), BloodGlucoseStatisticsFragment.class);

        page.get().findViewById(com.tormeria.commonui.R.id.layoutMenuImg).performClick();
        Intent opened = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(ShareActivity2.class.getName(), opened.getComponent().getClassName());
    }

    /** A day's body temperature is drawn on the week chart, inside its axis. */
    @Test
    public void temperatureWeekDrawsTheUploadedDay() throws Exception {
        uploadToday("Temperature", "\"average\":36.6,\"highest\":36.8,\"lowest\":36.5,\"recently\":36.8");

        FragmentActivity screen = Robolectric.buildActivity(TemperatureActivity.class).setup().get();
        NormalBarView chart = secondTab(screen, TemperatureNormalFragment.class, "week").getMBinding().mNormalBarView;
        float[] high = {0};
        Backend.await("week", () -> {
            for (BaseChartModel m : chart.getChartData()) high[0] = Math.max(high[0], m.getY());
            return high[0] > 0;
        });
        assertTrue(chart.minY + " " + high[0] + " " + chart.maxY, chart.minY <= high[0] && high[0] <= chart.maxY);
    }

    /** Back on a week already shown, share sends that week's steps, not those of the week left. */
    @Test
    public void stepWeekSharesTheShownWeek() throws Exception {
        uploadToday("Step", "\"stepCount\":4321");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity screen = Robolectric.buildActivity(StepActivity.class).setup().get();
        StepNormalFragment week = secondTab(screen, StepNormalFragment.class, "week");
        Backend.await("week", () -> "4321".equals(text(week.getMBinding().tvAllStep)));
        week.getMBinding().ivLast.performClick();
        Backend.await("last week", () -> "0".equals(text(week.getMBinding().tvAllStep)));
        week.getMBinding().ivRight.performClick(); // shown again from the page's cache
        assertEquals("4321", text(week.getMBinding().tvAllStep));

        screen.findViewById(com.tormeria.commonui.R.id.layoutMenuImg).performClick();
        ShareChartInfo shared = (ShareChartInfo) shadowOf(screen).getNextStartedActivity().getSerializableExtra("shareChartInfo");
        assertEquals("4321", shared.getMenus()[1]);
    }

    /** A drag on the week chart that the page takes over for scrolling still picks the day it was left on. */
    @Test
    public void temperatureWeekPicksTheDayADragIsLeftOn() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(TemperatureActivity.class).setup().get();
        TemperatureNormalFragment week = secondTab(screen, TemperatureNormalFragment.class, "week");
        NormalBarView chart = week.getMBinding().mNormalBarView;
        Backend.await("week", () -> text(week.getMBinding().tvDay).contains("-") && chart.getWidth() > 0);
        String[] days = text(week.getMBinding().tvDay).split("-"); // Monday-Sunday
        for (int slot : new int[]{0, 6}) {
            long t = SystemClock.uptimeMillis();
            chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, chart.mScaleX[slot], 10, 0));
            chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, chart.mScaleX[slot], 250, 0));
            assertTrue(text(week.getMBinding().tvTime), text(week.getMBinding().tvTime).startsWith(days[slot / 6]));
        }
    }

    /** "Add" on the glucose history opens the form; the value picked there is stored as a reading. */
    @Test
    public void glucoseReadingIsAddedByHand() throws Exception {
        FragmentActivity history = Robolectric.buildActivity(BloodGlucoseShowActivity2.class).setup().get();
        HealthDayScreensTest.find(history, BloodGlucoseStatisticsFragment.class).getMBinding().btnSave.performClick();
        Intent form = shadowOf(history).getNextStartedActivity();
        assertEquals(BloodGlucoseAddActivity.class.getName(), form.getComponent().getClassName());

        long from = now;
        BloodGlucoseAddActivity screen = Robolectric.buildActivity(BloodGlucoseAddActivity.class, form).setup().get();
        screen.getMBinding().llValue.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.mWheelView1), 7);
        pick(dialog.findViewById(R.id.mWheelView2), 2);
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("7.20", text(screen.getMBinding().tvValue));
        screen.getMBinding().btnSave.performClick();
        Backend.await("saved", screen::isFinishing);

        boolean stored = false;
        for (DeviceOtherDataModel m : DeviceOtherDataDao.getDateList("\u8840\u7cd6", from, System.currentTimeMillis() / 1000)) {
            stored |= Math.abs(m.getValue1() - 7.2f) < 0.001f;
        }
        assertTrue(stored);
    }

    /** The measuring type picked on the form is stored with the reading. */
    @Test
    public void glucoseTypeIsStoredWithTheReading() throws Exception {
        long from = now;
        BloodGlucoseAddActivity screen = Robolectric.buildActivity(BloodGlucoseAddActivity.class).setup().get();
        screen.getMBinding().llType.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.mWheelView1), 2); // the third type
        dialog.findViewById(R.id.tv_ok).performClick();
        screen.getMBinding().btnSave.performClick();
        Backend.await("saved", screen::isFinishing);

        float type = 0;
        for (DeviceOtherDataModel m : DeviceOtherDataDao.getDateList("\u8840\u7cd6", from, System.currentTimeMillis() / 1000)) {
            if (Math.abs(m.getValue1() - 5.8f) < 0.001f) type = m.getValue2();
        }
        assertEquals(3f, type, 0f);
    }

    /** A glucose period's points, as the server sends them with decimals, keep their decimals. */
    @Test
    public void glucosePeriodPointsKeepTheirDecimals() {
        HealthCommonStatistics week = GsonFactory.getSingletonGson().fromJson(
                "{\"average\":6.2,\"list\":[{\"x\":3,\"y\":6.2}]}", HealthCommonStatistics.class);
        HealthData data = WakeDownloadHandler.INSTANCE.dealWakeBloodSugarData(
                new HealthConfig.Builder(10004, now, now + 86399).build(), week);
        assertEquals(6.2f, data.getDetailList().get(0).getValueF("y"), 0f);
    }

    /** The weight page shows today's weight; "update" picks a new one, kept locally and on the server. */
    @Test
    public void weightIsUpdatedFromTheWeightPage() throws Exception {
        LocalStore.save(HealthData.Companion.create(10011, DateUtils.getDayStartTime() + 60, "", 72.3f));
        WeightActivity screen = Robolectric.buildActivity(WeightActivity.class).setup().get();
        Backend.await("header", () -> "72.3".equals(text(screen.getMBinding().tvValue)));

        screen.getMBinding().btnSave.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(72.3f, asked.intent.getFloatExtra("weight", 0), 0.001f);
        SetWeightActivity picker = Robolectric.buildActivity(SetWeightActivity.class, asked.intent).setup().get();
        pick(picker.getMBinding().mWheelView1, 73); // 74 kg
        picker.getMBinding().btnNext.performClick();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Backend.await("saved", () -> UserDao.getUser().getWeight() == 74.3f); // after the server took it
        assertEquals(74.3f, weightOnServer(), 0.001f);
        Backend.await("store", () -> stored(10011, DateUtils.getDayStartTime()) == 2);
    }

    /** The advice tabs open the diet and exercise advice pages; the expand button opens the info page. */
    @Test
    public void adviceAndInfoPagesOpen() throws Exception {
        FragmentActivity bp = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        ((TabLayout) bp.findViewById(R.id.tabLayout)).getTabAt(1).select();
        HealthDayScreensTest.find(bp, ImproveBloodPressureFragment.class).getMBinding().llDietAdvice.performClick();
        Intent advice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        H5Config config = advice.getParcelableExtra("config");
        assertTrue(config.getUrl(), config.getUrl().endsWith("&current=0"));
        FragmentActivity glucose = Robolectric.buildActivity(BloodGlucoseShowActivity2.class).setup().get();
        ((TabLayout) glucose.findViewById(R.id.tabLayout)).getTabAt(1).select();
        HealthDayScreensTest.find(glucose, ImproveBloodGlucoseFragment.class).getMBinding().llExerciseAdvice.performClick();
        H5Config exercise = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("config");
        assertTrue(exercise.getUrl(), exercise.getUrl().endsWith("&current=1"));

        FatigueActivity fatigue = Robolectric.buildActivity(FatigueActivity.class).setup().get();
        fatigue.findViewById(com.tormeria.commonui.R.id.layoutMenuExpand).performClick();
        Intent info = shadowOf(fatigue).getNextStartedActivity();
        FatigueInfoActivity page = Robolectric.buildActivity(FatigueInfoActivity.class, info).setup().get();
        assertTrue(text(page.getMBinding().tv5).length() > 0);
    }

    /** "More" under the glucose statistics opens the encyclopedia page. */
    @Test
    public void glucoseMoreOpensTheEncyclopedia() throws Exception {
        FragmentActivity glucose = Robolectric.buildActivity(BloodGlucoseShowActivity2.class).setup().get();
        HealthDayScreensTest.find(glucose, BloodGlucoseStatisticsFragment.class).getMBinding().tvMore.performClick();
        H5Config page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("config");
        assertTrue("no encyclopedia page opened", page != null && page.getUrl().contains("/encyclopedias/"));
    }

    /** The heart page's share menu shows the screen with the user's name, and shares it as a PNG. */
    @Test
    public void heartScreenImageIsShared() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HeartActivity heart = Robolectric.buildActivity(HeartActivity.class).setup().get();
        heart.findViewById(com.tormeria.commonui.R.id.layoutMenuImg).performClick();
        Intent opened = shadowOf(heart).getNextStartedActivity();
        ShareActivity2 share = Robolectric.buildActivity(ShareActivity2.class, opened).setup().get();
        assertEquals(UserDao.getUser().getNickname(), text(share.getMBinding().tvName));

        share.findViewById(com.tormeria.commonui.R.id.layoutMenuImg).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File saved = new File(AppPath.getAppImageCache(), png.getLastPathSegment());
        assertTrue(png.toString(), saved.getName().endsWith(".png") && saved.length() > 0);
    }

    /** How many readings of type the store holds for a day, as the day pages ask it (answers come on later polls). */
    private int stored(int type, long dayStart) {
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(type, dayStart, dayStart + 86399).setStatistics(false).build(),
                new BaseCallback<List<HealthData>>() {
                    @Override
                    public void callback(int code, List<HealthData> list) {
                        found = list.size();
                    }
                });
        return found;
    }

    private static float weightOnServer() {
        try {
            return Backend.profile().get("weight").getAsFloat();
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    /** A wheel turned to item and let go, as the user picks a value. */
    private static void pick(View wheel, int item) {
        ((WheelView) wheel).setCurrentItem(item);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A day record as the phone uploads it (HealthDataCounter.BloodPressure). */
    private static String bpDay(long time, int diastolic, int systolic) {
        return "{\"appTime\":" + time + ",\"dayNo\":" + DateUtils.toString(time * 1000, "yyyyMMdd") + ",\"averageDiastolic\":"
                + diastolic + ",\"averageSystolic\":" + systolic + ",\"recentlyDiastolic\":" + diastolic
                + ",\"recentlySystolic\":" + systolic + ",\"unusually\":0}";
    }

    /** Today's statistics of one kind (Step, Glucose, Temperature...) on the server, as the app uploads them. */
    private void uploadToday(String kind, String fields) throws IOException {
        Backend.call("POST", "/health/healthStatistics/save/auth/set" + kind + "DayData", "[{\"appTime\":" + now + ",\"dayNo\":"
                + DateUtils.toString(now * 1000, "yyyyMMdd") + "," + fields + "}]", UserDao.getToken());
    }

    /** Selects the screen's second tab and returns its page of that kind and period. */
    private static <T extends Fragment> T secondTab(FragmentActivity screen, Class<T> kind, String type) {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return period(screen.getSupportFragmentManager(), kind, type);
    }

    private static <T extends Fragment> T period(FragmentManager host, Class<T> kind, String type) {
        for (Fragment f : host.getFragments()) {
            if (kind.isInstance(f) && type.equals(f.getArguments().getString("type"))) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no " + type + " page");
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}

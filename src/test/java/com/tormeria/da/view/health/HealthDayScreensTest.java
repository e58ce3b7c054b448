package com.tormeria.da.view.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.LocalStore;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.view.health.bloodPressure.BloodPressureActivity;
import com.tormeria.da.view.health.bloodPressure.BloodPressureDayFragment;
import com.tormeria.da.view.health.breathe.BreatheActivity;
import com.tormeria.da.view.health.breathe.BreatheDayFragment;
import com.tormeria.da.view.health.fatigue.FatigueActivity;
import com.tormeria.da.view.health.fatigue.FatigueDayFragment;
import com.tormeria.da.view.health.heart.HeartActivity;
import com.tormeria.da.view.health.heart.HeartDayNewFragment;
import com.tormeria.da.view.health.temperature.TemperatureActivity;
import com.tormeria.da.view.health.temperature.TemperatureDayFragment;
import com.tormeria.da.view.health.weight.WeightActivity;
import com.tormeria.da.view.health.weight.WeightNormalFragment;
import com.tormeria.da.widget.chart.NormalDotView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The day pages the home cards open, showing today's readings from the local store and their statistics. */
@RunWith(RobolectricTestRunner.class)
public class HealthDayScreensTest {

    private long today;

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    /** Logged in, with the store's user set as the main screen sets it before a home card is tapped. */
    @Before
    public void start() throws Exception {
        Backend.logIn();
        HiDataManager.INSTANCE.setUid(UserDao.getUser().getUid());
        today = DateUtils.getDayStartTime();
    }

    @Test
    public void heartRateDayShowsHighLowAndAverage() throws Exception {
        LocalStore.save(HealthData.Companion.create(10001, today + 3600, "", 60),
                HealthData.Companion.create(10001, today + 7200, "", 90),
                HealthData.Companion.create(10001, today + 10800, "", 77));

        HeartDayNewFragment day = find(Robolectric.buildActivity(HeartActivity.class).setup().get(),
                HeartDayNewFragment.class);
        Backend.await("screen", () -> "90".equals(text(day.getMBinding().layoutHeartStatistics.tvUpHeart)));
        assertEquals("60", text(day.getMBinding().layoutHeartStatistics.tvLowHeart));
        assertEquals("75", text(day.getMBinding().layoutHeartStatistics.tvAverageHeart));
        assertEquals("77", text(day.getMBinding().tvValue));
    }

    /** The reading picked when the day opens is shown at its own minute. */
    @Test
    public void heartRateDayShowsTheReadingsTime() throws Exception {
        LocalStore.save(HealthData.Companion.create(10001, today + 3600, "", 60),
                HealthData.Companion.create(10001, today + 10800, "", 77));

        HeartDayNewFragment day = find(Robolectric.buildActivity(HeartActivity.class).setup().get(),
                HeartDayNewFragment.class);
        Backend.await("screen", () -> "77".equals(text(day.getMBinding().tvValue)));
        assertEquals("03:00", text(day.getMBinding().tvTime));
    }

    @Test
    public void bloodPressureDayKeepsSystolicAndDiastolicApart() throws Exception {
        LocalStore.save(HealthData.Companion.createBP(10002, today + 8 * 3600, "", 85, 125),
                HealthData.Companion.createBP(10002, today + 9 * 3600, "", 70, 110));

        BloodPressureDayFragment day = find(Robolectric.buildActivity(BloodPressureActivity.class).setup().get(),
                BloodPressureDayFragment.class);
        Backend.await("screen", () -> "110/125".equals(text(day.getMBinding().tvHighest)));
        assertEquals("70/85", text(day.getMBinding().tvLowest));
        // the reading the day opens on, systolic first
        assertTrue(Arrays.asList("125/85", "110/70").contains(text(day.getMBinding().tvValue)));
    }

    /** The day's share card gives each average its own figure: diastolic 77, systolic 117. */
    @Test
    public void bloodPressureDaySharesTheAverages() throws Exception {
        LocalStore.save(HealthData.Companion.createBP(10002, today + 8 * 3600, "", 85, 125),
                HealthData.Companion.createBP(10002, today + 9 * 3600, "", 70, 110));

        FragmentActivity screen = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        BloodPressureDayFragment day = find(screen, BloodPressureDayFragment.class);
        Backend.await("screen", () -> "77/117".equals(text(day.getMBinding().tvAvgDiastoliEntry)));
        day.share();
        ShareChartInfo shared = (ShareChartInfo) shadowOf(screen).getNextStartedActivity().getSerializableExtra("shareChartInfo");
        String unit = day.getString(R.string.xueya_haomigongzhu);
        assertEquals(Arrays.asList(day.getString(R.string.xueya_pingjunshuzhangya), "77" + unit,
                day.getString(R.string.xueya_pingjunshousuoya), "117" + unit), Arrays.asList(shared.getMenus()));
    }

    /** A reading above the normal band is stored, shown and called high. */
    @Test
    public void bloodPressureDayShowsAHighReading() throws Exception {
        LocalStore.save(HealthData.Companion.createBP(10002, today + 8 * 3600, "", 95, 150));

        BloodPressureDayFragment day = find(Robolectric.buildActivity(BloodPressureActivity.class).setup().get(),
                BloodPressureDayFragment.class);
        Backend.await("screen", () -> "150/95".equals(text(day.getMBinding().tvValue)));
        assertEquals(day.getString(R.string.xueya_gaoxueya), text(day.getMBinding().tvStatus));
    }

    @Test
    public void weightDayBmiUsesHeightInMetres() throws Exception {
        // The stand-in's new user is 170 cm tall: 72.3 kg / 1.7 m / 1.7 m = 25.02
        LocalStore.save(HealthData.Companion.create(10011, today + 3600, "", 72.3f));

        WeightActivity screen = Robolectric.buildActivity(WeightActivity.class).setup().get();
        WeightNormalFragment day = find(screen, WeightNormalFragment.class); // the day page comes first
        Backend.await("screen", () -> "25.0".equals(text(day.getMBinding().tvBmi)));
        assertEquals("25.0", text(screen.getMBinding().tvBmi)); // the header too
    }

    /** In pounds, the day's weight is drawn inside the chart's axis. */
    @Test
    public void weightDayInPoundsFitsTheAxis() throws Exception {
        LocalStore.save(HealthData.Companion.create(10011, today + 3600, "", 72.3f));
        UserModel user = UserDao.getUser();
        user.setUnit(2);
        UserDao.saveUser(user);
        UnitConvertUtils.getInstance().setUser();
        try {
            NormalDotView chart = find(Robolectric.buildActivity(WeightActivity.class).setup().get(), WeightNormalFragment.class)
                    .getMBinding().mNormalDotView;
            float[] high = {0};
            Backend.await("chart", () -> {
                for (BaseChartModel m : chart.getChartData()) high[0] = Math.max(high[0], m.getY());
                return high[0] > 0;
            });
            assertTrue(high[0] + " > " + chart.maxY, high[0] <= chart.maxY);
        } finally {
            user.setUnit(1);
            UserDao.saveUser(user);
            UnitConvertUtils.getInstance().setUser();
        }
    }

    @Test
    public void temperatureDayKeepsTheDecimals() throws Exception {
        LocalStore.save(HealthData.Companion.create(10007, today + 3600, "", 36.5f),
                HealthData.Companion.create(10007, today + 7200, "", 36.8f));

        TemperatureDayFragment day = find(Robolectric.buildActivity(TemperatureActivity.class).setup().get(),
                TemperatureDayFragment.class);
        Backend.await("screen", () -> "36.5-36.8".equals(text(day.getMBinding().tvRange)));
    }

    /** The fatigue, breathing and weight screens scroll, so their day pages are shown whole, not cut off. */
    @Test
    public void dayPagesAreShownWhole() throws Exception {
        View[] pages = {find(Robolectric.buildActivity(FatigueActivity.class).setup().get(), FatigueDayFragment.class).getView(),
                find(Robolectric.buildActivity(BreatheActivity.class).setup().get(), BreatheDayFragment.class).getView(),
                find(Robolectric.buildActivity(WeightActivity.class).setup().get(), WeightNormalFragment.class).getView()};
        for (View page : pages) {
            View last = ((ViewGroup) page).getChildAt(((ViewGroup) page).getChildCount() - 1);
            assertTrue(last.getBottom() + " > " + page.getHeight(), last.getBottom() <= page.getHeight());
        }
    }

    /** The first fragment of type on the screen, the first page of its pager (HealthScreensTest uses it too). */
    static <T extends Fragment> T find(FragmentActivity screen, Class<T> type) throws InterruptedException {
        Backend.await("screen", () -> find(screen.getSupportFragmentManager(), type) != null);
        return find(screen.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}

package com.tormeria.da.view.sport;

import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormeria.common.network.entity.MovementModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.dafit.SportActivity;
import com.tormeria.da.dafit.home.HomeDaFitFragment;
import com.tormeria.da.dafit.home.entity.HealthDataEntity;
import com.tormeria.da.dao.HttpDao;
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.adapter.MotionRecordTimeAdapter;
import com.tormeria.da.view.sport.grade.SportGradeActivity;
import com.tormeria.da.view.sport.map.PathRecordActivity;
import com.tormeria.da.view.sport.motionRecord.MotionRecordActivity;
import com.tormeria.da.view.sport.statisticalRecords.StatisticalRecordsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.IntStream;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SportRecordsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    /** Two runs and a walk, uploaded as the watch sync uploads them. */
    @Before
    public void uploadRecords() throws Exception {
        UserModel user = Backend.signedIn();
        long now = System.currentTimeMillis() / 1000;
        JsonArray records = new JsonArray();
        records.add(record(1, now - 120, 3.0, 200, 1200));
        records.add(record(1, now - 60, 5.0, 300, 1800));
        records.add(record(3, now - 30, 1.0, 50, 600));
        Backend.call("POST", "/base/movement/auth/batchBraceletDatas?appTime=" + now, records.toString(), user.getToken());
    }

    private static JsonObject record(int type, long createTime, double km, double kcal, long seconds) {
        JsonObject r = new JsonObject();
        r.addProperty("movementType", type);
        r.addProperty("createTime", createTime);
        r.addProperty("distance", km);
        r.addProperty("consumeKcal", kcal);
        r.addProperty("motionDuration", seconds);
        return r;
    }

    /** The running statistics count only the runs: sums, best distance and the grade; the longest-time tile opens that run. */
    @Test
    public void statisticsOfOneSport() throws Exception {
        StatisticalRecordsActivity screen = Robolectric.buildActivity(StatisticalRecordsActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        TextView count = screen.findViewById(R.id.tv_count);
        Backend.await("state", () -> count.getText().length() > 0);
        assertEquals("2", count.getText().toString());
        assertEquals("500", text(screen.findViewById(R.id.tv_total_kcal)));
        assertEquals("8.00", text(screen.findViewById(R.id.tv_total_value)));
        assertEquals("5.00", text(screen.findViewById(R.id.tv_tab_value2)));
        assertEquals("Starter", text(screen.findViewById(R.id.tv_tab_value1)));

        screen.findViewById(R.id.ll_menu3).performClick();
        PathRecordActivity run = Robolectric.buildActivity(PathRecordActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Backend.await("longest run", () -> "00:30:00".equals(text(run.findViewById(R.id.tv_time))));
    }

    /** An outdoor run, uploaded as the run screen's End uploads it, counts in the running statistics and this month's runs. */
    @Test
    public void outdoorRunCountsAmongTheRuns() throws Exception {
        Backend.call("POST", "/base/movement/auth/integration?movementType=2", "{\"distance\":\"2.0\",\"consumeKcal\":\"120.00\","
                + "\"motionDuration\":700}", com.tormeria.common.storage.UserDao.getToken());
        StatisticalRecordsActivity screen = Robolectric.buildActivity(StatisticalRecordsActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        TextView count = screen.findViewById(R.id.tv_count);
        Backend.await("state", () -> count.getText().length() > 0);
        assertEquals("3", count.getText().toString());
        assertEquals("10.00", text(screen.findViewById(R.id.tv_total_value)));
        MotionRecordTimeAdapter adapter = (MotionRecordTimeAdapter) ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getAdapter();
        Backend.await("this month", () -> adapter.getItem(0).getItem() != null);
        assertEquals(3, adapter.getItem(0).getItem().size());
    }

    /** The motion records open on this month with every uploaded record, newest first. */
    @Test
    public void recordsOfThisMonth() throws Exception {
        MotionRecordActivity screen = Robolectric.buildActivity(MotionRecordActivity.class).setup().get();
        RecyclerView months = screen.findViewById(R.id.recyclerView);
        MotionRecordTimeAdapter adapter = (MotionRecordTimeAdapter) months.getAdapter();
        Backend.await("state", () -> adapter.getItem(0).getItem() != null);
        List<MovementModel> items = adapter.getItem(0).getItem();
        assertEquals(3, items.size());
        assertEquals(3, items.get(0).getMovementType());
        assertEquals(1, items.get(2).getMovementType());
    }

    /** Two months tapped before the first one's records come back each get their own month's records. */
    @Test
    public void twoMonthsTappedAtOnceGetTheirOwnRecords() throws Exception {
        JsonArray records = new JsonArray();
        records.add(record(3, DateUtils.addMonth(System.currentTimeMillis(), -1) / 1000, 2.0, 90, 900));
        records.add(record(3, DateUtils.addMonth(System.currentTimeMillis(), -2) / 1000, 4.0, 180, 1800));
        Backend.call("POST", "/base/movement/auth/batchBraceletDatas", records.toString(),
                com.tormeria.common.storage.UserDao.getToken());
        MotionRecordActivity screen = Robolectric.buildActivity(MotionRecordActivity.class).setup().get();
        RecyclerView months = screen.findViewById(R.id.recyclerView);
        MotionRecordTimeAdapter adapter = (MotionRecordTimeAdapter) months.getAdapter();
        Backend.await("this month", () -> adapter.getItem(0).getItem() != null);
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 1920);
        months.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_section).performClick();
        months.getLayoutManager().findViewByPosition(2).findViewById(R.id.ll_section).performClick();
        Backend.await("both months", () -> adapter.getItem(1).getItem() != null && adapter.getItem(2).getItem() != null);
        assertEquals(2.0, adapter.getItem(1).getItem().get(0).getDistance(), 0.001);
        assertEquals(4.0, adapter.getItem(2).getItem().get(0).getDistance(), 0.001);
    }

    /** The headset home's sport tab fetches the lifetime sums; the sport screen's run page shows them and the GPS. */
    @Test
    public void sportTabShowsDistanceMedalAndGps() throws Exception {
        AppHost.bindDeviceService();
        AppConfigManager.setHeadset(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HeadsetActivity shell = Robolectric.buildActivity(HeadsetActivity.class).setup().get();
        ((ViewPager2) shell.findViewById(R.id.viewPage)).setCurrentItem(1, false);
        Backend.await("sums", () -> HttpDao.getSportAllSum() != null);

        SportActivity sport = Robolectric.buildActivity(SportActivity.class).setup().get();
        Backend.await("run page", () -> sport.findViewById(R.id.tvValue) != null);
        assertEquals("8.00", text(sport.findViewById(R.id.tvValue)));
        assertTrue(String.valueOf(sport.findViewById(R.id.iv_icon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("level/1.png"));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(113.9);
        fix.setAccuracy(50);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) sport.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Backend.await("state", () -> true);
        // 50 m: two bars in the middle colour, the third grey.
        assertEquals(R.drawable.shape_ffb400_r12, bar(sport, R.id.gps2));
        assertEquals(R.drawable.shape_999999_r12, bar(sport, R.id.gps3));
    }

    /** On the watch home, the GPS card opens the sport screen, which shows the lifetime distance. */
    @Test
    public void watchHomeSportCardShowsTheDistance() throws Exception {
        AppHost.bindDeviceService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeDaFitFragment home = (HomeDaFitFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeDaFitFragment).findFirst().get();
        Backend.await("sums", () -> HttpDao.getSportAllSum() != null);
        RecyclerView cards = home.getMBinding().rvData;
        List<HealthDataEntity> data = home.getMAdapter().getData();
        int gps = IntStream.range(0, data.size()).filter(i -> data.get(i).getDataType() == 99999).findFirst().getAsInt();
        cards.scrollToPosition(gps);
        Backend.await("card", () -> cards.findViewHolderForAdapterPosition(gps) != null);
        cards.findViewHolderForAdapterPosition(gps).itemView.performClick();

        SportActivity sport = Robolectric.buildActivity(SportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.await("run page", () -> sport.findViewById(R.id.tvValue) != null);
        assertEquals("8.00", text(sport.findViewById(R.id.tvValue)));
    }

    /** A walk's statistics open on this month; tapping last month's header loads that month's walks. */
    @Test
    public void monthHistoryOfOneSport() throws Exception {
        long lastMonth = DateUtils.addMonth(System.currentTimeMillis(), -1) / 1000;
        JsonArray records = new JsonArray();
        records.add(record(3, lastMonth, 2.0, 90, 900));
        Backend.call("POST", "/base/movement/auth/batchBraceletDatas", records.toString(),
                com.tormeria.common.storage.UserDao.getToken());
        StatisticalRecordsActivity screen = Robolectric.buildActivity(StatisticalRecordsActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        RecyclerView months = screen.findViewById(R.id.mRecyclerView);
        MotionRecordTimeAdapter adapter = (MotionRecordTimeAdapter) months.getAdapter();
        Backend.await("this month", () -> adapter.getItem(0).getItem() != null);
        assertEquals(1, adapter.getItem(0).getItem().size());
        assertEquals(1.0, adapter.getItem(0).getItem().get(0).getDistance(), 0.001);

        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 1920);
        months.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_section).performClick();
        Backend.await("last month", () -> adapter.getItem(1).getItem() != null);
        assertTrue(adapter.getItem(1).isShow());
        assertEquals(2.0, adapter.getItem(1).getItem().get(0).getDistance(), 0.001);
    }

    /** The running grade: the running level by the run distance, kept apart from the user's own grade. */
    @Test
    public void runningGrade() throws Exception {
        SportGradeActivity screen = Robolectric.buildActivity(SportGradeActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        RecyclerView levels = screen.findViewById(R.id.mRecyclerView);
        Backend.await("grade", () -> levels.getAdapter() != null);
        assertEquals(3, levels.getAdapter().getItemCount());
        assertEquals("Need 2.00 km more to reach level Walker", text(screen.findViewById(R.id.tvTip)));
        assertEquals("Starter", HttpDao.getGradeModel(2).getNowLevelNum());
        assertNull(HttpDao.getGradeModel(1));
    }

    private static int bar(SportActivity screen, int id) {
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}

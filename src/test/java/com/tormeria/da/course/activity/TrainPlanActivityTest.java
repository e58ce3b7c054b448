package com.tormeria.da.course.activity;

import com.tormeria.da.Backend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormeria.common.network.entity.course.CourseDetailBean;
import com.tormeria.commponent.module.device.DeviceState;
import com.tormeria.common.network.entity.course.PlanDetailBean;
import com.tormeria.da.R;
import com.tormeria.da.course.fragment.TrainingPlanFragment;
import com.tormeria.da.databinding.FragmentTrainingPlanBinding;
import com.tormeria.da.view.sport.CourseMainFragment;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.device.DeviceService;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainPlanActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    /** A new plan (default days, starting today) is saved and then shown week by week. */
    @Test
    public void createPlanAndViewItByWeek() throws Exception {
        Backend.signedIn();
        TrainPlanActivity create = Robolectric.buildActivity(TrainPlanActivity.class).setup().get();
        create.findViewById(R.id.addPlanTv).performClick();
        Backend.await("state", create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals(AddTrainPlanActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class).setup().get();
        RecyclerView weeks = detail.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) weeks.getAdapter();
        Backend.await("state", () -> !adapter.getData().isEmpty());
        List<?> data = adapter.getData();
        assertEquals(4, data.size());
        for (int i = 0; i < data.size(); i++) {
            PlanDetailBean week = (PlanDetailBean) data.get(i);
            assertEquals(i + 1, week.getWeekNum());
            // Every day: two run days, three course days and two rest days.
            assertEquals(7, week.getExercisePlanWeekDetailsVOList().size());
        }
    }

    /** The week view labels each day with its weekday: a plan from a Wednesday lists Wednesday to Tuesday, rest days too. */
    @Test
    public void weekViewLabelsEachDayWithItsWeekday() throws Exception {
        Calendar wednesday = Calendar.getInstance();
        wednesday.clear();
        wednesday.set(2024, Calendar.JANUARY, 3);
        Backend.call("POST", PLAN + "saveCustomization", "{\"startDate\":" + wednesday.getTimeInMillis() / 1000
                + ",\"runningList\":[3],\"courseList\":[7]}", Backend.signedIn().getToken());
        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class).setup().get();
        RecyclerView weeks = detail.findViewById(R.id.recyclerview);
        Backend.await("weeks", () -> weeks.getAdapter().getItemCount() == 4);
        layout(weeks);
        RecyclerView days = weeks.getChildAt(0).findViewById(R.id.recyclerview);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView label = days.getChildAt(i).findViewById(R.id.weekNumber);
            if (label != null) labels.add(label.getText().toString());
        }
        assertEquals(List.of("三", "四", "五", "六", "日", "一", "二"), labels);
    }

    /**
     * A plan is edited (Friday's run instead of Wednesday's), the plan part of the course home sends
     * its week to the watch, and the plan detail's menu deletes the plan.
     */
    @Test
    public void editPlanPushItsWeekToTheWatchAndDeleteIt() throws Exception {
        DeviceService service = WatchPhone.start();
        try {
            String token = Backend.signedIn().getToken();
            Backend.call("POST", PLAN + "saveCustomization", "{\"startDate\":" + today()
                    + ",\"runningList\":[1,3],\"courseList\":[2,4,6]}", token);
            TrainPlanActivity edit = Robolectric.buildActivity(TrainPlanActivity.class,
                    new Intent().putExtra("isEditPlan", true)).setup().get();
            RecyclerView runs = edit.findViewById(R.id.plan_run_recyclerView);
            Backend.await("plan", () -> runs.getAdapter().getItemCount() == 7);
            layout(runs);
            runs.getChildAt(2).performClick();
            runs.getChildAt(4).performClick();
            edit.findViewById(R.id.addPlanTv).performClick();
            Backend.await("saved", edit::isFinishing);
            JsonObject plan = Backend.call("GET", PLAN + "getPlanInfo", null, token).getAsJsonObject("data");
            assertEquals("[1,5]", plan.get("runningList").toString());
            assertEquals("[2,4,6]", plan.get("courseList").toString());

            StandInWatch watch = connectedWatch("C0:00:00:00:14:01");
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrainingPlanFragment()).commitNow();
            assertTrue(WatchPhone.waitFor(() -> watch.commands().contains(0x8B), 5000));

            PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class).setup().get();
            Backend.await("weeks", () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.recyclerview))
                    .getAdapter()).getData().size() == 4);
            detail.findViewById(R.id.menuText).performClick();
            RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
            layout(menu);
            menu.getChildAt(2).findViewById(R.id.item_layout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            Backend.await("deleted", detail::isFinishing);
            JsonElement left = Backend.call("GET", PLAN + "getPlanInfo", null, token).get("data");
            assertTrue(left == null || left.isJsonNull());
        } finally {
            WatchPhone.stop(service);
        }
    }

    /** The course page's plan strip holds every plan day; today, a rest day, shows its rest text untapped. */
    @Test
    public void coursePageShowsTodayAsARestDay() throws Exception {
        int tomorrow = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 6) % 7 + 1; // Monday = 1
        Backend.call("POST", PLAN + "saveCustomization", "{\"startDate\":" + today()
                + ",\"runningList\":[" + tomorrow + "],\"courseList\":[]}", Backend.signedIn().getToken());
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseMainFragment courses = new CourseMainFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, courses).commitNow();
        FragmentTrainingPlanBinding plan = ((TrainingPlanFragment) courses.getChildFragmentManager()
                .findFragmentById(R.id.frame)).getMBinding();
        Backend.await("today's rest day", () -> {
            if (plan.recyclerview2.getAdapter() == null) return false;
            layout(plan.recyclerview2);
            TextView today = plan.recyclerview2.getChildAt(0).findViewById(R.id.tvName);
            return today != null && home.getString(R.string.course_tip_28).equals(today.getText().toString());
        });
        assertEquals(28, plan.recyclerview.getAdapter().getItemCount());
    }

    /** A course trained with the watch linked: the watch is kept in step; the finished training is saved and shared. */
    @Test
    public void trainWithTheWatchAndSaveTheResult() throws Exception {
        DeviceService service = WatchPhone.start();
        try {
            String token = Backend.signedIn().getToken();
            // The device plays every clip (the count-in sound, music, the action videos) in two seconds.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
            StandInWatch watch = connectedWatch("C0:00:00:00:14:02");
            CourseDetailBean course = new Gson().fromJson(Backend.call("GET",
                    "/apitest/exercise/course/getCourseDetails?courseId=2", null, token).get("data"), CourseDetailBean.class);
            CourseGoActivity go = Robolectric.buildActivity(CourseGoActivity.class,
                    new Intent().putExtra("data", course).putExtra("id", 2)).setup().get();
            assertTrue(WatchPhone.waitFor(go::isFinishing, 10000));
            TrainActivity train = Robolectric.buildActivity(TrainActivity.class, shadowOf(go).getNextStartedActivity()).setup().get();
            assertTrue(WatchPhone.waitFor(() -> Backend.started(train, CourseSportShareActivity.class), 20000));
            assertTrue(watch.commands().stream().filter(c -> c == 0x8B).count() >= 3);

            long now = System.currentTimeMillis() / 1000;
            JsonObject saved = Backend.call("POST", "/base/movement/auth/movementList?sportType=6&createTime=" + now, "{}", token)
                    .getAsJsonArray("data").get(0).getAsJsonObject();
            JsonObject record = Backend.call("GET", "/base/movement/auth/geMovementCourseDetails?id=" + saved.get("id"), null, token)
                    .getAsJsonObject("data");
            assertEquals(2, record.get("courseId").getAsInt());
            assertEquals("Core Basics", record.get("name").getAsString());
        } finally {
            WatchPhone.stop(service);
        }
    }

    /** The plan share page's top-bar share opens one share sheet. */
    @Test
    public void planShareMenuOpensOneShareSheet() throws Exception {
        Backend.signedIn();
        PlanShareActivity share = Robolectric.buildActivity(PlanShareActivity.class).setup().get();
        share.findViewById(com.tormeria.commonui.R.id.layoutMenuImg).performClick();
        int sheets = 0;
        for (Intent next; (next = shadowOf(share).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) sheets++;
        }
        assertEquals(1, sheets);
    }

    private static final String PLAN = "/apitest/exercise/exercisePlan/";

    private static StandInWatch connectedWatch(String mac) throws InterruptedException {
        StandInWatch watch = StandInWatch.start(mac, "NWatch 7");
        DeviceManager.getInstance().connectDevice(watch.mac());
        assertTrue(WatchPhone.waitFor(() -> DeviceManager.getInstance().getDeviceState() == DeviceState.STATE_CONNECTED, 20000));
        return watch;
    }

    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}

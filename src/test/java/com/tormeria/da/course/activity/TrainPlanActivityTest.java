package com.tormeria.da.course.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormeria.common.network.entity.course.PlanDetailBean;
import com.tormeria.da.R;
import com.tormeria.da.StandInLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainPlanActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInLogin.server();
    }

    /** A new plan (default days, starting today) is saved and then shown week by week. */
    @Test
    public void createPlanAndViewItByWeek() throws Exception {
        StandInLogin.login();
        TrainPlanActivity create = Robolectric.buildActivity(TrainPlanActivity.class).setup().get();
        create.findViewById(R.id.addPlanTv).performClick();
        StandInLogin.waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals(AddTrainPlanActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class).setup().get();
        RecyclerView weeks = detail.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) weeks.getAdapter();
        StandInLogin.waitFor(() -> !adapter.getData().isEmpty());
        List<?> data = adapter.getData();
        assertEquals(4, data.size());
        for (int i = 0; i < data.size(); i++) {
            PlanDetailBean week = (PlanDetailBean) data.get(i);
            assertEquals(i + 1, week.getWeekNum());
            // Two run days and three course days in every seven days.
            assertEquals(5, week.getExercisePlanWeekDetailsVOList().size());
        }
    }
}

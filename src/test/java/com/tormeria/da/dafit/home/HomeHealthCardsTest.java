package com.tormeria.da.dafit.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.view.WeightColorLineChartView;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.da.Backend;
import com.tormeria.da.LocalStore;
import com.tormeria.da.R;
import com.tormeria.da.dafit.home.entity.HealthDataEntity;
import com.tormeria.da.view.MainActivity;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home tab's health summary cards, read from the local store. */
@RunWith(RobolectricTestRunner.class)
public class HomeHealthCardsTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    /** Heart readings saved after a start reach the heart card at the next start, the latest shown. */
    @Test
    public void heartCardShowsTheLatestStoredReading() throws Exception {
        Backend.logIn();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        long today = DateUtils.getDayStartTime();
        LocalStore.save(HealthData.Companion.create(10001, today + 60, "", 64),
                HealthData.Companion.create(10001, today + 120, "", 82));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View card = card(home(controller.get()), 10001);

        assertEquals("82 bpm", ((TextView) card.findViewById(R.id.tv_data)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** A stored 125/70 reading grades the blood pressure card by its systolic band: normal (2). */
    @Test
    public void bloodPressureCardGradesTheStoredReading() throws Exception {
        Backend.logIn();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        JSONObject reading = new JSONObject().put("value_systolic", 125).put("value_diastolic", 70);
        LocalStore.save(new HealthData(DateUtils.getDayStartTime() + 60, 10002, "", reading));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View card = card(home(controller.get()), 10002);

        assertEquals(2, ((WeightColorLineChartView) card.findViewById(R.id.view_weight)).getGradeCode());
        controller.pause().stop().destroy();
    }

    private static HomeDaFitFragment home(MainActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeDaFitFragment) {
                return (HomeDaFitFragment) f;
            }
        }
        return null;
    }

    /** The card of the given type, once the store's data reached it, scrolled into view. */
    private static View card(HomeDaFitFragment home, int type) throws Exception {
        int[] at = {-1};
        Backend.await("card " + type, () -> (at[0] = card(home.getMAdapter().getData(), type)) >= 0);
        RecyclerView cards = home.getMBinding().rvData;
        cards.scrollToPosition(at[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return cards.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    private static int card(List<HealthDataEntity> cards, int type) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }
}

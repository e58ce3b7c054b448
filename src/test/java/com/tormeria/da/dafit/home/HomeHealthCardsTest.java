package com.tormeria.da.dafit.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.da.Backend;
import com.tormeria.da.LocalStore;
import com.tormeria.da.R;
import com.tormeria.da.dafit.home.entity.HealthDataEntity;
import com.tormeria.da.view.MainActivity;

import java.time.Duration;
import java.util.List;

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
        HomeDaFitFragment home = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeDaFitFragment) {
                home = (HomeDaFitFragment) f;
            }
        }
        HomeDaFitFragment tab = home;
        int[] at = {-1};
        Backend.await("heart card", () -> (at[0] = heartCard(tab.getMAdapter().getData())) >= 0);
        RecyclerView cards = home.getMBinding().rvData;
        cards.scrollToPosition(at[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View card = cards.findViewHolderForAdapterPosition(at[0]).itemView;

        assertEquals("82 bpm", ((TextView) card.findViewById(R.id.tv_data)).getText().toString());
        controller.pause().stop().destroy();
    }

    private static int heartCard(List<HealthDataEntity> cards) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getType() == 10001) {
                return i;
            }
        }
        return -1;
    }
}

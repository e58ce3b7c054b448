package com.tormeria.da.view.user.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.view.app.share.ShareReportActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The health report by day, week, month and year, and sharing the page on screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    /** Today's uploaded heart readings reach the heart card of every period; share opens the share card of the page shown. */
    @Test
    public void reportShowsEachPeriodAndSharesThePageShown() throws Exception {
        AppHost.bindDeviceService();
        Backend.signedIn();
        // today's heart readings, as the watch's phone uploads a day (60 to 90, the last 77)
        Backend.call("POST", "/health/healthStatistics/save/auth/setHeartbeatDayData", "[{\"dayNo\":"
                + DateUtils.toString(System.currentTimeMillis(), "yyyyMMdd")
                + ",\"highest\":90,\"lowest\":60,\"average\":75,\"recently\":77}]", UserDao.getToken());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("title", "Report").putExtra("mac", "C1:22:33:44:55:66");
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.mViewPager);
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page);
            RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView()
                    .findViewById(R.id.mRecyclerView);
            assertEquals("90", text(row(list, R.id.tv_highest_heart), R.id.tv_highest_heart));
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((MyTitleBar) screen.findViewById(R.id.mTopBar)).getTvMenu().performClick();
        Backend.await("share card", () -> Backend.started(screen, ShareReportActivity.class));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertNotNull(share.getExtras().get("contentImage"));
    }

    /** The year page is labelled with the year's first and last month. */
    @Test
    public void yearPageIsLabelledWithItsMonths() throws Exception {
        Backend.signedIn();
        String year = DateUtils.toString(System.currentTimeMillis(), "yyyy");
        View steps = row(page(3), R.id.tvTime);
        assertEquals(year + ".01-" + year + ".12", ((TextView) steps.findViewById(R.id.tvTime)).getText().toString());
    }

    /** A night of 7 h 20 min uploaded today: the week's sleep card shows it with its units and its stage shares. */
    @Test
    public void weekPageShowsTheSleepWithUnitsAndShares() throws Exception {
        Backend.signedIn();
        Backend.call("POST", "/health/healthStatistics/save/auth/setSleepDayData", "[{\"dayNo\":"
                + DateUtils.toString(System.currentTimeMillis(), "yyyyMMdd") + ",\"deepDuration\":120,"
                + "\"shallowDuration\":300,\"awakeDuration\":20,\"sumDuration\":440}]", UserDao.getToken());
        View sleep = row(page(1), R.id.tv_deep);
        TextView min = sleep.findViewById(R.id.tv_min);
        ViewGroup card = (ViewGroup) min.getParent();
        assertEquals("7 h 20 min", text(sleep, R.id.tv_hour) + " " + text(sleep, R.id.tv_hourTip) + " " + min.getText()
                + " " + ((TextView) card.getChildAt(card.indexOfChild(min) + 1)).getText());
        assertEquals("27% 68% 5%", text(sleep, R.id.tv_deep) + " " + text(sleep, R.id.tv_shallow) + " " + text(sleep, R.id.tv_sober));
    }

    /** The report's list on the given page (0 day to 3 year), opened as the Mine tab opens it. */
    private static RecyclerView page(int page) {
        AppHost.bindDeviceService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("title", "Report").putExtra("mac", "");
        ViewPager pager = Robolectric.buildActivity(ReportActivity.class, intent).setup().get().findViewById(R.id.mViewPager);
        pager.setCurrentItem(page);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(R.id.mRecyclerView);
    }

    /** The first listed row that holds a view of the given id. */
    private static View row(RecyclerView list, int id) throws Exception {
        View[] found = {null};
        Backend.await("row", () -> {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                found[0] = holder != null && holder.itemView.findViewById(id) != null ? holder.itemView : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

package com.tormeria.da.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.storage.UserDao;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.home.AddDeviceActivity;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The health-report dialog and the add-device dialog, opened the way their hosts open them. */
@RunWith(RobolectricTestRunner.class)
public class MineDialogsTest {

    /** With nothing measured, the four band readings are listed to fill in; the report page gets the token and weight. */
    @Test
    public void healthReportListsWhatIsMissingAndOpensTheReport() throws Exception {
        Backend.server();
        Backend.signedIn();
        AppHost.bindDeviceService();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.newIntent(new Intent().putExtra("url", "28"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HealthReportDialog);
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // drops what the start opened
        }
        dialog.findViewById(R.id.bt_go_generate_report).performClick();
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The page routes by its hash, so the values follow "#/".
        Uri url = Uri.parse(web.getStringExtra("url").replace("#/", ""));
        assertEquals("report.example", url.getHost());
        assertTrue(url.getQueryParameter("token").length() > 0);
        assertEquals(String.valueOf(UserDao.getWeight()), url.getQueryParameter("weight"));
        assertTrue(!dialog.isShowing());
    }

    /** The scan lists only watches on the name list; picking one pairs it and ends on the main screen. */
    @Test
    public void addsAWatchFoundByName() throws Exception {
        Backend.server();
        DeviceService service = WatchPhone.start();
        Backend.signedIn();
        StandInWatch.start("C0:00:00:00:15:03", "Other Band");
        StandInWatch watch = StandInWatch.start("C0:00:00:00:15:02", "NWatch 7");
        Activity host = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView found = dialog.findViewById(R.id.mRecyclerView);
        TextView title = dialog.findViewById(R.id.tvTitle);
        assertTrue(WatchPhone.waitFor(() -> host.getString(R.string.device_sousuowancheng).contentEquals(title.getText()), 20000));
        assertEquals(1, found.getAdapter().getItemCount());
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        found.layout(0, 0, found.getMeasuredWidth(), found.getMeasuredHeight());
        assertEquals("NWatch 7", ((TextView) found.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        found.getChildAt(0).findViewById(R.id.ll_main).performClick();
        assertTrue(WatchPhone.waitFor(() -> host.getString(R.string.device_peiduichenggong).contentEquals(title.getText()), 10000));
        assertTrue(watch.isConnected());
        dialog.findViewById(R.id.tv_next).performClick();                 // to the wear tip
        dialog.findViewById(R.id.tv_next).performClick();                 // done
        assertTrue(Backend.started(host, MainActivity.class));
        assertTrue(!dialog.isShowing());
        WatchPhone.stop(service);
    }
}

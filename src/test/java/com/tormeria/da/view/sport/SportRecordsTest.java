package com.tormeria.da.view.sport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormeria.common.network.entity.MovementModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.R;
import com.tormeria.da.StandInLogin;
import com.tormeria.da.view.adapter.MotionRecordTimeAdapter;
import com.tormeria.da.view.sport.motionRecord.MotionRecordActivity;
import com.tormeria.da.view.sport.statisticalRecords.StatisticalRecordsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SportRecordsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInLogin.server();
    }

    /** Two runs and a walk, uploaded as the watch sync uploads them. */
    @Before
    public void uploadRecords() throws Exception {
        UserModel user = StandInLogin.login();
        long now = System.currentTimeMillis() / 1000;
        JsonArray records = new JsonArray();
        records.add(record(1, now - 120, 3.0, 200, 1200));
        records.add(record(1, now - 60, 5.0, 300, 1800));
        records.add(record(3, now - 30, 1.0, 50, 600));
        StandInLogin.call("POST", "/base/movement/auth/batchBraceletDatas?appTime=" + now, records.toString(), user.getToken());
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

    /** The running statistics count only the runs: sums, best distance and the grade. */
    @Test
    public void statisticsOfOneSport() throws Exception {
        StatisticalRecordsActivity screen = Robolectric.buildActivity(StatisticalRecordsActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        TextView count = screen.findViewById(R.id.tv_count);
        StandInLogin.waitFor(() -> count.getText().length() > 0);
        assertEquals("2", count.getText().toString());
        assertEquals("500", text(screen.findViewById(R.id.tv_total_kcal)));
        assertEquals("8.00", text(screen.findViewById(R.id.tv_total_value)));
        assertEquals("5.00", text(screen.findViewById(R.id.tv_tab_value2)));
        assertEquals("Starter", text(screen.findViewById(R.id.tv_tab_value1)));
    }

    /** The motion records open on this month with every uploaded record, newest first. */
    @Test
    public void recordsOfThisMonth() throws Exception {
        MotionRecordActivity screen = Robolectric.buildActivity(MotionRecordActivity.class).setup().get();
        RecyclerView months = screen.findViewById(R.id.recyclerView);
        MotionRecordTimeAdapter adapter = (MotionRecordTimeAdapter) months.getAdapter();
        StandInLogin.waitFor(() -> adapter.getItem(0).getItem() != null);
        List<MovementModel> items = adapter.getItem(0).getItem();
        assertEquals(3, items.size());
        assertEquals(3, items.get(0).getMovementType());
        assertEquals(1, items.get(2).getMovementType());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}

package com.tormeria.da.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.tormeria.common.network.entity.health.BloodGlucoseDataInfoBean;
import com.tormeria.da.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The small glucose line on the home card: the given readings side by side, in list order, as a
 * smooth filled line with no axes.
 */
public class LineChartUtils {

    public static void initLineChart(Context context, List<BloodGlucoseDataInfoBean.ListBean> list, LineChart mLineChart) {
        mLineChart.setViewPortOffsets(0, 0, 0, 0);
        mLineChart.setBackgroundColor(context.getResources().getColor(R.color.transp));
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setMaxHighlightDistance(300);

        // One step per reading.
        XAxis x = mLineChart.getXAxis();
        x.setEnabled(false);
        x.setAxisMinimum(0f);
        x.setAxisMaximum(list == null || list.size() < 2 ? 1f : list.size() - 1);

        // The y range leaves room above and below the readings so the line does not touch the
        // card's edges.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (list != null) {
            for (BloodGlucoseDataInfoBean.ListBean bean : list) {
                min = Math.min(min, bean.getY());
                max = Math.max(max, bean.getY());
            }
        }
        YAxis y = mLineChart.getAxisLeft();
        y.setEnabled(false);
        if (min <= max) {
            y.setAxisMinimum(Math.max(0f, min - 1f));
            y.setAxisMaximum(max + 1f);
        }
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getLegend().setEnabled(false);

        LineData data = new LineData();
        data.setDrawValues(false);
        mLineChart.setData(data);
        mLineChart.invalidate();
    }

    public static void showChartData(Context context, List<BloodGlucoseDataInfoBean.ListBean> list, LineChart mLineChart) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            values.add(new Entry(i, list.get(i).getY()));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "BloodGlucose");
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setColor(context.getResources().getColor(R.color.color_ffaa00));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_jb_ffcc00_ffffff));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        LineData data = mLineChart.getData();
        if (data == null) {
            data = new LineData();
            mLineChart.setData(data);
        }
        data.clearValues();
        data.addDataSet(lineDataSet);
        data.setDrawValues(false);
        data.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }
}

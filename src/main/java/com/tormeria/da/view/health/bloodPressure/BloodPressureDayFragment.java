/*
 * Shows one day of blood pressure readings. refreshChart queries the readings between the start
 * and end of currentDate, stores them in mHealthDataList and passes them to showData. showData
 * turns each reading into systolic and diastolic points on a line chart whose X axis runs from 0
 * to 24 hours, and writes the range and average texts. It then selects the last reading on the
 * scale view through onSelect. onSelect is also this fragment's scale view callback: it maps a
 * scale position to a minute of the day, snaps to a nearby stored reading and shows its time,
 * value and status. initData prepares the chart with initLineChart, which installs an empty data
 * object.
 */
package com.tormeria.da.view.health.bloodPressure;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentBloodpressuredayBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BloodPressureDayFragment extends BaseBloodPressureDayFragment implements BaseScaleView.OnBaseScaleViewCallBack {
    /**
     * Last result of the day query. onSelect searches this list, so it has to be set before
     * showData runs.
     */
    private List<HealthData> mHealthDataList;

    /**
     * The device address goes into the argument bundle under the key "mac", so it is kept when the
     * system recreates the fragment.
     */
    public static BloodPressureDayFragment newInstance(String mac) {
        BloodPressureDayFragment fragment = new BloodPressureDayFragment();
        Bundle args = new Bundle();
        args.putString("mac", mac);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the chart up for display only: no margins, touch, drag, zoom, axes or legend. It ends
     * by installing an empty LineData, so getData() is not null when showData later updates the
     * chart.
     */
    public static void initLineChart(Context context, final LineChart mLineChart, boolean animal) {
        mLineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        mLineChart.setBackgroundColor(context.getResources().getColor(R.color.transp));

        // no description text
        mLineChart.getDescription().setEnabled(false);

        // disable touch gestures
        mLineChart.setTouchEnabled(false);

        // disable scaling and dragging
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);

        mLineChart.setPinchZoom(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setMaxHighlightDistance(300);

        XAxis x = mLineChart.getXAxis();
        x.setEnabled(false);
        // X values are hours since the start of the day, matching how showData computes each
        // entry's X.
        x.setAxisMinimum(0f);
        x.setAxisMaximum(24f);

        YAxis y = mLineChart.getAxisLeft();
        y.setEnabled(false);

        YAxis y2 = mLineChart.getAxisRight();
        y2.setEnabled(false);

        Legend l = mLineChart.getLegend();
        l.setEnabled(false);

        // The animal flag only controls the one-second XY animation.
        if (animal) {
            mLineChart.animateXY(1000, 1000);
        }
        // create an empty data object
        LineData data = new LineData();
        data.setDrawValues(false);

        mLineChart.setData(data);

        mLineChart.invalidate();
    }

    private void showData(long startOfDayMillis, List<HealthData> healthDataList) {
        // The query result can arrive after the fragment has been detached. In that case nothing
        // is drawn, because mBinding and the resources would no longer belong to a shown view.
        if (getActivity() == null || !isAdded())
            return;
        LogUtils.e("BloodPressureDayFragment", "healthDataList = " + healthDataList.toString());
        float hour = 0;
        List<LineDataSet> lineDataSets = new ArrayList<>();
        ArrayList<Entry> systolicPressureEntry = new ArrayList<>();
        ArrayList<Entry> diastolicPressureEntry = new ArrayList<>();
        // Zero means "no value yet". The minimum fields take the first reading, the maximum fields
        // start at 0, and any field still 0 is shown as "--" below.
        int minSystolicPressure = 0;
        int maxSystolicPressure = 0;
        int minDiastolicPressure = 0;
        int maxDiastolicPressure = 0;
        int totalSystolicPressure = 0;
        int totalDiastolicPressure = 0;
        if (!healthDataList.isEmpty()) {
            for (HealthData healthData : healthDataList) {
                // getTime is in seconds, so the start of the day is converted from milliseconds
                // first. For example, a reading 30600 s after midnight gives 30600 / 3600 = 8.5
                // hours. hour keeps the last reading's value, which is later used to place the
                // selection.
                hour = (healthData.getTime() - startOfDayMillis / 1000L) / 60f / 60;
                int systolicPressure = healthData.getValue("value_systolic");
                int diastolicPressure = healthData.getValue("value_diastolic");
                if (minSystolicPressure == 0)
                    minSystolicPressure = systolicPressure;
                else
                    minSystolicPressure = Math.min(minSystolicPressure, systolicPressure);

                if (minDiastolicPressure == 0)
                    minDiastolicPressure = diastolicPressure;
                else
                    minDiastolicPressure = Math.min(minDiastolicPressure, diastolicPressure);

                maxSystolicPressure = Math.max(maxSystolicPressure, systolicPressure);
                maxDiastolicPressure = Math.max(maxDiastolicPressure, diastolicPressure);

                totalSystolicPressure += systolicPressure;
                totalDiastolicPressure += diastolicPressure;

                systolicPressureEntry.add(new Entry(hour, systolicPressure));
                diastolicPressureEntry.add(new Entry(hour, diastolicPressure));
            }
            // a single point needs a second one to draw a line
            if (systolicPressureEntry.size() == 1) {
                Entry entry = systolicPressureEntry.get(0);
                // The extra point has the same value and is placed half an hour earlier, for
                // example at 8.0 for a reading at 8.5.
                systolicPressureEntry.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
            }
            if (diastolicPressureEntry.size() == 1) {
                Entry entry = diastolicPressureEntry.get(0);
                diastolicPressureEntry.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
            }
            lineDataSets.add(getLineDataSet(mContext,
                    systolicPressureEntry, "systolicPressure", R.color.color_ff0000));
            lineDataSets.add(getLineDataSet(mContext,
                    diastolicPressureEntry, "diastolicPressure", R.color.color_00bbff));
        }
        // Orders the entries by ascending X, as the chart library expects, so the code does not
        // depend on the order the query returns them in.
        Collections.sort(systolicPressureEntry, new EntryXComparator());
        Collections.sort(diastolicPressureEntry, new EntryXComparator());

        LineDataSet[] array = new LineDataSet[lineDataSets.size()];
        for (int i = 0, size = lineDataSets.size(); i < size; i++) {
            array[i] = lineDataSets.get(i);
        }
        // When the chart already holds data, its old sets are cleared and the new ones added
        // before the chart is told to recalculate. A new LineData is then set in either case.
        if (mBinding.mLineChart.getData() != null) {
            mBinding.mLineChart.getLineData().clearValues();
            for (int i = 0, size = array.length; i < size; i++) {
                LineDataSet set = array[i];
                mBinding.mLineChart.getLineData().addDataSet(set);
            }
            mBinding.mLineChart.getLineData().setDrawValues(false);

            // let the mLineChart know it's data has changed
            mBinding.mLineChart.animateXY(1000, 1000);
            mBinding.mLineChart.getLineData().notifyDataChanged();
            mBinding.mLineChart.notifyDataSetChanged();
        }
        // create a data object with the data sets
        LineData data = new LineData(array);
        data.setDrawValues(false);

        // set data
        mBinding.mLineChart.setData(data);

        // tvHighest shows the lowest and highest systolic values, and tvLowest shows the lowest
        // and highest diastolic values. Each part shows "--" while it is still 0.
        mBinding.tvHighest.setText((minSystolicPressure > 0 ? minSystolicPressure : "--") + "" + "/" + (maxSystolicPressure > 0 ? maxSystolicPressure : "--"));
        mBinding.tvLowest.setText((minDiastolicPressure > 0 ? minDiastolicPressure : "--") + "" + "/" + (maxDiastolicPressure > 0 ? maxDiastolicPressure : "--"));
        // The averages use integer division and show diastolic before systolic. For example, a
        // diastolic total of 250 over 3 readings shows 83.
        mBinding.tvAvgDiastoliEntry.setText((healthDataList.size() == 0 ? "--" : totalDiastolicPressure / healthDataList.size()) + "/" + (healthDataList.size() == 0 ? "--" : totalSystolicPressure / healthDataList.size()));
        // Maps the last reading's hour onto the scale's x1..x2 span. With x1 = 0, x2 = 480 and
        // hour 12 the index is 240. With no readings hour stays 0, so the start of the scale is
        // selected.
        float index = (hour / 24f) * (mBinding.mBaseScaleView.getX2() - mBinding.mBaseScaleView.getX1()) + mBinding.mBaseScaleView.getX1();
        onSelect(0, index);
    }

    /**
     * Builds one smooth horizontal-bezier line for a series, with the given label and color
     * resource. Circles, fill and the horizontal highlight line are turned off.
     */
    public static LineDataSet getLineDataSet(Context mContext, ArrayList<Entry> entries, String label, int resColor) {
        LineDataSet set3 = new LineDataSet(entries, label);
        // 设置成曲线
        set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set3.setCubicIntensity(0.1f);
        set3.setDrawCircles(false);
        set3.setDrawFilled(false);
        set3.setColor(mContext.getResources().getColor(resColor));
        set3.setLineWidth(1f);
        set3.setDrawHorizontalHighlightIndicator(false);
        return set3;
    }

    @Override
    public void initData() {
        super.initData();
        initLineChart(mContext, mBinding.mLineChart, true);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Sets the scale up in day mode with level marks from 220 down to 0, and registers this
        // fragment so scale selections reach onSelect.
        mBinding.mBaseScaleView.initView("day", null,
                new float[]{220f, 175f, 130f, 85f, 40f, 0f});
        mBinding.mBaseScaleView.setBaseColor(R.color.color_ec7445);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        mBinding.mBaseScaleView.setCallBack(this);
    }

    @Override
    public void refreshChart() {
        super.refreshChart();
        // currentDate marks the start of the shown day. The query runs from there to 86399000 ms
        // later, which is 23:59:59, with both ends converted to seconds and statistics turned off.
        final long startOfDayMillis = currentDate.getTime();
        HealthConfig config = new HealthConfig.Builder(10002,
                startOfDayMillis / 1000L,
                (startOfDayMillis + 86399000L) / 1000L
        ).setStatistics(false).build();
        HiDataManager.INSTANCE.queryData(config, new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> healthData) {
                // Stored before drawing because showData ends by calling onSelect, which reads
                // mHealthDataList.
                mHealthDataList = healthData;
                showData(startOfDayMillis, healthData);
            }
        });
    }

    @Override
    public void onSelect(int itemIndex, float x) {
        float x1 = mBinding.mBaseScaleView.getX1();
        float x2 = mBinding.mBaseScaleView.getX2();
        // minutes since the start of the day
        int minute = (int) (((x - x1) * 24f * 60) / (x2 - x1));
        int systolic = 0;
        int diastolic = 0;
        if (mHealthDataList != null && !mHealthDataList.isEmpty()) {
            HealthData nearestData = null;
            // -1 marks "no candidate yet", so the first reading always becomes the nearest one.
            float minDiff = -1f;
            for (HealthData data : mHealthDataList) {
                float diff = Math.abs((data.getTime() - currentDate.getTime() / 1000L) / 60f - minute);
                if (minDiff == -1f || diff < minDiff) {
                    minDiff = diff;
                    nearestData = data;
                }
            }
            // nearestData is set here because the list is non-empty and the first iteration
            // always assigns it.
            float nearestMinute = (nearestData.getTime() - currentDate.getTime() / 1000L) / 60f;
            // Snaps only when the nearest reading lies within 120 minutes of the selected minute,
            // and then moves the indicator onto it. For example, with a selection at 720, a
            // reading at 800 snaps and one at 900 does not.
            if (Math.abs(((Float) nearestMinute).intValue() - minute) <= 60 * 2) {
                minute = (int) nearestMinute;
                systolic = nearestData.getValue("value_systolic");
                diastolic = nearestData.getValue("value_diastolic");
                mBinding.mBaseScaleView.setIndex((minute) / (24f * 60f) * (x2 - x1) + x1);
            } else if (x1 == 0f) {
                minute = (int) ((mHealthDataList.get(mHealthDataList.size() - 1).getTime() - currentDate.getTime() / 1000L) / 60);
                systolic = mHealthDataList.get(mHealthDataList.size() - 1).getValue("value_systolic");
                diastolic = mHealthDataList.get(mHealthDataList.size() - 1).getValue("value_diastolic");
                mBinding.mBaseScaleView.setIndex(x - UIHelper.dp2px(20f));
            }
        }

        final String infoTime = CommonUtil.toString(new Date(minute * 60L * 1000L), "HH:mm");
        mBinding.tvTime.setText(infoTime);
        // A value of 0 on either side means no reading was matched, so placeholders are shown
        // instead.
        mBinding.tvValue.setText((systolic != 0 && diastolic != 0) ? String.format("%s/%s", systolic, diastolic) : "--/--");

        // The low check comes first, so a diastolic value of 60 or less shows the low status
        // whatever the systolic value is. High requires both limits to be reached. Values like
        // 145/85 match no branch and hide the status.
        if (diastolic > 0 && diastolic <= 60) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueya_dixueya));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (systolic > 90 && systolic < 140 && diastolic > 60 && diastolic < 90) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_13));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (systolic >= 140 && diastolic >= 90) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueya_gaoxueya));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the status view's space in the layout, so the surrounding views do
            // not shift.
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
        }

    }
}

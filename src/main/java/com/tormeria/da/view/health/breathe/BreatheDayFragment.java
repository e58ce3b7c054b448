/*
 * Shows one day of readings as a filled line chart, with a scale view for picking a time and a set
 * of summary texts. refreshChart queries the records for the 24 hours starting at currentDate. The
 * callback stores the list in mHealthDataList and passes it to showData. showData rebuilds the
 * chart, the range, average and percentage texts and the Y-axis labels, then calls onSelect for
 * the last record. The scale view also calls onSelect, which maps a pixel position to a minute of
 * the day and shows the nearest record. The chart's X axis spans 0 to 24, matching the hour
 * offsets that showData computes.
 */
package com.tormeria.da.view.health.breathe;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentBreathedayBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BreatheDayFragment extends BaseBreatheDayFragment implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Sets up a chart with no axes, legend, description, touch or zoom, and an X range of 0 to 24
     * so that entries placed at hours since the day start fill the width. isHead only controls the
     * one-second XY animation. An empty LineData is attached so that later updates find a non-null
     * data object.
     */
    public static void initLineChart(Context context, LineChart chart, boolean isHead) {
        // Zero offsets let the plot area take the whole view, with no room reserved for axis
        // labels.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        chart.setBackgroundColor(context.getResources().getColor(R.color.transp));

        // no description text
        chart.getDescription().setEnabled(false);

        chart.setTouchEnabled(false);

        // disable scaling and dragging
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(300);


        XAxis x = chart.getXAxis();
        x.setEnabled(false);
        x.setAxisMinimum(0);
        x.setAxisMaximum(24);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.getLegend().setEnabled(false);

        if (isHead) {
            chart.animateXY(1000, 1000);
        }

        LineData data = new LineData();
        data.setDrawValues(false);
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Builds the single styled series: a smooth horizontal Bezier curve with no point markers, a
     * thin line and a drawable fill beneath it. showData sorts the entries by X before calling
     * this.
     */
    public static LineDataSet getLineDataSet(Context context, ArrayList<Entry> entries, String name) {
        LineDataSet set1 = new LineDataSet(entries, name);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setCubicIntensity(0.1f);
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        set1.setDrawFilled(true);

        set1.setColor(context.getResources().getColor(R.color.color_ee3d95));
        set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_jb_ed59a3_ffffff));
        set1.setDrawHorizontalHighlightIndicator(false);

        return set1;

    }

    /**
     * Splits the range from rangeList[0] to rangeList[1] into five steps and returns the six tick
     * values. The step is truncated to a whole number, so the last tick can fall short of
     * rangeList[1]. For example, {40, 220} gives a step of 36 and ticks 40, 76, 112, 148, 184,
     * 220, while {0, 12} gives a step of 2 and ends at 10.
     */
    public static float[] getYaxis(float[] rangeList) {

        float[] f = new float[6];
        int e = (int) (Math.abs(rangeList[1] - rangeList[0]) / 5);
        for (int i = 0; i < 6; i++) {
            f[i] = rangeList[0] + i * e;
        }
        return f;
    }

    /**
     * Works like the float version, with integer division producing the truncated step.
     */
    public static float[] getYaxis(int[] rangeList) {

        float[] f = new float[6];
        int e = Math.abs(rangeList[1] - rangeList[0]) / 5;
        for (int i = 0; i < 6; i++) {
            f[i] = rangeList[0] + i * e;
        }
        return f;
    }

    /**
     * Holds the last query result for the shown day; onSelect searches it, and it stays null until
     * the first query returns.
     */
    private List<HealthData> mHealthDataList;

    @Override
    public void initData() {
        super.initData();
        // Passing true turns on the entry animation for this first setup.
        initLineChart(mContext, mBinding.mLineChart, true);
    }

    @Override
    public void initViews() {
        super.initViews();

        // These default Y labels, from 220 down to 0, are the same ones showData falls back to
        // when a day has no positive value.
        mBinding.mBaseScaleView.initView("day", null, new float[]{220f, 175f, 130f, 85f, 40f, 0f});
        mBinding.mBaseScaleView.setBaseColor(R.color.color_ee3d95);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        // Registers onSelect to receive the scale view's selection position.
        mBinding.mBaseScaleView.setCallBack(this);
    }

    @Override
    public void refreshChart() {
        super.refreshChart();
        long startTimeMillis = currentDate.getTime();
        // The window ends one second before 24 hours after currentDate (86,400,000 ms minus
        // 1,000). Both bounds are passed in seconds, the unit that HealthData.getTime() is
        // compared in elsewhere.
        long endTimeMillis = currentDate.getTime() + (24 * 60 * 60 * 1000 - 1000);
        HealthConfig configParam = new HealthConfig.Builder(10008, startTimeMillis / 1000, endTimeMillis / 1000)
                .setStatistics(false)
                .setIsDesc(false)
                .build();
        HiDataManager.INSTANCE.queryData(configParam, new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int error, List<HealthData> list) {
                // The list is stored before drawing so that a later onSelect searches the same
                // records the chart shows.
                mHealthDataList = list;
                showData(startTimeMillis, mHealthDataList);
            }
        });

    }

    @Override
    public void onSelect(int index, float showX) {
        float x1 = mBinding.mBaseScaleView.getX1();
        float x2 = mBinding.mBaseScaleView.getX2();
        float angleX = showX - x1;
        float referAngleX = x2 - x1;
        int minutes = (int) (angleX * 1440 / referAngleX);
        int value = 0;
        if (mHealthDataList != null && !mHealthDataList.isEmpty()) {
            float minDiffValue = -1f;
            HealthData targetDbMode = null;
            // find the record closest to the selected minute of the day
            for (HealthData dataDayDBMode : mHealthDataList) {
                // Record time minus the day start, both in seconds, divided by 60 gives the
                // record's minute of the day.
                float diff = Math.abs((dataDayDBMode.getTime() - (currentDate.getTime() / 1000L)) / 60f - minutes);
                // -1 marks that no record has been compared yet; on equal distances the
                // earlier-listed record is kept.
                if (minDiffValue == -1f || diff < minDiffValue) {
                    minDiffValue = diff;
                    targetDbMode = dataDayDBMode;
                }
            }
            int dataMins = (int) ((targetDbMode.getTime() - (currentDate.getTime() / 1000L)) / 60);
            int targetMins = dataMins;
            int mins = Math.abs(targetMins - minutes);
            // Within two hours of a record, the selection snaps to it. The indicator moves to the
            // record's own X, computed back from its minute with the inverse of the mapping above.
            if (mins <= 2 * 60) {
                minutes = (int) ((targetDbMode.getTime() - (currentDate.getTime() / 1000L)) / 60);
                value = targetDbMode.getValue();

                float hourWidth = minutes / 1440f * referAngleX;
                float trueX = hourWidth + x1;
                mBinding.mBaseScaleView.setIndex(trueX);
            } else if (x1 == 0) {
                minutes = (int) ((mHealthDataList.get(mHealthDataList.size() - 1).getTime() - (currentDate.getTime() / 1000L)) / 60);
                value = mHealthDataList.get(mHealthDataList.size() - 1).getValue();
                float referX = showX - UIHelper.dp2px(20f);
                mBinding.mBaseScaleView.setIndex(referX);
            } else {
                // With no record near, the value shows as "--" while the time still follows the
                // touch.
                value = 0;
            }
        }
        // minutes counts from the day start and is formatted as an HH:mm clock time.
        Date date = new Date(minutes * 60L * 1000L);
        String time = CommonUtil.toString(date, "HH:mm");
        mBinding.tvTime.setText(time);
        mBinding.tvValue.setText(value == 0 ? "--" : String.valueOf(value));
    }

    /**
     * Runs only while the fragment is attached, so a late query callback does not touch a detached
     * view. Builds entries at X = hours since startTimeMillis, tracks the min, max and sum of the
     * values, replaces the chart data, fills the summary texts and rescales the Y labels.
     */
    private void showData(long startTimeMillis, List<HealthData> healthDataList) {
        if (getActivity() != null && isAdded()) {

            LogUtils.e("BreatheDayFragment", "healthDataList = " + healthDataList.toString());

            float x = 0;
            int minValue = 0;
            int maxValue = 0;
            int total = 0;
            ArrayList<Entry> xVals = new ArrayList<Entry>();
            if (!healthDataList.isEmpty()) {
                for (HealthData healthData : healthDataList) {
                    // Seconds since the day start divided by 3600 give fractional hours, so a
                    // record 23,400 s after the start lands at x = 6.5. After the loop, x keeps
                    // the last record's position.
                    x = (healthData.getTime() - (startTimeMillis / 1000f)) / 3600;
                    int value = healthData.getValue();
                    // 0 serves as "no minimum yet", so a zero value is replaced by the next value.
                    if (minValue == 0) {
                        minValue = value;
                    } else {
                        minValue = Math.min(minValue, value);
                    }
                    maxValue = Math.max(maxValue, value);
                    total += value;
                    xVals.add(new Entry(x, value));
                }

                // a single point cannot draw a line, so add a second one before it
                if (xVals.size() == 1) {
                    // The copy sits half an hour earlier, 0.5 on the hour axis, with the same
                    // value.
                    Entry entry = xVals.get(0);
                    xVals.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
                }
            }

            // Entries are sorted by X because the curve is drawn in list order and the records may
            // arrive unordered.
            Collections.sort(xVals, new EntryXComparator());
            LineDataSet set1 = getLineDataSet(mContext, xVals, "heart");
            // Clearing and notifying the old data first restarts the one-second animation for the
            // new series.
            if (mBinding.mLineChart.getData() != null) {
                mBinding.mLineChart.getData().clearValues();
                mBinding.mLineChart.getData().setDrawValues(false);
                mBinding.mLineChart.animateXY(1000, 1000);

                mBinding.mLineChart.getData().notifyDataChanged();
                mBinding.mLineChart.notifyDataSetChanged();

            }
            LineData lineData = new LineData(set1);
            lineData.setDrawValues(false);

            mBinding.mLineChart.setData(lineData);

            // Both being zero means no record with a value was read.
            if (maxValue == 0 && minValue == 0) {
                mBinding.tvRange.setText("--%");
            } else {
                mBinding.tvRange.setText(minValue + "-" + maxValue + "%");
            }
            // The mean value is passed through getPercentage and shown with one decimal; for
            // example, a mean of 15 shows 67.5%.
            mBinding.tvBeat.setText(healthDataList.size() == 0 ? "0%" : String.format(Locale.ENGLISH, "%.1f", getPercentage(total * 1.0f / healthDataList.size())) + "%");
            // The integer average is truncated, and it is 0 when the list is empty, which avoids
            // dividing by zero.
            mBinding.tvAvg.setText(String.valueOf(healthDataList.size() == 0 ? 0 : total / healthDataList.size()));
            // Selects the last record by turning its hour position back into pixels: x / 24 of the
            // scale width plus x1. With x = 6.5, x1 = 0 and x2 = 480, that is 130.
            onSelect(0, x / 24 * (mBinding.mBaseScaleView.getX2() - mBinding.mBaseScaleView.getX1()) + mBinding.mBaseScaleView.getX1());

            if (maxValue > 0) {
                // Labels step down from the day's maximum in fifths; for example, 25 gives 25, 20,
                // 15, 10, 5, 0.
                mBinding.mBaseScaleView.setYaxisList(new float[]{maxValue * 1f, maxValue * 4f / 5f, maxValue * 3f / 5f, maxValue * 2f / 5f, maxValue / 5f, 0});

            } else {
                mBinding.mBaseScaleView.setYaxisList(new float[]{220f, 175f, 130f, 85f, 40f, 0f});
            }
        }
    }

    private List<HealthData> filterHeartData(List<HealthData> healthDataList) {
        List<HealthData> list = new ArrayList<>();
        for (HealthData healthData : healthDataList) {
            // 获取一个时间的开始，例如：12:23   10分钟划分一个段   获取12:23两头的时间
            long startTime = DateUtils.getTimeSectionBegin(healthData.getTime(), 10);
            long endTime = DateUtils.getTimeSectionEnd(healthData.getTime(), 10);
            int index = -1;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HealthData curData = list.get(i);
                    // 该段时间有数据
                    if (startTime <= curData.getTime() && endTime > curData.getTime()) {
                        if (healthData.getTime() >= curData.getTime()) {
                            //  补上一个最新的
                            index = i;
                        } else {
                            // 不满足条件
                            index = -2;
                        }
                        break;
                    }
                }
            }

            // 不存在
            if (index == -1) {
                list.add(healthData);
            } else if (index >= 0) {
                list.set(index, healthData);
            }
        }
        return list;
    }


    /**
     * Maps a mean value to a percentage by band as per / divisor * pre. Values from 10 up to 12
     * scale toward 60 (11 gives about 55.0), 12 to 20 toward 90 (15 gives 67.5), and 21 to 30
     * toward 50 (25 gives about 41.7). Anything above 30 always gives 20, and the remaining values
     * give 0.
     */
    public static float getPercentage(float pre) {
        float divisor = 30;
        float per = 20;
        if (pre >= 10 && pre < 12) {
            per = 60;
            divisor = 11.99999f;
        } else if (pre >= 12 && pre <= 20) {
            per = 90;
            divisor = 20;
        } else if (pre >= 21 && pre <= 30) {
            per = 50;
        } else if (pre > 30) {
            divisor = pre;
        } else {
            per = 0;
            // Replacing a zero divisor with 1 makes an input of 0 return 0 rather than NaN.
            divisor = pre == 0 ? 1 : pre;
        }
        return per / divisor * pre;
    }
}

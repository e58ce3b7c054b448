/*
 * Shows one day of fatigue readings as a filled curve over a 24-hour axis, with range, average and
 * a percentage for the day, plus a scale view whose selection reports the time, value and band of
 * the nearest reading. refreshChart queries the readings for the day starting at currentDate,
 * keeps them in mHealthDataList and passes them to showData. showData builds the curve segments
 * and the summary texts, then calls onSelect at the latest reading. initLineChart must run before
 * showData, because showData reads the chart's existing LineData.
 */
package com.tormeria.da.view.health.fatigue;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentFatiguedayBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FatigueDayFragment extends BaseFatigueDayFragment implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Last query result in ascending time order; onSelect searches it for the reading nearest a
     * tapped position.
     */
    private List<HealthData> mHealthDataList;

    /**
     * Puts an empty LineData on the chart so later getData() calls have an object to work on. The
     * x range 0–24 is hours since the start of the day, the unit showData uses for entry x values.
     */
    public static void initLineChart(Context context, LineChart lineChart) {
        lineChart.setViewPortOffsets(0, 0, 0, 0);
        lineChart.setBackgroundColor(context.getResources().getColor(R.color.transp));

        lineChart.getDescription().setEnabled(false);

        lineChart.setTouchEnabled(false);
        // 是否可以拖动
        lineChart.setDragEnabled(false);
        // 是否可以缩放
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setMaxHighlightDistance(300);

        XAxis x = lineChart.getXAxis();
        x.setEnabled(false);
        x.setAxisMinimum(0f);
        x.setAxisMaximum(24f);

        YAxis yLeft = lineChart.getAxisLeft();
        yLeft.setEnabled(false);

        YAxis yRight = lineChart.getAxisRight();
        yRight.setEnabled(false);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        lineChart.animateXY(1000, 1000);

        LineData lineData = new LineData();
        lineData.setDrawValues(false);
        lineChart.setData(lineData);
        lineChart.invalidate();

    }

    /**
     * Builds one curve segment from already-computed entries with a light Bezier smoothing and a
     * gradient fill; showData calls it once per unbroken run of readings.
     */
    public static LineDataSet getLineDataSet(Context context, ArrayList<Entry> values, String title) {
        LineDataSet lineDataSet = new LineDataSet(values, title);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1f);

        lineDataSet.setDrawFilled(true);
        lineDataSet.setColor(context.getResources().getColor(R.color.color_78c890));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_jb_00dd00_ffffff));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        return lineDataSet;
    }

    @Override
    public void initData() {
        super.initData();

        initLineChart(mContext, mBinding.mLineChart);
    }

    @Override
    public void initViews() {
        super.initViews();

        // 图表
        float[] levelArr = new float[]{100, 80, 60, 30, 0};
        mBinding.mBaseScaleView.initView("day", null, levelArr);
        mBinding.mBaseScaleView.setBaseColor(R.color.color_00cc00);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        mBinding.mBaseScaleView.setCallBack(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        refreshChart();
    }

    @Override
    public void refreshChart() {
        super.refreshChart();

        // Times are sent in seconds. The window ends one second before the next midnight, so it
        // holds 86399 seconds and the next day's first reading is left out.
        final long startTimeMillis = currentDate.getTime();
        long start = startTimeMillis / 1000;
        long end = (startTimeMillis + 86400000L - 1000) / 1000;

        // The query is non-statistical and ascending; showData and onSelect both rely on that
        // order (the last element is the latest reading). The result code is not checked.
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10006,
                        start, end)
                        .setStatistics(false)
                        .setIsDesc(false)
                        .build(),
                new BaseCallback<List<HealthData>>() {
                    @Override
                    public void callback(int code, List<HealthData> result) {
                        mHealthDataList = result;
                        showData(startTimeMillis, result);
                    }
                });
    }

    @Override
    public void onSelect(int index, float px) {
        float x1 = mBinding.mBaseScaleView.getX1();
        float x2 = mBinding.mBaseScaleView.getX2();
        float widthPx = x2 - x1;

        // Converts the pixel position to a minute of the day. For example, with x1 = 0, a width of
        // 720 px and px = 360, i = 360 * 1440 / 720 = 720, which is 12:00.
        int i = (int) ((px - x1) * 24 * 60 / widthPx);
        int value = 0;
        // 获得有值的位置
        if (mHealthDataList != null && !mHealthDataList.isEmpty()) {
            float diffX = -1;
            HealthData result = null;
            //找到距离点击的位置最近的一点
            for (HealthData healthData : mHealthDataList) {
                // getTime() is in seconds, so the record's offset from the day start is divided by
                // 60 to get minutes, the same unit as i.
                float time = (healthData.getTime() - currentDate.getTime() / 1000L) / 60f;
                float diff = Math.abs(time - i);
                if (diffX == -1 || diff < diffX) {
                    diffX = diff;
                    result = healthData;
                }
            }
            // Snaps only when the nearest reading is within 120 minutes of the tap. It then moves
            // the indicator to that reading's exact minute and shows its value.
            if (Math.abs(Float.valueOf((result.getTime() - currentDate.getTime() / 1000L) / 60f).intValue() - i) <= 60 * 2) {
                i = (int) ((result.getTime() - currentDate.getTime() / 1000L) / 60);
                value = result.getValue();
                float px1 = (float) i / (24 * 60) * widthPx + x1;
                mBinding.mBaseScaleView.setIndex(px1);
            } else {
                // With no reading within two hours, the value stays 0 and shows as "--". The one
                // exception is when x1 is still 0, in which case the latest reading is shown
                // instead.
                if (x1 == 0) {
                    i = (int) ((mHealthDataList.get(mHealthDataList.size() - 1).getTime() - currentDate.getTime() / 1000L) / 60);
                    value = mHealthDataList.get(mHealthDataList.size() - 1).getValue();
                    mBinding.mBaseScaleView.setIndex(px - UIHelper.dp2px(20));
                }
            }

        }

        // Formats i minutes as a Date that many minutes after the epoch to get the HH:mm label.
        final String ms = CommonUtil.toString(new Date(i * 60L * 1000), "HH:mm");
        mBinding.tvTime.setText(ms);
        mBinding.tvValue.setText(value == 0 ? "--" : value + "");
        // Same bands as getPercentage. A value of 0 (no reading) or anything above 100 hides the
        // status badge.
        if (value >= 1 && value <= 29) {
            mBinding.tvStatus.setText(getString(R.string.pilao_qingsong));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00bbff));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00bbff_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 30 && value <= 59) {
            mBinding.tvStatus.setText(getString(R.string.home_zhengchang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 60 && value <= 79) {
            mBinding.tvStatus.setText(getString(R.string.pilao_zhongdeng));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffaa00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffaa00_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 80 && value <= 100) {
            mBinding.tvStatus.setText(getString(R.string.pilao_piangao));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
        }
    }

    private void showData(long startTimeMillis, List<HealthData> healthDataList) {
        // The query answers through a callback, so the fragment may already be detached; the
        // bindings and context are not touched then.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        LogUtils.e("FatigueDayFragment", "healthDataList = " + healthDataList.toString());
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        List<Entry> valuesNew = new ArrayList<>();
        float maxX = 0;
        int min = 0;
        int max = 0;
        int avg = 0;
        if (!healthDataList.isEmpty()) {
            HealthData pre = null;
            for (HealthData healthData : healthDataList) {
                // x is hours since the day start. For example, a reading 9 h 30 min in gives 9.5.
                float x = (healthData.getTime() - startTimeMillis / 1000f) / 3600;
                maxX = x;
                int y = healthData.getValue();
                if (pre != null) {
                    float preX = (pre.getTime() - startTimeMillis / 1000f) / 3600;
                    // 间隔超过2小时则断开曲线
                    if (x - preX > 2) {
                        // A segment of one entry gets a copy 0.5 h earlier so it still draws a
                        // visible line.
                        if (valuesNew.size() == 1) {
                            Entry entry = valuesNew.get(0);
                            valuesNew.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
                        }
                        sets.add(getLineDataSet(mContext, (ArrayList<Entry>) valuesNew, "fatigue"));
                        valuesNew = new ArrayList<>();
                    }
                }
                valuesNew.add(new Entry(x, y));
                // min starts at 0 as a "not set" marker. A reading of 0 leaves it unset, and the
                // next nonzero reading replaces it.
                if (min == 0) {
                    min = y;
                } else {
                    min = Math.min(min, y);
                }
                max = Math.max(max, y);
                // avg holds the running sum here; it is divided by the count only when shown.
                avg += y;
                pre = healthData;
            }
            if (!valuesNew.isEmpty()) {
                if (valuesNew.size() == 1) {
                    Entry entry = valuesNew.get(0);
                    valuesNew.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
                }
                sets.add(getLineDataSet(mContext, (ArrayList<Entry>) valuesNew, "fatigue"));
            }
            // valuesNew is the same list object as the last segment added, so this sorts that
            // segment in place.
            Collections.sort(valuesNew, new EntryXComparator());
        }
        // Datasets default to the left axis, so these bounds scale the curve between the day's min
        // and max even though the axis is hidden.
        mBinding.mLineChart.getAxisLeft().setAxisMaximum(max);
        mBinding.mLineChart.getAxisLeft().setAxisMinimum(min);

        int mConut = sets.size();
        LineDataSet[] mDatasets = new LineDataSet[mConut];
        int mMaxCount = sets.size();
        for (int i = 0; i < mMaxCount; i++) {
            if (mBinding.mLineChart.getData() != null) {
                mDatasets[i] = (LineDataSet) sets.get(i);
            }

            mBinding.mLineChart.getData().clearValues();
            for (int j = 0; j < mConut; j++) {
                LineDataSet e = mDatasets[j];
                mBinding.mLineChart.getData().addDataSet(e);
            }
            mBinding.mLineChart.getData().setDrawValues(false);
            mBinding.mLineChart.animateXY(1000, 1000);
            mBinding.mLineChart.getData().notifyDataChanged();
            mBinding.mLineChart.notifyDataSetChanged();

        }
        // The final LineData from all segments replaces whatever the loop above left in the chart.
        LineData lineData = new LineData(mDatasets);
        lineData.setDrawValues(false);
        mBinding.mLineChart.setData(lineData);

        if (max == 0) {
            mBinding.tvRange.setText("--");
        } else {
            mBinding.tvRange.setText(min + "-" + max);
        }
        // Integer mean. For example, readings 40, 45 and 45 sum to 130 and show 43.
        mBinding.tvAvg.setText(healthDataList.size() == 0 ? "--" : (avg / healthDataList.size()) + "");
        if (healthDataList.size() == 0) {
            mBinding.tvBeat.setText("0%");
        } else {
            float f = (float) avg * 1.0f / healthDataList.size();
            float per = getPercentage(f);
            mBinding.tvBeat.setText(String.format(Locale.ENGLISH, "%.1f", per) + "%");
        }
        // Starts the selection at the latest reading. For example, maxX = 18 h places it three
        // quarters of the way from x1 to x2.
        onSelect(0, (maxX / 24) * (mBinding.mBaseScaleView.getX2() - mBinding.mBaseScaleView.getX1()) + mBinding.mBaseScaleView.getX1());
    }

    /**
     * Scales the value linearly within its band, so the result rises toward the band's maximum
     * percentage. For example, 15 gives 80 / 30 * 15 = 40, and 45 gives 90 / 59 * 45 ≈ 68.6. Any
     * nonzero value outside 1–100 gives 10.
     */
    public static float getPercentage(float fatigue) {
        //1-29 轻松 80
        //30-59 正常 90
        //60-79 中等 70
        //80-99 偏高 50
        //其他 10
        float maxFatigue = 99;
        float maxPer = 80;
        if (fatigue >= 1 && fatigue < 30) {
            maxFatigue = 30f;
            maxPer = 80f;
        } else if (fatigue >= 30 && fatigue < 60) {
            maxFatigue = 59f;
            maxPer = 90f;
        } else if (fatigue >= 60 && fatigue < 80) {
            maxFatigue = 79f;
            maxPer = 70f;
        } else if (fatigue >= 80 && fatigue <= 100) {
            maxFatigue = 99f;
            maxPer = 50f;
        } else {
            maxFatigue = fatigue;
            maxPer = 10f;
        }
        return maxPer / maxFatigue * fatigue;
    }
}

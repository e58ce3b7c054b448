/*
 * Shows one day of blood-oxygen readings as a smoothed line chart over a tappable scale view.
 * refreshChart queries the 24 hours starting at currentDate, keeps the result in mHealthDataList
 * and hands it to showData. showData plots each reading at its hour offset (0–24), fills the
 * highest, lowest and average labels, then calls onSelect at the last plotted reading. onSelect
 * turns a tap position into a minute of the day, snaps to the nearest reading within two hours,
 * and shows its time, value and a colour-coded status.
 */
package com.tormeria.da.view.health.bloodOxygen;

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
import com.github.mikephil.charting.utils.EntryXComparator;
import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.log.LogUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentBloodoxygendayBinding;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BloodOxygenDayFragment extends BaseBloodOxygenDayFragment implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Result of the latest query, or null before the first callback; onSelect reads it to snap
     * taps to readings.
     */
    private List<HealthData> mHealthDataList;

    /**
     * Static chart setup: hides axes, legend and description and turns off touch, so the chart is
     * display-only and the scale view handles taps.
     */
    public static void initLineChart(Context context, LineChart mLineChart, boolean animate) {
        mLineChart.setViewPortOffsets(0, 0, 0, 0);
        mLineChart.setBackgroundColor(context.getResources().getColor(R.color.transp));

        // no description text
        mLineChart.getDescription().setEnabled(false);

        // disable touch gestures
        mLineChart.setTouchEnabled(false);

        // disable scaling and dragging
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(false);

        mLineChart.setDrawGridBackground(false);
        mLineChart.setMaxHighlightDistance(300);

        XAxis x = mLineChart.getXAxis();
        x.setEnabled(false);
        // The x range is fixed to 0–24 so one x unit is one hour, matching the hour offsets that
        // showData computes.
        x.setAxisMinimum(0f);
        x.setAxisMaximum(24f);

        YAxis y = mLineChart.getAxisLeft();
        y.setEnabled(false);

        YAxis y2 = mLineChart.getAxisRight();
        y2.setEnabled(false);

        Legend l = mLineChart.getLegend();
        l.setEnabled(false);

        // animate calls invalidate()...
        if (animate) {
            mLineChart.animateXY(1000, 1000);
        }

        // Installs empty LineData so getData() is non-null before the first refresh.
        LineData data = new LineData();
        data.setDrawValues(false);
        mLineChart.setData(data);
        mLineChart.invalidate();
    }

    /**
     * Builds the styled data set for the readings. HORIZONTAL_BEZIER with a low cubic intensity
     * gives a gently smoothed line, and the area under it is filled.
     */
    public static LineDataSet getLineDataSet(Context context, ArrayList<Entry> values, String label) {
        // create a dataset and give it a type
        LineDataSet lineDataSet = new LineDataSet(values, label);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.1f);
        lineDataSet.setDrawCircles(false);

        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setColor(context.getResources().getColor(R.color.color_ffaa00));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_jb_ffcc00_ffffff));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);

        return lineDataSet;
    }

    @Override
    public void initData() {
        super.initData();
        initLineChart(mContext, mBinding.mLineChart, true);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Day mode with six scale labels, from 100 down to 70 in steps of 6.
        mBinding.mBaseScaleView.initView("day", null, new float[]{100, 94, 88, 82, 76, 70});
        mBinding.mBaseScaleView.setBaseColor(R.color.color_ec7445);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        // Registers this fragment so taps on the scale view reach onSelect.
        mBinding.mBaseScaleView.setCallBack(this);
    }

    @Override
    public void refreshChart() {
        super.refreshChart();
        long startTimeMillis = currentDate.getTime();
        // The window runs from the day start to 24 hours minus one second later, both in seconds;
        // a start of 0 ms gives 0 to 86399.
        HiDataManager.INSTANCE.queryData(
                new HealthConfig.Builder(10003, startTimeMillis / 1000, (startTimeMillis + 24 * TimeUnit.HOURS.toMillis(1) - 1000) / 1000)
                        .setStatistics(false).setIsDesc(false).build(),
                new BaseCallback<List<HealthData>>() {
                    @Override
                    public void callback(int code, List<HealthData> healthDataList) {
                        // Stored before showData runs, because showData ends by calling onSelect,
                        // which reads this list.
                        mHealthDataList = healthDataList;
                        showData(startTimeMillis, healthDataList);
                    }
                });
    }

    @Override
    public void onSelect(int index, float clickX) {
        // getString and getResources below need an attached fragment, and the query callback may
        // arrive after detach.
        if (!isAdded() || getActivity() == null) return;
        float x1 = mBinding.mBaseScaleView.getX1();
        float mWidth = mBinding.mBaseScaleView.getX2() - x1;
        // The scale width maps onto 1440 minutes; with x1 = 0, width 720 and clickX 360, clickTime
        // is 720, which is 12:00.
        float clickTime = (clickX - x1) * (24 * 60) / mWidth;
        int time = (int) clickTime;
        HealthData middle = null;
        int value = 0;
        if (mHealthDataList != null && !mHealthDataList.isEmpty()) {
            float min = -1;
            // find the record closest to the selected minute of the day
            for (HealthData data : mHealthDataList) {
                // Reading times are in seconds, so the day start is converted to seconds before
                // taking the minute offset.
                float dataTime = (float) ((data.getTime() - currentDate.getTime() / 1000.0) / 60.0);
                float distance = Math.abs(dataTime - time);
                // The -1 sentinel makes the first reading the initial best; on a tie the earlier
                // reading in the list is kept.
                if (min == -1 || distance < min) {
                    middle = data;
                    min = distance;
                }
            }
            int middleTime = (int) ((middle.getTime() - currentDate.getTime() / 1000.0) / 60.0);
            int mTime = Math.abs(middleTime - time);
            // A match counts only within 120 minutes, and then the indicator moves to that
            // reading's exact x position.
            if (mTime <= 60 * 2) {
                time = middleTime;
                value = middle.getValue();
                mBinding.mBaseScaleView.setIndex(x1 + time / (24 * 60f) * mWidth);
            } else if (x1 == 0) {
                time = (int) ((mHealthDataList.get(mHealthDataList.size() - 1).getTime() - currentDate.getTime() / 1000.0) / 60.0);
                value = mHealthDataList.get(mHealthDataList.size() - 1).getValue();
                mBinding.mBaseScaleView.setIndex(clickX - UIHelper.dp2px(20));
            }
        }

        // The minute offset becomes milliseconds before formatting; minute 750 becomes 45,000,000
        // ms.
        String selectTime = CommonUtil.toString(new Date(time * 60L * 1000), "HH:mm");
        mBinding.tvTime.setText(selectTime);
        // A value of 0 means no reading, so the text shows "--%" and the status is hidden. The
        // else branch below still sets its text.
        mBinding.tvValue.setText(value == 0 ? "--%" : value + "%");
        mBinding.tvStatus.setVisibility(value == 0 ? View.INVISIBLE : View.VISIBLE);
        // Bands: 90 and up, 80–89, 70–79, and below 70.
        if (value >= 90) {
            mBinding.tvStatus.setText(getString(R.string.tip_21_0702_liu_11));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
        } else if (value >= 80) {
            mBinding.tvStatus.setText(getString(R.string.xueyang_qingduqueyang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00cc00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00cc00_r5);
        } else if (value >= 70) {
            mBinding.tvStatus.setText(getString(R.string.xueyang_zhongduqueyang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffaa00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffaa00_r5);
        } else {
            mBinding.tvStatus.setText(getString(R.string.xueyang_zhongduque));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
        }
    }

    private void showData(long startTimeMillis, List<HealthData> healthDataList) {
        LogUtils.e("BloodOxygenDayFragment", "healthDataList = " + healthDataList.toString());
        List<LineDataSet> dataSetList = new ArrayList<>();
        int avgValue = 0;
        // A min of 0 stands for "unset", so the first value always replaces it.
        int min = 0, max = 0;
        // Holds the last reading's hour offset after the loop, which is where the initial
        // selection is placed.
        float time = 0;
        if (!healthDataList.isEmpty()) {
            ArrayList<Entry> values = new ArrayList<>();
            for (HealthData healthData : healthDataList) {
                // Hours since the day start; a reading 9000 s after the start gives 2.5.
                time = (healthData.getTime() - startTimeMillis / 1000f) / (3600f);
                int value = healthData.getValue();
                if (min == 0) {
                    min = value;
                } else {
                    min = Math.min(min, value);
                }
                max = Math.max(max, value);
                avgValue = avgValue + value;
                values.add(new Entry((time), value));
            }

            // A single point can't form a line, so a copy is added half an hour earlier; an entry
            // at 3.0 gets a partner at 2.5.
            if (values.size() == 1) {
                Entry temp = values.get(0);
                values.add(0, (new Entry(temp.getX() - 0.5f, temp.getY())));
            }
            // Entries are sorted by x because the line chart draws points in x order.
            Collections.sort(values, new EntryXComparator());
            dataSetList.add(getLineDataSet(mContext, values, "BloodOxygen"));
        }

        LineDataSet[] lineDataSetArray = new LineDataSet[dataSetList.size()];
        for (int i = 0; i < dataSetList.size(); i++) {
            lineDataSetArray[i] = dataSetList.get(i);
        }


        // The existing data is cleared, refilled and animated. The new LineData set just below
        // then replaces it.
        if (mBinding.mLineChart.getData() != null) {
            mBinding.mLineChart.getData().clearValues();
            for (int i = 0; i < lineDataSetArray.length; i++) {
                LineDataSet lineDataSet = lineDataSetArray[i];
                mBinding.mLineChart.getData().addDataSet(lineDataSet);
            }
            mBinding.mLineChart.getData().setDrawValues(false);
            mBinding.mLineChart.animateXY(1000, 1000);
            // let the chart know it's data has changed
            mBinding.mLineChart.getData().notifyDataChanged();
            mBinding.mLineChart.notifyDataSetChanged();
        }

        // When the list is empty the array is empty, so the chart draws nothing.
        LineData data = new LineData(lineDataSetArray);
        data.setDrawValues(false);
        mBinding.mLineChart.setData(data);

        // highest value
        mBinding.tvRange.setText(max <= 0 ? "--" : max + "");
        // lowest value
        mBinding.tvLowest.setText(min <= 0 ? "--" : min + "");
        // average value
        mBinding.tvAvg.setText(healthDataList.size() != 0 ? (avgValue / healthDataList.size()) + "" : "--");

        // This is the inverse of onSelect's mapping, so the selection lands on the last reading.
        // With no data, time is 0 and the selection falls at x1, minute 0.
        float clickX = time / 24f * (mBinding.mBaseScaleView.getX2() - mBinding.mBaseScaleView.getX1()) + mBinding.mBaseScaleView.getX1();
        onSelect(0, clickX);
    }

    /**
     * Scales number by the min/max ratio of its band. 85 falls in the 70–90 band, giving 70/90 ×
     * 85 ≈ 66.1, and 95 gives 85.5. Numbers of 101 or more give 80. Numbers below 60, or between
     * bands such as 70.5, hit the min-0 branch and give 0, and 0 itself gives NaN (0/0).
     */
    public static float getPercentage(float number) {
        float min, max;
        if (number >= 60 && number <= 70) {
            min = 40;
            max = 70;
        } else if (number >= 71 && number <= 80) {
            min = 60;
            max = 80;
        } else if (number >= 81 && number <= 90) {
            min = 70;
            max = 90;
        } else if (number >= 91 && number <= 100) {
            min = 90;
            max = 100;
        } else if (number >= 101) {
            min = 80;
            max = number;
        } else {
            min = 0;
            max = number;
        }
        return min / max * number;
    }


}

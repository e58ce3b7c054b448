/*
 * Draws one day of readings as a filled, smoothed line chart and shows the value picked on a touch
 * scale beside it. refreshChart queries the records for the day starting at currentDate, keeps
 * them in mHealthDataList and passes them to showData, which builds the chart and the range,
 * average and percentage texts. onSelect later reads the same list to map a touch position to the
 * nearest record. initData registers for bus events that re-run the query or trigger sharing, and
 * onDestroy unregisters. The static helpers work on whatever chart and data the caller passes in.
 */
package com.tormeria.da.view.health.immunity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.health.HomeFeatureImmunityInfo;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmunityDayFragment extends BaseImmunityDayFragment implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Records of the last query, in ascending time with times in seconds; null until the first
     * callback arrives, and read by onSelect.
     */
    private List<HealthData> mHealthDataList;

    /**
     * Sets up a static, non-interactive chart with every axis and the legend hidden, and with x
     * fixed to 0..24 so x values are hours of a day. Ending with an empty LineData means getData()
     * is non-null afterwards, so showChartData takes its in-place update branch.
     */
    public static void initLineChart(Context mContext, LineChart baseChart) {
        baseChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        baseChart.setBackgroundColor(mContext.getResources().getColor(R.color.transp));

        // no description text
        baseChart.getDescription().setEnabled(false);

        // disable touch gestures
        baseChart.setTouchEnabled(false);

        // disable scaling and dragging
        baseChart.setDragEnabled(false);
        baseChart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        baseChart.setPinchZoom(false);

        baseChart.setDrawGridBackground(false);

        baseChart.setMaxHighlightDistance(300);

        XAxis x = baseChart.getXAxis();
        x.setEnabled(false);
        x.setAxisMinimum(0f);
        x.setAxisMaximum(24f);

        YAxis leftAxis = baseChart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = baseChart.getAxisRight();
        rightAxis.setEnabled(false);


        baseChart.getLegend().setEnabled(false);

        baseChart.animateXY(1000, 1000);


        LineData data = new LineData();
        data.setDrawValues(false);
        baseChart.setData(data);
        baseChart.invalidate();
    }


    /**
     * Splits the points into separate line sets wherever two neighbours are more than 120 apart in
     * raw x, so gaps show as breaks instead of joined lines. It returns the rounded y range that
     * it also applies to the left axis. Raw x is divided by 60 for plotting, so 600 lands at 10 on
     * the 0..24 axis.
     */
    public static float[] showChartData(Context context, HomeFeatureImmunityInfo momentData, LineChart lineChart) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();
        // -1 marks both the minimum and the maximum as not yet set.
        float[] minAndMax = {-1f, -1f};
        HomeFeatureImmunityInfo.ListBean oBean = null;
        for (HomeFeatureImmunityInfo.ListBean bean : momentData.getList()) {
            float x = Float.valueOf(bean.getX()) / 60;
            int y = Integer.parseInt(bean.getY());
            if (minAndMax[0] == -1f || y < minAndMax[0]) {
                minAndMax[0] = y;
            }
            if (minAndMax[1] == -1f || y > minAndMax[1]) {
                minAndMax[1] = y;
            }
            if (oBean != null) {
                int diff = Float.valueOf(bean.getX()).intValue() - Float.valueOf(oBean.getX()).intValue();
                // A gap closes the current segment. A one-point segment gets a copy 0.5 to its
                // left so the set has two points to draw a line between.
                if (diff > 120) {
                    if (values.size() == 1) {
                        Entry e = values.get(0);
                        values.add(0, new Entry(e.getX() - 0.5f, e.getY()));
                    }
                    dataSets.add(getLineDataSet(context, values, "immunity"));

                    values = new ArrayList<>();
                    values.add(new Entry(x, y));
                } else {
                    values.add(new Entry(x, y));
                }
            } else {
                values.add(new Entry(x, y));
            }
            oBean = bean;
        }
        // With no points the range falls back to 0..100. Otherwise the minimum is floored to a
        // multiple of 10 and the maximum moved to the next multiple above it: y from 43 to 77
        // gives 40..80, and a maximum of exactly 80 gives 90.
        if (minAndMax[0] == -1f && minAndMax[1] == -1f) {
            minAndMax[0] = 0;
            minAndMax[1] = 100;
        } else {
            minAndMax[0] = (int) (minAndMax[0] / 10) * 10;
            minAndMax[1] = (int) (minAndMax[1] / 10 + 1) * 10;
        }
        lineChart.getAxisLeft().setAxisMinimum(minAndMax[0]);
        lineChart.getAxisLeft().setAxisMaximum(minAndMax[1]);

        if (!values.isEmpty()) {
            // The last segment is padded the same way, but to the right when its point is below
            // 0.5, so the copy does not fall left of the axis minimum of 0.
            if (values.size() == 1) {
                Entry e = values.get(0);
                if (e.getX() < 0.5f) {
                    values.add(new Entry(e.getX() + 0.5f, e.getY()));
                } else {
                    values.add(0, new Entry(e.getX() - 0.5f, e.getY()));
                }
            }
            // create a dataset and give it a type
            dataSets.add(getLineDataSet(context, values, "immunity"));
        }
        LineDataSet[] sets = new LineDataSet[dataSets.size()];
        for (int i = 0, n = dataSets.size(); i < n; i++) {
            sets[i] = (LineDataSet) dataSets.get(i);
        }
        // An existing LineData is cleared and refilled, which keeps the chart settings and replays
        // the animation; only a chart without data gets a new LineData.
        if (lineChart.getData() != null) {
            lineChart.getData().clearValues();
            for (int i = 0, n = sets.length; i < n; i++) {
                LineDataSet set1 = sets[i];
                lineChart.getData().addDataSet(set1);
            }
            lineChart.getData().setDrawValues(false);
            lineChart.animateXY(1000, 1000);
            // redraw the data
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            return minAndMax;
        }

        LineData data = new LineData(sets);
        data.setDrawValues(false);
        lineChart.setData(data);
        return minAndMax;
    }


    /**
     * Builds one smoothed, filled set with no point circles, using color_00dddd and the matching
     * gradient fill; every set drawn by this class shares this look.
     */
    public static LineDataSet getLineDataSet(Context mContext, ArrayList<Entry> values, String tag) {
        LineDataSet set1;
        // create a dataset and give it a type
        set1 = new LineDataSet(values, tag);

        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setCubicIntensity(0.1f);
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        set1.setDrawFilled(true);

        set1.setColor(mContext.getResources().getColor(R.color.color_00dddd));

        set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_jb_00cccc_00dddd));
        set1.setDrawHorizontalHighlightIndicator(false);
        return set1;
    }

    @Override
    public void initData() {
        super.initData();
        // EventBus throws if the same object registers twice, so the check lets initData run more
        // than once without error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initLineChart(mContext, mBinding.mLineChart);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Labels the scale from 100 down to 0 in steps of 20 and routes its selections to
        // onSelect.
        mBinding.mBaseScaleView.initView("day", null, new float[]{100, 80, 60, 40, 20, 0});
        mBinding.mBaseScaleView.setBaseColor(R.color.color_00dddd);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        mBinding.mBaseScaleView.setCallBack(this);
    }

    /**
     * Turns a touch position on the scale into a time and a value, snapping the indicator to the
     * nearest record and setting the time, value and status texts.
     */
    @Override
    public void onSelect(int i, float x) {
        String date = "";
        int value = 0;

        float x1 = mBinding.mBaseScaleView.getX1();
        float x2 = mBinding.mBaseScaleView.getX2();
        float width = x2 - x1;
        // Maps the pixel position between x1 and x2 onto the 1440 minutes of a day. For example,
        // with x1=0, x2=720 and x=360, this gives 720 minutes (12:00).
        int minutes = (int) ((x - x1) * 1440f / width);
        // Finds the nearest record by minute distance, where a record's minute is its offset in
        // seconds from currentDate divided by 60.
        if (mHealthDataList != null && !mHealthDataList.isEmpty()) {
            HealthData healthData = null;
            float diff = -1;
            for (HealthData data : mHealthDataList) {
                float abs = Math.abs((data.getTime() - currentDate.getTime() / 1000L) / 60f - minutes);
                if (diff == -1 || abs < diff) {
                    diff = abs;
                    healthData = data;
                }
            }
            // A record within 120 minutes of the touch is snapped to, and the indicator moves to
            // that record's pixel. Otherwise, only when the scale starts at pixel 0, the last
            // record is shown with the indicator 20dp left of the touch; in every other case value
            // stays 0.
            if (Math.abs(Float.valueOf((healthData.getTime() - currentDate.getTime() / 1000L) / 60f).intValue() - minutes) <= 120) {
                minutes = (int) ((healthData.getTime() - currentDate.getTime() / 1000L) / 60);
                value = healthData.getValue();
                mBinding.mBaseScaleView.setIndex((minutes) / 1440f * width + x1);
            } else if (x1 == 0) {
                minutes = (int) ((mHealthDataList.get(mHealthDataList.size() - 1).getTime() - currentDate.getTime() / 1000L) / 60f);
                value = mHealthDataList.get(mHealthDataList.size() - 1).getValue();
                mBinding.mBaseScaleView.setIndex(x - UIHelper.dp2px(20f));
            }
        }
        date = CommonUtil.toString(new Date(minutes * 60L * 1000L), "HH:mm");

        mBinding.tvTime.setText(date);
        // A value of 0 means no record was matched: the text shows "--%" and the last branch hides
        // the status. The bands 1–34, 35–54, 55–79, 80–94 and 95 and up each get their own text,
        // colour and outline.
        mBinding.tvValue.setText(value == 0 ? "--%" : value + "%");
        if (value > 0 && value < 35) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tiwen_piandi));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00bbff));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00bbff_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 35 && value < 55) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.home_zhengchang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 55 && value < 80) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.pilao_piangao));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffaa00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffaa00_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 80 && value < 95) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.mianyili_shenqianglizhuang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_de0a0a));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_de0a0a_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 95) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.mianyili_baidubuqin));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void refreshChart() {
        super.refreshChart();

        // Queries the day from currentDate to 24 hours later, with both bounds in seconds and
        // results in ascending time. The list is stored before showData runs, so onSelect sees the
        // same records.
        final long startTimeMillis = currentDate.getTime();
        long execDate = currentDate.getTime() + 86400000L;
        long endTimeMillis = execDate / 1000L;
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10009, startTimeMillis / 1000L, endTimeMillis).setStatistics(false).setIsDesc(false).build(), new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> healthDataList) {
                mHealthDataList = healthDataList;
                showData(startTimeMillis, healthDataList);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
        // Only a share event tagged with this class's simple name is handled, and only while the
        // fragment is not hidden.
        if (event != null && !TextUtils.isEmpty(event.getTag()) && event.getTag().equals(getClass().getSimpleName())) {
            if (isHidden()) {
                return;
            }
            share();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Plots all records as one set, with x as hours since startTimeMillis, and fills the range,
     * average and percentage texts. With an empty list no set is added, so the chart is emptied
     * and the texts show "--%", "0%" and 0.
     */
    private void showData(long startTimeMillis, List<HealthData> healthDataList) {
        LogUtils.e("BloodOxygenDayFragment", "healthDataList = " + healthDataList.toString());


        List<ILineDataSet> dataSets = new ArrayList<>();

        int sum = 0;
        int max = 0;
        int min = 0;
        if (!healthDataList.isEmpty()) {
            ArrayList<Entry> values = new ArrayList<>();
            for (HealthData healthData : healthDataList) {
                float x = (healthData.getTime() - startTimeMillis / 1000.0f) / 3600;
                int y = healthData.getValue();
                // 0 marks min as unset until the first reading replaces it.
                if (min == 0) {
                    min = y;
                } else {
                    min = Math.min(min, y);
                }
                max = Math.max(max, y);
                sum += y;
                values.add(new Entry(x, y));
            }
            // A lone reading gets a copy 0.5 hours earlier so there are two points to draw.
            if (values.size() == 1) {
                Entry e = values.get(0);
                values.add(0, new Entry(e.getX() - 0.5f, e.getY()));
            }
            dataSets.add(getLineDataSet(mContext, values, "BloodOxygen"));
        }


        LineDataSet[] sets = new LineDataSet[dataSets.size()];
        for (int i = 0, n = dataSets.size(); i < n; i++) {
            sets[i] = (LineDataSet) dataSets.get(i);
        }
        if (mBinding.mLineChart.getData() != null) {
            mBinding.mLineChart.getData().clearValues();
            for (int i = 0, n = sets.length; i < n; i++) {
                LineDataSet set1 = sets[i];
                mBinding.mLineChart.getData().addDataSet(set1);
            }
            mBinding.mLineChart.getData().setDrawValues(false);
            mBinding.mLineChart.animateXY(1000, 1000);
            // redraw the data
            mBinding.mLineChart.getData().notifyDataChanged();
            mBinding.mLineChart.notifyDataSetChanged();
        }
        LineData data = new LineData(sets);
        data.setDrawValues(false);
        mBinding.mLineChart.setData(data);


        if (max == 0 && min == 0) {
            mBinding.tvRange.setText("--%");
        } else {
            mBinding.tvRange.setText(min + "-" + max + "%");
        }

        // The percentage comes from the exact mean, formatted to one decimal. The average text
        // uses integer division, so a sum of 250 over 3 readings shows 83.
        mBinding.tvBeat.setText(healthDataList.size() == 0 ? "0%" : String.format(Locale.ENGLISH, "%.1f", getPercentage(1.0f * sum / healthDataList.size())) + "%");
        mBinding.tvAvg.setText(String.valueOf(healthDataList.size() == 0 ? 0 : sum / healthDataList.size()));
    }


    /**
     * Scales y by a band-specific factor a/b. For y=50 the band 36..55 gives 80/55*50 ≈ 72.7, and
     * for y=20 the band 1..35 gives 60/35*20 ≈ 34.3. Any y outside the four bands, such as 96,
     * leaves b equal to y and returns 99; y=0 returns 0.
     */
    public static float getPercentage(float y) {
        float a = 99;
        float b = y;
        if (y >= 1 && y <= 35) {
            a = 60;
            b = 35;
        } else if (y >= 36 && y <= 55) {
            a = 80;
            b = 55;
        } else if (y >= 56 && y <= 80) {
            a = 60;
            b = 80;
        } else if (y >= 81 && y <= 95) {
            a = 90;
            b = 95;
        }
        return b == 0 ? 0 : a / b * y;
    }
}

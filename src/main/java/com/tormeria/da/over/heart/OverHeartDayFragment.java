/*
 * Fetches one day's heart-rate readings, turns them into per-minute points and draws them on a
 * line chart, with a scale view and range, average and percentage text. refreshChart syncs remote
 * data, then in the success callback reads the stored readings for the day, computes the day's
 * max, min and average, and keeps the result in heartbeatInfo. showChartData splits the points
 * into line segments and returns rounded y bounds, which getYaxis turns into six scale labels.
 * onSelect maps a scale-view position back to a minute and snaps to the nearest stored point,
 * reading the same heartbeatInfo field.
 */
package com.tormeria.da.over.heart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.TimeUtils;
import com.tormeria.da.R;
import com.tormeria.da.biz.async.HealthDataDownloadBiz;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.databinding.FragmentHeartdayOverBinding;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the scale view callback so that moving the scale's indicator calls onSelect, which
 * updates the time and value text.
 */
public class OverHeartDayFragment extends OverBaseHeartDayFragment implements BaseScaleView.OnBaseScaleViewCallBack {
    /**
     * Replaced with a new object on each refreshChart and filled only inside the sync success
     * callback; it stays null until the first refresh, which onSelect checks before using it.
     */
    private HomeFeatureHeartbeatInfo heartbeatInfo;



    /**
     * Sets up a non-interactive chart with zero offsets, hidden axes and no legend, then installs
     * an empty LineData that showChartData later clears and refills.
     */
    public static void initLineChart(Context context, LineChart mLineChart, boolean animated) {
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
        mLineChart.setMaxHighlightDistance(300);//设置滑动阀值

        // The x range is fixed at 0 to 24 because showChartData divides minutes by 60, so a
        // reading at minute 90 sits at x = 1.5.
        mLineChart.getXAxis().setEnabled(false);
        mLineChart.getXAxis().setAxisMinimum(0f);
        mLineChart.getXAxis().setAxisMaximum(24f);

        mLineChart.getAxisLeft().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);

        Legend l = mLineChart.getLegend();
        l.setEnabled(false);

        if (animated) {
            mLineChart.animateXY(1000, 1000);
        }
        // start with empty data and refresh the drawing
        LineData data = new LineData();
        data.setDrawValues(false);
        mLineChart.setData(data);
        mLineChart.invalidate();
    }



    /**
     * Builds line segments from the model's points and returns {min, max} of the y values rounded
     * out to tens; if an exception is thrown it is swallowed and whatever bounds were reached so
     * far are returned.
     */
    public static float[] showChartData(Context context, HomeFeatureHeartbeatInfo model, LineChart mLineChart, boolean animated) {
        // -1 marks that no value has been seen yet, and it is still there after the loop when the
        // list is empty.
        float maxMin[] = {-1, -1};
        try {
            List<LineDataSet> dataSets = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            float x = 0;

            HomeFeatureHeartbeatInfo.ListBean lastListBean = null;
            for (HomeFeatureHeartbeatInfo.ListBean listBean : model.getList()) {
                x = (float) Float.valueOf(listBean.getX()) / 60;
                int maxy = listBean.getMaxY();

                if (maxMin[0] == -1 || maxy < maxMin[0]) {
                    maxMin[0] = maxy;
                }
                if (maxMin[1] == -1 || maxy > maxMin[1]) {
                    maxMin[1] = maxy;
                }
                // a gap of more than two hours starts a new line segment
                if (lastListBean != null && Float.valueOf(listBean.getX()).intValue() - Float.valueOf(lastListBean.getX()).intValue() > 2 * 60) {
                    // A segment holding a single point cannot draw a line, so a copy half an hour
                    // earlier is put in front before the segment is closed; the current point then
                    // starts the next segment.
                    if (entries.size() == 1) {
                        Entry entry = entries.get(0);
                        entries.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
                    }
                    dataSets.add(getLineDataSet(context, entries, "heart"));
                    entries = new ArrayList<>();
                    entries.add(new Entry(x, maxy));
                } else {
                    entries.add(new Entry(x, maxy));
                }
                lastListBean = listBean;
            }

            // With no points the bounds default to 0 to 220.
            if (maxMin[0] == -1 && maxMin[1] == -1) {
                maxMin[0] = 0;
                maxMin[1] = 220;
            } else {
                // The min rounds down to a multiple of ten and the max always rounds up to the
                // next one, e.g. 63 and 118 give 60 and 120, while a max of exactly 120 gives 130.
                maxMin[0] = ((int) (maxMin[0] / 10)) * 10;
                maxMin[1] = ((int) (maxMin[1] / 10 + 1)) * 10;
            }
            mLineChart.getAxisLeft().setAxisMinimum(maxMin[0]);
            mLineChart.getAxisLeft().setAxisMaximum(maxMin[1]);

            // The last segment is closed here; a lone point gets its partner on the side that
            // keeps it inside the 0 to 24 range, e.g. x = 0.2 gets a point at 0.7.
            if (!entries.isEmpty()) {
                if (entries.size() == 1) {//一个点时作特殊处理
                    Entry entry = entries.get(0);
                    if (entry.getX() < 0.5f) {
                        entries.add(new Entry(entry.getX() + 0.5f, entry.getY()));
                    } else {
                        entries.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
                    }
                }
                dataSets.add(getLineDataSet(context, entries, "heart"));
            }


            LineDataSet[] dataSetArr = new LineDataSet[dataSets.size()];
            for (int i = 0, size = dataSets.size(); i < size; i++) {
                dataSetArr[i] = dataSets.get(i);
            }

            // When the chart already has data, the old data sets are cleared and the new ones
            // added, and both notify calls are needed so the chart recomputes its bounds before
            // the next draw.
            if (mLineChart.getData() != null) {
                mLineChart.getData().clearValues();
                for (int i = 0, size = dataSetArr.length; i < size; i++) {
                    mLineChart.getData().addDataSet(dataSetArr[i]);
                }
                mLineChart.getData().setDrawValues(false);
                if (animated) {
                    mLineChart.animateXY(1000, 1000);
                }
                mLineChart.getData().notifyDataChanged();
                mLineChart.notifyDataSetChanged();
            } else {
                LineData data = new LineData(dataSetArr);
                data.setDrawValues(false);
                mLineChart.setData(data);
            }
        } catch (Exception e) {
        }
        return maxMin;
    }


    /**
     * Styles each segment as a thin red smoothed line with a gradient fill and no point circles,
     * so all segments look the same.
     */
    public static LineDataSet getLineDataSet(Context context, ArrayList<Entry> entries, String label) {
        // create a dataset and give it a type
        LineDataSet set = new LineDataSet(entries, label);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setCubicIntensity(0.1f);
        set.setDrawCircles(false);
        set.setLineWidth(1f);
        set.setDrawFilled(true);
        set.setColor(context.getResources().getColor(R.color.color_ff3333));
        set.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_jb_ff3333_ffffff));
        set.setDrawHorizontalHighlightIndicator(false);
        return set;
    }

    /**
     * Returns six labels starting at the min, with the step being the range divided by five and
     * cut to an int, e.g. 60 to 130 gives 60, 74, 88, 102, 116, 130; when the range is not a
     * multiple of five the top label falls below the max.
     */
    public static float[] getYaxis(float[] maxMin) {
        float[] arr = new float[6];
        int c = (int) (Math.abs(maxMin[1] - maxMin[0]) / 5f);
        for (int i = 0; i < 6; i++) {
            arr[i] = maxMin[0] + i * c;
        }
        return arr;
    }

    /**
     * Same spacing as the float version, but with integer division for the step.
     */
    public static float[] getYaxis(int[] maxMin) {
        float[] arr = new float[6];
        int c = Math.abs(maxMin[1] - maxMin[0]) / 5;
        for (int i = 0; i < 6; i++) {
            arr[i] = maxMin[0] + i * c;
        }
        return arr;
    }


    @Override
    public void initData() {
        super.initData();
        // Runs the animated chart setup once, before any data has been loaded.
        initLineChart(mContext, mBinding.mLineChart, true);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Placeholder labels shown until the first refresh replaces them with labels from
        // getYaxis.
        mBinding.mBaseScaleView.initView("day", null, new float[]{220, 175, 130, 85, 40, 0});
        mBinding.mBaseScaleView.setBaseColor(R.color.color_ff3333);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        mBinding.mBaseScaleView.setCallBack(this);
    }


    @Override
    public void refreshChart() {
        super.refreshChart();
        heartbeatInfo = new HomeFeatureHeartbeatInfo();
        List<HomeFeatureHeartbeatInfo.ListBean> arrayList = new ArrayList<>();

        long startTimeMillis = selectDate.getTime();
        long todayStartMillis = TimeUtils.INSTANCE.string2Data(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        // The day counts as today only when selectDate equals today's midnight as parsed here;
        // today ends after the span from getCurrentDayAgoTime, and any other day spans a full
        // 86,400,000 ms.
        long endTimeMillis = startTimeMillis + (todayStartMillis == startTimeMillis ? TimeUtils.INSTANCE.getCurrentDayAgoTime(System.currentTimeMillis()) : 3600 * 24 * 1000);

        // The sync is given the start in seconds; the chart and the text are filled only in
        // onSuccess, so a sync that never succeeds leaves the previous display in place.
        new HealthDataDownloadBiz().sync("heart_rate", startTimeMillis / 1000, new HealthDataDownloadBiz.OnSyncBizCallBack() {
            @Override
            public void onSuccess() {
                try {
                    List<DeviceOtherDataModel> listData;
                    listData = DeviceOtherDataDao.getDateList("\u5fc3\u7387", startTimeMillis, endTimeMillis);

                    long timestamp;
                    int max = -1;
                    int min = -1;
                    int sum = 0;
                    int n = 0;
                    int minute = 0;
                    for (int i = 0, size = listData.size(); i < size; i++) {
                        DeviceOtherDataModel beat = listData.get(i);
                        timestamp = beat.getTimestamp();
                        // Minutes since the start of the selected day, e.g. a reading at 08:30
                        // gives 510.
                        minute = (int) ((timestamp - startTimeMillis) / (60 * 1000L));
                        int heart = (int) (beat.getValue1());

                        // Readings of zero or below are left out of max, min and average, but they
                        // are still added as points with y = 0.
                        if (heart > 0) {
                            if (max == -1 || heart > max) {
                                max = heart;
                            }
                            if (min == -1 || heart < min) {
                                min = heart;
                            }
                            n++;
                            sum += heart;
                        }
                        // Each point stores the single reading at its minute, not the running
                        // maximum and minimum.
                        arrayList.add(new HomeFeatureHeartbeatInfo.ListBean(minute, heart, heart));
                    }
                    // The -1 sentinels become 0 when nothing positive was read, and the average
                    // uses integer division, so 70 and 75 average to 72.
                    heartbeatInfo.setTheDayMax(max < 0 ? 0 : max);
                    heartbeatInfo.setTheDayMin(min < 0 ? 0 : min);
                    heartbeatInfo.setTheDayAvg(n == 0 ? 0 : sum / n);
                    heartbeatInfo.setList(arrayList);

                    float[] tempArr = showChartData(mContext, heartbeatInfo, mBinding.mLineChart, true);
                    mBinding.mBaseScaleView.setDataAndRefresh(getYaxis(tempArr), new ArrayList<>());

                    // Both bounds being zero means no positive reading was found for the day.
                    if (heartbeatInfo.getTheDayMax() == 0 && heartbeatInfo.getTheDayMin() == 0) {
                        mBinding.tvRange.setText("--");
                    } else {
                        mBinding.tvRange.setText(heartbeatInfo.getTheDayMin() + "-" + heartbeatInfo.getTheDayMax());
                    }
                    mBinding.tvAvg.setText(heartbeatInfo.getTheDayAvg() == 0 ? "--" : heartbeatInfo.getTheDayAvg() + "");
                    // getPercentage receives the integer average and is formatted to one decimal
                    // place.
                    mBinding.tvBeat.setText(heartbeatInfo.getTheDayAvg() == 0 ? "0%" : (String.format("%.1f", getPercentage(heartbeatInfo.getTheDayAvg())) + "%"));

                    String curRTime = DateUtils.toString(System.currentTimeMillis(), "HH:mm");
                    // Current time in minutes, mapped in proportion between the scale's x1 and x2,
                    // e.g. 12:00 is 720 minutes and lands halfway across.
                    int num = Integer.valueOf(curRTime.split(":")[0]) * 60 + Integer.valueOf(curRTime.split(":")[1]);
                    float x1 = mBinding.mBaseScaleView.getX1();
                    float index = x1 + (float) num / (24 * 60.0f) * (mBinding.mBaseScaleView.getX2() - x1);
                    mBinding.mBaseScaleView.setIndex(index);//设置当前时间
                    // Passing -1 as the position makes onSelect snap the indicator to the stored
                    // point nearest the current time.
                    onSelect(-1, index);
                } catch (Exception e) {
                }
            }

        });

    }

    @Override
    public void onSelect(int itemPosition, float index) {
        int minute = 0;
        int maxy = 0;
        float x1 = mBinding.mBaseScaleView.getX1();
        float w = mBinding.mBaseScaleView.getX2() - x1;
        minute = (int) (((index - x1) * (60.0f * 24) / w));
        float gap = -1;
        // A linear scan keeps the first point with the smallest distance, so ties go to the
        // earlier point in the list.
        if (heartbeatInfo != null && heartbeatInfo.getList() != null && !heartbeatInfo.getList().isEmpty()) {
            // find the point closest to the selected minute
            HomeFeatureHeartbeatInfo.ListBean cuListBean = null;
            for (HomeFeatureHeartbeatInfo.ListBean listBean : heartbeatInfo.getList()) {
                float tempGap = Math.abs((float) listBean.getX() - minute);
                if (gap == -1 || tempGap < gap) {
                    gap = tempGap;
                    cuListBean = listBean;
                }
            }
            // The indicator snaps only when the nearest point is within two hours; otherwise the
            // raw minute is shown with "--".
            if (Math.abs(Float.valueOf(cuListBean.getX()).intValue() - minute) <= 2 * 60) {
                minute = Float.valueOf(cuListBean.getX()).intValue();
                maxy = cuListBean.getMaxY();
                mBinding.mBaseScaleView.setIndex(x1 + ((float) minute) / (24 * 60.0f) * w);
            }
        }

        // The minute is converted to milliseconds so that it can be formatted as HH:mm.
        Date date = new Date(minute * 60 * 1000l);//毫秒
        String times = CommonUtil.toString(date, "HH:mm");
        mBinding.tvTime.setText(times);
        // A reading of zero, whether stored as zero or because no point matched, is shown as "--".
        mBinding.tvValue.setText(maxy == 0 ? "--" : (maxy + ""));
    }


    /**
     * Scales the heart rate by the band ratio last / first, e.g. 80 falls in 60 to 100 and gives
     * 90 / 100 × 80 = 72, and 115 gives 40 / 120 × 115 ≈ 38.3.
     */
    public static float getPercentage(float heartRate) {
        float first = 120;
        float last = 40;
        if (heartRate >= 1 && heartRate <= 20) {
            first = 20;
            last = 20;
        } else if (heartRate >= 21 && heartRate <= 50) {
            first = 50;
            last = 40;
        } else if (heartRate >= 51 && heartRate <= 59) {
            first = 59;
            last = 50;
        } else if (heartRate >= 60 && heartRate <= 100) {
            first = 100;
            last = 90;
        } else if (heartRate >= 101 && heartRate <= 110) {
            first = 110;
            last = 50;
        } else if (heartRate >= 111 && heartRate <= 120) {
            first = 120;
            last = 40;
        } else {
            // Values outside every band, such as 0, values above 120 or fractions between bands
            // like 20.5, set first to the rate itself, so the result is always 20.
            first = heartRate;
            last = 20;
        }
        return last / first * heartRate;
    }

}

/*
 * Shows one day of heart-rate samples as a filled line chart, with arrows to step between days, a
 * touch indicator that reads off the nearest sample, and a snapshot that is passed on for sharing.
 * initData must run before initViews: it sets the midnight that the day arrows and refreshChart
 * start from. refreshChart queries HiDataManager for the day and hands the result to showData,
 * which redraws the chart and statistics and then calls onSelect to show the latest reading.
 * mHealthDataList carries that query result to later onSelect calls from the scale view. Static
 * helpers build and style charts from HomeFeatureHeartbeatInfo data, split y ranges into ticks,
 * and map a value to a banded percentage.
 */
package com.tormeria.da.view.health.heart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentHeartDayNewBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartDayNewFragment extends BaseFragment<BaseViewModel, FragmentHeartDayNewBinding> implements BaseScaleView.OnBaseScaleViewCallBack {
    private static final String TAG = "HeartDayNewFragment";
    private final HeartDayNewViewModel mViewModel = new HeartDayNewViewModel();
    /**
     * Result of the latest day query, kept so that onSelect can find the sample nearest to a
     * touch; it stays null until the first callback arrives.
     */
    private List<HealthData> mHealthDataList;
    /**
     * Midnight of the shown day, found by formatting the time as yyyy-MM-dd and parsing it back;
     * the day arrows move it one day at a time.
     */
    public Date currentDate;
    private static final String HEART = "HEART";
    /**
     * Midnight of today, fixed when initData runs; refreshChart compares currentDate with it to
     * hide the forward arrow.
     */
    private long todayTimeMillis;

    /**
     * Turns the chart into a bare plot: no touch, axes, legend or description, and zero viewport
     * offsets so the line fills the view. The x axis is fixed to 0..24, the hour scale used by
     * showData and showChartData. An empty LineData is set so that later calls find getData()
     * non-null and can clear and refill it.
     */
    public static void initLineChart(Context mContext, LineChart lineChart, boolean isAnimation) {
        lineChart.setViewPortOffsets(0, 0, 0, 0);
        lineChart.setBackgroundColor(mContext.getResources().getColor(R.color.transp));
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setMaxHighlightDistance(300);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(24);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        if (isAnimation) {
            lineChart.animateXY(1000, 1000);// 立即执行的动画,x轴
        }
        LineData lineData = new LineData();
        lineData.setDrawValues(false);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * 绘制心率图并设置纵坐标范围
     *
     * @return 纵坐标最小值和最大值
     */
    public static float[] showChartData(Context context, HomeFeatureHeartbeatInfo bean, LineChart lineChart, boolean isAnimation) {
        // -1 marks a bound not yet set; each bound takes the first sample's maxY and is then
        // widened by later samples.
        float[] yaxitMinAndMaxArray = {-1, -1}; // 纵坐标最小值和最大值
        try {
            List<ILineDataSet> dataSets = new ArrayList<>();
            ArrayList<Entry> values = new ArrayList<>();
            HomeFeatureHeartbeatInfo.ListBean lastListBean = null;
            LogUtils.i(TAG, "当前心率数据个数为 ：" + bean.getList());
            for (HomeFeatureHeartbeatInfo.ListBean listBean : bean.getList()) {
                // getX is read as minutes and divided by 60 for the 0..24 hour axis, so 90 becomes
                // 1.5.
                float xAxisValue = Float.valueOf(listBean.getX()) / 60f;
                int currentY = listBean.getMaxY();
                Entry entry = new Entry(xAxisValue, currentY);
                if (yaxitMinAndMaxArray[0] == -1) {
                    yaxitMinAndMaxArray[0] = currentY;
                } else if (currentY < yaxitMinAndMaxArray[0]) {
                    yaxitMinAndMaxArray[0] = currentY;
                }
                if (yaxitMinAndMaxArray[1] == -1) {
                    yaxitMinAndMaxArray[1] = currentY;
                } else if (currentY > yaxitMinAndMaxArray[1]) {
                    yaxitMinAndMaxArray[1] = currentY;
                }
                // A gap of more than 120 minutes between neighbouring samples closes the current
                // segment as its own data set, so the line breaks instead of bridging the gap.
                if (lastListBean != null &&
                        (Float.valueOf(listBean.getX()).intValue() - Float.valueOf(lastListBean.getX()).intValue()) > 120) {
                    // A segment with one point cannot draw a line, so a copy is placed half an
                    // hour earlier at the same height.
                    if (values.size() == 1) {
                        Entry lastEntry = values.get(0);
                        values.add(0, new Entry(lastEntry.getX() - 0.5f, lastEntry.getY()));
                    }
                    LineDataSet lineDataSet1 = getLineDataSet(context, values, "heart");
                    dataSets.add(lineDataSet1);
                    values = new ArrayList<>();
                    values.add(entry);
                } else {
                    values.add(entry);
                }
                lastListBean = listBean;
            }
            // With no samples the range falls back to 0..220; otherwise the minimum rounds down to
            // a multiple of ten and the maximum rises to the next multiple of ten, so 63..118
            // becomes 60..120 and a maximum of exactly 120 becomes 130.
            if (yaxitMinAndMaxArray[0] == -1 && yaxitMinAndMaxArray[1] == -1) {
                yaxitMinAndMaxArray[0] = 0;
                yaxitMinAndMaxArray[1] = 220;
            } else {
                yaxitMinAndMaxArray[0] = (int) (yaxitMinAndMaxArray[0] / 10) * 10;
                yaxitMinAndMaxArray[1] = (int) (yaxitMinAndMaxArray[1] / 10 + 1) * 10;
            }

            lineChart.getAxisLeft().setAxisMinimum(yaxitMinAndMaxArray[0]);
            lineChart.getAxisLeft().setAxisMaximum(yaxitMinAndMaxArray[1]);
            // The last open segment is added here; a single point at x below 0.5 is padded half an
            // hour later rather than earlier, which keeps the padding at or above x = 0.
            if (!values.isEmpty()) {
                if (values.size() == 1) {
                    Entry lastEntry = values.get(0);
                    if (lastEntry.getX() < 0.5f) {
                        values.add(new Entry(lastEntry.getX() + 0.5f, lastEntry.getY()));
                    } else {
                        values.add(0, new Entry(lastEntry.getX() - 0.5f, lastEntry.getY()));
                    }

                }

                LineDataSet lineDataSet1 = getLineDataSet(context, values, "heart");
                dataSets.add(lineDataSet1);
            }
            LineDataSet[] lineDataSets = new LineDataSet[dataSets.size()];
            for (int i = 0; i < lineDataSets.length; i++) {
                lineDataSets[i] = (LineDataSet) dataSets.get(i);
            }


            // A chart prepared by initLineChart already holds a LineData, so its data sets are
            // replaced in place and both the data and the chart are notified to recompute before
            // redrawing.
            if (lineChart.getData() != null) {
                lineChart.getData().clearValues();
                for (int i = 0; i < lineDataSets.length; i++) {
                    lineChart.getData().addDataSet(lineDataSets[i]);
                }
                lineChart.getData().setDrawValues(false);
                if (isAnimation) {
                    lineChart.animateXY(1000, 1000);// 立即执行的动画,x轴
                }
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            } else {
                LineData lineData = new LineData(lineDataSets);
                lineData.setDrawValues(false);
                lineChart.setData(lineData);
            }

        } catch (Exception e) {

        }
        // The rounded range is returned so the caller can derive tick labels, for example through
        // getYaxis.
        return yaxitMinAndMaxArray;
    }

    /**
     * Styles one segment as a smoothed, filled red curve with no circles or values; each call
     * builds its own data set on the given entry list.
     */
    public static LineDataSet getLineDataSet(Context context, ArrayList<Entry> mLineValues, String ADD_LINE) {

        LineDataSet lineDataSet = new LineDataSet(mLineValues, ADD_LINE);
        // 折线模式
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.1f); // 波峰波谷弧度
        // 展示内容
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(2);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setColor(context.getResources().getColor(R.color.color_ff645b));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_jb_ff3333_ffffff));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        return lineDataSet;
    }

    /**
     * 根据y轴最小值最大值分成5等份，返回6个刻度值
     */
    public static float[] getYaxis(float[] yaxitMinAndMaxArray) {
        // The step is truncated to a whole number, so 60..130 gives step 14 and ticks 60, 74, 88,
        // 102, 116, 130, while 60..127 gives step 13 and a last tick of 125.
        float[] result = new float[6];
        int value = (int) (Math.abs(yaxitMinAndMaxArray[1] - yaxitMinAndMaxArray[0]) / 5f);
        for (int i = 0; i < result.length; i++) {
            result[i] = yaxitMinAndMaxArray[0] + i * value;
        }
        return result;
    }

    /**
     * 根据y轴最小值最大值分成5等份，返回6个刻度值
     */
    public static float[] getYaxis(int[] yaxitMinAndMaxArray) {
        float[] result = new float[6];
        // Same split as the float version but with integer division: 0..220 gives step 44 and
        // ticks 0, 44, 88, 132, 176, 220.
        int value = Math.abs(yaxitMinAndMaxArray[1] - yaxitMinAndMaxArray[0]) / 5;
        for (int i = 0; i < result.length; i++) {
            result[i] = yaxitMinAndMaxArray[0] + i * value;
        }
        return result;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        initLineChart(mContext, mBinding.mLineChart, true);
        currentDate = DateUtils.String2Data(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();
    }

    @Override
    public void initViews() {
        // The default labels here match the fallback set in showData when a day has no data.
        mBinding.mBaseScaleView.initView("day", null, new float[]{220, 175, 130, 85, 40, 0});
        mBinding.mBaseScaleView.setBaseColor(R.color.color_ff3333);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        mBinding.mBaseScaleView.setCallBack(this);
        mBinding.ivLast.setOnClickListener(view -> {
            // Stepping back has no lower limit.
            long tamp = DateUtils.addDay(currentDate.getTime(), -1);
            currentDate = new Date(tamp);
            refreshChart();
        });
        mBinding.ivRight.setOnClickListener(view -> {
            long tamp = DateUtils.addDay(currentDate.getTime(), 1);
            // Only a step landing more than one day past today is rejected; the arrow is also
            // hidden whenever today is shown, which keeps the view from moving past today.
            if (tamp - todayTimeMillis > 1000 * 60 * 60 * 24) {
                return;
            }
            currentDate = new Date(tamp);
            refreshChart();
        });
        refreshChart();
        mBinding.mBaseScaleView.setIndex(50);
    }

    public void refreshChart() {
        // The forward arrow is hidden only when the shown day is exactly today's midnight.
        mBinding.ivRight.setVisibility(currentDate.getTime() - todayTimeMillis == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM.dd"));
        long startTimeMillis = currentDate.getTime();
        // The query window runs in seconds from the day's midnight to one second before the next
        // midnight, so a sample at the next midnight belongs to the next day; the callback stores
        // the list and redraws.
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10001, startTimeMillis / 1000, (startTimeMillis + (1000 * 60 * 60 * 24) - 1000) / 1000).setStatistics(false).setIsDesc(false).build(), new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> data) {
                mHealthDataList = data;
                showData(startTimeMillis, mHealthDataList);
            }
        });
    }

    public void share() {
        UserModel user = UserDao.getUser();
        if (user == null) return;

        // The indicator is hidden only while rlChart is saved as an image, so the selection marker
        // is left out of the shared picture.
        mBinding.mBaseScaleView.setDrawIndicator(false);
        String path = ImageUtils.viewSaveToImage(mBinding.rlChart, System.currentTimeMillis() + ".jpg");
        mBinding.mBaseScaleView.setDrawIndicator(true);

        ShareChartInfo info = new ShareChartInfo();
        info.setBgTop(R.mipmap.share_hr_top);
        info.setBgBottom(R.mipmap.share_hr_bottom);
        info.setAvatar(user.getAvatar());
        info.setNickName(user.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        info.setTitle(StringUtils.getString(R.string.home_xinlv));
        // The shared value is whatever tvValue shows, so it reflects the current selection or
        // "--".
        info.setValues(new String[]{mBinding.tvValue.getText().toString(), StringUtils.getString(R.string.xinlv_ci_fenzhong)});
        info.setChartTimeStr(mBinding.tvDay.getText().toString());
        info.setChartPath(path);
        info.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});

        Bundle b = new Bundle();
        b.putSerializable("shareChartInfo", info);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, b);
    }

    @Override
    public void onSelect(int index, float x) {
        float x1 = mBinding.mBaseScaleView.getX1();
        float x2 = mBinding.mBaseScaleView.getX2();
        float w = x2 - x1;

        // Converts the touch position to a minute of the day across the chart width: with x1 = 0
        // and w = 720, x = 360 gives 720, which is 12:00.
        int selectedX = (int) ((x - x1) * 24 * 60 / w);
        int value = 0;
        if (mHealthDataList != null && !mHealthDataList.isEmpty()) {
            HealthData selectedData = null;
            float minDistance = -1;
            for (HealthData data : mHealthDataList) {
                {
                    // Sample times are in seconds while currentDate is in milliseconds, hence the
                    // division before taking the minute offset.
                    float seconds = data.getTime() - currentDate.getTime() / 1000L;
                    float minutes = seconds / 60;
                    float distance = Math.abs(minutes - selectedX);
                    if (minDistance == -1 || distance < minDistance) {
                        minDistance = distance;
                        selectedData = data;
                    }
                }
            }


            // Snap to the nearest sample only when it lies within 120 minutes of the touched
            // minute. selectedData is non-null here because the list is non-empty and the first
            // sample always wins while minDistance is -1.
            if (Math.abs(Float.valueOf((selectedData.getTime() - currentDate.getTime() / 1000L) / 60f).intValue() - selectedX) <= 120) {
                selectedX = (int) ((selectedData.getTime() - currentDate.getTime() / 1000L) / 60f);
                value = selectedData.getValue();
                float cx = selectedX / 1440f * w + x1;
                mBinding.mBaseScaleView.setIndex(cx);
            } else if (x1 == 0f) {
                selectedX = (int) ((mHealthDataList.get(mHealthDataList.size() - 1).getTime() - currentDate.getTime() / 1000L) / 60f);
                value = mHealthDataList.get(mHealthDataList.size() - 1).getValue();
                mBinding.mBaseScaleView.setIndex(x - UIHelper.dp2px(20));
            }
        }

        // selectedX is turned into milliseconds and formatted as HH:mm through
        // CommonUtil.convertDate.
        String d = CommonUtil.convertDate(new Date(((selectedX * 60L * 1000L))), "HH:mm");
        mBinding.tvTime.setText(d);
        mBinding.tvValue.setText(value == 0 ? "--" : String.valueOf(value));
    }

    private void showData(long startTimeMillis, List<HealthData> healthDataList) {
        // The query reply can arrive after the fragment has left its activity, so drawing stops
        // there to avoid touching a detached view.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        LogUtils.e(TAG, "healthDataList = " + healthDataList.toString());


        int maxHeart = 0;
        int minHeart = 0;
        int heartSum = 0;
        float lastXAxisValue = 0;

        ArrayList<Entry> entries = new ArrayList<>();

        if (!healthDataList.isEmpty()) {

            for (HealthData data : healthDataList) {
                // x is hours since the day's start; a sample 27000 seconds after midnight lands at
                // 7.5.
                float xAxisValue = ((data.getTime() - startTimeMillis / 1000f) / 3600f);
                lastXAxisValue = xAxisValue;
                int value = data.getValue();
                // 0 marks an unset minimum, so the first value is taken as is.
                minHeart = minHeart == 0 ? value : Math.min(minHeart, value);
                maxHeart = Math.max(maxHeart, value);
                heartSum += value;
                entries.add(new Entry(xAxisValue, value));
            }

            if (entries.size() == 1) {
                Entry lastEntry = entries.get(0);
                entries.add(0, new Entry(lastEntry.getX() - 0.5f, lastEntry.getY()));
            }

        }

        // The day is drawn as one continuous data set; unlike showChartData there is no splitting
        // at gaps.
        LineDataSet upSet = getLineDataSet(mContext, entries, "heart");
        if (mBinding.mLineChart.getData() != null) {
            mBinding.mLineChart.getData().clearValues();
            mBinding.mLineChart.getData().setDrawValues(false);
            mBinding.mLineChart.animateXY(1000, 1000);// 立即执行的动画,x轴
            mBinding.mLineChart.getData().notifyDataChanged();

            mBinding.mLineChart.notifyDataSetChanged();
        }
        // The y axis runs from 0 to the day's highest value, or to 220 on an empty day.
        mBinding.mLineChart.getAxisLeft().setAxisMinimum(0f);
        mBinding.mLineChart.getAxisLeft().setAxisMaximum(maxHeart > 0 ? maxHeart : 220f);
        LineData lineData = new LineData(upSet);
        lineData.setDrawValues(false);
        mBinding.mLineChart.setData(lineData);


        mBinding.llHeartCardTips.setVisibility(View.GONE);
        mBinding.layoutHeartStatistics.tvUpHeart.setText(maxHeart == 0 ? "--" : String.valueOf(maxHeart));
        mBinding.layoutHeartStatistics.tvLowHeart.setText(minHeart == 0 ? "--" : String.valueOf(minHeart));
        // The average uses integer division, so samples summing to 452 over 6 show 75.
        mBinding.layoutHeartStatistics.tvAverageHeart.setText(healthDataList.size() != 0 ? String.valueOf(heartSum / healthDataList.size()) : "--");

        float x1 = mBinding.mBaseScaleView.getX1();
        float x2 = mBinding.mBaseScaleView.getX2();
        float w = x2 - x1;
        // Puts the indicator at the last sample's hour and runs onSelect there so the newest
        // reading is shown; on an empty day lastXAxisValue stays 0, which is the left edge.
        float index = x1 + (w * lastXAxisValue / 24);
        onSelect(0, index);

        if (maxHeart > 0) {
            // Scale labels are fifths of the maximum: 150 gives 150, 120, 90, 60, 30, 0.
            mBinding.mBaseScaleView.setYaxisList(new float[]{maxHeart * 1f, maxHeart * 4f / 5, maxHeart * 3f / 5, maxHeart * 2f / 5, maxHeart * 1f / 5, 0});
        } else {
            mBinding.mBaseScaleView.setYaxisList(new float[]{220, 175, 130, 85, 40, 0});
        }
    }

    private List<HealthData> filterHeartData(List<HealthData> healthDataList) {
        List<HealthData> list = new ArrayList<>();

        for (HealthData healthData : healthDataList) {
            long time = healthData.getTime();
            long sectionBegin = DateUtils.getTimeSectionBegin(time, 10);
            long sectionEnd = DateUtils.getTimeSectionEnd(time, 10);
            int pos = -1;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HealthData heartRate = list.get(i);
                    long t = heartRate.getTime();
                    if (sectionBegin <= t && sectionEnd > t) {
                        if (healthData.getTime() < heartRate.getTime()) {
                            pos = -2;
                        } else {
                            pos = i;
                        }
                        break;
                    }
                }
            }
            if (pos == -1) {
                list.add(healthData);
            } else if (pos >= 0) {
                list.set(pos, healthData);
            }
        }
        return list;
    }

    /**
     * 拿回所占百分比
     */
    public static float getPercentage(float value) {
        // Each band maps its own top value to temp and scales linearly below it, so 80 gives 90 /
        // 100 * 80 = 72 and 55 gives 50 / 59 * 55, about 46.6.
        float temp = 100f;
        float base = 100f;
        if (value >= 1 && value <= 20) {
            base = 20f;
            temp = 20f;
        } else if (value >= 21 && value <= 50) {
            base = 50f;
            temp = 40f;
        } else if (value >= 51 && value <= 59) {
            base = 59f;
            temp = 50f;

        } else if (value >= 60 && value <= 100) {
            base = 100f;
            temp = 90f;

        } else if (value >= 101 && value <= 110) {
            base = 110f;
            temp = 50f;

        } else if (value >= 111 && value <= 120) {
            base = 120f;
            temp = 40f;
        } else {
            // Values outside every band, such as those above 120, below 1 or between band edges
            // like 20.5, all give 20 because base equals value; for 0 the float division gives
            // NaN.
            base = value;
            temp = 20f;
        }
        return temp / base * value;
    }
}

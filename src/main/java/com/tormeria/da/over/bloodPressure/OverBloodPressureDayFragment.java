/*
 * Shows one day of a device's blood-pressure readings as a systolic/diastolic line chart with a
 * scale view that selects a time. refreshChart runs a sync, then its callback reads the local
 * records for the 24 hours from currentDate, turns each into minutes since the day's start and
 * computes the averages. It then calls showPressureData, which draws through the static
 * showChartData, sets the scale range and selects the current time of day. onSelect maps a scale
 * position to a minute, snaps to the nearest reading and labels it. pressureInfo is the state
 * shared between the sync callback and onSelect, and EventBus registration in initData is paired
 * with unregistration in onDestroy.
 */
package com.tormeria.da.over.bloodPressure;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.biz.async.HealthDataDownloadBiz;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.over.heart.OverHeartDayFragment;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverBloodPressureDayFragment extends OverBaseBloodPressureDayFragment implements BaseScaleView.OnBaseScaleViewCallBack {
    //血压日数据
    private HomeFeaturePressureInfo pressureInfo;

    //获取创建
    public static OverBloodPressureDayFragment newInstance(String mac) {
        // Stores the address under the key "mac" in the arguments bundle, which Android keeps when
        // it recreates the fragment.
        OverBloodPressureDayFragment fragment = new OverBloodPressureDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // EventBus throws if the same subscriber registers twice, so this guard lets initData run
        // again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Leaves the chart holding an empty LineData, so showChartData later takes its in-place
        // update branch.
        OverBloodPressureDayFragment.initLineChart(mContext, mBinding.mLineChart, true);
    }

    //初始化视图
    @Override
    public void initViews() {
        super.initViews();
        // The marks run from 220 down to 0, which matches the 0–220 range that showChartData
        // returns when there are no readings.
        mBinding.mBaseScaleView.initView("day", null, new float[]{220, 175, 130, 85, 40, 0});
        mBinding.mBaseScaleView.setBaseColor(R.color.color_ff7700);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        // Selections made on the scale view come back through onSelect.
        mBinding.mBaseScaleView.setCallBack(this);
    }

    //刷新图表
    @Override
    public void refreshChart() {
        super.refreshChart();
        // Replaced before the sync, so a selection made while it runs finds an empty list and
        // shows placeholders, not the previous day's readings.
        pressureInfo = new HomeFeaturePressureInfo(null, null, new ArrayList<>(), null, null);
        List<HomeFeaturePressureInfo.ResultXyBlutdruck> list = new ArrayList<>();
        long startTime = currentDate.getTime();
        // 86,400,000 ms is 24 hours, so the query window covers exactly one day from startTime.
        long endTime = startTime + 86400000L;
        HealthDataDownloadBiz biz = new HealthDataDownloadBiz();
        // The sync takes its start time in seconds, while the local query below uses milliseconds.
        biz.sync("blood_pressure", startTime / 1000, new HealthDataDownloadBiz.OnSyncBizCallBack() {
            @Override
            public void onSuccess() {
                int sysAllY = 0;//收缩
                int sysNum = 0;
                int diaAllY = 0;//舒张
                int diaNum = 0;
                // The local records are read only after the sync succeeds; the string literal is
                // the category key the DAO filters on.
                List<DeviceOtherDataModel> dataList = DeviceOtherDataDao.getDateList("\u8840\u538b", startTime, endTime);
                for (DeviceOtherDataModel dataModel : dataList) {
                    // Minutes from the day's start; a reading 8 h 30 min after startTime gives
                    // 510, the same x unit that onSelect and showChartData use.
                    long minutes = (dataModel.getTimestamp() - startTime) / (60 * 1000);
                    int systolic = (int) dataModel.getValue1();
                    int diastolic = (int) dataModel.getValue2();
                    // Values of zero or below are left out of the averages, but the reading is
                    // still added to the list below.
                    if (systolic > 0) {
                        sysAllY += systolic;
                        sysNum++;
                    }
                    if (diastolic > 0) {
                        diaAllY += diastolic;
                        diaNum++;
                    }
                    // The constructor takes diastolic before systolic.
                    list.add(new HomeFeaturePressureInfo.ResultXyBlutdruck(diastolic, systolic, (int) minutes));
                }
                pressureInfo.setList(list);
                // Integer division truncates, e.g. 120+125+131 = 376 / 3 = 125, and a zero count
                // gives 0 rather than dividing by zero.
                pressureInfo.setAverageSystolic(sysNum == 0 ? 0 : sysAllY / sysNum);
                pressureInfo.setAverageDiastolic(diaNum == 0 ? 0 : diaAllY / diaNum);
                showPressureData();
            }
        });
    }

    //展示血压数据
    private void showPressureData() {
        try {
            // floats holds the chart's [min, max] y values, rounded outward to tens.
            float[] floats = OverBloodPressureDayFragment.showChartData(mContext, pressureInfo, mBinding.mLineChart, true);
            mBinding.mBaseScaleView.setDataAndRefresh(OverHeartDayFragment.getYaxis(floats), new ArrayList<>());
            int sysY = pressureInfo.getAverageSystolic();
            int diaY = pressureInfo.getAverageDiastolic();
            // An average of 0 means there were no valid readings, so a dash placeholder is shown.
            mBinding.tvAvgSystolicEntry.setText(sysY == 0 ? "--" : String.valueOf(sysY));
            mBinding.tvAvgDiastoliEntry.setText(diaY == 0 ? "--" : String.valueOf(diaY));
            String currentTime = DateUtils.toString(System.currentTimeMillis(), "HH:mm");
            String[] currentTimeArray = currentTime.split(":");
            // Minute of the day, e.g. 14:35 gives 14*60+35 = 875.
            int currentX = Integer.valueOf(currentTimeArray[0]) * 60 + Integer.valueOf(currentTimeArray[1]);
            float XMinValue = mBinding.mBaseScaleView.getX1();
            float XMaxValue = mBinding.mBaseScaleView.getX2();
            // Maps minute 0–1440 linearly onto the scale's X1–X2 span, e.g. X1=0 and X2=1000 turn
            // 875 into about 607.6.
            float v = ((float) currentX / 1440) * (XMaxValue - XMinValue) + XMinValue;
            mBinding.mBaseScaleView.setIndex(v);
            // onSelect does not read its type argument; this call fills the labels for the
            // position just set.
            onSelect(-1, v);
        } catch (Exception e) {
        }
    }

    //选择
    @Override
    public void onSelect(int type, float index) {
        float XMinValue = mBinding.mBaseScaleView.getX1();
        float XMaxValue = mBinding.mBaseScaleView.getX2();
        int sysY = 0;//收缩
        int diaY = 0;//舒张
        float v = XMaxValue - XMinValue;
        // The inverse of the mapping in showPressureData, truncated to a whole minute, so 607.6 on
        // a 0–1000 span gives 874 or 875 depending on float rounding.
        int currentX = (int) (1440 * (index - XMinValue) / v);
        if (pressureInfo != null && pressureInfo.getList() != null && !pressureInfo.getList().isEmpty()) {
            HomeFeaturePressureInfo.ResultXyBlutdruck resultXyBlutdruck = null;
            float lastMinusX = -1;//最小的差值
            // Linear search for the reading closest in minutes; on a tie the strict comparison
            // keeps the earlier reading.
            for (HomeFeaturePressureInfo.ResultXyBlutdruck blutdruck : pressureInfo.getList()) {
                float minusX = Math.abs(blutdruck.getX() - currentX) * 1f;
                if (lastMinusX == -1 || minusX < lastMinusX) {
                    resultXyBlutdruck = blutdruck;
                    lastMinusX = minusX;
                }
            }
            // Snaps only within 120 minutes, the same gap that splits chart segments; farther away
            // the values stay 0 and show "--/--".
            if (Math.abs(Float.valueOf(resultXyBlutdruck.getX()).intValue() - currentX) <= 120) {
                currentX = Float.valueOf(resultXyBlutdruck.getX()).intValue();
                sysY = resultXyBlutdruck.getAverageSystolicY();
                diaY = resultXyBlutdruck.getAverageDiastolicY();
                // Moves the indicator onto the chosen reading's exact minute.
                mBinding.mBaseScaleView.setIndex(((float) currentX / 1440) * v + XMinValue);
            }
        }
        // Turns the minute count into milliseconds so it can be formatted as HH:mm.
        String currentTime = CommonUtil.toString(new Date(currentX * 60 * 1000), "HH:mm");
        mBinding.tvTime.setText(currentTime);
        // If either value is 0 the pair is treated as missing.
        mBinding.tvValue.setText(sysY == 0 || diaY == 0 ? "--/--" : String.format("%s/%s", sysY, diaY));
        //低血压范围：收缩压低于90 或者 舒张压低于60毫米汞柱
        if ((sysY > 0 && sysY <= 90) || (diaY > 0 && diaY <= 60)) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueya_dixueya));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (sysY > 90 && sysY < 140 && diaY > 60 && diaY < 90) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_13));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (sysY >= 140 || diaY >= 90) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueya_gaoxueya));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            // Reached when no band applies, e.g. both values 0 because no reading lies within 120
            // minutes, or a systolic of 0 with a diastolic of 70.
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 刷新图表事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        // Reloads the same day, repeating the sync and the local query.
        refreshChart();
    }

    /**
     * 分享图表事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(event.getTag())) {
            return;
        }
        // Only events tagged with this class's simple name apply to this fragment.
        if (!event.getTag().equals(OverBloodPressureDayFragment.this.getClass().getSimpleName())) {
            return;
        }
        // A hidden instance ignores the event, so only the visible fragment shares.
        if (this.isHidden()) {
            return;
        }
        share();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initData, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始折线图。
     * @param animate 是否显示动画效果。
     */
    public static void initLineChart(Context mContext,
                                     LineChart lineChart, boolean animate) {
        // Zero offsets let the plot fill the whole view, so its x span lines up with the scale
        // view drawn with it.
        lineChart.setViewPortOffsets(0, 0, 0, 0);
        lineChart.setBackgroundColor(mContext.getResources().getColor(R.color.transp));
        // no description text
        lineChart.getDescription().setEnabled(false);
        // disable touch gestures
        lineChart.setTouchEnabled(false);
        // disable scaling and dragging
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false); // 设置网格背景
        lineChart.setMaxHighlightDistance(300); // 最大高亮距离
        XAxis x = lineChart.getXAxis();
        x.setEnabled(false);
        x.setAxisMinimum(0f);
        // The x axis is in hours (0–24) because showChartData divides each minute value by 60.
        x.setAxisMaximum(24f);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        if (animate) {
            lineChart.animateXY(1000, 1000);
        }
        // An empty data object lets showChartData clear and refill it instead of replacing it.
        LineData lineData = new LineData(new ILineDataSet[]{});
        lineData.setDrawValues(false);// 设置值的标记
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * 设置折线数据。
     * @param animate 是否显示动画效果。
     */
    public static float[] showChartData(Context mContext,
                                        HomeFeaturePressureInfo pressureInfo,
                                        LineChart lineChart, boolean animate) {
        //折线数据集
        List<LineDataSet> dataSetList = new ArrayList<>();
        //起始、结束的y轴数值
        float[] floats = new float[]{-1, -1};
        // floats uses -1 as "not yet set" for both the minimum and the maximum.
        try {
            ArrayList<Entry> xlist_sys = new ArrayList<>();
            ArrayList<Entry> xlist_dia = new ArrayList<>();
            HomeFeaturePressureInfo.ResultXyBlutdruck previousXyBlutdruck = null;
            for (HomeFeaturePressureInfo.ResultXyBlutdruck blutdruck : pressureInfo.getList()) {
                float currentX = (blutdruck.getX() / 60f);
                int sysY = blutdruck.getAverageSystolicY();
                int diaY = blutdruck.getAverageDiastolicY();
                //记录y值的最小值与最大值
                if (floats[0] == -1 || sysY < floats[0]) {
                    floats[0] = sysY;
                }
                if (floats[0] == -1 || diaY < floats[0]) {
                    floats[0] = diaY;
                }
                if (floats[1] == -1 || sysY > floats[1]) {
                    floats[1] = sysY;
                }
                if (floats[1] == -1 || diaY > floats[1]) {
                    floats[1] = diaY;
                }
                //与上一点间隔超过120分钟则另起一段折线
                if (previousXyBlutdruck != null && Float.valueOf(blutdruck.getX()).intValue() - Float.valueOf(previousXyBlutdruck.getX()).intValue() > 120) {
                    if (!xlist_sys.isEmpty() && !xlist_dia.isEmpty()) {
                        // A one-point data set draws nothing while circles are off, so a twin
                        // point half an hour earlier gives it a short flat line.
                        if (xlist_sys.size() == 1) {
                            Entry entry = xlist_sys.get(0);
                            xlist_sys.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
                        }
                        dataSetList.add(getLineDataSet(mContext, xlist_sys, "systolicPressure", R.color.color_ff0000));//收缩压
                        xlist_sys = new ArrayList<>();

                        if (xlist_dia.size() == 1) {
                            Entry entry = xlist_dia.get(0);
                            xlist_dia.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
                        }
                        dataSetList.add(getLineDataSet(mContext, xlist_dia, "diastolicPressure", R.color.color_00bbff));//舒张压
                        xlist_dia = new ArrayList<>();

                        xlist_sys.add(new Entry(currentX, sysY));
                        xlist_dia.add(new Entry(currentX, diaY));
                    }
                } else {
                    xlist_sys.add(new Entry(currentX, sysY));
                    xlist_dia.add(new Entry(currentX, diaY));
                }
                previousXyBlutdruck = blutdruck;
            }
            // With no readings the range defaults to 0–220.
            if (floats[0] == -1 && floats[1] == -1) {
                floats[0] = 0;
                floats[1] = 220;
            } else {
                // Floors the minimum and raises the maximum to the next ten, e.g. 58–143 becomes
                // 50–150; an exact 140 still becomes 150.
                floats[0] = ((int) (floats[0] / 10)) * 10;
                floats[1] = ((int) (floats[1] / 10 + 1)) * 10;
            }
            // The left axis is disabled, but its minimum and maximum still set the chart's
            // vertical scaling.
            lineChart.getAxisLeft().setAxisMinimum(floats[0]);
            lineChart.getAxisLeft().setAxisMaximum(floats[1]);
            if (!xlist_sys.isEmpty() && !xlist_dia.isEmpty()) {
                if (xlist_sys.size() == 1) {
                    Entry entry = xlist_sys.get(0);
                    // A lone point before 0.5 h gets its twin afterwards instead, which keeps the
                    // line inside the x minimum of 0.
                    if (entry.getX() < 0.5f) {
                        xlist_sys.add(new Entry(entry.getX() + 0.5f, entry.getY()));
                    } else {
                        xlist_sys.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
                    }
                }
                dataSetList.add(getLineDataSet(mContext, xlist_sys, "systolicPressure", R.color.color_ff0000));

                if (xlist_dia.size() == 1) {
                    Entry entry = xlist_dia.get(0);
                    if (entry.getX() < 0.5f) {
                        xlist_dia.add(new Entry(entry.getX() + 0.5f, entry.getY()));
                    } else {
                        xlist_dia.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
                    }
                }
                dataSetList.add(getLineDataSet(mContext, xlist_dia, "diastolicPressure", R.color.color_00bbff));
            }
            LineDataSet[] lineDataSets = new LineDataSet[dataSetList.size()];
            for (int i = 0; i < dataSetList.size(); i++) {
                lineDataSets[i] = dataSetList.get(i);
            }
            // Reuses the data object set by initLineChart, dropping the old data sets before
            // adding the new segments.
            if (lineChart.getData() != null) {
                lineChart.getData().clearValues();

                for (int i = 0; i < lineDataSets.length; i++) {
                    lineChart.getData().addDataSet(lineDataSets[i]);
                }
                lineChart.getData().setDrawValues(false);
                if (animate) {
                    lineChart.animateXY(1000, 1000);
                }
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
                return floats;
            }
            // Reached only when the chart has no data yet, for example if initLineChart was not
            // called first.
            LineData lineData = new LineData((ILineDataSet[]) lineDataSets);
            lineData.setDrawValues(false);
            lineChart.setData(lineData);
        } catch (Exception e) {
        }
        return floats;
    }

    public static LineDataSet getLineDataSet(Context mContext, ArrayList<Entry> yVals, String name, int colorId) {
        // Each segment of each series is a separate data set, coloured by colorId and named by
        // series.
        LineDataSet set1 = new LineDataSet(yVals, name);
        //平滑曲线
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // Horizontal bezier with a low intensity smooths the line only slightly between readings.
        set1.setCubicIntensity(0.1f);

        set1.setDrawCircles(false);
        // 设置曲线填充
        set1.setDrawFilled(false);
        set1.setColor(mContext.getResources().getColor(colorId));
        set1.setLineWidth(1f);
        // 关闭水平高亮指示线
        set1.setDrawHorizontalHighlightIndicator(false);
        return set1;
    }
}

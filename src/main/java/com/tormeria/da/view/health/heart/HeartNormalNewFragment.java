/*
 * Shows heart-rate ranges for one week, month or year on a polyline chart, with arrows to step
 * between periods. The period kind comes from the "type" argument set by newInstance, and initData
 * fixes the starting moment; initViews sets up the chart, runs the first query and wires the
 * arrows. getHeartBeatListByHttp derives the period bounds from currentTime, then serves a cached
 * list or queries HiDataManager. showChartData turns the result into one chart slot per day or
 * month and selects the last slot with data through onSelect. Results are cached per period until
 * the view is destroyed.
 */
package com.tormeria.da.view.health.heart;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HealthItem;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentHeartNormalNewBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalPolylineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartNormalNewFragment extends BaseFragment<BaseViewModel, FragmentHeartNormalNewBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    private static final String TAG = "HeartNormalNewFragment";
    private static final String HEART = "HEART";

    private String type;
    /**
     * Seconds since the epoch of a moment inside the shown period; checkoutTime moves it and
     * getHeartBeatListByHttp derives beginTime and endTime from it, all in seconds, hence the
     * multiplication by 1000 before formatting.
     */
    private long currentTime = 0;
    private long beginTime = 0, endTime = 0;
    /**
     * Milliseconds taken once in initData and never refreshed, so the forward-arrow visibility and
     * the future limit compare against that moment, not the live clock.
     */
    private long today;

    /**
     * Query results keyed by "beginTime_endTime", so returning to a period reuses its list instead
     * of querying again.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();

    public static HeartNormalNewFragment newInstance(String type) {
        HeartNormalNewFragment fragment = new HeartNormalNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static so a NormalPolylineView can be configured without an instance; each call passes the
     * same value list to initView and the same base colour.
     */
    public static void initChart(String detail, NormalPolylineView view, boolean drawIndicator) {
        view.setDrawIndicator(drawIndicator);
        view.initView(detail, null, new float[]{220, 175, 130, 85, 40, 0});
        view.setBaseColor(R.color.color_ff3333);
    }

    @Override
    public void initData() {
        // Falls back to "week" when no arguments are set; a value other than week, month or year
        // leaves beginTime and endTime unchanged in getHeartBeatListByHttp.
        type = getArguments() != null ? getArguments().getString("type") : "week";

        today = System.currentTimeMillis();
        // Starts on the current period; currentTime equals the starting second until an arrow
        // moves it.
        currentTime = today / 1000;
    }

    @Override
    public void initViews() {
        // The chart is set up before getHeartBeatListByHttp can draw into it.
        initChart(type, mBinding.mNormalBarView, true);
        getHeartBeatListByHttp();
        mBinding.mNormalBarView.setCallBack(this);

        // Both arrows share checkoutTime, which tells them apart by view id.
        mBinding.ivLast.setOnClickListener(this::checkoutTime);
        mBinding.ivRight.setOnClickListener(this::checkoutTime);
    }

    @Override
    public void loadData() {
    }

    private void getHeartBeatListByHttp() {
        // The forward arrow is hidden only while currentTime equals the starting second exactly.
        mBinding.ivRight.setVisibility(currentTime - today / 1000 == 0 ? View.INVISIBLE : View.VISIBLE);
        switch (type) {
            case "week":
                beginTime = DateUtils.getFirstDayOfWeekFromMonDay(currentTime);
                endTime = DateUtils.getEndDayOfWeekFromMonDay(currentTime);
                mBinding.tvTime.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000, "yyyy.MM.dd"), DateUtils.toString(endTime * 1000, "yyyy.MM.dd")));
                break;
            case "year":
                beginTime = DateUtils.getFirstDayOfYear(currentTime);
                endTime = DateUtils.getEndDayOfYear(currentTime);
                mBinding.tvTime.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000, "yyyy.MM"), DateUtils.toString(endTime * 1000, "yyyy.MM")));
                break;
            case "month":
                beginTime = DateUtils.getFirstDayOfMonth(currentTime);
                endTime = DateUtils.getEndDayOfMonth(currentTime);
                mBinding.tvTime.setText(DateUtils.toString(beginTime * 1000, "yyyy.MM"));
                break;
        }

        // A cached null or empty list is not treated as a hit, so such periods are queried again.
        if (mCache.containsKey(beginTime + "_" + endTime)) {
            List<HealthData> list = mCache.get(beginTime + "_" + endTime);
            if (list != null && list.size() > 0) {
                showChartData(type, list, mBinding.mNormalBarView);
                return;
            }
        }

        HealthConfig healthConfig = new HealthConfig.Builder(10001, beginTime, endTime)
                .setStatistics(true)
                .build();
        // Copies of the bounds, because beginTime and endTime change if the user steps to another
        // period before the callback runs; each result is cached under its own period but drawn
        // only if that period is still shown.
        final long queryBegin = beginTime, queryEnd = endTime;
        HiDataManager.INSTANCE.queryData(healthConfig, new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> list) {
                mCache.put(queryBegin + "_" + queryEnd, list);
                if (queryBegin == beginTime && queryEnd == endTime) {
                    showChartData(type, list, mBinding.mNormalBarView);
                }
            }
        });
    }

    public void checkoutTime(View v) {
        long time;
        switch (type) {
            case "week":
                // Steps are 7 days for a week, 12 months for a year and 1 month for a month,
                // applied to currentTime in milliseconds; the result is converted back to seconds
                // below.
                time = DateUtils.addDay(currentTime * 1000, v.getId() == R.id.iv_last ? -7 : 7);
                break;
            case "year":
                time = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -12 : 12);
                break;
            case "month":
                time = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -1 : 1);
                break;
            default:
                time = 0;
                break;
        }
        // Do not move a full day or more past today
        if (time - today >= 86400000L) {
            // Example: from a week back, a forward tap lands about on today, not past it, and is
            // accepted; another tap lands about 604800000 ms past today and is ignored. Backward
            // steps are never blocked.
            return;
        }
        currentTime = time / 1000;
        getHeartBeatListByHttp();
    }

    /**
     * Called by the chart when a slot is chosen and by showChartData; the time label shows the
     * slot's day or month, counted from beginTime for a week and from the first day of
     * currentTime's year or month otherwise.
     */
    @Override
    public void onSelect(int index, float x) {
        switch (type) {
            case "week":
                long weekDayMillis = DateUtils.addDay(beginTime * 1000, index);
                mBinding.tvTime.setText(DateUtils.toString(weekDayMillis, "yyyy.MM.dd"));
                break;
            case "year":
                // Formats currentTime with the month and day fixed to 01.01, parses it back and
                // adds index months; e.g. index 4 gives May of that year.
                long yearMonthMillis = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(yearMonthMillis, "yyyy.MM"));
                break;
            case "month":
                long monthDayMillis = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(monthDayMillis, "yyyy.MM.dd"));
                break;
        }

        List<BaseChartModel> chartData = mBinding.mNormalBarView.getChartData();
        // Shows "--" when the index is past the chart data.
        if (index >= chartData.size()) {
            mBinding.tvValue.setText("--");
            return;
        }
        // Shows the truncated midpoint of the slot's two values, e.g. 120 and 75 give 97; empty
        // slots hold 0 and 0 and show "--".
        int value = ((int) chartData.get(index).getY() + (int) chartData.get(index).getY2()) / 2;
        mBinding.tvValue.setText(value == 0 ? "--" : String.valueOf(value));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts with an empty cache and queries each period again.
        mCache.clear();
    }

    private void showChartData(String label, List<HealthData> list, NormalPolylineView normalPolylineView) {
        // Skips drawing when the query answers after the fragment has left its activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        List<BaseChartModel> chartList = new ArrayList<>();
        // 7 slots for a week, 12 for a year, otherwise the actual length of the month
        // beginTime falls in.
        int size = label.equals("week") ? 7 : label.equals("year") ? 12 : DateUtils.getDaysOfMonth(beginTime);
        // These stay 0 when the list is empty and are then shown as "-".
        int maximum = 0, minimum = 0, average = 0;

        int clickableIndex = 0;

        // For slot i, the first detail item whose position is i + 1 fills it, so positions are
        // 1-based; slots with no match get a zero pair. Only the first HealthData in the list is
        // read, and its summary values are read again on each pass.
        for (int i = 0; i < size; i++) {
            boolean hasData = false;
            if (!list.isEmpty()) {
                HealthData healthData = list.get(0);
                maximum = healthData.getValue("maximum");
                minimum = healthData.getValue("minimum");
                average = healthData.getValue("average");
                for (HealthItem healthItem : healthData.getDetailList()) {
                    if (healthItem.getPosition() == i + 1) {
                        hasData = true;
                        clickableIndex = i;
                        chartList.add(new BaseChartModel(i, healthItem.getValueY("maxY"), i, healthItem.getValueY("minY")));
                        break;
                    }
                }
            }
            if (!hasData) {
                chartList.add(new BaseChartModel(i, 0, i, 0));
            }
        }

        // The axis range is 0 to maximum plus 10, computed in float: 137 gives 147, and no data
        // gives 10.
        normalPolylineView.setDataAndRefresh(GraphicsUtils.getYaxis(new float[]{0, (maximum / 10f + 1) * 10}), chartList);
        mBinding.layoutHeartStatistics.tvUpHeart.setText(maximum == 0 ? "-" : String.valueOf(maximum));
        mBinding.layoutHeartStatistics.tvLowHeart.setText(minimum == 0 ? "-" : String.valueOf(minimum));
        mBinding.layoutHeartStatistics.tvAverageHeart.setText(average == 0 ? "-" : String.valueOf(average));
        // Selects the last slot that has data, or slot 0 if none has, and updates the labels for
        // it.
        normalPolylineView.setIndex(clickableIndex);
        onSelect(clickableIndex, clickableIndex);
    }
}

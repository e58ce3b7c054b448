/*
 * Shows a heart-rate chart for a day, week, month or year chosen at creation, with arrows to move
 * the period and a statistics row below. currentTime, in seconds, is the anchor: checkoutTime
 * shifts it, and getHeartListByHttp turns it into beginTime and endTime, queries HiDataManager
 * and, outside day mode, asks HeartDetailViewModel to fill the high/low/normal card. showChartData
 * turns the query result into chart points and labels, and onSelect reads those points back when a
 * bar is picked. getHeartListByHttp relies on type, today and currentTime having been set in
 * initData.
 */
package com.tormeria.da.view.health.heart;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HealthItem;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentHeartDetailBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalPolylineView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartDetailFragment extends BaseFragment<HeartDetailViewModel, FragmentHeartDetailBinding> implements BaseScaleView.OnBaseScaleViewCallBack {
    /**
     * Query range in seconds, written by getHeartListByHttp; onSelect reuses beginTime to date the
     * bars of a week.
     */
    private long beginTime = 0;
    private long endTime = 0;
    /**
     * Anchor instant in seconds, while today stays in milliseconds, so each comparison between
     * them multiplies or divides by 1000.
     */
    private long currentTime = 0;
    /**
     * Moment the fragment's data was initialised, in milliseconds; the forward limit in
     * checkoutTime and the right-arrow check both measure from it.
     */
    private long today;
    /**
     * Expected to be day, week, month or year; any other value matches none of the switch cases.
     */
    private String type = "day";

    /**
     * Puts the period type in the arguments bundle, where initData reads it back.
     */
    public static HeartDetailFragment newInstance(String type) {
        HeartDetailFragment fragment = new HeartDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to day only when there is no arguments bundle at all.
        type = getArguments() != null ? getArguments().getString("type") : "day";
        today = System.currentTimeMillis();
        currentTime = today / 1000;
    }

    @Override
    public void initViews() {
        super.initViews();
        mBinding.mNormalBarView.setDrawIndicator(true);
        // Y-axis marks from 220 down to 0; showChartData passes the same array, so scale and data
        // stay on one axis.
        mBinding.mNormalBarView.initView(type, null, new float[]{220, 175, 130, 85, 40, 0});
        mBinding.mNormalBarView.setBaseColor(R.color.color_ff3333);
        // Both arrows share one handler, which tells them apart by view id.
        mBinding.ivLast.setOnClickListener(this::checkoutTime);
        mBinding.ivRight.setOnClickListener(this::checkoutTime);
        mBinding.mNormalBarView.setCallBack(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        getHeartListByHttp();
    }

    /**
     * Moves the anchor back or forward by one period (7 days for week, 12 months for year) and
     * reloads. A move is refused when it lands a full day or more past today: from today the next
     * day is exactly 86,400,000 ms ahead and is blocked, while from yesterday the next day lands
     * back on today and is allowed.
     */
    public void checkoutTime(View v) {
        long newTime = 0;
        switch (type) {
            case "day":
                newTime = DateUtils.addDay(currentTime * 1000, v.getId() == R.id.iv_last ? -1 : 1);
                // 超过今天 不能再查看了
                if (newTime - today >= 86400000L) {
                    return;
                }
                break;
            case "week":
                newTime = DateUtils.addDay(currentTime * 1000, v.getId() == R.id.iv_last ? -7 : 7);
                if (newTime - today >= 86400000L) {
                    return;
                }
                break;
            case "month":
                // A month forward from the current month lands weeks ahead of today, so the same
                // one-day limit blocks it.
                newTime = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -1 : 1);
                if (newTime - today >= 86400000L) {
                    return;
                }
                break;
            case "year":
                newTime = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -12 : 12);
                if (newTime - today >= 86400000L) {
                    return;
                }
                break;
        }
        currentTime = newTime / 1000;
        getHeartListByHttp();
    }

    /**
     * The right arrow is hidden only while currentTime equals the initial second exactly, as it
     * does when the screen opens.
     */
    private void getHeartListByHttp() {
        // currentTime 为秒，today 为毫秒
        mBinding.ivRight.setVisibility(currentTime == today / 1000 ? View.INVISIBLE : View.VISIBLE);
        switch (type) {
            case "day":
                // The DateUtils range helpers are given and return seconds here, as the * 1000
                // used for formatting shows.
                beginTime = DateUtils.getDayStartTime(currentTime);
                endTime = DateUtils.getDayEndTime(currentTime);
                mBinding.tvTime.setText(DateUtils.toString(currentTime * 1000, "yyyy.MM.dd"));
                break;
            case "week":
                beginTime = DateUtils.getFirstDayOfWeek(currentTime);
                endTime = DateUtils.getEndDayOfWeek(currentTime);
                mBinding.tvTime.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000, "yyyy.MM.dd"), DateUtils.toString(endTime * 1000, "yyyy.MM.dd")));
                break;
            case "month":
                beginTime = DateUtils.getFirstDayOfMonth(currentTime);
                endTime = DateUtils.getEndDayOfMonth(currentTime);
                mBinding.tvTime.setText(DateUtils.toString(beginTime * 1000, "yyyy.MM"));
                break;
            case "year":
                beginTime = DateUtils.getFirstDayOfYear(currentTime);
                endTime = DateUtils.getEndDayOfYear(currentTime);
                mBinding.tvTime.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000, "yyyy.MM"), DateUtils.toString(endTime * 1000, "yyyy.MM")));
                break;
        }
        // Day mode asks for raw samples; the other modes set statistics, and showChartData then
        // reads per-position detail items plus maximum, minimum and average values from the first
        // result.
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10001, beginTime, endTime).setStatistics(!"day".equals(type)).build(), new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int state, List<HealthData> dataList) {
                showChartData(type, dataList, mBinding.mNormalBarView);
            }
        });

        // Day mode hides the state card; the other modes pass the range as millisecond strings to
        // the view model, which fills the card.
        if (type.equals("day")) {
            mBinding.llHeartCardTips.setVisibility(View.GONE);
        } else {
            mViewModel.getHeartStateInfo(String.valueOf(beginTime * 1000L), String.valueOf(endTime * 1000L), mBinding);

        }

    }

    /**
     * Builds chart points and the min, max and average labels; day mode averages raw samples by
     * hour, while the other modes copy ready-made ranges.
     */
    public void showChartData(String type, List<HealthData> healthDataList, NormalPolylineView detailView) {
        List<BaseChartModel> dataList = new ArrayList<>();
        int max = 0, min = 0, avg = 0;
        if (type.equals("day")) {
            long allValues = 0;
            int currentCount = 0;

            // 按小时汇总，每小时取平均值
            for (int position = 0; position < 25; position++) {
                // Each of the 25 positions scans the whole list and keeps samples whose hour
                // equals the position, so the list is read 25 times.
                int values = 0;
                int count = 0;
                boolean hasData = false;
                for (HealthData data : healthDataList) {
                    int hour = DateUtils.getHour(data.getTime());
                    if (hour == position) {
                        values = values + data.getValue();
                        allValues = allValues + data.getValue();

                        count++;
                        currentCount++;

                        max = Math.max(max, data.getValue());

                        // 0 marks min as not yet set, so the first matching sample seeds it.
                        if (min == 0) {
                            min = data.getValue();
                        } else {
                            min = Math.min(min, data.getValue());
                        }

                        hasData = true;
                    }
                }

                if (!hasData) {
                    dataList.add(new BaseChartModel(position, 0));
                } else {
                    // Hour point is the truncated mean: samples 60 and 81 in hour 8 give (8, 70).
                    dataList.add(new BaseChartModel(position, count == 0 ? 0 : (int) (values * 1.0f / count)));
                }
            }

            // The cast applies to allValues before the division, so this is integer division:
            // 1,400 over 20 samples gives 70.
            avg = currentCount == 0 ? 0 : (int) allValues / currentCount;
        } else {
            // Positions per period: 7 for week, 12 for year, otherwise 31.
            int maxIndex = 31;
            if (type.equals("week")) {
                maxIndex = 7;
            } else if (type.equals("year")) {
                maxIndex = 12;
            }

            for (int position = 0; position < maxIndex; position++) {
                boolean hasData = false;
                // Only the first HealthData is used; its summary values are read again on every
                // pass and stay the same.
                if (!healthDataList.isEmpty()) {
                    HealthData data = healthDataList.get(0);
                    max = data.getValue("maximum");
                    min = data.getValue("minimum");
                    avg = data.getValue("average");

                    // Each detail item whose position matches adds one range point from maxY to
                    // minY, so two matches add two points at the same x.
                    for (HealthItem item : data.getDetailList()) {
                        if (item.getPosition() == position) {
                            int maxY = item.getValueY("maxY");
                            int minY = item.getValueY("minY");
                            dataList.add(new BaseChartModel(position, maxY, position, minY));
                            hasData = true;
                        }
                    }
                }
                if (!hasData) {
                    // Positions with no item still get a zero range, keeping one slot per day or
                    // month on the chart.
                    dataList.add(new BaseChartModel(position, 0, position, 0));
                }
            }

        }
        detailView.setDataAndRefresh(new float[]{220, 175, 130, 85, 40, 0}, dataList);

        // Zero or negative statistics leave the label empty instead of showing 0.
        mBinding.layoutHeartStatistics.tvLowHeart.setText(min <= 0 ? "" : String.valueOf(min));
        mBinding.layoutHeartStatistics.tvUpHeart.setText(max <= 0 ? "" : String.valueOf(max));
        mBinding.layoutHeartStatistics.tvAverageHeart.setText(avg <= 0 ? "" : String.valueOf(avg));

    }

    @Override
    public void onSelect(int index, float x) {
        switch (type) {
            case "day":
                break;
            case "week": {
                long newTime = DateUtils.addDay(beginTime * 1000, index);
                mBinding.tvTime.setText(DateUtils.toString(newTime, "yyyy.MM.dd"));
                break;
            }
            case "month": {
                // Formats the anchor with the day fixed to 01 and parses it back to get the first
                // of the month, then adds index days: index 4 gives the 5th.
                String format = DateUtils.toString(currentTime * 1000, "yyyy.MM.01");
                Date date = DateUtils.String2Data(format, "yyyy.MM.dd");
                long newTime = DateUtils.addDay(date.getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(newTime, "yyyy.MM.dd"));
                break;
            }
            case "year": {
                // Same approach with month and day fixed to 01, then adds index months: index 2
                // gives the third month.
                String format = DateUtils.toString(currentTime * 1000, "yyyy.01.01");
                Date date = DateUtils.String2Data(format, "yyyy.MM.dd");
                long newTime = DateUtils.addMonth(date.getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(newTime, "yyyy.MM"));
                break;
            }
        }

        List<BaseChartModel> dataList = mBinding.mNormalBarView.getChartData();
        // An index past the stored points shows "--".
        if (index >= dataList.size()) {
            mBinding.tvValue.setText("--");
        } else {
            // Shown value is the integer mean of the point's two y values: a bar from 120 to 60
            // shows 90, and a result of 0 shows "--".
            int value = ((int) dataList.get(index).getY() + (int) dataList.get(index).getY2()) / 2;
            mBinding.tvValue.setText(value == 0 ? "--" : String.valueOf(value));
        }
    }
}

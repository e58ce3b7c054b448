/*
 * Shows blood glucose readings for one day, week or month in a dot chart, with range, average and
 * a percentage figure below it. initData fixes the selected date, today's midnight and, for weeks,
 * the week's bounds, then registers for refresh events; initViews relies on those values to build
 * the axes and the tap callback. getBloodSugarBeatListByMySql turns the selected period into an
 * end timestamp, loads or reuses a cached show model and hands it to showChart. The arrow buttons
 * move selectDate and reload, while a RefreshBloodGlucoseEvent empties the cache before reloading.
 */
package com.tormeria.da.over.bloodGlucose;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.TimeUtils;
import com.tormeria.da.R;
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.biz.healthdata.BloodGlucoseBiz;
import com.tormeria.da.databinding.FragmentBloodglucosenormalOverBinding;
import com.tormeria.da.model.entity.health.BloodGlucoseShowModel;
import com.tormeria.da.model.entity.other.BaseAxisModel;
import com.tormeria.da.model.entity.other.ChartData;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.RefreshBloodGlucoseEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverBloodGlucoseNormalFragment extends BaseFragment<BaseViewModel, FragmentBloodglucosenormalOverBinding> {
    /**
     * One of "day", "week" or "month", read from the arguments; any other value only reaches the
     * default branches.
     */
    private String type;
    /**
     * Local midnight of the selected day; the arrows move it by a day, a week or a month.
     */
    private Date selectDate;
    /**
     * Midnight of the day the fragment was set up; it hides the right arrow and limits forward
     * moves.
     */
    private long today;
    /**
     * Set only for the week type; the week callback adds offsets to it.
     */
    private long monday;
    private long sunday;
    /**
     * Show models keyed by type plus the period's end timestamp, such as "day" followed by the
     * millisecond value.
     */
    private Map<String, BloodGlucoseShowModel> cache;

    /**
     * Keeps the type in the arguments bundle, where initData reads it back.
     */
    public static OverBloodGlucoseNormalFragment newInstance(String type) {
        OverBloodGlucoseNormalFragment overBloodGlucoseNormalFragment = new OverBloodGlucoseNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        overBloodGlucoseNormalFragment.setArguments(bundle);
        return overBloodGlucoseNormalFragment;
    }

    @Override
    public void initData() {
        // Needs the arguments set by newInstance; a null type would throw on the equals calls
        // below.
        type = getArguments().getString("type");
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Formatting to "yyyy.MM.dd" and parsing back drops the time of day, leaving local
        // midnight.
        selectDate = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy.MM.dd"), "yyyy.MM.dd");
        today = selectDate.getTime();
        if (type.equals("week")) {
            int week = CommonUtil.getWeek(selectDate);
            // Subtracting week - 1 days gives the week's first day; if getWeek returns 3, monday
            // is two days earlier and sunday six days after monday.
            monday = DateUtils.addDay(selectDate.getTime(), -week + 1);
            sunday = DateUtils.addDay(monday, 6);
        }
        // Created before any load, because getBloodSugarBeatListByMySql reads and writes it.
        cache = new HashMap<>();
        ChartShowBiz.initBloodSugarUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setBloodSugarUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvRange.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0624_liu_1));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0624_liu_2));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0702_liu_8));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));

        mBinding.mObjectDotView.setDrawIndicator(true);
        mBinding.mObjectDotView.setBaseColor(R.color.color_f5222d);

        List<BaseAxisModel> baseAxisModels = new ArrayList<>();
        // Bars stay 30 wide except for the day type and unknown types, which use 15.
        int barWidth = 30;  //柱状图宽度
        switch (type) {
            case "day":
                // Day x values are minutes since midnight: 9 * 20 = 180 is 03:00 and 9 * 160 =
                // 1440 is 24:00, matching the division by 60 in the callback.
                baseAxisModels.add(new BaseAxisModel("00:00", 0));
                baseAxisModels.add(new BaseAxisModel("03:00", 9 * 20));
                baseAxisModels.add(new BaseAxisModel("06:00", 9 * 40));
                baseAxisModels.add(new BaseAxisModel("09:00", 9 * 60));
                baseAxisModels.add(new BaseAxisModel("12:00", 9 * 80));
                baseAxisModels.add(new BaseAxisModel("15:00", 9 * 100));
                baseAxisModels.add(new BaseAxisModel("18:00", 9 * 120));
                baseAxisModels.add(new BaseAxisModel("21:00", 9 * 140));
                baseAxisModels.add(new BaseAxisModel("24:00", 9 * 160));
                barWidth = 15;
                break;
            case "week":
                // Week x values 1 to 7 become day offsets from monday in the callback.
                baseAxisModels.add(new BaseAxisModel(CommonUtil.getWeekStr(1), 1));
                baseAxisModels.add(new BaseAxisModel(CommonUtil.getWeekStr(2), 2));
                baseAxisModels.add(new BaseAxisModel(CommonUtil.getWeekStr(3), 3));
                baseAxisModels.add(new BaseAxisModel(CommonUtil.getWeekStr(4), 4));
                baseAxisModels.add(new BaseAxisModel(CommonUtil.getWeekStr(5), 5));
                baseAxisModels.add(new BaseAxisModel(CommonUtil.getWeekStr(6), 6));
                baseAxisModels.add(new BaseAxisModel(CommonUtil.getWeekStr(7), 7));
                break;
            case "month":
                baseAxisModels.add(new BaseAxisModel("1", 1));
                baseAxisModels.add(new BaseAxisModel("5", 5));
                baseAxisModels.add(new BaseAxisModel("10", 10));
                baseAxisModels.add(new BaseAxisModel("15", 15));
                baseAxisModels.add(new BaseAxisModel("20", 20));
                baseAxisModels.add(new BaseAxisModel("25", 25));
                // Calendar.getInstance() is the current month, so the last tick uses its length,
                // e.g. 30 for a 30-day month.
                Calendar c = Calendar.getInstance();
                int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                baseAxisModels.add(new BaseAxisModel(String.valueOf(day), day));
                break;
            default:
                barWidth = 15;
                break;
        }

        List<BaseAxisModel> baseYAxisModels = new ArrayList<>();
        // Highest reading seen so far, stored by showChart; 10 when nothing is stored yet.
        float highest = PreferencesUtils.getFloat(mContext, "blood_glucose_highest", 10);
        // Adds ticks every 2 from 0 until one reaches highest: with 10 this gives 0, 2, ..., 10,
        // and with 11 it goes on to 12.
        for (int i = 0; i < highest; ) {
            i = baseYAxisModels.size() * 2;
            baseYAxisModels.add(new BaseAxisModel(i));
        }

        mBinding.mObjectDotView.initView(baseAxisModels, baseYAxisModels);
        mBinding.mObjectDotView.setBarWidth(barWidth);
        mBinding.mObjectDotView.setType(type);

        //  展示数据
        getBloodSugarBeatListByMySql(true, false);

        mBinding.mObjectDotView.setIndicatorLine(0);

        mBinding.ivLast.setOnClickListener(this::selectTime);

        mBinding.ivRight.setOnClickListener(this::selectTime);

        // Fires when the indicator lands on a point or an empty axis position; chartData is null
        // when there is no reading there.
        mBinding.mObjectDotView.setCallBack((model, indexModel) -> {
            ChartData chartData = model.getChartData();
            if (chartData != null) {
                switch (type) {
                    case "day":
                        // For the day type x is in minutes, so 545 gives hour 9 and minute 5,
                        // shown as "09:05".
                        int hour = (int) (chartData.getX() / 60);
                        int min = (int) (chartData.getX() - (hour * 60));
                        mBinding.tvTime.setText(String.format("%02d:%02d", hour, min));
                        break;
                    case "week":
                        int selectWeek = (int) chartData.getX();
                        long select = DateUtils.addDay(monday, selectWeek - 1);
                        mBinding.tvTime.setText(DateUtils.toString(select, "yyyy.MM.dd"));
                        break;
                    case "month":
                        int day = (int) chartData.getX();
                        // Month x is a day number, appended to selectDate's year and month, so 7
                        // becomes ".07".
                        mBinding.tvTime.setText(DateUtils.toString(selectDate, "yyyy.MM.") + String.format("%02d", day));
                        break;
                }
                // The object is the z value that showChart passed as a Float; codes 1 to 8 each
                // pick a label.
                int type = ((Float) chartData.getObject()).intValue();
                mBinding.tvType.setText(StringUtils.getString(type == 1 ? R.string.tip_21_0427_22 : type == 2 ? R.string.tip_21_0427_23 : type == 3 ? R.string.tip_21_0427_24 : type == 4 ? R.string.tip_21_0427_25 : type == 5 ? R.string.tip_21_0427_26 : type == 6 ? R.string.tip_21_0427_27 :
                        type == 7 ? R.string.tip_21_0427_28 : type == 8 ? R.string.tip_21_0427_29 : 0));
                float y = chartData.getY();
                mBinding.tvValue.setText(String.format("%.1f", y));
                // Status bands: above 0 and below 4, 4 to 4.4, 4.4 to 10, 10 to 13.9, and 13.9 up.
                // For example, 7.2 gets the third label in black with a grey outline, and 0 or
                // less hides the status.
                if (y > 0 && y < 4) {
                    mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0427_12));
                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00bbff));
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00bbff_r5);
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                } else if (y >= 4 && y < 4.4) {
                    mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_15));
                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00dddd));
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00dddd_r5);
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                } else if (y >= 4.4 && y < 10) {
                    mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_14));
                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                } else if (y >= 10 && y < 13.9) {
                    mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_16));
                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffab00));
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffab00_r5);
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                } else if (y >= 13.9) {
                    mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0427_13));
                    mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
                    mBinding.tvStatus.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvStatus.setVisibility(View.INVISIBLE);
                }

            } else {
                //显示指示器内容
                mBinding.tvType.setText("");
                mBinding.tvValue.setText("--");
                mBinding.tvStatus.setVisibility(View.INVISIBLE);

                BaseAxisModel axisModel = model.getAxisModel();
                if (axisModel != null) {
                    switch (type) {
                        case "day":
                            int hour = (int) (axisModel.getValue() / 60);
                            int min = (int) (axisModel.getValue() - (hour * 60));
                            mBinding.tvTime.setText(String.format("%02d:%02d", hour, min));
                            break;
                        case "week":
                            int selectWeek = (int) (axisModel.getValue());
                            long select = DateUtils.addDay(monday, selectWeek - 1);
                            mBinding.tvTime.setText(DateUtils.toString(select, "yyyy.MM.dd"));
                            break;
                        case "month":
                            int day = (int) (axisModel.getValue());
                            mBinding.tvTime.setText(DateUtils.toString(selectDate, "yyyy.MM.") + String.format("%02d", day));
                            break;
                    }
                } else {
                    mBinding.tvTime.setText("");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBloodSugarEvent(RefreshBloodGlucoseEvent event) {
        // Data has changed, so every cached period is dropped before the current one is loaded
        // again.
        if (cache != null)
            cache.clear();
        getBloodSugarBeatListByMySql(false, true);
    }

    /**
     * When cover is true and the period's key is cached, the stored model is shown without
     * querying.
     */
    public void getBloodSugarBeatListByMySql(boolean clearAndAdd, boolean cover) {
        // The right arrow is hidden only while the selected day is today's midnight.
        mBinding.ivRight.setVisibility(selectDate.getTime() - today == 0 ? View.INVISIBLE : View.VISIBLE);
        long last = 0;
        long now = System.currentTimeMillis();
        switch (type) {
            case "day":
                // The end time is computed by TimeUtils from selectDate, one day on minus 1000 ms;
                // the now branch applies only if selectDate equals the current millisecond
                // exactly.
                last = selectDate.getTime() == now ? now : TimeUtils.INSTANCE.addDay(selectDate.getTime() - TimeUtils.INSTANCE.getCurrentDayAgoTime(selectDate.getTime()), 1) - 1000;
                mBinding.tvDay.setText(DateUtils.toString(selectDate, "yyyy-MM-dd"));
                break;
            case "week":
                // The week's end is worked out the same way from sunday.
                last = TimeUtils.INSTANCE.addDay(sunday - TimeUtils.INSTANCE.getCurrentDayAgoTime(sunday), 1) - 1000;
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(monday, "yyyy.MM.dd"), DateUtils.toString(sunday, "yyyy.MM.dd")));
                break;
            case "month":
                last = TimeUtils.INSTANCE.getLastDayOfTheMonth(selectDate.getTime());
                mBinding.tvDay.setText(DateUtils.toString(selectDate, "yyyy.MM"));
                break;
        }

        // Any type and end time pair maps to one cache entry, so revisiting a period reuses its
        // model.
        String key = type + last;
        if (cache.containsKey(key) && cover) {
            showChart(cache.get(key));
            return;
        }

        // Loads the readings for the period ending at last, converts them for display and caches
        // the result before drawing.
        List<DeviceOtherDataModel> glucoseBean = BloodGlucoseBiz.INSTANCE.loadCurrentDayData(type, last);
        BloodGlucoseShowModel model = BloodGlucoseBiz.INSTANCE.glucoseBeanToShowModel(type, glucoseBean);
        cache.put(key, model);
        showChart(model);
    }

    /**
     * Copies each point as x, y and category z, and tracks the largest reading.
     */
    private void showChart(BloodGlucoseShowModel model) {
        List<ChartData> chartDatas = new ArrayList<>();
        float offset = 10;
        // Starts from the stored maximum, so the value stored at the end can grow but never drop.
        float heightest = PreferencesUtils.getFloat(mContext, "blood_glucose_highest", offset);
        for (int i = 0; model.getList() != null && i < model.getList().size(); i++) {
            float gl = model.getList().get(i).getY();
            chartDatas.add(new ChartData((float) model.getList().get(i).getX(), gl, model.getList().get(i).getZ()));
            if (gl > heightest)
                heightest = gl;
        }

        // Stored so later axes, including initViews' first axis, start at least this tall; stored
        // 10 and a reading of 15.3 give 15.3 and ticks 0 to 16.
        PreferencesUtils.putFloat(mContext, "blood_glucose_highest", heightest);

        List<BaseAxisModel> baseYAxisModels = new ArrayList<>();
        for (int i = 0; i < heightest; ) {
            i = baseYAxisModels.size() * 2;
            baseYAxisModels.add(new BaseAxisModel(i));
        }
        mBinding.mObjectDotView.setYAxisModelList(baseYAxisModels);
        mBinding.mObjectDotView.setDataAndRefresh(chartDatas);
        // Puts the indicator back at the start after each redraw.
        mBinding.mObjectDotView.setIndicatorLine(0);

        // A min and max of zero both are treated as no readings.
        if (model.getTodayMax() == 0 && model.getTodayMin() == 0)
            mBinding.tvRange.setText("--");
        else
            mBinding.tvRange.setText(model.getTodayMin() + "-" + model.getTodayMax());
        mBinding.tvAvg.setText(model.getTodayAvg() > 0 ? String.format("%.1f", model.getTodayAvg()) : "--");
        // A zero average shows "0%"; otherwise getPercentage converts it, with one decimal.
        mBinding.tvBeat.setText(model.getTodayAvg() == 0 ? "0%" : String.format("%.1f", getPercentage(model.getTodayAvg())) + "%");
    }

    /**
     * Both arrows share this listener, and the view id picks the direction.
     */
    private void selectTime(View view) {
        switch (type) {
            case "day":
                long day = DateUtils.addDay(selectDate.getTime(), view.getId() == R.id.iv_last ? -1 : 1);
                // Refuses a move that would land a full day or more after today, such as stepping
                // forward from today.
                if (day - today >= 86400000L)
                    return;
                selectDate = new Date(day);
                break;
            case "week":
                long week = DateUtils.addDay(selectDate.getTime(), view.getId() == R.id.iv_last ? -7 : 7);
                if (week - today >= 86400000L)
                    return;
                selectDate = new Date(week);
                // Recomputes the week's first and last day for the new date, as initData does.
                int w = CommonUtil.getWeek(selectDate);
                monday = DateUtils.addDay(selectDate.getTime(), -w + 1);
                sunday = DateUtils.addDay(monday, 6);
                break;
            case "month":
                // Month steps use addMonth, so the month's length varies.
                long s = DateUtils.addMonth(selectDate.getTime(), view.getId() == R.id.iv_last ? -1 : 1);
                if (s - today >= 86400000L)
                    return;
                selectDate = new Date(s);
                break;
        }
        // cover is true, so periods already visited since the last refresh event come from the
        // cache.
        getBloodSugarBeatListByMySql(false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据血糖指数获得百分比
     */
    private float getPercentage(float sugar) {
        // Each band has a top value stash and a percentage index, and the result is index / stash
        // * sugar, nearing index at the band's top. Sugar 7 gives 90 / 10 * 7 = 63, while sugar 3
        // gives about 45. Exactly 10 takes the third band and returns 90. Values below 1 or from
        // 18 up return 10, since stash equals sugar.
        float index = 0, stash = 0;
        if (sugar >= 1 && sugar < 4) {
            index = 60;
            stash = 3.99999f;
        } else if (sugar >= 4 && sugar < 5) {
            index = 70;
            stash = 4.99999f;
        } else if (sugar >= 5 && sugar <= 10) {
            index = 90;
            stash = 10;
        } else if (sugar >= 10 && sugar < 14) {
            index = 70;
            stash = 13.9999f;
        } else if (sugar >= 14 && sugar < 18) {
            index = 50;
            stash = 17.99999f;
        } else {
            index = 10;
            stash = sugar;
        }
        return (index / stash) * sugar;
    }
}

/*
 * Shows one period of blood glucose readings (a day, a Monday-based week, a month or a year) as a
 * dot chart with an indicator line, a value and status readout for the touched point, and max, min
 * and average figures. The period kind comes from the "type" argument, while currentTime (seconds,
 * starting at today's start) picks which period of that kind is shown. The arrow buttons step
 * currentTime back or forward but not past today. Each load rebuilds the axes in initChart, works
 * out beginTime and endTime, queries HiDataManager (raw readings for a day, statistics otherwise)
 * and passes the result to showChart. A RefreshBloodGlucoseEvent reloads the shown period, and the
 * EventBus registration made in initData is undone in onDestroyView.
 */
package com.tormeria.da.view.health.bloodGlucose;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HealthItem;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentBloodglucosenormalBinding;
import com.tormeria.da.model.entity.other.BaseAxisModel;
import com.tormeria.da.model.entity.other.ChartData;
import com.tormeria.da.model.event.RefreshBloodGlucoseEvent;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BloodGlucoseNormalFragment extends BaseFragment<BaseViewModel, FragmentBloodglucosenormalBinding> {
    /**
     * Chosen by the switches in every method; a value other than the four listed matches no case,
     * leaving times and axes unset.
     */
    private String type = "day"; // day  week  month  year
    /**
     * Start of today in milliseconds, fixed when initData runs; it is the upper bound for
     * navigation in onClick.
     */
    private long today;
    /**
     * Bounds of the shown period in seconds, as returned by DateUtils; they are multiplied by 1000
     * wherever they are formatted or shifted.
     */
    private long beginTime = 0;
    private long endTime = 0;
    /**
     * Any instant inside the shown period, in seconds; the period functions round it to the period
     * bounds, so it need not be a period start.
     */
    private long currentTime = 0;
    /**
     * Keyed by "beginTime_endTime"; only non-day periods are looked up, and a hit with a non-empty
     * list skips the query.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();

    /**
     * The type string is read back in initData, so a fragment built without these arguments falls
     * back to "day".
     */
    public static BloodGlucoseNormalFragment newInstance(String type) {
        BloodGlucoseNormalFragment fragment = new BloodGlucoseNormalFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        type = getArguments() != null ? getArguments().getString("type") : "day";
        // EventBus throws if the same subscriber is registered twice, so the guard keeps repeated
        // initData calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getDayStartTime gives seconds, so today is in milliseconds and currentTime goes back to
        // seconds; a freshly opened view therefore shows the period that contains today.
        today = DateUtils.getDayStartTime() * 1000L;
        currentTime = today / 1000;
    }

    @Override
    public void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_22_0112_03));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_22_0112_06));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);

        mBinding.tv4.setText(StringUtils.getString(R.string.tip_22_0112_04));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0427_21));
        mBinding.tv7.setText(StringUtils.getString(R.string.tip_22_0112_07));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_22_0112_08));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_22_0112_09));
        mBinding.tv10.setText(StringUtils.getString(R.string.tip_22_0112_10));
        mBinding.tv11.setText(StringUtils.getString(R.string.tip_22_0112_11));
        mBinding.tv12.setText(StringUtils.getString(R.string.tip_22_0112_12));
        mBinding.tv13.setText(StringUtils.getString(R.string.tip_22_0112_13));
        mBinding.tv14.setText(StringUtils.getString(R.string.tip_22_0112_14));
        // Threshold columns are fixed text in mmol/L and are not taken from resources, so they
        // read the same in every locale.
        mBinding.tv16.setText("4.4-6.1");
        mBinding.tv17.setText("4.4-7.0");
        mBinding.tv18.setText("4.4-8.0");
        mBinding.tv19.setText("4.4-7.0");
        mBinding.tv20.setText("4.4-7.0");
        mBinding.tv22.setText("≤7.0");
        mBinding.tv23.setText("≤8.2");
        mBinding.tv24.setText("≤10.0");
        mBinding.tv25.setText("≤8.2");
        mBinding.tv26.setText("≤8.2");
        mBinding.tv28.setText(">7");
        mBinding.tv29.setText(">8.2");
        mBinding.tv30.setText(">10.0");
        mBinding.tv31.setText(">8.2");
        mBinding.tv32.setText(">8.2");

        // Html.fromHtml is used only to colour the leading asterisk; the rest of the text is the
        // plain resource string.
        mBinding.tvTip1.setText(Html.fromHtml("<font color=\"#F96623\">*</font>" + StringUtils.getString(R.string.tip_22_0112_15)));
        mBinding.tvTip2.setText(StringUtils.getString(R.string.tip_22_0112_16));
        mBinding.tvTip3.setText(StringUtils.getString(R.string.tip_22_0112_17));
        mBinding.tvTip4.setText(StringUtils.getString(R.string.tip_22_0112_18));
        mBinding.tvTip5.setText(StringUtils.getString(R.string.tip_22_0112_19));
        mBinding.tvTip6.setText(StringUtils.getString(R.string.tip_22_0112_20));
        mBinding.tvTip7.setText(Html.fromHtml("<font color=\"#F96623\">*</font>" + StringUtils.getString(R.string.tip_22_0112_21)));

        mBinding.mObjectDotView.setDrawIndicator(true);
        mBinding.mObjectDotView.setBaseColor(R.color.color_ec7445);
        // Loads and draws the first period before the touch callback and arrows are wired up.
        getBloodSugarBeatListByMySql();
        initListener();
    }

    private float getPercentage(float value) {
        float maxValue;
        float pval;
        if (value >= 1 && value < 4) { // 低血糖1
            maxValue = 3.99999f;
            pval = 60;
        } else if (value >= 4 && value < 5) { // 低血糖2
            maxValue = 4.99999f;
            pval = 70;
        } else if (value >= 5 && value <= 10) { // 正常
            maxValue = 10;
            pval = 90;
        } else if (value >= 10 && value < 14) { // 高血糖1
            maxValue = 13.9999f;
            pval = 70;
        } else if (value >= 14 && value < 18) { // 高血糖2
            maxValue = 17.99999f;
            pval = 50;
        } else {
            maxValue = value;
            pval = 10;
        }
        return (value / maxValue) * pval;
    }

    private void initListener() {
        // Fired when the user touches the chart; model carries either a data point or, off any
        // point, the axis tick that was hit.
        mBinding.mObjectDotView.setCallBack((model, point) -> {
            ChartData chartData = model.getChartData();
            if (chartData != null) {
                switch (type) {
                    case "day":
                        // In the day view x counts minutes from midnight, so x = 615 gives hour 10
                        // and minute 15, shown as "10:15" after the day's date.
                        int hour = (int) (chartData.getX() / 60f);
                        int minuter = (int) (chartData.getX() - hour * 60);
                        mBinding.tvTime.setText(DateUtils.toString((beginTime * 1000L), "yyyy.MM.dd") + " " + String.format("%02d:%02d", hour, minuter));
                        break;
                    case "week":
                        int day = (int) chartData.getX();
                        // Week x runs 1 to 7 from beginTime, the Monday, so x = 3 adds two days
                        // and shows Wednesday's date.
                        long time = DateUtils.addDay(beginTime * 1000L, day - 1);
                        mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM.dd"));
                        break;
                    case "year":
                        int month = (int) chartData.getX();
                        // Rebuilds January 1 of beginTime's year by formatting with a literal
                        // "01.01" and parsing it back, then adds month - 1 months.
                        long startY = DateUtils.String2Data(DateUtils.toString(beginTime * 1000L, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                        long monthY = DateUtils.addMonth(startY, month - 1);
                        mBinding.tvTime.setText(DateUtils.toString(monthY, "yyyy.MM"));
                        break;
                    case "month":
                        int day1 = (int) chartData.getX();
                        // Same trick for the month view: the first of the month plus day - 1 days
                        // gives the touched date.
                        long startM = DateUtils.String2Data(DateUtils.toString(beginTime * 1000L, "yyyy.MM.01"), "yyyy.MM.dd").getTime();
                        long time1 = DateUtils.addDay(startM, day1 - 1);
                        mBinding.tvTime.setText(DateUtils.toString(time1, "yyyy.MM.dd"));
                        break;
                }
                float y = chartData.getY();
                mBinding.tvValue.setText(String.format("%.1f", y));
                // Status bands on the value: below 4, 4 up to 4.4, 4.4 up to 10, 10 up to 13.9,
                // and 13.9 or more. For example 4.2 falls in the second band and 13.9 in the last.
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
                // No point under the touch: the value shows "--" and the time comes from the
                // touched axis tick instead.
                mBinding.tvValue.setText("--");
                mBinding.tvStatus.setVisibility(View.GONE);
                BaseAxisModel axisModel = model.getAxisModel();
                if (axisModel != null) {
                    switch (type) {
                        case "day":
                            int hour = (int) (axisModel.getValue() / 60f);
                            int minuter = (int) (axisModel.getValue() - hour * 60);
                            mBinding.tvTime.setText(DateUtils.toString((beginTime * 1000L), "yyyy.MM.dd") + " " + String.format("%02d:%02d", hour, minuter));
                            break;
                        case "week":
                            int day = (int) axisModel.getValue();
                            long time = DateUtils.addDay(beginTime * 1000L, day - 1);
                            mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM.dd"));
                            break;
                        case "year":
                            int month = (int) axisModel.getValue();
                            long startY = DateUtils.String2Data(DateUtils.toString(beginTime * 1000L, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                            long monthY = DateUtils.addMonth(startY, month - 1);
                            mBinding.tvTime.setText(DateUtils.toString(monthY, "yyyy.MM"));
                            break;
                        case "month":
                            int day1 = (int) axisModel.getValue();
                            // Unlike the data-point branch, the month date is built by appending
                            // the two-digit tick value to the year and month text, so tick 5 in
                            // March 2024 gives "2024.03.05".
                            mBinding.tvTime.setText(DateUtils.toString(beginTime * 1000L, "yyyy.MM.") + String.format("%02d", day1));
                            break;
                    }
                } else {
                    // Clears the time when neither a point nor a tick was touched.
                    mBinding.tvTime.setText("");
                }
            }
        });
        // Both arrows share onClick, which tells them apart by view id.
        mBinding.ivRight.setOnClickListener(this::onClick);
        mBinding.ivLast.setOnClickListener(this::onClick);
    }

    /**
     * Runs on the main thread because the handler reloads and redraws the chart views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBloodSugarEvent(RefreshBloodGlucoseEvent event) {
        getBloodSugarBeatListByMySql();
    }

    public void getBloodSugarBeatListByMySql() {
        // The axes are rebuilt on every load, because the month axis depends on currentTime and
        // the last label changes with the month.
        initChart();
        // The forward arrow hides only when currentTime equals today's start exactly, which is the
        // value it has on opening and after stepping back to the current period.
        mBinding.ivRight.setVisibility(currentTime - today / 1000 == 0 ? View.INVISIBLE : View.VISIBLE);
        switch (type) {
            case "day":
                beginTime = DateUtils.getDayStartTime(currentTime);
                endTime = DateUtils.getDayEndTime(currentTime);
                mBinding.tvTime.setText(DateUtils.toString(currentTime * 1000, "yyyy.MM.dd"));
                break;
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
                mBinding.tvTime.setText(DateUtils.toString(beginTime * 1000L, "yyyy.MM"));
                break;
        }
        // The day view always queries, so newly recorded readings for the day are picked up; other
        // views use the cache when it holds a non-empty list.
        if (!type.equals("day") && mCache.containsKey(beginTime + "_" + endTime)) {
            List<HealthData> healthDataList = mCache.get(beginTime + "_" + endTime);
            if (healthDataList != null && healthDataList.size() > 0) {
                showChart(beginTime, healthDataList);
                initioMaxis();
                return;
            }
        }
        // 10004 is passed as the data kind; setStatistics is true for week, month and year, and
        // results come in ascending time order.
        HiDataManager.INSTANCE.queryData(
                new HealthConfig.Builder(10004, beginTime, endTime).setStatistics(!type.equals("day")).setIsDesc(false).build(),
                new BaseCallback<List<HealthData>>() {
                    @Override
                    public void callback(int code, List<HealthData> healthDataList) {
                        // The result code is not checked, and beginTime is read from the field at
                        // the moment the callback fires.
                        showChart(beginTime, healthDataList);
                        initioMaxis();
                    }
                });
    }

    private void initChart() {
        List<BaseAxisModel> baseAxisModelList = new ArrayList<>();
        // Dot width in the chart's own units: narrower for the dense day view and wider for the
        // views with 7 to 31 slots.
        int dotWidth = 15;
        switch (type) {
            case "day":
                // Day ticks are in minutes, 180 apart, from 0 to 1440, matching the x values
                // showChart computes.
                baseAxisModelList.add(new BaseAxisModel("00:00", 0));
                baseAxisModelList.add(new BaseAxisModel("03:00", 180));
                baseAxisModelList.add(new BaseAxisModel("06:00", 360));
                baseAxisModelList.add(new BaseAxisModel("09:00", 540));
                baseAxisModelList.add(new BaseAxisModel("12:00", 720));
                baseAxisModelList.add(new BaseAxisModel("15:00", 900));
                baseAxisModelList.add(new BaseAxisModel("18:00", 1080));
                baseAxisModelList.add(new BaseAxisModel("21:00", 1260));
                baseAxisModelList.add(new BaseAxisModel("24:00", 1440));
                dotWidth = 15;
                break;
            case "week":
                // Week tick values 1 to 7 match the detail positions showChart looks up; the
                // labels come from CommonUtil.
                baseAxisModelList.add(new BaseAxisModel(CommonUtil.getWeekStr(1), 1));
                baseAxisModelList.add(new BaseAxisModel(CommonUtil.getWeekStr(2), 2));
                baseAxisModelList.add(new BaseAxisModel(CommonUtil.getWeekStr(3), 3));
                baseAxisModelList.add(new BaseAxisModel(CommonUtil.getWeekStr(4), 4));
                baseAxisModelList.add(new BaseAxisModel(CommonUtil.getWeekStr(5), 5));
                baseAxisModelList.add(new BaseAxisModel(CommonUtil.getWeekStr(6), 6));
                baseAxisModelList.add(new BaseAxisModel(CommonUtil.getWeekStr(7), 7));
                dotWidth = 30;
                break;
            case "year":
                baseAxisModelList.add(new BaseAxisModel("1", 1));
                baseAxisModelList.add(new BaseAxisModel("2", 2));
                baseAxisModelList.add(new BaseAxisModel("3", 3));
                baseAxisModelList.add(new BaseAxisModel("4", 4));
                baseAxisModelList.add(new BaseAxisModel("5", 5));
                baseAxisModelList.add(new BaseAxisModel("6", 6));
                baseAxisModelList.add(new BaseAxisModel("7", 7));
                baseAxisModelList.add(new BaseAxisModel("8", 8));
                baseAxisModelList.add(new BaseAxisModel("9", 9));
                baseAxisModelList.add(new BaseAxisModel("10", 10));
                baseAxisModelList.add(new BaseAxisModel("11", 11));
                baseAxisModelList.add(new BaseAxisModel("12", 12));
                dotWidth = 30;
                break;
            case "month":
                baseAxisModelList.add(new BaseAxisModel("1", 1));
                baseAxisModelList.add(new BaseAxisModel("5", 5));
                baseAxisModelList.add(new BaseAxisModel("10", 10));
                baseAxisModelList.add(new BaseAxisModel("15", 15));
                baseAxisModelList.add(new BaseAxisModel("20", 20));
                baseAxisModelList.add(new BaseAxisModel("25", 25));
                // The last month label is the month's real length, taken from the Calendar of
                // currentTime, so February 2023 ends at 28 and March at 31.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(currentTime * 1000));
                int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                baseAxisModelList.add(new BaseAxisModel(String.valueOf(daysInMonth), daysInMonth));
                dotWidth = 30;
                break;
        }

        // Six y-axis ticks at 0, 2, 4, 6, 8 and 10; higher readings are still passed on to the
        // chart.
        List<BaseAxisModel> baseAxisModels = new ArrayList<>();
        for (int i = 0; i <= 10; i += 2) {
            baseAxisModels.add(new BaseAxisModel(i));
        }
        mBinding.mObjectDotView.initView(baseAxisModelList, baseAxisModels);
        mBinding.mObjectDotView.setBarWidth(dotWidth);
        // The chart receives the same type string so it can lay out day minutes or period slots.
        mBinding.mObjectDotView.setType(type);
    }

    private void initioMaxis() {
    }

    private void showChart(long begin, List<HealthData> healthDataList) {
        // Calls toString on the list, so the list handed in must not be null.
        LogUtils.d("BloodGlucoseNormalFragment", "healthDataList = " + healthDataList.toString());
        int xLen = 0;
        double min = 0, max = 0, avg = 0;
        float dIndex = 0;
        List<ChartData> chartDataList = new ArrayList<>();
        if (type.equals("day")) {
            // In the day view x spans 1440 minutes; readings are placed at their own minute rather
            // than in slots.
            xLen = 24 * 60;
            double value, sum = 0;
            int size = 0;
            for (HealthData healthData : healthDataList) {
                // Both times are in seconds, so a reading taken 37800 s after the day's start
                // lands at x = 630, which is 10:30.
                float x = (healthData.getTime() - begin) / 60f;
                value = healthData.getValueF();
                sum += value;
                size++;
                max = Math.max(max, value);
                // A min of 0 means no reading yet, so the first value seeds it; max starts at 0
                // and only grows.
                if (min == 0) {
                    min = value;
                } else {
                    min = Math.min(min, value);
                }
                // Converts the double reading to float through its decimal text, keeping the
                // digits as printed.
                chartDataList.add(new ChartData(x, Float.parseFloat(String.valueOf(value)), 0));
                // Readings arrive in ascending time, so dIndex ends at the latest positive
                // reading, where the indicator is drawn.
                if (value > 0) {
                    dIndex = x;
                }
            }
            // An empty day list leaves avg, max and min at 0, which hides the extremum row below.
            avg = size == 0 ? 0 : sum / size;
        } else {
            boolean isExist = false;
            if (type.equals("week")) {
                xLen = 7;
            } else if (type.equals("year")) {
                xLen = 12;
            } else {
                // The month's length is taken from begin here, while initChart takes it from
                // currentTime; both fall in the same month.
                xLen = DateUtils.getDaysOfMonth(begin);
            }
            // Produces exactly xLen points, slots 1 to xLen as the axis counts them. A slot with
            // no matching detail item gets a 0 point, so the chart never has gaps.
            for (int i = 1; i <= xLen; i++) {
                isExist = false;
                if (!healthDataList.isEmpty()) {
                    // Only the first returned item is used; its maximum, minimum and average fill
                    // the summary and its detail list fills the slots.
                    HealthData healthData = healthDataList.get(0);
                    max = healthData.getValueF("maximum");
                    min = healthData.getValueF("minimum");
                    avg = healthData.getValueF("average");
                    // Each slot takes the first detail item whose position equals the slot number;
                    // with duplicate positions, later items are ignored.
                    for (HealthItem healthItem : healthData.getDetailList()) {
                        if (healthItem.getPosition() == i) {
                            // Non-day values keep their decimals, as the day view's do.
                            float value = healthItem.getValueF("y");
                            chartDataList.add(new ChartData(i, value, 0));
                            isExist = true;
                            if (value > 0) {
                                dIndex = i;
                            }
                            break;
                        }
                    }
                }
                if (!isExist) {
                    chartDataList.add(new ChartData(i, 0, 0));
                }
            }
        }
        mBinding.mObjectDotView.setDataAndRefresh(chartDataList);
        // Places the indicator where the chart draws dIndex. For example, a day-view dIndex of 720
        // over 1440 puts it halfway between getX1() and getX2(); with no positive reading, dIndex
        // stays 0 and the line sits at getX1().
        mBinding.mObjectDotView.setIndicatorLine(mBinding.mObjectDotView.ChartData2X(dIndex));
        // Both zero means no data was found, so the summary row is hidden and not filled with
        // zeros.
        if (max == 0 && min == 0) {
            mBinding.llExtremumData.setVisibility(View.GONE);
        } else {
            mBinding.llExtremumData.setVisibility(View.VISIBLE);
            // Locale.ENGLISH keeps a dot as the decimal separator on every device; for example
            // 7.456 shows as "7.46".
            mBinding.tvRange.setText(String.format(Locale.ENGLISH, "%.2f", max));
            mBinding.tvLowest.setText(String.format(Locale.ENGLISH, "%.2f", min));
            mBinding.tvAvg.setText(String.format(Locale.ENGLISH, "%.2f", avg));
        }
    }

    public void onClick(View view) {
        // Ignores any other view id; iv_last steps back one period and iv_right steps forward one
        // period.
        if (view.getId() == R.id.iv_last || view.getId() == R.id.iv_right) {
            long day = 0;
            switch (type) {
                case "day":
                    day = DateUtils.addDay(currentTime * 1000L, view.getId() == R.id.iv_last ? -1 : 1);
                    // Rejects a target at or past tomorrow's start: stepping forward from today
                    // gives today + 86400000 ms, which exceeds the 86399000 limit.
                    if (day - today >= 86399 * 1000) { // 不能超过当前
                        return;
                    }
                    break;
                case "week":
                    day = DateUtils.addDay(currentTime * 1000L, view.getId() == R.id.iv_last ? -7 : 7);
                    // A target up to one day past today's start is allowed, so stepping forward
                    // from a week ago lands on today and shows the current week.
                    if (day - today >= 86400 * 1000) { // 不能超过当前
                        return;
                    }
                    break;
                case "year":
                    // A year step moves 12 months, so the day of year in currentTime is kept and
                    // stays inside the target year.
                    day = DateUtils.addMonth(currentTime * 1000L, view.getId() == R.id.iv_last ? -12 : 12);
                    if (day - today >= 86400 * 1000) { // 不能超过当前
                        return;
                    }
                    break;
                case "month":
                    day = DateUtils.addMonth(currentTime * 1000L, view.getId() == R.id.iv_last ? -1 : 1);
                    if (day - today >= 86400 * 1000) { // 不能超过当前
                        return;
                    }
                    break;
            }
            // Stored back in seconds and then reloaded; the reload also re-checks whether the
            // forward arrow should show.
            currentTime = day / 1000;
            getBloodSugarBeatListByMySql();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initData, and the cache is cleared with the view, so it
        // holds only results loaded since the view was created.
        EventBus.getDefault().unregister(this);
        mCache.clear();
    }
}

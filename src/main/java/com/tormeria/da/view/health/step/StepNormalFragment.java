/*
 * Shows step counts for a day, week, month or year, chosen by the "type" argument, as summary
 * figures, a goal progress bar and a bar chart. The user can page between periods and share a
 * chart snapshot. initData fixes the type and reference time, initViews labels the screen and
 * hooks up the chart and buttons, and loadData starts the first fetch. Each fetch turns
 * currentTime (in seconds) into a beginTime/endTime range, takes a non-empty list from mCache when
 * one exists, and otherwise queries HiDataManager. The result goes through showStepData into the
 * summary views and into showChartData, which ends by calling onSelect to fill the labels for the
 * selected bar.
 */
package com.tormeria.da.view.health.step;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.UserDataCalculate;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HealthItem;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.databinding.FragmentStepnormalBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalBarChart;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers itself as the chart's selection callback, so bar taps arrive in onSelect.
 */
public class StepNormalFragment extends BaseFragment<BaseViewModel, FragmentStepnormalBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Bounds of the shown period in seconds, as returned by DateUtils for currentTime; they form
     * the cache key and are multiplied by 1000 wherever they are formatted.
     */
    private long beginTime = 0, endTime = 0;
    /**
     * Reference point of the shown period in seconds; the arrow buttons move it, and every fetch
     * derives its range from it.
     */
    private long currentTime = 0;
    private String type;
    /**
     * Wall-clock time in milliseconds, captured once in initData; paging forward past it is
     * refused.
     */
    private long today;
    /**
     * Query results keyed by "beginTime_endTime", kept until the view is destroyed.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();
    /**
     * Last list passed to showStepData, read by share for its step, calorie and distance figures.
     */
    private List<HealthData> shareList;

    /**
     * Stores the period type under "type", which initData reads back; the code handles "day",
     * "week", "month" and "year".
     */
    public static StepNormalFragment newInstance(String type) {
        StepNormalFragment fragment = new StepNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化图表
     *
     * @param type
     * @param mNormalBarChart
     */
    public static void initChart(String type, NormalBarChart mNormalBarChart, boolean isStepChart) {
        // The indicator is drawn only for the step chart; share turns it off briefly while it
        // saves its snapshot.
        mNormalBarChart.setDrawIndicator(isStepChart);
        mNormalBarChart.setXaxisPaddingLeft(UIHelper.dp2px(34));
        mNormalBarChart.setBaseColor(R.color.color_00bbff);
        // Starting y-axis ticks from 0 to 5000 in steps of 1000, replaced once showChartData
        // supplies real data.
        mNormalBarChart.initView(type, null, new float[]{0, 1000, 2000, 3000, 4000, 5000});
    }

    /**
     * 显示图表数据
     *
     * @param type
     * @param data
     */
    public void showChartData(String type, List<HealthData> data, NormalBarChart mNormalBarChart, boolean initIndex) {
        List<BaseChartModel> list = new ArrayList<>();
        int n = 0;
        int index = 0;
        int max = 0;
        // Day view uses 25 hourly slots, 0 to 24; each slot takes the first record whose hour
        // matches, and an unmatched slot gets a zero bar, so the list always holds one entry per
        // slot.
        if (type.equals("day")) {
            for (int i = 0; i < 25; i++) {
                boolean have = false;
                for (HealthData itemData : data) {
                    if (DateUtils.getHour(itemData.getTime()) == i) {
                        int value = itemData.getValue("value_step_shallow");
                        max = Math.max(max, value);
                        n = Math.min(n, value);
                        list.add(new BaseChartModel(i, value));
                        // index ends on the latest hour with a positive count, so the chart opens
                        // on the last active hour; with no steps it stays 0.
                        if (value > 0) {
                            index = i;
                        }
                        have = true;
                        break;
                    }
                }
                if (!have) {
                    list.add(new BaseChartModel(i, 0));
                }
            }
        } else {
            // Month uses 31 slots whatever the month's real length; week uses 7 and year 12.
            int count = 31;
            if (type.equals("week")) {
                count = 7;
            } else if (type.equals("year")) {
                count = 12;
            }

            for (int i = 0; i < count; i++) {
                boolean have = false;
                if (!data.isEmpty()) {
                    // Statistic views read only the first record's detail list, whose positions
                    // are 1-based, hence the match on i + 1.
                    List<HealthItem> detailList = data.get(0).getDetailList();
                    for (HealthItem item : detailList) {
                        if (item.getPosition() == i + 1) {
                            int totalStep = item.getValueY("y");
                            max = Math.max(max, totalStep);
                            n = Math.min(n, totalStep);
                            list.add(new BaseChartModel(i, totalStep));
                            // Unlike the day view, index moves to the last matched slot even when
                            // its value is zero.
                            index = i;
                            have = true;
                            break;
                        }
                    }
                }
                if (!have) {
                    list.add(new BaseChartModel(i, 0));
                }
            }
        }

        // Top of the y-axis is max rounded down to a thousand plus one thousand: max 4321 gives
        // 5000, max 5000 gives 6000, and no data gives 1000.
        int[] values = new int[]{0, (max / 1000) * 1000 + 1000};
        // initIndex picks the animated refresh; showStepData always passes true.
        if (initIndex) {
            mNormalBarChart.setDataAndRefreshAnimator(GraphicsUtils.getYaxis(values), list);
        } else {
            mNormalBarChart.setDataAndRefresh(GraphicsUtils.getYaxis(values), list);
        }
        mNormalBarChart.setIndex(index);

        // Fills the time and step labels for the preselected bar, the same way a user tap would.
        onSelect(index, index);
    }


    @Override
    public void initData() {
        // Falls back to the day view when the fragment has no arguments; initViews and every
        // switch on type rely on this running first.
        type = getArguments() != null ? getArguments().getString("type") : "day";
        ChartShowBiz.initStepUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setStepUserComparisonChartData(mContext, mBinding.mLineChart2);
        // today stays in milliseconds while currentTime is kept in seconds, so the first fetch
        // shows the period that contains now.
        today = System.currentTimeMillis();
        currentTime = today / 1000;
    }

    @Override
    public void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.qinyou_zongbushu));
        // In the day view the second figure is calories, so its label and unit switch to energy;
        // the other views show a daily step average.
        if (type.equals("day")) {
            mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0625_liu_2));
            mBinding.tv10.setText(UnitConvertUtils.getInstance().getEnergyUnit());
        } else {
            mBinding.tv2.setText(StringUtils.getString(R.string.qinyou_rijunbushu));
            mBinding.tv10.setText(StringUtils.getString(R.string.set_bu));
        }
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(getString(R.string.tip_21_0702_liu_2));
        mBinding.tv5.setText(getString(R.string.tip_21_0622_liu_3));
        mBinding.tv7.setText(getString(R.string.set_bu));
        mBinding.tv9.setText(getString(R.string.set_bu));
        mBinding.tv11.setText(getString(R.string.tip_21_0625_liu_3));
        mBinding.tvGo.setText(getString(R.string.tip_21_0625_liu_4));


        initChart(type, mBinding.mNormalBarChart, true);

        // Listeners are attached only after the chart has been initialised.
        initListener();
    }

    @Override
    public void loadData() {
        //获取计步列表
        getStepListByHttp();
    }

    private void initListener() {
        mBinding.mNormalBarChart.setCallBack(this);
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
        mBinding.tvGo.setOnClickListener(this::onClick);
    }

    /**
     * The arrows move currentTime by one period of the current type and fetch again; tv_go opens
     * MainActivity with index 1 in its bundle.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_last || view.getId() == R.id.iv_right) {
            long newTime = 0;
            switch (type) {
                case "day":
                    newTime = DateUtils.addDay(currentTime * 1000, view.getId() == R.id.iv_last ? -1 : 1);
                    // Paging forward stops when the new time lands 86399000 ms (one second short
                    // of a day) or more after today, so a forward step from today is refused; the
                    // other types use a full day as the limit.
                    if (newTime - today >= 86399000L) {  //今天
                        return;
                    }
                    break;
                case "week":
                    newTime = DateUtils.addDay(currentTime * 1000, view.getId() == R.id.iv_last ? -7 : 7);
                    if (newTime - today >= 24 * 60 * 60 * 1000) {
                        return;
                    }
                    break;
                case "month":
                    newTime = DateUtils.addMonth(currentTime * 1000, view.getId() == R.id.iv_last ? -1 : 1);
                    if (newTime - today >= 24 * 60 * 60 * 1000) {
                        return;
                    }
                    break;
                case "year":
                    // A year step moves twelve months.
                    newTime = DateUtils.addMonth(currentTime * 1000, view.getId() == R.id.iv_last ? -12 : 12);
                    if (newTime - today >= 24 * 60 * 60 * 1000) {
                        return;
                    }
                    break;
            }
            // Stored back in seconds before the range is rebuilt.
            currentTime = newTime / 1000;
            getStepListByHttp();
        } else if (view.getId() == R.id.tv_go) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", 1);
            Navigator.INSTANCE.start(mContext, MainActivity.class, bundle);
        }
    }

    /**
     * 获取计步列表
     */
    private void getStepListByHttp() {
        //防止在异步数据的时候，fragment 已经销毁
        if (!isAdded() || getActivity() == null) {
            return;
        }

        // currentTime is in seconds, today in milliseconds
        mBinding.ivRight.setVisibility(currentTime - today / 1000 == 0 ? View.INVISIBLE : View.VISIBLE);

        // Each type turns currentTime into the period's start and end seconds and writes the
        // matching date label, such as a start-end date pair for a week.
        switch (type) {
            case "day":
                beginTime = DateUtils.getDayStartTime(currentTime);
                endTime = DateUtils.getDayEndTime(currentTime);
                mBinding.tvDay.setText(DateUtils.toString(currentTime * 1000, "yyyy" + "." + "MM" + "." + "dd"));
                break;
            case "week":
                beginTime = DateUtils.getFirstDayOfWeekFromMonDay(currentTime);
                endTime = DateUtils.getEndDayOfWeekFromMonDay(currentTime);
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000, "yyyy.MM.dd"), DateUtils.toString(endTime * 1000, "yyyy.MM.dd")));
                break;
            case "month":
                beginTime = DateUtils.getFirstDayOfMonth(currentTime);
                endTime = DateUtils.getEndDayOfMonth(currentTime);
                mBinding.tvDay.setText(DateUtils.toString(beginTime * 1000, "yyyy.MM"));
                break;
            case "year":
                beginTime = DateUtils.getFirstDayOfYear(currentTime);
                endTime = DateUtils.getEndDayOfYear(currentTime);
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000, "yyyy.MM"), DateUtils.toString(endTime * 1000, "yyyy.MM")));
                break;
        }

        // A cached list is reused only when it is non-empty, so an empty result is fetched again
        // on the next visit to that range.
        if (mCache.containsKey(beginTime + "_" + endTime)) {
            List<HealthData> list = mCache.get(beginTime + "_" + endTime);
            if (list != null && list.size() > 0) {
                shareList = list;
                showStepData(list);
                return;
            }
        }

        DeviceModel currentDevice = DeviceDao.getCurrentDevice();
        // The key is fixed here so the callback can tell whether the range has changed while the
        // query was running.
        final String key = beginTime + "_" + endTime;
        // Non-day views turn statistics on, and their results are later read for countStep,
        // avgStep and detail positions; the current device's MAC is sent, or an empty string when
        // there is no device or MAC.
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10000, beginTime, endTime)
                .setStatistics(!"day".equals(type)).setMac(currentDevice != null && currentDevice.getMac() != null ? currentDevice.getMac() : "").build(), new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> stepDataList) {
                // Each returned list is cached under the range it was asked for, and shown only
                // while that range is still current.
                mCache.put(key, stepDataList);
                // A reply for a range the user has already paged away from is cached but not
                // shown, so a late answer cannot overwrite the current view.
                if (!key.equals(beginTime + "_" + endTime)) return;
                shareList = stepDataList;
                showStepData(stepDataList);
            }
        });
    }

    /**
     * Also reached from the cache path, so it repeats the attached check before touching any
     * views.
     */
    private void showStepData(List<HealthData> stepDataList) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        // Day results read the total and calories from the first record, the other types read
        // countStep and avgStep, and no data shows zeros.
        if (!stepDataList.isEmpty()) {
            if ("day".equals(type)) {
                onShowStepData(stepDataList.get(0).getValue("value_step_total"), stepDataList.get(0).getValue("value_step_kcal"));
            } else {
                onShowStepData(stepDataList.get(0).getValue("countStep"), stepDataList.get(0).getValue("avgStep"));
            }
        } else {
            onShowStepData(0, 0);
        }

        showChartData(type, stepDataList, mBinding.mNormalBarChart, true);
    }

    /**
     * avg carries calories in the day view and the daily average otherwise.
     */
    private void onShowStepData(int stepNum, int avg) {

        mBinding.tvAllStep.setText(String.valueOf(stepNum));
        mBinding.tvAvg.setText(String.valueOf(avg));
        // Zero steps shows "--" here, while the total field shows 0.
        mBinding.tvCurrentStep.setText(stepNum == 0 ? "--" : String.valueOf(stepNum)); //今日

        //目标进度
        int goal = 8000;
        // The goal defaults to 8000 unless the user has a positive goal set.
        UserModel userModel = UserDao.getUser();
        if (null != userModel) {
            if (userModel.getGoalNum() > 0) {
                goal = userModel.getGoalNum();
            }
        }

        mBinding.mProgressbar.setMax(goal);
        mBinding.mProgressbar.setProgress(stepNum);
        mBinding.tvGoalStep.setText(String.valueOf(goal));
        // Integer percentage of the goal, capped at 100: 6000 of 8000 gives 75, and 9000 gives
        // 112, shown as 100.
        int num = Math.min(stepNum * 100 / goal, 100);
        mBinding.tvRatio.setText(num + "%");

        // The beat figure uses the total in the day view and the daily average otherwise; zero
        // skips getPercentage and shows 0%, and Locale.ENGLISH keeps a dot as the decimal
        // separator.
        if (type.equals("day")) {
            mBinding.tvBeat.setText(stepNum != 0 ? (String.format(Locale.ENGLISH, "%.1f", getPercentage(stepNum))) + "%" : "0%");
        } else {
            mBinding.tvBeat.setText(avg != 0 ? (String.format(Locale.ENGLISH, "%.1f", getPercentage(avg))) + "%" : "0%");
        }
    }

    /**
     * 取percentage
     */
    private float getPercentage(float stepCount) {
        // Maps a count to a banded percentage: each band sets a top percentage temp and a band
        // ceiling max, and the result scales linearly as temp / max * stepCount, so 2500 gives 30
        // / 5000 * 2500 = 15 and 8000 gives 40.
        float temp = 0; // 求取的结果
        int min = 1; // 步行最小的步数
        int max = 25000; // 最大步数

        if (stepCount >= min && stepCount <= 5000) {
            temp = 30;
            max = 5000;
        } else if (stepCount >= 5001 && stepCount <= 10000) {
            temp = 50;
            max = 10000;
        } else if (stepCount >= 10001 && stepCount <= 15000) {
            temp = 70;
            max = 15000;
        } else if (stepCount >= 15001 && stepCount <= 20000) {
            temp = 80;
            max = 20000;
        } else if (stepCount >= 20001 && stepCount <= 25000) {
            // This band keeps the default max of 25000, so 22000 gives 90 / 25000 * 22000 = 79.2.
            temp = 90;
        } else if (stepCount >= 25001 && stepCount <= 30000) {
            temp = 95;
            max = 30000;
        } else {
            // Above 30000, max becomes the count itself, so the result is exactly 99; callers pass
            // only non-zero counts.
            temp = 99;
            max = (int) stepCount;
        }

        return temp / max * stepCount;
    }

    @Override
    public void onSelect(int index, float x) {
        switch (type) {
            case "day":
                // Day bars are hours, labelled in the form 07:00.
                mBinding.tvTime.setText(String.format(Locale.ENGLISH, "%02d:00", index));
                break;
            case "week": {
                // Week bars count days from beginTime and are labelled with the date and the
                // weekday name.
                long weekTime = DateUtils.addDay(beginTime * 1000, index);
                mBinding.tvTime.setText(DateUtils.toString(weekTime, "yyyy.MM.dd") + " " + CommonUtil.getWeekStr(CommonUtil.getWeek(new Date(weekTime)), mContext));
            }
            break;
            case "month": {
                // Month bars count days from the first of currentTime's month, which is found by
                // formatting the time as yyyy.MM.01 and parsing it back.
                long time = DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime();
                long time2 = DateUtils.addDay(time, index);
                mBinding.tvTime.setText(DateUtils.toString(time2, "yyyy.MM.dd"));
            }
            break;
            case "year": {
                // Year bars count months from January 1 of currentTime's year.
                long time = DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                long time2 = DateUtils.addMonth(time, index);
                mBinding.tvTime.setText(DateUtils.toString(time2, "yyyy.MM"));
            }
            break;
        }
        List<BaseChartModel> chartData = mBinding.mNormalBarChart.getChartData();
        // An index beyond the chart data, or a zero bar, shows "--".
        if (index >= chartData.size()) {
            mBinding.tvStep.setText("--");
        } else {
            int y = (int) chartData.get(index).getY();
            mBinding.tvStep.setText(y != 0 ? String.format("%s", y) : "--");
        }

    }


    /**
     * Needs a user record; without one, nothing is shared.
     */
    public void share() {
        UserModel userModel = UserDao.getUser();
        if (userModel == null) {
            return;
        }

        // The indicator is hidden only while the chart is saved to a timestamp-named jpg, so the
        // saved image shows the bars without it.
        mBinding.mNormalBarChart.setDrawIndicator(false);
        String chatPath = ImageUtils.viewSaveToImage(mBinding.mNormalBarChart, System.currentTimeMillis() + ".jpg");
        mBinding.mNormalBarChart.setDrawIndicator(true);

        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_step_top);
        shareChartInfo.setBgBottom(R.mipmap.share_step_bottom);
        shareChartInfo.setAvatar(userModel.getAvatar());
        shareChartInfo.setNickName(userModel.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.qinyou_jibu));
        // The headline value is the text of the total-steps view, not a freshly computed number.
        shareChartInfo.setValues(new String[]{mBinding.tvAllStep.getText().toString(), StringUtils.getString(R.string.set_bu)});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(chatPath);
        shareChartInfo.setMenuImages(new int[]{R.drawable.ic_step, R.drawable.ic_km, R.drawable.ic_kcal});

        // Zero defaults are used when nothing has been shown yet or the last list was empty.
        int step = 0, calorie = 0;
        String distance = "0";
        if (shareList != null && shareList.size() > 0) {
            HealthData stepData = shareList.get(0);
            if ("day".equals(type)) {
                step = stepData.getValue("value_step_total");
                calorie = stepData.getValue("value_step_kcal");
                // Day data has no distance field, so distance is derived from the step total,
                // passed through Km2Mile and formatted with two decimals.
                float dis = UserDataCalculate.getMoveDistance(step);
                distance = String.format(Locale.ENGLISH, "%.2f", UnitConvertUtils.getInstance().Km2Mile(dis));
            } else {
                step = stepData.getValue("countStep");
                calorie = stepData.getValue("countKcal");
                // Statistic data carries its own countDistance and countKcal values.
                distance = String.format(Locale.ENGLISH, "%.2f", UnitConvertUtils.getInstance().Km2Mile((float) stepData.getValueF("countDistance")));
            }
        }

        // Menus alternate label and value for steps, distance and calories, in the same order as
        // the three menu images.
        shareChartInfo.setMenus(new String[]{StringUtils.getString(R.string.step_leijibushu),
                String.valueOf(step),
                StringUtils.getString(R.string.step_leijijuli),
                distance,
                StringUtils.getString(R.string.step_leijireliang),
                String.valueOf(calorie)
        });

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached results are dropped along with the view, so a recreated view fetches its data
        // again.
        mCache.clear();
    }
}

/*
 * Shows one day of sleep as a stage bar chart with duration, a derived percentage and stage
 * shares. refreshChart syncs sleep data for the day starting at currentDate. On success it reads a
 * 12-hour window from the local store and renders it through showSleepData and showChartData.
 * EventBus events trigger reloads or sharing. The registration made in initViews is undone in
 * onDestroy.
 */
package com.tormeria.da.over.sleep;

import android.text.TextUtils;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.da.R;
import com.tormeria.da.biz.async.HealthDataDownloadBiz;
import com.tormeria.da.biz.healthdata.SleepBiz;
import com.tormeria.da.dao.DeviceSleepDao;
import com.tormeria.da.model.entity.health.SleepDayModel;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.health.sleep.SleepActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.SleepBarDayChart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverSleepDayFragment extends OverBaseSleepDayFragment implements BaseScaleView.OnBaseScaleViewCallBack {

    @Override
    public void initViews() {
        super.initViews();
        // The isRegistered guard stops a second register from throwing if initViews runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initChart(mBinding.mSleepBarDayChart, true);
        mBinding.mSleepBarDayChart.setCallBack(this);

    }

    // Scales the sleep duration in minutes by a ratio that depends on its range
    public static float getPercentage(float totalMinutes) {
        float percent;
        float range = 360f;
        // Worked values: 90 gives 40/120*90 = 30, 300 gives 60/360*300 = 50, 480 gives 90/540*480
        // = 80, and 600 gives 20/720*600 ≈ 16.7. A value of 540 matches the earlier 361–540
        // branch.
        if (totalMinutes >= 1 && totalMinutes <= 120) {
            percent = 40;
            range = 120;
        } else if (totalMinutes >= 121 && totalMinutes <= 360) {
            percent = 60;
        } else if (totalMinutes >= 361 && totalMinutes <= 540) {
            percent = 90;
            range = 540;
        } else if (totalMinutes >= 540 && totalMinutes <= 720) {
            percent = 20;
            range = 720;
        } else {
            // Here range equals the input, so any duration above 720 returns exactly 3. The caller
            // passes only non-zero durations, so 0 does not reach this division.
            percent = 3;
            range = totalMinutes;
        }
        return percent / range * totalMinutes;
    }

    @Override
    public void onSelect(int index, float x) {
        List<BaseChartModel> list = mBinding.mSleepBarDayChart.getChartData();
        // Stage codes other than 1, 2 or 3 leave the previous label in place.
        switch (list.get(index).getOther()) {
            case 1:
                mBinding.tvTime.setText(StringUtils.getString(R.string.light_sleep));
                break;
            case 2:
                mBinding.tvTime.setText(StringUtils.getString(R.string.deep_sleep));
                break;
            case 3:
                mBinding.tvTime.setText(StringUtils.getString(R.string.wake));
                break;
        }
        // X holds minutes, so it is scaled by 60*1000 to milliseconds before formatting. The
        // "HH:mm" result is split into the hour and minute views.
        String str = CommonUtil.toString(new Date((long) (list.get(index).getX() * 60 * 1000)),
                "HH:mm");
        String[] strings = str.split(":");
        mBinding.tvSelectHour.setText(strings[0]);
        mBinding.tvSelectMin.setText(strings[1]);
    }

    @Override
    public void refreshChart() {
        super.refreshChart();

        long startTimestamp = currentDate.getTime();
        // The end is 24 hours after the start, that is 86,400,000 ms, which still fits in int
        // arithmetic.
        long endTimestamp = startTimestamp + (1000 * 60 * 60 * 24);

        // The sync API takes seconds, while the local queries below use milliseconds.
        new HealthDataDownloadBiz().sync("sleep", startTimestamp / 1000,
                new HealthDataDownloadBiz.OnSyncBizCallBack() {
                    @Override
                    public void onSuccess() {
                        // The window runs from 3 hours before startTimestamp to endTimestamp minus
                        // 15 hours. That is 9 hours after the start, so the window spans 12 hours
                        // around the night. The list and the model must use the same bounds.
                        List<DeviceSleepModel> list = DeviceSleepDao.getSleepList(
                                startTimestamp - (1000 * 60 * 60 * 3), endTimestamp - (1000 * 60 * 60 * 15));
                        SleepDayModel model = SleepBiz.getSleepDayModel(list,
                                startTimestamp - (1000 * 60 * 60 * 3), endTimestamp - (1000 * 60 * 60 * 15));
                        showSleepData(model);
                    }
                });
    }


    private void showSleepData(SleepDayModel model) {

        showChartData(model, mBinding.mSleepBarDayChart);

        SleepActivity.setTimeTip(model.getDuration(), mBinding.tvDurationHour, mBinding.tvDurationHourTip,
                mBinding.tvDurationMin);
        // With "%.1f", 480 minutes shows as "80.0%". A zero duration shows "0%" and skips
        // getPercentage.
        mBinding.tvBeat.setText(model.getDuration() == 0 ? "0%" : String.format("%.1f", getPercentage(model.getDuration())) + "%");
        if (model.getDuration() != 0) {
            mBinding.tvDeep.setText(model.getDeepSleepPercent() + "%");
            mBinding.tvShallow.setText(model.getShallowSleepPercent() + "%");
            mBinding.tvSober.setText(model.getSoberSleepPercent() + "%");
        } else {
            mBinding.tvDeep.setText("--%");
            mBinding.tvShallow.setText("--%");
            mBinding.tvSober.setText("--%");
        }

    }

    public static void initChart(SleepBarDayChart sleepBarDayChart, boolean isIndicator) {
        sleepBarDayChart.setDrawIndicator(isIndicator);
        sleepBarDayChart.setBaseColor(R.color.color_bb00ff);
    }

    public static void showChartData(SleepDayModel data, SleepBarDayChart sleepBarDayChart) {
        try {
            List<BaseChartModel> list;
            // When there is no duration or no list, an empty list is passed so the chart is
            // cleared.
            if (data.getDuration() != 0 && data.getBaseChartModelList() != null)
                list = data.getBaseChartModelList();
            else
                list = new ArrayList<>();
            for (BaseChartModel model : list) {
                // Y is set to X with a floor of 10, so X = 5 gives Y = 10.
                model.setY(model.getX() < 10 ? 10 : model.getX());
            }
            // The timestamps are in seconds and are multiplied by 1000 to get milliseconds. A zero
            // timestamp gives an empty label.
            sleepBarDayChart.setData(list, data.getStartSleepTimestamp() != 0 ? DateUtils.toString(data.getStartSleepTimestamp() * 1000, "HH:mm") : "", data.getEndSleepTimestamp() != 0 ? DateUtils.toString(data.getEndSleepTimestamp() * 1000, "HH:mm") : "");
        } catch (Exception e) {
            // Any exception, including a null data argument, is logged and swallowed, and the
            // chart keeps whatever it held.
            LogUtils.e("OverSleepDayFragment", "showChartData failed: " + e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent data) {
        // Runs on the main thread, so refreshChart is called from the UI thread.
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent data) {
        // Only the fragment whose simple class name equals the event tag shares, and only while it
        // is not hidden.
        if (data == null || TextUtils.isEmpty(data.getTag()) || !data.getTag().equals(getClass().getSimpleName()) || isHidden()) {
            return;
        }
        share();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the fragment stops getting events after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

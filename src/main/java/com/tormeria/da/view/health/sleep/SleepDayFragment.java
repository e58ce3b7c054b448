/*
 * Shows one day of sleep records as a bar chart, a ring of stage percentages and duration text,
 * and lets the user step back through days or share the view. refreshChart is reached from
 * loadData, the arrow clicks or a RefreshChartEvent. It needs currentDate and todayTimeMillis,
 * which initData sets. It queries HiDataManager for the day in currentDate, and its callback hands
 * the rows to showData, which fills every view. EventBus registration happens in initData and is
 * removed in onDestroy. The static initChart and showChartData let other code set up and fill the
 * same chart type from a stored day model.
 */
package com.tormeria.da.view.health.sleep;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentSleepdayBinding;
import com.tormeria.da.model.entity.health.SleepDayModel;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.SleepBarDayChart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the chart's scale-view callback so that touching a bar reaches onSelect.
 */
public class SleepDayFragment extends BaseFragment<BaseViewModel, FragmentSleepdayBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    public Date currentDate;       // 当前指针的日期
    /**
     * Local midnight of the day initData ran; onClick and refreshChart compare currentDate with it
     * to block stepping past today and to hide the forward arrow.
     */
    private long todayTimeMillis;

    public SleepDayFragment() {

    }

    /**
     * initViews turns the indicator on here, while share switches it off only for the length of
     * the image capture.
     */
    public static void initChart(SleepBarDayChart mSleepBarDayChart, boolean drawIndicator) {
        mSleepBarDayChart.setDrawIndicator(drawIndicator);
        mSleepBarDayChart.setBaseColor(R.color.color_ec7445);
    }

    public static void showChartData(SleepDayModel sleepDayModel, SleepBarDayChart mSleepBarDayChart) {
        try {
            List<BaseChartModel> baseChartModelList;
            // A zero duration or a missing list both give an empty chart rather than stale bars.
            if (sleepDayModel.getDuration() == 0 || sleepDayModel.getBaseChartModelList() == null) {
                baseChartModelList = new ArrayList<>();
            } else {
                baseChartModelList = sleepDayModel.getBaseChartModelList();
            }
            for (BaseChartModel baseChartModel : baseChartModelList) {
                // Bar height Y is X raised to at least 10 so very short stages stay visible: X 4
                // gives Y 10, X 25 gives Y 25.
                baseChartModel.setY(baseChartModel.getX() < 10 ? 10 : baseChartModel.getX());
            }
            // Timestamps are in seconds and are multiplied to milliseconds before formatting; a 0
            // timestamp shows as an empty label.
            String startSleepStr = sleepDayModel.getStartSleepTimestamp() == 0 ? "" : DateUtils.toString(sleepDayModel.getStartSleepTimestamp() * 1000L, "HH:mm");
            String endSleepStr = sleepDayModel.getEndSleepTimestamp() == 0 ? "" : DateUtils.toString(sleepDayModel.getEndSleepTimestamp() * 1000L, "HH:mm");
            mSleepBarDayChart.setData(baseChartModelList, startSleepStr, endSleepStr);
        } catch (Exception e) {

        }
    }

    /**
     * Registers once for EventBus, guarded so a second call doesn't register twice. It then sets
     * currentDate and todayTimeMillis to today's local midnight by formatting the current time as
     * yyyy-MM-dd and parsing it back, which drops the time of day.
     */
    @Override
    public void initData(){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String todayStr = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd");
        currentDate = DateUtils.String2Data(todayStr, "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();
    }
    @Override
    public void initViews() {
        mBinding.tvSelectHour.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvSelectMin.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvDurationHour.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvDurationMin.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvDeep.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvShallow.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvSober.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.shuimian_xiaoshi));
        mBinding.tv2.setText(StringUtils.getString(R.string.shuimian_fenzhong));

        mBinding.tv7.setText(StringUtils.getString(R.string.tip_21_1207_01));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_1207_02));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_1214_05));
        mBinding.tvDurationHourTip.setText(StringUtils.getString(R.string.tip_21_1216_01));
        mBinding.tvDurationMinTip.setText(StringUtils.getString(R.string.tip_21_1216_02));

        mBinding.tvTitle.setText(StringUtils.getString(R.string.tip_21_1216_03));
        mBinding.tv10.setText("6-9" + StringUtils.getString(R.string.home_xiaoshi));
        mBinding.tv11.setText(StringUtils.getString(R.string.shuimian_tip3));
        mBinding.tv13.setText(StringUtils.getString(R.string.shuimian_tip4));
        mBinding.tv15.setText(StringUtils.getString(R.string.shuimian_tip5));
        mBinding.tv17.setText(StringUtils.getString(R.string.shuimian_tip6));
        mBinding.tv19.setText(StringUtils.getString(R.string.shuimian_tip7));

        mBinding.tv14.setText("<55%");
        mBinding.tvTip.setText(Html.fromHtml("<font color=\"#F96623\">*</font>" + StringUtils.getString(R.string.tip_21_1214_06)));
        mBinding.tv16.setText(StringUtils.getString(R.string.tip_21_1214_03));
        mBinding.tv18.setText(StringUtils.getString(R.string.tip_21_1214_04));

        // Both arrows share onClick, which tells them apart by view id.
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);

        // The indicator is on for the live chart, and touched bars are reported through onSelect.
        initChart(mBinding.mSleepBarDayChart, true);
        mBinding.mSleepBarDayChart.setCallBack(this);
    }

    /**
     * Moves the shown day by one and re-queries. Going back has no lower limit. Going forward
     * returns early when the new day would be a full day or more after today's midnight: from
     * today, +1 day differs by 86 400 000 ms and is refused, so today is the latest reachable day.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_last) {
            long time = DateUtils.addDay(currentDate.getTime(), -1);
            currentDate = new Date(time);
            refreshChart();
        } else if (v.getId() == R.id.iv_right) {
            long time = DateUtils.addDay(currentDate.getTime(), 1);
            if ((time - todayTimeMillis) >= 24 * 60 * 60 * 1000) {
                return;
            }
            currentDate = new Date(time);
            refreshChart();
        }
    }

    @Override
    public void loadData() {
        refreshChart();
    }

    /**
     * Fills the selection labels from the bar at pos. getOther picks the stage name: 1 light, 2
     * deep, 3 wake, and any other value leaves tvTime unchanged. getX is taken as minutes, turned
     * into milliseconds, formatted as HH:mm and split on the colon into the hour and minute views.
     */
    @Override
    public void onSelect(int pos, float x) {
        List<BaseChartModel> baseChartModelList = mBinding.mSleepBarDayChart.getChartData();
        switch (baseChartModelList.get(pos).getOther()) {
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

        Date date = new Date((long) (baseChartModelList.get(pos).getX() * 60 * 1000));
        String time = CommonUtil.toString(date, "HH:mm");
        String[] split = time.split(":");
        mBinding.tvSelectHour.setText(split[0]);
        mBinding.tvSelectMin.setText(split[1]);
    }

    public void refreshChart() {
        // The forward arrow is hidden only while the shown day is exactly today's midnight.
        mBinding.ivRight.setVisibility((currentDate.getTime() - todayTimeMillis) == 0 ? View.INVISIBLE : View.VISIBLE);
        // Midnight minus 24 h plus one second lands at 00:00:01 of the previous day, so on day N
        // the label reads the date of day N-1.
        mBinding.tvDay.setText(DateUtils.toString(currentDate.getTime() - 24 * 60 * 60 * 1000 + 1000, "yyyy.MM.dd"));
        // Start and end are the same instant, currentDate in seconds; rows come back in ascending
        // order without statistics.
        long startTime = currentDate.getTime() / 1000;
        long endTime = currentDate.getTime() / 1000;
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10005, startTime, endTime).setStatistics(false).setIsDesc(false).build(), new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int status, List<HealthData> healthData) {
                Log.i("info", "睡眠数据2： " + healthData.size());
                showData(healthData);
            }
        });
    }

    /**
     * Delivered on the main thread, so the re-query's views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        refreshChart();
    }

    /**
     * Acts only when the event's tag equals this class's simple name and the fragment is not
     * hidden, so other fragments receiving the same event type do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
        if (event == null || TextUtils.isEmpty(event.getTag()) || !event.getTag().equals(this.getClass().getSimpleName())) {
            return;
        }
        if (isHidden()) {
            return;
        }
        share();
    }

    /**
     * Builds a share payload from the text currently on screen and opens ShareChartActivity with
     * it under the key shareChartInfo.
     */
    public void share() {
        UserModel user = UserDao.getUser();
        // The indicator is switched off just around the capture so the saved image omits it, then
        // restored; the file is named from the current time in milliseconds.
        mBinding.mSleepBarDayChart.setDrawIndicator(false);
        String path = ImageUtils.viewSaveToImage(mBinding.mSleepBarDayChart, System.currentTimeMillis() + ".jpg");
        mBinding.mSleepBarDayChart.setDrawIndicator(true);

        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_sleep_top);
        shareChartInfo.setBgBottom(R.mipmap.share_sleep_bottom);
        shareChartInfo.setAvatar(user.getAvatar());
        shareChartInfo.setNickName(user.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_shuimian));
        // Values are the selected bar's hour and minute text with their unit strings, so after an
        // empty day they carry "--".
        shareChartInfo.setValues(new String[]{mBinding.tvSelectHour.getText().toString(), StringUtils.getString(R.string.shuimian_xiaoshi),
                mBinding.tvSelectMin.getText().toString(), StringUtils.getString(R.string.shuimian_fenzhong),});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(path);
        // Four menu images line up with the four label/value pairs below, in order: total
        // duration, deep, light and wake.
        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_ff00ff, R.drawable.shape_round_9131f0,
                R.drawable.shape_round_bb55ff, R.drawable.shape_round_ff7777});
        shareChartInfo.setMenus(new String[]{StringUtils.getString(R.string.qinyou_rijunshichang),
                mBinding.tvDurationHour.getText().toString() + StringUtils.getString(R.string.shuimian_xiaoshi) + mBinding.tvDurationMin.getText().toString() + StringUtils.getString(R.string.shuimian_fenzhong),

                StringUtils.getString(R.string.qinyou_rijunshenshui), mBinding.tvDeep.getText().toString(),
                StringUtils.getString(R.string.qinyou_rijunqianshui), mBinding.tvShallow.getText().toString(),
                StringUtils.getString(R.string.qinyou_rijunqingxing), mBinding.tvSober.getText().toString()});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

    /**
     * Matches the registration in initData so no events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns the day's records into chart bars and totals. Returns early if the fragment is
     * detached, since the query callback can arrive after it left its activity and getString needs
     * one.
     */
    private void showData(List<HealthData> healthDataList) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        LogUtils.d("SleepDayFragment", "healthDataList = " + healthDataList.toString());
        if (!healthDataList.isEmpty()) {
            String endTimeStr = "";
            String startTimestampStr = "";
            int lightSleep = 0;
            int deepSleep = 0;
            int wakeSleep = 0;
            List<BaseChartModel> modelList = new ArrayList<>();
            for (int i = 0; i < healthDataList.size(); i++) {
                HealthData healthData = healthDataList.get(i);
                // Each record gives a stage and a duration in minutes. Stage 1 is light, 2 is deep
                // and any other value is counted as wake.
                int sleepType = healthData.getValue("value_sleep_type");
                int durationMins = healthData.getValue("value_duration");
                if (sleepType == 1) {
                    lightSleep += durationMins;
                } else if (sleepType == 2) {
                    deepSleep += durationMins;
                } else {
                    wakeSleep += durationMins;
                }
                BaseChartModel baseChartModel = new BaseChartModel();
                baseChartModel.setOther(sleepType);
                baseChartModel.setX(durationMins);
                baseChartModel.setY(baseChartModel.getX() < 10 ? 10 : baseChartModel.getX());
                modelList.add(baseChartModel);
                // Start comes from the first record, and end is the last record's start plus its
                // duration, both seconds converted to ms. The end is set only for an index above
                // 0, so a single record leaves endTimeStr empty.
                if (i == 0) {
                    startTimestampStr = DateUtils.toString(healthData.getTime() * 1000L, "HH:mm");
                } else if (i == healthDataList.size() - 1) {
                    endTimeStr = DateUtils.toString((healthData.getTime() + (durationMins * 60L)) * 1000L, "HH:mm");
                }
            }
            // Deep and light are rounded separately and wake takes the rest, so the three add to
            // 100. Example: deep 120, light 300 and wake 60 minutes give a total of 480, deep 25%,
            // light round(62.5) = 63% and wake 12%.
            int sleepTotal = deepSleep + lightSleep;
            float totalSleep = sleepTotal + wakeSleep;
            int deepPerC2 = Math.round(deepSleep * 1.0f / totalSleep * 100);
            int lightPerC2 = Math.round(lightSleep * 1.0f / totalSleep * 100);
            // 清醒等于100-深睡眠-浅睡眠
            int wakePerC2 = Math.round((100 - deepPerC2 - lightPerC2));
            mBinding.mSleepBarDayChart.setData(modelList, startTimestampStr, endTimeStr);

            // The shown duration is deep plus light only; wake minutes are left out.
            SleepActivity.setTimeTip(sleepTotal, mBinding.tvDurationHour, mBinding.tvDurationHourTip, mBinding.tvDurationMin);
            mBinding.tvDeep.setText(getString(R.string.shuimian_shenshuibili) + deepPerC2 + "%");
            mBinding.tvShallow.setText(getString(R.string.shuimian_qianshuibili) + lightPerC2 + "%");
            mBinding.mSleepCircleView.setSleepPercentageData(deepPerC2, lightPerC2, wakePerC2);
            mBinding.tvSober.setText(getString(R.string.shuimian_qingxingbili) + wakePerC2 + "%");

            mBinding.llSleepChart.setVisibility(View.VISIBLE);
            mBinding.llNightOx.setVisibility(View.VISIBLE);
        } else {
            // With no records the chart is cleared, every value view shows "--", the ring is
            // zeroed and both chart sections are hidden.
            mBinding.mSleepBarDayChart.setData(new ArrayList<>(), "", "");
            mBinding.tvSelectHour.setText("--");
            mBinding.tvSelectMin.setText("--");
            mBinding.tvTime.setText("--");

            mBinding.tvDeep.setText(getString(R.string.shuimian_shenshuibili) + "--%");
            mBinding.tvShallow.setText(getString(R.string.shuimian_qianshuibili) + "--%");
            mBinding.tvSober.setText(getString(R.string.shuimian_qingxingbili) + "--%");

            mBinding.mSleepCircleView.setSleepPercentageData(0, 0, 0);
            mBinding.llSleepChart.setVisibility(View.GONE);
            mBinding.llNightOx.setVisibility(View.GONE);
        }
    }

    /**
     * Scales a number within its range to a fixed weight. The ranges are 1–120 up to 40, 121–360
     * up to 60, 361–540 up to 90 and above 540 to 720 up to 20. Example: 300 gives 300 / 360 × 60
     * = 50. Exactly 540 matches the third range first and gives 90. Anything outside the ranges,
     * including gaps such as 120.5, divides by itself and gives 3.
     */
    public static float getPercentage(float number) {
        float max;
        float result;
        if (number >= 1 && number <= 120) {
            max = 120; // 上限
            result = 40;
        } else if (number >= 121 && number <= 360) {
            max = 360; // 上限
            result = 60;
        } else if (number >= 361 && number <= 540) {
            max = 540; // 上限
            result = 90;
        } else if (number >= 540 && number <= 720) {
            max = 720; // 上限
            result = 20;
        } else {
            max = number; // 上限
            result = 3;
        }
        return (number / max) * result;
    }
}

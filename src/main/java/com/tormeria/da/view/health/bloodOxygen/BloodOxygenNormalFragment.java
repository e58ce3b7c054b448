/*
 * Shows a blood-oxygen range bar chart for one week, month or year and lets the user step between
 * periods, select a bar and share the chart. The arrow clicks move currentTime, and
 * getOxygenBeatListByHttp turns it into the beginTime/endTime period. That method then serves the
 * period from mCache or queries HiDataManager, and the private showChartData fills the bars and
 * summary labels. showChartData then calls onSelect, which fills the readout for the chosen bar.
 * currentTime, beginTime, endTime and mCache are shared state that these methods read and rewrite
 * in that order.
 */
package com.tormeria.da.view.health.bloodOxygen;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HealthItem;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.databinding.FragmentBloodoxygennormalBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloodOxygenNormalFragment extends BaseFragment<BaseViewModel, FragmentBloodoxygennormalBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Period granularity, matched against "week", "month" and "year" in every switch; any other
     * value leaves those switches without a matching case.
     */
    private String type;//周月年

    /**
     * Anchor moment in seconds inside the displayed period; the arrows shift it and the period
     * bounds are always derived from it.
     */
    private long currentTime = 0;
    private long beginTime = 0;  //开始日期：时间戳（精确到秒）
    private long endTime = 0;  //结束日期：时间戳（精确到秒）

    /**
     * Milliseconds at initData; used as the upper limit for forward navigation and, divided by
     * 1000, to tell whether currentTime is still the starting point.
     */
    private long today;

    //缓存数据，按时间段
    private final Map<String, List<HealthData>> mCache = new HashMap<>();

    /**
     * The type travels in the arguments Bundle under "type", so initData can read it again when
     * the fragment is recreated.
     */
    public static BloodOxygenNormalFragment newInstance(String type) {
        BloodOxygenNormalFragment fragment = new BloodOxygenNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // With no arguments the fragment falls back to the weekly view.
        type = getArguments() != null ? getArguments().getString("type") : "week";

        today = System.currentTimeMillis();
        // Starts on the period containing now; truncation to seconds makes currentTime * 1000 at
        // most today, which the onClick bound relies on.
        currentTime = today / 1000;
    }

    @Override
    public void initViews() {

        mBinding.tv1.setText(StringUtils.getString(R.string.qinyou_zuigaoxueyang));
        mBinding.tv2.setText(StringUtils.getString(R.string.xueyang_pingjunxueyang));
        mBinding.tv4.setText(StringUtils.getString(R.string.qinyou_zuidixueyang));

        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_1207_01));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_1207_02));
        mBinding.tv7.setText(StringUtils.getString(R.string.xueyang_zhengchang));
        mBinding.tv8.setText(StringUtils.getString(R.string.xueyang_spo2_90));
        mBinding.tv9.setText(StringUtils.getString(R.string.xueyang_qingduqueyang));
        mBinding.tv10.setText(StringUtils.getString(R.string.xueyang_80_spo2_90));
        mBinding.tv11.setText(StringUtils.getString(R.string.xueyang_zhongduqueyang));
        mBinding.tv12.setText(StringUtils.getString(R.string.xueyang_70_spo2_80));
        mBinding.tv13.setText(StringUtils.getString(R.string.xueyang_zhongduque));
        mBinding.tv14.setText(StringUtils.getString(R.string.xueyang_spo2_70));

        // The indicator is enabled here; share turns it off only while it captures the image.
        initChart(type, mBinding.mNormalBarView, true);
        initListener();
    }

    @Override
    public void loadData() {
        // First load; the same method is reused after every navigation and by refreshChart.
        getOxygenBeatListByHttp();
    }

    private void initListener() {
        mBinding.mNormalBarView.setCallBack(this);
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
    }

    /**
     * Moves the period back or forward by 7 days, 1 month or 12 months, rejecting any move that
     * would land a day or more past today, then reloads. For example, from the starting week,
     * pressing the right arrow gives today + 7 days, which is 7 days past today and is ignored.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.iv_last || v.getId() == R.id.iv_right) {
            long calcTime = 0;
            switch (type) {
                case "week": {
                    calcTime = DateUtils.addDay(currentTime * 1000, v.getId() == R.id.iv_last ? -7 : 7);
                    if (calcTime - today >= 24 * 60 * 60 * 1000L) {
                        return;
                    }
                    break;
                }

                case "month":
                    calcTime = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -1 : 1);
                    if (calcTime - today >= 24 * 60 * 60 * 1000L) {
                        return;
                    }
                    break;

                case "year":
                    calcTime = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -12 : 12);
                    if (calcTime - today >= 24 * 60 * 60 * 1000L) {
                        return;
                    }
                    break;
            }
            // Reached only after a permitted move, so currentTime never passes today by a full
            // day.
            currentTime = calcTime / 1000;

            getOxygenBeatListByHttp();
        }
    }

    public void refreshChart() {
        getOxygenBeatListByHttp();
    }

    /**
     * Recomputes the period bounds and header label from currentTime, then draws from the cache or
     * queries the data source. The right arrow is hidden only while currentTime equals the initial
     * second, since forward moves from there are refused.
     */
    private void getOxygenBeatListByHttp() {
        // currentTime 为秒，today 为毫秒
        mBinding.ivRight.setVisibility(currentTime - today / 1000 == 0 ? View.INVISIBLE : View.VISIBLE);

        switch (type) {
            case "year": {
                beginTime = DateUtils.getFirstDayOfYear(currentTime);
                endTime = DateUtils.getEndDayOfYear(currentTime);

                mBinding.tvDay.setText(String.format("%s-%s",
                        DateUtils.toString(beginTime * 1000, "yyyy.MM"),
                        DateUtils.toString(endTime * 1000, "yyyy.MM")));
                break;
            }
            case "month": {
                beginTime = DateUtils.getFirstDayOfMonth(currentTime);
                endTime = DateUtils.getEndDayOfMonth(currentTime);

                mBinding.tvDay.setText(DateUtils.toString(beginTime * 1000, "yyyy.MM"));
                break;
            }
            case "week": {
                beginTime = DateUtils.getFirstDayOfWeekFromMonDay(currentTime);
                endTime = DateUtils.getEndDayOfWeekFromMonDay(currentTime);

                mBinding.tvDay.setText(String.format("%s-%s",
                        DateUtils.toString(beginTime * 1000, "yyyy.MM.dd"),
                        DateUtils.toString(endTime * 1000, "yyyy.MM.dd")));
                break;
            }
        }

        // An empty cached list does not count as a hit, so periods with no data are queried again
        // on each visit.
        if (mCache.containsKey(beginTime + "_" + endTime)) {
            List<HealthData> list = mCache.get(beginTime + "_" + endTime);
            if (list != null && list.size() > 0) {
                showChartData(type, list, mBinding.mNormalBarView);
                return;
            }
        }

        // Data kind 10003 over [beginTime, endTime]; statistics mode is requested for every type
        // except "day".
        HealthConfig config = new HealthConfig.Builder(10003, beginTime, endTime)
                .setStatistics(!"day".equals(type))
                .build();

        // The key is captured now because beginTime and endTime may change before the callback
        // arrives.
        final String key = beginTime + "_" + endTime;
        HiDataManager.INSTANCE.queryData(config, new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int requestCode, List<HealthData> list) {

                // Results are cached even when the user has already moved on, so returning to that
                // period can reuse them.
                mCache.put(key, list);
                // Stale responses are dropped: only the period currently shown is drawn.
                if (key.equals(beginTime + "_" + endTime)) {
                    showChartData(type, list, mBinding.mNormalBarView);
                }

            }
        });
    }

    // 初始化图表样式
    public static void initChart(String type, NormalBarView barView, boolean drawIndicator) {
        barView.setDrawIndicator(drawIndicator);
        // Default y-axis ticks from 100 down to 70 in steps of 6, used until data replaces them.
        float[] yaxis = new float[]{100f, 94f, 88f, 82f, 76f, 70f};

        barView.initView(type, null, yaxis);
        barView.setBaseColor(R.color.color_ec7445);
    }

    // 绘制图表
    public static void showChartData(String type, Date date, int[] data, NormalBarView barView, boolean isAnimator) {
        // Builds bars from a flat array of interleaved pairs, with data[2i] as y and data[2i + 1]
        // as y2 for slot i. The array needs 14 values for a week, 24 for a year and twice the
        // month's day count for a month.
        List<BaseChartModel> list = new ArrayList<>();

        switch (type) {
            case "week":
                for (int i = 0; i < 7; i++) {
                    list.add(new BaseChartModel(i, data[i * 2], i, data[i * 2 + 1]));
                }
                break;

            case "month":
                // The day count comes from the year and month read out of date, e.g. 29 for
                // February of a leap year.
                int days = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(date, "yyyy")), Integer.valueOf(DateUtils.toString(date, "MM")));
                for (int i = 0; i < days; i++) {
                    list.add(new BaseChartModel(i, data[i * 2], i, data[i * 2 + 1]));
                }
                break;

            case "year":
                for (int i = 0; i < 12; i++) {
                    list.add(new BaseChartModel(i, data[i * 2], i, data[i * 2 + 1]));
                }
                break;
        }

        // The axis range uses CommonUtil.subInts(data, 0, data.length - 3) rather than the whole
        // array.
        int[] staAndEnd = CommonUtil.getSmallestBiggest(CommonUtil.subInts(data, 0, data.length - 3));
        // -1 in both positions is treated as no values, giving the fixed 70 to 100 range.
        if (staAndEnd[0] == -1 && staAndEnd[1] == -1) {
            staAndEnd[0] = 70;
            staAndEnd[1] = 100;
        } else {
            // Lower bound rounds down and upper bound rounds up to the next ten: 87 and 98 give 80
            // and 100, while a maximum of 100 gives 110.
            staAndEnd[0] = staAndEnd[0] / 10 * 10;
            staAndEnd[1] = (staAndEnd[1] / 10 + 1) * 10;
        }

        if (isAnimator) {
            barView.setDataAndRefresh(GraphicsUtils.getYaxis(staAndEnd), list);
        } else {
            barView.setDataNoAnimator(GraphicsUtils.getYaxis(staAndEnd), list);
        }
    }

    /**
     * Called by the chart when a bar is picked and by showChartData for the default bar. It shows
     * the slot's date, its min-max range and a status band.
     */
    @Override
    public void onSelect(int i, float x) {
        //根据不同的type计算选中位置对应的时间
        long time;
        switch (type) {
            case "month":
                // Slot i of a month is the first of currentTime's month plus i days, e.g. slot 4
                // is the 5th.
                time = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), i);
                mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM.dd") + " " + getString(R.string.xueyang_xueyangfanwei));
                break;
            case "week":
                time = DateUtils.addDay(beginTime * 1000, i);
                mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM.dd") + " " + getString(R.string.xueyang_xueyangfanwei));
                break;
            case "year":
                // Slot i of a year is January 1 of currentTime's year plus i months.
                time = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime(), i);
                mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM") + " " + getString(R.string.xueyang_xueyangfanwei));
                break;
        }


        List<BaseChartModel> list = mBinding.mNormalBarView.getChartData();
        int size = list.size();
        // An index past the chart data shows an empty readout.
        if (i >= size) {
            mBinding.tvValue.setText("--%");
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
        } else {
            int max = (int) list.get(i).getY();
            int min = (int) list.get(i).getY2();
            // A bar with either bound at 0 (how showChartData pads empty slots) shows "--%" and
            // hides the status.
            mBinding.tvValue.setText(max != 0 && min != 0 ? String.format("%s-%s", min, max) + "%" : "--%");

            // 数据为空时不展示状态
            mBinding.tvStatus.setVisibility(max != 0 && min != 0 ? View.VISIBLE : View.INVISIBLE);
            // The band is chosen from the midpoint of the range: min 85 and max 96 give 90.5, the
            // first band; 78 and 84 give 81, the second.
            float avg = (min + max) / 2.0f;

            if (avg >= 90) {
                mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_11));

                mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            } else if (avg < 90 & avg >= 80) {
                mBinding.tvStatus.setText(StringUtils.getString(R.string.xueyang_qingduqueyang));
                mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00cc00));
                mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00cc00_r5);
            } else if (avg >= 70 & avg < 80) {
                mBinding.tvStatus.setText(StringUtils.getString(R.string.xueyang_zhongduqueyang));
                mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffaa00));
                mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffaa00_r5);
            } else {
                mBinding.tvStatus.setText(StringUtils.getString(R.string.xueyang_zhongduque));
                mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
                mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            }
        }
    }

    /**
     * Does nothing without a stored user, since the share card needs the avatar and nickname.
     */
    public void share() {
        UserModel user = UserDao.getUser();

        if (user == null) {
            return;
        }

        // The indicator is switched off just for the capture, so the saved image shows the chart
        // without it.
        mBinding.mNormalBarView.setDrawIndicator(false);
        String path = ImageUtils.viewSaveToImage(mBinding.mNormalBarView, System.currentTimeMillis() + ".jpg");
        mBinding.mNormalBarView.setDrawIndicator(true);

        ShareChartInfo info = new ShareChartInfo();
        info.setBgTop(R.mipmap.share_spo_top);
        info.setBgBottom(R.mipmap.share_spo_bottom);
        info.setAvatar(user.getAvatar());
        info.setNickName(user.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        info.setTitle(StringUtils.getString(R.string.home_xueyang));
        // Shares whatever the readout and header currently show, i.e. the selected bar and the
        // displayed period.
        info.setValues(new String[]{mBinding.tvValue.getText().toString()});
        info.setChartTimeStr(mBinding.tvDay.getText().toString());
        info.setChartPath(path);
        info.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});

        // Lowest is taken from tvLowest and highest from tvRange; each already shows "--" when
        // there is no value.
        info.setMenus(new String[]{StringUtils.getString(R.string.xueyang_pingjunxueyang), mBinding.tvAvg.getText().toString(), StringUtils.getString(R.string.xueyang_zuidixueyang), mBinding.tvLowest.getText().toString(), StringUtils.getString(R.string.xueyang_zuigaoxueyang), mBinding.tvRange.getText().toString()});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", info);
        // ShareChartActivity receives the info under the key "shareChartInfo".
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

    /**
     * Lays out one bar per slot (7 weekdays, 12 months or the days of beginTime's month). Each bar
     * comes from the detail item of the first HealthData whose 1-based position equals slot + 1.
     * The summary values come from that same first HealthData.
     */
    private void showChartData(String type, List<HealthData> healthDataList, NormalBarView barView) {
        List<BaseChartModel> list = new ArrayList<>();

        int count;
        int defaultIndex = 0;

        int todayMin = 0;
        int todayMax = 0;
        int todayAvg = 0;
        boolean hasData;
        if (type.equals("week")) {
            count = 7;
        } else if (type.equals("year")) {
            count = 12;
        } else {
            count = DateUtils.getDaysOfMonth(beginTime);
        }

        // Slots without a matching detail item still get a zero bar, so the chart always has count
        // bars and indexes stay aligned with dates.
        for (int i = 0; i < count; i++) {
            hasData = false;
            // 显示趋势图
            if (!healthDataList.isEmpty()) {

                // Only the first HealthData is read; its maximum, minimum and average fill the
                // summary labels.
                HealthData healthData = healthDataList.get(0);
                todayMax = healthData.getValue("maximum");
                todayMin = healthData.getValue("minimum");
                todayAvg = healthData.getValue("average");

                // 查找该位置的统计数据
                for (HealthItem daily : healthData.getDetailList()) {
                    // Detail positions are 1-based, so slot 0 matches position 1.
                    if (daily.getPosition() == (i + 1)) {
                        hasData = true;
                        // Overwritten on every match, so it ends on the last slot that has data,
                        // or 0 if none.
                        defaultIndex = i;

                        int max = daily.getValueY("maxY");
                        int min = daily.getValueY("minY");
                        list.add(new BaseChartModel(i, max, i, min));

                        break;
                    }
                }
            }

            if (!hasData) {
                list.add(new BaseChartModel(i, 0, i, 0));
            }
        }

        // The axis range here is fixed at 70 to 100 regardless of the data.
        barView.setDataAndRefresh(GraphicsUtils.getYaxis(new float[]{70, 100}), list);

        // Zero or negative summary values display as "--", which share copies into its menu.
        mBinding.tvLowest.setText(String.valueOf(todayMin <= 0 ? "--" : todayMin));
        mBinding.tvRange.setText(String.valueOf(todayMax <= 0 ? "--" : todayMax));
        mBinding.tvAvg.setText(todayAvg > 0 ? String.valueOf(todayAvg) : "--");

        // The chart highlight and the readout filled by onSelect are set to the same default slot.
        barView.setIndex(defaultIndex);
        // 默认选中最后一个有数据的位置
        onSelect(defaultIndex, defaultIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so a recreated view queries its periods again.
        mCache.clear();
    }
}

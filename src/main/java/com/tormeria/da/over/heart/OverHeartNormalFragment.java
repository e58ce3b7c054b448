/*
 * Shows a heart rate bar chart for one week, month or year of a device, along with the range, the
 * average and a percentage for the shown period. It also lets the user step between periods and
 * share the chart. The period kind comes from the fragment arguments, and currentDate (plus monday
 * and sunday in week mode) selects the period. getHeartBeatListByHttp turns these into beginTime
 * and endTime. Data comes from an in-memory map, else from the server, else from local storage
 * when there is no network or the request fails. Each path whose period is still the shown one
 * ends in showHeartData, which reads an array of high/low pairs per bar followed by three summary
 * values.
 */
package com.tormeria.da.over.heart;

import android.os.Bundle;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.health.HomeFeatureHeartbeatInfo;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.temp.TaskUtils;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.SystemUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.biz.TempBiz;
import com.tormeria.da.biz.devicedata.GetDeviceDataBiz;
import com.tormeria.da.databinding.FragmentHeartnormalOverBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.net.HealthNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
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

public class OverHeartNormalFragment extends BaseFragment<BaseViewModel, FragmentHeartnormalOverBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Drives every switch below; only "week", "month" and "year" set a period, so any other value
     * leaves beginTime and endTime unchanged and scoreType at 0.
     */
    private String type;    //  week/month/year
    private String mac;
    private DeviceModel deviceModel;

    //数据缓存
    private Map<String, HomeFeatureHeartbeatInfo> cache;

    /**
     * A day inside the shown period, always at midnight; in week mode it is the day that was
     * shifted by seven, not the period start.
     */
    private Date currentDate;
    /**
     * Midnight of the day the fragment was set up; navigation may not move currentDate more than a
     * day past it, and the right arrow hides when the two are equal.
     */
    private long today;
    /**
     * Bounds of the shown period, rewritten on every load and read by the network callback and the
     * local read to know which period they serve.
     */
    private long beginTime = 0, endTime = 0;
    /**
     * Start of the shown week and six days after it; only week mode sets them, in getIndex and
     * selectTime.
     */
    private long monday, sunday;

    /**
     * The two argument keys written here are read back in initData.
     */
    public static OverHeartNormalFragment newInstance(String type, String mac) {
        OverHeartNormalFragment fragment = new OverHeartNormalFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("mac", mac);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Draws the indicator only when isAllFadeMode is true and starts the y axis at fixed marks
     * from 220 down to 0 until showChartData sets real ones.
     */
    public static void initChart(String type, NormalBarView mNormalBarView, boolean isAllFadeMode) {
        mNormalBarView.setDrawIndicator(isAllFadeMode);
        mNormalBarView.initView(type, null, new float[]{220, 175, 130, 85, 40, 0});
        mNormalBarView.setBaseColor(R.color.color_ff3333);
    }

    /**
     * Each bar i takes datas[2i] as its high value (getY) and datas[2i+1] as its low value
     * (getY2), so datas needs at least 2 × bars + 3 entries: 17 for a week, 27 for a year, and 2 ×
     * days in the month + 3 for a month.
     */
    public static void showChartData(String type, Date currentDate, int[] datas, NormalBarView mNormalBarView, boolean isAnimator) {
        List<BaseChartModel> list = new ArrayList<>();
        switch (type) {
            case "week":
                for (int i = 0; i < 7; i++) {
                    list.add(new BaseChartModel(i, datas[i * 2], i, datas[i * 2 + 1]));
                }
                break;
            case "month":
                // Bar count is the number of days in currentDate's month, e.g. 29 for a leap
                // February.
                int days = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(currentDate, "yyyy")), Integer.valueOf(DateUtils.toString(currentDate, "MM")));
                for (int i = 0; i < days; i++) {
                    list.add(new BaseChartModel(i, datas[i * 2], i, datas[i * 2 + 1]));
                }
                break;
            case "year":
                for (int i = 0; i < 12; i++) {
                    list.add(new BaseChartModel(i, datas[i * 2], i, datas[i * 2 + 1]));
                }
                break;
        }

        // Takes the slice bounded by datas.length - 3 so the trailing max, min and average do not
        // widen the axis.
        int[] range = CommonUtil.subInts(datas, 0, datas.length - 3);
        range = CommonUtil.getSmallestBiggest(range);

        // Both -1 means no values were found, and the axis falls back to 0–220.
        if (range[0] == -1 && range[1] == -1) {
            range[0] = 0;
            range[1] = 220;
        } else {
            // Widens the axis to tens: a minimum of 57 becomes 50 and a maximum of 134 becomes
            // 140; a maximum that is already a multiple of ten, like 130, still rises to 140.
            range[0] = range[0] / 10 * 10;
            range[1] = (range[1] / 10 + 1) * 10;
        }

        float mYaxis[] = OverHeartDayFragment.getYaxis(range);
        if (isAnimator)
            mNormalBarView.setDataAndRefresh(mYaxis, list);
        else
            mNormalBarView.setDataNoAnimator(mYaxis, list);
    }

    @Override
    public void initData() {
        type = getArguments().getString("type");
        mac = getArguments().getString("mac");
        deviceModel = DeviceDao.getDevice(mac);

        cache = new HashMap<>();

        // Formatting to a day and parsing back drops the time of day, which the equality check
        // against today in getHeartBeatListByHttp depends on.
        currentDate = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy.MM.dd"), "yyyy.MM.dd");
        today = currentDate.getTime();

        //用户对比chart
        ChartShowBiz.initHeartUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setHeartUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvRange.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.xinlv_ci_fenzhong));
        mBinding.tv2.setText(StringUtils.getString(R.string.qinyou_xinlvfanwei));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.xinlv_average_heartrate));
        mBinding.tv5.setText(StringUtils.getString(R.string.xinlv_ci_fenzhong));
        mBinding.tv7.setText(StringUtils.getString(R.string.xinlv_ci_fenzhong));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0702_liu_3));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));

        initChart(type, mBinding.mNormalBarView, true);
        // getIndex is evaluated before the call, so in week mode monday and sunday are already set
        // when the request range is built.
        getHeartBeatListByHttp(true, getIndex());

        mBinding.mNormalBarView.setCallBack(this);

        //切换日期
        mBinding.ivLast.setOnClickListener(this::selectTime);
        mBinding.ivRight.setOnClickListener(this::selectTime);
    }


    /**
     * Moves currentDate one period back or forward, then reloads with -1 so that no bar is
     * preselected.
     */
    private void selectTime(View view) {
        switch (type) {
            case "week":
                long milliSeconds = DateUtils.addDay(currentDate.getTime(), view.getId() == R.id.iv_last ? -7 : 7);
                // 86400000 ms is one day; a move that lands a day or more past today is dropped,
                // so the user cannot page into the future.
                if (milliSeconds - today >= 86400000L) return;

                Date d = new Date(milliSeconds);
                // getWeek's result w places the week start w - 1 days before d; e.g. w = 3 gives
                // monday = d - 2 days and sunday = monday + 6 days.
                int week = CommonUtil.getWeek(d);
                currentDate = d;

                long mon = DateUtils.addDay(currentDate.getTime(), -week + 1);
                monday = mon;
                sunday = DateUtils.addDay(mon, 6);
                break;

            case "month":
                long oneMonth = DateUtils.addMonth(currentDate.getTime(), view.getId() == R.id.iv_last ? -1 : 1);
                if (oneMonth - today >= 86400000L) return;
                currentDate = new Date(oneMonth);
                break;

            case "year":
                // A year step is done as twelve months through addMonth.
                long oneYear = DateUtils.addMonth(currentDate.getTime(), view.getId() == R.id.iv_last ? -12 : 12);
                if (oneYear - today >= 86400000L) return;
                currentDate = new Date(oneYear);
                break;
        }

        getHeartBeatListByHttp(false, -1);
    }

    /**
     * 刷新
     */
    public void refreshChart() {
        // Clearing the map forces every period to be fetched again, and getIndex reselects the bar
        // for currentDate.
        cache.clear();
        getHeartBeatListByHttp(false, getIndex());
    }

    private void getHeartBeatListByHttp(boolean isAnim, int currentIndex) {
        // Hides the forward arrow only when currentDate equals today to the millisecond.
        mBinding.ivRight.setVisibility(currentDate.getTime() - today == 0 ? View.INVISIBLE : View.VISIBLE);

        //1-week 2-month 3-year
        int scoreType = 0;
        switch (type) {
            case "week":
                beginTime = monday;
                endTime = sunday;
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(monday, "yyyy.MM.dd"), DateUtils.toString(sunday, "yyyy.MM.dd")));
                scoreType = 1;
                break;
            case "month":
                // Month range runs from the 1st at midnight to the 1st of the next month.
                long time = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.MM.01"), "yyyy.MM.dd").getTime();
                beginTime = time;
                endTime = DateUtils.addMonth(time, 1);
                mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM"));
                scoreType = 2;
                break;
            case "year":
                // Year range runs from January 1 to January 1 of the next year.
                time = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                beginTime = time;
                endTime = DateUtils.addMonth(time, 12);
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(currentDate, "yyyy.01"), DateUtils.toString(currentDate, "yyyy.12")));
                scoreType = 3;
                break;
        }

        String key = beginTime + "_" + endTime;

        if (cache.containsKey(key)) {
            HomeFeatureHeartbeatInfo heartbeatInfo = cache.get(key);
            int[] datas = TempBiz.heartbeatInfo2ints(heartbeatInfo, type, beginTime);
            showHeartData(datas, currentIndex);
        } else {

            // 先获取网络数据, 无网络则获取本地数据
            if (!SystemUtils.hasNetwork()) {
                getHeartBeatListByCache(currentIndex);
                return;
            }

            // The range is captured in final copies because beginTime and endTime may move while
            // the request is in flight.
            final long reqBegin = beginTime;
            final long reqEnd = endTime;
            // The server takes seconds, so the millisecond bounds are divided by 1000.
            new HealthNet().getHeartBeatList(scoreType, reqBegin / 1000, reqEnd / 1000, new BaseObserver<HomeFeatureHeartbeatInfo>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                    // A failed request shows its message and then draws from local storage
                    // instead.
                    getHeartBeatListByCache(currentIndex);
                }

                @Override
                public void onSuccess(HomeFeatureHeartbeatInfo heartbeatInfo) {
                    // The reply is cached under the range it was requested for, even when it
                    // arrives late.
                    cache.put(reqBegin + "_" + reqEnd, heartbeatInfo);
                    // When the user has moved to another period meanwhile, the late reply is not
                    // drawn over it.
                    if (reqBegin != beginTime || reqEnd != endTime) return;
                    int[] datas = TempBiz.heartbeatInfo2ints(heartbeatInfo, type, reqBegin);
                    showHeartData(datas, currentIndex);
                }
            });
        }
    }

    /**
     * 从缓存获取心率
     */
    private void getHeartBeatListByCache(int currentIndex) {
        // Local reads run through TaskUtils, and the result is handed to showHeartData in the
        // second callback.
        TaskUtils.execute(emitter -> {
            int[] datas;
            switch (type) {
                case "week":
                    datas = GetDeviceDataBiz.getHeartWeekCash(mContext, deviceModel.getMac(), beginTime, endTime);
                    break;
                case "month":
                    datas = GetDeviceDataBiz.getHeartMonthCash(mContext, deviceModel.getMac(), beginTime);
                    break;
                case "year":
                    datas = GetDeviceDataBiz.getHeartYearCash(mContext, deviceModel.getMac(), beginTime);
                    break;
                default:
                    // Any unknown type reads yearly data.
                    datas = GetDeviceDataBiz.getHeartYearCash(mContext, deviceModel.getMac(), beginTime);
            }

            emitter.onNext(datas);
        }, obj -> showHeartData((int[]) obj, currentIndex));
    }

    private void showHeartData(int[] datas, int currentIndex) {
        showChartData(type, currentDate, datas, mBinding.mNormalBarView, true);

        // -1 (from navigation) skips selecting a bar; otherwise the bar is highlighted and its
        // text filled in through onSelect.
        if (currentIndex != -1) {
            mBinding.mNormalBarView.setIndex(currentIndex);
            onSelect(currentIndex, 0);
        }

        //最大 最小值
        int max = datas[datas.length - 3];
        int min = datas[datas.length - 2];

        // Both zero is treated as no data, shown as "--".
        if (max == 0 && min == 0) {
            mBinding.tvRange.setText("--");
        } else {
            mBinding.tvRange.setText(min + "-" + max);
        }

        //平均值
        int avg = datas[datas.length - 1];
        mBinding.tvAvg.setText(avg == 0 ? "--" : String.valueOf(avg));

        //达标值 计算比例
        mBinding.tvBeat.setText(avg == 0 ? "0%" : String.format("%.1f", OverHeartDayFragment.getPercentage(avg)) + "%");
    }

    @Override
    public void onSelect(int index, float value) {
        // Turns the bar index into its date: days after monday for a week, days after the 1st for
        // a month, months after January for a year.
        switch (type) {
            case "week":
                long mondayNeed = DateUtils.addDay(monday, index);
                mBinding.tvTime.setText(DateUtils.toString(mondayNeed, "yyyy.MM.dd") + " " + StringUtils.getString(R.string.qinyou_xinlvfanwei));
                break;
            case "month":
                long dayMonth = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(dayMonth, "yyyy.MM.dd") + " " + StringUtils.getString(R.string.qinyou_xinlvfanwei));
                break;
            case "year":
                long monthYear = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.01.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(monthYear, "yyyy.MM") + " " + StringUtils.getString(R.string.qinyou_xinlvfanwei));
                break;
        }

        List<BaseChartModel> mList = mBinding.mNormalBarView.getChartData();
        // An index past the loaded bars, e.g. before data arrives, shows "--".
        if (index >= mList.size()) {
            mBinding.tvValue.setText("--");
            return;
        }

        int high = (int) mList.get(index).getY();
        int low = (int) mList.get(index).getY2();

        // A zero on either side means no reading for that bar; otherwise low comes first, e.g.
        // "58-96".
        mBinding.tvValue.setText(high == 0 || low == 0 ? "--" : String.format("%s-%s", low, high));
    }

    /**
     * 分享
     */
    public void share() {
        UserModel user = UserDao.getUser();

        // The indicator is hidden only while the chart is saved as an image, so the shared picture
        // does not carry it, and is then turned back on.
        mBinding.mNormalBarView.setDrawIndicator(false);
        // Naming the file after the current milliseconds gives each share its own image.
        String appPath = ImageUtils.viewSaveToImage(mBinding.mNormalBarView, System.currentTimeMillis() + ".jpg");
        mBinding.mNormalBarView.setDrawIndicator(true);

        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_hr_top);
        shareChartInfo.setBgBottom(R.mipmap.share_hr_bottom);
        shareChartInfo.setAvatar(user.getAvatar());
        shareChartInfo.setNickName(user.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        //主标题
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_xinlv));
        String now = mBinding.tvValue.getText().toString();
        shareChartInfo.setValues(new String[]{now, StringUtils.getString(R.string.xinlv_ci_fenzhong)});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(appPath);
        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});
        // "58-120" splits into two parts, while "--" splits into no parts, so the menu then falls
        // back to "--".
        String[] range = mBinding.tvRange.getText().toString().split("-");
        // The menu holds three label/value pairs in order: the average text, then range[0], then
        // range[1].
        shareChartInfo.setMenus(new String[]{StringUtils.getString(R.string.qinyou_pingjunxinlv), mBinding.tvAvg.getText().toString() + StringUtils.getString(R.string.xinlv_ci_fenzhong),
                StringUtils.getString(R.string.qinyou_zuidixinlv), (range.length == 2 ? range[0] : "--") + StringUtils.getString(R.string.xinlv_ci_fenzhong),
                StringUtils.getString(R.string.qinyou_zuigaoxinlv), (range.length == 2 ? range[1] : "--") + StringUtils.getString(R.string.xinlv_ci_fenzhong)});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }

    /**
     * Returns the bar to select for currentDate; e.g. the 15th of a month gives 14 and March gives
     * 2. In week mode it also sets monday and sunday, so it must run before a week range is built.
     */
    private int getIndex() {
        int index = 0;
        switch (type) {
            case "week":
                int week = CommonUtil.getWeek(currentDate);
                index = week - 1;
                long mon = DateUtils.addDay(currentDate.getTime(), -week + 1);
                monday = mon;
                sunday = DateUtils.addDay(mon, 6);
                break;
            case "month":
                index = Integer.valueOf(DateUtils.toString(currentDate, "dd")) - 1;
                break;
            case "year":
                index = Integer.valueOf(DateUtils.toString(currentDate, "MM")) - 1;
                break;
        }
        return index;
    }
}

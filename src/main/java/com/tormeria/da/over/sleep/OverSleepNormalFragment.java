/*
 * Shows one user's sleep statistics as a stacked bar chart for a week, month or year, chosen by
 * the "type" argument. Data flows from a server request (or an in-memory cache keyed by the time
 * range) through TempBiz.sleepInfo2ints into an int array: showChartData draws the bars from its
 * start, and showSleepData fills the summary fields from its last four entries. The fields
 * currentDate, monday, sunday, beginTime and endTime are shared state: getIndex or selectTime set
 * the week bounds, and getSleepBeatListByHttp turns them into the request range. The arrow buttons
 * move currentDate, tapping a bar lands in onSelect, and EventBus events trigger a full refresh or
 * a share of the chart image.
 */
package com.tormeria.da.over.sleep;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.health.HomeFeatureSleepInfo;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.DeviceModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.commponent.Navigator;
import com.tormeria.da.R;
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.biz.TempBiz;
import com.tormeria.da.databinding.FragmentSleepnormalOverBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.net.HealthNet;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.view.health.sleep.SleepActivity;
import com.tormeria.da.view.health.sleep.SleepDayFragment;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.SleepBarNormalChart;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the chart's scale callback so that tapping a bar calls onSelect with that bar's
 * index.
 */
public class OverSleepNormalFragment extends BaseFragment<BaseViewModel, FragmentSleepnormalOverBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Period key, expected to be "week", "month" or "year"; each switch in this class ignores any
     * other value.
     */
    private String type;
    private String mac;
    private DeviceModel deviceModel;
    /**
     * Anchor day being viewed. Its time of day is dropped in initData, so subtracting today from
     * it gives whole-day differences.
     */
    private Date currentDate;
    /**
     * Start and end in milliseconds of the range last requested; an in-flight response compares
     * its own range against these.
     */
    private long beginTime = 0L;
    private long endTime = 0L;
    /**
     * Midnight of the day the fragment was set up. It caps forward navigation and decides whether
     * the right arrow is shown.
     */
    private long today;

    /**
     * Bounds of the viewed week. Only getIndex and the week branch of selectTime set them, and
     * they must be set before a week request is built.
     */
    private long monday,sunday;

    /**
     * Server responses keyed by "beginTime_endTime", so revisiting a range does not request it
     * again.
     */
    private Map<String, HomeFeatureSleepInfo> cache;

    public static OverSleepNormalFragment newInstance(String type, String mac) {
        OverSleepNormalFragment fragment = new OverSleepNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("mac", mac);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化表的一些基本属性
     *
     * @param type 周 / 月 / 年
     * @param mBarChart 自定义图表控件
     * @param isDraw 是否绘制指示器
     */
    public static void initChart(String type, SleepBarNormalChart mBarChart, boolean isDraw) {
        // The indicator drawn here is switched off briefly in share so it does not appear in the
        // saved image.
        mBarChart.setDrawIndicator(isDraw);//显示底部指示器
        // Y-axis marks 0 to 12 in steps of 2. showChartData passes the same array, so both places
        // must change together.
        mBarChart.initView(type, null, new float[]{0f, 2f, 4f, 6f, 8f, 10f, 12f});
        //设置主题色
        mBarChart.setBaseColor(R.color.color_bb00ff);
    }

    /**
     * chartData holds three stacked values per bar and then four summary values that showSleepData
     * reads from its end. Week needs at least 21 values, year 36, and month three per day, so a
     * 29-day month needs 87. Any type other than week or month is drawn as 12 monthly bars.
     */
    public static void showChartData(String type, int[] chartData, Date currentDate, SleepBarNormalChart mBarChart) {
        float j, top, middle, bottom;
        List<BaseChartModel> chartDataList = new ArrayList<>();
        switch (type) {
            case "week":
                for (int i = 0; i < 7; i++) {
                    top = chartData[i * 3];
                    middle = chartData[i * 3 + 1];
                    bottom = chartData[i * 3 + 2];
                    j = i;
                    chartDataList.add(new BaseChartModel(j, top, j, middle, j, bottom));
                }

                break;
            case "month":
                // The number of bars is the real length of the viewed month, taken from
                // currentDate's year and month.
                int days = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(currentDate, "yyyy")), Integer.valueOf(DateUtils.toString(currentDate, "MM")));
                for (int i = 0; i < days; i++) {
                    top = chartData[i * 3];
                    middle = chartData[i * 3 + 1];
                    bottom = chartData[i * 3 + 2];
                    j = i;
                    chartDataList.add(new BaseChartModel(j, top, j, middle, j, bottom));
                }

                break;
            case "year":
            default:
                for (int i = 0; i < 12; i++) {
                    top = chartData[i * 3];
                    middle = chartData[i * 3 + 1];
                    bottom = chartData[i * 3 + 2];
                    j = i;
                    chartDataList.add(new BaseChartModel(j, top, j, middle, j, bottom));
                }
                break;
        }
        mBarChart.setDataAndRefresh(new float[]{0f, 2f, 4f, 6f, 8f, 10f, 12f}, chartDataList);
    }

    @Override
    public void initData() {
        // Reads the arguments set by newInstance. getArguments() is null if the fragment was
        // created without it.
        type = getArguments().getString("type");
        mac = getArguments().getString("mac");
        deviceModel = DeviceDao.getDevice(mac);
        // Guarded because registering an object twice throws in EventBus; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cache = new HashMap<>();
        // Formatting to yyyy.MM.dd and parsing back keeps only the calendar date, so later
        // comparisons with today work in whole days.
        currentDate = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy.MM.dd"), "yyyy.MM.dd");
        today = currentDate.getTime();

        ChartShowBiz.initSleepUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setSleepUserComparisonChartData(mContext, mBinding.mLineChart2);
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
        mBinding.tv3.setText(StringUtils.getString(R.string.home_shichang));
        mBinding.tv4.setText(StringUtils.getString(R.string.qinyou_shenshui));
        mBinding.tv5.setText(StringUtils.getString(R.string.qinyou_qianshui));
        mBinding.tv6.setText(StringUtils.getString(R.string.qinyou_qingxing));
        // tv10 is emptied and hidden, so this layout slot is unused by this fragment.
        mBinding.tv10.setText("");
        mBinding.tv10.setVisibility(View.GONE);

        mBinding.tv11.setText(StringUtils.getString(R.string.tip_21_0702_liu_4));
        mBinding.tv12.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));

        initChart(type, mBinding.mSleepBarNormalChart, true);
        mBinding.mSleepBarNormalChart.setCallBack(this);

        mBinding.ivLast.setOnClickListener(view -> selectTime(view));
        mBinding.ivRight.setOnClickListener(view -> selectTime(view));
    }

    @Override
    public void loadData() {
        // Java evaluates getIndex() before the call runs, so in week mode monday and sunday are
        // already set when getSleepBeatListByHttp reads them.
        getSleepBeatListByHttp(true, getIndex());
    }

    /**
     * Moves currentDate by one period in either direction and reloads with index -1, so no bar is
     * pre-selected after a move.
     */
    private void selectTime(View view) {
        switch (type) {
            case "week":
                long weekTime = DateUtils.addDay(currentDate.getTime(),
                        view.getId() == R.id.iv_last ? -7 : 7);
                // Blocks moves that land a day or more past today. From today, going forward 7
                // days gives a 7-day difference and is refused, while going back and then forward
                // returns to a 0 difference and is allowed.
                if (weekTime - today >= 86400000L) {
                    //当前时间已经超过今天，无法查看下一天
                    return;
                }
                currentDate = new Date(weekTime);
                // Week bounds are recomputed here because this path does not go through getIndex
                // before the request.
                int week = CommonUtil.getWeek(currentDate);
                monday = DateUtils.addDay(currentDate.getTime(), -week + 1);
                sunday = DateUtils.addDay(monday, 6);
                break;
            case "month":
                long monthTime = DateUtils.addMonth(currentDate.getTime(),
                        view.getId() == R.id.iv_last ? -1 : 1);
                if (monthTime - today >= 86400000L) {
                    //当前时间已经超过今天，无法查看下一天
                    return;
                }
                currentDate = new Date(monthTime);
                break;
            case "year":
                long yearTime = DateUtils.addMonth(currentDate.getTime(),
                        view.getId() == R.id.iv_last ? -12 : 12);
                if (yearTime - today >= 86400000L) {
                    //当前时间已经超过今天，无法查看下一天
                    return;
                }
                currentDate = new Date(yearTime);
                break;
        }
        // Moves the header and request to the new period. The bar selection text is left as it was
        // until a bar is tapped.
        getSleepBeatListByHttp(true, -1);
    }

    @Override
    public void onSelect(int index, float y1) {
        //获取当前 x 刻度上对应的日期信息
        switch (type) {
            case "week":
                // Week bars count from monday, so index 0 is the first day of the week being
                // viewed.
                long weekTime = DateUtils.addDay(monday, index);
                mBinding.tvTime.setText(DateUtils.toString(weekTime, "yyyy.MM.dd") + " "
                        + CommonUtil.getWeekStr(CommonUtil.getWeek(new Date(weekTime)), mContext));
                break;
            case "month":
                //要从 currentDate 的月份开始计算，而不是通过 index 直接加
                long monthTime = DateUtils.addDay(DateUtils.String2Data(
                        DateUtils.toString(currentDate, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(monthTime, "yyyy.MM.dd"));
                break;
            case "year":
                // Year bars are months: index 2 in the year of currentDate gives month 03,
                // labelled with the daily-average string.
                long yearTime = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.01.01"),
                        "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText((DateUtils.toString(yearTime, "yyyy.MM ") + StringUtils.getString(R.string.shuimian_rijun)));
                break;
        }
        List<BaseChartModel> list = mBinding.mSleepBarNormalChart.getChartData();
        // A tapped index past the drawn bars, such as day 31 in a 30-bar month, shows dashes.
        if(index >= list.size()){
            mBinding.tvSelectHour.setText("--");
            mBinding.tvSelectMin.setText("--");
            return;
        }
        // Adds up the three stacked parts of the bar. Multiplying by 60*1000 treats the total as
        // minutes, and the hour and minute parts of its HH:mm form fill the two fields. A total
        // that formats as 00:00 shows dashes.
        float select = list.get(index).getY3() + list.get(index).getY2() + list.get(index).getY();
        String hour = CommonUtil.toString(new Date((long) (select * 60 * 1000f)),"HH:mm");
        String[] split = hour.split(":");
        if(split[0].equals("00") && split[1].equals("00")){
            mBinding.tvSelectHour.setText("--");
            mBinding.tvSelectMin.setText("--");
        } else {
            mBinding.tvSelectHour.setText(split[0]);
            mBinding.tvSelectMin.setText(split[1]);
        }
    }


    public void share() {
        UserModel userModel = UserDao.getUser();
        if (userModel == null) {
            return;
        }
        // The indicator is hidden only while the chart is saved as an image, then restored.
        mBinding.mSleepBarNormalChart.setDrawIndicator(false);
        String path = ImageUtils.viewSaveToImage(mBinding.mSleepBarNormalChart, System.currentTimeMillis() + ".jpg");
        mBinding.mSleepBarNormalChart.setDrawIndicator(true);
        ShareChartInfo info = new ShareChartInfo();
        info.setBgTop(R.mipmap.share_sleep_top);
        info.setBgBottom(R.mipmap.share_sleep_bottom);
        info.setAvatar(userModel.getAvatar());
        info.setNickName(userModel.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        info.setTitle(StringUtils.getString(R.string.home_shuimian));
        // Header values are copied from the on-screen text, so the share shows whatever bar was
        // last selected.
        info.setValues(new String[]{mBinding.tvSelectHour.getText().toString(), StringUtils.getString(R.string.shuimian_xiaoshi),
                mBinding.tvSelectMin.getText().toString(), StringUtils.getString(R.string.shuimian_fenzhong)});
        info.setChartTimeStr(mBinding.tvDay.getText().toString());
        info.setChartPath(path);

        // Four colour markers, one for each label/value pair in the eight-entry menus array below.
        info.setMenuImages(new int[]{R.drawable.shape_round_ff00ff, R.drawable.shape_round_9131f0,
                R.drawable.shape_round_bb55ff,
                R.drawable.shape_round_ff7777});
        info.setMenus(new String[]{StringUtils.getString(R.string.qinyou_rijunshichang), mBinding.tvDurationHour.getText().toString() + StringUtils.getString(R.string.shuimian_xiaoshi) + mBinding.tvDurationMin.getText().toString() + StringUtils.getString(R.string.shuimian_fenzhong),
                StringUtils.getString(R.string.qinyou_rijunshenshui), mBinding.tvDeep.getText().toString(),
                StringUtils.getString(R.string.qinyou_rijunqianshui), mBinding.tvShallow.getText().toString(),
                StringUtils.getString(R.string.qinyou_rijunqingxing), mBinding.tvSober.getText().toString()});
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", info);
        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }


    public void refreshChart() {
        // Clearing the cache forces fresh server data for the current range. getIndex then
        // reselects the bar for currentDate.
        cache.clear();
        getSleepBeatListByHttp(false, getIndex());
    }

    private void getSleepBeatListByHttp(boolean showLoading, int index) {
        // The right arrow is hidden only when currentDate is exactly today. Months and years
        // reached by navigation keep today's day of month, so returning to the current period
        // hides it again.
        mBinding.ivRight.setVisibility((currentDate.getTime() - today == 0) ? View.INVISIBLE : View.VISIBLE);
        int healthType = 0;
        // healthType tells the server the granularity (1 week, 2 month, 3 year). For an unknown
        // type it stays 0 and the previous range is reused.
        switch (type) {
            case "week":
                beginTime = monday;
                endTime = sunday;
                mBinding.tvDay.setText(String.format("%s-%s",
                        DateUtils.toString(monday, "yyyy.MM.dd"), DateUtils.toString(sunday, "yyyy.MM.dd")));
                healthType = 1;
                break;
            case "month":
                // A month runs from the first of the month to the first of the next month. A year
                // runs from 1 January to the next 1 January.
                beginTime = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.MM.01"), "yyyy.MM.dd").getTime();
                endTime = DateUtils.addMonth(beginTime, 1);
                mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM"));
                healthType = 2;
                break;
            case "year":
                beginTime = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                endTime = DateUtils.addMonth(beginTime, 12);
                mBinding.tvDay.setText(String.format("%s-%s",
                        DateUtils.toString(currentDate, "yyyy.01"), DateUtils.toString(currentDate, "yyyy.12")));
                healthType = 3;
                break;
        }
        if(cache.containsKey(beginTime + "_" + endTime)){
            HomeFeatureSleepInfo info = cache.get(beginTime + "_" + endTime);
            int[] chartData = TempBiz.sleepInfo2ints(info, type, beginTime);
            showSleepData(chartData, index);
        } else {
            // The requested range is captured because the user may navigate before the response
            // arrives, which changes beginTime and endTime.
            final long reqBegin = beginTime;
            final long reqEnd = endTime;
            // The server takes seconds, so the millisecond bounds are divided by 1000.
            new HealthNet().getSleepList(healthType, beginTime / 1000, endTime / 1000, new BaseObserver<HomeFeatureSleepInfo>() {
                @Override
                public void onFail(int code, String msg) {
                    // Nothing is cached on failure, so the next visit to this range requests it
                    // again.
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccess(HomeFeatureSleepInfo sleepFeatherInfo) {
                    // The response is cached even when it is stale. It is drawn only if the user
                    // is still on the same range; otherwise it would overwrite the newer period's
                    // chart.
                    cache.put(reqBegin + "_" + reqEnd, sleepFeatherInfo);
                    if (reqBegin != beginTime || reqEnd != endTime) {
                        return;
                    }
                    int[] chartData = TempBiz.sleepInfo2ints(sleepFeatherInfo, type, reqBegin);
                    showSleepData(chartData, index);
                }
            });
        }
    }

    private void showSleepData(int[] chartData, int index) {
        showChartData(type, chartData, currentDate, mBinding.mSleepBarNormalChart);

        // index -1 comes from the arrow buttons and means no bar is selected.
        if(index != -1){
            mBinding.mSleepBarNormalChart.setIndex(index);
            onSelect(index, 0);
        }

        // The last four entries are a duration value followed by deep, shallow and awake
        // percentages. A zero shows "0%" or "--" instead of a figure.
        int beat = chartData[chartData.length - 4];
        mBinding.tvBeat.setText(beat == 0 ? "0%" : String.format("%.1f", SleepDayFragment.getPercentage(beat)) + "%");
        SleepActivity.setTimeTip(beat, mBinding.tvDurationHour, mBinding.tvDurationHourTip, mBinding.tvDurationMin);
        //设置睡眠各阶段时间
        mBinding.tvDeep.setText(chartData[chartData.length - 3] == 0 ? "--" : chartData[chartData.length - 3] + "%");
        mBinding.tvShallow.setText(chartData[chartData.length - 2] == 0 ? "--" : chartData[chartData.length - 2] + "%");
        mBinding.tvSober.setText(chartData[chartData.length - 1] == 0 ? "--" : chartData[chartData.length - 1] + "%");
    }

    /**
     * 当前日期在周 / 月 / 年中的索引
     */
    private int getIndex(){
        int index = 0;
        switch (type) {
            case "week":
                // Index is getWeek minus one. monday is found by stepping back week-1 days, so
                // getWeek must give 1 for the first day of the week. For example, 3 steps back two
                // days, and sunday is six days after that.
                index = CommonUtil.getWeek(currentDate) - 1;
                int week = CommonUtil.getWeek(currentDate);
                monday = DateUtils.addDay(currentDate.getTime(), -week + 1);
                sunday = DateUtils.addDay(monday, 6);
                break;
            case "month":
                // Day of month minus one, so the 15th selects bar 14.
                index = Integer.valueOf(DateUtils.toString(currentDate, "dd")) - 1;
                break;
            case "year":
                // Month minus one, so March selects bar 2.
                index = Integer.valueOf(DateUtils.toString(currentDate, "MM")) - 1;
                break;
        }
        return index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
        // Share events are broadcast with a tag, and only a fragment whose simple class name
        // matches, and which is not hidden, responds. This keeps sibling fragments from sharing at
        // the same time.
        if (event != null && !TextUtils.isEmpty(event.getTag())
                && event.getTag().equals(this.getClass().getSimpleName())) {
            if (isHidden()) {
                return;
            }
            share();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initData, so a destroyed fragment gets no more refresh
        // or share events.
        EventBus.getDefault().unregister(this);
    }

}

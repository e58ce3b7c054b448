/*
 * Shows body-temperature statistics for a week, month or year as a bar chart of daily or monthly
 * low–high ranges, with arrows to move between periods. initData reads the period type and sets
 * the current time, and it must run before initViews, which builds the chart for that type. Each
 * load derives the period bounds from currentTime. It then reuses a non-empty cached result or
 * queries HiDataManager, and fills the bars plus the range, average and percentage labels. Tapping
 * a bar updates the date, value and status labels. Share snapshots the chart and opens the share
 * screen with the shown texts, and event-bus events trigger reload or share.
 */
package com.tormeria.da.view.health.temperature;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.databinding.FragmentTemperaturenormalBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the scale-view callback so that bar selections on mNormalBarView arrive in onSelect.
 */
public class TemperatureNormalFragment extends BaseFragment<BaseViewModel, FragmentTemperaturenormalBinding> implements BaseScaleView.OnBaseScaleViewCallBack {
    //week,month,year
    private String type;
    /**
     * today is in milliseconds, while beginTime and endTime are in seconds, which is why they are
     * multiplied by 1000 before formatting.
     */
    private long today, beginTime, endTime;
    /**
     * Holds any instant inside the shown period, in seconds; the arrows move it and each load
     * derives the period bounds from it.
     */
    private long currentTime = 0;
    /**
     * Keyed by "beginTime_endTime" and kept until onDestroyView; an entry holding an empty list
     * does not count as a hit and is queried again.
     */
    private final Map<String,List<HealthData>> mCache = new HashMap<>();

    /**
     * The type stored here is read back in initData, which falls back to "week" when the fragment
     * has no arguments.
     */
    public static TemperatureNormalFragment newInstance(String type) {
        TemperatureNormalFragment fragment = new TemperatureNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes a descending 41-to-35 scale to initView; select controls whether the selection marker
     * is drawn.
     */
    public static void initChart(String type, NormalBarView normalBarView, boolean select) {
        //初始化柱状图，是否显示选中浮标
        normalBarView.setDrawIndicator(select);
        normalBarView.initView(type, null, new float[]{41, 40, 39, 38, 37, 36, 35});
        normalBarView.setBaseColor(R.color.color_ffbb00);
    }

    /**
     * Builds one bar per slot from the value pair at 2i and 2i+1, then scales the y-axis to the
     * data; an unknown type leaves the bar list empty.
     */
    public static void showChartData(String type, Date date, float[] temperatures, NormalBarView normalBarView) {
        List<BaseChartModel> list = new ArrayList<>();
        int size;
        switch (type) {
            case "week":
                size = 7;
                for (int i = 0; i < size; i++) {
                    // temperatures holds two values per slot, at 2i and 2i+1, so it needs at least
                    // 2 × size entries. For a month that is 56–62 entries, depending on the month's
                    // day count.
                    list.add(new BaseChartModel(i, temperatures[i * 2], i, temperatures[i * 2 + 1]));
                }
                break;
            case "month":
                // The slot count here is the day count DateUtils gives for the date's year and
                // month.
                size = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(date, "yyyy")), Integer.valueOf(DateUtils.toString(date, "MM")));
                for (int i = 0; i < size; i++) {
                    list.add(new BaseChartModel(i, temperatures[i * 2], i, temperatures[i * 2 + 1]));
                }
                break;
            case "year":
                size = 12;
                for (int i = 0; i < size; i++) {
                    list.add(new BaseChartModel(i, temperatures[i * 2], i, temperatures[i * 2 + 1]));
                }
                break;
            default:
                break;
        }
        // The last three entries of temperatures are left out of the min/max scan. Only the paired
        // slot values take part.
        int length = temperatures.length - 3;
        float[] values = CommonUtil.subFloats(temperatures, 0, length);
        float[] smallestBiggest = CommonUtil.getSmallestBiggest(values);
        // A result of -1 and -1 from getSmallestBiggest is taken as no data and gets a fixed 30–50
        // axis.
        if (smallestBiggest[0] == -1 && smallestBiggest[1] == -1) {
            smallestBiggest[0] = 30;
            smallestBiggest[1] = 50;
        } else {
            // Rounds outward to multiples of ten: min 36.4 gives 30, and max 38.2 gives (int) 4.82
            // × 10 = 40; a max of exactly 40 gives 50.
            smallestBiggest[0] = (int) (smallestBiggest[0] / 10) * 10;
            smallestBiggest[1] = (int) (smallestBiggest[1] / 10 + 1) * 10;
        }
        normalBarView.setDataAndRefresh(GraphicsUtils.getYaxis(smallestBiggest), list);
    }

    @Override
    public void initData() {
        type = getArguments() != null ? getArguments().getString("type") : "week";
        // The guard avoids a second registration, which EventBus rejects; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        today = System.currentTimeMillis();//记录当前时间毫秒
        currentTime = today / 1000;//当前时间，用于切换日期，单位秒
        // 初始化用户对比图表
        ChartShowBiz.initTemperatureUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setTemperatureUserComparisonChartData(mContext,mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvRange.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tv1.setText(StringUtils.getString(R.string.tiwen_tiwenfanwei));
        mBinding.tv2.setText(StringUtils.getString(R.string.tiwen_pingjuntiwen));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0702_liu_10));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));
        // The chart starts with the selection marker on; share turns it off only while taking the
        // snapshot.
        initChart(type, mBinding.mNormalBarView, true);
        // Both arrows share onClick, which tells them apart by view id.
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
        initListener();
    }

    @Override
    public void loadData() {
        getTemperatureBeatListByHttp();
    }

    private void initListener() {
        mBinding.mNormalBarView.setCallBack(this);
    }

    /**
     * Steps currentTime one period back or forward, but refuses a step that lands a day or more
     * past today. Going forward from today by a week gives a difference of 7 days, so it returns.
     * Going back and then forward lands on (today/1000)×1000, which is less than a second from
     * today, so it is allowed.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_last || v.getId() == R.id.iv_right) {
            long currentTimestamp = 0;
            switch (type) {
                case "week":
                    currentTimestamp = DateUtils.addDay(currentTime * 1000, v.getId() == R.id.iv_last ? -7 : 7);
                    // 86400000 ms is one day.
                    if (currentTimestamp - today >= 86400000L)
                        return;
                    break;
                case "month":
                    currentTimestamp = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -1 : 1);
                    if (currentTimestamp - today >= 86400000L)
                        return;
                    break;
                case "year":
                    currentTimestamp = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -12 : 12);
                    if (currentTimestamp - today >= 86400000L)
                        return;
                    break;
                default:
                    break;
            }
            // Stored back in seconds, dropping the milliseconds; this makes currentTime equal
            // today/1000 again after a round trip to the present.
            currentTime = currentTimestamp / 1000;
            getTemperatureBeatListByHttp();
        }
    }

    public void refreshChart() {
        getTemperatureBeatListByHttp();
    }

    private void getTemperatureBeatListByHttp() {
        // The right arrow hides only while currentTime is exactly today's second, that is, before
        // any navigation or after stepping back to the present.
        mBinding.ivRight.setVisibility((currentTime - today / 1000) == 0 ? View.INVISIBLE : View.VISIBLE);
        switch (type) {
            case "week":
                // DateUtils returns the period bounds in seconds; the label shows them as a date
                // range.
                beginTime = DateUtils.getFirstDayOfWeek(currentTime);
                endTime = DateUtils.getEndDayOfWeek(currentTime);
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
            default:
                break;
        }
        // A cached non-empty list is drawn straight away; an empty or null entry falls through to
        // a fresh query.
        if (mCache.containsKey(beginTime+"_"+endTime)) {
            List<HealthData> list = mCache.get(beginTime+"_"+endTime);
            if (list != null && list.size() > 0) {
                showChartData(type, list, mBinding.mNormalBarView);
                return;
            }
        }
        // The key is captured now because beginTime and endTime may change before the callback
        // runs.
        final String key = beginTime + "_" + endTime;
        // Requests statistics between the period bounds; the callback both caches and draws the
        // result.
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10007, beginTime, endTime).setStatistics(true).build(), new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int resultCode, List<HealthData> list) {
                // The result is cached under the period it was asked for, and drawn only while
                // that period is still shown.
                mCache.put(key, list);
                if (key.equals(beginTime + "_" + endTime))
                    showChartData(type, list, mBinding.mNormalBarView);
            }
        });
    }

    /**
     * Labels the selected slot with its date, counted from the start of the period: index days for
     * week and month, index months for year.
     */
    @Override
    public void onSelect(int index, float x) {
        long startCurrentTimestamp = 0;
        switch (type) {
            case "week":
                startCurrentTimestamp = DateUtils.addDay(beginTime * 1000, index);
                mBinding.tvTime.setText(DateUtils.toString(startCurrentTimestamp, "yyyy.MM.dd") + " " + getString(R.string.tiwen_tiwenfanwei));
                break;
            case "month":
                // The month start comes from formatting currentTime as the first day of its month
                // and parsing that back to milliseconds; index 4 then gives the 5th.
                startCurrentTimestamp = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(startCurrentTimestamp, "yyyy.MM.dd") + " " + getString(R.string.tiwen_tiwenfanwei));
                break;
            case "year":
                // The year start is found the same way, as January 1st, and index months are then
                // added.
                startCurrentTimestamp = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(startCurrentTimestamp, "yyyy.MM") + " " + getString(R.string.tiwen_tiwenfanwei));
                break;
            default:
                break;
        }
        List<BaseChartModel> dataList = mBinding.mNormalBarView.getChartData();
        String unit = UnitConvertUtils.getInstance().getTemperatureUnit()==0?"℃":"℉";
        // An index past the data shows a placeholder and returns before the status label is
        // touched, so the status keeps its previous state.
        if (index >= dataList.size()) {
            mBinding.tvValue.setText("--"+unit);
            return;
        }
        float value = dataList.get(index).getY();
        float value2 = dataList.get(index).getY2();
        // A zero in either bound counts as no reading. y2, which holds minY, is printed first, so
        // the text reads low-high.
        String temperatureStr = (value == 0 || value2 == 0) ? ("--"+unit) : String.format("%.1f-%.1f", UnitConvertUtils.getInstance().getTemperature(value2), UnitConvertUtils.getInstance().getTemperature(value));
        mBinding.tvValue.setText(temperatureStr);

        // The bands are checked on the raw midpoint before unit conversion. For example, 37.8 and
        // 37.0 give 37.4, which falls in the 37.3–38 band; a midpoint of 0 for an empty slot hides
        // the status.
        float midpoint = (value + value2) / 2f;
        if (midpoint > 0 && midpoint < 36) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tiwen_piandi));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00bbff));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00bbff_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (midpoint >= 36 && midpoint < 37.3) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tiwen_zhengchang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (midpoint >= 37.3 && midpoint < 38) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tiwen_qingdupiangao));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffaa00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffaa00_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (midpoint >= 38 && midpoint < 39) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tiwen_zhongdupiangao2));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_de0a0a));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_de0a0a_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (midpoint >= 39) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.mianyili_baidubuqin));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else
            mBinding.tvStatus.setVisibility(View.INVISIBLE);


    }

    /**
     * Does nothing without a stored user; otherwise it gathers the shown texts and the chart image
     * into a ShareChartInfo for ShareChartActivity.
     */
    public void share() {
        UserModel user = UserDao.getUser();
        if (user == null) return;
        // The marker is switched off so the saved image has no selection indicator, then it is
        // switched back on.
        mBinding.mNormalBarView.setDrawIndicator(false);
        String imgPath = ImageUtils.viewSaveToImage(mBinding.mNormalBarView, System.currentTimeMillis() + ".jpg");
        mBinding.mNormalBarView.setDrawIndicator(true);
        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_spo_top);
        shareChartInfo.setBgBottom(R.mipmap.share_spo_bottom);
        shareChartInfo.setAvatar(user.getAvatar());
        shareChartInfo.setNickName(user.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.tiwen));
        shareChartInfo.setValues(new String[]{mBinding.tvValue.getText().toString(), ""});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(imgPath);
        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});
        // A placeholder "--" splits into no parts, so both the low and high menu entries fall back
        // to "--".
        String[] range = mBinding.tvRange.getText().toString().split("-");
        // Menus are label/value pairs: average, lowest, then highest.
        shareChartInfo.setMenus(new String[]{StringUtils.getString(R.string.tiwen_pingjuntiwen), mBinding.tvAvg.getText().toString(), StringUtils.getString(R.string.tiwen_zuiditiwen), range.length == 2 ? range[0] : "--", StringUtils.getString(R.string.tiwen_zuigaotiwen), range.length == 2 ? range[1] : "--"});
        Bundle extra = new Bundle();
        extra.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, extra);
    }

    /**
     * Reloads the current period; because a cached non-empty result is reused, this does not query
     * again for a period already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
        if (event == null || TextUtils.isEmpty(event.getTag())) {
            return;
        }
        // Only a share event tagged with this class's simple name is handled, and only while the
        // fragment is visible.
        if (event.getTag().equals(getClass().getSimpleName())) {
            if (isHidden()) return;//隐藏时不响应
            share();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData; clearing the cache makes a recreated view query
        // afresh.
        EventBus.getDefault().unregister(this);
        mCache.clear();
    }

    private void showChartData(String type,List<HealthData> list,NormalBarView view){
        List<BaseChartModel> dataList = new ArrayList<>();
        // Any type other than week or year gets 31 slots, whatever the month's length.
        int size = type.equals("week")?7:(type.equals("year")?12:31);
        int maximum = 0,minimum = 0,average = 0;
        for (int i = 0; i < size; i++) {
            boolean hasItem = false;
            // Only the first HealthData is used, both for the summary values and for the per-slot
            // details; an empty list leaves every slot at zero and all summaries at 0.
            if (!list.isEmpty()){
                HealthData data = list.get(0);
                maximum = data.getValue("maximum");
                minimum = data.getValue("minimum");
                average = data.getValue("average");
                // Each detail item whose position matches the slot adds a bar, so duplicate
                // positions add extra bars beyond the slot count.
                for (HealthItem item : data.getDetailList()){
                    if (item.getPosition() == i) {
                        hasItem = true;
                        int valueY = item.getValueY("maxY");
                        int valueY1 = item.getValueY("minY");
                        dataList.add(new BaseChartModel(i,valueY, i,valueY1));
                    }
                }
            }
            // Slots without a matching item get a zero bar, which onSelect treats as no reading.
            if (!hasItem) dataList.add(new BaseChartModel(i,0, i,0));
        }
        // This chart always uses a fixed 35–40 axis, unlike the static variant, which scales to
        // its data.
        view.setDataAndRefresh(GraphicsUtils.getYaxis(new float[]{35, 40}), dataList);
        // Zero for both bounds means no statistics. Otherwise the range is formatted with
        // Locale.ENGLISH, so the decimal mark is a period on any device locale.
        if (maximum == 0 && minimum == 0)
            mBinding.tvRange.setText("--");
        else
            mBinding.tvRange.setText(String.format(Locale.ENGLISH,"%.1f",UnitConvertUtils.getInstance().getTemperature(minimum)) + "-" +String.format(Locale.ENGLISH,"%.1f", UnitConvertUtils.getInstance().getTemperature(maximum)));
        mBinding.tvAvg.setText(average == 0?"--": String.format(Locale.ENGLISH,"%.1f",UnitConvertUtils.getInstance().getTemperature(average)));
        // An average of zero shows 0% rather than calling getPercentage.
        mBinding.tvBeat.setText(average == 0?"0%": String.format(Locale.ENGLISH,"%.1f",TemperatureDayFragment.getPercentage(average)) + "%");
    }
}

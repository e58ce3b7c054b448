/*
 * Displays a bar chart of per-slot min–max values for a week, month or year, together with the
 * period's range, average and a percentage label. initViews sets up the chart and triggers the
 * first load. getHeartBeatListByHttp works out the period from currentTime, then either reuses a
 * cached list or queries HiDataManager. showChartData turns the first returned record into one bar
 * per slot and selects the last slot that has data through onSelect. The arrow buttons move
 * currentTime by one period and reload. share snapshots the chart and the label texts into a
 * ShareChartInfo.
 */
package com.tormeria.da.view.health.breathe;

import android.annotation.SuppressLint;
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
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.databinding.FragmentBreathenormalBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.view.health.immunity.ImmunityDayFragment;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the scale view callback so that touching a bar reaches onSelect with that bar's slot
 * index.
 */
public class BreatheNormalFragment extends BaseFragment<BaseViewModel, FragmentBreathenormalBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Holds "week", "month" or "year", and every switch in the class branches on it.
     */
    private String type;
    /**
     * Milliseconds captured once in initData; it is the reference point that stops navigation into
     * the future.
     */
    private long today;
    /**
     * Seconds, not milliseconds: an anchor instant inside the displayed period.
     */
    private long currentTime = 0;
    /**
     * Seconds bounds of the displayed period; the pair also forms the cache key and the staleness
     * check.
     */
    private long beginTime = 0;
    private long endTime = 0;
    /**
     * Maps "begin_end" second strings to query results; it lives only as long as the view.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();


    /**
     * The period type travels in the arguments under "type", and initData reads it back.
     */
    public static BreatheNormalFragment newInstance(String type) {
        BreatheNormalFragment fragment = new BreatheNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void initChart(String type, NormalBarView mNormalBarView, boolean isDrawIndicator) {
        mNormalBarView.setDrawIndicator(isDrawIndicator);
        // These scale values are only initial; setDataAndRefresh in showChartData replaces the y
        // axis once data arrives.
        mNormalBarView.initView(type, null, new float[]{220, 175, 130, 85, 40, 0});
        mNormalBarView.setBaseColor(R.color.color_ee3d95);
    }

    @SuppressLint("DefaultLocale")
    private void showChartData(String type, List<HealthData> list, NormalBarView mNormalBarView) {
        // The query callback can arrive after the fragment has been detached, so rendering stops
        // here rather than touching a dead view.
        if (getActivity() == null)
            return;
        if (!isAdded())
            return;
        List<BaseChartModel> chartModels = new ArrayList<>();
        int maxLength = 0;
        // Sets the slot count: 7 for week, 12 for year, and the days of currentTime's month for
        // any other type.
        if (type.equals("week"))
            maxLength = 7;
        else if (type.equals("year"))
            maxLength = 12;
        else
            maxLength = DateUtils.getDaysOfMonth(currentTime);

        int max = 0, min = 0, avg = 0, lastPos = 0;

        // For slot i, the first detail item whose 1-based position is i+1 supplies the bar. Slots
        // without an item get a 0,0 placeholder, so list index always equals slot index. lastPos
        // ends at the last filled slot, or 0 if none.
        for (int i = 0; i < maxLength; i++) {
            boolean hasData = false;
            if (!list.isEmpty()) {
                HealthData healthData = list.get(0);
                // The same first record is read on every pass, so max, min and avg are the period
                // summary values, not per-slot values.
                max = healthData.getValue("maximum");
                min = healthData.getValue("minimum");
                avg = healthData.getValue("average");
                List<HealthItem> detaiList = healthData.getDetailList();

                for (HealthItem item : detaiList) {
                    if (item.getPosition() == i + 1) {
                        hasData = true;
                        lastPos = i;
                        int maxY = item.getValueY("maxY");
                        int minY = item.getValueY("minY");
                        chartModels.add(new BaseChartModel(i, maxY, i, minY));
                        break;
                    }
                }
            }
            if (!hasData) {
                chartModels.add(new BaseChartModel(i, 0, i, 0));
            }
        }

        // Float division gives an upper bound just above max; for max 97, 97/10f+1 = 10.7, times
        // 10 gives 107. With no data it is (0+1)*10 = 10.
        float[] floats = GraphicsUtils.getYaxis(new float[]{0, (max / 10f + 1) * 10});
        mNormalBarView.setDataAndRefresh(floats, chartModels);

        // Zero for both summary values means no data, and the "--%" text shown then is also what
        // share later splits.
        if (max == 0 && min == 0) {
            mBinding.tvRange.setText("--%");
        } else {
            mBinding.tvRange.setText(min + "-" + max + "%");
        }

        mBinding.tvAvg.setText(avg == 0 ? "--%" : avg + "%");
        // Locale.ENGLISH keeps a dot as the decimal separator regardless of device locale.
        mBinding.tvBeat.setText(avg == 0 ? "0%" : String.format(Locale.ENGLISH, "%.1f", ImmunityDayFragment.getPercentage(avg)) + "%");

        // Highlights the last slot with data and calls onSelect directly so the time and value
        // labels match it.
        mNormalBarView.setIndex(lastPos);
        onSelect(lastPos, lastPos);
    }


    @Override
    public void initData() {
        // Falls back to "week" only when no arguments bundle exists.
        type = getArguments() != null ? getArguments().getString("type") : "week";
        today = System.currentTimeMillis();
        currentTime = today / 1000;
        // The comparison chart is configured and filled once here; later period changes do not
        // touch it.
        ChartShowBiz.initBreatheUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setBreatheUserComparisonChartData(mContext, mBinding.mLineChart2);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.youxiaohuodong_ci));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0629_liu_1));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0629_liu_2));
        mBinding.tv5.setText(StringUtils.getString(R.string.youxiaohuodong_ci));
        mBinding.tv7.setText(StringUtils.getString(R.string.youxiaohuodong_ci));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0702_liu_1));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));


        // The bar chart must be set up before the first load, because showChartData reads it
        // through getChartData in onSelect.
        initChart(type, mBinding.mNormalBarView, true);
        getHeartBeatListByHttp();
        initListener();
    }

    private void initListener() {
        mBinding.mNormalBarView.setCallBack(this);
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
    }

    /**
     * Shifts the anchor by one period in the clicked direction. A target at least one day past
     * today is ignored; for example, in week mode at the start, forward gives today plus 7 days,
     * so nothing happens.
     */
    private void onClick(View v) {
        if (v.getId() == R.id.iv_last || v.getId() == R.id.iv_right) {
            long time = 0;
            switch (type) {
                case "week":
                    time = DateUtils.addDay(currentTime * 1000, v.getId() == R.id.iv_last ? -7 : 7);
                    if (time - today >= 24 * 60 * 60 * 1000) {
                        return;
                    }
                    break;
                case "year":
                    time = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -12 : 12);
                    if (time - today >= 24 * 60 * 60 * 1000) {
                        return;
                    }
                    break;
                case "month":
                    time = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -1 : 1);
                    if (time - today >= 24 * 60 * 60 * 1000) {
                        return;
                    }
                    break;
            }
            // Converts back to seconds before reloading, since every period computation expects
            // seconds.
            currentTime = time / 1000;
            getHeartBeatListByHttp();
        }
    }

    /**
     * Reloads the current period; a non-empty cached result is shown without a new query.
     */
    public void refreshChart() {
        getHeartBeatListByHttp();
    }

    private void getHeartBeatListByHttp() {
        // currentTime is in seconds, today in milliseconds
        mBinding.ivRight.setVisibility((currentTime - today / 1000 == 0) ? View.INVISIBLE : View.VISIBLE);

        switch (type) {
            case "week":
                beginTime = DateUtils.getFirstDayOfWeekFromMonDay(currentTime);
                endTime = DateUtils.getEndDayOfWeekFromMonDay(currentTime);
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000, "yyyy.MM.dd"), DateUtils.toString(endTime * 1000, "yyyy.MM.dd")));
                break;
            case "year":
                beginTime = DateUtils.getFirstDayOfYear(currentTime);
                endTime = DateUtils.getEndDayOfYear(currentTime);
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000, "yyyy.MM"), DateUtils.toString(endTime * 1000, "yyyy.MM")));
                break;
            case "month":
                beginTime = DateUtils.getFirstDayOfMonth(currentTime);
                endTime = DateUtils.getEndDayOfMonth(currentTime);
                mBinding.tvDay.setText(DateUtils.toString(beginTime * 1000, "yyyy.MM"));
                break;
        }

        // A cached null or empty list does not count as a hit, so such periods are queried again.
        if (mCache.containsKey(beginTime + "_" + endTime)) {
            List<HealthData> list = mCache.get(beginTime + "_" + endTime);
            if (list != null && list.size() > 0) {
                showChartData(type, list, mBinding.mNormalBarView);
                return;
            }
        }

        // The key is captured so the callback can tell whether the user has since moved to another
        // period.
        final String key = beginTime + "_" + endTime;
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10008, beginTime, endTime).setStatistics(true).build(), new BaseCallback<List<HealthData>>() {

            @Override
            public void callback(int state, List<HealthData> list) {
                // The result is always cached, but drawn only if the period is still the one
                // displayed, so a late response cannot overwrite a newer one. The state argument
                // is not checked.
                mCache.put(key, list);
                if (key.equals(beginTime + "_" + endTime))
                    showChartData(type, list, mBinding.mNormalBarView);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSelect(int index, float value) {
        // Labels the selected slot. For week it is beginTime plus index days. For year and month,
        // the period start is rebuilt by formatting currentTime with a fixed day (and month) and
        // parsing it back, then index months or days are added.
        switch (type) {
            case "week":
                long weekDayMillis = DateUtils.addDay(beginTime * 1000, index);
                mBinding.tvTime.setText(DateUtils.toString(weekDayMillis, "yyyy.MM.dd") + " " + getString(R.string.qinyou_xinlvfanwei));
                break;
            case "year":
                long yearMonthMillis = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(yearMonthMillis, "yyyy.MM") + " " + getString(R.string.qinyou_xinlvfanwei));
                break;
            case "month":
                long monthDayMillis = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(monthDayMillis, "yyyy.MM.dd") + " " + getString(R.string.qinyou_xinlvfanwei));
                break;
        }

        List<BaseChartModel> chartData = mBinding.mNormalBarView.getChartData();
        // An index past the bar list shows "--" instead of failing.
        if (index >= chartData.size()) {
            mBinding.tvValue.setText("--");
        } else {
            int max = (int) chartData.get(index).getY();
            int min = (int) chartData.get(index).getY2();

            // Either bound being zero, as in placeholder slots, shows "--".
            mBinding.tvValue.setText(max != 0 && min != 0 ? String.format("%s-%s", min, max) : "--");
        }
    }

    /**
     * Without a stored user, nothing is shared.
     */
    public void share() {

        UserModel user = UserDao.getUser();
        if (user == null) return;

        // The selection indicator is turned off only for the snapshot, so the saved image has no
        // marker, then restored.
        mBinding.mNormalBarView.setDrawIndicator(false);
        String savePath = ImageUtils.viewSaveToImage(mBinding.mNormalBarView, System.currentTimeMillis() + ".jpg");
        mBinding.mNormalBarView.setDrawIndicator(true);
        ShareChartInfo data = new ShareChartInfo();


        data.setBgTop(R.mipmap.share_hr_top);
        data.setBgBottom(R.mipmap.share_hr_bottom);
        data.setAvatar(user.getAvatar());
        data.setNickName(user.getNickname());
        data.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        data.setTitle(StringUtils.getString(com.tormeria.da.R.string.home_xinlv));
        data.setValues(new String[]{mBinding.tvValue.getText().toString(), StringUtils.getString(R.string.youxiaohuodong_ci)});
        data.setChartTimeStr(mBinding.tvDay.getText().toString());
        data.setChartPath(savePath);
        data.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});


        // "40-90%" splits into "40" and "90%". The "--%" placeholder splits into three parts, so
        // both entries fall back to "--".
        String[] ss = mBinding.tvRange.getText().toString().split("-");
        data.setMenus(new String[]{
                StringUtils.getString(R.string.qinyou_pingjunxinlv),
                mBinding.tvAvg.getText().toString() + StringUtils.getString(R.string.youxiaohuodong_ci),
                StringUtils.getString(R.string.qinyou_zuidixinlv),
                (ss.length == 2 ? ss[0] : "--") + StringUtils.getString(R.string.youxiaohuodong_ci),
                StringUtils.getString(R.string.qinyou_zuigaoxinlv),
                (ss.length == 2 ? ss[1] : "--") + StringUtils.getString(R.string.youxiaohuodong_ci)


        });

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", data);
        // ShareChartActivity receives the info under the key "shareChartInfo".
        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here means a recreated view starts with an empty cache and queries again.
        mCache.clear();
    }

}

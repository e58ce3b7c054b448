/*
 * Shows one period of MET-min values as a bar chart, with the period kind (week, month or year)
 * fixed by the "type" argument. currentTime anchors the displayed period and the arrow buttons
 * move it. getValidBeatListByHttp turns the anchor into beginTime and endTime, takes data from
 * mCache or queries HiDataManager, and draws it through the private showChartData. Drawing ends by
 * selecting the last bar that has data, which calls onSelect to update the date and value labels.
 * share() snapshots the chart and copies whatever those labels currently show to
 * ShareChartActivity.
 */
package com.tormeria.da.view.health.valid;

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
import com.tormeria.da.databinding.FragmentValidnormalBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalBarChart;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidNormalFragment extends BaseFragment<BaseViewModel, FragmentValidnormalBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * The period kind read from the arguments: "week", "month" or "year".
     */
    private String type;
    /**
     * Anchor instant, in seconds, inside the displayed period; it starts at today and the arrow
     * buttons move it.
     */
    private long currentTime = 0;
    /**
     * Second-based bounds of the displayed period from DateUtils; together they are the query
     * range and the cache key.
     */
    private long beginTime = 0;
    private long endTime = 0;
    /**
     * Fragment start time in milliseconds; it sets the initial anchor and the forward limit in
     * onClick.
     */
    private long today;

    /**
     * The type travels in the arguments bundle, so a fragment the system restores still knows its
     * period.
     */
    public static ValidNormalFragment newInstance(String type) {
        ValidNormalFragment fragment = new ValidNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Six axis marks from 0 to 250 in steps of 50, or from 0 to 2500 in steps of 500 for "year",
     * plus the indicator flag and the base colour.
     */
    public static void initChart(String type, NormalBarChart barChart, boolean drawIndicator) {
        float[] xAxisValue = new float[]{0f, 50f, 100f, 150f, 200f, 250f};
        if (type.equals("year"))
            xAxisValue = new float[]{0f, 500f, 1000f, 1500f, 2000f, 2500f};
        barChart.setDrawIndicator(drawIndicator);
        barChart.initView(type, null, xAxisValue);
        barChart.setBaseColor(R.color.color_00bbff);
    }

    /**
     * Builds 7 bars, a month's worth or 12 bars from data by index, so data must hold at least
     * that many values. The range comes from a slice of data made by CommonUtil.subInts. If the
     * min and max are both -1 the axis runs from 0 to 100; otherwise the min is rounded down and
     * the max rounded up to a multiple of 10, so 37..142 becomes 30..150. A max already on a
     * multiple still gains a step, so 140 gives 150.
     */
    public static void showChartData(String type, Date date, int[] data, NormalBarChart barChart) {
        List<BaseChartModel> chartModels = new ArrayList<BaseChartModel>();
        switch (type) {
            case "week":
                for (int i = 0; i < 7; i++) {
                    BaseChartModel model = new BaseChartModel(i, data[i]);
                    chartModels.add(model);
                }
                break;
            case "month":
                int days = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(date, "yyyy")), Integer.valueOf(DateUtils.toString(date, "MM")));
                for (int i = 0; i < days; i++) {
                    BaseChartModel model = new BaseChartModel(i, data[i]);
                    chartModels.add(model);
                }
                break;
            default:
                for (int i = 0; i < 12; i++) {
                    BaseChartModel model = new BaseChartModel(i, data[i]);
                    chartModels.add(model);
                }
                break;
        }
        int[] maxMin;
        maxMin = CommonUtil.getSmallestBiggest(CommonUtil.subInts(data, 0, data.length - 2));
        if (maxMin[0] == -1 && maxMin[1] == -1) {
            maxMin[0] = 0;
            maxMin[1] = 100;
        } else {
            maxMin[0] = maxMin[0] / 10 * 10;
            maxMin[1] = (maxMin[1] / 10 + 1) * 10;
        }
        float[] xAxisValue = GraphicsUtils.getYaxis(maxMin);
        barChart.setDataAndRefreshAnimator(xAxisValue, chartModels);
    }

    @Override
    public void initData() {
        // Without arguments the fragment falls back to the week view.
        type = getArguments() != null ? getArguments().getString("type") : "week";
        today = System.currentTimeMillis();
        // The anchor is kept in seconds, the unit that DateUtils' period helpers take and return
        // here.
        currentTime = today / 1000;
    }

    @Override
    public void initViews() {
        mBinding.tvTip1.setText(StringUtils.getString(R.string.youxiaohuodong_benzhouleiji));
        mBinding.tvTip2.setText(StringUtils.getString(R.string.youxiaohuodong_mubiao));

        initChart(type, mBinding.mNormalBarChart, true);
        // The week texts set above stay as defaults; month and year replace them with their own
        // total and average wording.
        switch (type) {
            case "week":
                mBinding.tvTip1.setText(StringUtils.getString(R.string.youxiaohuodong_benzhouleiji));
                mBinding.tvTip2.setText(StringUtils.getString(R.string.youxiaohuodong_mubiao));
                break;
            case "month":
                mBinding.tvTip1.setText(StringUtils.getString(R.string.youxiaohuodong_benyueleiji));
                mBinding.tvTip2.setText(StringUtils.getString(R.string.youxiaohuodong_meizhoupingjun));
                break;
            case "year":
                mBinding.tvTip1.setText(StringUtils.getString(R.string.youxiaohuodong_bennianleiji));
                mBinding.tvTip2.setText(StringUtils.getString(R.string.youxiaohuodong_meizhoupingjun));
                break;
        }

        initListener();
    }

    @Override
    public void loadData() {
        getValidBeatListByHttp();
    }

    private void initListener() {
        mBinding.mNormalBarChart.setCallBack(this);
        mBinding.ivLast.setOnClickListener((view) -> onClick(view));
        mBinding.ivRight.setOnClickListener((view) -> onClick(view));
    }

    public void onClick(View view) {
        int id = view.getId();
        // Each arrow moves the anchor by one whole period (7 days, 1 month or 12 months), back for
        // iv_last and forward for iv_right. A move that lands a day or more past today is refused.
        // For example, while viewing the current week, forward gives today plus 604800000 ms,
        // which passes the 86400000 ms limit, so nothing changes.
        if (id == R.id.iv_last || id == R.id.iv_right) {
            long current = 0;
            switch (type) {
                case "week":
                    current = DateUtils.addDay(currentTime * 1000, view.getId() == R.id.iv_last ? -7 : 7);
                    if (current - today >= 86400000L)
                        return;
                    break;
                case "year":
                    current = DateUtils.addMonth(currentTime * 1000, view.getId() == R.id.iv_last ? -12 : 12);
                    if (current - today >= 86400000L)
                        return;
                    break;
                case "month":
                    current = DateUtils.addMonth(currentTime * 1000, view.getId() == R.id.iv_last ? -1 : 1);
                    if (current - today >= 86400000L)
                        return;
                    break;
            }
            // The new anchor is stored back in seconds before the period is reloaded.
            currentTime = current / 1000;
            getValidBeatListByHttp();
        }
    }

    /**
     * Public way to reload the displayed period; cached data is used when present.
     */
    public void refreshChart() {
        getValidBeatListByHttp();
    }

    private void getValidBeatListByHttp() {
        // currentTime is in seconds, today in milliseconds
        mBinding.ivRight.setVisibility(currentTime == today / 1000 ? View.INVISIBLE : View.VISIBLE);
        // Each case turns the anchor into second-based period bounds and header text: a date range
        // for week, a month range for year and one month for month.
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
        // Only a non-empty cached list is reused; an empty or null entry falls through to a fresh
        // query.
        if (mCache.containsKey(beginTime + "_" + endTime)) {
            List<HealthData> list = mCache.get(beginTime + "_" + endTime);
            if (list != null && list.size() > 0) {
                showChartData(type, list, mBinding.mNormalBarChart);
                return;
            }
        }

        // The key is taken before the asynchronous query, so the reply can be matched to the
        // period it asked for.
        final String key = beginTime + "_" + endTime;
        HiDataManager.INSTANCE.queryData(
                new HealthConfig.Builder(10010, beginTime, endTime)
                        .setStatistics(true)
                        .build(),
                new BaseCallback<List<HealthData>>() {
                    @Override
                    public void callback(int code, List<HealthData> list) {
                        // The reply is cached whatever its code, but it is drawn only if the user
                        // is still on the same period, so a late answer cannot overwrite the chart
                        // now shown.
                        mCache.put(key, list);
                        if (key.equals(beginTime + "_" + endTime))
                            showChartData(type, list, mBinding.mNormalBarChart);
                    }
                }
        );
    }

    @Override
    public void onSelect(int postion, float value) {
        switch (type) {
            case "week":
                long currentSelectTime = DateUtils.addDay(beginTime * 1000, postion);
                mBinding.tvTime.setText(DateUtils.toString(currentSelectTime, "yyyy.MM.dd"));
                break;
            case "month":
                long firstDayOfMonth = DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime();
                long currentMonthDay = DateUtils.addDay(firstDayOfMonth, postion);
                mBinding.tvTime.setText(DateUtils.toString(currentMonthDay, "yyyy.MM.dd"));
                break;
            case "year":
                long firstDaOfYear = DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                long currentYearMonth = DateUtils.addMonth(firstDaOfYear, postion);
                mBinding.tvTime.setText(DateUtils.toString(currentYearMonth, "yyyy.MM"));
                break;
        }

        // The value comes from the chart's own data; an index past its end reads as 0, and 0 is
        // shown as "--".
        List<BaseChartModel> list = mBinding.mNormalBarChart.getChartData();
        int currentMet = postion >= list.size() ? 0 : (int) list.get(postion).getY();
        mBinding.tvMetmin.setText(currentMet == 0 ? "--" : "" + currentMet);
    }

    public void share() {
        // Sharing needs the stored user for the avatar and nickname; without one it does nothing.
        UserModel mUser = UserDao.getUser();
        if (mUser == null)
            return;

        // The selection indicator is hidden only for the snapshot, so the saved image shows bare
        // bars, and it is shown again right after.
        mBinding.mNormalBarChart.setDrawIndicator(false);
        String path = ImageUtils.viewSaveToImage(mBinding.mNormalBarChart, System.currentTimeMillis() + ".jpg");
        mBinding.mNormalBarChart.setDrawIndicator(true);

        ShareChartInfo model = new ShareChartInfo();
        model.setBgTop(R.mipmap.share_step_top);
        model.setBgBottom(R.mipmap.share_step_bottom);
        model.setAvatar(mUser.getAvatar());
        model.setNickName(mUser.getNickname());
        model.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        model.setTitle(StringUtils.getString(R.string.youxiaohuodong));
        // The headline value is whatever the selected-bar label shows, including "--".
        model.setValues(new String[]{mBinding.tvMetmin.getText().toString(), "MET-min"});
        model.setChartTimeStr(mBinding.tvDay.getText().toString());
        model.setChartPath(path);
        model.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_ff8800});
        // Each tip label is followed by its value: tip2 with the average and tip1 with the total,
        // both in MET-min.
        model.setMenus(new String[]{
                mBinding.tvTip2.getText().toString(),
                mBinding.tvAvg.getText().toString() + "MET-min",
                mBinding.tvTip1.getText().toString(),
                mBinding.tvAll.getText().toString() + "MET-min"
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", model);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

    /**
     * Cache for this fragment, keyed "begin_end" in seconds; it is cleared when the view is
     * destroyed, so a new view fetches again.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCache.clear();
    }

    /**
     * The default branch, which covers "month", takes the day count of the displayed month.
     */
    private void showChartData(String periodType, List<HealthData> dataList, NormalBarChart normalBarChart) {
        // Week gets 7 bars and year gets 12.
        int count = 0;
        switch (periodType) {
            case "week":
                count = 7;
                break;
            default:
                count = DateUtils.getDaysOfMonth(beginTime);
                break;
            case "year":
                count = 12;
                break;
        }
        List<BaseChartModel> list = new ArrayList<>();
        int maxSteps = 0;
        float maxScale = 10;
        int lastSelector = 0;
        int sumMet = 0;
        int avgMet = 0;
        // Slot i matches the detail item whose position is i + 1, since positions start at 1; a
        // slot with no item gets a 0 bar. The totals come only from the first HealthData and are
        // read again on each pass with the same result. lastSelector ends on the last slot that
        // had data, or 0 when none did.
        for (int i = 0; i < count; i++) {
            boolean isSelect = false;
            if (!dataList.isEmpty()) {
                HealthData data = dataList.get(0);
                sumMet = data.getValue("sumMet");
                avgMet = data.getValue("goalMet");
                for (HealthItem it : data.getDetailList()) {
                    if (it.getPosition() == i + 1) {
                        isSelect = true;
                        int o = it.getValueY("y");
                        maxSteps = Math.max(o, maxSteps);
                        list.add(new BaseChartModel(i, o));
                        lastSelector = i;
                        break;
                    }
                }
            }
            if (!isSelect) {
                list.add(new BaseChartModel(i, 0.0F));
            }
        }
        // The axis top is 10 × (max/10 + 1), so a max of 45 gives 55 and no data gives 10, which
        // keeps the tallest bar below the top.
        maxScale = maxScale * (maxSteps / 10f + 1f);
        float[] maxMin = new float[]{0, maxScale};
        float[] xAxisValue = GraphicsUtils.getYaxis(maxMin);
        normalBarChart.setDataAndRefresh(xAxisValue, list);
        // A total of zero or less leaves its summary field blank.
        mBinding.tvAll.setText(sumMet <= 0 ? "" : "" + sumMet);
        mBinding.tvAvg.setText(avgMet <= 0 ? "" : "" + avgMet);
        // Highlighting the last slot with data and calling onSelect keeps the date and value
        // labels in step with the chart.
        normalBarChart.setIndex(lastSelector);
        onSelect(lastSelector, lastSelector);
    }
}

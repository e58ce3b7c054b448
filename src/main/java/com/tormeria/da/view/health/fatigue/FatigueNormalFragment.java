/*
 * Shows fatigue readings as a bar chart over a week, month or year window, with arrows to step
 * between windows. initData reads the period type and anchors currentTime (seconds) at now.
 * loadData, onClick and refreshChart all go through getFatigueBeatListByHttp, which derives
 * beginTime and endTime, labels the window, and draws from mCache or queries HiDataManager and
 * draws when the callback arrives. Drawing fills the bars and summary texts, then selects the last
 * bar that has data through onSelect, which fills the per-bar value and status tag that share
 * later copies into a ShareChartInfo.
 */
package com.tormeria.da.view.health.fatigue;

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
import com.tormeria.da.databinding.FragmentFatiguenormalBinding;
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
import java.util.Locale;
import java.util.Map;

public class FatigueNormalFragment extends BaseFragment<BaseViewModel, FragmentFatiguenormalBinding> implements BaseScaleView.OnBaseScaleViewCallBack {
    /**
     * Milliseconds at initData time; navigation stops a day past it, and the right arrow compares
     * against it.
     */
    private long today;
    /**
     * One of "week", "month" or "year", which drives every switch below; "week" is used only when
     * the fragment has no arguments at all.
     */
    private String type;
    /**
     * Anchor of the displayed window in seconds, while today is in milliseconds, so conversions
     * multiply or divide by 1000.
     */
    private long currentTime = 0L;
    private long beginTime = 0L;
    private long endTime = 0L;
    /**
     * Keyed by "beginTime_endTime" in seconds; a cached null or empty list does not count as a hit
     * and is queried again.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();

    public static FatigueNormalFragment newInstance(String type) {
        FatigueNormalFragment fatigueNormalFragment = new FatigueNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fatigueNormalFragment.setArguments(bundle);
        return fatigueNormalFragment;
    }

    /**
     * Sets the y-axis scale labels from top to bottom (100 down to 0) and the bar base colour; the
     * bar data is supplied later.
     */
    public static void initChart(String type, NormalBarView mNormalBarView, boolean drawIndicator) {
        mNormalBarView.setDrawIndicator(drawIndicator);
        mNormalBarView.setBaseColor(R.color.color_00cc00);
        float[] scale = new float[]{100, 80, 60, 30, 0};//Y轴
        mNormalBarView.initView(type, null, scale);
    }

    /**
     * arr holds two values per slot, arr[2i] as the first y and arr[2i+1] as the second, so a week
     * needs 14 entries, a year 24 and a month twice its day count.
     */
    public static void showChartData(String type, Date firstDay, int[] arr, NormalBarView mBoldChartView) {
        List<BaseChartModel> chartData = new ArrayList<>();
        //数据源
        switch (type) {
            case "month":
                int days = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(firstDay, "yyyy")), Integer.valueOf(DateUtils.toString(firstDay, "MM")));
                for (int i = 0; i < days; i++) {
                    float x = i;
                    chartData.add(new BaseChartModel(x, arr[i * 2], x, arr[i * 2 + 1]));
                }
                break;
            case "week":
                for (int i = 0; i < 7; i++) {
                    float x = i;
                    chartData.add(new BaseChartModel(x, arr[i * 2], x, arr[i * 2 + 1]));
                }
                break;
            case "year":
            default:
                for (int i = 0; i < 12; i++) {
                    float x = i;
                    chartData.add(new BaseChartModel(x, arr[i * 2], x, arr[i * 2 + 1]));
                }
                break;
        }
        // Min and max are taken over the part of arr given by subInts(arr, 0, arr.length - 3); a
        // result of -1 for both means no data and gives a 0–100 axis.
        int[] minAndMaxArr = CommonUtil.getSmallestBiggest(CommonUtil.subInts(arr, 0, arr.length - 3));
        if (minAndMaxArr[0] == -1 && minAndMaxArr[1] == -1) {
            minAndMaxArr[0] = 0;
            minAndMaxArr[1] = 100;
        } else {
            // Widens the bounds to multiples of ten: min 43 and max 87 become 40 and 90, and a max
            // of exactly 80 still becomes 90.
            minAndMaxArr[0] = (minAndMaxArr[0] / 10) * 10;
            minAndMaxArr[1] = (minAndMaxArr[1] / 10 + 1) * 10;
        }
        float[] yAxis = GraphicsUtils.getYaxis(minAndMaxArr);
        mBoldChartView.setDataAndRefresh(yAxis, chartData);
    }

    @Override
    public void initData() {
        type = null != getArguments() ? getArguments().getString("type") : "week";
        today = System.currentTimeMillis();
        currentTime = today / 1000;
        // Sets up and fills a second, comparison chart that is separate from the bar chart and
        // does not depend on the selected window.
        ChartShowBiz.initFatigueUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setFatigueUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0624_liu_3));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0624_liu_4));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0702_liu_7));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));
        //初始化图表
        initChart(type, mBinding.mNormalBarView, true);
        initListener();
    }

    @Override
    public void loadData() {
        getFatigueBeatListByHttp();
    }


    private void initListener() {
        mBinding.mNormalBarView.setCallBack(this);
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
    }

    /**
     * Arrows move the anchor by 7 days, 1 month or 12 months; a move is refused when the new time
     * would be one day (86,400,000 ms) or more past today, so from today a forward week step (7
     * days ahead) returns without reloading.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_last || v.getId() == R.id.iv_right) {
            long perTime = 0;
            switch (type) {
                case "week":
                    perTime = DateUtils.addDay(currentTime * 1000, v.getId() == R.id.iv_last ? -7 : 7);
                    if (perTime - today >= 86400000L) {
                        return;
                    }
                    break;
                case "month":
                    perTime = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -1 : 1);
                    if (perTime - today >= 86400000L) {
                        return;
                    }
                    break;
                case "year":
                    perTime = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -12 : 12);
                    if (perTime - today >= 86400000L) {
                        return;
                    }
                    break;
            }
            // Converts back to seconds before reloading, which recomputes the window from the new
            // anchor.
            currentTime = perTime / 1000;
            getFatigueBeatListByHttp();
        }
    }

    public void refreshChart() {
        getFatigueBeatListByHttp();
    }

    private void getFatigueBeatListByHttp() {
        // currentTime is in seconds, today in milliseconds
        mBinding.ivRight.setVisibility((currentTime - today / 1000) == 0 ? View.INVISIBLE : View.VISIBLE);
        switch (type) {
            case "week":
                beginTime = DateUtils.getFirstDayOfWeekFromMonDay(currentTime);
                endTime = DateUtils.getEndDayOfWeekFromMonDay(currentTime);
                // DateUtils.toString is given milliseconds here, hence the *1000 on the
                // second-based bounds.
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
        // A non-empty cached list is drawn at once with no query.
        if (mCache.containsKey(beginTime + "_" + endTime)) {
            List<HealthData> list = mCache.get(beginTime + "_" + endTime);
            if (null != list && list.size() > 0) {
                //绘图
                showChartData(type, list, mBinding.mNormalBarView);
                return;
            }
        }
        //获取数据
        final String key = beginTime + "_" + endTime;
        HealthConfig healthConfig = new HealthConfig.Builder(10006, beginTime, endTime)
                .setStatistics(!"day".equals(type)).build();
        HiDataManager.INSTANCE.queryData(healthConfig, new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> list) {
                // Stored whatever the code, so an empty result is kept but still re-queried on the
                // next visit.
                mCache.put(key, list);
                //绘图
                if (key.equals(beginTime + "_" + endTime)) {
                    showChartData(type, list, mBinding.mNormalBarView);
                }
            }
        });
    }

    /**
     * Labels the selected bar's date, then shows its value range and a status tag derived from the
     * bar's two y values.
     */
    @Override
    public void onSelect(int position, float value) {
        switch (type) {
            case "week":
                long date = DateUtils.addDay(beginTime * 1000, position);
                mBinding.tvTime.setText(DateUtils.toString(date, "yyyy.MM.dd"));
                break;
            case "month":
                // Month bars count from the first day of currentTime's month, rebuilt by
                // formatting as "yyyy.MM.01" and parsing back.
                date = DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime();
                date = DateUtils.addDay(date, position);
                mBinding.tvTime.setText(DateUtils.toString(date, "yyyy.MM.dd"));
                break;
            case "year":
                // Year bars count months from January 1 of currentTime's year, so position 3
                // labels April.
                date = DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                date = DateUtils.addMonth(date, position);
                mBinding.tvTime.setText(DateUtils.toString(date, "yyyy.MM"));
                break;
        }
        List<BaseChartModel> chartData = mBinding.mNormalBarView.getChartData();
        // A position past the bars, such as after an empty redraw, shows "--%" and hides the tag.
        if (position >= chartData.size()) {
            mBinding.tvValue.setText("--%");
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
            return;
        }
        int max = (int) chartData.get(position).getY();
        int min = (int) chartData.get(position).getY2();
        // A zero in either bound means the slot had no data, since empty slots are drawn as 0/0
        // bars.
        mBinding.tvValue.setText(max == 0 || min == 0 ? "--%" : String.format("%s-%s", min, max));
        // The status comes from the midpoint: min 40 and max 70 give 55, in the 30–59 band; a
        // midpoint such as 29.5 or 0 matches no branch and hides the tag.
        float now = (max + min) / 2f;
        if (now >= 1 && now <= 29) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.pilao_qingsong));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00bbff));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00bbff_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (now >= 30 && now <= 59) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.home_zhengchang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (now >= 60 && now <= 79) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.pilao_zhongdeng));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffaa00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffaa00_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (now >= 80 && now <= 100) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.pilao_piangao));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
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
        // The indicator is switched off only for the snapshot so the saved image shows the bars
        // without the selection marker.
        mBinding.mNormalBarView.setDrawIndicator(false);
        String path = ImageUtils.viewSaveToImage(mBinding.mNormalBarView, System.currentTimeMillis() + ".jpg");
        mBinding.mNormalBarView.setDrawIndicator(true);
        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_fatigue_top);
        shareChartInfo.setBgBottom(R.mipmap.share_fatigue_bottom);
        shareChartInfo.setAvatar(user.getAvatar());
        shareChartInfo.setNickName(user.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_pilaodu));
        // Copies the shown value and the status text, or "--" when the tag is hidden.
        shareChartInfo.setValues(new String[]{mBinding.tvValue.getText().toString(), mBinding.tvStatus.getVisibility() == View.VISIBLE ? mBinding.tvStatus.getText().toString() : "--"});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(path);

        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});
        // "40-80" splits into two parts for lowest and highest; "--" splits into no parts, so both
        // menus fall back to "--".
        String[] range = mBinding.tvRange.getText().toString().split("-");
        shareChartInfo.setMenus(new String[]{StringUtils.getString(R.string.piilao_pingjun), mBinding.tvAvg.getText().toString(),
                StringUtils.getString(R.string.pilao_zuidi), range.length == 2 ? range[0] : "--",
                StringUtils.getString(R.string.pilao_zuigao), range.length == 2 ? range[1] : "--"});
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes a recreated view query again instead of drawing stale lists.
        mCache.clear();
    }

    /**
     * 数据
     */
    @SuppressLint("SetTextI18n")
    private void showChartData(String type, List<HealthData> listData, NormalBarView mBoldChartView) {
        // The query callback can arrive after the fragment is detached, when views and resources
        // are no longer usable.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        List<BaseChartModel> chartData = new ArrayList<>();

        //数据源
        int sum = type.equals("week") ? 7 : type.equals("year") ? 12 : DateUtils.getDaysOfMonth(beginTime);


        int max = 0;
        int min = 0;
        int avg = 0;
        int lastIndex = 0;
        // Only the first HealthData is read; its detail item whose 1-based position equals i + 1
        // gives that bar's maxY and minY, and slots without one get a 0/0 bar. With items at
        // positions 1 and 3, bars 0 and 2 are filled and lastIndex ends at 2.
        for (int i = 0; i < sum; i++) {
            boolean hasData = false;
            if (!listData.isEmpty()) {
                HealthData healthData = listData.get(0);
                max = healthData.getValue("maximum");
                min = healthData.getValue("minimum");
                avg = healthData.getValue("average");
                for (HealthItem healthItem : healthData.getDetailList()) {
                    if (healthItem.getPosition() == i + 1) {
                        hasData = true;
                        int maxY = healthItem.getValueY("maxY");
                        int minY = healthItem.getValueY("minY");
                        float x = i;
                        chartData.add(new BaseChartModel(x, maxY, x, minY));
                        lastIndex = i;
                        break;
                    }
                }
            }
            if (!hasData) {
                float x = i;
                chartData.add(new BaseChartModel(x, 0, x, 0));
            }
        }
        // Unlike the static version, the axis here is always 0–100 and does not follow the data.
        float[] yAxis = GraphicsUtils.getYaxis(new float[]{0, 100});
        mBoldChartView.setDataAndRefresh(yAxis, chartData);
        //更新统计信息
        if (max == 0 && min == 0) {
            mBinding.tvRange.setText("--");
        } else {
            mBinding.tvRange.setText(min + "-" + max);
        }

        mBinding.tvAvg.setText(avg != 0 ? String.valueOf(avg) : "--");

        // English locale keeps the decimal point a "." on any device locale, e.g. "62.5%".
        mBinding.tvBeat.setText(avg == 0 ? "0%" : String.format(Locale.ENGLISH, "%.1f", FatigueDayFragment.getPercentage(avg)) + "%");
        mBoldChartView.setIndex(lastIndex);
        // Selecting the last bar with data (bar 0 if none) fills tvValue and tvStatus, which share
        // reads later.
        onSelect(lastIndex, lastIndex);
    }
}

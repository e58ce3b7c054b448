/*
 * Shows a bar chart of immunity ranges for one week, month or year, chosen by the "type" argument,
 * with arrow buttons that step between periods. The current position is held as a seconds
 * timestamp. Each step recomputes the period bounds, then draws either cached results or the
 * results of an asynchronous HiDataManager query, keyed by those bounds. Selecting a bar fills in
 * the date and value labels. An EventBus share event with this class's tag snapshots the chart and
 * opens ShareChartActivity. The subscription is registered in initData and dropped, along with the
 * cache, in onDestroyView.
 */
package com.tormeria.da.view.health.immunity;

import android.annotation.SuppressLint;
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
import com.tormeria.da.databinding.FragmentImmunitynormalBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmunityNormalFragment extends BaseFragment<BaseViewModel, FragmentImmunitynormalBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Period kind: "week", "month" or "year"; it picks the step size, the bar count and the label
     * formats.
     */
    private String type;
    /**
     * Wall-clock time in milliseconds, taken once in initData; it is the upper limit for forward
     * navigation.
     */
    private long today;
    /**
     * Reference instant of the displayed period, in seconds; it is multiplied by 1000 wherever
     * DateUtils needs milliseconds.
     */
    private long currentTime = 0L;
    private long beginTime = 0L;
    private long endTime = 0L;
    /**
     * Query results keyed by "beginTime_endTime" in seconds, so revisiting a period can skip the
     * query.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();

    /**
     * The type travels in the arguments Bundle so that initData can read it back when the fragment
     * is recreated.
     */
    public static ImmunityNormalFragment newInstance(String type) {
        ImmunityNormalFragment fragment = new ImmunityNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The array holds the fixed axis labels passed to the bar view; the type argument is forwarded
     * unchanged.
     */
    public static void initChart(String type, NormalBarView mBarView, boolean isShowPoint) {
        mBarView.setDrawIndicator(isShowPoint);
        mBarView.initView(type, null, new float[]{220, 175, 130, 85, 40, 0});
        mBarView.setBaseColor(R.color.color_00dddd);
    }

    /**
     * Builds one bar per slot: 7 for week, 12 for year, and 31 for month or any other type,
     * because "month" falls through into default. Only the first HealthData is read. Each of its
     * detail items whose position equals the slot adds a max/min bar. A slot with no matching item
     * gets a zero bar, so positions stay aligned with indices when data is missing.
     */
    private void showChartData(String type, List<HealthData> dataList, NormalBarView mBarView) {
        List<BaseChartModel> mList = new ArrayList<>();
        int length = 0;
        switch (type) {
            case "week":
                length = 7;
                break;
            case "month":
            default:
                length = 31;
                break;
            case "year":
                length = 12;
                break;
        }
        int maximum = 0;
        int minimum = 0;
        int avg = 0;
        for (int i = 0; i < length; i++) {
            boolean isExist = false;
            if (!dataList.isEmpty()) {
                HealthData data = dataList.get(0);
                // Summary values come from the same entry on every pass, so assigning them inside
                // the loop gives the same result as assigning them once.
                maximum = data.getValue("maximum");
                minimum = data.getValue("minimum");
                avg = data.getValue("average");
                for (HealthItem item : data.getDetailList()) {
                    if (item.getPosition() == i) {
                        isExist = true;
                        int maxValue = item.getValueY("maxY");
                        int minValue = item.getValueY("minY");
                        mList.add(new BaseChartModel(i, maxValue, i, minValue));
                    }
                }
            }
            if (!isExist) {
                mList.add(new BaseChartModel(i, 0, i, 0));
            }
        }
        mBarView.setDataAndRefresh(GraphicsUtils.getYaxis(new float[]{70, 100}), mList);
        //范围文字
        if (maximum == 0 && minimum == 0) {
            mBinding.tvRange.setText("--%");
        } else {
            mBinding.tvRange.setText(minimum + "-" + maximum + "%");
        }
        //平均值文字
        mBinding.tvAvg.setText(avg == 0 ? "--%" : avg + "%");
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is; for
        // example, a percentage of 87.25 shows as "87.3%".
        mBinding.tvBeat.setText(avg == 0 ? "0%" : String.format(Locale.ENGLISH, "%.1f", ImmunityDayFragment.getPercentage(avg)) + "%");
    }

    @Override
    public void initData() {
        // "week" is the fallback only when there are no arguments at all.
        type = getArguments() != null ? getArguments().getString("type") : "week";
        // The registration check avoids registering twice if initData runs again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        today = System.currentTimeMillis();
        // Starting with currentTime equal to today in seconds is what later hides the right arrow
        // on the first period.
        currentTime = today / 1000;

        ChartShowBiz.initImmunityUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setImmunityUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvRange.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tv1.setText(StringUtils.getString(R.string.mianyili_mianyilifanwei));
        mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0625_liu_1));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0702_liu_9));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));

        // Relies on initData having set type, so initData must run before initViews.
        initChart(type, mBinding.mNormalBarView, true);
        getImmunityBeatListByHttp();
        initListener();
    }

    private void initListener() {
        mBinding.mNormalBarView.setCallBack(this);

        mBinding.ivRight.setOnClickListener(this::onClick);
        mBinding.ivLast.setOnClickListener(this::onClick);
    }

    /**
     * All three steps share one rule: a step is refused when the new time would be a full day
     * (86400000 ms) or more past today. Stepping forward from the current period moves 7 days or
     * more ahead and returns. Stepping back and then forward lands within a second of today and is
     * allowed.
     */
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last:
            case R.id.iv_right:
                long mTime = 0;
                switch (type) {
                    case "week":
                        mTime = DateUtils.addDay(currentTime * 1000, view.getId() == R.id.iv_last ? -7 : 7);
                        if (mTime - today >= 86400000L) {
                            return;
                        }
                        break;
                    case "month":
                        mTime = DateUtils.addMonth(currentTime * 1000, view.getId() == R.id.iv_last ? -1 : 1);
                        if (mTime - today >= 86400000L) {
                            return;
                        }
                        break;
                    case "year":
                        mTime = DateUtils.addMonth(currentTime * 1000, view.getId() == R.id.iv_last ? -12 : 12);
                        if (mTime - today >= 86400000L) {
                            return;
                        }
                        break;
                }
                // The step is stored back in seconds and the data for the new period is loaded.
                currentTime = mTime / 1000;
                getImmunityBeatListByHttp();
                break;
        }
    }

    /**
     * A non-empty cached period is redrawn from the cache rather than queried again.
     */
    public void refreshChart() {
        getImmunityBeatListByHttp();
    }

    private void getImmunityBeatListByHttp() {
        // The right arrow disappears only when currentTime is exactly today's second, which
        // happens at start-up and after stepping back to it.
        mBinding.ivRight.setVisibility(currentTime - today / 1000 == 0 ? View.INVISIBLE : View.VISIBLE);
        switch (type) {
            case "week":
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
        }

        // Only a non-empty cached list counts as a hit; a period that returned an empty list is
        // queried again on every visit.
        if (mCache.containsKey(beginTime + "_" + endTime) && mCache.get(beginTime + "_" + endTime) != null && mCache.get(beginTime + "_" + endTime).size() > 0) {
            showChartData(type, mCache.get(beginTime + "_" + endTime), mBinding.mNormalBarView);
        } else {
            final String key = beginTime + "_" + endTime;
            HealthConfig config = new HealthConfig.Builder(10009, beginTime, endTime)
                    .setStatistics(true)
                    .build();
            // The callback writes into mCache and reads beginTime and endTime, so it assumes it
            // runs on the same thread as the navigation code.
            HiDataManager.INSTANCE.queryData(config, new BaseCallback<List<HealthData>>() {
                @Override
                public void callback(int code, List<HealthData> list) {
                    // The key is built from the values at the time of the request, and the chart
                    // is drawn only if that period is still the one displayed.
                    mCache.put(key, list);
                    if (key.equals(beginTime + "_" + endTime)) {
                        showChartData(type, list, mBinding.mNormalBarView);
                    }
                }
            });
        }
    }

    /**
     * Builds the date label for bar i: week counts i days from beginTime. Month counts i days from
     * the first of currentTime's month, rebuilt through the "yyyy.MM.01" pattern. Year counts i
     * months from January 1.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSelect(int i, float x) {
        switch (type) {
            case "week":
                long mTime = DateUtils.addDay(beginTime * 1000, i);
                mBinding.tvTime.setText(DateUtils.toString(mTime, "yyyy.MM.dd") + " " + getString(R.string.mianyili_mianyilifanwei));
                break;
            case "month":
                long mTime2 = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), i);
                mBinding.tvTime.setText(DateUtils.toString(mTime2, "yyyy.MM.dd") + " " + getString(R.string.mianyili_mianyilifanwei));
                break;
            case "year":
                long mTime3 = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime(), i);
                mBinding.tvTime.setText(DateUtils.toString(mTime3, "yyyy.MM") + " " + getString(R.string.mianyili_mianyilifanwei));
                break;
        }
        List<BaseChartModel> dataList = mBinding.mNormalBarView.getChartData();
        // The bar view may report an index beyond the data; a placeholder is shown instead of
        // reading out of range.
        if (i >= dataList.size()) {
            mBinding.tvValue.setText("--%");
            return;
        }
        int max = (int) dataList.get(i).getY();
        int minimum = (int) dataList.get(i).getY2();
        // A zero at either end is treated as no reading, and the range is shown as min-max without
        // a percent sign.
        mBinding.tvValue.setText(max != 0 && minimum != 0 ? String.format("%s-%s", minimum, max) : "--%");
    }

    /**
     * Without a logged-in user nothing is shared, since the card needs an avatar and nickname.
     */
    public void share() {
        UserModel userModel = UserDao.getUser();
        if (userModel == null) {
            return;
        }
        // The indicator is turned off only for the snapshot, so the saved image has no selection
        // marker; it is restored right after saving.
        mBinding.mNormalBarView.setDrawIndicator(false);
        // Naming the file by the current millisecond gives each share its own image.
        String photoName = System.currentTimeMillis() + ".jpg";
        String fileUrl = ImageUtils.viewSaveToImage(mBinding.mNormalBarView, photoName);
        mBinding.mNormalBarView.setDrawIndicator(true);

        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_bodyweight_top);
        shareChartInfo.setBgBottom(R.mipmap.share_bodyweight_bottom);
        shareChartInfo.setAvatar(userModel.getAvatar());
        shareChartInfo.setNickName(userModel.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.mianyili));
        shareChartInfo.setValues(new String[]{mBinding.tvValue.getText().toString(), ""});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(fileUrl);
        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});

        String str = mBinding.tvRange.getText().toString();
        // The range text is split back into its bounds. "40-90%" gives ["40", "90%"], so the
        // highest value keeps its percent sign. The placeholder "--%" splits into three parts, so
        // both bounds fall back to "--".
        String[] array = str.split("-");

        shareChartInfo.setMenus(new String[]
                {StringUtils.getString(R.string.mianyili_pingjun), mBinding.tvAvg.getText().toString(),
                        StringUtils.getString(R.string.mianyili_zuidi), array.length == 2 ? array[0] : "--",
                        StringUtils.getString(R.string.mianyili_zuigao), array.length == 2 ? array[1] : "--"});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData. Clearing the cache makes a recreated view query
        // again.
        EventBus.getDefault().unregister(this);
        mCache.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        // Runs on the main thread, so the reload can update the views directly.
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
        // The tag must equal this class's simple name, so share events addressed to other
        // fragments are ignored.
        if (event == null || TextUtils.isEmpty(event.getTag()) || !event.getTag().equals(getClass().getSimpleName())) {
            return;
        }

        // The week, month and year instances share one class name. Skipping hidden ones leaves the
        // visible instance as the only one that shares.
        if (isHidden()) {
            return;
        }

        share();
    }
}

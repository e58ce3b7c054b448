/*
 * Shows a sleep bar chart and summary for a week, month or year, and lets the user step between
 * periods and share the chart. initData fixes the period type and anchors currentTime at the
 * present, and initViews sets the labels, chart and arrow listeners. Each load goes through
 * getSleepBeatListByHttp, which derives the period bounds, serves a cached non-empty result or
 * queries HiDataManager. It then hands the list to showSleepData, which fills the summary, builds
 * one bar per slot and selects a bar through onSelect. Arrow taps in onClick move currentTime and
 * reload, while share captures the chart and the labels currently shown.
 */
package com.tormeria.da.view.health.sleep;

import android.os.Bundle;
import android.text.Html;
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
import com.tormeria.da.databinding.FragmentSleepnormalBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.SleepBarNormalChart;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the chart's callback, so taps on a bar arrive in onSelect with the bar index.
 */
public class SleepNormalFragment extends BaseFragment<BaseViewModel, FragmentSleepnormalBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * One of "day", "week", "month" or "year"; the "day" branches compute no bounds and no date
     * label.
     */
    private String type;

    /**
     * Bounds of the shown period in seconds, set by getSleepBeatListByHttp; they form the cache
     * key and let stale query results be dropped.
     */
    private long beginTime = 0;
    private long endTime = 0;

    /**
     * Anchor inside the shown period, in seconds, unlike today, which is in milliseconds.
     */
    private long currentTime = 0;

    /**
     * Captured once in initData, so the navigation limit stays at fragment creation time.
     */
    private long today;

    /**
     * Query results keyed as "begin_end" in seconds; a cached null or empty list is ignored and
     * queried again.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();

    public static SleepNormalFragment newInstance(String type) {
        SleepNormalFragment fragment = new SleepNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static so other screens can set up a chart the same way; the y axis is fixed at 0 to 12 in
     * steps of 2.
     */
    public static void initChart(String type, SleepBarNormalChart mSleepBarNormalChart, boolean isDrawIndicator) {
        mSleepBarNormalChart.setDrawIndicator(isDrawIndicator);
        float[] yAx = new float[]{0f, 2f, 4f, 6f, 8f, 10f, 12f};
        mSleepBarNormalChart.initView(type, null, yAx);
        mSleepBarNormalChart.setBaseColor(R.color.color_ec7445);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        } else {
            // Without arguments the fragment falls back to "day".
            type = "day";
        }
        today = System.currentTimeMillis();
        currentTime = today / 1000;
    }

    @Override
    public void initViews() {
        mBinding.tv1.setText(StringUtils.getString(R.string.shuimian_xiaoshi));
        mBinding.tv2.setText(StringUtils.getString(R.string.shuimian_fenzhong));
        mBinding.tvDurationHourTip.setText(StringUtils.getString(R.string.tip_21_1216_01));
        mBinding.tvDurationMinTip.setText(StringUtils.getString(R.string.tip_21_1216_02));

        mBinding.tvTitle.setText(StringUtils.getString(R.string.tip_21_1216_03));
        initChart(type, mBinding.mSleepBarNormalChart, true);

        mBinding.tv7.setText(StringUtils.getString(R.string.tip_21_1207_01));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_1207_02));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_1214_05));
        // The range digits are a literal and are not localised; only the unit comes from
        // resources.
        mBinding.tv10.setText("6-9" + StringUtils.getString(R.string.home_xiaoshi));
        mBinding.tv11.setText(StringUtils.getString(R.string.shuimian_tip3));
        mBinding.tv13.setText(StringUtils.getString(R.string.shuimian_tip4));
        mBinding.tv15.setText(StringUtils.getString(R.string.shuimian_tip5));
        mBinding.tv17.setText(StringUtils.getString(R.string.shuimian_tip6));
        mBinding.tv19.setText(StringUtils.getString(R.string.shuimian_tip7));

        mBinding.tv14.setText("<55%");

        // Html.fromHtml turns the font tag into a coloured asterisk ahead of the tip text.
        mBinding.tvTip.setText(Html.fromHtml("<font color=\"#F96623\">*</font>" + StringUtils.getString(R.string.tip_21_1214_06)));
        mBinding.tv16.setText(StringUtils.getString(R.string.tip_21_1214_03));
        mBinding.tv18.setText(StringUtils.getString(R.string.tip_21_1214_04));

        // Registering the chart callback lets taps on bars reach onSelect.
        initListener();
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        getSleepBeatListByHttp();
    }

    private void initListener() {
        mBinding.mSleepBarNormalChart.setCallBack(this);
    }

    /**
     * Moves the anchor one period back or forward from the current anchor and reloads; the chart's
     * own period bounds are recomputed from the new anchor.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_last || v.getId() == R.id.iv_right) {
            long time = 0;
            switch (type) {
                case "day":
                    break;
                case "week":
                    time = DateUtils.addDay(currentTime * 1000, v.getId() == R.id.iv_last ? -7 : 7);
                    // Blocks moves that land a day or more past the creation time. Example: at
                    // today, the right arrow gives today plus 7 days and is ignored; after one
                    // step back, the right arrow lands exactly on today (difference 0) and is
                    // allowed.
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
                case "year":
                    time = DateUtils.addMonth(currentTime * 1000, v.getId() == R.id.iv_last ? -12 : 12);
                    if (time - today >= 24 * 60 * 60 * 1000) {
                        return;
                    }
                    break;
            }
            // Converted back to seconds because every bound helper and the cache work in seconds.
            currentTime = time / 1000;
            getSleepBeatListByHttp();
        }
    }

    /**
     * Turns a bar index into a date label, then shows that bar's total as hours and minutes.
     */
    @Override
    public void onSelect(int index, float value) {
        switch (type) {
            case "day":
                break;
            case "week": {
                // Week bars start at beginTime, the Monday of the week, so index 3 is the
                // Thursday, shown with its weekday name.
                long time = DateUtils.addDay(beginTime * 1000, index);
                mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM.dd") + " " + CommonUtil.getWeekStr(CommonUtil.getWeek(new Date(time)), mContext));
                break;
            }
            case "month": {
                // Rebuilds the first day of the anchor's month by formatting with a literal "01"
                // day and parsing it back; index 4 in March gives March 5.
                long time = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM.dd"));
                break;
            }
            case "year": {
                // Year bars are months counted from January 1 of the anchor's year, so index 11 is
                // December.
                long time = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM"));
                break;
            }
        }
        List<BaseChartModel> mChartList = mBinding.mSleepBarNormalChart.getChartData();

        // Covers indexes with no bar, such as index 0 when the data list was empty, by showing
        // dashes.
        if (index >= mChartList.size()) {
            mBinding.tvSelectHour.setText("--");
            mBinding.tvSelectMin.setText("--");
            return;
        }

        // The three stage values of the bar are summed, treated as minutes, turned into
        // milliseconds and formatted as HH:mm, then split into hour and minute text.
        float value1 = mChartList.get(index).getY3() + mChartList.get(index).getY2() + mChartList.get(index).getY();
        String value1Str = CommonUtil.convertDate(new Date((long) (value1 * 60f * 1000)), "HH:mm");
        String[] array = value1Str.split(":");
        // A zero total shows dashes instead of 00 and 00.
        if (array[0].equals("00") && array[1].equals("00")) {
            mBinding.tvSelectHour.setText("--");
            mBinding.tvSelectMin.setText("--");
        } else {
            mBinding.tvSelectHour.setText(array[0]);
            mBinding.tvSelectMin.setText(array[1]);
        }
    }

    /**
     * Does nothing without a stored user, because the share card needs avatar and nickname.
     */
    public void share() {
        final UserModel user = UserDao.getUser();
        if (user == null) {
            return;
        }
        // The indicator is hidden only while the chart is saved to an image, so the picture has no
        // selection marker; it is turned back on right after.
        mBinding.mSleepBarNormalChart.setDrawIndicator(false);
        // The current time in milliseconds is the file name, so each share writes a new image.
        String chartPath = ImageUtils.viewSaveToImage(mBinding.mSleepBarNormalChart, System.currentTimeMillis() + ".jpg");
        mBinding.mSleepBarNormalChart.setDrawIndicator(true);

        ShareChartInfo info = new ShareChartInfo();
        info.setBgTop(R.mipmap.share_sleep_top);
        info.setBgBottom(R.mipmap.share_sleep_bottom);
        info.setAvatar(user.getAvatar());
        info.setNickName(user.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        info.setTitle(StringUtils.getString(R.string.home_shuimian));
        // Number and unit alternate, taken from the labels on screen, so the card matches the bar
        // selected now.
        info.setValues(new String[]{
                mBinding.tvSelectHour.getText().toString(),
                StringUtils.getString(R.string.shuimian_xiaoshi),
                mBinding.tvSelectMin.getText().toString(),
                StringUtils.getString(R.string.shuimian_fenzhong)
        });
        info.setChartTimeStr(mBinding.tvTime.getText().toString());
        info.setChartPath(chartPath);

        info.setMenuImages(new int[]{
                R.drawable.shape_round_ff00ff,
                R.drawable.shape_round_9131f0,
                R.drawable.shape_round_bb55ff,
                R.drawable.shape_round_ff7777
        });
        // Four label and value pairs, in the same order as the four menu colour shapes above.
        info.setMenus(new String[]{
                StringUtils.getString(R.string.qinyou_rijunshichang),
                mBinding.tvDurationHour.getText().toString() + StringUtils.getString(R.string.shuimian_xiaoshi) + mBinding.tvDurationMin.getText().toString() + StringUtils.getString(R.string.shuimian_fenzhong),

                StringUtils.getString(R.string.qinyou_rijunshenshui),
                mBinding.tvDeep.getText().toString(),

                StringUtils.getString(R.string.qinyou_rijunqianshui),
                mBinding.tvShallow.getText().toString(),

                StringUtils.getString(R.string.qinyou_rijunqingxing),
                mBinding.tvSober.getText().toString()
        });
        Bundle bundle = new Bundle();
        // The info object travels as a Serializable extra to the share screen.
        bundle.putSerializable("shareChartInfo", info);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

    /**
     * Goes through the same cache, so a period with a cached non-empty result is not queried
     * again.
     */
    public void refreshChart() {
        getSleepBeatListByHttp();
    }

    private void getSleepBeatListByHttp() {
        // The right arrow is hidden only when the anchor equals the creation time in seconds,
        // which holds at start and after stepping back to it.
        mBinding.ivRight.setVisibility(currentTime - today / 1000 == 0 ? View.INVISIBLE : View.VISIBLE);

        switch (type) {
            case "day":
                break;
            case "week":
                //请求传入页面起始日期
                beginTime = DateUtils.getFirstDayOfWeekFromMonDay(currentTime);
                endTime = DateUtils.getEndDayOfWeekFromMonDay(currentTime);
                mBinding.tvTime.setText(String.format("%s-%s",
                        DateUtils.toString(beginTime * 1000, "yyyy.MM.dd"),
                        DateUtils.toString(endTime * 1000, "yyyy.MM.dd")));
                break;
            case "month":
                //请求传入页面起始日期
                beginTime = DateUtils.getFirstDayOfMonth(currentTime);
                endTime = DateUtils.getEndDayOfMonth(currentTime);
                mBinding.tvTime.setText(DateUtils.toString(beginTime * 1000, "yyyy.MM"));
                break;
            case "year":
                //请求传入页面起始日期
                beginTime = DateUtils.getFirstDayOfYear(currentTime);
                endTime = DateUtils.getEndDayOfYear(currentTime);
                mBinding.tvTime.setText(String.format("%s-%s",
                        DateUtils.toString(beginTime * 1000, "yyyy.MM"),
                        DateUtils.toString(endTime * 1000, "yyyy.MM")));
                break;
        }

        // A hit with data skips the query and redraws at once.
        if (mCache.containsKey(beginTime + "_" + endTime)) {
            List<HealthData> mCacheList = mCache.get(beginTime + "_" + endTime);
            if (mCacheList != null && mCacheList.size() > 0) {
                showSleepData(mCacheList);
                return;
            }
        }

        // Copies of the bounds for this request; the callback compares them with the live fields
        // so that a reply for a period the user has already left is cached but not drawn.
        final long queryBegin = beginTime;
        final long queryEnd = endTime;
        // Statistics are requested for every type except "day".
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10005, beginTime, endTime).setStatistics(!"day".equals(type)).build(), new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> list) {
                // Results are cached even when empty, but the lookup above ignores empty entries,
                // so such periods are queried again next time.
                mCache.put(queryBegin + "_" + queryEnd, list);
                if (queryBegin == beginTime && queryEnd == endTime) {
                    showSleepData(list);
                }
            }
        });
    }

    /**
     * Only the first list entry is used; it carries both the period totals and the per-slot detail
     * list.
     */
    private void showSleepData(List<HealthData> HVList) {
        // Returns early when the fragment is detached, since the query callback can arrive after
        // the view is gone.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        List<BaseChartModel> mChartModelList = new ArrayList<>();
        int lastShowIndex = 0;
        if (!HVList.isEmpty()) {
            HealthData healthVitalityBean = HVList.get(0);
            int durationTotal = healthVitalityBean.getValue("sumDuration");
            // A total of zero or less hides the chart and the night section, yet the text values
            // below are still filled.
            if (durationTotal <= 0) {
                mBinding.llSleepChart.setVisibility(View.GONE);
                mBinding.llNightOx.setVisibility(View.GONE);
            } else {
                mBinding.llSleepChart.setVisibility(View.VISIBLE);
                mBinding.llNightOx.setVisibility(View.VISIBLE);
            }

            SleepActivity.setTimeTip(durationTotal, mBinding.tvDurationHour, mBinding.tvDurationHourTip, mBinding.tvDurationMin);
            int deepPercent = healthVitalityBean.getValue("deepRatio");
            int shallowPercent = healthVitalityBean.getValue("shallowRatio");
            int soberPercent = healthVitalityBean.getValue("awakeRatio");
            // A zero ratio shows dashes after the label instead of 0%.
            mBinding.tvDeep.setText(deepPercent == 0 ? getString(R.string.shuimian_shenshuibili) + "--" : getString(R.string.shuimian_shenshuibili) + deepPercent + "%");
            mBinding.tvShallow.setText(shallowPercent == 0 ? getString(R.string.shuimian_qianshuibili) + "--" : getString(R.string.shuimian_qianshuibili) + shallowPercent + "%");
            mBinding.tvSober.setText(soberPercent == 0 ? getString(R.string.shuimian_qingxingbili) + "--" : getString(R.string.shuimian_qingxingbili) + soberPercent + "%");
            mBinding.mSleepCircleView.setSleepPercentageData(deepPercent, shallowPercent, soberPercent);

            // Week gives 7 bars, year 12, and anything else 31, so every month gets 31 bars
            // whatever its length.
            int size;
            switch (type) {
                case "week":
                    size = 7;
                    break;
                case "year":
                    size = 12;
                    break;
                default:
                    size = 31;
                    break;
            }

            for (int i = 0; i < size; i++) {
                boolean isHad = false;
                if (!HVList.isEmpty()) {
                    for (HealthItem healthItem : healthVitalityBean.getDetailList()) {
                        // Detail positions count from 1, so position 3 fills bar index 2; the
                        // first matching item wins.
                        if (healthItem.getPosition() == i + 1) { //确保数据和position是同一天的
                            float y = healthItem.getValueY("deepY");
                            float y2 = healthItem.getValueY("shallowY");
                            float y3 = healthItem.getValueY("awakeY");
                            mChartModelList.add(new BaseChartModel(i, y3, i, y2, i, y));
                            isHad = true;
                            // The loop runs upward, so this ends as the highest index that has
                            // data.
                            lastShowIndex = i;
                            break;
                        }
                    }
                }
                if (!isHad) {
                    // Slots with no detail get a zero bar, so the chart always has size entries.
                    mChartModelList.add(new BaseChartModel(i, 0));
                }
            }
        } else {
            // With no data the model list stays empty, and onSelect then shows dashes.
            mBinding.llSleepChart.setVisibility(View.GONE);
            mBinding.llNightOx.setVisibility(View.GONE);
        }

        // Same y axis values as initChart.
        final float[] yValue = new float[]{0, 2f, 4f, 6f, 8f, 10, 12};
        mBinding.mSleepBarNormalChart.setDataAndRefresh(yValue, mChartModelList);

        // Selects the last bar with data (0 if none) and calls onSelect directly so the labels
        // update without a tap.
        mBinding.mSleepBarNormalChart.setIndex(lastShowIndex);
        onSelect(lastShowIndex, lastShowIndex);
    }
}

/*
 * Shows one user's weight for a single period type (day, week, month or year). It loads readings
 * for the displayed period, plots them as one point per slot, and shows the BMI, a percentage
 * derived from it, and a weight-category label for the selected point. initData sets the period
 * type and the time anchors. initViews then sets the labels and calls getWeightBeatListByHttp,
 * which works out the period bounds, uses the cache or queries HiDataManager, and passes the
 * result to showWeightData; that method fills the chart and calls onSelect. The arrow buttons move
 * currentTime and reload. A RefreshWeightEvent reloads the day view only. Time fields are in
 * seconds, except today, which is in milliseconds.
 */
package com.tormeria.da.view.health.weight;

import android.graphics.Color;
import android.os.Bundle;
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
import com.tormeria.commponent.module.data.HealthItem;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.databinding.FragmentWeightnormalBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.event.LastWeightEvent;
import com.tormeria.da.model.event.RefreshWeightEvent;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalDotView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightNormalFragment extends BaseFragment<BaseViewModel, FragmentWeightnormalBinding>
        implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Period key read from the arguments. Every switch here branches on "day", "week", "month" or
     * "year".
     */
    private String type;

    /**
     * Bounds of the displayed period, in seconds, recomputed by getWeightBeatListByHttp on each
     * load and used as the cache key.
     */
    private long beginTime = 0;
    private long endTime = 0;
    /**
     * Anchor of the displayed period, in seconds; the arrows move it by whole days or months.
     */
    private long currentTime = 0;
    /**
     * Start of today in milliseconds, compared against currentTime * 1000 to block stepping past
     * today.
     */
    private long today;

    /**
     * Query results for week, month and year periods, keyed "beginTime_endTime". Day results are
     * never stored, so the day view always queries again. A cached empty list does not count as a
     * hit.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();

    /**
     * Puts the type under "type", the key initData reads back.
     */
    public static WeightNormalFragment newInstance(String type) {
        WeightNormalFragment weightNormalFragment = new WeightNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        weightNormalFragment.setArguments(bundle);
        return weightNormalFragment;
    }

    /**
     * Applies the shared look of the dot chart: indicator on or off, a fixed descending set of six
     * scale values, and the base colours. It is static so other screens can style a NormalDotView
     * the same way.
     */
    public static void initChart(String type, NormalDotView dotView, boolean isDrawIndicator) {
        dotView.setDrawIndicator(isDrawIndicator);
        dotView.initView(type, null, new float[]{220, 175, 130, 85, 40, 0});
        dotView.setBaseColor(R.color.color_00dddd, R.color.color_00dddd, Color.TRANSPARENT);
    }

    @Override
    public void initData() {
        // Falls back to "day" only when the fragment was created without an arguments bundle.
        type = getArguments() != null ? getArguments().getString("type") : "day";

        // The guard keeps a second initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both anchors start on today, so the first period shown is the one containing today.
        today = DateUtils.getDayStartTime() * 1000;
        currentTime = today / 1000;
        // The user comparison chart is set up once here and does not change with the displayed
        // period.
        ChartShowBiz.initWeightUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setWeightUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0702_liu_6));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));
        // Unit 1 shows the kilogram label; any other unit shows lb. The weight-change unit below
        // uses the same rule with the test inverted.
        mBinding.tvValueUnit.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.tizhong_gongjin : R.string.lb));
        mBinding.tvWeightChangeUnit.setText(StringUtils.getString(UnitConvertUtils.getInstance().getUnit() != 1 ? R.string.lb : R.string.tizhong_gongjin));

        // The chart gets its type and scale before getWeightBeatListByHttp delivers data.
        initChart(type, mBinding.mNormalDotView, true);
        switch (type) {
            case "day":
                mBinding.tvTip1.setText(StringUtils.getString(R.string.tizhong_bmi));
                mBinding.tvTip3.setText(StringUtils.getString(R.string.tizhong_yuzuotianxiangbi));
                break;
            case "week":
                mBinding.tvTip1.setText(StringUtils.getString(R.string.tizhong_benzhourijunbmi));
                mBinding.tvTip3.setText(StringUtils.getString(R.string.tizhong_yushangzhouxiangbi));
                break;
            case "month":
                mBinding.tvTip1.setText(StringUtils.getString(R.string.tizhong_benyuerijunbmi));
                mBinding.tvTip3.setText(StringUtils.getString(R.string.tizhong_yushangyuexiangbi));
                break;
            case "year":
                mBinding.tvTip1.setText(StringUtils.getString(R.string.tizhong_bennianrijunbmi));
                mBinding.tvTip3.setText(StringUtils.getString(R.string.tizhong_yushangnianxiangbi));
                break;
            default:
                break;
        }
        getWeightBeatListByHttp();

        initListener();
    }

    private void initListener() {
        // Routes chart point selections to onSelect.
        mBinding.mNormalDotView.setCallBack(this);

        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
    }

    /**
     * Moves currentTime one period back or forward and reloads. A step is refused when it would
     * land a day or more past today. Day example: on today, right gives T + 86,400,000 ms, and T +
     * 86,400,000 − T ≥ 86,399,000, so it returns. From yesterday, right gives T − T = 0, so the
     * step is allowed.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_last || v.getId() == R.id.iv_right) {
            long time = 0;
            switch (type) {
                case "day":
                    time = DateUtils.addDay(currentTime * 1000, (v.getId() == R.id.iv_last) ? -1 : 1);
                    if (time - today >= 1000 * 60 * 60 * 24 - 1000) {
                        return;
                    }
                    break;
                case "week":
                    // A week moves by seven days from the anchor, so the anchor keeps the same
                    // weekday.
                    time = DateUtils.addDay(currentTime * 1000, (v.getId() == R.id.iv_last) ? -7 : 7);
                    if (time - today >= 1000 * 60 * 60 * 24) {
                        return;
                    }
                    break;
                case "month":
                    time = DateUtils.addMonth(currentTime * 1000, (v.getId() == R.id.iv_last) ? -1 : 1);
                    if (time - today >= 1000 * 60 * 60 * 24) {
                        return;
                    }
                    break;
                case "year":
                    // A year moves as twelve months, so the anchor keeps its month and day.
                    time = DateUtils.addMonth(currentTime * 1000, (v.getId() == R.id.iv_last) ? -12 : 12);
                    if (time - today >= 1000 * 60 * 60 * 24) {
                        return;
                    }
                    break;
            }
            // Stores the new anchor back in seconds before reloading.
            currentTime = time / 1000;
            getWeightBeatListByHttp();
        }
    }

    /***
     * Updates the period label and loads the weight data of the current period, from the cache where possible.
     */
    public void getWeightBeatListByHttp() {
        // The right arrow is hidden exactly when the anchor equals today's start, because no later
        // period can be reached from there.
        mBinding.ivRight.setVisibility((currentTime - today / 1000 == 0) ? View.INVISIBLE : View.VISIBLE);
        switch (type) {
            case "day":
                beginTime = DateUtils.getDayStartTime(currentTime);
                endTime = DateUtils.getDayEndTime(currentTime);
                mBinding.tvDay.setText(DateUtils.toString(currentTime * 1000, "yyyy.MM.dd"));
                break;
            case "week":
                beginTime = DateUtils.getFirstDayOfWeekFromMonDay(currentTime);
                endTime = DateUtils.getEndDayOfWeekFromMonDay(currentTime);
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

        // Only non-day periods with a non-empty cached list skip the query.
        if (mCache.containsKey(beginTime + "_" + endTime) && !type.equals("day")) {
            List<HealthData> list = mCache.get(beginTime + "_" + endTime);
            if (list != null && list.size() > 0) {
                showWeightData(list);
                return;
            }
        }

        // Captured before the asynchronous query. The check in the callback shows a result only if
        // the user is still on the same period. A late reply for a period already left is still
        // cached but not drawn.
        final String key = beginTime + "_" + endTime;
        // Statistics are requested for every type but day. showWeightData therefore reads raw
        // readings for day and per-slot detail lists plus "bmi" and "lastWeight" values otherwise.
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10011, beginTime, endTime)
                .setStatistics(!"day".equals(type))
                .build(), new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int code, List<HealthData> data) {
                // The callback caches whatever list arrives for non-day periods, regardless of
                // code.
                if (!type.equals("day")) {
                    mCache.put(key, data);
                }
                if (key.equals(beginTime + "_" + endTime))
                    showWeightData(data);
            }
        });
    }

    /**
     * Builds one chart point per slot, with zero where no reading falls: 25 hourly slots for day,
     * then 7, 12 or the month's day count. index ends on the last filled slot, so the chart opens
     * on the latest reading. With an empty list no points are added, BMI stays 0 and the axis top
     * becomes 10.
     */
    private void showWeightData(List<HealthData> healthDataList) {
        LogUtils.e("WeightNormalFragment", "healthDataList = " + healthDataList.toString());

        // The user is needed only in the day branch, for the height.
        UserModel user = UserDao.getUser();
        float bmi = 0;
        float maxValue = 0;
        float weight = 0;
        int index = 0;

        List<BaseChartModel> mList = new ArrayList<>();
        if (!healthDataList.isEmpty()) {
            HealthData healthData = healthDataList.get(0);

            if (type.equals("day")) {
                // BMI = kg / (height in m)², from the newest reading. Example: 70 kg at 175 cm
                // gives 70 / 1.75² ≈ 22.86.
                bmi = ((float) healthData.getValueF() / ((user.getHeight() / 100f) * (user.getHeight() / 100f)));
                // Readings come newest first: today's newest and the one before fill the activity's header.
                float lastWeight = healthDataList.size() > 1 ? (float) healthDataList.get(1).getValueF() : 0;
                // Posted only while today is displayed. The change is newest minus previous, or 0
                // when there is no previous reading. Example: 70.0 after 70.6 gives −0.6.
                if (currentTime == today / 1000) EventBus.getDefault().post(new LastWeightEvent((float) healthData.getValueF(), bmi, lastWeight, lastWeight == 0 ? 0 : (float) healthData.getValueF() - lastWeight));
                boolean added;
                // For each hour slot, the first reading in list order with that hour wins.
                // maxValue is updated for every reading visited, before the hour test.
                for (int i = 0; i < 25; i++) {
                    added = false;
                    for (HealthData reading : healthDataList) {
                        float value = (float) reading.getValueF();
                        maxValue = Math.max(maxValue, value);
                        int hour = DateUtils.getHour(reading.getTime());
                        if (hour == i) {
                            // Points are plotted in lb when the unit is 2. maxValue stays in
                            // kilograms and is converted only for the axis.
                            mList.add(new BaseChartModel(i, UnitConvertUtils.getInstance().getUnit() == 2 ? UnitConvertUtils.getInstance().Kilo2Lb(value) : value));
                            index = i;
                            added = true;
                            break;
                        }
                    }
                    if (!added) {
                        mList.add(new BaseChartModel(i, 0));
                    }
                }
            } else {
                // For aggregated periods, BMI and the value shown as the weight change come from
                // named values of the first entry rather than from the points.
                bmi = (float) healthData.getValueF("bmi");
                weight = (float) healthData.getValueF("lastWeight");

                boolean added;
                // Sets the slot count: 7 for a week, 12 for a year, and otherwise the day count of
                // the displayed month.
                int dateDistance = 1;
                if (type.equals("week")) {
                    dateDistance = 7;
                } else if (type.equals("year")) {
                    dateDistance = 12;
                } else {
                    dateDistance = DateUtils.getDaysOfMonth(beginTime);
                }
                for (int i = 0; i < dateDistance; i++) {
                    added = false;
                    if (!healthDataList.isEmpty()) {
                        for (HealthItem healthItem : healthDataList.get(0).getDetailList()) {
                            // Detail positions are 1-based. Position 1 fills slot 0, which
                            // onSelect maps to beginTime plus zero days, or to January for a year.
                            if (healthItem.getPosition() == i + 1) {
                                float value = healthItem.getValueY("y");
                                maxValue = Math.max(maxValue, value);
                                mList.add(new BaseChartModel(i, UnitConvertUtils.getInstance().getUnit() == 2 ? UnitConvertUtils.getInstance().Kilo2Lb(value) : value));
                                index = i;
                                added = true;
                                break;
                            }
                        }
                    }
                    if (!added) {
                        mList.add(new BaseChartModel(i, 0));
                    }
                }
            }
        }
        // Rounds the axis top to the whole number of maxValue + 10, in the unit plotted. For
        // example, 72.4 kg gives (7.24 + 1) * 10 = 82.4, so 82. With no data the top is 10.
        int axisTop = (int) (((UnitConvertUtils.getInstance().getUnit() == 2 ? UnitConvertUtils.getInstance().Kilo2Lb(maxValue) : maxValue) / 10 + 1) * 10);
        // GraphicsUtils.getYaxis turns the 0..axisTop range into the axis the chart is refreshed
        // with.
        int[] yAxis = new int[]{0, axisTop};
        // Locale.ENGLISH keeps a dot as the decimal separator on every device locale.
        mBinding.tvBmi.setText(String.format(Locale.ENGLISH, "%.1f", bmi));
        // A zero BMI, such as an empty period, shows "0%" instead of calling getPercentage.
        mBinding.tvBeat.setText(bmi == 0 ? "0%" : String.format(Locale.ENGLISH, "%.1f", getPercentage(bmi)) + "%");
        // The value is converted to lb for display when the unit is 2, as the chart points are.
        mBinding.tvWeightChange.setText(String.format(Locale.ENGLISH, "%.1f", UnitConvertUtils.getInstance().getUnit() == 2 ? UnitConvertUtils.getInstance().Kilo2Lb(weight) : weight));
        mBinding.mNormalDotView.setDataAndRefresh(GraphicsUtils.getYaxis(yAxis), mList);
        // Selecting index and calling onSelect directly makes the time, value and status labels
        // match the last filled slot. The second argument is not read by onSelect.
        mBinding.mNormalDotView.setIndex(index);
        onSelect(index, index);
    }

    /**
     * Scales a band percentage by how far BMI is through its band: percentage × bmi / total, where
     * total sits just under the band's top. Example: BMI 22 gives 90 / 23.99999 × 22 ≈ 82.5. At 24
     * the band changes and the result drops to 70 / 26.99999 × 24 ≈ 62.2. From 40 upward it is
     * exactly 10, and below 1 it is 0.
     */
    private float getPercentage(float bmi) {
        float percentage;
        float total;

        if (bmi >= 1 && bmi < 18) {
            percentage = 50;
            total = 17.99999f;
        } else if (bmi >= 18 && bmi < 24) {
            percentage = 90;
            total = 23.99999f;
        } else if (bmi >= 24 && bmi < 27) {
            percentage = 70;
            total = 26.99999f;
        } else if (bmi >= 27 && bmi < 30) {
            percentage = 50;
            total = 29.9999f;
        } else if (bmi >= 30 && bmi < 40) {
            percentage = 30;
            total = 39.9999f;
        } else if (bmi >= 40) {
            percentage = 10;
            total = bmi;
        } else {
            percentage = 0;
            total = bmi;
        }

        return (percentage / total * bmi);
    }

    /**
     * Called by the chart's callback and by showWeightData. It maps the slot index to a time
     * label, shows that point's value, and picks a BMI category label with matching colours.
     */
    @Override
    public void onSelect(int index, float value) {
        switch (type) {
            case "day":
                // For day, the index is the hour, so 7 shows "07:00".
                mBinding.tvTime.setText(String.format(Locale.ENGLISH, "%02d:00", index));
                break;
            case "week":
                long milliseconds = DateUtils.addDay(beginTime * 1000, index);
                int week = CommonUtil.getWeek(new Date(milliseconds));
                mBinding.tvTime.setText(DateUtils.toString(milliseconds, "yyyy.MM.dd") + " " + CommonUtil.getWeekStr(week, mContext));
                break;
            case "month":
                // Formatting the anchor as "yyyy.MM.01" and parsing it back gives the first of the
                // displayed month. The index then adds days from there.
                long milliseconds2 = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(milliseconds2, "yyyy.MM.dd"));
                break;
            case "year":
                // Likewise "yyyy.01.01" gives January 1 of the displayed year, and the index adds
                // months.
                long milliseconds3 = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentTime * 1000, "yyyy.01.01"), "yyyy.MM.dd").getTime(), index);
                mBinding.tvTime.setText(DateUtils.toString(milliseconds3, "yyyy.MM"));
                break;
        }

        List<BaseChartModel> chartData = mBinding.mNormalDotView.getChartData();
        // An index past the plotted points, as on an empty chart, shows the placeholder and hides
        // the status.
        if (index >= chartData.size()) {
            mBinding.tvValue.setText("--.-");
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
            return;
        }

        float yValue = chartData.get(index).getY();
        // Zero marks an empty slot, so it shows the placeholder instead of 0.0.
        mBinding.tvValue.setText(yValue != 0 ? String.format("%.1f", yValue) : "--.-");
        // Chart values are in the display unit, so lb is converted back to kilograms before the
        // BMI. Example: 154 lb ≈ 69.9 kg; at 175 cm that is ≈ 22.8, in the 18.5–24 band.
        float weight = UnitConvertUtils.getInstance().getUnit() == 2 ? UnitConvertUtils.getInstance().Lb2Kilo(yValue) : yValue;
        float bmi = weight / (UserDao.getHeight() / 100.0f) / (UserDao.getHeight() / 100.0f);
        // An empty slot gives BMI 0 and falls through to the last branch, which hides the status.
        if (bmi > 0 && bmi < 18.5f) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tizhong_pianshou));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00bbff));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00bbff_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (bmi >= 18.5 && bmi < 24) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_12));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (bmi >= 24 && bmi < 27) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tizhong_pianpang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00cc00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00cc00_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (bmi >= 27 && bmi < 30) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tizhong_feipang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffaa00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffaa00_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (bmi >= 30 && bmi < 40) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tizhong_zhongdufeipang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff6600));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff6600_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (bmi >= 40) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tizhong_jizhongdufeipang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Captures the chart as an image and opens the share screen with the texts currently on
     * screen, so the share reflects the selected period and point. Nothing happens without a
     * stored user.
     */
    public void share() {
        UserModel user = UserDao.getUser();
        if (user == null) {
            return;
        }

        // The indicator is hidden only while the view is saved to an image, then restored, so the
        // on-screen chart keeps it.
        mBinding.mNormalDotView.setDrawIndicator(false);

        String path = ImageUtils.viewSaveToImage(mBinding.mNormalDotView, System.currentTimeMillis() + ".jpg");

        mBinding.mNormalDotView.setDrawIndicator(true);

        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_bodyweight_top);
        shareChartInfo.setBgBottom(R.mipmap.share_bodyweight_bottom);
        shareChartInfo.setAvatar(user.getAvatar());
        shareChartInfo.setNickName(user.getNickname());
        // The share time is when the share was made; the chart's own period comes from tvDay
        // below.
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_tizhong));
        shareChartInfo.setValues(new String[]{
                mBinding.tvValue.getText().toString(),
                StringUtils.getString((UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.tizhong_gongjin : R.string.lb))
        });
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(path);
        shareChartInfo.setMenuImages(new int[]{
                R.drawable.shape_round_00bbff,
                R.drawable.shape_round_00cc00,
                R.drawable.shape_round_ff8800,
        });
        // Three label and value pairs, one per menu image: the BMI line, the selected weight, and
        // the change with its unit.
        shareChartInfo.setMenus(new String[]{
                mBinding.tvTip1.getText().toString(),
                mBinding.tvBmi.getText().toString(),
                StringUtils.getString(R.string.home_tizhong),
                mBinding.tvValue.getText().toString() + StringUtils.getString(UnitConvertUtils.getInstance().getUnit() == 1 ? R.string.tizhong_gongjin : R.string.lb),
                mBinding.tvTip3.getText().toString(),
                mBinding.tvWeightChange.getText().toString() + StringUtils.getString(UnitConvertUtils.getInstance().getUnit() != 1 ? R.string.lb : R.string.tizhong_gongjin),
        });
        Bundle bundle = new Bundle();
        // ShareChartInfo travels as a Serializable in the bundle.
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

    /**
     * Delivered on the main thread, because the reload updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWeightEvent(RefreshWeightEvent event) {
        // Only the day view reloads. Other periods keep showing their cached lists.
        if (!type.equals("day")) {
            return;
        }
        getWeightBeatListByHttp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
}

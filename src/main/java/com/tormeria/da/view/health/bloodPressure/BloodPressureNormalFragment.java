/*
 * Shows blood-pressure readings for a week, month or year period on a dot chart, along with
 * summary figures, a reading for the selected point and fixed reference tables. initData sets the
 * period type and the starting time. loadData, refreshChart and the arrow clicks all go through
 * getPressureBeatListByHttp. That method works out the period bounds, then draws from mCache or
 * queries HiDataManager and draws in the callback. showChartData turns the first result into one
 * chart point per slot and then calls onSelect for the last filled slot. share snapshots the chart
 * and opens the share screen with the current texts.
 */
package com.tormeria.da.view.health.bloodPressure;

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
import com.tormeria.da.databinding.FragmentBloodpressurenormalBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.GraphicsUtils;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalDotView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the chart callback so that a tap on a point reaches onSelect, which is also called
 * directly after each redraw.
 */
public class BloodPressureNormalFragment extends BaseFragment<BaseViewModel, FragmentBloodpressurenormalBinding>
        implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Holds "day", "week", "month" or "year", matching the switch cases, and falls back to "week"
     * when the fragment has no arguments.
     */
    private String type;

    /**
     * currentTime, beginTime and endTime are in seconds and are multiplied by 1000L before each
     * DateUtils call that needs milliseconds. today is in milliseconds and is captured once in
     * initData, so all later bounds compare against the time the fragment started.
     */
    private long currentTime = 0, beginTime = 0, endTime = 0, today;

    /**
     * Static so that other screens can set up a NormalDotView the same way. It passes a fixed
     * scale that steps down by 45 from 220 to 40, and then 0.
     */
    public static void initChart(String type, NormalDotView normalDotView, boolean drawIndicator) {

        normalDotView.setDrawIndicator(drawIndicator);
        normalDotView.initView(type, null, new float[]{220, 175, 130, 85, 40, 0});
        normalDotView.setBaseColor(R.color.color_ec7445, 0, 0);

    }

    /**
     * Reads only the first HealthData in the list, matching its detail items to slots by 1-based
     * position. It returns without drawing when the fragment is detached, because the binding and
     * resources would not be usable.
     */
    public void showChartData(String type, List<HealthData> list, NormalDotView normalDotView, boolean isAnim) {
        if (getActivity() == null || !isAdded())
            return;
        List<BaseChartModel> model = new ArrayList<>();
        int num;
        // The slot count fixes the x-axis: 7 for a week, 12 for a year, and otherwise the day
        // count of the displayed month, for example 31 or 28.
        if (type.equals("week")) {
            num = 7;
        } else if (type.equals("year")) {
            num = 12;
        } else {
            num = DateUtils.getDaysOfMonth(currentTime);
        }

        // The minimums start at 0 and take the first reading as a seed. A reading of 0 therefore
        // counts as "not yet set", and the next nonzero reading replaces it.
        int systolicMax = 0, diastoleMax = 0, systolicMin = 0, diastoleMin = 0;

        int avgDiastole = 0, avgSystolic = 0, index = 0;
        boolean hasOther;
        for (int i = 0; i < num; i++) {
            hasOther = false;

            if (!list.isEmpty()) {

                HealthData data = list.get(0);

                // The averages come from the same first entry on every slot pass, so they end up
                // with that entry's values whether or not any slot matches.
                avgDiastole = data.getValue("averageDiastolic");
                avgSystolic = data.getValue("averageSystolic");

                for (HealthItem item : data.getDetailList()) {
                    // A slot takes the first item whose position equals i + 1 and stops there. For
                    // example, an item at position 3 fills slot index 2, and a second item at
                    // position 3 is ignored.
                    if (item.getPosition() == i + 1) {
                        int systolicY = item.getValueY("averageSystolicY");
                        int diastoleY = item.getValueY("averageDiastolicY");

                        systolicMax = Math.max(systolicMax, systolicY);
                        diastoleMax = Math.max(diastoleMax, diastoleY);

                        if (diastoleMin == 0) {
                            diastoleMin = diastoleY;
                        } else {
                            diastoleMin = Math.min(diastoleMin, diastoleY);
                        }

                        if (systolicMin == 0) {
                            systolicMin = systolicY;
                        } else {
                            systolicMin = Math.min(systolicMin, systolicY);
                        }
                        hasOther = true;
                        // Ends as the last slot that held a reading, so the preselection lands on
                        // the newest data. With no readings it stays 0.
                        index = i;
                        model.add(new BaseChartModel(i, systolicY, i, diastoleY));
                        break;
                    }
                }
            }

            if (!hasOther) {
                // Empty slots still get a zero point, so the model always has exactly num entries
                // and onSelect can index it by slot.
                model.add(new BaseChartModel(i, 0));
            }
        }

        // Rounds the highest systolic value up to the next multiple of ten, always strictly above
        // it: 137 gives 140, and 140 gives 150. Without data the axis uses 220.
        int maxY = systolicMax == 0 ? 220 : ((systolicMax / 10) + 1) * 10;
        int[] intArray = new int[]{0, maxY};

        if (isAnim) {
            normalDotView.setDataAndRefresh(GraphicsUtils.getYaxis(intArray), model);
        } else {
            normalDotView.setDataNoAnimator(GraphicsUtils.getYaxis(intArray), model);
        }

        // Each figure shows "--" when it is 0 or less. For example, systolic readings of 118 and
        // 137 display as 118/137.
        mBinding.tvHighest.setText(((systolicMin <= 0) ? "--" : systolicMin) + "/" + ((systolicMax <= 0) ? "--" : systolicMax));
        mBinding.tvLowest.setText(((diastoleMin <= 0) ? "--" : diastoleMin) + "/" + ((diastoleMax <= 0) ? "--" : diastoleMax));
        // The average is written diastolic first and systolic second, the reverse of the order
        // used in the two lines above.
        mBinding.tvAvgDiastoliEntry.setText(((avgDiastole <= 0) ? "--" : avgDiastole) + "/" + ((avgSystolic <= 0) ? "--" : avgSystolic));

        // Moves the chart indicator and refreshes the detail labels for that slot without waiting
        // for a tap.
        normalDotView.setIndex(index);
        onSelect(index, index);
    }

    /**
     * The type travels in the arguments bundle, so initData can read it back after the fragment is
     * recreated.
     */
    public static BloodPressureNormalFragment newInstance(String type) {
        Bundle args = new Bundle();
        BloodPressureNormalFragment fragment = new BloodPressureNormalFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        type = getArguments() != null ? getArguments().getString("type") : "week";
        today = System.currentTimeMillis();
        // currentTime starts at now in seconds, so the first load shows the period that contains
        // today.
        currentTime = today / 1000L;
    }


    @Override
    public void initViews() {
        initChart(type, mBinding.mNormalDotView, true);

        mBinding.tvValueTip.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));

        mBinding.tv11.setText(StringUtils.getString(R.string.tip_22_0119_04));
        mBinding.tv12.setText("(" + StringUtils.getString(R.string.tip_21_1208_03) + ")");
        mBinding.tv13.setText(StringUtils.getString(R.string.tip_22_0119_06));
        mBinding.tv14.setText("(" + StringUtils.getString(R.string.tip_21_1208_03) + ")");

        mBinding.tv6.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_1210_01) +
                "<font size =" + "11" + " color=\"#666666\">" + "(" + StringUtils.getString(R.string.tip_21_1210_04) + ")" + "</font>"));
        mBinding.tv7.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_1210_02) +
                "<font size =" + "11" + " color=\"#666666\">" + "(" + StringUtils.getString(R.string.tip_21_1210_05) + ")" + "</font>"));
        mBinding.tv8.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_1210_03) +
                "<font size =" + "11" + " color=\"#666666\">" + "(" + StringUtils.getString(R.string.tip_21_1210_05) + ")" + "</font>"));

        // Fixed range texts for the reference table, set in code rather than taken from string
        // resources.
        mBinding.tv9.setText("<80");
        mBinding.tv10.setText("80-84");
        mBinding.tv30.setText("85-89");
        mBinding.tv31.setText("90-99");
        mBinding.tv32.setText("100-109");
        mBinding.tv33.setText("≥110");

        mBinding.tv15.setText("<90");
        mBinding.tv16.setText("<120");
        mBinding.tv17.setText("120-129");
        mBinding.tv18.setText("130-139");
        mBinding.tv19.setText("140-159");
        mBinding.tv20.setText("160-179");
        mBinding.tv21.setText("≥180");

        mBinding.tv22.setText("≥140");
        mBinding.tv23.setText(StringUtils.getString(R.string.tip_21_1210_06));
        mBinding.tv24.setText(StringUtils.getString(R.string.tip_21_1210_07));
        mBinding.tv25.setText(StringUtils.getString(R.string.tip_21_1210_08));
        mBinding.tv26.setText(StringUtils.getString(R.string.tip_21_1210_09));
        mBinding.tv27.setText(StringUtils.getString(R.string.tip_21_1210_10));
        mBinding.tv28.setText(StringUtils.getString(R.string.tip_21_1210_11));
        mBinding.tv29.setText(StringUtils.getString(R.string.tip_21_1210_12));

        mBinding.tv34.setText(StringUtils.getString(R.string.tip_22_0119_05));
        mBinding.tv35.setText("(" + StringUtils.getString(R.string.tip_21_1208_03) + ")");

        mBinding.tvTip1.setText(Html.fromHtml("<font color=\"#F96623\">" + "*" + "</font>" + StringUtils.getString(R.string.tip_21_1210_13)));
        mBinding.tvTip2.setText(Html.fromHtml("<font color=\"#F96623\">" + "*" + "</font>" + StringUtils.getString(R.string.tip_21_1210_14)));

        initListener();
    }

    @Override
    public void loadData() {
        getPressureBeatListByHttp();
    }

    private void initListener() {
        // The two arrow views share the onClick handler, which tells them apart by id.
        mBinding.mNormalDotView.setCallBack(this);
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);
    }

    /**
     * The previous arrow steps currentTime back one period and the next arrow steps it forward: 1
     * or 7 days for day and week, 1 or 12 months for month and year. A move is dropped when the
     * new start would be a full day or more after today. In week view, for instance, +7 days from
     * now is always rejected, so moving forward only works after moving back.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_last || id == R.id.iv_right) {
            long start = 0;
            switch (type) {
                case "day":
                    start = DateUtils.addDay(currentTime * 1000L, view.getId() == R.id.iv_last ? -1 : 1);
                    if (start - today >= 1000 * 60 * 60 * 24L) {
                        return;
                    }
                    break;
                case "week":
                    start = DateUtils.addDay(currentTime * 1000L, view.getId() == R.id.iv_last ? -7 : 7);
                    if (start - today >= 1000 * 60 * 60 * 24L) {
                        return;
                    }
                    break;
                case "month":
                    start = DateUtils.addMonth(currentTime * 1000L, view.getId() == R.id.iv_last ? -1 : 1);
                    if (start - today >= 1000 * 60 * 60 * 24L) {
                        return;
                    }
                    break;
                case "year":
                    start = DateUtils.addMonth(currentTime * 1000L, view.getId() == R.id.iv_last ? -12 : 12);
                    if (start - today >= 1000 * 60 * 60 * 24L) {
                        return;
                    }
                    break;
            }
            // Stores the new position in seconds before reloading, so the period bounds are
            // recomputed from it.
            currentTime = start / 1000L;
            getPressureBeatListByHttp();
        }
    }

    /**
     * Reloads the shown period. It draws from the cache without a query when that period already
     * has a non-empty result.
     */
    public void refreshChart() {
        getPressureBeatListByHttp();
    }

    /**
     * Maps "beginTime_endTime" in seconds to the raw query result, so revisiting a period with the
     * arrows skips the query. It lasts until onDestroyView.
     */
    private final Map<String, List<HealthData>> mCache = new HashMap<>();

    private void getPressureBeatListByHttp() {
        // Hides the next arrow only while currentTime equals the launch time in seconds, which is
        // true for the initial period.
        mBinding.ivRight.setVisibility((currentTime - today / 1000L) == 0 ? View.INVISIBLE : View.VISIBLE);
        // For "day" nothing is computed, so beginTime, endTime and the header keep their previous
        // values.
        switch (type) {
            case "day":
                break;
            case "week":
                beginTime = DateUtils.getFirstDayOfWeekFromMonDay(currentTime);
                endTime = DateUtils.getEndDayOfWeekFromMonDay(currentTime);
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000L, "yyyy.MM.dd"), DateUtils.toString(endTime * 1000L, "yyyy.MM.dd")));
                break;
            case "month":
                beginTime = DateUtils.getFirstDayOfMonth(currentTime);
                endTime = DateUtils.getEndDayOfMonth(currentTime);
                mBinding.tvDay.setText(DateUtils.toString(beginTime * 1000L, "yyyy.MM"));
                break;
            case "year":
                beginTime = DateUtils.getFirstDayOfYear(currentTime);
                endTime = DateUtils.getEndDayOfYear(currentTime);
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(beginTime * 1000L, "yyyy.MM"), DateUtils.toString(endTime * 1000L, "yyyy.MM")));
                break;
        }

        if (mCache.containsKey(beginTime + "_" + endTime)) {
            List<HealthData> list = mCache.get(beginTime + "_" + endTime);
            // A cached list that is null or empty is not reused, so that period is queried again.
            if (list != null && list.size() > 0) {

                showChartData(type, list, mBinding.mNormalDotView, true);

                return;
            }
        }
        final String key = beginTime + "_" + endTime;
        // Statistics are requested for every type except "day". The period bounds are passed in
        // seconds.
        HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(10002, beginTime, endTime)
                        .setStatistics(!"day".equals(type)).build(),
                new BaseCallback<List<HealthData>>() {

                    @Override
                    public void callback(int code, List<HealthData> data) {
                        // The callback stores the result under the key of the period it was asked
                        // for, and draws it only while that period is still shown.
                        mCache.put(key, data);
                        if (key.equals(beginTime + "_" + endTime))
                            showChartData(type, data, mBinding.mNormalDotView, true);
                    }
                });
    }

    /**
     * value is not used. The label date is derived from position: week adds position days to
     * beginTime, month adds them to the 1st of the current month, and year adds position months to
     * 1 January. For example, position 4 in month view shows the 5th of the month.
     */
    @Override
    public void onSelect(int position, float value) {

        switch (type) {
            case "day":
                break;
            case "week":
                long week = DateUtils.addDay(beginTime * 1000L, position);
                mBinding.tvTime.setText(DateUtils.toString(week, "yyyy.MM.dd") + " " + CommonUtil.getWeekStr(CommonUtil.getWeek(new Date(week)), mContext) + " " + StringUtils.getString(R.string.qinyou_pingjunshousuoyashuzhangya));
                break;
            case "month":
                long month = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentTime * 1000L, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), position);
                mBinding.tvTime.setText(DateUtils.toString(month, "yyyy.MM.dd") + " " + StringUtils.getString(R.string.qinyou_pingjunshousuoyashuzhangya));
                break;
            case "year":
                long year = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentTime * 1000L, "yyyy.01.01"), "yyyy.MM.dd").getTime(), position);
                mBinding.tvTime.setText(DateUtils.toString(year, "yyyy.MM") + " " + StringUtils.getString(R.string.qinyou_pingjunshousuoyashuzhangya));
                break;
        }

        List<BaseChartModel> modelList = mBinding.mNormalDotView.getChartData();

        // A position past the chart data, such as a tap before any data has loaded, clears the
        // reading and hides the status.
        if (position >= modelList.size()) {
            mBinding.tvValue.setText("--/--");
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
            return;
        }

        int systolic = (int) modelList.get(position).getY();
        int diastole = (int) modelList.get(position).getY2();

        BaseChartModel chartModel = modelList.get(position);

        // A missing half of the pair shows "--/--" instead of a half-empty value.
        String rate = (systolic == 0 || diastole == 0) ? "--/--" : String.format("%s/%s", (int) chartModel.getY(), (int) chartModel.getY2());
        mBinding.tvValue.setText(rate);

        // Both values must fall in the same band for a status to show. Positive values up to 90/60
        // get the red style, values strictly between 90–140 and 60–90 get the grey style, and
        // values of 140/90 or above get the red style. A mixed pair such as 150/80 matches no band
        // and hides the status.
        if ((systolic > 0 && systolic <= 90) && (diastole > 0 && diastole <= 60)) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueya_dixueya));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (systolic > 90 && systolic < 140 && (diastole > 60 && diastole < 90)) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_13));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (systolic >= 140 && diastole >= 90) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueya_gaoxueya));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns without sharing when there is no stored user, since the share card needs the avatar
     * and nickname.
     */
    public void share() {
        UserModel user = UserDao.getUser();
        if (user == null)
            return;
        // The indicator is turned off only while the view is rendered to an image, so the snapshot
        // has no indicator, and it is turned back on right after.
        mBinding.mNormalDotView.setDrawIndicator(false);
        String path = ImageUtils.viewSaveToImage(mBinding.mNormalDotView, System.currentTimeMillis() + ".jpg");
        mBinding.mNormalDotView.setDrawIndicator(true);
        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_bp_top);
        shareChartInfo.setBgBottom(R.mipmap.share_bp_bottom);
        shareChartInfo.setAvatar(user.getAvatar());
        shareChartInfo.setNickName(user.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_xueya));
        // The shared values and menu texts are copied from the labels currently on screen, so they
        // reflect whichever point and period are selected.
        shareChartInfo.setValues(new String[]{mBinding.tvValue.getText().toString(), StringUtils.getString(R.string.xueya_haomigongzhu)});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(path);
        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_ff3333});
        shareChartInfo.setMenus(new String[]{
                StringUtils.getString(R.string.xueya_pingjunshuzhangya),
                mBinding.tvAvgDiastoliEntry.getText().toString() + StringUtils.getString(R.string.xueya_haomigongzhu),
                StringUtils.getString(R.string.xueya_pingjunshousuoya),
                mBinding.tvHighest.getText().toString() + StringUtils.getString(R.string.xueya_haomigongzhu)});
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache together with the view, so a recreated view queries its periods again.
        mCache.clear();
    }
}

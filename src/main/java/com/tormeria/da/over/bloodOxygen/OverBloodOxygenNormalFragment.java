/*
 * Shows blood-oxygen ranges for one week, month or year as a bar chart, with arrows that step
 * between periods. initData reads the period type and device mac from the arguments, registers on
 * EventBus and pins currentDate to midnight today. loadData and refreshChart compute the bar index
 * for currentDate (in week mode this also sets monday and sunday), then getOxygenBeatListByHttp
 * works out beginTime and endTime. It serves data from an in-memory map keyed by that range, else
 * from device-stored data when offline or on failure, else from the server. showOxygenData draws
 * the bars and summary text, and onSelect fills the labels for the chosen bar.
 */
package com.tormeria.da.over.bloodOxygen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.health.HomeFeatureOxygenInfo;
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
import com.tormeria.da.databinding.FragmentBloodoxygennormalOverBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.net.HealthNet;
import com.tormeria.da.over.heart.OverHeartDayFragment;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.view.health.bloodOxygen.BloodOxygenDayFragment;
import com.tormeria.da.widget.chart.BaseScaleView;
import com.tormeria.da.widget.chart.NormalBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverBloodOxygenNormalFragment extends BaseFragment<BaseViewModel, FragmentBloodoxygennormalOverBinding>
        implements BaseScaleView.OnBaseScaleViewCallBack {
    /**
     * type is matched only against "week", "month" and "year" throughout; mac selects the stored
     * device used for offline data.
     */
    private String mac, type;
    /**
     * Anchor date of the shown period, kept at midnight and moved by the arrows.
     */
    private Date currentDate;
    private DeviceModel deviceModel;

    /**
     * beginTime and endTime are the millisecond range of the current request; today is midnight of
     * the day initData ran and is never moved.
     */
    private long beginTime = 0, endTime = 0, today;
    /**
     * Week bounds, set only by getIndex or selectTime and read only in week mode.
     */
    private long monday, sunday;

    /**
     * Server results keyed by "beginTime_endTime", so revisiting a period skips the network until
     * refreshChart clears it.
     */
    private Map<String, HomeFeatureOxygenInfo> cache;


    public static OverBloodOxygenNormalFragment newInstance(String type, String mac) {
        OverBloodOxygenNormalFragment overBloodOxygenNormalFragment = new OverBloodOxygenNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("mac", mac);
        overBloodOxygenNormalFragment.setArguments(bundle);
        return overBloodOxygenNormalFragment;
    }

    @Override
    public void initData() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        type = getArguments().getString("type");
        mac = getArguments().getString("mac");
        deviceModel = DeviceDao.getDevice(mac);
        cache = new HashMap<>();

        // Formatting to a date-only string and parsing it back drops the time of day, so
        // currentDate and today are both midnight and compare exactly.
        currentDate = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy.MM.dd"), "yyyy.MM.dd");
        today = currentDate.getTime();

        // The comparison chart is filled once here and is given no period, so navigation does not
        // change it.
        ChartShowBiz.initBloodOxygenUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setBloodOxygenUserComparisonChartData(mContext, mBinding.mLineChart2);
    }

    @Override
    public void initViews() {

        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.xueyang_xueyangfanwei));
        mBinding.tv2.setText(StringUtils.getString(R.string.xueyang_pingjunxueyang));

        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0702_liu_5));
        mBinding.tv8.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));

        // Registering this as callback routes bar selections to onSelect.
        initChart(type, mBinding.mNormalBarView, true);
        mBinding.mNormalBarView.setCallBack(this);

        mBinding.ivLast.setOnClickListener(v -> selectTime(v));
        mBinding.ivRight.setOnClickListener(v -> selectTime(v));
    }

    @Override
    public void loadData() {
        // Java evaluates getIndex() before the call runs, so in week mode monday and sunday are
        // already set when the fetch reads them.
        getOxygenBeatListByHttp(true, getIndex());
    }

    private void selectTime(View view) {

        long lastTime;

        // Moves currentDate by 7 days, 1 month or 12 months. A step landing one day or more past
        // today is ignored: from today, going forward a week gives today plus 7 days, which is at
        // least one day ahead, so the method returns.
        switch (type) {
            case "week":
                lastTime = DateUtils.addDay(currentDate.getTime(), view.getId() == R.id.iv_last ? -7 : 7);
                if (lastTime - today >= 24 * 60 * 60 * 1000) {
                    return;
                }
                currentDate = new Date(lastTime);
                int dayOfWeek = CommonUtil.getWeek(currentDate);
                // Assuming getWeek counts from 1 at the week's first day, a value of 3 gives
                // monday two days back and sunday six days after that.
                monday = DateUtils.addDay(currentDate.getTime(), -dayOfWeek + 1);
                sunday = DateUtils.addDay(monday, 6);

                break;
            case "month":
                lastTime = DateUtils.addMonth(currentDate.getTime(), view.getId() == R.id.iv_last ? -1 : 1);
                if (lastTime - today >= 24 * 60 * 60 * 1000) {
                    return;
                }
                currentDate = new Date(lastTime);

                break;

            case "year":
                lastTime = DateUtils.addMonth(currentDate.getTime(), view.getId() == R.id.iv_last ? -12 : 12);
                if (lastTime - today >= 24 * 60 * 60 * 1000) {
                    return;
                }
                currentDate = new Date(lastTime);

                break;
        }

        // Passing -1 makes showOxygenData leave the bar selection and the per-bar labels untouched
        // after navigating.
        getOxygenBeatListByHttp(true, -1);
    }

    /**
     * Clearing the map forces a fresh server request for the same period, reselecting the bar that
     * getIndex picks.
     */
    public void refreshChart() {
        cache.clear();
        getOxygenBeatListByHttp(false, getIndex());
    }

    private void getOxygenBeatListByHttp(boolean isShowLoading, int selectIndex) {

        // The right arrow is hidden only when currentDate is exactly today's midnight.
        mBinding.ivRight.setVisibility(currentDate.getTime() - today == 0 ? View.INVISIBLE : View.VISIBLE);

        // Local numeric period code 1, 2 or 3 sent to the server; it shadows the string field,
        // which is reached as this.type.
        int type = 0;

        switch (this.type) {
            case "week":
                type = 1;
                beginTime = monday;
                endTime = sunday;
                mBinding.tvDay.setText(String.format("%s-%s",
                        DateUtils.toString(monday, "yyyy.MM.dd"), DateUtils.toString(sunday, "yyyy.MM.dd")));

                break;
            case "month":
                type = 2;
                // Month range runs from the first of the month to the first of the next month;
                // year range from January 1 to the next January 1. Week range ends at sunday's
                // timestamp.
                beginTime = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.MM.01"), "yyyy.MM.dd").getTime();
                endTime = DateUtils.addMonth(beginTime, 1);
                mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM"));

                break;

            case "year":
                type = 3;
                beginTime = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                endTime = DateUtils.addMonth(beginTime, 12);
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(currentDate, "yyyy.01"),
                        DateUtils.toString(currentDate, "yyyy.12")));

                break;
        }

        // Cache hit redraws at once without any request.
        if (cache.containsKey(beginTime + "_" + endTime)) {
            int[] ints = TempBiz.oxygenInfo2ints(cache.get(beginTime + "_" + endTime), this.type, beginTime);
            showOxygenData(ints, selectIndex);
            return;
        }

        // Offline, falls back to the device-stored values for the same range.
        if (!SystemUtils.hasNetwork()) {
            getOxygenBeatListByCache(selectIndex);
            return;
        }

        // Captures the range at request time so a late reply can be stored under the right key and
        // told apart from the period now on screen.
        final long requestBegin = beginTime, requestEnd = endTime;
        // The server takes the range in seconds, hence the division by 1000.
        new HealthNet().getOxygenList(type, beginTime / 1000, endTime / 1000,
                new BaseObserver<HomeFeatureOxygenInfo>() {

                    @Override
                    public void onFail(int error, String msg) {
                        // On failure the message is shown and the device-stored data is drawn
                        // instead.
                        ToastUtils.showToast(msg);
                        getOxygenBeatListByCache(selectIndex);
                    }

                    @Override
                    public void onSuccess(HomeFeatureOxygenInfo oxygenInfo) {
                        // The reply is always cached, but drawn only if the user has not moved to
                        // another period while it was in flight.
                        cache.put(requestBegin + "_" + requestEnd, oxygenInfo);
                        if (requestBegin != beginTime || requestEnd != endTime) {
                            return;
                        }
                        int[] ints = TempBiz.oxygenInfo2ints(oxygenInfo, OverBloodOxygenNormalFragment.this.type,
                                beginTime);
                        showOxygenData(ints, selectIndex);
                    }
                });
    }

    private void getOxygenBeatListByCache(int selectIndex) {
        // The stored values are built inside TaskUtils.execute and passed to the second lambda for
        // drawing; beginTime and endTime are read from the fields when the task runs.
        TaskUtils.execute(f -> {
            int[] ints;
            switch (type) {
                case "week":
                    ints = GetDeviceDataBiz.getBloodOxygenWeekCash(mContext, deviceModel.getMac(), beginTime,
                            endTime);
                    break;
                case "month":
                    ints = GetDeviceDataBiz.getBloodOxygenMonthCash(mContext, deviceModel.getMac(), beginTime);
                    break;

                case "year":
                default:
                    ints = GetDeviceDataBiz.getBloodOxygenYearCash(mContext, deviceModel.getMac(), beginTime);
                    break;
            }

            f.onNext(ints);
        }, ints -> showOxygenData((int[]) ints, selectIndex));
    }


    /**
     * ints holds one pair per bar, the higher value first and the lower second, followed by three
     * summary values.
     */
    private void showOxygenData(int[] ints, int selectIndex) {

        showChartData(type, currentDate, ints, mBinding.mNormalBarView, true);

        // A non-negative index selects that bar and updates its labels as if the user had tapped
        // it.
        if (selectIndex != -1) {
            mBinding.mNormalBarView.setIndex(selectIndex);
            onSelect(selectIndex, 0f);
        }

        // the last three values hold the overall min, max and average
        int min = ints[ints.length - 3];
        int max = ints[ints.length - 2];
        int avg = ints[ints.length - 1];

        // Min and max both zero means no data, so the range shows "--"; a zero average likewise
        // shows "--" and "0%".
        if (min == 0 && max == 0) {
            mBinding.tvRange.setText("--");
        } else {
            mBinding.tvRange.setText(min + "-" + max);
        }
        mBinding.tvAvg.setText(avg == 0 ? "--" : String.valueOf(avg));
        mBinding.tvBeat.setText(avg == 0 ? "0%" : String.format("%.1f",
                BloodOxygenDayFragment.getPercentage(avg)) + "%");
    }

    public static void initChart(String type, NormalBarView barView, boolean drawIndicator) {
        barView.setDrawIndicator(drawIndicator);

        // Indicator drawing is switched by the caller: off for the share image, on for the screen.
        barView.initView(type, null, new float[]{100, 94, 88, 82, 76, 70});
        barView.setBaseColor(R.color.color_ffbb00);
    }

    public static void showChartData(
            String type,
            Date date,
            int[] values,
            NormalBarView barView, boolean isShowAnim) {

        List<BaseChartModel> ys = new ArrayList<>();

        // Bar count is 7 for a week, the month's day count, or 12 for a year, so values needs at
        // least twice that plus three entries.
        switch (type) {
            case "week":
                for (int i = 0; i < 7; i++) {
                    ys.add(new BaseChartModel(i, values[i * 2], i, values[i * 2 + 1]));
                }
                break;
            case "month":
                // Day count comes from the year and month of the given date, so February and
                // 31-day months get the right number of bars.
                int maxOfDay = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(date,
                        "yyyy")), Integer.valueOf(DateUtils.toString(date, "MM")));

                for (int i = 0; i < maxOfDay; i++) {
                    ys.add(new BaseChartModel(i, values[i * 2], i, values[i * 2 + 1]));
                }
                break;

            case "year":
                for (int i = 0; i < 12; i++) {
                    ys.add(new BaseChartModel(i, values[i * 2], i, values[i * 2 + 1]));
                }
                break;
        }

        // The three trailing summary values are excluded before the min and max of the bar values
        // are found.
        int[] ints = CommonUtil.getSmallestBiggest(CommonUtil.subInts(values, 0,
                values.length - 3));

        // Both results -1 is treated as no data, giving a fixed 70 to 100 axis.
        if (ints[0] == -1 && ints[1] == -1) {
            ints[0] = 70;
            ints[1] = 100;
        } else {
            // Rounds the low end down and the high end up to a multiple of ten: 93 and 98 give 90
            // and 100, while a max of 100 still becomes 110.
            ints[0] = (ints[0] / 10) * 10;
            ints[1] = (ints[1] / 10 + 1) * 10;
        }

        if (isShowAnim) {
            barView.setDataAndRefresh(OverHeartDayFragment.getYaxis(ints), ys);
        } else {
            barView.setDataNoAnimator(OverHeartDayFragment.getYaxis(ints), ys);
        }
    }

    @Override
    public void onSelect(int index, float data) {

        switch (type) {
            case "week":
                // The label date is monday plus index days, with the weekday name; month mode uses
                // the first of the month plus index days, year mode January plus index months.
                long time = DateUtils.addDay(monday, index);
                mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM.dd") + " " + CommonUtil.getWeekStr(CommonUtil.getWeek(new Date(time)),
                        mContext) + StringUtils.getString(R.string.xueyang_xueyangfanwei));
                break;
            case "month":
                long firstTime = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.MM.01"), "yyyy.MM.dd").getTime();
                time = DateUtils.addDay(firstTime, index);
                mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM.dd") + " " +
                        StringUtils.getString(R.string.xueyang_xueyangfanwei));
                break;

            case "year":
                long firstTime2 = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                time = DateUtils.addMonth(firstTime2, index);
                mBinding.tvTime.setText(DateUtils.toString(time, "yyyy.MM") + " " +
                        StringUtils.getString(R.string.xueyang_xueyangfanwei));
                break;
        }

        List<BaseChartModel> models = mBinding.mNormalBarView.getChartData();
        // An index past the drawn bars, such as the tail of a short month, shows "--%" and hides
        // the status.
        if (index >= models.size()) {
            mBinding.tvValue.setText("--%");
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
            return;
        }

        // getY holds the higher value and getY2 the lower one; if either is zero the value shows
        // "--%" and the status is hidden.
        int max = (int) models.get(index).getY(), min = (int) models.get(index).getY2();

        mBinding.tvValue.setText(max != 0 && min != 0 ? String.format("%s-%s", min, max) + "%" : "--%");
        mBinding.tvStatus.setVisibility(max != 0 && min != 0 ? View.VISIBLE : View.INVISIBLE);

        // The status band comes from the midpoint of the range: 88 and 95 give 91.5, the first
        // band; 78 and 84 give 81, the second; below 70 falls to the last.
        float avg = (min + max) / 2f;

        if (avg >= 90) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_11));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);

        } else if (avg < 90 & avg >= 80) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueyang_qingduqueyang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00cc00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00cc00_r5);
        } else if (avg < 80 & avg >= 70) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueyang_zhongduqueyang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffaa00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffaa00_r5);

        } else {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueyang_zhongduque));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
        }
    }

    /**
     * Requires a stored user for the avatar and nickname; without one a toast is shown and nothing
     * is shared.
     */
    public void share() {
        UserModel userModel = UserDao.getUser();

        if (userModel == null) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip44));
            return;
        }

        // The selection indicator is turned off only while the chart is saved to an image named by
        // the current time, then restored for the screen.
        mBinding.mNormalBarView.setDrawIndicator(false);

        String path = ImageUtils.viewSaveToImage(mBinding.mNormalBarView,
                System.currentTimeMillis() + ".jpg");

        mBinding.mNormalBarView.setDrawIndicator(true);

        ShareChartInfo info = new ShareChartInfo();

        info.setBgTop(R.mipmap.share_spo_top);
        info.setBgBottom(R.mipmap.share_spo_bottom);
        info.setAvatar(userModel.getAvatar());
        info.setNickName(userModel.getNickname());
        info.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        info.setTitle(StringUtils.getString(R.string.home_xueyang));
        info.setValues(new String[]{mBinding.tvValue.getText().toString()});
        info.setChartTimeStr(mBinding.tvDay.getText().toString());
        info.setChartPath(path);
        info.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00,
                R.drawable.shape_round_ff8800});

        // A range such as "90-98" splits into lowest and highest; "--" splits into one piece, so
        // both menu values fall back to "--".
        String[] split = mBinding.tvRange.getText().toString().split("-");

        info.setMenus(new String[]{StringUtils.getString(R.string.xueyang_pingjunxueyang),
                mBinding.tvAvg.getText().toString(), StringUtils.getString(R.string.xueyang_zuidixueyang),
                split.length == 2 ? split[0] : "--", StringUtils.getString(R.string.xueyang_zuigaoxueyang),
                split.length == 2 ? split[1] : "--"});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", info);

        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }

    private int getIndex() {
        int result = 0;

        switch (type) {
            case "week":
                // Index is zero-based within the period: weekday minus one, day of month minus one
                // (the 15th gives 14) or month minus one. Week mode also resets monday and sunday
                // from currentDate.
                result = CommonUtil.getWeek(currentDate) - 1;
                int dayOfWeek = CommonUtil.getWeek(currentDate);
                monday = DateUtils.addDay(currentDate.getTime(), -dayOfWeek + 1);
                sunday = DateUtils.addDay(monday, 6);
                break;
            case "month":
                result = Integer.valueOf(DateUtils.toString(currentDate, "dd")) - 1;
                break;
            case "year":
                result = Integer.valueOf(DateUtils.toString(currentDate, "MM")) - 1;
                break;
        }

        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {

        // Only events tagged with this class's simple name are handled, and hidden instances skip
        // them, so only the visible week, month or year page shares.
        if (event == null || TextUtils.isEmpty(event.getTag()) || !event.getTag().equals(getClass().getSimpleName())) {
            return;
        }

        if (isHidden()) {
            return;
        }

        share();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData, which checks first so that repeated initData
        // calls do not register twice.
        EventBus.getDefault().unregister(this);
    }
}

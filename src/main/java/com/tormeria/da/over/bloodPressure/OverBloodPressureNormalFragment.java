/*
 * Shows a week, month or year chart of blood pressure for one device, with a header for the
 * selected slot and the period's average systolic and diastolic values. The arguments give the
 * period type and the device MAC. currentDate, monday/sunday and beginTime/endTime hold the viewed
 * period and are set by getIndex, selectTime and getPressureBeatListByHttp before any data is
 * loaded. Data comes from an in-memory cache keyed by period bounds, then from HealthNet when
 * online, and otherwise or on failure from locally stored device data; each path ends in
 * showPressureData, which redraws the chart and can call onSelect to fill the header. A
 * FragmentShareChartEvent tagged with this class's simple name makes the visible instance build a
 * share image and open ShareChartActivity.
 */
package com.tormeria.da.over.bloodPressure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.network.BaseObserver;
import com.tormeria.common.network.entity.health.HomeFeaturePressureInfo;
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
import com.tormeria.da.biz.TempBiz;
import com.tormeria.da.biz.devicedata.GetDeviceDataBiz;
import com.tormeria.da.databinding.FragmentBloodpressurenormalOverBinding;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.net.HealthNet;
import com.tormeria.da.over.heart.OverHeartDayFragment;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the chart callback so that selecting a slot in mNormalDotView reaches onSelect.
 */
public class OverBloodPressureNormalFragment extends BaseFragment<BaseViewModel, FragmentBloodpressurenormalOverBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Expected to be "week", "month" or "year"; every switch in this class branches on it.
     */
    private String type;
    private String mac;
    private DeviceModel deviceModel;
    /**
     * Midnight timestamps of the first and last day of the shown week, set only by getIndex and
     * selectTime and read only for the "week" type.
     */
    private long monday, sunday;
    /**
     * Midnight of a day inside the viewed period; paging moves it by whole weeks, months or years,
     * and the forward arrow is hidden while it equals today.
     */
    private Date currentDate;
    /**
     * Server results keyed as "beginTime_endTime"; they are kept across paging so that returning
     * to a period skips the request, and refreshChart empties them.
     */
    private Map<String, HomeFeaturePressureInfo> cache;
    // 用来展示的日期区间
    private long beginTime = 0;
    private long endTime = 0;
    /**
     * Midnight of the day initData ran; it is the upper limit for paging and the test for hiding
     * the forward arrow.
     */
    private long today;

    /**
     * Type and MAC travel in the arguments Bundle, and initData reads them back under the same
     * keys.
     */
    public static OverBloodPressureNormalFragment newInstance(String type, String mac) {
        OverBloodPressureNormalFragment fragment = new OverBloodPressureNormalFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("mac", mac);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static and free of fragment state, so it only configures the given view; the float array is
     * the fixed scale handed to the view before data sets its axis.
     */
    public static void initChart(String type, NormalDotView mView, boolean drawIndicator) {
        mView.setDrawIndicator(drawIndicator);
        mView.initView(type, null, new float[]{220f, 175f, 130f, 85f, 40f, 0f});
        mView.setBaseColor(R.color.color_ff7700, 0, 0);
    }

    /**
     * Expects datas as systolic/diastolic pairs per slot followed by two averages: slot i reads
     * datas[2i] and datas[2i+1]. There are 7 slots for a week, the number of days in date's month,
     * or 12 for a year. Null input leaves the view untouched.
     */
    public static void showChartData(String type, Date date, int[] datas, NormalDotView mView, boolean isAnim) {
        if (datas == null) {
            return;
        }
        int count = 0;
        List<BaseChartModel> modelList = new ArrayList<>();
        switch (type) {
            case "week":
                count = 7;
                break;
            case "month":
                // The month count comes from date's year and month, e.g. a 30-day month gives 30
                // slots read from datas[0] to datas[59].
                count = DateUtils.getDaysOfMonth(Integer.valueOf(DateUtils.toString(date, "yyyy")), Integer.valueOf(DateUtils.toString(date, "MM")));
                break;
            case "year":
                count = 12;
                break;
        }
        for (int i = 0; i < count; i++) {
            modelList.add(new BaseChartModel(i, datas[i * 2], i, datas[i * 2 + 1]));
        }
        // Cuts off the two trailing averages so they do not widen the axis range.
        int[] midInts = CommonUtil.subInts(datas, 0, datas.length - 2);
        //数值范围
        int[] range = CommonUtil.getSmallestBiggest(midInts);
        // Both ends -1 is treated as no readings and falls back to a 0–220 axis. Otherwise the
        // minimum rounds down and the maximum rounds up past the next multiple of 10, e.g. 83..142
        // gives 80..150, and a maximum of exactly 140 also gives 150.
        if (range[0] == -1 && range[1] == -1) {
            range[0] = 0;
            range[1] = 220;
        } else {
            range[0] = range[0] / 10 * 10;
            range[1] = (range[1] / 10 + 1) * 10;
        }
        // Both branches pass the same axis and models; they differ only in whether the change
        // animates.
        if (isAnim) {
            mView.setDataAndRefresh(OverHeartDayFragment.getYaxis(range), modelList);
        } else {
            mView.setDataNoAnimator(OverHeartDayFragment.getYaxis(range), modelList);
        }
    }

    @Override
    public void initData() {
        type = getArguments().getString("type");
        mac = getArguments().getString("mac");
        // May be null; getPressureBeatListByCache checks it before reading local data.
        deviceModel = DeviceDao.getDevice(mac);
        // The guard avoids a second registration if initData runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.cache = new HashMap<>();
        // Formatting and parsing back through yyyy.MM.dd drops the time of day, so currentDate and
        // today are midnight values that compare exactly.
        this.currentDate = DateUtils.String2Data(DateUtils.toString(new Date(), "yyyy.MM.dd"), "yyyy.MM.dd");
        this.today = this.currentDate.getTime();
    }

    @Override
    public void initViews() {
        initChart(type, mBinding.mNormalDotView, true);
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvgSystolicPressure.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvgDiastolicPressure.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvValueTip.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv11.setText(StringUtils.getString(R.string.qinyou_pingjunshousuoya));
        mBinding.tv12.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.tv13.setText(StringUtils.getString(R.string.qinyou_pingjunshuzhangya));
        mBinding.tv14.setText(StringUtils.getString(R.string.qinyou_haomigongzhu));
        mBinding.mNormalDotView.setCallBack(this);
        // Both arrows share selectTime, which tells them apart by view id.
        mBinding.ivLast.setOnClickListener(view ->
                selectTime(view)
        );
        mBinding.ivRight.setOnClickListener(view ->
                selectTime(view)
        );
    }

    @Override
    public void loadData() {
        // getIndex runs first as the argument, and for the week type it also sets monday and
        // sunday, which the fetch needs for its bounds. The first load therefore selects today's
        // slot.
        getPressureBeatListByHttp(true, getIndex());
    }

    /**
     * Pages one period back or forward. A forward step landing a day or more after today is
     * ignored: from the current week, +7 days differs by 7×86400000 and returns without loading,
     * while a step landing exactly on today is allowed.
     */
    private void selectTime(View view) {
        long timeLong = 0l;
        switch (type) {
            case "week":
                timeLong = DateUtils.addDay(currentDate.getTime(), view.getId() == R.id.iv_last ? -7 : 7);
                if (timeLong - today >= 86400000L) {
                    return;
                }
                currentDate = new Date(timeLong);
                int week = CommonUtil.getWeek(currentDate);
                // Moves back to the day where CommonUtil.getWeek gives 1 and spans six more days;
                // getIndex does the same for the first load.
                monday = DateUtils.addDay(currentDate.getTime(), -week + 1);
                sunday = DateUtils.addDay(monday, 6);
                break;
            case "month":
                timeLong = DateUtils.addMonth(currentDate.getTime(), view.getId() == R.id.iv_last ? -1 : 1);
                if (timeLong - today >= 86400000L) {
                    return;
                }
                currentDate = new Date(timeLong);
                break;
            case "year":
                timeLong = DateUtils.addMonth(currentDate.getTime(), view.getId() == R.id.iv_last ? -12 : 12);
                if (timeLong - today >= 86400000L) {
                    return;
                }
                currentDate = new Date(timeLong);
                break;
        }
        // -1 means nothing is preselected after paging; showPressureData then skips setIndex and
        // onSelect.
        getPressureBeatListByHttp(false, -1);
    }

    /**
     * Drops all cached server results, then reloads the current period with currentDate's slot
     * selected.
     */
    public void refreshChart() {
        this.cache.clear();
        getPressureBeatListByHttp(false, getIndex());
    }

    private void getPressureBeatListByHttp(boolean showDialog, int index) {
        // The forward arrow is hidden exactly when currentDate equals today.
        mBinding.ivRight.setVisibility(currentDate.getTime() - today == 0 ? View.INVISIBLE : View.VISIBLE);
        int typeCode = 0;
        switch (type) {
            case "week":
                typeCode = 1;
                // Week bounds come from monday and sunday, so getIndex or selectTime must have run
                // first. Here endTime is the start of Sunday, whereas the month and year ends are
                // the start of the next period.
                beginTime = monday;
                endTime = sunday;
                String dayStr = String.format("%s-%s", DateUtils.toString(monday, "yyyy.MM.dd"), DateUtils.toString(sunday, "yyyy.MM.dd"));
                mBinding.tvDay.setText(dayStr);
                break;
            case "month":
                typeCode = 2;
                // Finds the first day of the month at midnight by formatting with a fixed day and
                // parsing it back; the year case does the same with January 1.
                beginTime = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.MM.01"), "yyyy.MM.dd").getTime();
                endTime = DateUtils.addMonth(beginTime, 1);
                mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM"));
                break;
            case "year":
                typeCode = 3;
                beginTime = DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.01.01"), "yyyy.MM.dd").getTime();
                endTime = DateUtils.addMonth(beginTime, 12);
                mBinding.tvDay.setText(String.format("%s-%s", DateUtils.toString(currentDate, "yyyy.01"), DateUtils.toString(currentDate, "yyyy.12")));
                break;
        }
        // A cached entry for these exact bounds is shown without a request.
        if (cache.containsKey(beginTime + "_" + endTime)) {
            int[] ints = TempBiz.pressureInfo2ints(cache.get(beginTime + "_" + endTime), type, beginTime);
            showPressureData(ints, index);
            return;
        }
        if (!SystemUtils.hasNetwork()) {
            getPressureBeatListByCache(index);
            return;
        }
        // Copies of the bounds let the callback tell whether the user paged away while the request
        // ran.
        final long reqBegin = beginTime;
        final long reqEnd = endTime;
        // The server takes seconds, so the millisecond bounds are divided by 1000.
        new HealthNet().getPressureList(typeCode, reqBegin / 1000, reqEnd / 1000, new BaseObserver<HomeFeaturePressureInfo>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
                // On failure the period is filled from local device data instead.
                getPressureBeatListByCache(index);
            }

            @Override
            public void onSuccess(HomeFeaturePressureInfo model) {
                // The result is stored under the requested bounds even when stale, so paging back
                // later hits the cache. The display updates only if the bounds still match.
                cache.put(reqBegin + "_" + reqEnd, model);
                if (reqBegin != beginTime || reqEnd != endTime) {
                    return;
                }
                int[] ints = TempBiz.pressureInfo2ints(model, type, reqBegin);
                showPressureData(ints, index);
            }
        });
    }

    /**
     * Local data needs a device; without one the averages show "--" and the chart keeps what it
     * had.
     */
    private void getPressureBeatListByCache(int index) {
        if (deviceModel == null) {
            showPressureData(null, index);
            return;
        }
        // Reading runs through TaskUtils.execute, and the emitted array is passed to the second
        // lambda for display.
        TaskUtils.execute(emitter -> {
            int[] ints = null;
            switch (type) {
                case "week":
                    ints = GetDeviceDataBiz.getBloodPressureWeekCash(mContext, deviceModel.getMac(), monday, sunday);
                    break;
                case "month":
                    String strMonth = DateUtils.toString(currentDate, "yyyy.MM.01");
                    ints = GetDeviceDataBiz.getBloodPressureMonthCash(mContext, deviceModel.getMac(), DateUtils.String2Data(strMonth, "yyyy.MM.dd").getTime());
                    break;
                // The default branch covers "year" and any other type, reading from January 1 of
                // currentDate's year.
                default:
                    String strYear = DateUtils.toString(currentDate, "yyyy.01.01");
                    ints = GetDeviceDataBiz.getBloodPressureYearCash(mContext, deviceModel.getMac(), DateUtils.String2Data(strYear, "yyyy.MM.dd").getTime());
                    break;
            }
            emitter.onNext(ints);
        }, (value) -> {
            showPressureData((int[]) value, index);
        });
    }

    /**
     * Null input only resets the averages, so the chart keeps its earlier data. An index of -1
     * redraws without selecting a slot.
     */
    private void showPressureData(int[] ints, int index) {
        if (ints == null) {
            mBinding.tvAvgSystolicPressure.setText("--");
            mBinding.tvAvgDiastolicPressure.setText("--");
            return;
        }
        showChartData(type, currentDate, ints, mBinding.mNormalDotView, true);
        if (index != -1) {
            mBinding.mNormalDotView.setIndex(index);
            onSelect(index, 0);
        }
        // The last two entries are the averages; 0 means no data and shows as "--".
        int avgSystolicPressure = ints[ints.length - 2];
        int avgDiastolicPressure = ints[ints.length - 1];
        mBinding.tvAvgSystolicPressure.setText(avgSystolicPressure == 0 ? "--" : String.valueOf(avgSystolicPressure));
        mBinding.tvAvgDiastolicPressure.setText(avgDiastolicPressure == 0 ? "--" : String.valueOf(avgDiastolicPressure));
    }

    /**
     * Runs for a selected slot and from showPressureData. The header names the slot's date,
     * weekday or month by counting position from monday, the first of the month or January 1.
     */
    @Override
    public void onSelect(int position, float selectY) {
        switch (type) {
            case "week":
                long timeLongWeek = DateUtils.addDay(monday, position);
                String str = DateUtils.toString(timeLongWeek, "yyyy.MM.dd");
                str += " " + CommonUtil.getWeekStr(CommonUtil.getWeek(new Date(timeLongWeek)), mContext);
                str += StringUtils.getString(R.string.qinyou_pingjunshousuoyashuzhangya);
                mBinding.tvTime.setText(str);
                break;
            case "month":
                long timeLongMonth = DateUtils.addDay(DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.MM.01"), "yyyy.MM.dd").getTime(), position);
                mBinding.tvTime.setText(DateUtils.toString(timeLongMonth, "yyyy.MM.dd") + " " + StringUtils.getString(R.string.qinyou_pingjunshousuoyashuzhangya));
                break;
            case "year":
                long timeLongYear = DateUtils.addMonth(DateUtils.String2Data(DateUtils.toString(currentDate, "yyyy.01.01"), "yyyy.MM.dd").getTime(), position);
                mBinding.tvTime.setText(DateUtils.toString(timeLongYear, "yyyy.MM") + " " + StringUtils.getString(R.string.qinyou_pingjunshousuoyashuzhangya));
                break;
        }
        List<BaseChartModel> models = mBinding.mNormalDotView.getChartData();
        // A position past the chart's models, e.g. 30 in a 30-day month whose last index is 29,
        // shows "--/--" and hides the status.
        if (position >= models.size()) {
            mBinding.tvValue.setText("--/--");
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
            return;
        }
        // Y holds systolic and Y2 diastolic, matching the pair order built in showChartData.
        int valueBig = (int) models.get(position).getY();
        int valueSmall = (int) models.get(position).getY2();
        mBinding.tvValue.setText(valueBig == 0 || valueSmall == 0 ? "--/--" : String.format("%s/%s", valueBig, valueSmall));
        // Both values must fall in the same band to show a status: ≤90/≤60 gives xueya_dixueya,
        // 91–139/61–89 gives tip_21_0702_liu_13, and ≥140/≥90 gives xueya_gaoxueya. Mixed pairs
        // such as 150/85 or 85/70 hide the status.
        if (valueBig > 0 && valueBig <= 90 && valueSmall > 0 && valueSmall <= 60) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueya_dixueya));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (valueBig > 90 && valueBig < 140 && valueSmall > 60 && valueSmall < 90) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_13));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (valueBig >= 140 && valueSmall >= 90) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueya_gaoxueya));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
        }
    }

    public void share() {
        // Nothing is shared when UserDao has no stored user.
        UserModel userModel = UserDao.getUser();
        if (userModel == null) {
            return;
        }
        // 生成分享图片
        mBinding.mNormalDotView.setDrawIndicator(false);
        String picPath = ImageUtils.viewSaveToImage(mBinding.mNormalDotView, System.currentTimeMillis() + ".jpg");
        mBinding.mNormalDotView.setDrawIndicator(true);
        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_bp_top);
        shareChartInfo.setBgBottom(R.mipmap.share_bp_bottom);
        shareChartInfo.setAvatar(userModel.getAvatar());
        shareChartInfo.setNickName(userModel.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        shareChartInfo.setTitle(StringUtils.getString(R.string.home_xueya));
        // Values and menus copy the text already on screen, so the share shows whatever slot and
        // averages are displayed, including "--".
        shareChartInfo.setValues(new String[]{mBinding.tvValue.getText().toString(), StringUtils.getString(R.string.xueya_haomigongzhu)});
        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(picPath);
        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_ff3333});
        // Menu entries alternate label and value, diastolic first, in the same order as the two
        // drawables given to setMenuImages.
        shareChartInfo.setMenus(new String[]{StringUtils.getString(R.string.xueya_pingjunshuzhangya), mBinding.tvAvgDiastolicPressure.getText().toString() + StringUtils.getString(R.string.xueya_haomigongzhu), StringUtils.getString(R.string.xueya_pingjunshousuoya), mBinding.tvAvgSystolicPressure.getText().toString() + StringUtils.getString(R.string.xueya_haomigongzhu)});
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        Navigator.INSTANCE.start(getActivity(), ShareChartActivity.class, bundle);
    }

    /**
     * Returns the 0-based slot of currentDate: the weekday position for a week, the day minus one
     * for a month (the 15th gives 14), and the month minus one for a year (March gives 2). For the
     * week type it also resets monday and sunday.
     */
    private int getIndex() {
        int index = 0;
        switch (type) {
            case "week":
                index = CommonUtil.getWeek(currentDate) - 1;
                int week = CommonUtil.getWeek(currentDate);
                monday = DateUtils.addDay(currentDate.getTime(), -week + 1);
                sunday = DateUtils.addDay(monday, 6);
                break;
            case "month":
                index = Integer.valueOf(DateUtils.toString(currentDate, "dd")) - 1;
                break;
            case "year":
                index = Integer.valueOf(DateUtils.toString(currentDate, "MM")) - 1;
                break;
        }
        return index;
    }

    /**
     * Every instance of this class matches the same tag, so the isHidden check lets only the
     * visible one respond.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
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
        EventBus.getDefault().unregister(this);
    }

}

package com.tormeria.da.over.bloodOxygen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tormeria.da.R;
import com.tormeria.da.biz.async.HealthDataDownloadBiz;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.over.bloodPressure.OverBloodPressureDayFragment;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血氧日数据: the selected day's readings from the local store (after the day file is synced), drawn
 * as a line with the scale view as scrubber. The scrubber snaps to the nearest reading within 120
 * minutes.
 */
public class OverBloodOxygenDayFragment extends OverBaseBloodOxygenDayFragment implements BaseScaleView.OnBaseScaleViewCallBack {
    //血氧日数据, x in minutes of the day and y in %
    private final List<Entry> mDataList = new ArrayList<>();

    //获取创建
    public static OverBloodOxygenDayFragment newInstance(String mac) {
        OverBloodOxygenDayFragment fragment = new OverBloodOxygenDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        OverBloodPressureDayFragment.initLineChart(mContext, mBinding.mLineChart, true);
    }

    //初始化视图
    @Override
    public void initViews() {
        super.initViews();
        mBinding.mBaseScaleView.initView("day", null, new float[]{100, 94, 88, 82, 76, 70});
        mBinding.mBaseScaleView.setBaseColor(R.color.color_ec7445);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        mBinding.mBaseScaleView.setCallBack(this);
    }

    //刷新图表
    @Override
    public void refreshChart() {
        super.refreshChart();
        long startTime = currentDate.getTime();
        long endTime = startTime + 86400000L;
        // The sync call takes seconds while the local query below uses milliseconds.
        new HealthDataDownloadBiz().sync("blood_oxygen", startTime / 1000, new HealthDataDownloadBiz.OnSyncBizCallBack() {
            @Override
            public void onSuccess() {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                List<DeviceOtherDataModel> dataList = DeviceOtherDataDao.getDateList("\u8840\u6c27", startTime, endTime);
                mDataList.clear();
                for (DeviceOtherDataModel dataModel : dataList) {
                    int value = (int) dataModel.getValue1();
                    if (value > 0) {
                        mDataList.add(new Entry((dataModel.getTimestamp() - startTime) / (60 * 1000f), value));
                    }
                }
                showOxygenData();
            }
        });
    }

    //展示血氧数据
    private void showOxygenData() {
        int min = 0, max = 0, sum = 0;
        List<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();
        Entry previous = null;
        for (Entry entry : mDataList) {
            int value = (int) entry.getY();
            min = min == 0 ? value : Math.min(min, value);
            max = Math.max(max, value);
            sum += value;
            // Minutes become hours on the chart; a gap of more than 120 minutes starts a new line.
            Entry hourEntry = new Entry(entry.getX() / 60f, value);
            if (previous != null && entry.getX() - previous.getX() > 120) {
                dataSets.add(getLineDataSet(mContext, widen(values)));
                values = new ArrayList<>();
            }
            values.add(hourEntry);
            previous = entry;
        }
        if (!values.isEmpty()) {
            dataSets.add(getLineDataSet(mContext, widen(values)));
        }
        LineData lineData = new LineData(dataSets);
        lineData.setDrawValues(false);
        mBinding.mLineChart.getAxisLeft().setAxisMinimum(70);
        mBinding.mLineChart.getAxisLeft().setAxisMaximum(100);
        mBinding.mLineChart.setData(lineData);
        mBinding.mLineChart.animateXY(1000, 1000);
        mBinding.mLineChart.invalidate();

        mBinding.tvRange.setText(max <= 0 ? "--" : min + "-" + max);
        mBinding.tvAvg.setText(mDataList.isEmpty() ? "--" : String.valueOf(sum / mDataList.size()));

        // The last reading of the day is selected after loading, 00:00 when there is none.
        float lastMinute = mDataList.isEmpty() ? 0 : mDataList.get(mDataList.size() - 1).getX();
        float x1 = mBinding.mBaseScaleView.getX1();
        float v = lastMinute / 1440f * (mBinding.mBaseScaleView.getX2() - x1) + x1;
        mBinding.mBaseScaleView.setIndex(v);
        onSelect(-1, v);
    }

    /**
     * A single point draws no line, so a copy is added half an hour beside it.
     */
    private static ArrayList<Entry> widen(ArrayList<Entry> values) {
        if (values.size() == 1) {
            Entry entry = values.get(0);
            if (entry.getX() < 0.5f) {
                values.add(new Entry(entry.getX() + 0.5f, entry.getY()));
            } else {
                values.add(0, new Entry(entry.getX() - 0.5f, entry.getY()));
            }
        }
        return values;
    }

    private static LineDataSet getLineDataSet(Context context, ArrayList<Entry> values) {
        LineDataSet lineDataSet = new LineDataSet(values, "BloodOxygen");
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(context.getResources().getColor(R.color.color_ec7445));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        return lineDataSet;
    }

    //选择
    @Override
    public void onSelect(int index, float x) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        float x1 = mBinding.mBaseScaleView.getX1();
        float w = mBinding.mBaseScaleView.getX2() - x1;
        // Turns the scale position back into a minute of the day, 0 to 1440.
        int currentX = w == 0 ? 0 : (int) (1440 * (x - x1) / w);
        int value = 0;
        Entry nearest = null;
        for (Entry entry : mDataList) {
            if (nearest == null || Math.abs(entry.getX() - currentX) < Math.abs(nearest.getX() - currentX)) {
                nearest = entry;
            }
        }
        if (nearest != null && Math.abs((int) nearest.getX() - currentX) <= 120) {
            currentX = (int) nearest.getX();
            value = (int) nearest.getY();
            mBinding.mBaseScaleView.setIndex(currentX / 1440f * w + x1);
        }
        mBinding.tvTime.setText(CommonUtil.toString(new Date(currentX * 60L * 1000), "HH:mm"));
        mBinding.tvValue.setText(value == 0 ? "--%" : value + "%");
        mBinding.tvStatus.setVisibility(value == 0 ? View.INVISIBLE : View.VISIBLE);
        if (value >= 90) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_21_0702_liu_11));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
        } else if (value >= 80) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.xueyang_qingduqueyang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00cc00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00cc00_r5);
        } else if (value >= 70) {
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
     * 刷新图表事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event) {
        refreshChart();
    }

    /**
     * 分享图表事件: OverBloodOxygenActivity tags the day share "BloodOxygenDayFragment".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
        if (event == null || TextUtils.isEmpty(event.getTag())) {
            return;
        }
        if (!event.getTag().equals("BloodOxygenDayFragment")) {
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

/*
 * Shows one day of body-temperature readings as a line chart with a draggable scale view, a
 * summary of range, average and a score, and a second comparison chart built by ChartShowBiz.
 * initData fixes the day and today's midnight and registers for EventBus events, and initViews
 * sets up the views. loadData, the day arrows and RefreshChartEvent all go through refreshChart,
 * which queries HiDataManager for that day and hands the result to showData. That result is also
 * kept in mHealthDataList so onSelect can find the reading nearest a touched position, and share
 * copies the texts showData and onSelect wrote into a share screen.
 */
package com.tormeria.da.view.health.temperature;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.tormeria.common.base.BaseCallback;
import com.tormeria.common.base.BaseFragment;
import com.tormeria.common.base.BaseViewModel;
import com.tormeria.common.log.LogUtils;
import com.tormeria.common.network.entity.health.HomeFeatureTemperatureInfo;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.commponent.Navigator;
import com.tormeria.commponent.module.data.HealthConfig;
import com.tormeria.commponent.module.data.HealthData;
import com.tormeria.commponent.module.data.HiDataManager;
import com.tormeria.da.R;
import com.tormeria.da.biz.ChartShowBiz;
import com.tormeria.da.databinding.FragmentTemperaturedayBinding;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.event.FragmentShareChartEvent;
import com.tormeria.da.model.event.RefreshChartEvent;
import com.tormeria.da.remote.MyApp;
import com.tormeria.da.util.CommonUtil;
import com.tormeria.da.util.ImageUtils;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.util.UnitConvertUtils;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.widget.chart.BaseScaleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the scale view callback so that selections on mBaseScaleView arrive in onSelect.
 */
public class TemperatureDayFragment extends BaseFragment<BaseViewModel, FragmentTemperaturedayBinding> implements BaseScaleView.OnBaseScaleViewCallBack {

    /**
     * Midnight of the shown day. It is moved in whole days by onClick, and onSelect uses it to
     * turn reading timestamps into minutes of the day.
     */
    public Date currentDate;
    /**
     * Midnight of the day the fragment was set up. It hides the right arrow and stops navigation
     * past today.
     */
    private long todayTimeMillis;

    /**
     * Last query result, or null before the first callback. onSelect searches it for the nearest
     * reading.
     */
    private List<HealthData> mHealthDataList;

    /**
     * Static setup shared with other screens: no touch, drag or zoom, and the axes, grid, legend
     * and description are all hidden. The chart ends with an empty LineData, so getData() is
     * non-null and later calls take their update branch.
     */
    public static void initLineChart(Context context, LineChart mLineChart) {
        //偏移（防止图表侧边被裁剪）
        mLineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        //设置背景颜色
        mLineChart.setBackgroundColor(context.getResources().getColor(R.color.transp));
        //设置描述文本
        mLineChart.getDescription().setEnabled(false);
        //设置支持触控手势
        mLineChart.setTouchEnabled(false);
        //拖拽
        mLineChart.setDragEnabled(false);
        //缩放
        mLineChart.setScaleEnabled(false);
        //如果设置为true，拖拽缩放可以x轴和y轴同时缩放。默认是否
        mLineChart.setPinchZoom(false);
        //设置网格背景是否允许绘制有默认是false
        mLineChart.setDrawGridBackground(false);
        // 最大的距离点（单位dp）
        mLineChart.setMaxHighlightDistance(300);


        //X轴的数据
        XAxis xAxis = mLineChart.getXAxis();
        // The x range 0 to 24 matches the hour-based x values that showData computes.
        xAxis.setEnabled(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(24f);


        //左侧Y轴
        YAxis leftYAxis = mLineChart.getAxisLeft();
        // Both y axes are hidden, but showChartData still sets the left axis minimum and maximum,
        // which fix the vertical scale of the line.
        leftYAxis.setEnabled(false);

        //右侧Y轴并隐藏
        YAxis rightYAxis = mLineChart.getAxisRight();
        rightYAxis.setEnabled(false);

        Legend legend = mLineChart.getLegend();
        // 隐藏说明描述工具
        legend.setEnabled(false);

        // The animation is started here and restarted each time new data sets are added.
        mLineChart.animateXY(1000, 1000);

        // An empty LineData with values hidden, so the first data load only swaps its data sets.
        LineData lineData = new LineData();
        lineData.setDrawValues(false);
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    /**
     * Builds line segments from temperatureInfo and returns {min, max} widened to multiples of
     * ten. A gap of more than 120 between consecutive truncated X values starts a new LineDataSet,
     * so the line is not drawn across missing stretches. The caller's chart either keeps its
     * LineData and swaps data sets, or gets a new LineData.
     */
    public static float[] showChartData(Context context, HomeFeatureTemperatureInfo temperatureInfo, LineChart mLineChart) {
        List<LineDataSet> dataSetList = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();

        HomeFeatureTemperatureInfo.ListBean lastListBean = null;

        // 1小时:3600， 一天的x值: 86400
        float yAxisMax[] = new float[]{-1, -1};
        for (HomeFeatureTemperatureInfo.ListBean listBean : temperatureInfo.getList()) {
            // X is parsed as a float, truncated, then divided by 60. For example "125.9" becomes
            // 125 and then about 2.083.
            float xEntity = (Float.valueOf(listBean.getX()).intValue()) / 60f;
            float yEntity = listBean.getMaxY();

            // -1 marks that no minimum or maximum has been taken yet.
            if (yAxisMax[0] == -1 || yEntity < yAxisMax[0]) {  // 最小值
                yAxisMax[0] = yEntity;
            }
            if (yAxisMax[1] == -1 || yEntity > yAxisMax[1]) { // 最大值
                yAxisMax[1] = yEntity;
            }

            // For example, X values 100 then 250 differ by 150, so the entries so far are closed
            // as one data set and 250 starts the next.
            if (lastListBean != null && Float.valueOf(listBean.getX()).intValue() - Float.valueOf(lastListBean.getX()).intValue() > 120) {
                // A segment with one entry gets a copy 0.5 to its left, because a lone point gives
                // the line nothing to draw between, and circles are turned off.
                if (entries.size() == 1) {
                    Entry firstEntity = entries.get(0);
                    entries.add(0, new Entry(firstEntity.getX() - 0.5f, firstEntity.getY()));
                }
                dataSetList.add(getLineDataSet(context, entries, "Temperature"));
                entries = new ArrayList<>();
                entries.add(new Entry(xEntity, yEntity));
            } else {
                entries.add(new Entry(xEntity, yEntity));
            }

            lastListBean = listBean;
        }

        // With no readings the axis falls back to 30 to 50.
        if (yAxisMax[0] == -1 && yAxisMax[1] == -1) {
            yAxisMax[0] = 30;
            yAxisMax[1] = 50;
        } else {
            // Rounds the minimum down and the maximum up to the next ten. For example min 36.4 and
            // max 37.8 give (int)3.64*10 = 30 and (int)4.78*10 = 40.
            yAxisMax[0] = ((int) (yAxisMax[0] / 10) * 10);
            yAxisMax[1] = ((int) (yAxisMax[1] / 10 + 1) * 10);
        }
        mLineChart.getAxisLeft().setAxisMinimum(yAxisMax[0]);
        mLineChart.getAxisLeft().setAxisMaximum(yAxisMax[1]);

        // Flushes the last open segment, applying the same one-entry padding as above.
        if (!entries.isEmpty()) {
            if (entries.size() == 1) {
                Entry firstEntity = entries.get(0);
                entries.add(0, new Entry(firstEntity.getX() - 0.5f, firstEntity.getY()));
            }
            dataSetList.add(getLineDataSet(context, entries, "Temperature"));
        }

        // LineData takes the data sets as an array.
        LineDataSet[] lineDataSets = new LineDataSet[dataSetList.size()];
        int i = 0;
        for (LineDataSet dataSet : dataSetList) {
            lineDataSets[i++] = dataSet;
        }

        // 如果已经有数据的话（已经有绘制好的图表）, 则直接更新多条数据
        if (mLineChart.getData() != null) {
            //先清空所有的数据集
            mLineChart.getData().clearValues();
            //添加数据集
            for (LineDataSet dataSet : lineDataSets) {
                // The existing data was cleared just before, so the chart shows only these
                // segments.
                mLineChart.getData().addDataSet(dataSet);
            }

            //生成最终的折线数据
            mLineChart.getData().setDrawValues(false);
            mLineChart.animateXY(1000, 1000);
            // 刷新图表
            mLineChart.getData().notifyDataChanged();
            // Both the data and the chart must be notified, or the chart keeps its old bounds.
            mLineChart.notifyDataSetChanged();
            return yAxisMax;
        }

        // Reached only when the chart has no data yet, for example if initLineChart was not called
        // on it.
        LineData lineData = new LineData(lineDataSets);
        lineData.setDrawValues(false);
        mLineChart.setData(lineData);
        return yAxisMax;
    }

    /**
     * Styles one segment: a horizontal Bezier curve with light smoothing (0.1), no point circles,
     * a 1-pixel orange line and a gradient fill under it.
     */
    public static LineDataSet getLineDataSet(Context context, ArrayList<Entry> entries, String title) {
        LineDataSet lineDataSet = new LineDataSet(entries, title);
        //设置线的类型是贝塞尔曲线
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.1f);
        //是否绘制坐标对应数值圆点
        lineDataSet.setDrawCircles(false);
        //线的宽度
        lineDataSet.setLineWidth(1f);
        //是否绘制颜色填充区域
        lineDataSet.setDrawFilled(true);
        // The fill drawable is set after the line color so the gradient is not overridden by the
        // line color.
        lineDataSet.setColor(context.getResources().getColor(R.color.color_ffaa00));
        //设置渐变色（注意阴影也会跟着设置成渐变色，需要再设置一次阴影颜色）
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_jb_ffcc00_ffffff));
        //设置点击后是否显示折线交点上的线条
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        return lineDataSet;
    }


    /**
     * Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so currentDate and
     * todayTimeMillis are the same midnight. That makes the equality test in refreshChart work for
     * today.
     */
    @Override
    public void initData() {
        String string = DateUtils.toString(new Date(), "yyyy-MM-dd");
        currentDate = DateUtils.String2Data(string, "yyyy-MM-dd");
        todayTimeMillis = currentDate.getTime();
        // The comparison chart on mLineChart2 is set up and filled once here. Day navigation does
        // not refresh it.
        ChartShowBiz.initTemperatureUserComparisonChart(mBinding.mObjectScaleView, mBinding.mLineChart2);
        ChartShowBiz.setTemperatureUserComparisonChartData(mContext, mBinding.mLineChart2);
        // The guard avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initViews() {
        mBinding.tvValue.setTypeface(MyApp.getNumberTypefaceXi());
        mBinding.tvAvg.setTypeface(MyApp.getNumberTypefaceXi());

        mBinding.tv1.setText(StringUtils.getString(R.string.tiwen_tiwenfanwei));
        mBinding.tv1.setText(StringUtils.getString(R.string.tiwen_tiwenfanwei));
        mBinding.tv2.setText(StringUtils.getString(R.string.tiwen_pingjuntiwen));
        mBinding.tv3.setText("");
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0702_liu_10));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_21_0622_liu_3));


        // Both arrows share onClick, which tells them apart by view id.
        mBinding.ivLast.setOnClickListener(this::onClick);
        mBinding.ivRight.setOnClickListener(this::onClick);

        // Must run before refreshChart so mLineChart already holds a LineData.
        initLineChart(mContext, mBinding.mLineChart);

        // The scale view gets a descending list of values from 41 to 35.
        mBinding.mBaseScaleView.initView("day", null, new float[]{41, 40, 39, 38, 37, 36, 35});
        mBinding.mBaseScaleView.setBaseColor(R.color.color_ffbb00);
        mBinding.mBaseScaleView.setLimitIndicatorX(false);
        // Without this callback onSelect is never called.
        mBinding.mBaseScaleView.setCallBack(this);
    }

    @Override
    public void loadData() {
        refreshChart();
    }

    /**
     * Turns a pixel x on the scale view into a minute of the day and shows the reading nearest to
     * it. The view's span from getX1 to getX2 maps onto 1440 minutes. For example x1 = 0, x2 = 720
     * and x = 360 give minute 720, shown as 12:00. When there is no data, or no match, value stays
     * 0, which shows "--" and hides the status.
     */
    @Override
    public void onSelect(int pos, float x) {
        // 根据时间戳得到Y
        float x1 = mBinding.mBaseScaleView.getX1();
        float width = mBinding.mBaseScaleView.getX2() - x1;
        int xMinute = (int) ((x - x1) * 1440 / width);
        float value = 0;

        if (mHealthDataList != null && !mHealthDataList.isEmpty()) {
            HealthData currentData = null;
            float currentDistance = -1;
            for (HealthData data : mHealthDataList) {
                // getTime is in seconds, so currentDate is converted to seconds and the difference
                // is divided by 60 to get minutes into the day. For example a reading 30600 s
                // after midnight lies at minute 510.
                float distance = Math.abs(((data.getTime() - currentDate.getTime() / 1000L) / 60f) - xMinute);
                // The strict less-than keeps the earlier reading when two are equally close.
                if (currentDistance == -1 || distance < currentDistance) {
                    currentDistance = distance;
                    currentData = data;
                }
            }

            // currentData is non-null here because the list is non-empty. A reading within 120
            // minutes of the touch is taken, and the indicator snaps to its exact minute.
            if (Math.abs(Float.valueOf(((currentData.getTime() - currentDate.getTime() / 1000L) / 60f)).intValue() - xMinute) <= 2 * 60) {
                xMinute = (int) ((currentData.getTime() - currentDate.getTime() / 1000L) / 60);
                value = (float) currentData.getValueF();
                // Converts the reading's minute back to a pixel: minute / 1440 * width + x1.
                mBinding.mBaseScaleView.setIndex(xMinute / 1440f * width + x1);
            } else {
                // Only when x1 is 0 does a far touch fall back to the last reading, with the
                // indicator placed 20 dp left of the touch.
                if (x1 == 0) {
                    xMinute = (int) ((mHealthDataList.get(mHealthDataList.size() - 1).getTime() - currentDate.getTime() / 1000L) / 60);
                    value = (float) mHealthDataList.get(mHealthDataList.size() - 1).getValueF();
                    mBinding.mBaseScaleView.setIndex(x - UIHelper.dp2px(20f));
                }
            }
        }

        // The minute count is turned into milliseconds and formatted as HH:mm.
        String dayStr = CommonUtil.toString(new Date(xMinute * 60 * 1000L), "HH:mm");
        mBinding.tvTime.setText(dayStr);
        // Unit setting 0 means Celsius. Any other value shows Fahrenheit.
        String unit = UnitConvertUtils.getInstance().getTemperatureUnit() == 0 ? "℃" : "℉";
        // Only the text is converted to the chosen unit. The bands below compare the raw value,
        // for example 37.5 falls in the 37.3 to 38 band.
        mBinding.tvValue.setText((value == 0 ? "--" : String.format(Locale.ENGLISH, "%.1f", UnitConvertUtils.getInstance().getTemperature(value))) + unit);
        // Bands by raw value: above 0 and below 36, 36 to below 37.3, 37.3 to below 38, 38 to
        // below 39, and 39 or more. Each band has its own text, color and outline. Zero or
        // negative hides the status but keeps its space.
        if (value > 0 && value < 36) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tiwen_piandi));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_00bbff));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_00bbff_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 36 && value < 37.3) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tiwen_zhengchang));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.black));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_d2d2d2_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 37.3 && value < 38) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tiwen_qingdupiangao));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ffaa00));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ffaa00_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 38 && value < 39) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.tiwen_zhongdupiangao2));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_de0a0a));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_de0a0a_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else if (value >= 39) {
            mBinding.tvStatus.setText(StringUtils.getString(R.string.mianyili_baidubuqin));
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.color_ff0000));
            mBinding.tvStatus.setBackgroundResource(R.drawable.shape_transp_line_ff0000_r5);
            mBinding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStatus.setVisibility(View.INVISIBLE);
        }
    }

    public void refreshChart() {
        // The right arrow is hidden exactly when the shown day is today.
        mBinding.ivRight.setVisibility(currentDate.getTime() - todayTimeMillis == 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tvDay.setText(DateUtils.toString(currentDate, "yyyy.MM.dd"));

        // The start is captured in a local, so the callback draws the day that was queried even if
        // currentDate changes meanwhile.
        long startTimeMillis = currentDate.getTime();
        HiDataManager manager = HiDataManager.INSTANCE;
        // Asks for type 10007 over the 24 hours from midnight, in seconds, as raw rows (no
        // statistics) in ascending time order.
        manager.queryData(new HealthConfig.Builder(10007,
                startTimeMillis / 1000, (startTimeMillis + 1000 * 60 * 60 * 24) / 1000).setStatistics(false).setIsDesc(false).build(), new BaseCallback<List<HealthData>>() {
            @Override
            public void callback(int resultCode, List<HealthData> result) {
                // The list is stored before drawing so onSelect uses the same data the chart
                // shows.
                mHealthDataList = result;
                showData(startTimeMillis, result);
            }
        });
    }

    /**
     * Delivered on the main thread, so refreshChart can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChartEvent(RefreshChartEvent event){
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentShareChartEvent(FragmentShareChartEvent event) {
        // Several fragments get the same event. Only the one whose tag equals this class's simple
        // name and that is not hidden shares its chart.
        if (event == null || TextUtils.isEmpty(event.getTag()) || !event.getTag().equals(getClass().getSimpleName())) {
            return;
        }
        if (isHidden()) {
            return;
        }
        share();
    }

    public void onClick(View v) {
        int id = v.getId();
        // Going back has no lower limit.
        if (id == R.id.iv_last) {
            long newTime = DateUtils.addDay(currentDate.getTime(), -1);
            currentDate = new Date(newTime);

            refreshChart();
        } else if (id == R.id.iv_right) {
            long newTime = DateUtils.addDay(currentDate.getTime(), 1);
            // Blocks moving past today. When currentDate is today, newTime - todayTimeMillis
            // equals exactly one day and the method returns.
            if (newTime - todayTimeMillis >= (1000 * 60 * 60 * 24)) {
                return;
            }
            currentDate = new Date(newTime);

            refreshChart();
        }
    }

    /**
     * Builds a share screen from the current view state, so it shows whatever showData and
     * onSelect last wrote. Without a logged-in user nothing happens.
     */
    public void share() {
        UserModel user = UserDao.getUser();
        if (user == null) {
            return;
        }

        // The selection indicator is turned off only while rlChart is saved as an image, so it
        // does not appear in the picture.
        mBinding.mBaseScaleView.setDrawIndicator(false);
        String chartPath = ImageUtils.viewSaveToImage(mBinding.rlChart, System.currentTimeMillis() + ".jpg");
        mBinding.mBaseScaleView.setDrawIndicator(true);

        ShareChartInfo shareChartInfo = new ShareChartInfo();
        shareChartInfo.setBgTop(R.mipmap.share_spo_top);
        shareChartInfo.setBgBottom(R.mipmap.share_spo_bottom);

        shareChartInfo.setAvatar(user.getAvatar());
        shareChartInfo.setNickName(user.getNickname());
        shareChartInfo.setTimeStr(DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        shareChartInfo.setTitle(StringUtils.getString(R.string.tiwen));
        shareChartInfo.setValues(new String[]{mBinding.tvValue.getText().toString(), ""});

        shareChartInfo.setChartTimeStr(mBinding.tvDay.getText().toString());
        shareChartInfo.setChartPath(chartPath);
        shareChartInfo.setMenuImages(new int[]{R.drawable.shape_round_00bbff, R.drawable.shape_round_00cc00, R.drawable.shape_round_ff8800});
        // The range text is split on "-" into lowest and highest. "--" splits into no parts, so
        // both menus show "--".
        String[] split = mBinding.tvRange.getText().toString().split("-");
        shareChartInfo.setMenus(new String[]{StringUtils.getString(R.string.tiwen_pingjuntiwen), mBinding.tvAvg.getText().toString(),
                StringUtils.getString(R.string.tiwen_zuiditiwen), split.length == 2 ? split[0] : "--",
                StringUtils.getString(R.string.tiwen_zuigaotiwen), split.length == 2 ? split[1] : "--"});

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareChartInfo", shareChartInfo);
        // ShareChartInfo goes through the Bundle as a Serializable under the key "shareChartInfo".
        Navigator.INSTANCE.start(mContext, ShareChartActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that events are no longer delivered to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills mLineChart and the summary texts from one day's readings. startTimeMillis is the
     * midnight that was queried.
     */
    private void showData(long startTimeMillis, List<HealthData> healthDataList) {
        LogUtils.e("TemperatureDayFragment", "healthDataList = " + healthDataList.toString());
        List<LineDataSet> dataSetList = new ArrayList<>();

        // Zero means no value yet for min, and max starts at zero. If both are still zero
        // afterwards, the range shows "--".
        float min = 0, max = 0;
        float totalVal = 0;
        // 1小时:3600， 一天的x值: 86400
        if (!healthDataList.isEmpty()) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (HealthData healthData : healthDataList) {
                // Seconds since midnight divided by 3600 give hours on the 0 to 24 axis. For
                // example 30600 s gives 8.5.
                float xEntity = (healthData.getTime() - (startTimeMillis / 1000F)) /3600;
                float value = (float) healthData.getValueF();

                if (min == 0) {
                    min = value;
                } else {
                    min = Math.min(min, value);
                }

                max = Math.max(max, value);

                entries.add(new Entry(xEntity, value));
                dataSetList.add(getLineDataSet(mContext, entries, "BloodOxygen"));

                totalVal += value;
            }

            // A single reading gets a copy 0.5 hour earlier so a line can be drawn.
            if (entries.size() == 1) {
                Entry firstEntity = entries.get(0);
                entries.add(0, new Entry(firstEntity.getX() - 0.5f, firstEntity.getY()));
                dataSetList.add(getLineDataSet(mContext, entries, "BloodOxygen"));
            }
        }

        LineDataSet[] lineDataSets = new LineDataSet[dataSetList.size()];
        int i = 0;
        for (LineDataSet dataSet : dataSetList) {
            lineDataSets[i++] = dataSet;
        }

        // 如果已经有数据的话（已经有绘制好的图表）, 则直接更新多条数据
        if (mBinding.mLineChart.getData() != null) {
            //先清空所有的数据集
            mBinding.mLineChart.getData().clearValues();

            //添加数据集
            for (LineDataSet dataSet : lineDataSets) {
                mBinding.mLineChart.getData().addDataSet(dataSet);
            }

            //生成最终的折线数据
            mBinding.mLineChart.getData().setDrawValues(false);
            mBinding.mLineChart.animateXY(1000, 1000);
            // 刷新图表
            mBinding.mLineChart.getData().notifyDataChanged();
            mBinding.mLineChart.notifyDataSetChanged();
        }

        LineData lineData = new LineData(lineDataSets);
        lineData.setDrawValues(false);
        mBinding.mLineChart.setData(lineData);

        if (max == 0 && min == 0) {
            mBinding.tvRange.setText("--");

        } else {
            // Min and max are converted to the chosen unit and joined by "-", which is the format
            // share splits again.
            mBinding.tvRange.setText(String.format(Locale.ENGLISH, "%.1f", UnitConvertUtils.getInstance().getTemperature(min)) + "-" + String.format(Locale.ENGLISH, "%.1f", UnitConvertUtils.getInstance().getTemperature(max)));
        }
        // The average is the plain mean. For example 36.4, 36.8 and 37.2 give 110.4 / 3 = 36.8.
        mBinding.tvAvg.setText(healthDataList.size() == 0 ? "--" : String.format(Locale.ENGLISH, "%.1f", UnitConvertUtils.getInstance().getTemperature((totalVal * 1f) / healthDataList.size())));
        // The score uses the raw Celsius average. For example 36.8 gives 90 / 37 * 36.8 ≈ 89.5,
        // shown as "89.5%". An empty list shows "0%".
        mBinding.tvBeat.setText(healthDataList.size() == 0 ? "0%" : String.format(Locale.ENGLISH, "%.1f", getPercentage((totalVal * 1f) / healthDataList.size())) + "%");
    }

    /**
     * Piecewise score: percent / bandTop * temperature. For example, 36.5 gives 90 / 37 * 36.5 ≈
     * 88.8, and 38 gives exactly 50. At 39 and above bandTop equals temperature, so the result is
     * always 10. From 1 to 34 the result is 0.
     */
    public static float getPercentage(float temperature){
        float percent;
        float bandTop;
        if (temperature >= 1 && temperature <= 34) {
            percent = 0;
            bandTop = 34;
        } else if (temperature >= 35 && temperature < 36) {
            percent = 40;
            bandTop = 36;
        } else if (temperature >= 36 && temperature <= 37) {
            percent = 90;
            bandTop = 37;
        } else if (temperature > 37 && temperature <= 38) {
            percent = 50;
            bandTop = 38;
        } else {
            percent = 10;
            bandTop = temperature;
        }

        return percent / bandTop * temperature;
    }
}

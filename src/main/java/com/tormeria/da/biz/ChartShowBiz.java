package com.tormeria.da.biz;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.tormeria.common.network.entity.health.WeightModel;
import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.model.entity.other.BaseAxisModel;
import com.tormeria.da.widget.chart.object.ObjectScaleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chart set-up shared by the health pages. The "user comparison" charts lay a LineChart over an
 * ObjectScaleView: the scale view draws the value axis of one reading type and the line chart
 * draws how the readings of all users spread over that axis (a bell curve around the usual value).
 */
public class ChartShowBiz {

    // Padding of ObjectScaleView, so the curve lines up with its axis.
    private static final int SCALE_PADDING_LEFT_DP = 20;
    private static final int SCALE_PADDING_RIGHT_DP = 30;
    private static final int SCALE_PADDING_TOP_DP = 20;
    private static final int SCALE_TEXT_HEIGHT_DP = 30;
    private static final int SCALE_CHART_HEIGHT_DP = 150;
    // Points drawn per curve.
    private static final int CURVE_POINTS = 60;

    /*----------------------------------步数----------------------------------*/
    public static void initStepUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{0, 5000, 10000, 15000, 20000});
    }

    public static void setStepUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 0, 20000, 7000, 3000);
    }

    /*----------------------------------睡眠(小时)----------------------------------*/
    public static void initSleepUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{4, 6, 8, 10, 12});
    }

    public static void setSleepUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 4, 12, 7.5f, 1.2f);
    }

    /*----------------------------------心率----------------------------------*/
    public static void initHeartUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{40, 60, 80, 100, 120});
    }

    public static void setHeartUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 40, 120, 72, 10);
    }

    /*----------------------------------血氧----------------------------------*/
    public static void initBloodOxygenUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{85, 90, 95, 100});
    }

    public static void setBloodOxygenUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 85, 100, 97, 1.5f);
    }

    /*----------------------------------血糖(mmol/L)----------------------------------*/
    public static void initBloodSugarUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{3, 5, 7, 9});
    }

    public static void setBloodSugarUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 3, 9, 5.2f, 0.8f);
    }

    /*----------------------------------免疫力----------------------------------*/
    public static void initImmunityUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{0, 25, 50, 75, 100});
    }

    public static void setImmunityUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 0, 100, 70, 12);
    }

    /*----------------------------------压力----------------------------------*/
    public static void initFatigueUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{0, 25, 50, 75, 100});
    }

    public static void setFatigueUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 0, 100, 40, 15);
    }

    /*----------------------------------体重(kg)----------------------------------*/
    public static void initWeightUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{30, 60, 90, 120});
    }

    public static void setWeightUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 30, 120, 65, 12);
    }

    /*----------------------------------体温(℃)----------------------------------*/
    public static void initTemperatureUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{35, 36, 37, 38, 39});
    }

    public static void setTemperatureUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 35, 39, 36.6f, 0.4f);
    }

    /*----------------------------------呼吸频率(次/分)----------------------------------*/
    public static void initBreatheUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart) {
        initUserComparisonChart(scaleView, lineChart, new int[]{8, 12, 16, 20, 24});
    }

    public static void setBreatheUserComparisonChartData(Context context, LineChart lineChart) {
        setUserComparisonChartData(context, lineChart, 8, 24, 16, 2.5f);
    }

    /**
     * The scale view gets the value axis and a 0..100 share axis, without the touch indicator; the
     * line chart is made transparent with the same padding and x range, so its curve sits on the
     * scale view's axis.
     */
    private static void initUserComparisonChart(ObjectScaleView scaleView, LineChart lineChart, int[] xValues) {
        List<BaseAxisModel> xAxisModelList = new ArrayList<>();
        for (int value : xValues) {
            xAxisModelList.add(new BaseAxisModel(value));
        }
        List<BaseAxisModel> yAxisModelList = new ArrayList<>();
        yAxisModelList.add(new BaseAxisModel("", 0));
        yAxisModelList.add(new BaseAxisModel("", 100));
        scaleView.isDrawIndicator = false;
        scaleView.isDrawDotted = false;
        scaleView.initView(xAxisModelList, yAxisModelList);
        scaleView.setChartHeight(UIHelper.dp2px(SCALE_CHART_HEIGHT_DP));

        lineChart.setViewPortOffsets(UIHelper.dp2px(SCALE_PADDING_LEFT_DP), UIHelper.dp2px(SCALE_PADDING_TOP_DP),
                UIHelper.dp2px(SCALE_PADDING_RIGHT_DP), UIHelper.dp2px(SCALE_TEXT_HEIGHT_DP));
        lineChart.setBackgroundColor(lineChart.getContext().getResources().getColor(R.color.transp));
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawGridBackground(false);

        XAxis x = lineChart.getXAxis();
        x.setEnabled(false);
        x.setAxisMinimum(xValues[0]);
        x.setAxisMaximum(xValues[xValues.length - 1]);

        YAxis y = lineChart.getAxisLeft();
        y.setEnabled(false);
        y.setAxisMinimum(0f);
        y.setAxisMaximum(100f);
        lineChart.getAxisRight().setEnabled(false);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        LineData data = new LineData();
        data.setDrawValues(false);
        lineChart.setData(data);
        lineChart.invalidate();
    }

    /**
     * A bell curve over [min, max] peaking at 100 on mean; sd is how wide the readings spread.
     */
    private static void setUserComparisonChartData(Context context, LineChart lineChart, float min, float max, float mean, float sd) {
        ArrayList<Entry> values = new ArrayList<>();
        float step = (max - min) / CURVE_POINTS;
        for (int i = 0; i <= CURVE_POINTS; i++) {
            float x = min + step * i;
            double z = (x - mean) / sd;
            values.add(new Entry(x, (float) (100 * Math.exp(-z * z / 2))));
        }
        LineDataSet lineDataSet = getLineDataSet(context, values, "UserComparison");
        LineData data = lineChart.getData();
        if (data == null) {
            data = new LineData();
            lineChart.setData(data);
        }
        data.clearValues();
        data.addDataSet(lineDataSet);
        data.setDrawValues(false);
        data.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.animateXY(1000, 1000);
        lineChart.invalidate();
    }

    /*----------------------------------首页体重卡片----------------------------------*/
    public static void initHomeWeightChart(Context context, LineChart mLineChart) {
        mLineChart.setViewPortOffsets(0, 0, 0, 0);
        mLineChart.setBackgroundColor(context.getResources().getColor(R.color.transp));
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setMaxHighlightDistance(300);

        mLineChart.getXAxis().setEnabled(false);
        mLineChart.getAxisLeft().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getLegend().setEnabled(false);

        LineData data = new LineData();
        data.setDrawValues(false);
        mLineChart.setData(data);
        mLineChart.invalidate();
    }

    /**
     * Draws the card's weights; x and y of each point are text, so a point that is not a number is
     * left out.
     */
    public static void setHomeWeightChartData(Context context, WeightModel weightModel, LineChart mLineChart) {
        ArrayList<Entry> values = new ArrayList<>();
        if (weightModel != null && weightModel.getList() != null) {
            for (WeightModel.ListBean bean : weightModel.getList()) {
                try {
                    values.add(new Entry(Float.parseFloat(bean.getX()), Float.parseFloat(bean.getY())));
                } catch (Exception e) {
                    // not a number
                }
            }
        }
        if (values.isEmpty()) {
            return;
        }
        Collections.sort(values, new EntryXComparator());
        LineData data = mLineChart.getData();
        if (data == null) {
            data = new LineData();
            mLineChart.setData(data);
        }
        data.clearValues();
        data.addDataSet(getLineDataSet(context, values, "Weight"));
        data.setDrawValues(false);
        data.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    private static LineDataSet getLineDataSet(Context context, ArrayList<Entry> values, String label) {
        LineDataSet lineDataSet = new LineDataSet(values, label);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setColor(context.getResources().getColor(R.color.color_ffaa00));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_jb_ffcc00_ffffff));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        return lineDataSet;
    }
}

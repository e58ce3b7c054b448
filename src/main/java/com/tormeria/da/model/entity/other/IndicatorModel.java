package com.tormeria.da.model.entity.other;

/**
 * 指示线位置: where the indicator snapped, either to a data point (chartData and its index) or,
 * with no point near, to an x-axis tick (axisModel). x is the screen position.
 */
public class IndicatorModel {
    private Float x;
    private int index;
    private ChartData chartData;
    private BaseAxisModel axisModel;

    public Float getX() {
        return x;
    }

    public void setX(Float x) {
        this.x = x;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ChartData getChartData() {
        return chartData;
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }

    public BaseAxisModel getAxisModel() {
        return axisModel;
    }

    public void setAxisModel(BaseAxisModel axisModel) {
        this.axisModel = axisModel;
    }
}

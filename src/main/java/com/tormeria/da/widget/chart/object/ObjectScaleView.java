/*
 * Draws a chart frame: a horizontal axis with tick labels, dashed horizontal grid lines with Y
 * labels on the right, and an optional bottom track with a knob and a vertical gradient line that
 * the user drags. onMeasure derives the layout coordinates (x1, x2, lineY, textY) from the
 * paddings and fixed heights. onDraw then paints the axis, any subclass content from drawMainView,
 * and the indicator, in that order. ChartData2X maps values linearly between the first and last
 * X-axis models onto x1..x2. getIndicatorValue uses that mapping to snap the indicator to the
 * nearest data point within 70 px, or else to the nearest tick. initView must run before setData
 * or drawing, because it allocates mScaleX.
 */
package com.tormeria.da.widget.chart.object;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.model.entity.other.BaseAxisModel;
import com.tormeria.da.model.entity.other.ChartData;
import com.tormeria.da.model.entity.other.IndicatorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses override drawMainView to paint their content. The fields are public so that
 * subclasses can read the layout coordinates directly.
 */
public class ObjectScaleView extends View {
    public Paint mPaintLine; // Axis line
    public Paint mPaintText;
    public Paint mPaintIndicator;
    public Paint mPaintBigRound;
    public Paint mPaintSmallRound;
    public Paint mPaintCurve;
    public Paint mPaintDotted;

    public float mWidth;
    public float mHeight;
    /**
     * Left and right ends of the axis line. They are also the pixel range that ChartData2X maps
     * values onto, and they are set in onMeasure.
     */
    public float x1, x2;
    public float lineY;
    /**
     * Grid lines run from the left edge (0) to the right padding edge, so they reach further left
     * than the axis line does.
     */
    public float chartX1, chartX2;
    public float textY;
    /**
     * Allocated by initView with one slot per X-axis model, then filled by drawAxis and setData.
     */
    public float[] mScaleX;  // The X value of each scale
    public int mXaxisPaddingLeft;
    public int mXaxisPaddingRight;
    public int mYaxisPaddingTop;
    public int mIndicatorHeight;// Bottom indicator height
    public int mTextHeight;
    public int chartHeight;// Chart height
    public float chartWidth;
    /**
     * With the default of 0, tick marks are drawn with zero length.
     */
    public int scaleHeight = 0;
    public List<BaseAxisModel> XAxisModelList;// x-axis data
    public List<BaseAxisModel> YAxisModelList;// y-axis data
    public List<ChartData> mDataList;
    public OnObjectScaleViewCallBack callBack;
    /**
     * Stays null until a touch or a setter assigns it. While null, drawIndicator skips the
     * vertical line and places the knob at x = 30.
     */
    public Float mIndicatorX;
    /**
     * Y position of the last ACTION_DOWN. A move compares against it to measure how far the finger
     * travelled vertically.
     */
    public float lastDownY;
    /**
     * Set after the first onDraw. Before then, refresh does nothing.
     */
    public boolean isDraw = false;
    public boolean isDrawIndicator = true;   // Whether to draw the bottom indicator
    public boolean isDrawDotted = true;// Whether to draw dotted lines

    public ObjectScaleView(Context context) {
        super(context);
        initData(context);
    }

    public ObjectScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public void initData(Context context) {
        mDataList = new ArrayList<>();
        this.XAxisModelList = new ArrayList<>();
        this.YAxisModelList = new ArrayList<>();

        /**
         * Coordinate axis
         */
        mPaintLine = new Paint();
        mPaintLine.setColor(Color.rgb(204, 204, 204)); // Horizontal axis line color
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3f);

        /*Dotted*/
        mPaintDotted = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDotted.setColor(getResources().getColor(R.color.color_dddddd));
        mPaintDotted.setStrokeWidth(3f);
        mPaintDotted.setTextSize(UIHelper.dp2px(14));
        // Dash pattern of 5 px drawn, then 5 px gap.
        mPaintDotted.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        // Text
        mPaintText = new Paint();
        mPaintText.setTextSize(UIHelper.dp2px(10));
        mPaintText.setColor(getResources().getColor(R.color.textGray));

        //Indicator
        mPaintIndicator = new Paint();
        mPaintIndicator.setStrokeWidth(3f);

        mPaintBigRound = new Paint();
        mPaintBigRound.setColor(Color.WHITE);
        mPaintBigRound.setStyle(Paint.Style.FILL);
        // Shadow with blur radius 20, offset 5 px left and 5 px down, behind the white knob.
        mPaintBigRound.setShadowLayer(20, -5, 5, getResources().getColor(R.color.color_1A000000));

        mPaintSmallRound = new Paint();
        mPaintSmallRound.setStyle(Paint.Style.FILL);

        mPaintCurve = new Paint();
        mPaintCurve.setStyle(Paint.Style.STROKE);
        mPaintCurve.setColor(Color.rgb(221, 221, 221));
        mPaintCurve.setStrokeWidth(3f);
        mPaintCurve.setAntiAlias(true);
        // A corner radius of 60 rounds the sharp peak of the indicator track path into a smooth
        // bump.
        PathEffect effects = new CornerPathEffect(60);
        mPaintCurve.setPathEffect(effects);

        mXaxisPaddingLeft = UIHelper.dp2px(20);// x-axis Padding
        mXaxisPaddingRight = UIHelper.dp2px(30);
        mTextHeight = UIHelper.dp2px(30);
        mYaxisPaddingTop = UIHelper.dp2px(20);//y-axis Padding
        mIndicatorHeight = UIHelper.dp2px(40);
        // Vertical pixel span that the Y-axis range maps into, starting below mYaxisPaddingTop.
        chartHeight = UIHelper.dp2px(200);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the measure spec, but height ignores it. With the indicator shown, height
        // is 200 + 20 + 30 + 40 = 290 dp.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = chartHeight + mYaxisPaddingTop + mTextHeight + (isDrawIndicator ? mIndicatorHeight : 0);
        // When the width is 0, the layout values from the previous pass are kept.
        if (width != 0 && height != 0) {
            mWidth = width;
            mHeight = height;
            chartWidth = mWidth - mXaxisPaddingLeft - mXaxisPaddingRight;
            x1 = mXaxisPaddingLeft;
            x2 = mWidth - mXaxisPaddingRight;
            // The axis sits above the text band and the indicator band: 290 - 30 - 40 = 220 dp.
            // This equals mYaxisPaddingTop + chartHeight, so the lowest Y value lands exactly on
            // the axis line.
            lineY = mHeight - mTextHeight - (isDrawIndicator ? mIndicatorHeight : 0);
            // Vertical middle of the label band: 290 - 15 - 40 = 235 dp.
            textY = mHeight - mTextHeight / 2 - (isDrawIndicator ? mIndicatorHeight : 0);

            chartX1 = 0;
            chartX2 = mWidth - mXaxisPaddingRight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The axis is drawn first so that subclass content and the indicator are painted over it.
        drawAxis(canvas);
        drawMainView(canvas);  //Call subclass drawing methods
        drawIndicator(canvas);
        isDraw = true;
    }

    /**
     * Draw coordinate axis
     */
    public void drawAxis(Canvas canvas) {
        canvas.drawLine(x1, lineY, x2, lineY, mPaintLine);// Horizontal axis

        // X-axis scales and labels
        mPaintText.setTextAlign(Paint.Align.CENTER);
        // Tick positions are recomputed on every draw from the current X-axis models.
        int scaleLen = XAxisModelList.size();
        for (int i = 0; i < scaleLen; i++) {
            mScaleX[i] = ChartData2X(XAxisModelList.get(i).getValue());
            canvas.drawLine(mScaleX[i], lineY, mScaleX[i], lineY - scaleHeight, mPaintLine); // Tick mark
            // The label uses the model's text if it is non-empty, otherwise its numeric value.
            canvas.drawText(!TextUtils.isEmpty(XAxisModelList.get(i).getText()) ? XAxisModelList.get(i).getText() : String.valueOf(XAxisModelList.get(i).getValue()), mScaleX[i], textY, mPaintText);
        }

        mPaintText.setTextAlign(Paint.Align.LEFT);
        // Takes the first Y model as the minimum and the last as the maximum, so the list is
        // expected to be in ascending order.
        float yMax = YAxisModelList.get(YAxisModelList.size() - 1).getValue();
        float yMin = YAxisModelList.get(0).getValue();
        int listLen = YAxisModelList.size();
        for (int i = 0; i < listLen; i++) {
            // yMax maps to the top padding and yMin to the axis line. Example: min 0, max 100,
            // value 25, chartHeight 200, padding 20 gives 200 × 75 / 100 + 20 = 170.
            float y = chartHeight * (yMax - YAxisModelList.get(i).getValue()) / (yMax - yMin) + mYaxisPaddingTop;
            if (isDrawDotted) {
                canvas.drawLine(chartX1, y, chartX2, y, mPaintDotted);
            }
            // chartX1 is 0, so labels start 10 px right of the axis end and sit 5 px above their
            // grid line.
            canvas.drawText(!TextUtils.isEmpty(YAxisModelList.get(i).getText()) ? YAxisModelList.get(i).getText() : String.valueOf(YAxisModelList.get(i).getValue()), chartX1 + x2 + 10, y - 5, mPaintText);
        }

    }

    /**
     * Empty hook that subclasses fill. It runs between the axis and the indicator.
     */
    public void drawMainView(Canvas canvas) {

    }

    private void drawIndicator(Canvas canvas) {
        if (!isDrawIndicator) {
            return;
        }
        //Vertical gradient for the indicator line
        int[] linearColors = new int[]{this.getResources().getColor(R.color.white),
                this.getResources().getColor(R.color.color_F49773),
                this.getResources().getColor(R.color.color_EC7445),
                this.getResources().getColor(R.color.white)};
        // Gradient from y = 0 down to the axis line. The four colours are spaced evenly because no
        // positions are passed, so the line fades to white at both ends.
        LinearGradient gradient = new LinearGradient(0, 0, 0, lineY, linearColors, null, Shader.TileMode.CLAMP);
        mPaintIndicator.setShader(gradient);
        // SRC_ATOP draws the line only where the canvas already has content.
        mPaintIndicator.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        if (mIndicatorX != null) {
            canvas.drawLine(mIndicatorX, 0, mIndicatorX, lineY, mPaintIndicator);
        }
        //Set the indicator position value
        float initIndicatorX = 30;
        if (mIndicatorX != null) {
            initIndicatorX = mIndicatorX;
        }
        //Big circle
        float indicatorY = mHeight - mIndicatorHeight / 2;
        canvas.drawCircle(initIndicatorX, indicatorY, 30, mPaintBigRound);
        //Small circle
        canvas.drawCircle(initIndicatorX, indicatorY, 15, mPaintSmallRound);
        // The track is flat from the left edge to 60 px before the knob, rises to a peak 60 px
        // above the knob centre, returns 60 px after it, then runs flat to chartX2.
        Path path = new Path();
        path.moveTo(0, indicatorY);
        path.lineTo(initIndicatorX - 60, indicatorY);
        path.lineTo(initIndicatorX, indicatorY - 60);
        path.lineTo(initIndicatorX + 60, indicatorY);
        path.lineTo(chartX2, indicatorY);
        canvas.drawPath(path, mPaintCurve);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDrawIndicator) {
            return super.onTouchEvent(event);
        }
        // getAction() is unmasked, so multi-pointer actions fall through to super with no snap or
        // callback.
        final int action = event.getAction();
        float themX = event.getX();
        // Clamps the finger to the axis span. Example: with x1 = 60 and x2 = 990, a touch at x =
        // 20 becomes 60 and a touch at 1000 becomes 990.
        mIndicatorX = themX <= x1 ? x1 : themX >= x2 ? x2 : themX;
        if (action == MotionEvent.ACTION_DOWN) {
            // Keep the parent View from intercepting
            getParent().requestDisallowInterceptTouchEvent(true);
            lastDownY = event.getY();
            refresh();
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Hand over to the parent View after a large vertical move
            float moveValue = lastDownY - event.getY();
            float abs = moveValue < 0 ? -1 * moveValue : moveValue;
            // Once the finger has moved 200 px or more vertically from the down point, the parent
            // may intercept again, for example to scroll.
            if (abs >= 200) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            refresh();
            return true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // On release the indicator snaps to the chosen point. The callback fires even when no
            // model is found, in which case it receives null and the clamped raw x.
            IndicatorModel indicatorModel = getIndicatorValue();
            if (indicatorModel != null && indicatorModel.getX() != null) {
                mIndicatorX = indicatorModel.getX();
                // Not consumed by the parent View
                getParent().requestDisallowInterceptTouchEvent(false);
                refresh();
            }
            if (callBack != null) {
                callBack.onSelect(indicatorModel, mIndicatorX);
            }
            return true;

        }
        return super.onTouchEvent(event);
    }

    /**
     * Obtain the XY value of the key point, and reassign the coordinates. Make sure to call after assigning data
     */
    public IndicatorModel getIndicatorValue() {
        // Holds the smallest distance seen so far, with -1 meaning no point has been checked yet.
        // Ties keep the earlier point because the comparison is strict.
        float maxDifferent = -1;
        IndicatorModel model = null;
        for (int i = 0; mDataList != null && i < mDataList.size(); i++) {
            ChartData chartData = mDataList.get(i);
            float chartX = ChartData2X(chartData.getX());
            float different = Math.abs(mIndicatorX - chartX);
            // The best distance is updated even for points beyond 70 px, so the model ends up
            // holding the nearest point only if that point is within 70 px. Example: indicator at
            // 300 with points at 250 and 290 gives distances 50 and 10, so the model holds the
            // point at 290.
            if (maxDifferent == -1 || different < maxDifferent) {
                //Only snap to data points within 70px
                if (different < 70) {
                    if (model == null) {
                        model = new IndicatorModel();
                    }
                    model.setChartData(chartData);
                    model.setIndex(i);
                    model.setX(chartX);
                }

                maxDifferent = different;
            }
        }

        //If no data point is near, snap to the nearest X-axis scale
        if (model == null || model.getChartData() == null) {
            maxDifferent = -1;
            for (int i = 0; XAxisModelList != null && i < XAxisModelList.size(); i++) {
                BaseAxisModel baseAxisModel = XAxisModelList.get(i);
                float xAxisX = ChartData2X(baseAxisModel.getValue());
                float different = Math.abs(mIndicatorX - xAxisX);
                if (maxDifferent == -1 || different < maxDifferent) {
                    if (model == null) {
                        model = new IndicatorModel();
                    }
                    model.setAxisModel(baseAxisModel);
                    model.setX(xAxisX);
                    maxDifferent = different;
                }
            }
        }
        return model;
    }

    /**
     * Converting data values to X values
     *
     * @param value data value
     * @return x value
     */
    public float ChartData2X(float value) {
        // Linear map between the first and last X-axis values. Example: min 0, max 10, x1 60, x2
        // 960 maps value 5 to 60 + 0.5 × 900 = 510.
        float min = XAxisModelList.get(0).getValue();
        float max = XAxisModelList.get(XAxisModelList.size() - 1).getValue();
        return x1 + (value - min) / (max - min) * (x2 - x1);
    }

    /**
     * Must be called before setData or the first draw, because it allocates mScaleX. It does not
     * redraw.
     */
    public void initView(List<BaseAxisModel> xAxisModelList, List<BaseAxisModel> YAxisModelList) {
        this.XAxisModelList = xAxisModelList;
        this.YAxisModelList = YAxisModelList;// Set the y-axis range
        this.mScaleX = new float[xAxisModelList.size()];
    }

    /**
     * Set chart height
     */
    public void setChartHeight(int chartHeight) {
        this.chartHeight = chartHeight;
        refresh();
    }

    /**
     * Set Y-axis display range
     */
    public void setYAxisModelList(List<BaseAxisModel> YAxisModelList) {
        this.YAxisModelList = YAxisModelList;
        refresh();
    }

    /**
     * Set indicator underlying theme color
     */
    public void setBaseColor(int colorValue) {
        // colorValue is a colour resource id, resolved here for both the gradient paint and the
        // small knob.
        mPaintIndicator.setColor(getResources().getColor(colorValue));
        mPaintSmallRound.setColor(getResources().getColor(colorValue));
    }

    /**
     * Sets the location of the indicator
     */
    public void setIndicatorLine(float pageOffset) {
        if (!isDrawIndicator)
            return;

        // pageOffset is treated as a pixel x. It is clamped and snapped the same way as a touch
        // release, then reported through the callback.
        float themX = pageOffset;
        mIndicatorX = themX <= x1 ? x1 : themX >= x2 ? x2 : themX;

        IndicatorModel model = getIndicatorValue();
        if (model != null && model.getX() != null) {
            mIndicatorX = model.getX();
        }
        refresh();
        if (callBack != null) {
            callBack.onSelect(model, mIndicatorX);
        }
    }

    /**
     * Set data and refresh
     */
    public void setDataAndRefresh(List<ChartData> dateList) {
        setData(dateList);
        refresh();
    }

    /**
     * set up chart data
     */
    public void setData(List<ChartData> dateList) {
        // Recomputes the tick positions, which needs initView to have sized mScaleX first.
        this.mDataList = dateList;

        //Convert data values to X values
        int len = XAxisModelList.size();
        for (int i = 0; i < len; i++) {
            mScaleX[i] = ChartData2X(XAxisModelList.get(i).getValue());
        }
    }

    /**
     * Get chart data
     */
    public List<ChartData> getChartData() {
        return mDataList;
    }

    /**
     * Binding interface
     */
    public void setCallBack(OnObjectScaleViewCallBack onChartScaleViewCallBack) {
        this.callBack = onChartScaleViewCallBack;
    }

    /**
     * Whether to draw the indicator below, the default is drawn
     */
    public void setDrawIndicator(boolean isDrawIndicator) {
        // Also changes the height that onMeasure computes and where the axis line sits.
        this.isDrawIndicator = isDrawIndicator;
        refresh();
    }

    /**
     * Whether to draw the dotted
     */
    public void setDrawDotted(boolean isDrawDotted) {
        this.isDrawDotted = isDrawDotted;
        refresh();
    }

    public float getX1() {
        return x1;
    }

    public float getX2() {
        return x2;
    }

    public void setXaxisPaddingLeft(int aixs) {
        // Only stores the value. x1 and the chart width change on the next onMeasure.
        this.mXaxisPaddingLeft = aixs;
    }

    /**
     * Refresh view
     */
    public void refresh() {
        // Skips invalidate until the view has drawn once.
        if (!isDraw) {
            return;
        }
        invalidate();
    }

    /**
     * Set the indicator position
     */
    public void setIndex(float indicatorX) {
        // Sets the position directly, with no clamping, snapping or callback.
        this.mIndicatorX = indicatorX;
        refresh();
    }

    public interface OnObjectScaleViewCallBack {

        /**
         * indicatorModel may be null when neither a data point nor a tick was found.
         */
        void onSelect(IndicatorModel indicatorModel, float indicatorX);

    }
}

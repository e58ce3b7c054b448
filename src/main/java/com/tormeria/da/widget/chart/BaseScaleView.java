package com.tormeria.da.widget.chart;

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
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.model.entity.other.BaseChartModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 刻度图基类: the x axis is laid out by type ("day" 25 hour marks 0..24, "week" 7 days from Monday,
 * "month" 31 days, "year" 12 months), the y axis by the values handed to initView/setData. Subclasses
 * draw their data in drawMainView, slot i at mScaleX[i]. The indicator below the chart either snaps
 * to a slot (limitIndicatorX, the default) or follows the finger freely (day screens, which then snap
 * it themselves through setIndex).
 */
public class BaseScaleView extends View {
    public Paint mPaintLine; // Axis line
    public Paint mPaintText;
    public Paint mPaintIndicator;
    public Paint mPaintBigRound;
    public Paint mPaintSmallRound;
    public Paint mPaintCurve;
    public Paint mPaintDotted;

    public float mWidth;
    public float mHeight;
    public float x1, x2;
    public float lineY;
    public float chartX1, chartX2;
    public float textY;
    public float[] mScaleX;  // The X value of each slot
    public String[] mScaleText;// The label under each slot, null for none
    public int mXaxisPaddingLeft;
    public int mXaxisPaddingRight;
    public int mYaxisPaddingTop;
    public int mIndicatorHeight;// Bottom indicator height
    public int mTextHeight;
    public int chartHeight;// Chart height
    public float chartWidth;
    public int scaleHeight = 0;
    public int barWidth;
    public float maxY, minY;
    public float[] yAxisValue;// y-axis labels
    public String type = "day";
    public List<BaseChartModel> mDataList;
    public OnBaseScaleViewCallBack callBack;
    public float mIndicatorX = -1;
    public int mIndicatorIndex = -1;
    public float lastDownY;
    public boolean isDraw = false;
    public boolean isDrawIndicator = true;   // Whether to draw the bottom indicator
    public boolean isDrawDotted = true;// Whether to draw dotted lines
    public boolean isLimitIndicatorX = true;// Whether the indicator snaps to the slots

    public BaseScaleView(Context context) {
        super(context);
        initData(context);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public void initData(Context context) {
        mDataList = new ArrayList<>();
        yAxisValue = new float[]{0, 1};
        maxY = 1;
        minY = 0;
        mScaleX = new float[25];
        mScaleText = new String[25];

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
        mPaintDotted.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        // Text
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setTextSize(UIHelper.dp2px(10));
        mPaintText.setColor(getResources().getColor(R.color.textGray));

        //Indicator
        mPaintIndicator = new Paint();
        mPaintIndicator.setStrokeWidth(3f);

        mPaintBigRound = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBigRound.setColor(Color.WHITE);
        mPaintBigRound.setStyle(Paint.Style.FILL);
        mPaintBigRound.setShadowLayer(20, -5, 5, getResources().getColor(R.color.color_1A000000));

        mPaintSmallRound = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintSmallRound.setStyle(Paint.Style.FILL);
        mPaintSmallRound.setColor(getResources().getColor(R.color.color_EC7445));

        mPaintCurve = new Paint();
        mPaintCurve.setStyle(Paint.Style.STROKE);
        mPaintCurve.setColor(Color.rgb(221, 221, 221));
        mPaintCurve.setStrokeWidth(3f);
        mPaintCurve.setAntiAlias(true);
        PathEffect effects = new CornerPathEffect(60);
        mPaintCurve.setPathEffect(effects);

        mXaxisPaddingLeft = UIHelper.dp2px(20);// x-axis Padding
        mXaxisPaddingRight = UIHelper.dp2px(30);
        mTextHeight = UIHelper.dp2px(30);
        mYaxisPaddingTop = UIHelper.dp2px(20);//y-axis Padding
        mIndicatorHeight = UIHelper.dp2px(40);
        chartHeight = UIHelper.dp2px(200);
        barWidth = UIHelper.dp2px(12);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int bottom = mTextHeight + (isDrawIndicator ? mIndicatorHeight : 0);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // A fixed layout height is kept and the chart takes what the paddings leave.
            height = MeasureSpec.getSize(heightMeasureSpec);
            chartHeight = Math.max(height - mYaxisPaddingTop - bottom, 1);
        } else {
            height = chartHeight + mYaxisPaddingTop + bottom;
        }
        if (width != 0 && height != 0) {
            mWidth = width;
            mHeight = height;
            chartWidth = mWidth - mXaxisPaddingLeft - mXaxisPaddingRight;
            x1 = mXaxisPaddingLeft;
            x2 = mWidth - mXaxisPaddingRight;
            // Equals mYaxisPaddingTop + chartHeight, the Y position of minY.
            lineY = mHeight - bottom;
            textY = mHeight - mTextHeight / 2f - (isDrawIndicator ? mIndicatorHeight : 0);
            chartX1 = 0;
            chartX2 = mWidth - mXaxisPaddingRight;
            computeScaleX();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeScaleX();
        drawAxis(canvas);
        drawMainView(canvas);  //Call subclass drawing methods
        drawIndicator(canvas);
        isDraw = true;
    }

    /**
     * Slot positions: the day's hour marks run from x1 to x2, the other types centre each slot in an
     * equal share of the width.
     */
    public void computeScaleX() {
        int count = mScaleX.length;
        if (count == 0) {
            return;
        }
        if ("day".equals(type)) {
            float average = count > 1 ? (x2 - x1) / (count - 1) : 0;
            for (int i = 0; i < count; i++) {
                mScaleX[i] = x1 + i * average;
            }
            barWidth = (int) Math.min(UIHelper.dp2px(12), average * 0.6f);
        } else {
            float average = (x2 - x1) / count;
            for (int i = 0; i < count; i++) {
                mScaleX[i] = x1 + (i + 0.5f) * average;
            }
            barWidth = (int) Math.min(UIHelper.dp2px(12), average * 0.6f);
        }
    }

    /**
     * Draw coordinate axis
     */
    public void drawAxis(Canvas canvas) {
        canvas.drawLine(x1, lineY, x2, lineY, mPaintLine);// Horizontal axis

        mPaintText.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mScaleX.length; i++) {
            canvas.drawLine(mScaleX[i], lineY, mScaleX[i], lineY - scaleHeight, mPaintLine); // Tick mark
            if (mScaleText != null && i < mScaleText.length && mScaleText[i] != null) {
                canvas.drawText(mScaleText[i], mScaleX[i], textY, mPaintText);
            }
        }

        if (yAxisValue == null || maxY == minY) {
            return;
        }
        mPaintText.setTextAlign(Paint.Align.LEFT);
        for (float value : yAxisValue) {
            float y = value2Y(value);
            if (isDrawDotted) {
                canvas.drawLine(chartX1, y, chartX2, y, mPaintDotted);
            }
            // Y labels go in the right padding, just past x2.
            canvas.drawText(formatValue(value), x2 + 10, y - 5, mPaintText);
        }
    }

    public void drawMainView(Canvas canvas) {

    }

    /**
     * Draws the gradient line at the indicator and the knob below the chart.
     */
    protected void drawIndicator(Canvas canvas) {
        if (!isDrawIndicator) {
            return;
        }
        if (isLimitIndicatorX && mIndicatorIndex >= 0 && mIndicatorIndex < mScaleX.length) {
            mIndicatorX = mScaleX[mIndicatorIndex];
        }
        float indicatorX = mIndicatorX < 0 ? x1 : mIndicatorX;
        //Vertical gradient for the indicator line
        int color = mPaintSmallRound.getColor();
        int[] linearColors = new int[]{Color.WHITE, color, color, Color.WHITE};
        LinearGradient gradient = new LinearGradient(0, 0, 0, lineY, linearColors, null, Shader.TileMode.CLAMP);
        mPaintIndicator.setShader(gradient);
        mPaintIndicator.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawLine(indicatorX, 0, indicatorX, lineY, mPaintIndicator);

        float indicatorY = mHeight - mIndicatorHeight / 2f;
        //Big circle
        canvas.drawCircle(indicatorX, indicatorY, 30, mPaintBigRound);
        //Small circle
        canvas.drawCircle(indicatorX, indicatorY, 15, mPaintSmallRound);
        // A 60px bump over the knob, rounded by the CornerPathEffect of mPaintCurve.
        Path path = new Path();
        path.moveTo(0, indicatorY);
        path.lineTo(indicatorX - 60, indicatorY);
        path.lineTo(indicatorX, indicatorY - 60);
        path.lineTo(indicatorX + 60, indicatorY);
        path.lineTo(mWidth, indicatorY);
        canvas.drawPath(path, mPaintCurve);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDrawIndicator) {
            return super.onTouchEvent(event);
        }
        final int action = event.getAction();
        float themX = event.getX();
        mIndicatorX = themX <= x1 ? x1 : themX >= x2 ? x2 : themX;
        if (action == MotionEvent.ACTION_DOWN) {
            // Keep the parent View from intercepting
            getParent().requestDisallowInterceptTouchEvent(true);
            lastDownY = event.getY();
            mIndicatorIndex = -1;
            refresh();
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Hand over to the parent View after a large vertical move
            if (Math.abs(lastDownY - event.getY()) >= 200) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            mIndicatorIndex = -1;
            refresh();
            return true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
            float[] position = getIndicatorValue();
            int index = (int) position[0];
            if (isLimitIndicatorX) {
                mIndicatorIndex = index;
                mIndicatorX = position[1];
            }
            refresh();
            if (callBack != null) {
                callBack.onSelect(index, mIndicatorX);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The slot nearest to mIndicatorX, as {index, x of that slot}.
     */
    public float[] getIndicatorValue() {
        int index = 0;
        float different = -1;
        for (int i = 0; i < mScaleX.length; i++) {
            float d = Math.abs(mIndicatorX - mScaleX[i]);
            if (different == -1 || d < different) {
                different = d;
                index = i;
            }
        }
        return new float[]{index, mScaleX.length > 0 ? mScaleX[index] : mIndicatorX};
    }

    /**
     * Maps a value to its y on screen: maxY at the top padding, minY on the axis line.
     */
    public float value2Y(float value) {
        return (maxY - value) * chartHeight / (maxY - minY) + mYaxisPaddingTop;
    }

    private String formatValue(float value) {
        if (Math.abs(value - Math.round(value)) < 0.05f) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.ENGLISH, "%.1f", value);
    }

    /**
     * @param type       day, week, month or year
     * @param xAxisText  labels under the slots, null for the type's own labels
     * @param yAxisValue y-axis labels, in any order
     */
    public void initView(String type, String[] xAxisText, float[] yAxisValue) {
        this.type = type == null ? "day" : type;
        int count;
        switch (this.type) {
            case "week":
                count = 7;
                break;
            case "month":
                count = 31;
                break;
            case "year":
                count = 12;
                break;
            default:
                count = 25;
                break;
        }
        mScaleX = new float[count];
        mScaleText = new String[count];
        if (xAxisText != null) {
            for (int i = 0; i < count && i < xAxisText.length; i++) {
                mScaleText[i] = xAxisText[i];
            }
        } else {
            switch (this.type) {
                case "week": {
                    String[] weekdays = new DateFormatSymbols().getShortWeekdays();
                    for (int i = 0; i < count; i++) {
                        // Slot 0 is Monday.
                        mScaleText[i] = weekdays[(i + 1) % 7 + Calendar.SUNDAY];
                    }
                    break;
                }
                case "month":
                    for (int i = 0; i < count; i++) {
                        if (i == 0 || (i + 1) % 5 == 0) {
                            mScaleText[i] = String.valueOf(i + 1);
                        }
                    }
                    break;
                case "year":
                    for (int i = 0; i < count; i++) {
                        mScaleText[i] = String.valueOf(i + 1);
                    }
                    break;
                default:
                    for (int i = 0; i < count; i += 6) {
                        mScaleText[i] = String.format(Locale.ENGLISH, "%02d:00", i);
                    }
                    break;
            }
        }
        setYaxisList(yAxisValue);
        computeScaleX();
    }

    /**
     * Set Y-axis display range
     */
    public void setYaxisList(float[] yAxisValue) {
        if (yAxisValue == null || yAxisValue.length == 0) {
            return;
        }
        this.yAxisValue = yAxisValue;
        float max = yAxisValue[0];
        float min = yAxisValue[0];
        for (float v : yAxisValue) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        this.maxY = max;
        this.minY = min;
        refresh();
    }

    /**
     * set up chart data
     */
    public void setData(float[] yAxisValue, List<BaseChartModel> dataList) {
        setYaxisList(yAxisValue);
        this.mDataList = dataList == null ? new ArrayList<>() : dataList;
    }

    /**
     * Set data and refresh
     */
    public void setDataAndRefresh(float[] yAxisValue, List<BaseChartModel> dataList) {
        setData(yAxisValue, dataList);
        refresh();
    }

    /**
     * Get chart data
     */
    public List<BaseChartModel> getChartData() {
        return mDataList;
    }

    /**
     * Sets the indicator: a slot index while it snaps to slots, otherwise an x on screen.
     */
    public void setIndex(float index) {
        if (isLimitIndicatorX) {
            mIndicatorIndex = (int) index;
            if (mIndicatorIndex >= 0 && mIndicatorIndex < mScaleX.length) {
                mIndicatorX = mScaleX[mIndicatorIndex];
            }
        } else {
            mIndicatorIndex = -1;
            mIndicatorX = index;
        }
        refresh();
    }

    /**
     * Whether the indicator snaps to the slots, the default is true
     */
    public void setLimitIndicatorX(boolean limitIndicatorX) {
        this.isLimitIndicatorX = limitIndicatorX;
    }

    /**
     * Set indicator underlying theme color
     */
    public void setBaseColor(int colorValue) {
        // Takes a color resource id, not a color value.
        mPaintIndicator.setColor(getResources().getColor(colorValue));
        mPaintSmallRound.setColor(getResources().getColor(colorValue));
        refresh();
    }

    /**
     * Binding interface
     */
    public void setCallBack(OnBaseScaleViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Whether to draw the indicator below, the default is drawn
     */
    public void setDrawIndicator(boolean isDrawIndicator) {
        this.isDrawIndicator = isDrawIndicator;
        requestLayout();
        refresh();
    }

    public float getX1() {
        return x1;
    }

    public float getX2() {
        return x2;
    }

    public void setXaxisPaddingLeft(int aixs) {
        this.mXaxisPaddingLeft = aixs;
        requestLayout();
    }

    /**
     * Refresh view
     */
    public void refresh() {
        if (!isDraw) {
            return;
        }
        invalidate();
    }

    public interface OnBaseScaleViewCallBack {

        void onSelect(int index, float x);

    }
}

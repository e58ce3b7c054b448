/*
 * Draws a 50 px tall horizontal bar split into three coloured segments in proportion to sleep
 * minutes. A caller sets the total with setTotalMinutes and the first two portions with leftValue
 * and centerValue; the right segment fills whatever width remains. Only the two value setters
 * request a redraw, so the total needs to be set before them to show up. onMeasure raises a
 * wrap_content limit to 2048 px in each direction. onDraw outlines a rounded rectangle and fills
 * the segments across the measured width.
 */
package com.tormeria.da.dafit.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SleepView extends View {

    private Paint leftPaint, centerPaint, rightPaint, paint;

    private float totalMinutes = 0;
    private float leftValue = 0, centerValue = 0;
    /**
     * The bar always spans y from 0 to 50 px, whatever height the view is measured at.
     */
    private final float topValue = 0, bottomValue = 50;


    public SleepView(Context context) {
        super(context);
        leftPaint = new Paint();
        centerPaint = new Paint();
        rightPaint = new Paint();
        paint = new Paint();
    }

    public SleepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftPaint = new Paint();
        centerPaint = new Paint();
        rightPaint = new Paint();
        paint = new Paint();
    }

    public void setTotalMinutes(float totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public void leftValue(float leftValue) {
        this.leftValue = leftValue;
        invalidate();
    }

    public void centerValue(float centerValue) {
        this.centerValue = centerValue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    /**
     * Example: an AT_MOST 1080 spec becomes AT_MOST 2048, so super sees 2048 as the limit. EXACTLY
     * and UNSPECIFIED specs pass through unchanged.
     */
    public int measureSize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = 2048;
        // wrap_content 时给定固定的最大尺寸
        if (specMode == MeasureSpec.AT_MOST) {
            measureSpec = MeasureSpec.makeMeasureSpec(specSize, specMode);
        }
        return measureSpec;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The paints are configured on every draw because the constructors only create them.
        paint.setColor(Color.parseColor("#F67F84"));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);

        leftPaint.setColor(Color.parseColor("#F67F84"));
        // leftPaint keeps Paint's default fill style, so the left segment is a solid block in the
        // same colour as the outline.
        leftPaint.setStrokeWidth(2);
        leftPaint.setStrokeCap(Paint.Cap.ROUND);
        leftPaint.setDither(true);

        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.parseColor("#C828BC"));

        rightPaint.setStyle(Paint.Style.FILL);
        rightPaint.setColor(Color.parseColor("#8A57CE"));

        RectF rectF = new RectF(0, topValue, getMeasuredWidth(), bottomValue);
        // The outline is drawn first, with 10 px corner radii, so the three segments paint over
        // it.
        canvas.drawRoundRect(rectF, 10, 10, paint);

        // The width is leftValue's share of the total, scaled to the measured width. A total of 0
        // yields NaN.
        float leftWidth = (leftValue / totalMinutes) * (float) (getMeasuredWidth());
        RectF leftRect = new RectF(0, topValue, leftWidth, bottomValue);
        canvas.drawRect(leftRect, leftPaint);

        float ceterRealWidth = totalMinutes - leftWidth;
        // Likewise this is centerValue's share scaled to the width, placed directly after the left segment.
        float centerWidth = (centerValue / totalMinutes) * (float) (getMeasuredWidth());
        RectF centerRect = new RectF(leftWidth, topValue, centerWidth + leftWidth, bottomValue);
        canvas.drawRect(centerRect, centerPaint);

        // Example: total 480, left 120, centre 240, width 800 give a left segment of 200 px and a
        // centre from 200 to 600. The right segment then runs from 600 to 800.
        RectF rightRect = new RectF(centerWidth + leftWidth, topValue, getMeasuredWidth(), bottomValue);
        canvas.drawRect(rightRect, rightPaint);

    }

    private float dp2px(int dimen) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dimen, getResources().getDisplayMetrics());
    }
}

/*
 * Plots the data list as a smooth curve over a gradient-filled area, with a ring on positive
 * points. drawMainView lets the superclass draw first. It then copies each entry's Y value,
 * converts each X to a pixel position, builds screen points from both, and passes the shared point
 * array to the curve step and the ring step. The value, X and point arrays are rebuilt on every
 * draw and stay the same length as mDataList.
 */
package com.tormeria.da.widget.chart.object;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.tormeria.da.R;

public class ObjectDotView extends ObjectScaleView {
    public int barWidth = 30;

    private Paint mPaintCircle;
    private Paint mPaintBar;
    private Paint mRectPaint;
    private Point[] mPoints;
    private float[] mScaleX1;
    private float[] value;

    private Paint mPaintSmallRound2;
    private ValueAnimator animator;
    private int animatorProgress = 0;
    public String type;

    public ObjectDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObjectDotView(Context context) {
        super(context);
    }

    @Override
    public void initData(Context context) {
        super.initData(context);
        mPaintCircle = new Paint();
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setColor(getResources().getColor(R.color.color_ff3333));


        mPaintBar = new Paint();
        mPaintBar.setStyle(Paint.Style.STROKE);
        mPaintBar.setAntiAlias(true);
        mPaintBar.setStrokeWidth(2);
        mPaintBar.setColor(getResources().getColor(R.color.color_EC7445));

        mPaintSmallRound2 = new Paint();
        mPaintSmallRound2.setStyle(Paint.Style.STROKE);
        mPaintSmallRound2.setAntiAlias(true);
        mPaintSmallRound2.setStrokeWidth(4);
        mPaintSmallRound2.setColor(getResources().getColor(R.color.color_EC7445));

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setColor(getResources().getColor(R.color.color_EC7445));

        // Integer animator, linear over 500 ms; each step it reports can trigger refresh.
        animator = ValueAnimator.ofInt(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Several frames can report the same integer, so an unchanged step returns early
                // instead of refreshing again.
                if (animatorProgress == (int) animation.getAnimatedValue())
                    return;

                animatorProgress = (int) animation.getAnimatedValue();
                refresh();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);

    }

    @Override
    public void drawMainView(Canvas canvas) {
        super.drawMainView(canvas);

        // Both arrays are indexed like mDataList; mScaleX1 must be filled before getPoints, which
        // reads it for each point's X.
        value = new float[mDataList.size()];
        mScaleX1 = new float[mDataList.size()];
        for (int i = 0; i < value.length; i++) {
            value[i] = mDataList.get(i).getY();
            mScaleX1[i] = ChartData2X(mDataList.get(i).getX()); //需要转换成X位置
        }
        // chartHeight is the vertical length in pixels, 10 is the value that reaches the top of
        // the chart, and 0 sits on the baseline.
        mPoints = getPoints(value, chartHeight, chartWidth, 10, 0, mXaxisPaddingLeft, mYaxisPaddingTop);

        DrawCubitTo(canvas);
        DrawLineCircle(canvas);
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Point[] getPoints(float[] values, float xLength, float yLength, float yAxisValue
            , float sCoordinate, float mXaxisPaddingLeft, float mYaxisPaddingTop) {
        Point[] points = new Point[values.length];
        // Value units per pixel. Example: 10 over a 200 px chart gives 0.05, so a value of 5 is
        // 100 px above the baseline at xLength + mYaxisPaddingTop, giving y = mYaxisPaddingTop +
        // 100. Values above 10 land above the chart top.
        double caiyang = yAxisValue / (xLength * 1.0);
        for (int i = 0; i < values.length; i++) {
            int y = (int) (xLength + mYaxisPaddingTop - (float) ((values[i] - sCoordinate) / caiyang));

            float sxvalue = (mScaleX1[i]);
            int x = (int) sxvalue;
            points[i] = new Point(x, y);
        }
        return points;
    }

    /**
     * Builds a stroked curve and a closed copy of it that runs down to the chart bottom for the
     * gradient fill; with no points both paths stay empty.
     */
    private void DrawCubitTo(Canvas canvas) {
        Path path = new Path();
        Path mRectMontonePath = new Path();
        for (int i = 0; i < mPoints.length; i++) {
            Point point1 = mPoints[i];
            if (i != mPoints.length - 1) {
                Point point2 = mPoints[i + 1];
                // Both control points sit at the horizontal midpoint, each at its own endpoint's
                // height. The curve therefore meets every point horizontally, and its Y stays
                // between the two endpoints.
                int midX = (point1.x + point2.x) / 2;
                Point control1 = new Point();
                Point control2 = new Point();
                control1.y = point1.y;
                control1.x = midX;

                control2.y = point2.y;
                control2.x = midX;

                if (i == 0) {
                    path.moveTo(point1.x, point1.y);
                    mRectMontonePath.moveTo(point1.x, point1.y);
                }
                path.cubicTo(control1.x, control1.y, control2.x, control2.y, point2.x, point2.y);
                mRectMontonePath.cubicTo(control1.x, control1.y, control2.x, control2.y, point2.x, point2.y);
            } else {
                // With a single point no curve exists, so the fill path only collapses to a
                // vertical segment.
                if (i == 0) {
                    mRectMontonePath.moveTo(point1.x, point1.y);
                }
                // After the last point, close the fill: down to the bottom edge, back to the first
                // X, then up to the first point.
                mRectMontonePath.lineTo(point1.x, mYaxisPaddingTop + chartHeight);
                mRectMontonePath.lineTo(mPoints[0].x, mYaxisPaddingTop + chartHeight);
                mRectMontonePath.lineTo(mPoints[0].x, mPoints[0].y);
            }
        }

        canvas.drawPath(path, mPaintBar);

        // Vertical gradient from y 0 to the chart bottom: full color at the top, the lighter shade
        // at 60%, white at the bottom, clamped beyond.
        int rectColors[] = new int[]{getResources().getColor(R.color.color_EC7445), getResources().getColor(R.color.color_F49773), getResources().getColor(R.color.white)};
        float pos[] = new float[]{0, 0.6f, 1.0f};
        Shader mShader = new LinearGradient(0, 0, 0, mYaxisPaddingTop + chartHeight, rectColors, pos, Shader.TileMode.CLAMP);
        mRectPaint.setShader(mShader);
        // SRC_ATOP draws the fill only where the destination already has non-transparent pixels.
        mRectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawPath(mRectMontonePath, mRectPaint);
    }

    private void DrawLineCircle(Canvas canvas) {
        for (int i = 0; i < mPoints.length; i++) {
            Point point = mPoints[i];
            // Rings are skipped for values of zero or below and whenever type is "day"; type must
            // be set through setType before drawing, since equals is called on it.
            if (value[i] > 0 && !type.equals("day"))
                canvas.drawCircle(point.x, point.y, 10, mPaintSmallRound2);
        }
    }

}

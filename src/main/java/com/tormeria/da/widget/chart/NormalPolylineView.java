/*
 * Draws a smoothed line through the average of each point's getY and getY2, fills the area under
 * it with a vertical gradient and marks each positive point with a ring. drawMainView rebuilds the
 * value and mPoints fields on every draw, and DrawCubitTo and DrawLineCircle then read them, so
 * those helpers depend on drawMainView running first. The 500 ms animator writes animatorProgress
 * and calls refresh() for each new integer value.
 */
package com.tormeria.da.widget.chart;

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
import com.tormeria.da.model.entity.other.BaseChartModel;

import java.util.List;

public class NormalPolylineView extends BaseScaleView {
    /**
     * mPaintBar strokes the curve, mPaintSmallRound2 strokes the point rings and mRectPaint fills
     * the shaded area.
     */
    private Paint mPaintBar, mRectPaint,mPaintSmallRound2;
    private ValueAnimator animator;
    private int animatorProgress = 0;
    /**
     * Per-point averages and their pixel positions from the latest draw, shared with the helper
     * methods.
     */
    private float[] value;
    private Point[] mPoints;
    public NormalPolylineView(Context context) {
        super(context);
    }

    public NormalPolylineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initData(Context context) {
        super.initData(context);
        this.mPaintBar = new Paint();
        this.mPaintBar.setStyle(Paint.Style.STROKE);
        this.mPaintBar.setAntiAlias(true);
        this.mPaintBar.setStrokeWidth(2f);
        this.mPaintBar.setColor(getResources().getColor(R.color.color_EC7445));

        this.mPaintSmallRound2 = new Paint();
        this.mPaintSmallRound2.setStyle(Paint.Style.STROKE);
        this.mPaintSmallRound2.setAntiAlias(true);
        this.mPaintSmallRound2.setStrokeWidth(4f);
        this.mPaintSmallRound2.setColor(getResources().getColor(R.color.color_EC7445));

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setColor(getResources().getColor(R.color.color_EC7445));


        //动画
        animator = ValueAnimator.ofInt(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animatorProgress == (int) animation.getAnimatedValue()) {
                    return;
                }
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
        this.value = new float[mDataList.size()];
        for (int i=0;i<value.length;i++){
            // Each plotted value is the mean of the two readings, so Y 60 and Y2 40 plot at 50.
            value[i] =  ( mDataList.get(i).getY() + mDataList.get(i).getY2()) / 2;
        }
        mPoints = getPoints(value,chartHeight,chartWidth,maxY,minY,mXaxisPaddingLeft,mYaxisPaddingTop);
        this.DrawCubitTo(canvas);
        this.DrawLineCircle(canvas);
    }

    /**
     * 画线点位置
     */
    public Point[] getPoints(float[] value, float graphheight, float graphWidth, float chartMaxVal,
                             float chartMinVal, float mXaxisPaddingLeft, float mYaxisPaddingTop) {
        Point[] points = new Point[value.length];
        for (int i = 0; i < value.length; i++) {
            // This subtracts chartMinVal and scales by (chartMaxVal - chartMinVal) / graphheight. With height 200,
            // max 100, min 0 and value 70, the point sits 140 px above the baseline at chartHeight
            // + mYaxisPaddingTop. The result is truncated to int.
            int height = (int) (graphheight+mYaxisPaddingTop - (float) ((value[i] - chartMinVal) / ((double) (chartMaxVal - chartMinVal) / graphheight)));
            // The x coordinate comes from mScaleX, so mScaleX needs at least as many entries as
            // value.
            int width = (int) (mScaleX[i]);
            Point point = new Point(width, height);
            points[i] = point;
        }
        return points;
    }

    /**
     * 画函数曲线
     */
    private void DrawCubitTo(Canvas canvas) {
        Point p1;
        Point p2;//连接两点

        Point mid1;
        Point mid2;//中间点
        //曲线路径
        Path mPath = new Path();
        //底色路径
        Path mShadePath = new Path();

        // An empty list leaves both paths empty and draws nothing.
        for (int i = 0; i < mPoints.length; i++) {
            p1 = mPoints[i];
            if (i != mPoints.length - 1) {
                p2 = mPoints[i + 1];
                // Both control points sit at the halfway x, the first at p1's height and the
                // second at p2's, so the curve leaves and enters each point horizontally. For
                // points (0,100) and (100,40) the controls are (50,100) and (50,40).
                int disX = (p1.x + p2.x) / 2;
                //获取x的中间值
                mid1 = new Point();
                mid1.x = disX;
                mid1.y = p1.y;//等于前一个锚点的y
                mid2 = new Point();
                mid2.x = disX;
                mid2.y = p2.y;//等于后一个锚点的y
                // The start point is set only on the first segment, and later cubicTo calls
                // continue from the previous end point.
                if (i == 0) {
                    mPath.moveTo(p1.x, p1.y);
                    mShadePath.moveTo(p1.x, p1.y);
                }
                //三阶贝塞尔曲线连接两点
                mPath.cubicTo(mid1.x, mid1.y, mid2.x, mid2.y, p2.x, p2.y);
                mShadePath.cubicTo(mid1.x, mid1.y, mid2.x, mid2.y, p2.x, p2.y);
            } else {//画出底色
                mShadePath.lineTo(p1.x, chartHeight+mYaxisPaddingTop);
                mShadePath.lineTo(mPoints[0].x, chartHeight+mYaxisPaddingTop);
                mShadePath.lineTo(mPoints[0].x, mPoints[0].y);
            }
        }
        canvas.drawPath(mPath, mPaintBar);
        //渐变颜色
        int[] colors = {getResources().getColor(R.color.color_EC7445), getResources().getColor(R.color.color_F49773), getResources().getColor(R.color.white)};
        //渐变颜色分割值
        float[] positions = {0.0f, 0.6f, 1.0f};
        // The gradient runs vertically from y 0 to the baseline, with colour stops at 0, 0.6 and
        // 1.0. CLAMP holds the end colours beyond that range.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, chartHeight+mYaxisPaddingTop, colors, positions, Shader.TileMode.CLAMP);
        mRectPaint.setShader(linearGradient);
        // With SRC_ATOP the fill takes the alpha of what is already on the canvas beneath it, so
        // it shows only over pixels already drawn.
        mRectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawPath(mShadePath, mRectPaint);
    }

    private void DrawLineCircle(Canvas canvas) {
        for (int i = 0; i < mPoints.length; i++) {
            Point p = mPoints[i];
            // Rings use the float mScaleX[i] for x rather than the int-truncated p.x, and averages
            // of zero or less get no ring.
            if (value[i]>0) canvas.drawCircle(mScaleX[i], p.y, 10f, this.mPaintSmallRound2);

        }
    }

    @Override
    public void setBaseColor(int color) {
        super.setBaseColor(color);
        mPaintBar.setColor(getResources().getColor(color));
    }
    /*************************设置纵轴区间与数据层***************************/

    @Override
    public void setDataAndRefresh(float[] yAxisValue, List<BaseChartModel> mDataList) {
        setData(yAxisValue, mDataList);
        setAnimator();
    }

    public void setDataNoAnimator(float[] yAxisValue, List<BaseChartModel> mDataList) {
        setData(yAxisValue, mDataList);
        animatorProgress = 100;
        refresh();
    }

    public void setAnimator() {
        animatorProgress = 0;
        animator.setIntValues(0, 100);
        animator.start();
    }

}

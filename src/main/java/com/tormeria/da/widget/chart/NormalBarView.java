/*
 * Draws one vertical bar per data point, spanning from its getY value to its getY2 value, or a dot
 * when both values land on the same pixel row. The animator in initData steps animatorProgress
 * from 0 to 100 over 500 ms and calls refresh() for each new value. drawMainView opens every bar
 * outward from its midpoint by that fraction. setDataAndRefresh animates, and setDataNoAnimator
 * draws at full size at once.
 */
package com.tormeria.da.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.tormeria.da.model.entity.other.BaseChartModel;

import java.util.List;

public class NormalBarView extends BaseScaleView {
    private Paint mPaintBar;
    private Paint mPainPoint;
    private ValueAnimator animator;
    private int animatorProgress = 0;

    public NormalBarView(Context context) {
        super(context);
    }

    public NormalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initData(Context context) {
        super.initData(context);
        mPaintBar = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPainPoint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBar.setStyle(Paint.Style.FILL);
        mPainPoint.setStyle(Paint.Style.FILL);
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
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            // Values map to pixels with maxY at the top edge. With maxY 100, minY 0, chartHeight
            // 200, padding 20, Y 80 and Y2 30, start is 60 and end is 160, so mid is 100.
            float start = (maxY - mDataList.get(i).getY()) * chartHeight / (maxY - minY) + mYaxisPaddingTop;
            float end = (maxY - mDataList.get(i).getY2()) * chartHeight / (maxY - minY) + mYaxisPaddingTop;
            float mid = Math.abs(end - start);
            // Data points beyond the number of x positions are not drawn.
            if (i < mScaleX.length) {
                if (mid > 0) {
                    // the bar grows from its centre in both directions
                    float center = start + mid / 2;
                    // This is half of the span, scaled by progress. At progress 50 in the example
                    // half is 25, which gives a bar from 85 to 135 around centre 110.
                    float half = mid * animatorProgress / 200f;
                    float up = center + half;
                    float down = center - half;
                    canvas.drawRoundRect(new RectF(mScaleX[i] - barWidth / 2, down, mScaleX[i] + barWidth / 2, up), barWidth, barWidth, mPaintBar);
                } else {
                    // The stroke width, barWidth / 2, sets the dot's size, and the dot is drawn at
                    // full size whatever the progress.
                    mPainPoint.setStrokeWidth(barWidth / 2);
                    canvas.drawPoint(mScaleX[i], start, mPainPoint);
                }
            }
        }
    }

    @Override
    public void setBaseColor(int color) {
        super.setBaseColor(color);
        mPaintBar.setColor(getResources().getColor(color));
        mPainPoint.setColor(getResources().getColor(color));
    }
    /*************************设置纵轴区间与数据层***************************/

    @Override
    public void setDataAndRefresh(float[] yAxisValue, List<BaseChartModel> mDataList) {
        setData(yAxisValue, mDataList);
        setAnimator();
    }

    public void setDataNoAnimator(float[] yAxisValue, List<BaseChartModel> mDataList) {
        setData(yAxisValue, mDataList);
        // Progress is set to 100 so the refresh draws each bar at its full span.
        animatorProgress = 100;
        refresh();
    }

    public void setAnimator() {
        animatorProgress = 0;
        animator.setIntValues(0, 100);
        animator.start();
    }
}

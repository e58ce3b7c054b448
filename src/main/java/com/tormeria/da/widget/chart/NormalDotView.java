/*
 * Draws up to two dots per data point on the axes of BaseScaleView, one for getY in a top colour
 * and one for getY2 in a bottom colour, each at its value's height. initData sets the default
 * colours and a 1000 ms linear animator that writes animatorProgress and calls refresh().
 * drawMainView grows every dot's radius in step with that progress. setDataAndRefresh animates the
 * dots in, and setDataNoAnimator draws them at full size at once.
 */
package com.tormeria.da.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.tormeria.da.R;
import com.tormeria.da.model.entity.other.BaseChartModel;

import java.util.List;

public class NormalDotView extends BaseScaleView {
    /**
     * Paints for the getY dots and the getY2 dots respectively.
     */
    private Paint mPaintCircleTop, mPaintCircleBottom;
    private ValueAnimator animator;
    private int animatorProgress = 0;

    public NormalDotView(Context context) {
        super(context);
    }

    public NormalDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initData(Context context) {
        super.initData(context);
        mPaintCircleTop = new Paint();
        mPaintCircleTop.setStyle(Paint.Style.FILL);
        mPaintCircleTop.setColor(getResources().getColor(R.color.color_ff3333));
        mPaintCircleBottom = new Paint();
        mPaintCircleBottom.setStyle(Paint.Style.FILL);
        mPaintCircleBottom.setColor(getResources().getColor(R.color.color_00bbff));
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
        animator.setDuration(1000);
    }

    @Override
    public void drawMainView(Canvas canvas) {
        super.drawMainView(canvas);
        // One radius is shared by every dot in this frame. With barWidth 20 and progress 50 it is
        // 5.
        float circleRadius = (barWidth / 2) * (animatorProgress / 100f);
        int size = mDataList.size();
        float height;
        for (int i = 0; i < size; i++) {
            // Only values above zero get a dot, so entries of zero or less leave a gap.
            if (mDataList.get(i).getY() > 0) {
                // maxY maps to the top of the plot, and mYaxisPaddingTop pushes the plot down.
                // With maxY 100, minY 0, chartHeight 200, padding 20 and a value of 25, the centre
                // is at 170.
                height = (maxY - mDataList.get(i).getY()) * chartHeight / (maxY - minY) + mYaxisPaddingTop;
                canvas.drawCircle(mScaleX[i], height, circleRadius, mPaintCircleTop);
            }
            if (mDataList.get(i).getY2() > 0) {
                height = (maxY - mDataList.get(i).getY2()) * chartHeight / (maxY - minY) + mYaxisPaddingTop;
                canvas.drawCircle(mScaleX[i], height, circleRadius, mPaintCircleBottom);
            }
        }
    }

    /**
     * This overloads rather than overrides the single-argument setBaseColor. A resource id of 0
     * keeps the dot colour set in initData.
     */
    public void setBaseColor(int colorRes, int aboveColorRes, int belowColorRes) {
        super.setBaseColor(colorRes);
        if (aboveColorRes != 0) mPaintCircleTop.setColor(getResources().getColor(aboveColorRes));
        if (belowColorRes != 0) mPaintCircleBottom.setColor(getResources().getColor(belowColorRes));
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

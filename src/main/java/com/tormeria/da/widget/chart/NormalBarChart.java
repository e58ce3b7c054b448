/*
 * Draws one bar per data point on the axes of BaseScaleView, with bar tops rising from the
 * baseline as a 0 to 100 progress value advances. initData builds the paint and a 500 ms linear
 * animator whose updates write animatorProgress and call refresh(). drawMainView scales each bar
 * by that progress. setDataAndRefresh shows full bars at once, while setDataAndRefreshAnimator and
 * setAnimator restart growth from zero.
 */
package com.tormeria.da.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.tormeria.da.model.entity.other.BaseChartModel;

import java.util.List;

public class NormalBarChart extends BaseScaleView {
    private Paint mPaintBar;
    private ValueAnimator animator;
    private int animatorProgress = 0;
    /**
     * Created on the first draw with that draw's radius and then reused, so later changes to
     * barWidth keep the first radius.
     */
    private CornerPathEffect cornerPathEffectDeep = null;

    public NormalBarChart(Context context) {
        super(context);
    }

    public NormalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initData(Context context) {
        super.initData(context);
        mPaintBar = new Paint();
        mPaintBar.setStyle(Paint.Style.FILL);
        mPaintBar.setAntiAlias(true);
        //动画
        animator = ValueAnimator.ofInt(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Equal consecutive integer values are skipped, so the view is refreshed only when
                // the progress actually changes.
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
            // A Y of exactly zero draws nothing, not even a flat bar.
            if (mDataList.get(i).getY() == 0) continue;
            float left = mScaleX[i] - barWidth / 2;
            float right = mScaleX[i] + barWidth / 2;
            // barHigh is the bar height, scaled by progress, and goalHigh is the distance from the
            // chart top to the bar top. With maxY 100, minY 0, Y 40, chartHeight 200 and progress
            // 50, barHigh is 40 * 200 / 100 * 0.5 = 40 and goalHigh is 160. At progress 0 every bar
            // top sits at the baseline.
            float barHigh = (mDataList.get(i).getY() - minY) * chartHeight / (maxY - minY) * (animatorProgress / 100f);
            float goalHigh = chartHeight - barHigh;
            float high = goalHigh + mYaxisPaddingTop;
            int rectRoundRadius = barWidth /4;
            //设置圆角半径
            if (null == cornerPathEffectDeep) {
                cornerPathEffectDeep = new CornerPathEffect(rectRoundRadius);
                mPaintBar.setPathEffect(cornerPathEffectDeep);
            }
            // Bars shorter than the radius are drawn as a rectangle from their top down to lineY
            // instead of the peaked outline.
            if (barHigh < rectRoundRadius){//圆角和高度一样大，圆角矩形就变直角矩形
                canvas.drawRect(left, high, right, lineY, mPaintBar);
            }else{//实现圆角矩形
                // The outline runs up the left side to one radius below the top, peaks at the bar
                // centre and comes back down the right side. The CornerPathEffect on the paint
                // then rounds these joints into a curved top.
                Path pathR = new Path();
                pathR.moveTo(left, lineY);
                pathR.lineTo(left, high + rectRoundRadius);
                pathR.lineTo(mScaleX[i], high);
                pathR.lineTo(right, high + rectRoundRadius);
                pathR.lineTo(right, lineY);
                canvas.drawPath(pathR, mPaintBar);
            }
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
        // Progress is forced to 100 before the data goes to the base class, so any draw it
        // triggers shows the bars at full height.
        animatorProgress = 100;
        super.setDataAndRefresh(yAxisValue, mDataList);
    }

    public void setDataAndRefreshAnimator(float[] yAxisValue, List<BaseChartModel> mDataList) {
        setData(yAxisValue, mDataList);
        setAnimator();
    }

    public void setAnimator() {
        // Resetting to 0 before start makes the first frame show empty bars. setIntValues replaces
        // the single value given in initData with a 0 to 100 range.
        animatorProgress = 0;
        animator.setIntValues(0, 100);
        animator.start();
    }
}

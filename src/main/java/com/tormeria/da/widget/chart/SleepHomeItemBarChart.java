/*
 * Draws a fixed-height horizontal bar that splits its width among sleep stages in proportion to
 * the total duration of each stage. onDraw sums the durations in the stored list and draws three
 * segments side by side: data type 2, then data type 1, then a last segment that fills whatever
 * width is left. Each segment is a thin colored strip with a gradient block below it. The
 * constructors build the paints and a 0–100 animator, and setAnimator runs that animator so its
 * update listener repeatedly invalidates the view.
 */
package com.tormeria.da.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;

import java.util.List;

public class SleepHomeItemBarChart extends View {
    /**
     * Gap in pixels placed between adjacent segments; twice this value is also taken off the width
     * before it is shared out.
     */
    private  int padding=10;
    /**
     * Thickness in pixels of the colored strip drawn just above each segment's gradient block.
     */
    private  int lineHeight=4;
    public SleepHomeItemBarChart(Context context) {
        super(context);
        initData();
    }

    public SleepHomeItemBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    private List<DeviceSleepModel> mList;
    /**
     * Only stores the reference and does not invalidate, so the new data appears at the next
     * redraw, for example the ones setAnimator triggers.
     */
    public void setList(List<DeviceSleepModel> list){
        this.mList=list;
    }

    private Paint mPaintDeepLine, mPaintDeep, mPaintShallowLine, mPaintShallow, mPaintSoberLine, mPaintSober;
    /**
     * Called from both constructors, so the paints and the animator exist before any draw or
     * setAnimator call.
     */
    private void initData() {

        if (mPaintDeepLine == null) {
            mPaintDeepLine=new Paint();
            mPaintDeepLine.setStyle(Paint.Style.FILL);
            mPaintDeepLine.setColor(getResources().getColor(R.color.color_0c00ff));
            mPaintDeepLine.setStrokeWidth(2);
        }


        if (mPaintDeep == null) {
            mPaintDeep=new Paint();
            mPaintDeep.setStyle(Paint.Style.FILL);

            mPaintDeep.setStrokeWidth(2);
        }

        if (mPaintShallowLine == null) {
            mPaintShallowLine=new Paint();
            mPaintShallowLine.setStyle(Paint.Style.FILL);
            mPaintShallowLine.setColor(getResources().getColor(R.color.color_8900ff));
            mPaintShallowLine.setStrokeWidth(2);
        }


        if (mPaintShallow == null) {
            mPaintShallow=new Paint();
            mPaintShallow.setStyle(Paint.Style.FILL);

            mPaintShallow.setStrokeWidth(2);
        }

        if (mPaintSoberLine == null) {
            mPaintSoberLine=new Paint();
            mPaintSoberLine.setStyle(Paint.Style.FILL);
            mPaintSoberLine.setColor(getResources().getColor(R.color.color_ff00ff));
            mPaintSoberLine.setStrokeWidth(2);
        }

        if (mPaintSober == null) {
            mPaintSober=new Paint();
            mPaintSober.setStyle(Paint.Style.FILL);

            mPaintSober.setStrokeWidth(2);
        }

        animator = ValueAnimator.ofInt(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Skips invalidate when a frame delivers the same integer value as the last one,
                // which avoids a redundant redraw.
                if(animatorProgress==(int)animation.getAnimatedValue()){
                    return;
                }
                animatorProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width the parent offers but fixes the height at 100dp, whatever the height
        // spec is.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), UIHelper.dp2px(100.0F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // sumTime counts every record, including types other than 1 and 2, so their share becomes
        // the width left to the last segment.
        float sumTime=0f, sum1=0f,sum2=0f;
        if (mList!=null){
            for (DeviceSleepModel model:mList){
                sumTime += model.getDuration();
                switch (model.getDataType()){
                    case 1:
                        sum1+=model.getDuration();
                        break;
                    case 2:
                        sum2+=model.getDuration();
                        break;
                    default:
                        break;
                }
            }
        }

        // type 2 is drawn as the deep segment, type 1 as the shallow one
        float sleep1Width=0,sleep2Width=0;
        // Example: width 220, padding 10, durations type2=60, type1=90, type3=150: sumTime 300,
        // sleep2Width 200*60/300=40, sleep1Width 60.
        if (sum2!=0&&sumTime!=0){
            sleep2Width = (float) (width-2*padding)*(sum2 / sumTime);
        }
        if (sum1!=0&&sumTime!=0){
            sleep1Width = (float) (width-2*padding)*(sum1 / sumTime);
        }
        canvas.drawRect(new RectF(0, height/4-lineHeight, sleep2Width, height/4), mPaintDeepLine);
        // The gradient runs vertically from the top of the block to the bottom; its x is the
        // segment's center, which has no effect on a vertical gradient.
        mPaintDeep.setShader(new LinearGradient(sleep2Width/2, height/4, sleep2Width/2, height, getResources().getColor(R.color.color_635bff), getResources().getColor(R.color.white), Shader.TileMode.CLAMP));
        canvas.drawRect(new RectF(0, height/4, sleep2Width, height), mPaintDeep);

        // Starts after the first segment plus one gap; in the example it spans 50 to 110.
        canvas.drawRect(new RectF(sleep2Width+padding, height/4-lineHeight, sleep2Width+padding+sleep1Width, height/4), mPaintShallowLine);
        // This gradient starts halfway down the view, so the upper part of the block is clamped to
        // the start color.
        mPaintShallow.setShader(new LinearGradient(sleep2Width+padding+sleep1Width/2, height/4*2, sleep2Width+padding+sleep1Width/2, height, getResources().getColor(R.color.color_b053ff), getResources().getColor(R.color.white), Shader.TileMode.CLAMP));
        canvas.drawRect(new RectF(sleep2Width+padding, height/4, sleep2Width+padding+sleep1Width, height), mPaintShallow);

        // Fills from after the second gap to the right edge; in the example 120 to 220, which is
        // 100 pixels, equal to 200*150/300. With an empty or null list it spans 2*padding to
        // width.
        canvas.drawRect(new RectF(sleep2Width+padding+sleep1Width+padding, height/4-lineHeight, width, height/4), mPaintSoberLine);
        // Its gradient starts three quarters down the view; its x is the center of the remaining
        // width.
        mPaintSober.setShader(new LinearGradient(sleep2Width+padding+sleep1Width+padding+(width-sleep2Width-sleep1Width-padding*2)/2, height/4*3, sleep2Width+padding+sleep1Width+padding+(width-sleep2Width-sleep1Width-padding*2)/2, height, getResources().getColor(R.color.color_fe69fe), getResources().getColor(R.color.white), Shader.TileMode.CLAMP));
        canvas.drawRect(new RectF(sleep2Width+padding+sleep1Width+padding, height/4, width, height), mPaintSober);
    }

    //动画执行进度 0-100
    private int animatorProgress=0;
    private ValueAnimator animator;

    /**
     * Resets the progress and restarts the animation from 0 to 100 over 500ms, with a linear
     * interpolator, invalidating the view as the value changes.
     */
    public void setAnimator(){
        animatorProgress=0;
        animator.setIntValues(0, 100);
        animator.start();
    }

}

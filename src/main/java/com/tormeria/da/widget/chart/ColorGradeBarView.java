/*
 * Draws a horizontal colour scale of five equal segments, running through five colour resources
 * from green to red, across the vertical middle of the view. onMeasure stores the measured size in
 * two fields and onDraw reads them, so the drawing depends on a measure pass having run first.
 */
package com.tormeria.da.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.da.R;

public class ColorGradeBarView extends View {

    /**
     * Last non-zero measured height and width, kept across measure passes.
     */
    private int viewHeight;
    private int viewWidth;

    public ColorGradeBarView(Context context) {
        super(context);
    }
    public ColorGradeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ColorGradeBarView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A zero width or height leaves the earlier stored size in place instead of overwriting
        // it.
        if (height == 0 || width == 0){
            return;
        }else{
            this.viewHeight = height;
            this.viewWidth =  width;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // All five paints are rebuilt on every draw, and only the two outer ones get round caps.
        Paint mPaintBar0 = new Paint();
        Paint mPaintBar1 = new Paint();
        Paint mPaintBar2 = new Paint();
        Paint mPaintBar3 = new Paint();
        Paint mPaintBar4 = new Paint();
        mPaintBar0.setStrokeWidth(30);
        mPaintBar1.setStrokeWidth(30);
        mPaintBar2.setStrokeWidth(30);
        mPaintBar3.setStrokeWidth(30);
        mPaintBar4.setStrokeWidth(30);
        mPaintBar0.setColor(getResources().getColor(R.color.color_1acc40));
        mPaintBar1.setColor(getResources().getColor(R.color.color_ffe81c));
        mPaintBar2.setColor(getResources().getColor(R.color.color_f59423));
        mPaintBar3.setColor(getResources().getColor(R.color.color_f45722));
        mPaintBar4.setColor(getResources().getColor(R.color.color_d00202));
        mPaintBar0.setStrokeCap(Paint.Cap.ROUND);
        mPaintBar4.setStrokeCap(Paint.Cap.ROUND);
        // viewWidth / 5 is integer division, so a 503 px view gives segments of 100 and the last
        // segment takes the remainder by ending at viewWidth - 15.
        float width = viewWidth/5;
        float midY = viewHeight/2;
        // The 15 px inset is half of the 30 px stroke, so the round cap at each outer end stays
        // inside the view.
        canvas.drawLine(15,midY,width,midY,mPaintBar0);
        canvas.drawLine(width,midY,2*width,midY,mPaintBar1);
        canvas.drawLine(2*width,midY,3*width,midY,mPaintBar2);
        // the fourth segment is drawn over the rounded start of the last one
        canvas.drawLine(4*width,midY,viewWidth-15,midY,mPaintBar4);
        canvas.drawLine(3*width,midY,4*width,midY,mPaintBar3);
    }

}

/*
 * Draws a row of translucent segments on top of the normal ProgressBar drawing, one per duration,
 * each as wide as its share of a maximum value. setValue copies the list and the maximum, then
 * requests a redraw. onLayout caches the view size that onDraw scales against. onDraw lays the
 * segments left to right and leaves a 5 px gap after every segment except the last.
 */
package com.tormeria.da.course.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段进度条
 */
public class SegmentProgressBar extends ProgressBar {
    /**
     * Holds its own copy of the durations, refilled by setValue, so the caller's list can change
     * afterwards without affecting the drawing.
     */
    private final List<Integer> durationList = new ArrayList<>();
    private int maxValue;
    private Paint mBackgroundPaint;
    private int width;
    private int height;

    public SegmentProgressBar(Context context) {
        super(context);
        init();

    }

    private void init() {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setDither(true);
        mBackgroundPaint.setStrokeWidth(10.0f);
        mBackgroundPaint.setColor(Color.parseColor("#1ff96623"));
    }

    public SegmentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public SegmentProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化画笔
        init();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing extra is drawn until setValue supplies a non-empty list and a positive maximum,
        // which also keeps the division below away from zero.
        if (durationList.size() > 0 && maxValue > 0) {
            int startX = 0;
            for (int i = 0; i < durationList.size(); ++i) {
                Integer value = durationList.get(i);
                // Example: value 30, max 120, width 400 gives 30 / 120 * 400 = 100 px. The 1.0f
                // forces float division, since integer 30 / 120 would be 0.
                int offset = (int) (1.0f * value / maxValue * width);
                int endX = startX + offset;
                if (i == durationList.size() - 1) {
                    canvas.drawRect(startX, 0, endX, height, mBackgroundPaint);
                } else {
                    canvas.drawRect(startX, 0, endX - 5, height, mBackgroundPaint);
                }
                // Each segment starts where the previous one's full width ended, so the 5 px gaps
                // come out of the earlier segment rather than shifting the later ones.
                startX = endX;
            }

        }
    }

    public void setValue(List<Integer> durationList, int maxValue) {
        this.durationList.clear();
        this.durationList.addAll(durationList);
        this.maxValue = maxValue;
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }
}

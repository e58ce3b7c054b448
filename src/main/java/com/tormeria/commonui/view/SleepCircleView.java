/*
 * Draws a sleep breakdown as a ring: a full background circle with three colored arcs laid end to
 * end over it for deep, shallow and awake time. setSleepPercentageData turns whole-number
 * percentages into sweep angles and triggers a redraw. onDraw combines those angles with the size
 * kept from onMeasure. The arcs start at the canvas zero angle and follow each other clockwise, so
 * each start angle is the sum of the sweeps before it.
 */
package com.tormeria.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

/**
 * 睡眠环形图
 */

public class SleepCircleView extends View {
    /**
     * Size from the last measure pass where both dimensions were nonzero; the ring's bounds come
     * from these, so they stay 0 until such a pass happens.
     */
    private int viewHeight;
    private int viewWidth;
    /**
     * 深睡角度
     */
    private float deepSleepAngle;
    /**
     * 浅睡角度
     */
    private float shallowSleepAngle;
    /**
     * 清醒角度
     */
    private float soberSleepAngle;

    public SleepCircleView(Context context) {
        super(context);
    }

    public SleepCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleepCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (height != 0 && width != 0) {
            viewHeight = height;
            viewWidth = width;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRingView(canvas);
    }

    /**
     * 设置数据
     */
    public void setSleepPercentageData(int deepSleep, int shallowSleep, int soberSleep) {
        // Each percent maps to 3.6 degrees, e.g. 25 gives 90 and 100 the whole circle; the three
        // inputs are converted independently of each other.
        deepSleepAngle = (float) (deepSleep * 0.01 * 360);
        shallowSleepAngle = (float) (shallowSleep * 0.01 * 360);
        soberSleepAngle = (float) (soberSleep * 0.01 * 360);
        invalidate();
    }

    private void drawRingView(Canvas canvas) {
        Paint normalPaint = new Paint();
        normalPaint.setStrokeWidth(20);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(getResources().getColor(R.color.bg));

        Paint deepPaint = new Paint();
        deepPaint.setStrokeWidth(20);
        deepPaint.setStyle(Paint.Style.STROKE);
        deepPaint.setAntiAlias(true);
        deepPaint.setColor(getResources().getColor(R.color.color_9131f0));

        Paint shallowPaint = new Paint();
        shallowPaint.setStrokeWidth(20);
        shallowPaint.setStyle(Paint.Style.STROKE);
        shallowPaint.setAntiAlias(true);
        shallowPaint.setColor(getResources().getColor(R.color.color_ff00ff));

        Paint soberPaint = new Paint();
        soberPaint.setStrokeWidth(20);
        soberPaint.setStyle(Paint.Style.STROKE);
        soberPaint.setAntiAlias(true);
        soberPaint.setColor(getResources().getColor(R.color.color_ff7777));
        // The inset of 10 is half the stroke width of 20, so a stroke centered on the oval's edge
        // stays inside the view.
        int margin = 10;
        RectF rectF = new RectF(margin, margin, viewWidth - margin, viewHeight - margin);
        // The full background ring goes first so the colored segments paint over it; whatever the
        // three sweeps leave uncovered shows through, e.g. deep 30, shallow 50, sober 10 leaves 36
        // degrees of background.
        canvas.drawArc(rectF, 0, 360, false, normalPaint);
        canvas.drawArc(rectF, 0, deepSleepAngle, false, deepPaint);
        canvas.drawArc(rectF, deepSleepAngle, shallowSleepAngle, false, shallowPaint);
        canvas.drawArc(rectF, (deepSleepAngle + shallowSleepAngle), soberSleepAngle, false, soberPaint);
    }
}

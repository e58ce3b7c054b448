package com.tormeria.commonui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

/**
 * Two concentric progress rings, each a percentage of a full turn from 12 o'clock: ring A
 * outside, ring B inside. With only setProgressA the inner ring stays empty.
 */
public class CircleProgressBar extends View {
    /**
     * 圆环宽度
     */
    private final float ringWidth = 24;
    /**
     * 两个圆环之间的间隔
     */
    private final float ringGap = 12;
    private final float startAngle = -90;

    private int progressA = 0;
    private int progressB = 0;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(ringWidth);
        trackPaint.setColor(getResources().getColor(R.color.color_f6f6f6));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Outer ring, in percent; values are kept within 0 to 100.
     */
    public void setProgressA(int progress) {
        this.progressA = clamp(progress);
        invalidate();
    }

    /**
     * Both rings at once, in percent: a is the outer ring and b the inner one.
     */
    public void setProgress(int a, int b) {
        this.progressA = clamp(a);
        this.progressB = clamp(b);
        invalidate();
    }

    private int clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer ring's stroke stays inside the view.
        float radiusA = size / 2f - ringWidth / 2f;
        float radiusB = radiusA - ringWidth - ringGap;
        drawRing(canvas, cx, cy, radiusA, progressA, getResources().getColor(R.color.color_ff7700));
        if (radiusB > 0) {
            drawRing(canvas, cx, cy, radiusB, progressB, getResources().getColor(R.color.color_1890ff));
        }
    }

    private void drawRing(Canvas canvas, float cx, float cy, float radius, int progress, int color) {
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(rectF, 0, 360, false, trackPaint);
        if (progress > 0) {
            progressPaint.setColor(color);
            canvas.drawArc(rectF, startAngle, 360f * progress / 100f, false, progressPaint);
        }
    }
}

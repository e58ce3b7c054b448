package com.tormeria.commonui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

/**
 * A ring of scale ticks from 12 o'clock, clockwise. The share of ticks lit is the progress in
 * percent, so 50 lights the right half.
 */
public class CircleScaleProgressBar extends View {
    /**
     * 刻度数量
     */
    private final int scaleCount = 60;
    /**
     * 刻度长度与宽度
     */
    private final float scaleLength = 24;
    private final float scaleWidth = 6;

    private int progress = 0;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleScaleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleScaleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleScaleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trackPaint.setStrokeWidth(scaleWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(getResources().getColor(R.color.color_f6f6f6));
        progressPaint.setStrokeWidth(scaleWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.color_ff7700));
    }

    /**
     * In percent; values are kept within 0 to 100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer end of each tick stays inside the view.
        float outer = Math.min(getWidth(), getHeight()) / 2f - scaleWidth;
        float inner = outer - scaleLength;
        int lit = scaleCount * progress / 100;
        for (int i = 0; i < scaleCount; i++) {
            double angle = Math.toRadians(360f * i / scaleCount - 90);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin,
                    i < lit ? progressPaint : trackPaint);
        }
    }
}

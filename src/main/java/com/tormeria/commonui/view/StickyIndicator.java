package com.tormeria.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

/**
 * Page dots whose selected mark stretches toward the next dot while a page is swiped: in the first
 * half of the swipe its right end reaches the next dot, in the second half its left end follows.
 */
public class StickyIndicator extends View {
    /**
     * 圆点数量（蒙层引导共三页）
     */
    private final int count = 3;
    private final float radius = 8;
    /**
     * 圆点圆心间距
     */
    private final float spacing = 40;

    private int position = 0;
    private float offset = 0;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public StickyIndicator(Context context) {
        super(context);
        init();
    }

    public StickyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickyIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trackPaint.setColor(getResources().getColor(R.color.color_f6f6f6));
        selectedPaint.setColor(getResources().getColor(R.color.color_ff7700));
    }

    public void setOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    public void setOnPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content height is one dot high.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // The dots are centred horizontally.
        float startX = getWidth() / 2f - spacing * (count - 1) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + spacing * i, cy, radius, trackPaint);
        }
        float from = startX + spacing * position;
        float left = from + spacing * Math.max(0, offset * 2 - 1);
        float right = from + spacing * Math.min(1, offset * 2);
        rectF.set(left - radius, cy - radius, right + radius, cy + radius);
        canvas.drawRoundRect(rectF, radius, radius, selectedPaint);
    }
}

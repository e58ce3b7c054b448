package com.tormeria.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of the given values, one bar per value from left to right, scaled to the largest
 * value. A null value draws as 0.
 */
public class StepBarView extends View {
    private final List<Float> data = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public StepBarView(Context context) {
        super(context);
        init();
    }

    public StepBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        barPaint.setColor(getResources().getColor(R.color.color_ff7700));
        bgPaint.setColor(getResources().getColor(R.color.color_f6f6f6));
    }

    public void setData(List<Float> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float max = 0;
        for (Float value : data) {
            if (value != null && value > max) {
                max = value;
            }
        }
        int count = data.size();
        float slot = (float) getWidth() / count;
        // Each bar takes half of its slot, centred in it.
        float barWidth = slot / 2f;
        float radius = barWidth / 2f;
        float height = getHeight();
        for (int i = 0; i < count; i++) {
            float left = slot * i + (slot - barWidth) / 2f;
            rectF.set(left, 0, left + barWidth, height);
            canvas.drawRoundRect(rectF, radius, radius, bgPaint);
            Float value = data.get(i);
            if (value == null || value <= 0 || max <= 0) {
                continue;
            }
            float top = height - height * value / max;
            rectF.set(left, top, left + barWidth, height);
            canvas.drawRoundRect(rectF, radius, radius, barPaint);
        }
    }
}

package com.tormeria.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

/**
 * 比例条：圆角底条上从左侧起按比例绘制进度段，默认一半
 */
public class ProportionView extends View {
    private final float proportion = 0.5f;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public ProportionView(Context context) {
        super(context);
        init();
    }

    public ProportionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProportionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgPaint.setColor(getResources().getColor(R.color.color_ffc6a0));
        paint.setColor(getResources().getColor(R.color.color_ff7700));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);
        rectF.set(0, 0, getWidth() * proportion, getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}

package com.tormeria.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

/**
 * 健康等级色条：从低到高四段颜色（偏低、正常、偏高、过高），等宽排列
 */
public class ColorLineChartView extends View {
    private final int[] colorIds = {R.color.color_78c890, R.color.color_1ea447, R.color.color_fcc247, R.color.color_ee3b3b};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorLineChartView(Context context) {
        super(context);
    }

    public ColorLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float strokeWidth = Math.min(getHeight(), 30);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Round caps reach half the stroke past each end, so each segment is inset by that much
        // and a small gap stays between neighbours.
        float cap = strokeWidth / 2f;
        float gap = 4;
        float segment = (float) getWidth() / colorIds.length;
        float y = getHeight() / 2f;
        for (int i = 0; i < colorIds.length; i++) {
            paint.setColor(getResources().getColor(colorIds[i]));
            float startX = segment * i + cap + (i == 0 ? 0 : gap);
            float endX = segment * (i + 1) - cap;
            canvas.drawLine(startX, y, endX, y, paint);
        }
    }
}

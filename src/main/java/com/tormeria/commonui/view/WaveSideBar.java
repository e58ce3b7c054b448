package com.tormeria.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

/**
 * 字母索引侧边栏：A 到 Z 与 # 自上而下均分高度，居中绘制
 */
public class WaveSideBar extends View {
    private final String[] indexItems = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveSideBar(Context context) {
        super(context);
        init();
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(getResources().getColor(R.color.color_666666));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / indexItems.length;
        // Text fills most of its row and never gets wider than the bar.
        paint.setTextSize(Math.min(itemHeight * 0.8f, getWidth()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineOffset = (itemHeight - fm.bottom - fm.top) / 2f;
        float x = getWidth() / 2f;
        for (int i = 0; i < indexItems.length; i++) {
            canvas.drawText(indexItems[i], x, itemHeight * i + baselineOffset, paint);
        }
    }
}

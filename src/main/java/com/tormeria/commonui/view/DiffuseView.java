package com.tormeria.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 扩散动画：start() 后从中心圆不断向外扩散出圆环，越往外越淡，直到 stop()
 */
public class DiffuseView extends View {
    /**
     * 每帧半径增量（像素）
     */
    private final float step = 2;
    /**
     * 新圆环出现的间隔半径
     */
    private final float spacing = 60;
    private final long frameDelay = 16;

    private final List<Float> radiusList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isDiffuse = false;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!isDiffuse) {
                return;
            }
            nextFrame();
            invalidate();
            postDelayed(this, frameDelay);
        }
    };

    public DiffuseView(Context context) {
        super(context);
        init();
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(getResources().getColor(R.color.color_1890ff));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 开始扩散；已在扩散时不重复开始
     */
    public void start() {
        if (isDiffuse) {
            return;
        }
        isDiffuse = true;
        radiusList.clear();
        radiusList.add(0f);
        post(frame);
    }

    /**
     * 停止扩散，画面停在最后一帧
     */
    public void stop() {
        isDiffuse = false;
        removeCallbacks(frame);
    }

    public boolean isDiffuse() {
        return isDiffuse;
    }

    private float maxRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /**
     * Grows every ring, drops the ones past the edge, and adds a new ring at the centre once the
     * newest one has moved out by spacing.
     */
    private void nextFrame() {
        float max = maxRadius();
        for (int i = radiusList.size() - 1; i >= 0; i--) {
            float radius = radiusList.get(i) + step;
            if (radius > max) {
                radiusList.remove(i);
            } else {
                radiusList.set(i, radius);
            }
        }
        if (radiusList.isEmpty() || radiusList.get(radiusList.size() - 1) >= spacing) {
            radiusList.add(0f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = maxRadius();
        if (max <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (Float radius : radiusList) {
            // Fully opaque at the centre, fading to transparent at the edge.
            int alpha = (int) (255 * (1 - radius / max));
            paint.setAlpha(Math.max(0, Math.min(255, alpha)));
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}

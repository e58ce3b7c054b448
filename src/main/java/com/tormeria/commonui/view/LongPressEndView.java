package com.tormeria.commonui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 长按结束：holding the button fills a ring round its edge; the listener runs only once the ring
 * is full. Letting go earlier empties the ring and nothing happens, so a stray tap cannot end a
 * sport.
 */
public class LongPressEndView extends AppCompatImageView {

    /**
     * How long the button must be held, in ms.
     */
    private static final long HOLD_TIME = 1500;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float sweepAngle;
    private boolean canceled;
    private OnEndListener mListener;

    public LongPressEndView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.WHITE);
        animator.setDuration(HOLD_TIME);
        animator.addUpdateListener(animation -> {
            sweepAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                canceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also called after a cancel; the ring is emptied either way.
                sweepAngle = 0;
                invalidate();
                if (!canceled && mListener != null) {
                    mListener.onEnd();
                }
            }
        });
    }

    public LongPressEndView(Context context) {
        this(context, null);
    }

    public LongPressEndView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setListener(OnEndListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animator.start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (animator.isRunning()) {
                    animator.cancel();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sweepAngle > 0) {
            float inset = ringPaint.getStrokeWidth() / 2;
            ringRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
            // Starts at 12 o'clock and runs clockwise.
            canvas.drawArc(ringRect, -90, sweepAngle, false, ringPaint);
        }
    }

    public interface OnEndListener {
        void onEnd();
    }
}

package com.tormeria.commonui.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * NestedScrollView that also reports its scroll state: DRAG while a finger moves it, SCROLLING
 * while it keeps moving after the finger lifts, and IDLE once it stops.
 */
public class NestedStatusScrollView extends NestedScrollView {

    public enum ScrollState {
        IDLE, DRAG, SCROLLING
    }

    public interface AddScrollChangeListener {
        void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onScrollState(ScrollState state);
    }

    /**
     * How often the position is sampled after the finger lifts; equal samples mean IDLE.
     */
    private static final long CHECK_DELAY = 80;

    private final List<AddScrollChangeListener> listeners = new ArrayList<>();
    private ScrollState scrollState = ScrollState.IDLE;
    private int lastScrollY;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == lastScrollY) {
                setScrollState(ScrollState.IDLE);
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public NestedStatusScrollView(Context context) {
        super(context);
    }

    public NestedStatusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedStatusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addScrollChangeListener(AddScrollChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                removeCallbacks(idleCheck);
                setScrollState(ScrollState.DRAG);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fling may still be moving the view; sample until the position stops changing.
                setScrollState(ScrollState.SCROLLING);
                lastScrollY = getScrollY();
                removeCallbacks(idleCheck);
                postDelayed(idleCheck, CHECK_DELAY);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (AddScrollChangeListener listener : listeners) {
            listener.onScrollChange(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(idleCheck);
        super.onDetachedFromWindow();
    }

    /**
     * Listeners hear each state once, when it changes.
     */
    private void setScrollState(ScrollState state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (AddScrollChangeListener listener : listeners) {
            listener.onScrollState(state);
        }
    }
}

// Stand-in for jwenfeng PullToRefresh (com.jwenfeng.library.pulltorefresh): no registry serves it.
// Only the members the app calls, written from those calls. Wraps one content child: pulling down
// when the content is at its top shows the head view and, released far enough, calls refresh();
// pulling up at the bottom does the same with the footer and loadMore(). finishRefresh /
// finishLoadMore put the views back.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jwenfeng.library.pulltorefresh.view.FooterView;
import com.jwenfeng.library.pulltorefresh.view.HeadView;

public class PullToRefreshLayout extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING_MORE = 2;

    private HeadView headView;
    private FooterView footerView;
    private View content;
    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private int state = STATE_NORMAL;

    private final float headHeight;
    private final float maxPull;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private float pulled;
    private boolean dragging;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        maxPull = headHeight * 2;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headView == null || child != headView.getView()) && (footerView == null || child != footerView.getView())) {
                content = child;
                return;
            }
        }
    }

    public void setHeaderView(HeadView view) {
        if (headView != null) {
            removeView(headView.getView());
        }
        headView = view;
        View v = view.getView();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(v, lp);
        v.setVisibility(View.GONE);
        view.normal();
        findContent();
    }

    public void setFooterView(FooterView view) {
        if (footerView != null) {
            removeView(footerView.getView());
        }
        footerView = view;
        View v = view.getView();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = android.view.Gravity.BOTTOM;
        addView(v, lp);
        v.setVisibility(View.GONE);
        view.normal();
        findContent();
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** Starts a refresh as if the user had pulled: shows the head view and calls refresh(). */
    public void autoRefresh() {
        if (state != STATE_NORMAL || !canRefresh) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(this::startRefresh);
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        if (headView != null) {
            headView.getView().setVisibility(View.VISIBLE);
            headView.loading();
        }
        offsetContent(headHeight);
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING_MORE;
        if (footerView != null) {
            footerView.getView().setVisibility(View.VISIBLE);
            footerView.loading();
        }
        offsetContent(-headHeight);
        if (refreshListener != null) {
            refreshListener.loadMore();
        }
    }

    public void finishRefresh() {
        if (headView != null) {
            headView.finishing(pulled, headHeight);
            headView.normal();
            headView.getView().setVisibility(View.GONE);
        }
        state = STATE_NORMAL;
        offsetContent(0);
    }

    public void finishLoadMore() {
        if (footerView != null) {
            footerView.finishing(pulled, headHeight);
            footerView.normal();
            footerView.getView().setVisibility(View.GONE);
        }
        state = STATE_NORMAL;
        offsetContent(0);
    }

    private void offsetContent(float y) {
        pulled = Math.abs(y);
        if (content != null) {
            content.setTranslationY(y);
        }
    }

    private boolean contentCanScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != STATE_NORMAL) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canRefresh && !contentCanScroll(-1)) {
                    dragging = true;
                    if (headView != null) {
                        headView.getView().setVisibility(View.VISIBLE);
                        headView.begin();
                    }
                } else if (dy < -touchSlop && canLoadMore && !contentCanScroll(1)) {
                    dragging = true;
                    if (footerView != null) {
                        footerView.getView().setVisibility(View.VISIBLE);
                        footerView.begin();
                    }
                }
                lastY = ev.getY();
                return dragging;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        float dy = Math.max(-maxPull, Math.min(maxPull, event.getY() - downY));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offsetContent(dy / 2f);
                if (dy > 0 && headView != null) {
                    headView.progress(pulled, headHeight);
                } else if (dy < 0 && footerView != null) {
                    footerView.progress(pulled, headHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (dy > 0 && pulled >= headHeight && canRefresh) {
                    startRefresh();
                } else if (dy < 0 && pulled >= headHeight && canLoadMore) {
                    startLoadMore();
                } else if (dy > 0) {
                    finishRefresh();
                } else {
                    finishLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}

package com.tormeria.da.course.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tormeria.da.R;

/**
 * 点赞按钮：图标（已赞/未赞）加点赞数。
 * initData sets the state from the server; priseChange flips it after the server has confirmed a
 * like or unlike, adding or removing one from the count.
 */
public class PraiseTextView extends DrawableCenterTextView {
    private boolean isPriseOn;
    private int priseNum;

    public PraiseTextView(Context context) {
        super(context);
    }

    public PraiseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initData(boolean isPriseOn, int priseNum) {
        this.isPriseOn = isPriseOn;
        this.priseNum = priseNum;
        refresh();
    }

    public void priseChange() {
        isPriseOn = !isPriseOn;
        // Never below zero, e.g. a stale count of 0 stays 0 on unlike.
        priseNum = isPriseOn ? priseNum + 1 : Math.max(priseNum - 1, 0);
        refresh();
    }

    public boolean isPriseOn() {
        return isPriseOn;
    }

    private void refresh() {
        setCompoundDrawablesWithIntrinsicBounds(isPriseOn ? R.mipmap.ic_zan_on : R.mipmap.ic_zan_off, 0, 0, 0);
        setText(String.valueOf(priseNum));
    }
}

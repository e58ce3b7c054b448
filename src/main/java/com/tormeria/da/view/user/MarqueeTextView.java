/*
 * A single-line marquee text view that scrolls without needing real focus, because isFocused
 * always returns true.
 */
package com.tormeria.da.view.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * 滚动次数
     */
    private int marqueeNum = -1;

    public MarqueeTextView(Context context) {
        super(context);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttr();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttr();
    }

    public void setMarqueeNum(int num) {
        marqueeNum = num;
        setMarqueeRepeatLimit(marqueeNum);
    }

    /**
     * Called by every constructor, so each instance starts as a single-line marquee with the
     * current repeat limit.
     */
    private void setAttr() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(marqueeNum);
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}

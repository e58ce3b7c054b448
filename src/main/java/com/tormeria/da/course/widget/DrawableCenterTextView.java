/*
 * Centres the text and its compound drawables together as one block by recomputing the padding on
 * every layout pass. onLayout measures the string's width with the view's paint and takes the text
 * height as line height times line count. It then adds the intrinsic sizes of the left and right,
 * or top and bottom, drawables plus one compound padding per drawable present. Finally it sets
 * equal padding on opposite sides so the leftover space is split in half.
 */
package com.tormeria.da.course.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字与四周图片整体居中显示的TextView
 */
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Drawable[] drawables = this.getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];

        String textContent = getText().toString();
        // Measures the full string as a single run of text.
        float textWidth = getPaint().measureText(textContent, 0, textContent.length());
        double textHeight = getLineHeight() * getLineCount();

        //图片宽
        float drawableWidth = 0;
        //边距宽
        float paddingWidth = 0;
        if (drawableLeft != null) {
            drawableWidth += drawableLeft.getIntrinsicWidth();
            paddingWidth += getCompoundDrawablePadding();
        }
        if (drawableRight != null) {
            drawableWidth += drawableRight.getIntrinsicWidth();
            paddingWidth += getCompoundDrawablePadding();
        }
        float bodyWidth = textWidth + drawableWidth + paddingWidth;
        // The cast applies before the division. Example: width 300, text 100, one 24 px left
        // drawable and padding 8 give a body of 132, so (int)(168) / 2 = 84 px on each side.
        int paddingHorizontal = (int) (getWidth() - bodyWidth) / 2;

        //图片高
        float drawableHeight = 0;
        //边距高
        float paddingBottom = 0;
        if (drawableTop != null) {
            drawableHeight += drawableTop.getIntrinsicHeight();
            paddingBottom += getCompoundDrawablePadding();
        }
        if (drawableBottom != null) {
            drawableHeight += drawableBottom.getIntrinsicHeight();
            paddingBottom += getCompoundDrawablePadding();
        }

        float textBodyHeight = (float) (textHeight + drawableHeight + paddingBottom);
        // Same split vertically: height 200, two 40 px lines and a 30 px top drawable with padding
        // 8 give 118, so (200 - 118) / 2 = 41 px top and bottom.
        int paddingTop =  (int) (getHeight() - textBodyHeight) / 2;

        // Any padding set from XML or code is overwritten on each layout pass.
        setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingTop);
    }
}

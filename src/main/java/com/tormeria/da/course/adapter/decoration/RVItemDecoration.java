/*
 * Draws a vertical connecting line down the left side of the list rows, 26 dp from the left edge,
 * underneath the items. The constructor builds one anti-aliased 2 dp paint that every draw reuses.
 * onDraw walks the children currently attached to the RecyclerView in order. Each line's span
 * depends on whether the child is the ConstraintLayout with id cl01 and whether it is the last
 * attached child.
 */
package com.tormeria.da.course.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.tormeria.da.R;

/**
 * 列表的竖向连接线
 */
public class RVItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint mPaint;


    public RVItemDecoration(Context context) {
        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(SizeUtils.dp2px(2));
        mPaint.setColor(Color.parseColor("#FFF3ED"));
        this.context = context;

    }

    /**
     * Converts dp to px and rounds to the nearest pixel: at density 2.0, 26 dp gives (int)(52 +
     * 0.5) = 52, and at density 1.5, 13 dp gives (int)(19.5 + 0.5) = 20.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left;
        int right;
        int top;
        int bottom;


        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            left = dip2px(context, 26);
            right = left;
            bottom = view.getBottom();
            top = view.getTop();


            // A cl01 row's line starts at its top and runs 8 dp past its bottom to reach the next
            // row, or stops 13 dp above its bottom when it is the last attached child. Any other
            // row's line starts 53 dp below its top, and such a row gets no line when it is last.
            if (view instanceof ConstraintLayout && view.getId() == R.id.cl01) {
                if (i == childCount - 1) {  //最后一个
                    bottom -= dip2px(context, 13);
                } else {
                    bottom += dip2px(context, 8);
                }
                c.drawLine(left, top, right, bottom, mPaint);

            } else {
                if (i != childCount - 1) {
                    top += dip2px(context, 53);
                    bottom += dip2px(context, 8);
                    c.drawLine(left, top, right, bottom, mPaint);
                }
            }

        }
    }
}

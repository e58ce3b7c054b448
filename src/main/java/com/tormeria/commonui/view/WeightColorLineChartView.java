/*
 * Draws a health-grade bar of six colored segments across the view. When gradeCode is 1 to 6, it
 * adds a gray triangle above the matching segment, pointing down at it. setGradeCode stores the
 * grade and invalidates; onDraw reads it with the width and height kept by onMeasure, which keeps
 * only the last nonzero pair. The width is split into six equal slots, and each later segment is
 * shifted right by four more pixels than the one before.
 */
package com.tormeria.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

/**
 * 体脂秤健康等级
 */
public class WeightColorLineChartView extends View {
    private int viewHeight;
    private int viewWidth;
    /**
     * Grade whose slot gets the marker; the default 0 and any value outside 1 to 6 draw the bar
     * alone.
     */
    private int gradeCode;

    public WeightColorLineChartView(Context context) {
        super(context);
    }

    public WeightColorLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightColorLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(int gradeCode) {
        this.gradeCode = gradeCode;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // A zero size from a spec is ignored so an earlier size survives.
        if (height != 0 && width != 0) {
            viewHeight = height;
            viewWidth = width;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint normalPaint = new Paint();
        normalPaint.setStrokeWidth(30);
        // Round caps reach half the stroke, 15 px, past each end, which is why segments are inset
        // by startX = 15 at both ends.
        normalPaint.setStrokeCap(Paint.Cap.ROUND);

        int startX = 15;
        int startY = viewHeight / 2;
        // For a width of 600, pointWidth is 100 and the segments run 15-85, 119-185, 223-293,
        // 327-397, 431-501 and 535-585 before caps. The int division happens before the float
        // conversion, so 605 also gives 100.
        float pointWidth = viewWidth / 6;
        normalPaint.setColor(getResources().getColor(R.color.color_78c890));
        canvas.drawLine(startX, startY, pointWidth - startX, startY, normalPaint);
        normalPaint.setColor(getResources().getColor(R.color.color_1ea447));
        canvas.drawLine(pointWidth + 4 + startX, startY, (pointWidth * 2) - startX, startY, normalPaint);
        normalPaint.setColor(getResources().getColor(R.color.color_fcc247));
        canvas.drawLine((pointWidth * 2) + 8 + startX, startY, (pointWidth * 3) + 8 - startX, startY, normalPaint);
        normalPaint.setColor(getResources().getColor(R.color.color_ee8f3b));
        canvas.drawLine((pointWidth * 3) + 12 + startX, startY, (pointWidth * 4) + 12 - startX, startY, normalPaint);
        normalPaint.setColor(getResources().getColor(R.color.color_ee603b));
        canvas.drawLine((pointWidth * 4) + 16 + startX, startY, (pointWidth * 5) + 16 - startX, startY, normalPaint);
        normalPaint.setColor(getResources().getColor(R.color.color_ee3b3b));
        canvas.drawLine((pointWidth * 5) + 20 + startX, startY, viewWidth - startX, startY, normalPaint);

        Paint paint = new Paint();
        Path path = new Path();
        paint.setColor(getResources().getColor(R.color.color_d5d5d5));
        // Each branch centers the marker in slot n at pointWidth * (2n - 1) / 2, e.g. 250 for
        // grade 3 at width 600, without the per-segment 4-px shifts.
        if (gradeCode == 1) {
            paint.setAntiAlias(true);
            // The tip sits at startY - 21, 6 px above the bar's top edge (the 30-px stroke spans
            // startY ± 15), and 13 px right of the slot center. The base is 90 px up, running from
            // 45 left to 46 right of the center.
            path.moveTo((pointWidth / 2) + startX - 2, startY - startX - 6);
            path.lineTo((pointWidth / 2) + 45 + 1, startY - startX * 6);
            path.lineTo((pointWidth / 2) - 45, startY - startX * 6);
            path.close();
            canvas.drawPath(path, paint);
        } else if (gradeCode == 2) {
            path.moveTo((pointWidth * 3 / 2) + startX - 2, startY - startX - 6);
            path.lineTo((pointWidth * 3 / 2) + 45 + 1, startY - startX * 6);
            path.lineTo((pointWidth * 3 / 2) - 45, startY - startX * 6);
            path.close();
            canvas.drawPath(path, paint);
        } else if (gradeCode == 3) {
            path.moveTo((pointWidth * 5 / 2) + startX - 2, startY - startX - 6);
            path.lineTo((pointWidth * 5 / 2) + 45 + 1, startY - startX * 6);
            path.lineTo((pointWidth * 5 / 2) - 45, startY - startX * 6);
            path.close();
            canvas.drawPath(path, paint);
        } else if (gradeCode == 4) {
            path.moveTo((pointWidth * 7 / 2) + startX - 2, startY - startX - 6);
            path.lineTo((pointWidth * 7 / 2) + 45 + 1, startY - startX * 6);
            path.lineTo((pointWidth * 7 / 2) - 45, startY - startX * 6);
            path.close();
            canvas.drawPath(path, paint);
        } else if (gradeCode == 5) {
            path.moveTo((pointWidth * 9 / 2) + startX - 2, startY - startX - 6);
            path.lineTo((pointWidth * 9 / 2) + 45 + 1, startY - startX * 6);
            path.lineTo((pointWidth * 9 / 2) - 45, startY - startX * 6);
            path.close();
            canvas.drawPath(path, paint);
        } else if (gradeCode == 6) {
            path.moveTo((pointWidth * 11 / 2) + startX - 2, startY - startX - 6);
            path.lineTo((pointWidth * 11 / 2) + 45 + 1, startY - startX * 6);
            path.lineTo((pointWidth * 11 / 2) - 45, startY - startX * 6);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}

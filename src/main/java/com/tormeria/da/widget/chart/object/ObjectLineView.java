/*
 * Fills the area between the baseline lineY and a smoothed line through the data list, and can
 * overlay one bitmap at a data coordinate. drawMainView lets the superclass draw first and maps
 * values into the range given by the first and last Y-axis entries. It draws the held bitmap, then
 * builds and fills the closed path only when data exists.
 */
package com.tormeria.da.widget.chart.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.tormeria.da.R;

public class ObjectLineView extends ObjectScaleView {

    private Paint mPaintLine;
    private Paint mPaintBitmap;
    private Bitmap bitmap;
    private float bitMapX;
    private float bitMapY;

    public ObjectLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObjectLineView(Context context) {
        super(context);
    }

    @Override
    public void initData(Context context) {
        super.initData(context);
        mPaintBitmap = new Paint();
        mPaintLine = new Paint();
        // The gradient spans y 0 to 90 only; CLAMP keeps the second color below that.
        Shader mShader = new LinearGradient(0, 0, 0, 90, getResources().getColor(R.color.color_8e31f1), getResources().getColor(R.color.color_9732ef), Shader.TileMode.CLAMP);
        mPaintLine.setShader(mShader);//颜色渐变
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(2);
        mPaintLine.setAntiAlias(true);
    }

    @Override
    public void drawMainView(Canvas canvas) {
        super.drawMainView(canvas);

        // The last and first Y-axis entries are taken as maximum and minimum, so that list must be
        // non-empty with differing ends. Example: max 100, min 0, chartHeight 200, top padding 20;
        // value 25 maps to 200 * 75 / 100 + 20 = 170.
        float maxValue = YAxisModelList.get(YAxisModelList.size() - 1).getValue();
        float minValue = YAxisModelList.get(0).getValue();
        // Drawn before the empty-data check, so the bitmap shows even without data; it is shifted
        // by half its width on both axes.
        if (bitmap != null && !bitmap.isRecycled()) {
            float x = ChartData2X(bitMapX) - bitmap.getWidth() / 2f;
            float y = chartHeight * (maxValue - bitMapY) / (maxValue - minValue) + mYaxisPaddingTop - bitmap.getWidth() / 2f;
            canvas.drawBitmap(bitmap, x, y, mPaintBitmap);
        }

        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        Path linePath;
        linePath = new Path();
        // Starting on the baseline under the first point gives the filled shape a flat bottom.
        linePath.moveTo(ChartData2X(mDataList.get(0).getX()), lineY);
        for (int i = 0; i < mDataList.size(); i++) {
            float x = ChartData2X(mDataList.get(i).getX());
            float y = chartHeight * (maxValue - mDataList.get(i).getY()) / (maxValue - minValue) + mYaxisPaddingTop;

            if (i == 0) {
                linePath.lineTo(x, y);
            } else {
                // Each segment is a quadratic curve from the previous point, with a control point
                // from calc at 10% of the span between the two points.
                float[] floats = calc(ChartData2X(mDataList.get(i - 1).getX()), chartHeight * (maxValue - mDataList.get(i - 1).getY()) / (maxValue - minValue) + mYaxisPaddingTop, x, y, 0.100f);
                linePath.quadTo(floats[0], floats[1], x, y);
            }
        }
        // Drop to the baseline under the last point and return under the first, closing the area.
        linePath.lineTo(ChartData2X(mDataList.get(mDataList.size() - 1).getX()), lineY);
        linePath.lineTo(ChartData2X(mDataList.get(0).getX()), lineY);
        canvas.drawPath(linePath, mPaintLine);
    }

    /**
     * The view takes over the bitmap: a replaced one is recycled, so callers must stop using it.
     */
    public void setBitmap(Bitmap bitmap, float bitMapX, float bitMapY) {
        // Passing the bitmap already held keeps it; a different bitmap recycles the old one.
        if (this.bitmap != null && this.bitmap != bitmap) {
            if (!this.bitmap.isRecycled()) this.bitmap.recycle();
            this.bitmap = null;
        }
        this.bitmap = bitmap;
        this.bitMapX = bitMapX;
        this.bitMapY = bitMapY;
        refresh();
    }

    // radio 比例
    private float[] calc(float startX, float startY, float endX, float endY, float radio) {
        float y;
        float minX = startX <= endX ? startX : endX;
        float spanX = Math.abs(startX - endX);
        float x;
        // Both coordinates are measured from the smaller end, whatever the direction. Example:
        // start (0, 100), end (50, 20), radio 0.1 gives x = 0 + 5 = 5, y = 20 + 8 = 28.
        x = minX + (spanX * radio);

        float minY = startY <= endY ? startY : endY;
        float spanY = Math.abs(startY - endY);
        y = minY + (spanY * radio);
        float[] a = new float[2];
        a[0] = x;
        a[1] = y;
        return a;
    }
}

/*
 * Draws one stacked bar per tick position, with awake time at the bottom, shallow sleep above it
 * and deep sleep on top. Each stage's minutes are converted to hours and scaled against maxY. The
 * base class supplies the axis, tick positions, bar width and data; initData adds only the three
 * fill paints, and drawMainView draws the bars after the base drawing.
 */
package com.tormeria.da.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.tormeria.da.R;

//睡眠非曲线图 条形图
public class SleepBarNormalChart extends BaseScaleView {
    private Paint mPaintDeep;//深睡
    private Paint mPaintShallow;//浅睡
    private Paint mPaintSober;//清醒

    public SleepBarNormalChart(Context context) {
        super(context);
    }

    public SleepBarNormalChart(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void initData(Context context) {
        super.initData(context);


        mPaintDeep = new Paint();
        mPaintDeep.setStyle(Paint.Style.FILL);
        mPaintDeep.setColor(getResources().getColor(R.color.color_9131f0));
        mPaintDeep.setAntiAlias(true);

        mPaintShallow = new Paint();
        mPaintShallow.setStyle(Paint.Style.FILL);
        mPaintShallow.setColor(getResources().getColor(R.color.color_d139ce));

        mPaintSober = new Paint();
        mPaintSober.setStyle(Paint.Style.FILL);
        mPaintSober.setColor(getResources().getColor(R.color.color_f88f88));

    }

    /**
     * Created on the first draw from the bar width at that moment, then reused for every deep cap.
     */
    private CornerPathEffect cornerPathEffectDeep = null;

    @Override
    public void drawMainView(Canvas canvas) {
        super.drawMainView(canvas);
        int count = mDataList.size();
        for (int i = 0; i < count; i++) {
            // Entries past the number of tick positions have no x and are skipped.
            if (i < mScaleX.length) {
                float startX = mScaleX[i] - barWidth / 2;
                float endX = mScaleX[i] + barWidth / 2;

                // Heights stack upward from lineY: 90 minutes with maxY 10 and chartHeight 200
                // gives 1.5 / 10 * 200 = 30 px.
                float sober = min2Hour(mDataList.get(i).getY()) / maxY * chartHeight;
                float soberTop = lineY - sober;

                float shallow = min2Hour(mDataList.get(i).getY2()) / maxY * chartHeight;

                float shallowTop = soberTop - shallow;
                float deep = min2Hour(mDataList.get(i).getY3()) / maxY * chartHeight;
                float deepTop = shallowTop - deep;
                canvas.drawRect(startX, soberTop, endX, lineY, mPaintSober);
                canvas.drawRect(startX, shallowTop, endX, soberTop, mPaintShallow);
                // A quarter of the bar width sets both the corner radius and the height of the
                // pointed cap on deep sleep.
                int rate = barWidth / 4;
                if (cornerPathEffectDeep == null) {
                    cornerPathEffectDeep = new CornerPathEffect(rate);
                    mPaintDeep.setPathEffect(cornerPathEffectDeep);
                }
                // A deep segment shorter than the cap gets a plain rectangle, so the peak never
                // dips into the shallow segment.
                if (deep < rate) {
                    canvas.drawRect(startX, deepTop, endX, shallowTop, mPaintDeep);
                } else {
                    Path mPathDeep = new Path();
                    mPathDeep.moveTo(startX, shallowTop);
                    mPathDeep.lineTo(startX, deepTop + rate);
                    mPathDeep.lineTo(mScaleX[i], deepTop);
                    mPathDeep.lineTo(endX, deepTop + rate);
                    mPathDeep.lineTo(endX, shallowTop);
                    canvas.drawPath(mPathDeep, mPaintDeep);

                }

            }
        }

    }

    /**
     * Converts minutes to hours by dividing by 60.
     */
    public float min2Hour(float y) {
        return y / 60;
    }
}

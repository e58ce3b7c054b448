// Stand-in for MPAndroidChart (com.github.mikephil.charting): no registry serves it. Only the
// members the app calls, written from those calls. Draws the data sets it is given as plain lines
// (straight, stepped or curved), with optional fill, point circles and values, the enabled axes
// with their labels, the legend and the description; animateXY reveals the lines over time.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

public class LineChart extends View {
    private static final String NO_DATA_TEXT = "No chart data available.";

    private LineData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;
    private float mMaxHighlightDistance;
    private boolean mCustomViewPortOffsets = false;
    private final RectF mOffsets = new RectF();
    private final RectF mContent = new RectF();

    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Path mPath = new Path();
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.#");

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mMaxHighlightDistance = dp(500f);
        mGridPaint.setColor(Color.rgb(240, 240, 240));
        mGridPaint.setStyle(Paint.Style.FILL);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(LineData data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public LineData getLineData() {
        return mData;
    }

    /** Recomputes the ranges from the data; the next draw shows the change. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Highlight reach in dp. */
    public void setMaxHighlightDistance(float distDp) {
        mMaxHighlightDistance = dp(distDp);
    }

    /** Fixed space in pixels between the view's edges and the plot. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortOffsets = true;
        mOffsets.set(left, top, right, bottom);
        invalidate();
    }

    /** Reveals the lines from left to right and from the bottom up. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animX = ValueAnimator.ofFloat(0f, 1f);
        animX.setDuration(durationMillisX);
        animX.addUpdateListener(animation -> {
            mPhaseX = (Float) animation.getAnimatedValue();
            invalidate();
        });
        ValueAnimator animY = ValueAnimator.ofFloat(0f, 1f);
        animY.setDuration(durationMillisY);
        animY.addUpdateListener(animation -> {
            mPhaseY = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animX.start();
        animY.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTextSize(dp(10f));
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        computeContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(mContent, mGridPaint);
        }
        drawAxes(canvas);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void computeContentRect() {
        if (mCustomViewPortOffsets) {
            mContent.set(mOffsets.left, mOffsets.top, getWidth() - mOffsets.right, getHeight() - mOffsets.bottom);
            return;
        }
        float base = dp(10f);
        float label = dp(30f);
        float left = base + (mAxisLeft.isEnabled() ? label : 0f);
        float right = base + (mAxisRight.isEnabled() ? label : 0f);
        float bottom = base + (mXAxis.isEnabled() ? dp(14f) : 0f) + (mLegend.isEnabled() ? dp(16f) : 0f);
        mContent.set(left, base, getWidth() - right, getHeight() - bottom);
    }

    private float toPixelX(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mContent.left + (x - mXAxis.getAxisMinimum()) / range * mContent.width();
    }

    private float toPixelY(float y) {
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return mContent.bottom - (y - mAxisLeft.getAxisMinimum()) / range * mContent.height() * mPhaseY;
    }

    private void drawAxes(Canvas canvas) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(1f));
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setPathEffect(null);
        if (mXAxis.isEnabled()) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mLinePaint);
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            int count = mXAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = mXAxis.getAxisMinimum() + (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * i / (count - 1);
                canvas.drawText(mFormat.format(value), toPixelX(value), mContent.bottom + dp(12f), mTextPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, mContent.left, Paint.Align.RIGHT, -dp(4f));
        drawYAxis(canvas, mAxisRight, mContent.right, Paint.Align.LEFT, dp(4f));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, float textOffset) {
        if (!axis.isEnabled()) {
            return;
        }
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTextAlign(align);
        int count = axis.getLabelCount();
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        for (int i = 0; i < count; i++) {
            float value = axis.getAxisMinimum() + range * i / (count - 1);
            float y = mContent.bottom - (value - axis.getAxisMinimum()) / range * mContent.height();
            canvas.drawText(mFormat.format(value), x + textOffset, y + dp(3f), mTextPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int visible = Math.max(1, (int) Math.ceil(set.getEntryCount() * mPhaseX));
        buildLinePath(set, visible);
        int save = canvas.save();
        canvas.clipRect(mContent);
        if (set.isDrawFilledEnabled() && visible > 1) {
            Path fill = new Path(mPath);
            fill.lineTo(toPixelX(set.getEntryForIndex(visible - 1).getX()), mContent.bottom);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int fillSave = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(fillSave);
            } else {
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getColor());
                mLinePaint.setAlpha(85);
                canvas.drawPath(fill, mLinePaint);
                mLinePaint.setAlpha(255);
            }
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        mLinePaint.setColor(set.getColor());
        canvas.drawPath(mPath, mLinePaint);
        if (set.isDrawCirclesEnabled()) {
            mLinePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < visible; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), dp(4f), mLinePaint);
            }
        }
        canvas.restoreToCount(save);
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setColor(set.getColor());
            mTextPaint.setTextSize(dp(9f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < visible; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawText(mFormat.format(e.getY()), toPixelX(e.getX()), toPixelY(e.getY()) - dp(5f), mTextPaint);
            }
        }
    }

    private void buildLinePath(ILineDataSet set, int visible) {
        mPath.reset();
        Entry first = set.getEntryForIndex(0);
        mPath.moveTo(toPixelX(first.getX()), toPixelY(first.getY()));
        for (int i = 1; i < visible; i++) {
            Entry prev = set.getEntryForIndex(i - 1);
            Entry cur = set.getEntryForIndex(i);
            float px = toPixelX(prev.getX());
            float py = toPixelY(prev.getY());
            float cx = toPixelX(cur.getX());
            float cy = toPixelY(cur.getY());
            switch (set.getMode()) {
                case STEPPED:
                    mPath.lineTo(cx, py);
                    mPath.lineTo(cx, cy);
                    break;
                case HORIZONTAL_BEZIER: {
                    float mid = px + (cx - px) / 2f;
                    mPath.cubicTo(mid, py, mid, cy, cx, cy);
                    break;
                }
                case CUBIC_BEZIER: {
                    Entry before = set.getEntryForIndex(Math.max(i - 2, 0));
                    Entry next = set.getEntryForIndex(Math.min(i + 1, visible - 1));
                    float k = set.getCubicIntensity();
                    float c1x = px + (cx - toPixelX(before.getX())) * k;
                    float c1y = py + (cy - toPixelY(before.getY())) * k;
                    float c2x = cx - (toPixelX(next.getX()) - px) * k;
                    float c2y = cy - (toPixelY(next.getY()) - py) * k;
                    mPath.cubicTo(c1x, c1y, c2x, c2y, cx, cy);
                    break;
                }
                default:
                    mPath.lineTo(cx, cy);
                    break;
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float x = dp(8f);
        float y = getHeight() - dp(6f);
        float box = dp(8f);
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(set.getColor());
            canvas.drawRect(x, y - box, x + box, y, mLinePaint);
            x += box + dp(4f);
            canvas.drawText(set.getLabel(), x, y, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(10f);
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(8f));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(mDescription.getTextColor());
        canvas.drawText(text, getWidth() - dp(5f), getHeight() - dp(5f), mTextPaint);
    }
}

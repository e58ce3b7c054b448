/*
 * Draws a step counter: a thick full ring with a second arc growing over it from 135 degrees, plus
 * three centered text lines for a fixed label, the current count and the total. setCurrentCount
 * stores both numbers as strings and picks the count's font size from its digit count. It then
 * starts a ValueAnimator that moves currentAngleLength from 0 to the target sweep over three
 * seconds, and each update invalidates so onDraw repaints. onDraw derives the circle from the
 * view's width alone and places the label and total above and below the count by the measured
 * height of the count text.
 */
package com.tormeria.commonui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.tormeria.commonui.R;

public class StepProgressView extends View {

    /**
     * 宽度
     */
    private final float borderWidth = 38;
    /**
     * 起始角度
     */
    private final float startAngle = 135;
    /**
     * 进度角度
     */
    private final float angleLength = 360;
    /**
     * 动画时长
     */
    private final int animationLength = 3000;
    /**
     * 字体尺寸
     */
    private float numberTextSize = 0;
    /**
     * 当前步数
     */
    private String stepNumber = "0";

    /**
     * 文字步数
     */
    private String totalStepNum = "0";

    /**
     * 角度
     */
    private float currentAngleLength = 0;

    /**
     * Held so a new setCurrentCount can cancel the running sweep before starting another;
     * otherwise two animators would write the angle in turn.
     */
    private ValueAnimator progressAnimator;

    public StepProgressView(Context context) {
        super(context);
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public StepProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width drives both axes of the ring, e.g. width 400 gives radius 200 and an oval from 38
        // to 362. The 38 inset equals the stroke width, so the 19-px outer half of the stroke
        // leaves a 19-px gap to the edge.
        float radius = getWidth() / 2; // 圆心的x坐标
        RectF rectF = new RectF(borderWidth, borderWidth, radius * 2 - borderWidth, radius * 2 - borderWidth);
        drawArcYellow(canvas, rectF);
        drawArcRed(canvas, rectF);
        drawTextNumber(canvas, radius);
        drawTextStepString(canvas, radius);
        drawTextTopStepString(canvas, radius);
    }

    /**
     * Background ring: with a 360-degree sweep, the start angle does not change the shape.
     */
    private void drawArcYellow(Canvas canvas, RectF rectF) {
        Paint paintCurrentA = new Paint();
        paintCurrentA.setColor(getResources().getColor(R.color.color_ffc6a0));
        paintCurrentA.setStrokeJoin(Paint.Join.ROUND);
        paintCurrentA.setStrokeCap(Paint.Cap.ROUND);
        paintCurrentA.setStyle(Paint.Style.STROKE);
        paintCurrentA.setAntiAlias(true);
        paintCurrentA.setStrokeWidth(borderWidth);
        canvas.drawArc(rectF, startAngle, angleLength, false, paintCurrentA);
    }

    /**
     * Progress arc from the same start; its sweep is the animated value, so it grows clockwise
     * from the lower left as frames arrive.
     */
    private void drawArcRed(Canvas canvas, RectF rectF) {
        Paint paintCurrentB = new Paint();
        paintCurrentB.setStrokeJoin(Paint.Join.ROUND);
        paintCurrentB.setStrokeCap(Paint.Cap.ROUND);
        paintCurrentB.setStyle(Paint.Style.STROKE);
        paintCurrentB.setAntiAlias(true);
        paintCurrentB.setStrokeWidth(borderWidth);
        paintCurrentB.setColor(getResources().getColor(R.color.white));
        canvas.drawArc(rectF, startAngle, currentAngleLength, false, paintCurrentB);
    }

    private void drawTextNumber(Canvas canvas, float radius) {
        Paint pText = new Paint();
        pText.setTextAlign(Paint.Align.CENTER);//文字居中
        pText.setAntiAlias(true);
        pText.setTextSize(numberTextSize);
        pText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        pText.setColor(getResources().getColor(R.color.white));
        Rect rect = new Rect();
        pText.getTextBounds(stepNumber, 0, stepNumber.length(), rect);
        // Baseline at the center plus half the glyph height puts the digits roughly centered
        // vertically, since the bounds measure the ink above the baseline.
        canvas.drawText(stepNumber, radius, getHeight() / 2 + rect.height() / 2, pText);
    }

    private void drawTextStepString(Canvas canvas, float radius) {
        String mStepString = totalStepNum;
        Paint pString = new Paint();
        pString.setTextSize(dipToPx(10));
        pString.setTextAlign(Paint.Align.CENTER);
        pString.setAntiAlias(true);
        pString.setColor(getResources().getColor(R.color.color_ffeee6));
        Rect r = new Rect();
        pString.getTextBounds(mStepString, 0, mStepString.length(), r);
        // The total line sits below the center by its own height plus the count's height as
        // getFontHeight measures it.
        canvas.drawText(mStepString, radius, getHeight() / 2 + r.height() + getFontHeight(numberTextSize), pString);
    }

    private void drawTextTopStepString(Canvas canvas, float radius) {
        String mStepString = "我的步数";
        Paint pString = new Paint();
        pString.setTextSize(dipToPx(10));
        pString.setTextAlign(Paint.Align.CENTER);
        pString.setAntiAlias(true);
        pString.setColor(getResources().getColor(R.color.color_ffeee6));
        Rect r = new Rect();
        pString.getTextBounds(mStepString, 0, mStepString.length(), r);
        // Label baseline sits above the center by the count's height, so it clears the digits
        // drawn around the middle.
        canvas.drawText(mStepString, radius, getHeight() / 2 - getFontHeight(numberTextSize), pString);
    }

    /**
     * Measures the current stepNumber at the given size, so the gaps above and below the count
     * follow its actual digits.
     */
    public int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Rect rect = new Rect();
        paint.getTextBounds(stepNumber, 0, stepNumber.length(), rect);
        return rect.height();
    }

    /**
     * Rounds half away from zero: 10 dip at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + (dip >= 0 ? 0.5f : -0.5f));
    }


    /**
     * Sweep is current / total of the full turn: 5000 of 10000 gives 180 degrees. A total of 0
     * gives an infinite or NaN sweep. The text size is set before the animation so the first frame
     * uses it.
     */
    public void setCurrentCount(int total, int current) {
        stepNumber = "" + current;
        totalStepNum = "" + total;
        setTextSize(current);
        setAnimation(0, current / (float) total * angleLength, animationLength);
    }

    /**
     * 设置动画效果
     */
    private void setAnimation(float last, float current, int length) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // setCurrentCount always passes 0 as the start, so every update replays the whole sweep
        // from the beginning.
        progressAnimator = ValueAnimator.ofFloat(last, current);
        progressAnimator.setDuration(length);
        progressAnimator.setTarget(currentAngleLength);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writes the field onDraw reads; invalidate schedules the repaint that shows it.
                currentAngleLength = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.start();
    }

    /**
     * 根据长度设置字体大小
     *
     * @param stepCount       步数，按其位数决定字体大小
     */
    public void setTextSize(int stepCount) {
        // Digit count picks the size, e.g. 12345 has five characters and gets 14 dip; a minus sign
        // counts as a character.
        int stringLength = String.valueOf(stepCount).length();
        if (stringLength <= 4) {
            numberTextSize = dipToPx(18);
        } else if (stringLength <= 6) {
            numberTextSize = dipToPx(14);
        } else if (stringLength <= 8) {
            numberTextSize = dipToPx(12);
        } else {
            numberTextSize = dipToPx(10);
        }
    }
}

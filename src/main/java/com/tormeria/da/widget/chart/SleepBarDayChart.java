/*
 * Draws one night's sleep as a timeline of blocks in three stacked bands: deep on top, shallow in
 * the middle and awake at the bottom. The chart also has a 24-hour tick axis, start and wake
 * labels, and a draggable indicator. setData stores the segments, totals their durations and sizes
 * the indicator array, and onMeasure derives each band's top and bottom from the chart height.
 * onDraw draws the axis and labels, then drawMainView lays the segments out left to right with
 * widths in proportion to duration and records each segment's x range. onTouchEvent later matches
 * the released x against those ranges to report the selected segment.
 */
package com.tormeria.da.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tormeria.commonui.utils.UIHelper;
import com.tormeria.da.R;
import com.tormeria.da.model.entity.other.BaseChartModel;
import com.tormeria.da.util.StringUtils;

import java.util.List;

//睡眠非曲线图 条形图
public class SleepBarDayChart extends BaseScaleView {
    /**
     * Sum of every segment's getY, recomputed in setData; drawMainView divides each duration by
     * it, so together the blocks span chartWidth.
     */
    private float allDuration = 0;   //总时长
    /**
     * Pixels that chamfered corners and joining spikes reach past a band edge; connector lines
     * also start and end this far inside a band.
     */
    int verticalOffset = 15;
    /**
     * Horizontal inset of each chamfer from a block's side; it also sets the widths at or below
     * which a block gets a single peak instead of a flat edge.
     */
    int horizontalInset = 10;
    private Paint mPaintDeep;//深睡
    /**
     * Band edges in view pixels, set in onMeasure and read when paths are built; each band is one
     * third of chartHeight, shrunk by chartPadding at both ends.
     */
    private float deepTop;
    private float deepBottom;
    private Paint mPaintShallow;//浅睡
    private float shallowTop;
    private float shallowBottom;
    private Paint mPaintSober;//清醒
    private float soberBottom;
    private float soberTop;

    public SleepBarDayChart(Context context) {
        super(context);
    }

    public SleepBarDayChart(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void initData(Context context) {
        super.initData(context);


        mXaxisPaddingLeft =UIHelper.dp2px(10);

        mPaintDeep = new Paint();
        // The gradient runs from y 0 to y 90 with CLAMP, so any part of a block below y 90 is
        // filled with the end colour alone.
        mPaintDeep.setShader(new LinearGradient(0,0,0,90,getResources().getColor(R.color.color_8e31f1),
                getResources().getColor(R.color.color_9732ef), Shader.TileMode.CLAMP));//颜色渐变
        mPaintDeep.setStyle(Paint.Style.FILL);
        mPaintDeep.setStrokeWidth(2);
        mPaintDeep.setAntiAlias(true);
        // Rounds every vertex of the block outlines by 10 px, which softens the chamfers and
        // spikes.
        mPaintDeep.setPathEffect(new CornerPathEffect(10));


        mPaintShallow = new Paint();
        mPaintShallow.setShader(new LinearGradient(0,0,0,90,getResources().getColor(R.color.color_c21cdb),
                getResources().getColor(R.color.color_d73fc7), Shader.TileMode.CLAMP));//颜色渐变
        mPaintShallow.setStyle(Paint.Style.FILL);
        mPaintShallow.setStrokeWidth(1);
        mPaintShallow.setAntiAlias(true);
        mPaintShallow.setPathEffect(new CornerPathEffect(10));

        mPaintSober = new Paint();
        mPaintSober.setShader(new LinearGradient(0,0,0,90,getResources().getColor(R.color.color_f26e93),
                getResources().getColor(R.color.color_fc8976), Shader.TileMode.CLAMP));//颜色渐变
        mPaintSober.setStyle(Paint.Style.FILL);
        mPaintSober.setStrokeWidth(2);
        mPaintSober.setAntiAlias(true);
        mPaintSober.setPathEffect(new CornerPathEffect(10));

        deepStr = StringUtils.getString(R.string.qinyou_shenshui);
        shallowStr = StringUtils.getString(R.string.qinyou_qianshui);
        soberStr = StringUtils.getString(R.string.qinyou_qingxing);

        // 25 x positions bound 24 hourly intervals; onDraw refills them on each frame.
        mScaleX = new float[25];//24小时 上边24
        mYaxisPaddingTop = 0;
        dp20 = UIHelper.dp2px(20);

        // Pixel gap kept between a band's divider and its blocks, applied at both the top and the
        // bottom in onMeasure.
        chartPadding = 30;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With chartHeight 300 and chartPadding 30, childHeight is 100 and the bands span 30..70,
        // 130..170 and 230..lineY-30, given the mYaxisPaddingTop of 0 set in initData.
        childHeight = chartHeight / 3f;
        deepTop = mYaxisPaddingTop + chartPadding;
        deepBottom = mYaxisPaddingTop + childHeight-chartPadding;
        shallowTop = mYaxisPaddingTop + childHeight+chartPadding;
        shallowBottom = mYaxisPaddingTop + childHeight*2-chartPadding;
        soberTop = mYaxisPaddingTop + childHeight*2+chartPadding;
        soberBottom = lineY-chartPadding;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(x1, lineY, x2, lineY, mPaintLine);
        // With chartWidth 480 each hour is 20 px, so tick i sits at mXaxisPaddingLeft + 20*i; the
        // last tick is pinned to x2 so the axis ends exactly at the right edge.
        float averageX = chartWidth / 24f;//每小时平均宽度
        for (int i = 0; i < 25; i++) {
            if (i + 1 == 25) {
                mScaleX[i] = x2;
            } else
                mScaleX[i] = mXaxisPaddingLeft + i * averageX;

            canvas.drawLine(mScaleX[i], lineY, mScaleX[i], lineY - scaleHeight, mPaintLine);
        }


        mPaintText.setTextAlign(Paint.Align.LEFT);//左对齐
        canvas.drawText(sleepText, x1, textY, mPaintText);
        mPaintText.setTextAlign(Paint.Align.RIGHT);//右对齐
        canvas.drawText(soberText, x2, textY, mPaintText);

        // The dotted dividers mark the tops of the deep, shallow and awake bands.
        canvas.drawLine(dp20, mYaxisPaddingTop, x2, mYaxisPaddingTop, mPaintDotted);//短横线
        canvas.drawLine(dp20, mYaxisPaddingTop + childHeight, x2, mYaxisPaddingTop + childHeight, mPaintDotted);//短横线
        canvas.drawLine(dp20, mYaxisPaddingTop + childHeight*2, x2, mYaxisPaddingTop + childHeight*2, mPaintDotted);//短横线

        mPaintText.setTextAlign(Paint.Align.LEFT);//左对齐
        // Band names sit halfway down each band, starting 60 px left of x2 and shifted right by
        // dp20.
        canvas.drawText(deepStr, (int) x2 - 60+dp20, mYaxisPaddingTop + childHeight / 2, mPaintText);
        canvas.drawText(shallowStr, (int) x2 - 60+dp20, mYaxisPaddingTop + childHeight + childHeight / 2, mPaintText);
        canvas.drawText(soberStr, (int) x2 - 60+dp20, mYaxisPaddingTop + childHeight*2 + childHeight / 2, mPaintText);

        // drawMainView fills indicators, which drawIndicator and onTouchEvent read, so it runs
        // before the indicator is drawn.
        drawMainView(canvas);
        drawIndicator(canvas);
        isDraw = true;
    }

    @Override
    public void drawMainView(Canvas canvas) {
        // mDataList stays null until setData is called, so nothing is drawn before then.
        if (mDataList == null)
            return;

        float left = x1;
        float right = 0;
        int count = mDataList.size();
        for (int i = 0; i < count; i++) {
            // Each block's width is its share of the total: for durations 60, 120 and 60 and
            // chartWidth 480, the widths are 120, 240 and 120 and the lefts are x1, x1+120 and
            // x1+360.
            float rate = mDataList.get(i).getY()/allDuration ;
            float width = (chartWidth)*rate;
            // For a stage code other than 1, 2 or 3, no case matches, nothing is drawn and right
            // stays 0, so the next block starts at x 0.
            right = 0;

            switch (mDataList.get(i).getOther()){
                case 2://深睡
                {
                    // When a later segment exists, a vertical line at the shared boundary joins
                    // this band to the next segment's band edge, as given by getBottom.
                    if(i+1!=count){
                         float lineX = left+width;
                        canvas.drawLine(lineX, deepTop + verticalOffset, lineX, getBottom(i+1), mPaintShallow);
                    }

                    // hasLeft and hasRight add spikes below the block on the sides that touch a
                    // neighbour.
                    right = drawDeep(canvas,left,width,i!=0,(i+1)!=count);

                }
                    break;
                case 1://浅睡
                {
                    // Shallow sits between the other bands, so its spikes depend on each
                    // neighbour's band: upward toward a deep neighbour, downward toward an awake
                    // one.
                    boolean topDeep = false;
                    boolean topSober = false;
                    if(i!=0) {
                        topDeep = mDataList.get(i - 1).getOther() == 2;
                        topSober = mDataList.get(i - 1).getOther() == 3;
                    }
                    boolean bottomDeep = false;
                    boolean bottomSober = false;
                    if(i+1!=count){
                        if(mDataList.get(i + 1).getOther()==2){
                            bottomDeep = true;
                            float lineX = left+width;
                            canvas.drawLine(lineX, shallowTop + verticalOffset, lineX, getBottom(i+1), mPaintShallow);

                        }
                        if(mDataList.get(i+1).getOther()==3){
                            bottomSober = true;
                            float lineX = left+width;
                            canvas.drawLine(lineX, shallowBottom-verticalOffset, lineX,getTop(i+1), mPaintShallow);

                        }

                    }

                    right = drawShallow(canvas,left,width,topDeep,bottomDeep,topSober,bottomSober);
                }
                    break;
                case 3://清醒
                {
                    if(i+1!=count){
                        float lineX = left+width;
                        // The awake band is lowest, so its connector runs upward from this block
                        // to the next block's band, ending at getTop.
                        canvas.drawLine(lineX, soberBottom - verticalOffset, lineX, getTop(i + 1), mPaintShallow);
                    }

                    right = drawSober(canvas,left,width,i!=0,(i+1)!=count);

                }
                    break;
            }
            // Each touch range is widened by 1 px on each side, so neighbouring ranges overlap by
            // 2 px; onTouchEvent takes the first match, which gives boundary touches to the
            // earlier segment.
            indicators[i*2] = left-1;
            indicators[i*2+1] =right+1;
            // The next block starts where this one ended, so the blocks tile without gaps.
            left = right;
        }
    }


    /**
     * Outlines the deep block as a filled shape: up the left side, across a top chamfered by
     * horizontalInset and verticalOffset, down the right side and back along the bottom. Both
     * sides are pushed out 1 px so adjacent blocks overlap. Returns left + width so the caller can
     * chain blocks.
     */
    private float drawDeep(Canvas canvas,float left,float width,boolean hasLeft,boolean hasRight){

        // With horizontalInset 10, a block 21 px wide or less loses its flat runs: the top becomes
        // one peak at the midpoint and the fill closes straight back along the bottom.
        boolean isMinWidth = width<=horizontalInset*2+1;//是否最小宽度

        float right = left+width;
        Path deepPath = new Path();
        deepPath.moveTo(left - 1, deepBottom);
        deepPath.lineTo(left - 1, deepTop + verticalOffset );
        if(!isMinWidth) {
            deepPath.lineTo(left + horizontalInset, deepTop);
            deepPath.lineTo(right - horizontalInset , deepTop );
        }else {
            deepPath.lineTo(left + width/2f, deepTop);
        }
        deepPath.lineTo(right + 1, deepTop + verticalOffset);
        deepPath.lineTo(right + 1, deepBottom);
        if(!isMinWidth) {
            // Spikes reach verticalOffset below the band only on the sides where a neighbour
            // exists, pointing down toward the lower bands.
            if (hasRight)
                deepPath.lineTo(right +1, deepBottom + verticalOffset);
            deepPath.lineTo(right - horizontalInset , deepBottom);
            deepPath.lineTo(left + horizontalInset , deepBottom);
            if (hasLeft)
                deepPath.lineTo(left - 1, deepBottom + verticalOffset);
        }

        canvas.drawPath(deepPath, mPaintDeep);
        return right;

    }

    /**
     * Mirror of drawDeep for the lowest band: the chamfer is on the bottom edge, and the spikes
     * point up from the top toward the other bands. The single-peak fallback applies at 30 px or
     * less.
     */
    private float drawSober(Canvas canvas,float left,float width,boolean hasLeft,boolean hasRight){

        boolean isMinWidth = width<=horizontalInset*3;//是否最小宽度

        float right = left+width;
        Path soberPath = new Path();
        soberPath.moveTo(left - 1, soberTop) ;
        soberPath.lineTo(left - 1, soberBottom - verticalOffset );
        if(!isMinWidth) {
            soberPath.lineTo(left + horizontalInset, soberBottom );
            soberPath.lineTo(right - horizontalInset , soberBottom );
        }else {
            soberPath.lineTo(left + width/2f, soberBottom);
        }
        soberPath.lineTo(right + 1, soberBottom - verticalOffset );
        soberPath.lineTo(right + 1, soberTop);
        if(!isMinWidth) {
            if (hasRight)
                soberPath.lineTo(right + 1, soberTop - verticalOffset);
            soberPath.lineTo(right - horizontalInset, soberTop);
            soberPath.lineTo(left + horizontalInset, soberTop);
            if (hasLeft)
                soberPath.lineTo(left - 1, soberTop - verticalOffset);
        }

        canvas.drawPath(soberPath, mPaintSober);
        return right;

    }


    /**
     * Outlines a shallow block chamfered on both top and bottom. The first two flags mark deep
     * neighbours and add upward spikes at top-left (previous) and top-right (next). The last two
     * mark awake neighbours and add downward spikes at bottom-right (next) and bottom-left
     * (previous). At 30 px or less, both edges become midpoint peaks and all spikes are dropped.
     */
    private float drawShallow(Canvas canvas,float left,float width, boolean topHasTriangle,boolean bottomHasTriangle,boolean topHasTriangleSober,boolean bottomHasTriangleSober){

        boolean isMinWidth = width<=horizontalInset*3;//是否最小宽度

        float right = left+width;

        Path shallowPath = new Path();
        shallowPath.moveTo(left - 1, shallowBottom - verticalOffset);
        shallowPath.lineTo(left - 1, shallowTop + verticalOffset );
        if(!isMinWidth) {
            if(topHasTriangle)
                shallowPath.lineTo(left - 1, shallowTop - verticalOffset );
            shallowPath.lineTo(left + horizontalInset, shallowTop);
            shallowPath.lineTo(right - horizontalInset , shallowTop);
            if(bottomHasTriangle)
                shallowPath.lineTo(right+1, shallowTop - verticalOffset );
        }else {
            shallowPath.lineTo(left + width/2f, shallowTop);
        }



        shallowPath.lineTo(right+1, shallowTop+verticalOffset);
        shallowPath.lineTo(right+1, shallowBottom-verticalOffset);

        if(!isMinWidth) {
            if(bottomHasTriangleSober)
                shallowPath.lineTo(right+1, shallowBottom+verticalOffset);
            shallowPath.lineTo(right - horizontalInset , shallowBottom);
            shallowPath.lineTo(left + horizontalInset, shallowBottom);
            if(topHasTriangleSober)
                shallowPath.lineTo(left - 1, shallowBottom + verticalOffset);
        }else {
            shallowPath.lineTo(left + width/2f, shallowBottom);
        }

        // Brings the outline back next to its start point before filling.
        shallowPath.lineTo(left,shallowBottom-verticalOffset);
        canvas.drawPath(shallowPath, mPaintShallow);
        return right;

    }

//     1表示浅睡 2表示深睡 3表示清醒
    public void setData(List<BaseChartModel> dataList, String sleepTime, String getUpTime) {
        // Segments are drawn in list order, and only each getY's share of the sum matters, so any
        // single time unit works.
        this.mDataList = dataList;
        // Holds two floats per segment, which drawMainView fills with that segment's left and
        // right x.
        this.indicators = new float[dataList.size() * 2];
        this.allDuration = 0;
        for (BaseChartModel m : mDataList) {
            allDuration += m.getY();
        }
        this.sleepText = sleepTime;
        this.soberText = getUpTime;
        // A redraw is requested only after onDraw has run once, since isDraw is set there.
        if (isDraw)
            invalidate();
        if(mDataList!=null&&!mDataList.isEmpty()){
            // mIndicatorX is reset before getIndicatorValue, whose element 0 gives the index and
            // element 1 the x reported to callBack.
            mIndicatorX = 0;
            float [] position =  getIndicatorValue();
            mIndicatorIndex = (int) position[0];
            mIndicatorX = position[1];
            callBack.onSelect(mIndicatorIndex, mIndicatorX);
        }

    }

    /**
     * sleepText and soberText keep these sample labels until setData replaces them.
     */
    private String deepStr, shallowStr, soberStr, sleepText = "01:00入睡", soberText = "07:30醒来";
    private int dp20;
    private float childHeight;
    private int chartPadding;
    private float[] indicators;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        // Clamping keeps the indicator on the axis even when the finger leaves the chart sideways.
        if (x < x1)
            x = x1;
        else if (x > x2)
            x = x2;
        mIndicatorX = x;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastDownY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveY = Math.abs(lastDownY - event.getY());
                // Once the finger has moved 200 px or more vertically from the down point, the
                // parent may intercept again, so a surrounding scroll container can take over;
                // below that, this view keeps the gesture.
                getParent().requestDisallowInterceptTouchEvent(!(moveY >= 200));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Selection happens only on release or cancel, using the ranges from the last
                // drawMainView run.
                if (indicators != null && mDataList != null) {
                    int count = mDataList.size();
                    for (int i = 0; i < count; i++) {
                        if (mIndicatorX >= indicators[i*2]
                                && mIndicatorX <= indicators[i*2+1]) {
                            if (callBack != null)
                                callBack.onSelect(i, mIndicatorX);
                            break;
                        }
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
        }
        // Other actions go to default handling and leave the parent's interception flag as last
        // set.
        return super.onTouchEvent(event);

    }

 /**
  * Returns the y where a connector meets the upper edge of segment i's band, verticalOffset inside
  * it; any code other than 1 or 2 is treated as awake.
  */
 private float getTop(int i){

     float top;
     switch (mDataList.get(i).getOther()){
         case 2://深睡
         {
             top = deepTop+verticalOffset;
         }
         break;
         case 1://浅睡
         {
             top = shallowTop+verticalOffset;
         }
         break;
         default://清醒
         {
             top = soberTop+verticalOffset;
         }
         break;
     }

     return top;
 }

    /**
     * Lower-edge counterpart of getTop, verticalOffset above the band bottom, used by connectors
     * that run down to segment i.
     */
    private float getBottom(int i){
        float bottom;
        switch (mDataList.get(i).getOther()){
            case 2://深睡
            {
                bottom = deepBottom-verticalOffset;
            }
            break;
            case 1://浅睡
            {
                bottom = shallowBottom-verticalOffset;
            }
            break;
            default://清醒
            {
                bottom = soberBottom-verticalOffset;
            }
            break;
        }

        return bottom;
    }
}

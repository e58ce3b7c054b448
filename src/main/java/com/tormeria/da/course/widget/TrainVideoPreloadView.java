/*
 * Acts as a control component for the doikki video player, showing a cover image over the video
 * and turning taps into clicks. Each constructor inflates layout_train_video into this frame,
 * finds the thumbnail and reads the touch slop, and loadPreImageBg sets the cover bitmap. Through
 * onPlayStateChanged the cover shows when idle and hides when playing or paused; other states
 * leave it as it is. onTouchEvent records where a touch went down and calls performClick on
 * release if the finger stayed within the slop. The remaining interface callbacks have empty
 * bodies.
 */
package com.tormeria.da.course.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tormeria.da.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 简介： 绑定播放控制层
 */
public class TrainVideoPreloadView extends FrameLayout implements IControlComponent {

    private final ImageView thumb;

    private ControlWrapper mControlWrapper;

    /**
     * Touch slop in pixels, so the tap threshold scales with screen density.
     */
    private final int mMoveRange;
    private int mStartX;
    private int mStartY;

    public TrainVideoPreloadView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_train_video, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mMoveRange = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    public TrainVideoPreloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_train_video, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mMoveRange = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    public TrainVideoPreloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_train_video, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mMoveRange = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    /**
     * 加载封面
     *
     * @param bitmap 封面图
     */
    public void loadPreImageBg(Bitmap bitmap) {
        thumb.setImageBitmap(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                // Returning true on the down event keeps the rest of the gesture, including the up
                // event, coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                // Example: slop 16, down at (100, 200), up at (110, 190): both distances are 10,
                // under 16, so it counts as a tap. Moving 16 px or more on either axis is treated
                // as a drag and no click fires.
                if (Math.abs(x - mStartX) < mMoveRange && Math.abs(y - mStartY) < mMoveRange) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return false;
    }


    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only these three play states touch the cover's visibility.
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

}

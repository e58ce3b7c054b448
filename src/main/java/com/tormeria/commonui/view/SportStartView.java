/*
 * Shows a countdown overlay of image frames, each played through one inflated animator set, and
 * reports completion through AnimCallback. start resets the counter and calls play. Each play
 * loads the frame for the current count and rebinds the animator; when the animator ends, the
 * count drops and play runs again until the count is zero, then the view hides and the callback
 * fires. The sound starts only with the first frame, and the constructor preloads the three images
 * so later loads can come from Glide's cache.
 */
package com.tormeria.commonui.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.tormeria.commonui.R;

/**
 * 运动开始
 */
public class SportStartView extends AppCompatImageView {

    private final Context mContext;
    private final AnimatorSet animatorOut;
    private MediaPlayer mediaPlayer;
    /**
     * Countdown position read by play: 3 selects the first frame and the sound, 2 the second,
     * anything lower the last image.
     */
    private int count = 3;
    private AnimCallback mCallback;

    public SportStartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mediaPlayer = MediaPlayer.create(context, R.raw.go);
        // A single animator set serves every frame, so each play must retarget it and restart it.
        animatorOut = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.animator_sport_start);
        Glide.with(context).load(R.mipmap.image_three).preload();
        Glide.with(context).load(R.mipmap.image_two).preload();
        Glide.with(context).load(R.mipmap.image_one).preload();
    }

    public SportStartView(Context context) {
        this(context, null);
    }

    public SportStartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void start(AnimCallback callback) {
        mCallback = callback;
        count = 3;
        setVisibility(VISIBLE);
        play();
    }

    private void play() {
        if (count == 3) {
            Glide.with(mContext).load(R.mipmap.image_three).into(this);
            mediaPlayer.start();
        } else if (count == 2) {
            Glide.with(mContext).load(R.mipmap.image_two).into(this);
        } else {
            Glide.with(mContext).load(R.mipmap.image_one).into(this);
        }
        animatorOut.setTarget(this);
        // Only one listener per round, otherwise the countdown advances several steps at once
        animatorOut.removeAllListeners();
        animatorOut.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Trace from start: play runs with counts 3, 2, 1 and 0; the end of the round at
                // count 0 hides the view and notifies the callback.
                if (count > 0) {
                    count--;
                    play();
                } else {
                    setVisibility(GONE);
                    if (mCallback != null) {
                        mCallback.onAnimEnd();
                    }
                }
            }
        });
        animatorOut.start();
    }

    /**
     * Frees the sound player; a second call does nothing because the field is nulled.
     */
    public void clearMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Empty defaults for three callbacks, so the listener in play only has to override
     * onAnimationEnd.
     */
    private static abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    public interface AnimCallback {
        void onAnimEnd();
    }
}

package com.tormeria.da.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时: like CountDownTimer, but each tick also gives the percent of the time already passed,
 * and cancel() reports through onCancel().
 */
public abstract class AdvancedCountdownTimer {
    private static final int MSG_RUN = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;

    public AdvancedCountdownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG_RUN);
        onCancel();
    }

    public final synchronized AdvancedCountdownTimer start() {
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG_RUN));
        return this;
    }

    /**
     * @param millisUntilFinished time left
     * @param percent             part of the whole time already passed, 0 to 100
     */
    public abstract void onTick(long millisUntilFinished, int percent);

    public abstract void onFinish();

    public abstract void onCancel();

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (AdvancedCountdownTimer.this) {
                if (mCancelled) return;
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    int percent = (int) ((mMillisInFuture - millisLeft) * 100 / mMillisInFuture);
                    onTick(millisLeft, percent);
                    long delay = Math.min(millisLeft, lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime());
                    while (delay < 0) delay += mCountdownInterval;
                    sendMessageDelayed(obtainMessage(MSG_RUN), delay);
                }
            }
        }
    };
}

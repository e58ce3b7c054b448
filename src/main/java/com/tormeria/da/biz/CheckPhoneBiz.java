/*
 * Makes the phone easy to find. startFindPhone vibrates with a fixed pattern, loops the default
 * ringtone unless the device supports feature 10, and schedules stopFindPhone after 60 seconds.
 * stopFindPhone stops the sound and vibration and cancels that timer. The Vibrator, MediaPlayer,
 * Handler and Runnable are kept in fields and created lazily, so repeated starts reuse them.
 */
package com.tormeria.da.biz;

import android.app.Service;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Vibrator;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.DeviceDao;
import com.tormeria.da.remote.MyApp;

//找手机Biz
public class CheckPhoneBiz {
    private static final String TAG = "CheckPhoneBiz";

    private static CheckPhoneBiz instance;

    public static synchronized CheckPhoneBiz getInstance() {
        if (instance == null) {
            instance = new CheckPhoneBiz();
        }

        return instance;
    }

    public void startFindPhone() {
        //震动
        shock();
        //播放音乐
        playMusic();
        //定时关闭
        startTimer();
    }

    public void stopFindPhone() {
        stopMusic();
        stopShock();
        removeTimer();
    }

    //震动
    private Vibrator vibrate;

    private void shock() {
        if (vibrate == null) {
            vibrate = (Vibrator) MyApp.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        }

        // A repeat index of -1 plays the pattern once. That is a 0 ms delay, then fifteen 3000 ms
        // pulses with fourteen 1000 ms gaps, 59 seconds in all, just inside the 60-second stop
        // timer.
        vibrate.vibrate(vibraeTimes, -1);
        LogUtils.i(TAG, "震动");
    }

    private void stopShock() {
        if (vibrate == null) {
            LogUtils.w(TAG, "停止震动：vibrate == null");
            return;
        }

        if (!vibrate.hasVibrator()) {
            LogUtils.w(TAG, "停止震动：没有在震动");
            return;
        }

        vibrate.cancel();
        LogUtils.i(TAG, "停止震动");
    }

    long[] vibraeTimes = new long[]{0, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000};

    //音乐
    private MediaPlayer mMediaPlayer;

    private void playMusic() {
        //支持功能10的设备不播放音乐
        if (DeviceDao.isSupport(10)) {
            return;
        }

        //播放音乐
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(MyApp.getContext(), RingtoneManager.getActualDefaultRingtoneUri(MyApp.getContext(), RingtoneManager.TYPE_RINGTONE));
            }

            // A second start while the ringtone is playing leaves it running instead of restarting
            // it.
            if (mMediaPlayer.isPlaying()) {
                LogUtils.i(TAG, "播放音乐：已经在播放了");
                return;
            }

            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
            LogUtils.i(TAG, "播放音乐");
        } catch (Exception e) {
            LogUtils.e(TAG, "播放音乐异常：" + e.getMessage());
        }
    }

    private void stopMusic() {
        if (mMediaPlayer == null) {
            LogUtils.w(TAG, "停止音乐：mMediaPlayer == null");
            return;
        }

        if (!mMediaPlayer.isPlaying()) {
            LogUtils.w(TAG, "停止音乐：没有在播放");
            return;
        }

        // The player is released and nulled, so the next playMusic builds a fresh one from the
        // current default ringtone.
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        LogUtils.i(TAG, "停止音乐");
    }

    //关闭
    private Handler handler;
    private Runnable runnable;

    private void startTimer() {
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so the first
            // startFindPhone must run on a thread that has one.
            handler = new Handler();
        }

        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // The timeout runs the full stop, which also removes this same runnable.
                    stopFindPhone();
                }
            };
        }

        // Removing the pending runnable before reposting makes a repeated start reset the
        // 60-second countdown rather than schedule a second stop.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 60 * 1000);
    }

    private void removeTimer() {
        if (this.handler == null) {
            return;
        }

        if (this.runnable == null) {
            return;
        }

        this.handler.removeCallbacks(runnable);
    }

}

// Stand-in for HBRecorder (com.hbisoft.hbrecorder): no registry serves it. Only the members the
// app calls, written from those calls. Records the screen to an MP4 in the output folder through
// MediaProjection and MediaRecorder, using the capture permission result the app passes in, and
// tells the listener when it starts, completes or fails.
package com.hbisoft.hbrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HBRecorder {
    public static final int SETTINGS_ERROR = 38;
    public static final int GENERAL_ERROR = 100;

    private final Context context;
    private final HBRecorderListener listener;
    private int audioBitrate = 128000;
    private int audioSamplingRate = 44100;
    private boolean hdVideo = true;
    private boolean audioEnabled = true;
    private String outputPath;
    private int notificationSmallIcon;
    private String notificationTitle;
    private String notificationDescription;
    private String filePath;

    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay virtualDisplay;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public void setAudioSamplingRate(int audioSamplingRate) {
        this.audioSamplingRate = audioSamplingRate;
    }

    public void recordHDVideo(boolean hd) {
        this.hdVideo = hd;
    }

    public void isAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public void setOutputPath(String path) {
        this.outputPath = path;
    }

    public void setNotificationSmallIcon(int drawable) {
        this.notificationSmallIcon = drawable;
    }

    public void setNotificationTitle(String title) {
        this.notificationTitle = title;
    }

    public void setNotificationDescription(String description) {
        this.notificationDescription = description;
    }

    public String getFilePath() {
        return filePath;
    }

    /** Starts recording with the result of the screen-capture permission request. */
    public void startScreenRecording(Intent data, int resultCode, Activity activity) {
        try {
            MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            projection = manager == null || data == null ? null : manager.getMediaProjection(resultCode, data);
            if (projection == null) {
                listener.HBRecorderOnError(SETTINGS_ERROR, "Screen capture was not allowed");
                return;
            }
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            if (!hdVideo) {
                width = width / 4 * 2;
                height = height / 4 * 2;
            }
            File dir = new File(outputPath != null ? outputPath : context.getExternalFilesDir(null).getAbsolutePath());
            dir.mkdirs();
            String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
            filePath = new File(dir, name + ".mp4").getAbsolutePath();

            recorder = new MediaRecorder();
            if (audioEnabled) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(filePath);
            recorder.setVideoSize(width, height);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoEncodingBitRate(hdVideo ? 8000000 : 2500000);
            recorder.setVideoFrameRate(30);
            if (audioEnabled) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioEncodingBitRate(audioBitrate);
                recorder.setAudioSamplingRate(audioSamplingRate);
            }
            recorder.prepare();
            virtualDisplay = projection.createVirtualDisplay("HBRecorder", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            listener.HBRecorderOnStart();
        } catch (Exception e) {
            release();
            listener.HBRecorderOnError(GENERAL_ERROR, String.valueOf(e.getMessage()));
        }
    }

    public void pauseScreenRecording() {
        if (recorder != null) {
            recorder.pause();
        }
    }

    public void resumeScreenRecording() {
        if (recorder != null) {
            recorder.resume();
        }
    }

    /** Stops and closes the file, then tells the listener it is complete. */
    public void stopScreenRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            release();
            listener.HBRecorderOnError(GENERAL_ERROR, String.valueOf(e.getMessage()));
            return;
        }
        release();
        listener.HBRecorderOnComplete();
    }

    private void release() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }
}

package com.tormeria.da.model.event;

/**
 * 自定义屏保推送: status 1 start, 2 progress, 3 failed, 4 done; progress in percent.
 */
public class ScreensaverPushEvent {
    private int status;
    private int progress;

    public ScreensaverPushEvent(int status) {
        this.status = status;
    }

    public ScreensaverPushEvent(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}

/*
 * Rate-limits connect attempts with a growing interval while switched on, and lets every attempt
 * through while off.
 */
package com.tormeria.da.device;

/**
 *  功能描述：连接重试间隔策略
 */
public class ScanAndConnectStrategy {

    private final static long MAX_INTERVAL_TIME = 1L * 60 * 1000;

    /**
     * Starting at 0 makes the first check pass at once.
     */
    private long lastTryTime = 0L;
    // 每次重试后间隔增加10秒，最多1分钟
    private long intervalTime = 10L * 1000;


    public ScanAndConnectStrategy() {

    }

    /**
     * Each allowed attempt records its time and widens the interval by 10000 ms, capped at 60000.
     */
    private void setLastTryTime(long time) {
        lastTryTime = time;
        intervalTime += 10 * 1000;

        if (intervalTime >= MAX_INTERVAL_TIME) {
            // 每间隔1分钟循环
            intervalTime = MAX_INTERVAL_TIME;
        }
    }

    private boolean isOpenStrategy = false;

    public boolean canStartConnect() {
        if(!isOpenStrategy){
            return true;
        }
        long time = System.currentTimeMillis();
        // Trace: the first call passes and the interval becomes 20000; the next attempts need gaps
        // of 20, 30, 40, 50 and then 60 seconds each time after that.
        if (time - lastTryTime >= intervalTime) {
            setLastTryTime(time);
            return true;
        }
        return false;
    }

    /**
     * Toggling does not reset lastTryTime or intervalTime, so earlier back-off carries over.
     */
    public void setOpenStrategy(boolean isOpenStrategy) {
        this.isOpenStrategy = isOpenStrategy;
    }
}

/*
 * Posts a GetBleDataOver event for the stored address once 3000 ms pass without start or setWake;
 * cancel clears the stamp so the polling check stops silently.
 */
package com.tormeria.da.biz;

import com.tormeria.common.temp.TimerUtils;
import com.tormeria.da.model.event.GetBleDataOver;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取数据超时成功标记
 */

public class TimeOutBiz {
    private static TimeOutBiz instance;
    private Long timestamp;
    private String mac;
    private final long timeOutMillis = 3000;


    public static synchronized TimeOutBiz getInstance() {
        if (instance == null) {
            instance = new TimeOutBiz();
        }
        return instance;
    }

    public void start(String mac) {
        timestamp = System.currentTimeMillis();
        this.mac = mac;

        startTiming();
    }

    private void startTiming() {
        TimerUtils.INSTANCE.postDelay(() -> {
            if (timestamp == null) {
                return;
            }

            // The check repeats through postDelay with 500 ms until the gap since the latest stamp
            // reaches timeOutMillis; posting ends the chain, and mac is read when posting.
            if (System.currentTimeMillis() - timestamp >= timeOutMillis) {
                EventBus.getDefault().post(new GetBleDataOver(mac));
            } else {
                startTiming();
            }
        }, 500L);
    }

    public void setWake() {
        timestamp = System.currentTimeMillis();
    }

    public void cancel(){
        timestamp = null;
    }
}

package com.tormeria.common.temp

import android.os.Handler
import android.os.Looper
import java.util.Timer

object TimerUtils {


    // Bound to the looper of the thread that first uses it
    private val mHandler: Handler by lazy { Handler() }

    fun postDelay(runnable: Runnable, delayMillis: Long) {
        // The lazy Handler() needs a looper on the calling thread the first time it is created, so
        // one is prepared here.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        mHandler.postDelayed(runnable, delayMillis)
    }


    private var timer: Timer? = null

    //定时器计时开始
    fun timerStart(delay: Int, period: Int, task: MyTimerTask) {
        timer = Timer()
        timer?.schedule(task, delay.toLong(), period.toLong()) // 从定义到现在（delay）后执行，每隔（period）时间执行一次
    }


    fun timerCancel() {
        timer?.cancel()
        timer = null// help GC
    }


}

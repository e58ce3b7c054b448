package com.tormeria.common.temp

import android.os.Handler
import android.os.Looper
import java.util.Timer

object TimerUtils {


    // Bound to the main looper
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun postDelay(runnable: Runnable, delayMillis: Long) {
        // A looper is prepared on the calling thread if it has none.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        mHandler.postDelayed(runnable, delayMillis)
    }


    private var timer: Timer? = null

    //定时器计时开始
    fun timerStart(delay: Int, period: Int, task: MyTimerTask) {
        timer?.cancel()
        timer = Timer()
        timer?.schedule(task, delay.toLong(), period.toLong()) // 从定义到现在（delay）后执行，每隔（period）时间执行一次
    }


    fun timerCancel() {
        timer?.cancel()
        timer = null// help GC
    }


}

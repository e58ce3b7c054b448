/*
 * Moves each java.util.Timer tick onto the looper thread that built handler: run() sends an empty
 * Message, and handleMessage() calls the listener's doIt() then addCount(), so count tallies
 * handled ticks.
 */
package com.tormeria.common.temp

import android.os.Handler
import android.os.Message
import java.util.TimerTask

class MyTimerTask(listener: LeoTimerTaskListener) : TimerTask(), Handler.Callback {
    var listener: LeoTimerTaskListener? = listener

    /**
     * 声明  handleMessage()
     */
    override fun handleMessage(msg: Message): Boolean {
        listener?.apply {
            doIt()
            addCount()
        }
        // Returning false lets Handler run its own handleMessage as well.
        return false
    }

    /**
     * 需要实现的接口
     *
     */
    abstract class LeoTimerTaskListener {
        var count = 0
        fun addCount() {
            count++
        }

        abstract fun doIt()
    }

    /**
     * 维护TimerTask的线程
     */
    val handler = Handler(this)
    override fun run() {
        val message = Message.obtain()
        handler.sendMessage(message)
    }
}

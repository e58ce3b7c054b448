package com.tormeria.common.utils

import java.util.LinkedList

/**
 * Runs queued jobs one at a time, in the order added. A job that starts an asynchronous task must
 * call finishFunc when that task is done; only then does the next job start.
 */
object OrderFuncUtils {

    private val queue = LinkedList<() -> Unit>()

    private var running = false

    /**
     * Queues func; it runs at once when no other job is running.
     */
    fun addFunc(func: () -> Unit) {
        val next = synchronized(this) {
            queue.add(func)
            if (running) return
            running = true
            queue.poll()
        }
        next?.invoke()
    }

    /**
     * Marks the running job as done and starts the next queued one, if any.
     */
    fun finishFunc() {
        val next = synchronized(this) {
            val func = queue.poll()
            running = func != null
            func
        }
        next?.invoke()
    }
}

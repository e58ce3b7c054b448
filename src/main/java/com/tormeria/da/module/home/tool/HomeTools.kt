/*
 * Starts one background upload after a random delay of 1 to 10 seconds. Each call creates its own
 * Timer. The task cancels that Timer once startUpload returns or throws, so each timer's thread
 * ends after its single run.
 */
package com.tormeria.da.module.home.tool

import com.tormeria.common.log.LogUtils
import com.tormeria.da.biz.async.UploadTool

import java.util.Timer
import java.util.TimerTask

/**
 * 首页使用的各种小请求的封装
 */
object HomeTools {

    const val LOCATIONTIP = "LOCATION_TIP_TYPE"
    const val TAG = "HomeTools"

    /**
     * 开启定时的上传任务
     */
    fun createDoUpdate(updateType: String, lastSyncTimestamp: Long) {
        // 随机延迟 1 到 10 秒
        val randomDelay = (1..10).random() * 1000L
        LogUtils.i(TAG, "延迟时间:$randomDelay")
        val handler = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                try {
                    UploadTool().startUpload(updateType, lastSyncTimestamp)
                } finally {
                    // Cancelling in finally ends this Timer's thread even when the upload throws;
                    // otherwise every call would leave an idle timer thread.
                    handler.cancel()
                }
            }
        }
        handler.schedule(timerTask, randomDelay)

    }

}

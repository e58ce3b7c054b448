/*
 * Builds one foreground-service notification and later replaces its text.
 * createForegroundNotification must run first: it creates the channel on API 26 and later, stores
 * the builder and calls startForeground with id 101. updateText reuses that builder and posts
 * under the same id, so the shown notification is replaced rather than a second one added. Before
 * the first create, updateText posts nothing.
 */
package com.tormeria.da.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import com.blankj.utilcode.util.Utils
import com.tormeria.common.storage.AppConfigManager
import com.tormeria.da.R
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity
import com.tormeria.da.remote.MyApp
import com.tormeria.da.view.MainActivity

/**
 * 通知
 */
class NotifyManager {
    companion object {
        fun getInstance() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = NotifyManager()
    }

    /**
     * Channel ids and notification ids are separate namespaces, so the string "101" and the int
     * 101 do not clash.
     */
    private val channelId = "101"

    private val notificationId = 101

    /**
     * Resolved on first use, which is the first channel creation on API 26 or later.
     */
    private val channelName by lazy {
        Utils.getApp().getString(R.string.message_notify)
    }

    /**
     * Shared state between the two public methods; it stays null until
     * createForegroundNotification runs.
     */
    private var builder: Notification.Builder? = null

    fun createForegroundNotification(service: Service) {
        val notificationManager = Utils.getApp().getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Notification channels exist only from API 26, so older versions build without a channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan =
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            // Lights, vibration and sound are off on the channel, so repeated text updates post
            // silently even at IMPORTANCE_HIGH.
            chan.enableLights(false)
            chan.enableVibration(false)
            chan.setSound(null, null)
            notificationManager.createNotificationChannel(chan)

            builder = Notification.Builder(Utils.getApp(), channelId)
                .setSmallIcon(R.mipmap.share_logo_img)
                .setContentText(Utils.getApp().getString(R.string.tip_0925_2))
        } else {
            builder = Notification.Builder(Utils.getApp())
                .setSmallIcon(R.mipmap.share_logo_img)
                .setContentText(Utils.getApp().getString(R.string.tip_0925_2))
        }

        // builder is non-null here because both branches above have just assigned it.
        service.startForeground(
            notificationId, builder!!.setContentIntent(
                getClickPendingIntent(Utils.getApp(), "")
            ).build()
        )
    }

    fun updateText(contentText: String) {
        val powerManager = MyApp.getContext().getSystemService(Service.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
            "MyApp::MyWakelockTag")
        // The 10 ms timeout lets the lock release itself if release below is never reached.
        wakeLock.acquire(10)
        builder?.apply {
            setSmallIcon(R.mipmap.share_logo_img)
            setContentText(contentText)
            val notifier = Utils.getApp().getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notifier.notify(notificationId, build())
        }
        wakeLock.release()
    }

    private fun getClickPendingIntent(
        context: Context,
        action: String,
    ): PendingIntent? {
        // The target is chosen when the pending intent is built, once per
        // createForegroundNotification. updateText keeps that same content intent.
        var intent = if (AppConfigManager.isHeadset())
            Intent(context, HeadsetActivity::class.java)
        else
            Intent(context, MainActivity::class.java)

        intent.action = action
        // FLAG_IMMUTABLE sets the mutability that PendingIntent requires from API 31. Request code
        // 0 with an equal intent makes the system reuse the same PendingIntent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

}

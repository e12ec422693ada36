/*
 * Posts one notification from a WorkManager job. Tapping it opens the main screen, or the start
 * screen when the shared ad list exists but is empty. doWork builds the tap intent and wraps it in
 * an immutable PendingIntent. It then fills a builder with the app name and AdLoader text, creates
 * the channel on Android O and later, and posts the notification.
 */
package com.ralvanix.video.local.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.ralvanix.useful.video.R
import com.ralvanix.video.view.VideoMainBottomActivity
import com.ralvanix.video.view.VideoStartActivity

import channel.NotificationChannelHelper

import app.media.AdState

import ads.AdLoader

class VideoLocalWorkers(
    @JvmField val appContext: Context,
    workerParameters: WorkerParameters,
    ) :
    Worker(appContext, workerParameters) {
    /**
     * Any exception raised while building or posting is caught, so the job always reports success
     * and WorkManager does not retry it.
     */
    override fun doWork(): Result {
        Log.d("VideoLocalWorkers", "doWork: ")
        try {
            // Because the id is fixed, each run replaces the previous notification instead of
            // adding another one.
            val notificationId = 36
            var intent: Intent = Intent(appContext, VideoMainBottomActivity::class.java).apply {
                // NEW_TASK is required to start an activity from a non-activity context, and
                // CLEAR_TASK drops any existing task so the screen opens fresh.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // An existing but empty list opens the start screen instead of the main screen
            if (AdState.adContents?.isEmpty() == true || AdState.adContents?.size == 0) {
                intent = Intent(appContext, VideoStartActivity::class.java)
            }
            val pendingIntent = PendingIntent.getActivity(
                appContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(appContext, NotificationChannelHelper.CHANNEL_ID)
                .setContentTitle(appContext.getString(R.string.app_name))
                .setContentText(AdLoader.contentText()).apply {
                    setSmallIcon(R.mipmap.ic_round_app)
                    setStyle(AdLoader.contentExtra())
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setContentIntent(pendingIntent)
                    // Ongoing stops a swipe from dismissing it, while auto-cancel still removes it
                    // once it is tapped.
                    setOngoing(true)
                    setAutoCancel(true)
                    setWhen(System.currentTimeMillis())
                    // Every default flag, so sound, vibration and lights follow the system
                    // defaults.
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                }
            val notification: Notification = builder.build()
            // On Android O and later the channel must exist before notify runs, or the system
            // drops the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.prepare()
                notificationManager.createNotificationChannel(NotificationChannelHelper.channel())
            }
            notificationManager.notify(notificationId, notification)
        } catch (e: Exception) {
        }
        return Result.success()
    }
}

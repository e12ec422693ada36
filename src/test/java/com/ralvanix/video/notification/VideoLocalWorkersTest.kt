/*
 * Runs the local notification worker through WorkManager's test setup and checks the notification
 * it posts and where a tap on it leads. The synchronous executor lets each request be awaited and
 * its success checked, so the notification can be read straight from the shadow
 * NotificationManager. The tap target is taken from the content PendingIntent's saved intent, and
 * it depends on AdState.adContents. The last test checks which service resolves for the messaging
 * event action.
 */
package com.ralvanix.video.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import ads.AdLoader
import app.media.AdState
import com.ralvanix.useful.video.R
import com.ralvanix.video.local.notification.VideoLocalWorkers
import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.service.VideoFirebaseMsgService
import com.ralvanix.video.view.VideoMainBottomActivity
import com.ralvanix.video.view.VideoStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoLocalWorkersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Replaces WorkManager for this application with a test instance whose executor runs work
        // on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /** Runs the worker through WorkManager and returns the notification it posted. */
    private fun runWorker(): Notification {
        val request = OneTimeWorkRequest.from(VideoLocalWorkers::class.java)
        // result.get() blocks until the enqueue operation is done. The state check then confirms
        // that the worker itself finished with SUCCEEDED.
        WorkManager.getInstance(app).enqueue(request).result.get()
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.id).get()!!.state)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The worker is expected to post its notification under id 36.
        return shadowOf(manager).getNotification(36)
    }

    /**
     * The PendingIntent shadow keeps the intent it was built from, so the target class can be read
     * without firing it.
     */
    private fun tapTarget(notification: Notification): String =
        shadowOf(notification.contentIntent).savedIntent.component!!.className

    @Test
    fun postsTheNotificationOnItsChannel() {
        val notification = runWorker()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("ci_ci_ci", notification.channelId)
        assertTrue(manager.getNotificationChannel("ci_ci_ci") != null)
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(AdLoader.contentText().toString(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.mipmap.ic_round_app, notification.smallIcon.resId)
    }

    @Test
    fun tapOpensTheHomeScreenUnlessTheAdListCameEmpty() {
        // Both null and a non-empty list lead to the home screen. Only an empty list sends the tap
        // to the start screen.
        AdState.adContents = null
        assertEquals(VideoMainBottomActivity::class.java.name, tapTarget(runWorker()))
        AdState.adContents = listOf(ServerAdConfig.ServerAdContent())
        assertEquals(VideoMainBottomActivity::class.java.name, tapTarget(runWorker()))
        AdState.adContents = emptyList()
        assertEquals(VideoStartActivity::class.java.name, tapTarget(runWorker()))
        // adContents is reset to null so later tests in the run do not inherit the empty list.
        AdState.adContents = null
    }

    @Test
    fun messagingServiceResolvesFromTheManifest() {
        // Asks the package manager which services in this package handle the messaging event, as
        // declared in the merged manifest.
        val services = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // The app's service comes before the library's own (declared with a lower priority).
        assertEquals(VideoFirebaseMsgService::class.java.name, services.first().serviceInfo.name)
    }
}

/*
 * Runs the start screen against a LocalServer and checks what it stores in AdState, the install
 * flag in the "v_a_name" preferences, and the notification work it schedules. It also checks that
 * a refused video config is requested again, and that a refused global config is reported while
 * home still opens. setUp clears AdState and the preferences and installs a test WorkManager, so
 * every value checked comes from the current run. The work spans server threads and the main
 * looper, so the tests poll with runUntil rather than idling once.
 */
package com.ralvanix.video.start

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.media.AdState
import com.ralvanix.video.view.VideoMainActivity
import com.ralvanix.video.view.VideoStartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoStartActivityTest {
    private lateinit var server: LocalServer
    /**
     * The application context, which is used for WorkManager and the preferences the app writes.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server = LocalServer.start()
        // Installs a test WorkManager so the unique work can be queried synchronously with get().
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
        AdState.videoConfig = null
        AdState.adContents = null
        AdState.videos = null
        AdState.wallpaperList = null
        AdState.skits = null
        // commit() clears the preferences synchronously, before the activity is built.
        app.getSharedPreferences("v_a_name", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper (and the server's threads) until [done] or 20 s. */
    private fun runUntil(done: () -> Boolean) {
        // The deadline is 20 seconds of wall time. On timeout, runUntil returns silently, and the
        // assertions that follow report the failure.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round advances the looper clock by 50 ms and then sleeps 20 ms of real time, so
            // server and background threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Locks on the request list because server threads append to it while the test counts.
     */
    private fun count(path: String) = synchronized(server.requests) { server.requests.count { it.path == path } }

    private fun start() = Robolectric.buildActivity(VideoStartActivity::class.java).setup().get()

    @Test
    fun storesEachConfigAndReachesHome() {
        val activity = start()
        // Waits both for the start of home and for every album to have its episodes set, because
        // either may happen first.
        runUntil { shadowOf(activity).peekNextStartedActivity() != null && AdState.skits?.all { it.episodes != null } == true }

        assertEquals(VideoMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(5, AdState.videoConfig!!.dfznkqcbgztnj)
        assertFalse(AdState.adContents.isNullOrEmpty())
        assertFalse(AdState.videos.isNullOrEmpty())
        assertFalse(AdState.wallpaperList.isNullOrEmpty())
        assertEquals(listOf("Harbor", "Summit"), AdState.skits!!.map { it.rrjwhc })
        assertTrue(AdState.skits!!.all { !it.episodes.isNullOrEmpty() })
        // The install flag is written asynchronously, so the test polls until it appears before
        // asserting.
        runUntil { app.getSharedPreferences("v_a_name", Context.MODE_PRIVATE).getBoolean("key_is_install", false) }
        assertTrue(app.getSharedPreferences("v_a_name", Context.MODE_PRIVATE).getBoolean("key_is_install", false))
        // The local notification is scheduled from the start.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("video_local_workers").get().size)
    }

    @Test
    fun installIsNotSentAgainOnceRecorded() {
        // With the flag recorded in advance, the start must make no /install request.
        app.getSharedPreferences("v_a_name", Context.MODE_PRIVATE).edit().putBoolean("key_is_install", true).commit()
        start()
        // Loaded videos and wallpapers show that the start has run far enough for an install
        // request to have been sent.
        runUntil { AdState.videos != null && AdState.wallpaperList != null }
        assertEquals(0, count("/install"))
    }

    @Test
    fun refusedVideoConfigIsAskedAgainUntilServed() {
        // Every /config/video request gets a 500 until the entry is removed.
        server.failures["/config/video"] = 500
        start()
        // Waits for at least three refused attempts. During that time, no videos may be stored.
        runUntil { count("/config/video") >= 3 }
        assertNull(AdState.videos)
        server.failures.remove("/config/video")
        runUntil { AdState.videos != null }
        assertNotNull(AdState.videos)
        // Three or more refused requests plus at least one more after the failure was lifted gives
        // a count of at least 4.
        assertTrue(count("/config/video") >= 4)
    }

    @Test
    fun refusedGlobalConfigIsReportedAndTheStartGoesOn() {
        server.failures["/config/global"] = 500
        val activity = start()
        // A report counts as the failure report when its body contains "config_error".
        val configError = { server.reports().any { it.body.contains("config_error") } }
        runUntil { shadowOf(activity).peekNextStartedActivity() != null && configError() }
        assertNull(AdState.videoConfig)
        // Exactly one request was made: the global config is not asked for again after a refusal.
        assertEquals(1, count("/config/global"))
        assertTrue(configError())
        assertEquals(VideoMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

/*
 * Checks, for fourteen screens, that a waiting flag in AppState or AdState set before the screen
 * is built survives its setup and is cleared by a later pause and resume. Each screen is paired
 * with the intent it is launched with and a property reference to its flag, so one loop drives all
 * of them through set, build, check, cycle, check and teardown. Several screens share a flag,
 * which works because the loop sets it to true again for each screen after destroying the previous
 * activity.
 */
package ads

import android.app.Activity
import android.content.Intent
import app.media.AdState
import app.media.AppState
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.BrowserModel
import com.ralvanix.video.view.AudioListActivity
import com.ralvanix.video.view.AudioPlayListActivity
import com.ralvanix.video.view.SkitsAllViewActivity
import com.ralvanix.video.view.VideoAllWallerPaperActivity
import com.ralvanix.video.view.VideoAudioPlayRecordActivity
import com.ralvanix.video.view.VideoBrowserActivity
import com.ralvanix.video.view.VideoBrowserViewActivity
import com.ralvanix.video.view.VideoMainActivity
import com.ralvanix.video.view.VideoMainBottomActivity
import com.ralvanix.video.view.VideoMenuActivity
import com.ralvanix.video.view.VideoMusicActivity
import com.ralvanix.video.view.VideoPresetsActivity
import com.ralvanix.video.view.VideoSkitsActivity
import com.ralvanix.video.view.VideoWallerPaperResultActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer
import kotlin.reflect.KMutableProperty0

// A screen's held-back native ad (its waiting flag) goes ahead on a later resume of that screen.
@RunWith(RobolectricTestRunner::class)
class NativeGateTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        AdTestSupport.reset()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aHeldBackNativeAdGoesAheadOnALaterResume() {
        // Three screens get an intent carrying the extra supplied here; null makes Robolectric
        // build its default launch intent.
        val screens = listOf<Triple<Class<out Activity>, Intent?, KMutableProperty0<Boolean>>>(
            Triple(AudioListActivity::class.java, Intent().putExtra("audio_model", AudioFolderModel()), AppState::localAdPending),
            Triple(AudioPlayListActivity::class.java, null, AppState::localNativePending),
            Triple(VideoBrowserActivity::class.java, null, AdState::pendingSkip),
            Triple(VideoBrowserViewActivity::class.java,
                Intent().putExtra("browser_model", BrowserModel().apply { browserLink = "https://example.org/a" }), AdState::pendingSkip),
            Triple(VideoMenuActivity::class.java, null, AdState::nativeDeferred),
            Triple(VideoMainBottomActivity::class.java, null, AdState::nativeDeferred),
            Triple(VideoMainActivity::class.java, null, AdState::localNativeQueued),
            Triple(VideoSkitsActivity::class.java, null, AdState::adLimited),
            Triple(VideoWallerPaperResultActivity::class.java, null, AdState::fullScreenAdClosed),
            Triple(SkitsAllViewActivity::class.java, null, AdState::showing),
            Triple(VideoAudioPlayRecordActivity::class.java, Intent().putExtra("isFav", true), AdState::isAdShowing),
            Triple(VideoAllWallerPaperActivity::class.java, null, AdState::isAdShowing),
            Triple(VideoMusicActivity::class.java, null, AdState::waitForResume),
            Triple(VideoPresetsActivity::class.java, null, AdState::localNativeReady),
        )
        for ((screen, intent, flag) in screens) {
            // Set before buildActivity so the flag is already true while the screen is created and
            // first resumed.
            flag.set(true)
            val controller = Robolectric.buildActivity(screen, intent).setup()
            // The resume inside setup() must leave the flag set; only the second resume may clear
            // it. The screen's simple name labels a failure.
            assertTrue(screen.simpleName, flag.get())
            controller.pause().resume()
            assertFalse(screen.simpleName, flag.get())
            // Full teardown so the next screen starts with no activity of this one still resumed.
            controller.pause().stop().destroy()
        }
    }
}

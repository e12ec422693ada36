/*
 * Tests the presets screen and the video player. The presets screen takes its list from
 * AdState.videos, which each test sets before the activity is built. The tests poll until the
 * loading animation is gone. Tapping a preset is expected to open VideoPlayActivity with a
 * VideoModel built from the server video's fields. The player test serves a real clip from a
 * LocalServer and waits until it plays. It then tears the activity down and expects the player to
 * be idle. AdState is reset after each test.
 */
package com.ralvanix.video.presets

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import app.media.AdState
import com.ralvanix.useful.video.R
import com.ralvanix.video.MediaHost
import com.ralvanix.video.model.ServerVideoModel
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoPlayActivity
import com.ralvanix.video.view.VideoPresetsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PresetsAndPlayerTest {

    @After
    fun reset() {
        // videos and playedFileNames are shared AdState. Clearing them after each test keeps one
        // test's list and played names out of the next.
        AdState.videos = null
        AdState.playedFileNames.clear()
    }

    /** The list is handed on through a background scope to the main thread: wait for it. */
    private fun presets(until: (VideoPresetsActivity) -> Boolean): VideoPresetsActivity {
        val activity = Robolectric.buildActivity(VideoPresetsActivity::class.java).setup().get()
        // The loop runs up to 50 rounds of draining the main looper and sleeping 50 ms, about 2.5
        // s in all. If the condition never holds, the activity is still returned and the test's
        // own assertions fail.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(activity)) return activity
            Thread.sleep(50)
        }
        return activity
    }

    /**
     * The loading animation turns GONE once the list has been handed over, whether the list held
     * videos or was empty.
     */
    private val loaded = { a: VideoPresetsActivity -> a.findViewById<View>(R.id.loading_anim).visibility == View.GONE }

    @Test
    fun showsTheServerPresetsAndTapOpensThePlayer() {
        // Only these three fields are set. The tap below expects mawnhskekw to become the fileName
        // and xrnuytdxt the filePath of the model passed to the player.
        AdState.videos = listOf(ServerVideoModel.Video().apply {
            mawnhskekw = "clip.mp4"; xrnuytdxt = "http://localhost/files/clip.mp4"; yhgphggeo = "http://localhost/files/clip.png"
        })
        val activity = presets(loaded)
        val grid = activity.findViewById<RecyclerView>(R.id.video_recycle)
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(1, grid.adapter!!.itemCount)
        // Laying out at 1080x1920 creates the first row's view holder for the click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // The click goes to the row's video_lat child, not to the row itself.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.video_lat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, started.component!!.className)
        val video = started.getSerializableExtra("video_model") as VideoFolderModel.VideoModel
        assertEquals("clip.mp4", video.fileName)
        assertEquals("http://localhost/files/clip.mp4", video.filePath)
    }

    @Test
    fun emptyListShowsTheEmptyView() {
        AdState.videos = emptyList()
        val activity = presets(loaded)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.video_recycle).visibility)
    }

    @Test
    fun playerShowsTitlePlaysRecordsAndStopsOnDestroy() {
        MediaHost.installDecoders()
        val server = LocalServer.start()
        // The clip is fetched over HTTP from the local server's /files path, and the same URL must
        // reach the player's media item.
        val clip = server.url() + "/files/preset.mp4"
        val video = VideoFolderModel.VideoModel().apply { fileName = "preset.mp4"; filePath = clip }
        // The controller is kept so the lifecycle can be driven down to destroy at the end.
        val controller = Robolectric.buildActivity(VideoPlayActivity::class.java, Intent().putExtra("video_model", video)).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("preset.mp4", activity.findViewById<TextView>(R.id.title_text).text.toString())
        val player = activity.player!!
        assertTrue(player.playWhenReady)
        assertEquals(clip, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Starting playback is expected to record the file name in playedFileNames right after
        // setup.
        assertTrue(AdState.playedFileNames.contains("preset.mp4"))
        // The player's threads load and decode the server's clip while the main looper's clock runs.
        repeat(100) { if (!player.isPlaying) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(20) } }
        // The loop above gives up after 100 rounds, about 2 s of sleep and 1 s of looper clock. By
        // then the player must be playing and ready, with a video track selected.
        assertTrue(player.isPlaying)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertTrue(player.currentTracks.isTypeSelected(C.TRACK_TYPE_VIDEO))
        // The activity is paused, stopped and destroyed in that order, and the server is shut down
        // only afterwards. The player must then be back in STATE_IDLE.
        controller.pause().stop().destroy()
        server.stop()
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }
}

/*
 * Covers the wallpaper list and its empty state, the preview's download, the result screen's image
 * pick, and the wallpaper tab fragment. The lists come from AdState.wallpaperList, which is set
 * per test and cleared after each one. The preview receives its wallpaper as the serializable
 * "wallpaper_model" extra. The download test polls in real time because the download work and its
 * one-second wait run off the main looper.
 */
package com.ralvanix.video.wallpaper

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.AdState
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerVideoModel
import com.ralvanix.video.view.VideoAllWallerPaperActivity
import com.ralvanix.video.view.VideoBaseActivity
import com.ralvanix.video.view.VideoWallerPaperPreviewActivity
import com.ralvanix.video.view.VideoWallerPaperResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallpaper.WallpaperFragment

@RunWith(RobolectricTestRunner::class)
class WallpaperScreensTest {

    /**
     * The same localhost URL is set in xrnuytdxt and yhgphggeo. The tests read mawnhskekw back
     * from the preview extra and expect the URL as the download's source.
     */
    private val sunset = ServerVideoModel.Video().apply {
        mawnhskekw = "sunset.png"; xrnuytdxt = "http://localhost/files/sunset.png"; yhgphggeo = "http://localhost/files/sunset.png"
    }

    @After
    fun reset() {
        // Cleared after each test, so the static list does not reach later tests.
        AdState.wallpaperList = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lays the list out at a fixed 1080×1920 and returns the same RecyclerView, so holders exist
     * for findViewHolderForAdapterPosition.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun listShowsWallpapersAndTapOpensThePreview() {
        AdState.wallpaperList = listOf(sunset)
        val activity = Robolectric.buildActivity(VideoAllWallerPaperActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.wall_paper_recycle_view).laidOut()
        assertEquals(1, list.adapter!!.itemCount)
        // If position 0 had no holder after layout, the !! would throw.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoWallerPaperPreviewActivity::class.java.name, started.component!!.className)
        assertEquals("sunset.png", (started.getSerializableExtra("wallpaper_model") as ServerVideoModel.Video).mawnhskekw)
    }

    @Test
    fun emptyListShowsTheEmptyView() {
        AdState.wallpaperList = emptyList()
        val activity = Robolectric.buildActivity(VideoAllWallerPaperActivity::class.java).setup().get()
        // Checked straight after setup, without draining the looper.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.wall_paper_recycle_view).visibility)
    }

    @Test
    fun downloadEnqueuesToDownloadsThenOpensTheResult() {
        val intent = Intent().putExtra("wallpaper_model", sunset)
        val activity = Robolectric.buildActivity(VideoWallerPaperPreviewActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.waller_download).performClick()
        // The download runs on a background scope and waits a second before the result screen.
        var started: Intent? = null
        // Up to 60 rounds of 50 ms real sleep, about 3 seconds in all, each one draining the
        // looper. The loop stops at the first recorded start.
        for (i in 0 until 60) {
            Thread.sleep(50)
            idle()
            started = shadowOf(activity).nextStartedActivity
            if (started != null) break
        }
        assertEquals(VideoWallerPaperResultActivity::class.java.name, started!!.component!!.className)
        // The preview finishes after it starts the result screen.
        assertTrue(activity.isFinishing)
        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one download request was enqueued.
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))
        assertEquals("http://localhost/files/sunset.png", request.uri.toString())
        // The destination ends in the public Download folder with the file name sunset.png.
        assertTrue(request.destination.toString().endsWith("Download/sunset.png"))
    }

    @Test
    fun resultButtonAsksForAnImagePick() {
        val activity = Robolectric.buildActivity(VideoWallerPaperResultActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.view_waller_paper).performClick()
        // The pick is started for a result rather than with a plain start, so it is read from the
        // for-result record.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(pick)
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        // The pick targets external images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
    }

    @Test
    fun wallpaperTabShowsTheSameList() {
        // The same object appears twice, and the tab shows two items, so duplicates are not
        // merged.
        AdState.wallpaperList = listOf(sunset, sunset)
        val host = Robolectric.buildActivity(VideoBaseActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its list can be found at once after
        // the looper drains.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WallpaperFragment()).commitNow()
        idle()
        assertEquals(2, host.findViewById<RecyclerView>(R.id.wall_paper_recycle_view).adapter!!.itemCount)
    }
}
